/*
 * Runs a change-password screen. It checks the three password fields in a fixed order, builds a
 * JSON body from the current and confirmed new password, and sends it through the view model. The
 * result LiveData is observed for a single emission: success shows a dialog that closes the
 * screen, and failure hands the status code and message to GlobalMethods and shows a toast. A
 * separate network-status LiveData drives the progress dialog, and any state other than Running or
 * Success detaches the pending result observer.
 */
package app.com.cami.changePassword

import android.app.Dialog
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
import app.com.cami.changePassword.viewModel.ChangePasswordViewModel
import app.com.cami.databinding.ActivityChangePasswordBinding
import app.com.cami.model.ChangePasswordModel
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods

import com.google.gson.JsonObject

class ChangePasswordActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var binding: ActivityChangePasswordBinding
    private lateinit var changePasswordViewModel: ChangePasswordViewModel
    /**
     * Kept with the observer below so removeObserver can detach the current request's observer.
     * Each tap on update overwrites both, so only the latest request is tracked.
     */
    private var changePasswordCall: LiveData<ChangePasswordModel>? = null
    private var changePasswordObserver: Observer<ChangePasswordModel>? = null
    private lateinit var progressDialog: CustomProgressDialog


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initActivity()
    }

    private fun initActivity() {
        progressDialog = CustomProgressDialog(this)
        binding.btnUpdate.setOnClickListener(this)
        // Scoped to this activity, so the same view model instance survives configuration changes
        // while the activity lives.
        changePasswordViewModel = ViewModelProvider(this).get(ChangePasswordViewModel::class.java)
        setToolbar()
        getNetworkState()
    }

    private fun setToolbar() {
        binding.toolbarChangePassword.tvTitle.text =
            resources.getString(R.string.change_password_txt)
        // Closes the screen with no exit animation.
        binding.toolbarChangePassword.ivBack.setOnClickListener {
            onBackPressed()
            finish()
            overridePendingTransition(0, 0)
        }
        binding.toolbarChangePassword.ivHome.visibility = View.GONE
    }

    /**
     * Does nothing until the first request has set both fields.
     */
    private fun removeObserver() {
        if (changePasswordCall != null && changePasswordObserver != null) {
            changePasswordCall!!.removeObserver(changePasswordObserver!!)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_update -> {
                if (isValidData()) {
                    GlobalMethods.hideKeyboard(this, currentFocus?.windowToken)
                    // update password
                    doRequestForChangePassword()
                }
            }
        }
    }

    private fun doRequestForChangePassword() {

        val currentPassword = binding.etCurrentPassword.text.toString().trim()
        // Reads the confirm field rather than etNewPassword; isValidData has already required the
        // two to match, so the value is the same. Trimming changes nothing here because leading
        // and trailing spaces were already rejected.
        val newPassword = binding.etConfirmNewPassword.text.toString().trim()

        // create json of class
        val changePasswordJson: JsonObject = HTTPMethods.getChangePasswordJson(
            currentPassword,
            newPassword
        )

        changePasswordCall = changePasswordViewModel.changePassword(changePasswordJson)
        changePasswordObserver = object : Observer<ChangePasswordModel> {
            override fun onChanged(changePasswordModel: ChangePasswordModel) {


                // A true flag means success; the server message is shown in a dialog whose confirm
                // button finishes the activity.
                if (changePasswordModel.flag) {
                    val message: String = changePasswordModel.message
                    openDialog(message)
                } else {
                    GlobalMethods.moveToLogIn(
                        this@ChangePasswordActivity,
                        changePasswordModel.statusCode,
                        changePasswordModel.message
                    )
                    GlobalMethods.showToast(
                        this@ChangePasswordActivity,
                        changePasswordModel.message
                    )
                }
                // Detaches after the first emission, so a later value on the same LiveData cannot
                // reopen the dialog or repeat the toast.
                changePasswordCall!!.removeObserver(this)
            }
        }

        // Bound to the activity lifecycle, so no result is delivered while the screen is stopped
        // or after it is destroyed.
        changePasswordCall!!.observe(this, changePasswordObserver!!)
    }

    private fun openDialog(message: String) {

        DialogUtils.projectUnassignedDialog(
            this,
            message,
            object : DialogUtils.DialogListener {
                // Confirming dismisses the dialog and closes the screen without a transition.
                override fun onConfirmListener(dialog: Dialog) {
                    dialog.dismiss()
                    finish()
                    overridePendingTransition(0, 0)
                }

                override fun onEditListener(dialog: Dialog) {}
            })
    }


    private fun isConnectedToServer(): Boolean {
        return if (!NetworkUtils.isOnline(this)) {
            GlobalMethods.noConnectionMsg(this)
            false
        } else {
            true
        }
    }

    /**
     * Stops at the first failing check and shows exactly one toast. Checks run on the raw text,
     * not trimmed text. For the current password, the blank-space check runs before the length
     * check, so "abc " reports spaces rather than length. For the new password, the order is
     * reversed, so "abc " reports length. Length must be at least 6, so "12345" fails and "123456"
     * passes.
     */
    private fun isValidData(): Boolean {

        // Current Password
        if (TextUtils.isEmpty(binding.etCurrentPassword.text.toString())) {
            GlobalMethods.showToast(this, getString(R.string.str_curr_pass_text))
            return false
        } else if (binding.etCurrentPassword.text!!.startsWith(" ") || binding.etCurrentPassword.text!!.endsWith(
                " "
            )
        ) {
            GlobalMethods.showToast(this, getString(R.string.str_err_blank_space))
            return false
        } else if (binding.etCurrentPassword.length() < 6) {
            GlobalMethods.showToast(this, getString(R.string.str_err_password_length))
            return false
        }

        // New Password
        if (TextUtils.isEmpty(binding.etNewPassword.text.toString())) {
            GlobalMethods.showToast(this, getString(R.string.str_new_pass_text))
            return false
        } else if (binding.etNewPassword.length() < 6) {
            GlobalMethods.showToast(this, getString(R.string.str_err_password_length))
            return false
        } else if (binding.etNewPassword.text!!.startsWith(" ") || binding.etNewPassword.text!!.endsWith(
                " "
            )
        ) {
            GlobalMethods.showToast(this, getString(R.string.str_err_blank_space))
            return false
        }

        // Confirm Password
        if (TextUtils.isEmpty(binding.etConfirmNewPassword.text.toString())) {
            GlobalMethods.showToast(this, getString(R.string.str_err_confirm_pass))
            return false
        } else if (binding.etCurrentPassword.text.toString() == binding.etNewPassword.text.toString()) {
            GlobalMethods.showToast(this, getString(R.string.str_err_pass_current_pass_same))
            return false
        } else if (binding.etNewPassword.text.toString() != binding.etConfirmNewPassword.text.toString()) {
            GlobalMethods.showToast(this, getString(R.string.str_err_pass_not_same))
            return false
        }

        return true
    }

    private fun getNetworkState() {
        // Observe the LiveData
        val networkStatusLiveData: LiveData<NetworkStatus> =
            changePasswordViewModel.networkStates
        // Every status is first passed to GlobalMethods.handleApiCall together with the progress
        // dialog.
        networkStatusLiveData.observe(this) {
            // Handle the different NetworkStatus states
            GlobalMethods.handleApiCall(it, this, progressDialog, true)
            // Running and Success need no extra work. Any other state removes the request
            // observer, so a result arriving after a failed call is not handled.
            when (it) {
                is NetworkStatus.Running -> {}
                is NetworkStatus.Success -> {}
                else -> removeObserver()
            }
        }
    }
}
