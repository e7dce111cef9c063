/*
 * Screen for requesting a password reset. The email field is validated, sent as JSON through
 * ForgotPasswordViewModel, and the reply shows a toast and then either closes the screen or passes
 * its status code to GlobalMethods.moveToLogIn. Network state from the ViewModel drives the
 * progress dialog through GlobalMethods.handleApiCall, and any status other than Running or
 * Success detaches the pending reply observer. initActivity must run first, because the click
 * handlers and the network-state observer use the progress dialog and ViewModel it creates.
 */
package app.com.cami.forgotPassword

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NetworkUtils
import app.com.cami.databinding.ActivityForgotPasswordBinding
import app.com.cami.forgotPassword.viewModel.ForgotPasswordViewModel
import app.com.cami.logIn.LogInActivity
import app.com.cami.model.ForgotPasswordModel
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.GlobalMethods

class ForgotPasswordActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: ActivityForgotPasswordBinding
    private lateinit var forgotPasswordViewModel: ForgotPasswordViewModel
    private lateinit var progressDialog: CustomProgressDialog
    /**
     * These two are kept as fields so the reply observer can also be removed from outside its own
     * callback, by removeObserver.
     */
    private var forgotPasswordCall: LiveData<ForgotPasswordModel>? = null
    private var forgotPasswordObserver: Observer<ForgotPasswordModel>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initActivity()


    }

    private fun initActivity() {
        progressDialog = CustomProgressDialog(activity)
        binding.tvBackToLoginText.setOnClickListener(activity)
        binding.forgotPasswordToolbar.ivHome.visibility =View.GONE
        binding.forgotPasswordToolbar.ivBack.setOnClickListener(activity)
        binding.btnReset.setOnClickListener(activity)
        forgotPasswordViewModel = ViewModelProvider(activity)[ForgotPasswordViewModel::class.java]
        getNetworkState()
    }

    private fun removeObserver() {
        // Both stay null until the first reset request, so a network status before then removes
        // nothing.
        if (forgotPasswordCall != null && forgotPasswordObserver != null) {
            forgotPasswordCall!!.removeObserver(forgotPasswordObserver!!)
        }
    }

    /**
     * This Activity, used as Context, LifecycleOwner and click listener.
     */
    private val activity: ForgotPasswordActivity
        get() = this@ForgotPasswordActivity

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_back_to_login_text -> {
                backToLogIn()
            }

            R.id.btn_reset -> {
                forgotPassword()
            }

            R.id.ivBack -> {
                onBackPressed()
            }
        }
    }

    private fun forgotPassword() {
        activity.let { GlobalMethods.hideKeyboard(it, currentFocus?.windowToken) }
        if (isValidData()) {
                doRequestForForgotPassword()
        }
    }

    private fun doRequestForForgotPassword() {
        // The trimmed email is sent. Each tap replaces the call and observer fields, so
        // removeObserver only reaches the latest request.
        val emailId = binding.etEmail.text.toString().trim()
      
        val jData = HTTPMethods.getForgotPasswordJSON(emailId)

        forgotPasswordCall = forgotPasswordViewModel.forgotPassword(jData)
        forgotPasswordObserver = object : Observer<ForgotPasswordModel> {
            override fun onChanged(it: ForgotPasswordModel) {
                // flag true shows the message and closes the screen without animation. Otherwise
                // the status code and message go to moveToLogIn.
                if (it.flag) {
                        GlobalMethods.showToast(activity, it.message)

                        finish()
                        overridePendingTransition(0, 0)

                } else {
                    GlobalMethods.showToast(activity, it.message)
                    GlobalMethods.moveToLogIn(activity,it.statusCode,it.message)
                }
                // The observer removes itself after the first reply, so later values from the same
                // LiveData are ignored.
                forgotPasswordCall!!.removeObserver(this)
            }
        }

        forgotPasswordCall!!.observe(activity, forgotPasswordObserver!!)
    }

    private val isConnectedToServer: Boolean
        private get() {
            if (!NetworkUtils.isOnline(activity)) {
                GlobalMethods.noConnectionMsg(activity)
                return false
            } else return true
        }

    private fun backToLogIn() {
        // This replaces the Activity's own intent with one for LogInActivity, so the intent used
        // on the next lines is that new Intent.
        activity.setIntent(Intent(activity, LogInActivity::class.java))
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
        finish()
        overridePendingTransition(0, 0)
    }

    private fun isValidData(): Boolean {
        // The emptiness check comes first, so a blank field gets the missing-email message rather
        // than the invalid-email one. Both checks use the trimmed text.
        if (TextUtils.isEmpty(binding.etEmail.text.toString().trim())) {
            GlobalMethods.showToast(activity, getString(R.string.str_err_email))
            return false
        } else if (!GlobalMethods.isValidEmail(binding.etEmail.text.toString().trim())) {
            GlobalMethods.showToast(
                activity,
                getString(R.string.str_err_valid_email)
            )
            return false
        }

        return true
    }

    private fun getNetworkState() {
        val networkStates = forgotPasswordViewModel.networkStates
        networkStates.observe(activity, Observer { status ->
            GlobalMethods.handleApiCall(status, activity, progressDialog,true)
            // Only Running and Success leave the reply observer attached. Every other status
            // detaches it.
            if (status !is NetworkStatus.Running && status !is NetworkStatus.Success) {
                removeObserver()
            }
        })
    }
}
