/*
 * Shows a sign-up form that can be prefilled from an invitation in the launching intent, validates
 * the fields locally and submits them through SignUpViewModel. onCreate inflates the binding and
 * calls initActivity, which wires the clicks, gets both view models, starts watching network
 * states, sets up the toolbar and reads the intent extras. A sign-up click validates the form,
 * builds a JSON body and observes the LiveData from signUpUser. A flagged response opens
 * LogInActivity and finishes this screen. Observers are kept in fields so they can be detached
 * after a result arrives or a failure state is reported.
 */
package app.com.cami.signUp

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
import app.com.cami.databinding.ActivitySignUpBinding
import app.com.cami.logIn.LogInActivity
import app.com.cami.model.DepartmentDetailModel
import app.com.cami.model.InviteUserData
import app.com.cami.model.SignUpModel
import app.com.cami.model.UserRoleModel
import app.com.cami.signUp.viewModel.SignUpViewModel
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.DeptAndUserViewModel.DeptAndUserViewModel
import app.com.cami.utility.GlobalMethods
import com.google.gson.JsonObject

class SignUpActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var progressDialog: CustomProgressDialog
    /**
     * Each observer field pairs with a LiveData field below. removeObserver detaches a pair only
     * when both of its fields are non-null.
     */
    private var getDeptObserver: Observer<DepartmentDetailModel>? = null
    private var signUpUserObserver: Observer<SignUpModel>? = null
    /**
     * These ids stay 0 unless an invitation extra supplies them. departmentId and userRoleId are
     * sent in the sign-up JSON.
     */
    private var companyId: Int = 0
    private var userRoleId: Int = 0
    private var departmentId: Int = 0
    private var invitedUserData: InviteUserData? = null
    private var userRole: String? = null
    private var departmentName: String? = null
    private var inviteEmail: String? = null
    private lateinit var signUpViewModel: SignUpViewModel
    private var getUserRoleObserver: Observer<UserRoleModel>? = null

    private var getDeptCall: LiveData<DepartmentDetailModel>? = null
    private var signUpUserCall: LiveData<SignUpModel>? = null
    private lateinit var deptViewModel: DeptAndUserViewModel
    private var getUserRoleCall: LiveData<UserRoleModel>? = null

    /**
     * Assigned first in onCreate, before initActivity or any other member reads it.
     */
    lateinit var binding: ActivitySignUpBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initActivity()
    }

    /**
     * The back icon calls onBackPressed and then finish, and overridePendingTransition(0, 0) turns
     * off the exit animation.
     */
    private fun setToolbar() {
        with(binding.signUpToolbar) {
            ivHome.visibility = View.GONE
            tvSubTitle.visibility = View.VISIBLE
            tvTitle.text = resources.getString(R.string.str_create_account)
            tvSubTitle.text = resources.getString(R.string.str_sign_up_msg)
            ivBack.setOnClickListener {
                onBackPressed()
                finish()
                overridePendingTransition(0, 0)
            }
        }
    }

    private fun initActivity() {
        // Must exist before getNetworkState runs, because the network-state observer passes this
        // dialog to handleApiCall.
        progressDialog = CustomProgressDialog(getActivity())
        with(binding) {
            btnSignUp.setOnClickListener(getActivity())
            tvSignIn.setOnClickListener(getActivity())
        }
        // Both view models are scoped to this activity, since getActivity returns this, so they
        // survive configuration changes along with it.
        signUpViewModel = ViewModelProvider(this).get(SignUpViewModel::class.java)
        deptViewModel = ViewModelProvider(getActivity()).get(DeptAndUserViewModel::class.java)

        getNetworkState()
        setToolbar()
        getIntentData()
    }

    /**
     * Runs only when the intent has extras. If there is no "inviteUserData" extra, the department
     * and role labels are set from null values and so show nothing. The email field still takes
     * the "Email" extra. For example, an invitation with departmentId 5 and userRole 3 leaves
     * departmentId = 5 and userRoleId = 3 for the request.
     */
    private fun getIntentData() {
        if (intent.extras != null) {
            invitedUserData =
                intent.getSerializableExtra("inviteUserData") as InviteUserData?
            if (invitedUserData != null) {
                companyId = invitedUserData!!.companyId
                departmentId = invitedUserData!!.departmentId
                userRoleId = invitedUserData!!.userRole
                userRole = invitedUserData!!.userRoleName
                departmentName = invitedUserData!!.departmentName
            }
            inviteEmail = intent.getStringExtra("Email")
            binding.etSignUpEmail.setText(inviteEmail)
            binding.tvDepartment.setText(departmentName)
            binding.tvUserRole.setText(userRole)
        }
    }

    /**
     * Called from the network-state observer when a state is neither Running nor Success. The
     * sign-up observer is not handled here; it removes itself.
     */
    private fun removeObserver() {
        if (getDeptCall != null && getDeptObserver != null) {
            getDeptCall!!.removeObserver(getDeptObserver!!)
        }
        if (getDeptCall != null && getDeptObserver != null) {
            getDeptCall!!.removeObserver(getDeptObserver!!)
        }
        if (getUserRoleCall != null && getUserRoleObserver != null) {
            getUserRoleCall!!.removeObserver(getUserRoleObserver!!)
        }
    }

    /**
     * Dispatches by view id. Clicks from any other view are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSignIn -> {
                moveToLogIn()
            }
            R.id.btn_Sign_Up -> {
                moveToNextScreen()
            }
        }
    }

    private fun moveToLogIn() {
        // Replaces the activity's intent property. This screen is not finished, so back returns to
        // the form.
        intent = Intent(this, LogInActivity::class.java)
        startActivity(intent)
    }

    private fun moveToNextScreen() {
        // The keyboard is hidden before validation so the toast is not covered. currentFocus may
        // be null, in which case a null token is passed.
        GlobalMethods.hideKeyboard(getActivity(), currentFocus?.windowToken)
        if (isValidData()) {
            doRequestForSignUp()
        }
    }

    /**
     * Every value is trimmed before sending. Validation has already rejected passwords with
     * leading or trailing spaces, so trimming never changes the password.
     */
    private fun doRequestForSignUp() {
        val userName = binding.etName.text.toString().trim()
        val userMail = binding.etSignUpEmail.text.toString().trim()
        val userPassword = binding.etSignUpPassword.text.toString().trim()
        val userMobile = binding.etPhoneNumber.text.toString().trim()
        val empId = binding.etEmpId.text.toString().trim()
        val rawJson: JsonObject =
            HTTPMethods.getSignUpJSON(
                userName,
                userMail,
                userMobile,
                userPassword,
                empId,
                departmentId,
                userRoleId,
                2,
                GlobalMethods.getDeviceToken(this.contentResolver)
            )
        // Each click creates a new LiveData and a new observer. The observer removes itself after
        // its first emission, so it handles exactly one response per request.
        signUpUserCall = signUpViewModel.signUpUser(rawJson)
        signUpUserObserver = object : Observer<SignUpModel> {
            override fun onChanged(it: SignUpModel) {
                // A true flag means the account was created: show the server message, open login,
                // and finish this screen without an animation. Otherwise only the message is shown
                // and the form stays open.
                if (it.flag) {
                    GlobalMethods.showToast(getActivity(), it.message)
                    intent = Intent(this@SignUpActivity, LogInActivity::class.java)
                    startActivity(intent)
                    finish()
                    overridePendingTransition(0, 0)
                } else {
                    if (it.message.isNotEmpty()) {
                        GlobalMethods.showToast(getActivity(), it.message)
                    } else {
                        GlobalMethods.showToast(getActivity(), it.message)
                    }
                }
                // Detaching here keeps a later emission from opening the login screen a second
                // time.
                signUpUserCall!!.removeObserver(this)
            }
        }
        signUpUserCall!!.observe(getActivity(), signUpUserObserver!!)
    }

    /**
     * Checks run in a fixed order, and the first failure shows its own message and returns false.
     * A password of " abc12" is stopped by the blank-space rule before the length rule. "abc12"
     * fails the 6-character minimum.
     */
    private fun isValidData(): Boolean {
        val phNumber = binding.etPhoneNumber.text.toString()
        if (TextUtils.isEmpty(binding.etName.text.toString().trim())) {
            GlobalMethods.showToast(getActivity(), getString(R.string.str_err_name))
            return false
        } else if (TextUtils.isEmpty(binding.etSignUpEmail.text.toString().trim())) {
            GlobalMethods.showToast(getActivity(), getString(R.string.str_err_email))
            return false
        } else if (!GlobalMethods.isValidEmail(binding.etSignUpEmail.text.toString().trim())) {
            GlobalMethods.showToast(getActivity(), getString(R.string.str_err_valid_email))
            return false
        } else if (TextUtils.isEmpty(binding.etSignUpPassword.text.toString())) {
            GlobalMethods.showToast(getActivity(), getString(R.string.str_err_password))
            return false
        } else if (binding.etSignUpPassword.text!!.startsWith(" ") || binding.etSignUpPassword.text!!.endsWith(
                " "
            )
        ) {
            GlobalMethods.showToast(getActivity(), getActivity().getString(R.string.str_err_blank_space))
            return false
        } else if (binding.etSignUpPassword.length() < 6) {
            GlobalMethods.showToast(getActivity(), getString(R.string.str_err_password_length))
            return false
        } else if (TextUtils.isEmpty(binding.etSignUpConfirmPassword.text.toString())) {
            GlobalMethods.showToast(getActivity(), getString(R.string.str_err_confirm_pass))
            return false
        } else if (binding.etSignUpPassword.text.toString() != binding.etSignUpConfirmPassword.text.toString()) {
            GlobalMethods.showToast(getActivity(), getString(R.string.str_err_confirm_pass_signUp))
            return false
        } else if (TextUtils.isEmpty(binding.etPhoneNumber.text.toString())) {
            GlobalMethods.showToast(getActivity(), getString(R.string.str_err_phone_num))
            return false
        } else if (binding.etPhoneNumber.length() != 10) {
            GlobalMethods.showToast(getActivity(), getString(R.string.str_err_valid_phone_num_10))
            return false
        } else if (!phNumber.matches(Regex("^[2-9]\\d{9}$"))) {
            // Ten digits, first digit 2-9
            GlobalMethods.showToast(getActivity(), getString(R.string.str_err_zero_valid_phone_num))
            return false
        } else if (TextUtils.isEmpty(binding.etEmpId.text.toString().trim())) {
            GlobalMethods.showToast(getActivity(), getString(R.string.str_err_emp_id))
            return false
        }
        return true
    }

    /**
     * Every state is passed to handleApiCall together with progressDialog. The trailing true
     * flag's meaning is defined by GlobalMethods.
     */
    private fun getNetworkState() {
        signUpViewModel.networkStates.observe(getActivity(),
            androidx.lifecycle.Observer<NetworkStatus> {
            GlobalMethods.handleApiCall(it, getActivity(), progressDialog, true)
            if (it !is NetworkStatus.Running && it !is NetworkStatus.Success) {
                removeObserver()
            }
        })
    }

    /**
     * Returns this. It is used wherever a Context, Activity, click listener or LifecycleOwner is
     * needed.
     */
    private fun getActivity(): SignUpActivity {
        return this
    }
}
