/*
 * Shows the signed-in user's profile and handles logout and account deletion. Each time the
 * fragment resumes it loads the profile through ProfileViewModel when online, or falls back to the
 * user details cached in CamiApplication, and both paths fill the views through setProfileData.
 * Logout and delete first ask for confirmation, then send the userId to UserViewModel; on success
 * they clear app data, the database and notifications, open LogInActivity and finish the host
 * activity. The viewModel field is pointed at whichever view model owns the request in flight, so
 * getNetworkState watches the right networkStates. Each request's LiveData and observer are kept
 * in fields so removeObserver can detach them on destroy or on failure.
 */
package app.com.cami.profile

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NetworkViewModel
import app.com.cami.changePassword.ChangePasswordActivity
import app.com.cami.databinding.ProfileFragmentBinding
import app.com.cami.faq.FaqActivity
import app.com.cami.logIn.LogInActivity
import app.com.cami.logIn.viewmodel.UserViewModel
import app.com.cami.model.SuccessMessageModel
import app.com.cami.model.ViewProfileData
import app.com.cami.model.ViewProfileModel
import app.com.cami.privacyPolicy.PrivacyPolicyActivity
import app.com.cami.profile.viewModel.ProfileViewModel
import app.com.cami.support.SupportActivity
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.DatabaseGlobalMethods
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Profile class use to provide profile related information
 */
class ProfileFragment : Fragment(), View.OnClickListener {

    //initialization of view binding
    lateinit var binding: ProfileFragmentBinding

    /**
     * Holds the view model whose networkStates drive the progress dialog and error handling. It
     * starts as profileViewModel and is switched to userViewModel just before a logout or delete
     * request.
     */
    lateinit var viewModel: NetworkViewModel

    private lateinit var profileViewModel: ProfileViewModel

    private lateinit var userViewModel: UserViewModel

    /**
     * Each LiveData and Observer pair is stored so removeObserver can detach it later. Both stay
     * null until the matching request is first made, and a new request overwrites them.
     */
    private var profileDataCall: LiveData<ViewProfileModel>? = null

    private var deleteUserCall: LiveData<SuccessMessageModel>? = null

    private var logoutUserCall: LiveData<SuccessMessageModel>? = null

    private var profileDataObserver: Observer<ViewProfileModel>? = null

    private var deleteUserObserver: Observer<SuccessMessageModel>? = null

    private var logoutUserObserver: Observer<SuccessMessageModel>? = null

    //initialize camiApplication params
    lateinit var camiApplication: CamiApplication

    //initialize variables
    var userId = 0

    private var userEmail: String? = null

    /**
     * Filled from the cached user details rather than the profile response. A value of 0 hides the
     * expiry notice.
     */
    var remainDayForPasswordExpire = 0

    private var profilePictureURL: String? = null

    /**
     * Created in initActivity and handed to GlobalMethods.handleApiCall for every network status
     * update.
     */
    private lateinit var progressDialog: CustomProgressDialog


    /**
     * this method use for creating view
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = ProfileFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * This method use for call after view created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs here, not in onCreateView, because it needs the binding and
        // viewLifecycleOwner, which exist only once the view has been created.
        initActivity()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches any request observers still registered when the fragment itself is destroyed.
        removeObserver()
    }

    /**
     * This method use for initialization of components
     */
    private fun initActivity() {
        // The dialog takes the host activity, so it is built only once the fragment is attached.
        progressDialog = CustomProgressDialog(requireActivity())
        setToolbar()

        binding.clPrivacyPolicy.setOnClickListener(this)
        binding.clSupport.setOnClickListener(this)
        binding.clFaq.setOnClickListener(this)
        binding.clLogout.setOnClickListener(this)
        binding.clChangePass.setOnClickListener(this)
        binding.toolbarProfile.setOnClickListener(this)
        binding.clDeleteAccount.setOnClickListener(this)
        binding.ivEdit.setOnClickListener(this)

        //creating object for camiApplication class
        camiApplication = activity?.applicationContext as CamiApplication

        // Passing this scopes both view models to the fragment, so they are kept across
        // configuration changes while the fragment lives.
        profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)

        // Network tracking starts on profileViewModel because the first request, the profile load
        // in onResume, comes from it.
        viewModel = profileViewModel

