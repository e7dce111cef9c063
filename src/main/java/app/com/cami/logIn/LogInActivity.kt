/*
 * Signs a user in by checking the email and password fields, posting them through UserViewModel as
 * a multipart form with a device type and the FCM token held by CamiApplication, and on a true
 * flag storing the user details, password and auth token in CamiApplication before opening
 * DashboardActivity. Sign-up first checks an invitation email through SignUpViewModel and hands
 * the returned data to SignUpActivity. Each request keeps its LiveData and observer in fields, so
 * the observer can detach after its first result and the shared network-status observer can detach
 * both on any status other than Running or Success. A launch with autoLogIn and details carrying
 * status 109 opens the password-expired dialog at once.
 */
package app.com.cami.logIn

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NetworkViewModel
import app.com.cami.dashboard.DashboardActivity
import app.com.cami.databinding.ActivityLoginBinding
import app.com.cami.forgotPassword.ForgotPasswordActivity
import app.com.cami.logIn.viewmodel.UserViewModel
import app.com.cami.model.InviteUserModel
import app.com.cami.model.UserDetailModel
import app.com.cami.signUp.SignUpActivity
import app.com.cami.signUp.viewModel.SignUpViewModel
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.messaging.FirebaseMessaging
import okhttp3.MultipartBody
import okhttp3.RequestBody

class LogInActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityLoginBinding

    private lateinit var logInViewModel: UserViewModel

    /**
     * Points at the view model whose networkStates setNetworkState observes; it starts as
     * logInViewModel, becomes signUpViewModel before an invitation check and is not switched back.
     */
    lateinit var viewModel: NetworkViewModel

    /**
     * Holds the company id from the last invitation check whose flag was true.
     */
    private var companyId = 0

    private lateinit var progressDialog: CustomProgressDialog

    private lateinit var camiApplication: CamiApplication

    /**
     * Call and observer are kept together so removeObserver can detach this observer from this
     * exact LiveData.
     */
    private var logInUserCall: LiveData<UserDetailModel>? = null
    private var logInUserObserver: Observer<UserDetailModel>? = null

    private var inviteUserCall: LiveData<InviteUserModel>? = null
    private var inviteUserObserver: Observer<InviteUserModel>? = null

    private lateinit var signUpViewModel: SignUpViewModel

    /**
     * Both stay false and null unless getIntentData finds the autoLogIn extra set to true.
     */
    var isAutoLogIn: Boolean = false
    var userDetailData: UserDetailModel? = null

    /**
     * Filled only when the token task succeeds; the log-in form reads the copy stored in
     * CamiApplication.
     */
    private var fcmToken: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initActivity()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so fields typed before going to sign-up or
        // forgot password are gone on return.
        binding.etEmail.text?.clear()
        binding.etPassword.text?.clear()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSignUp -> {
                moveToSignUp()
            }
            R.id.txt_forgot_password -> {
                moveToForgotPassword()
            }

            R.id.btn_Sign_In -> {
                moveToNextScreen()
            }
        }
    }

    private fun initActivity() {
        progressDialog = CustomProgressDialog(this)
        binding.btnSignIn.setOnClickListener(this)
        binding.txtForgotPassword.setOnClickListener(this)
        binding.tvSignUp.setOnClickListener(this)
        camiApplication = applicationContext as CamiApplication

        logInViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        signUpViewModel = ViewModelProvider(this).get(SignUpViewModel::class.java)
        // viewModel must be set before setNetworkState reads it, and getIntentData must run before
        // setUIForPasswordExpired, which reads the fields it sets.
        viewModel = logInViewModel
        setNetworkState()
        getFCMToken()
        getIntentData()
        setUIForPasswordExpired()
    }

    private fun setUIForPasswordExpired() {
        if (isAutoLogIn) {
            // For example, autoLogIn true with details whose statusCode is 109 opens the dialog
            // with that message; any other status, or missing details, shows nothing here.
            if (userDetailData != null && userDetailData?.statusCode == 109) {
                passwordExpiredDialog(userDetailData?.message.toString())
            }
        }
    }

    private fun getIntentData() {
        val intent = intent
        // Without extras the defaults stay in place and no auto log-in handling happens.
        if (intent.extras != null) {
            //get data from intent
            isAutoLogIn = intent.getBooleanExtra("autoLogIn", false)
            if (isAutoLogIn) {
                userDetailData =
                    intent.getSerializableExtra("details") as UserDetailModel?
            }
        }
    }

    private fun getFCMToken() {
        // Without a configured Firebase app getInstance throws; the log-in goes on without a token.
        val messaging = try { FirebaseMessaging.getInstance() } catch (e: IllegalStateException) {
            Log.e("Failed", "FCM registration token failed", e)
            return
        }
        // The token arrives asynchronously, so a log-in sent before this listener runs uses
        // whatever token CamiApplication held before.
        messaging.token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.e("Failed", "FCM registration token failed", task.exception)
                    return@OnCompleteListener
                }

                // Get new FCM registration token
                fcmToken = task.result
                Log.e("Login Token", fcmToken)
                // Stored in the application object, which is where doRequestForLogIn reads the
                // device token.
                camiApplication.setFCMDeviceToken(fcmToken)
            })
    }

    /**
     * Detaches any pending result observers so a result that arrives after a failed status is not
     * handled.
     */
    private fun removeObserver() {
        logInUserCall?.let { userCall ->
            logInUserObserver?.let { it1 ->
                userCall.removeObserver(it1)
            }
        }
        inviteUserCall?.let { userCall ->
            inviteUserObserver?.let { it1 ->
                userCall.removeObserver(it1)
            }
        }
    }

    private fun moveToForgotPassword() {
        val intent = Intent(this, ForgotPasswordActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
    }

    private fun moveToSignUp() {
        DialogUtils.showVerifyInvitationDialog(
            this,
            object : DialogUtils.VerifyEmailDialogListener {
                override fun onVerifyEmailListener(dialog: Dialog, etEmail: TextInputEditText) {
                    // An invalid email shows a toast and leaves the dialog open; only a valid one
                    // dismisses it and sends the request.
                    if (isValidVerifyEmail(etEmail)) {
                        //hide keyboard
                        GlobalMethods.hideKeyboard(activity, currentFocus?.windowToken)
                        doRequestForVerifyInvitation(etEmail.text.toString().trim())
                        dialog.dismiss()
                    }
                }
            })
    }

    private fun doRequestForVerifyInvitation(email: String) {
        //hide keyboard
        GlobalMethods.hideKeyboard(activity, currentFocus?.windowToken)
        val obj = HTTPMethods.inviteUser(email, 2)
        // Switching viewModel lets the invitation request drive the progress dialog and error
        // handling; setNetworkState returns early if that LiveData already has an observer.
        viewModel = signUpViewModel
        setNetworkState()
        inviteUserCall = signUpViewModel.inviteUser(obj)
        inviteUserObserver = object : Observer<InviteUserModel> {
            override fun onChanged(it: InviteUserModel) {
                if (it.flag) {
                    companyId = it.data.companyId
                    Log.e("data", it.data.toString())
                    val intent = Intent(this@LogInActivity, SignUpActivity::class.java)
                    intent.putExtra("Email", email)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    intent.putExtra("inviteUserData", it.data)
                    startActivity(intent)
                } else {
                    GlobalMethods.showToast(activity, it.message)
                }
                // Removing itself makes this a one-shot handler, so a later re-emission does not
                // start SignUpActivity again.
                inviteUserCall!!.removeObserver(this)
            }
        }
        inviteUserCall!!.observe(activity, inviteUserObserver!!)
    }

    private fun isValidVerifyEmail(etEmail: TextInputEditText): Boolean {
        // Checks run in order and stop at the first failure, so only one toast appears; an email
        // that is only spaces counts as empty.
        if (TextUtils.isEmpty(etEmail.text.toString().trim())) {
            GlobalMethods.showToast(activity, getString(R.string.str_err_email))
            return false
        } else if (!GlobalMethods.isValidEmail(etEmail.text.toString().trim())) {
            GlobalMethods.showToast(activity, getString(R.string.str_err_valid_email))
            return false
        }
        return true
    }

    private fun moveToNextScreen() {
        //hide keyboard
        GlobalMethods.hideKeyboard(activity, currentFocus?.windowToken)
        if (isValidData()) {
            //do some network task
            doRequestForLogIn()
        }
    }

    private fun doRequestForLogIn() {
        setNetworkState()
        // Both values are trimmed, so leading or trailing spaces are dropped from the password
        // sent here and from the one setPreference stores.
        val email = binding.etEmail.text.toString().trim()
        val password = binding.etPassword.text.toString().trim()
        val body: RequestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("Email", email)
            .addFormDataPart("Password", password)
            .addFormDataPart("DeviceType", 2.toString())
            .addFormDataPart(
                "DeviceToken",
                camiApplication.FCMDeviceToken.toString()
            ).build()

        logInUserCall = logInViewModel.logInUser(body)
        logInUserObserver = object : Observer<UserDetailModel> {
            override fun onChanged(it: UserDetailModel) {
                if (it.flag) {
                    setPreference(it)
                    setAuthToken(it.data.authToken)
                    // This assigns the Activity's own intent property before starting the
                    // dashboard.
                    intent = Intent(this@LogInActivity, DashboardActivity::class.java)
                    intent.putExtra("FromSplashScreen", false)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    startActivity(intent)
                    // finish removes the log-in screen from the back stack, and
                    // overridePendingTransition(0, 0) suppresses the exit animation.
                    finish()
                    overridePendingTransition(0, 0)
                } else if (it.statusCode == 109) {
                    passwordExpiredDialog(it.message)
                } else {
                    GlobalMethods.showToast(activity, it.message)
                }
                // Same one-shot removal as the invitation observer, so each sign-in press handles
                // exactly one result.
                logInUserCall!!.removeObserver(this)
            }
        }
        logInUserCall!!.observe(activity, logInUserObserver!!)
    }

    /**
     * Confirming sends the user to ForgotPasswordActivity; the edit callback and the trailing
     * lambda do nothing.
     */
    private fun passwordExpiredDialog(message: String) {
        DialogUtils.showConfirmationDialog(
            this,
            isFromDelete = false,
            isFromLogIn = true,
            isEditImage = false,
            message,
            object : DialogUtils.DialogListener {
                override fun onConfirmListener(dialog: Dialog) {
                    moveToForgotPassword()
                    dialog.dismiss()
                }

                override fun onEditListener(dialog: Dialog) {
                    //do nothing
                }
            }) {
            //do nothing
        }
    }

    private fun setAuthToken(authToken: String) {
        camiApplication.authToken = authToken
    }

    private fun setPreference(it: UserDetailModel) {
        camiApplication.userDetails = it
        // Reads the password field again, which works because this runs in the result observer
        // before finish and before onResume can clear the field.
        camiApplication.setPassword(binding.etPassword.text.toString().trim())
    }

    private fun focusOnView() {}

    /**
     * Email empty, then email format, then password empty; the first failing check shows its toast
     * and returns false.
     */
    private fun isValidData(): Boolean {
        if (TextUtils.isEmpty(binding.etEmail.text.toString().trim())) {
            GlobalMethods.showToast(activity, getString(R.string.str_err_email))
            return false
        } else if (!GlobalMethods.isValidEmail(binding.etEmail.text.toString().trim())) {
            GlobalMethods.showToast(activity, getString(R.string.str_err_valid_email))
            return false
        } else if (TextUtils.isEmpty(binding.etPassword.text.toString().trim())) {
            GlobalMethods.showToast(activity, getString(R.string.str_err_password))
            return false
        }
        return true
    }

    private fun setNetworkState() {
        // One status observer per data is enough; observing again would handle each status twice.
        if (viewModel.networkStates.hasObservers()) return
        viewModel.networkStates
            .observe(this, Observer { status: NetworkStatus? ->
                GlobalMethods.handleApiCall(status, activity, progressDialog, true)
                // Any status other than Running or Success detaches the pending result observers,
                // so a request that failed leaves no handler behind.
                if (status !is NetworkStatus.Running && status !is NetworkStatus.Success) {
                    removeObserver()
                }
            })
    }

    /**
     * Gives the anonymous listeners and observers a LogInActivity reference for toasts, keyboard
     * hiding and lifecycle-bound observe calls.
     */
    private val activity: LogInActivity
        get() = this
}