        getNetworkState()
    }

    private fun removeObserver() {
        // Each observer is detached only if both its call and its observer were set, so calling
        // this before any request, or more than once, does nothing extra.
        if (profileDataCall != null && profileDataObserver != null) {
            profileDataCall?.removeObserver(profileDataObserver!!)
        }

        if (logoutUserCall != null && logoutUserObserver != null) {
            logoutUserCall?.removeObserver(logoutUserObserver!!)
        }

        if (deleteUserCall != null && deleteUserObserver != null) {
            deleteUserCall?.removeObserver(deleteUserObserver!!)
        }
    }

    /**
     * Get profile data
     */
    private fun getProfileData() {
        // onResume calls this every time, so each resume makes a new call and replaces both stored
        // fields.
        profileDataCall = profileViewModel.viewProfile()
        profileDataObserver = object : Observer<ViewProfileModel> {
            override fun onChanged(it: ViewProfileModel) {
                // flag false means the server rejected the request. The message is shown, then the
                // status code and message are passed to moveToLogIn.
                if (it.flag) {
                    setProfileData(it.data)
                } else {
                    GlobalMethods.showToast(requireActivity(), it.message)
                    GlobalMethods.moveToLogIn(requireActivity(), it.statusCode, it.message)
                }

                // The observer removes itself after the first value, so each response is handled
                // once and observers do not pile up across resumes.
                profileDataCall!!.removeObserver(this)
            }
        }

        // Tied to viewLifecycleOwner, so values arrive only while the view is at least started,
        // and the observer is dropped when the view is destroyed.
        profileDataCall!!.observe(
            viewLifecycleOwner,
            profileDataObserver!!
        )
    }

    /**
     * Fills the profile views with the given data
     */
    private fun setProfileData(data: ViewProfileData?) {
        // Null data is ignored, and the views keep whatever they showed before.
        if (data != null) {

            // The expiry count is always read from camiApplication.userDetails, so the online and
            // offline paths show the same cached value.
            remainDayForPasswordExpire =
                camiApplication.userDetails?.data?.remainDaysForPasswordExpire!!

            userId = data.userId
            userEmail = data.email
            profilePictureURL = data.profilePictureURL
            binding.tvUserName.text = data.userName
            binding.tvEmail.text = data.email
            binding.tvMobile.text = data.phoneNo
            binding.tvEmpId.text = data.employeeId
            binding.tvDepartment.text = data.departmentName
            binding.tvUserRole.text = data.userRole
            // For example, 5 shows the notice with "5" inserted into
            // R.string.remain_day_pass_expire, while 0 hides it with GONE so it takes no space.
            if (remainDayForPasswordExpire != 0) {
                binding.tvPasswordExpire.visibility = View.VISIBLE
                binding.tvPasswordExpire.text = requireActivity().resources.getString(
                    R.string.remain_day_pass_expire,
                    remainDayForPasswordExpire.toString()
                )
            } else {
                binding.tvPasswordExpire.visibility = View.GONE
            }

            // These options, which include the error drawable, are applied only in the empty-URL
            // branch. The URL branch uses a placeholder instead.
            val requestOptions = GlobalMethods.setLoaderInImageView(requireContext())
                .error(R.drawable.cami_user_icon)
            // An empty URL loads the bundled R.drawable.user image, and nothing is fetched.
            if (data.profilePictureURL!!.isEmpty() || data.profilePictureURL == "") {
                Glide.with(requireContext())
                    .load(R.drawable.user).apply(requestOptions)
                    .into(binding.cvProfile)
            } else {
                // The spinner is shown before the remote load. Both listener callbacks hide it,
                // whether the load succeeds or fails.
                binding.imageProgressBar.visibility = View.VISIBLE
            Glide.with(requireContext())
                .load(data.profilePictureURL)
                .placeholder(R.drawable.cami_user_icon)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.imageProgressBar.visibility = View.GONE
                        // Returning false lets Glide go on and set the image, or handle the
                        // failure, on the target as usual.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.imageProgressBar.visibility = View.GONE
                        return false
                    }
                })
                .into(binding.cvProfile)
            }
        }
    }


    /**
     * This method use for setting up toolbar
     */
    private fun setToolbar() {
    }

    /**
     * Every row except logout checks for internet first and shows the internet dialog when
     * offline. Logout opens its dialog without that check.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.ivEdit -> if (GlobalMethods.isCheckInternet(requireActivity())) {
                    doRequestForEditProfile()
                } else {
                    DialogUtils.showInternetDialog(requireActivity())
                }

                R.id.cl_privacy_policy -> {
                    if (GlobalMethods.isCheckInternet(requireActivity())) {
                        startActivity(Intent(context, PrivacyPolicyActivity::class.java))
                    } else {
                        DialogUtils.showInternetDialog(requireActivity())
                    }
                }

                R.id.cl_support -> {
                    if (GlobalMethods.isCheckInternet(requireActivity())) {
                        startActivity(Intent(context, SupportActivity::class.java))
                    } else {
                        DialogUtils.showInternetDialog(requireActivity())
                    }
                }

                R.id.cl_faq -> {
                    if (GlobalMethods.isCheckInternet(requireActivity())) {
                        startActivity(Intent(context, FaqActivity::class.java))
                    } else {
                        DialogUtils.showInternetDialog(requireActivity())
                    }
                }

                // No connectivity check here. Without a connection, the logout request's failure
                // is handled through getNetworkState.
                R.id.cl_logout -> openLogoutDialog()

                R.id.cl_change_pass -> {
                    if (GlobalMethods.isCheckInternet(requireActivity())) {
                        startActivity(Intent(context, ChangePasswordActivity::class.java))
                    } else {
                        DialogUtils.showInternetDialog(requireActivity())
                    }
                }

                R.id.cl_delete_account -> {
                    if (GlobalMethods.isCheckInternet(requireActivity())) {
                        openConfirmationDialogForDeleteAccount()
                    } else {
                        DialogUtils.showInternetDialog(requireActivity())
                    }
                }
            }
        }
    }

    private fun openConfirmationDialogForDeleteAccount() {
        // Confirming sends the delete request and then dismisses the dialog. The edit callback and
        // the trailing lambda do nothing.
        DialogUtils.showConfirmationDialog(
            requireActivity(),
            true,
            false,
            false,
            resources.getString(R.string.str_delete_account_text),
            object : DialogUtils.DialogListener {
                override fun onConfirmListener(alertDialog: Dialog) {
                    doRequestForDeleteUserAccount()
                    alertDialog.dismiss()
                }

                override fun onEditListener(alertDialog: Dialog) {
                }
            },
            {

            })
    }

    private fun doRequestForDeleteUserAccount() {
        // Switched before getNetworkState so that progress and errors are tracked on the view
        // model making this request.
        viewModel = userViewModel
        getNetworkState()
        // The body is built from userId, which stays 0 until setProfileData has run at least once.
        val jsonObject = HTTPMethods.getUserDataJson(userId)
        deleteUserCall = userViewModel.deleteUser(
            jsonObject
        )
        deleteUserObserver = object : Observer<SuccessMessageModel> {
            override fun onChanged(it: SuccessMessageModel) {
                if (it.flag) {
                    // Account deletion clears the application's in-memory data, the local
                    // database and notifications, as logout below does.
                    camiApplication.clearData()
                    DatabaseGlobalMethods.clearDatabase(requireActivity())
                    GlobalMethods.removeNotifications(requireActivity())
                    GlobalMethods.showToast(requireActivity(), it.message)
                    // Unlike logout, no intent flags are added here. The host activity is left by
                    // the finish call that follows.
                    val intent = Intent(requireContext(), LogInActivity::class.java)
                    startActivity(intent)
                    // RESULT_OK is set before finish so that an activity which started the host
                    // for a result receives OK.
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                } else {
                    GlobalMethods.showToast(requireActivity(), it.message)
                    GlobalMethods.moveToLogIn(
                        requireActivity(),
                        it.statusCode,
                        it.message
                    )
                }

                // Self-removal, as in the profile observer, so this response is handled only once.
                deleteUserCall!!.removeObserver(this)
            }
        }

        deleteUserCall!!.observe(viewLifecycleOwner, deleteUserObserver!!)
    }


    private fun doRequestForEditProfile() {
        // EditProfileActivity is opened directly. When it closes, onResume reloads the profile.
        startActivity(Intent(context, EditProfileActivity::class.java))
    }


    private fun openLogoutDialog() {
        // The same dialog helper as delete, with a different first flag and the logout text.
        // Confirming sends the request and then dismisses the dialog.
        DialogUtils.showConfirmationDialog(
            requireActivity(),
            false,
            false,
            false,
            resources.getString(R.string.str_logout_text),
            object : DialogUtils.DialogListener {
                override fun onConfirmListener(alertDialog: Dialog) {
                    doRequestForLogout()
                    alertDialog.dismiss()
                }

                override fun onEditListener(alertDialog: Dialog) {
                }
            },
            {

            })
    }

    private fun doRequestForLogout() {
        // As with delete, network tracking is moved to userViewModel before the request is sent.
        viewModel = userViewModel
        getNetworkState()
        val jsonObject = HTTPMethods.getUserDataJson(userId)
        logoutUserCall = userViewModel.logoutUser(
            jsonObject
        )
        logoutUserObserver = object : Observer<SuccessMessageModel> {
            override fun onChanged(it: SuccessMessageModel) {
                if (it.flag) {
                    camiApplication.clearData()
                    DatabaseGlobalMethods.clearDatabase(requireActivity())
                    GlobalMethods.removeNotifications(requireActivity())
                    GlobalMethods.showToast(requireActivity(), it.message)
                    val intent = Intent(requireContext(), LogInActivity::class.java)
                    // NEW_TASK with CLEAR_TOP means that if LogInActivity is already in the task,
                    // the activities above it are cleared. NO_ANIMATION suppresses the transition.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    // The result is set and the host activity finished, so back navigation does
                    // not return to the signed-in screens.
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                } else {
                    GlobalMethods.showToast(requireActivity(), it.message)
                    GlobalMethods.moveToLogIn(
                        requireActivity(),
                        it.statusCode,
                        it.message
                    )
                }

                // Removes itself after one response, as the other request observers do.
                logoutUserCall!!.removeObserver(this)
            }
        }

        logoutUserCall!!.observe(viewLifecycleOwner, logoutUserObserver!!)
    }

    companion object {
        /**
         * Takes no arguments, so the fragment can be rebuilt by the system without extra state.
         */
        fun newInstance() = ProfileFragment()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs after returning from the activities opened here, such as
        // EditProfileActivity, so the profile is refreshed. When offline, the cached details are
        // shown instead.
        if (GlobalMethods.isCheckInternet(requireActivity())) {
            getProfileData()
        } else {
            setDataFromDB()
        }
    }

    private fun setDataFromDB() {
        // Copies the cached login details field by field into a ViewProfileData. Note that image
        // maps to profilePicture and phoneNumber maps to phoneNo.
        val data = camiApplication.userDetails

        // If nothing is cached, the views are left as they are.
        if (data != null) {
            setProfileData(
                ViewProfileData(
                    authToken = data.data.authToken,
                    departmentId = data.data.departmentId,
                    departmentName = data.data.departmentName,
                    deviceToken = data.data.deviceToken,
                    email = data.data.email,
                    employeeId = data.data.employeeId,
                    profilePicture = data.data.image,
                    phoneNo = data.data.phoneNumber,
                    profilePictureURL = data.data.profilePictureURL,
                    userId = data.data.userId,
                    userName = data.data.userName,
                    userRoleId = data.data.userRoleId,
                    userRole = data.data.userRole,
                    IsVerify = data.data.isVerify
                )
            )
        }
    }

    /**
     * Here put part to observe NetworkStatus
     */
    private fun getNetworkState() {
        // Observed with the fragment view as owner, so this ends when the fragment view is
        // gone. Each call replaces the observer on the current viewModel's networkStates.
        viewModel.networkStates.removeObservers(viewLifecycleOwner)
        // Every status update goes to handleApiCall with the progress dialog, which updates the
        // loading state and the error display.
        viewModel.networkStates.observe(viewLifecycleOwner) {
            GlobalMethods.handleApiCall(it, requireActivity(), progressDialog, true)
            // Any status other than Running or Success detaches all request observers, so a call
            // that failed delivers nothing to this fragment later.
            if (!(it is NetworkStatus.Running || it is NetworkStatus.Success)) {
                removeObserver()
            }
        }
    }
}
