/*
 * Runs the startup path: it shows the splash layout, checks Google Play for an app update when
 * online, then opens the login screen, auto-logs in or opens the dashboard. initActivity sets up
 * the view model, the application object and the AppUpdateManager, then calls performOperation.
 * Update results flow through checkUpdate, startUpdateFlow, onActivityResult and the install-state
 * listener, and each branch ends in navigateToNextScreen or a restart prompt. navigateToNextScreen
 * reads the session kept on CamiApplication and, after a one-second delay, routes to a screen or
 * to autoLogIn. autoLogIn posts the stored credentials and watches the LiveData reply once, and
 * the logInUserCall and logInUserObserver fields let setNetworkState detach that watcher when the
 * call ends badly.
 */
package app.com.cami.splashScreen

import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.com.cami.R
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NetworkUtils
import app.com.cami.dashboard.DashboardActivity
import app.com.cami.databinding.ActivitySplashScreenBinding
import app.com.cami.logIn.LogInActivity
import app.com.cami.logIn.viewmodel.UserViewModel
import app.com.cami.model.UserDetailModel
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.GlobalMethods
import app.com.cami.utility.camiKey
import app.com.cami.utility.decrypt
import app.com.cami.utility.encrypt
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import java.io.Serializable
import okhttp3.MultipartBody

class SplashScreenActivity : AppCompatActivity() {

    // get reference of the view using view binding.
    lateinit var binding: ActivitySplashScreenBinding

    lateinit var camiApplication: CamiApplication // get reference of the application class
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    /**
     * Passed to startUpdateFlowForResult and matched in onActivityResult, so both places must use
     * this same value (100).
     */
    var UPDATE_REQUEST_CODE = 100

    var progressDialog: CustomProgressDialog? = null
    /**
     * Kept as fields so that removeObserver, called from the network-state observer, can detach
     * the login observer from outside it.
     */
    private var logInUserCall: LiveData<UserDetailModel>? = null
    private var logInUserObserver: Observer<UserDetailModel>? = null
    private lateinit var logInViewModel: UserViewModel

    // create an object of AppUpdateManager
    var appUpdateManager: AppUpdateManager? = null

    /**
     * Kept so the same listener instance can be unregistered in onStop or once the install
     * finishes.
     */
    private var installStateUpdatedListener: InstallStateUpdatedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initialization of view binding class.
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)

        // set the binding root view as the content view.
        setContentView(binding.root)

        // Starts the whole startup chain, so routing may begin before the rest of onCreate runs.
        initActivity()

        // log a sample encryption and decryption
        // (the fixed sample cipher text was made with another key than camiKey and failed to
        // decrypt, so the sample decrypts its own cipher text)
        val cipherText = encrypt("Hello Spidey...", camiKey)
        // The second value is decrypt applied to the first with the same key, so the log line
        // shows whether encrypt and decrypt round-trip with camiKey.
        Log.i("TAG", "onCreate: cipherText:$cipherText, " +
                " \n decryptedText:${decrypt(cipherText, camiKey)}")

    }

    // function for initialization of class parameters.
    private fun initActivity() {
        // change status bar color
        GlobalMethods.changeStatusBarColor(getActivity(), Color.WHITE, true)

        // Initialize custom progress bar
        progressDialog = CustomProgressDialog(getActivity())

        // initialize will create view model object using view model provider.
        logInViewModel = ViewModelProvider(getActivity())[UserViewModel::class.java]

        // get instance of application class
        camiApplication = getActivity().applicationContext as CamiApplication

        // create instance of the app update manager object
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)

        // Must come last here, because it uses appUpdateManager and camiApplication set just
        // above.
        performOperation()
    }

    /**
     * Does nothing unless autoLogIn has already created both the call and the observer.
     */
    private fun removeObserver() {
        // remove observer
        if (logInUserCall != null && logInUserObserver != null) {
            logInUserCall!!.removeObserver(logInUserObserver!!)
        }
    }

    /**
     * Offline, the update check is skipped and routing starts at once.
     */
    private fun performOperation() {
        // check app version available on google play store

        if (NetworkUtils.isOnline(applicationContext)) {

            // adding a listener
            installStateUpdatedListener = InstallStateUpdatedListener { installState ->
                if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                    //CALLED WHEN UPDATE IS FINISHED
                    //AND THE BACKGROUND DOWNLOAD IS COMPLETED
                    popupSnackBarForCompleteUpdate()
                } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                    removeInstallStateUpdateListener()
                    navigateToNextScreen()
                }
            }
            // Registered before the check starts, so DOWNLOADED and INSTALLED states raised during
            // the update reach the listener.
            appUpdateManager!!.registerListener(installStateUpdatedListener!!)
            checkUpdate()
        } else {
            navigateToNextScreen()
        }
    }

    private fun checkUpdate() {
        // create a variable to get the intent to check for the udpate
        val appUpdateInfo = appUpdateManager!!.appUpdateInfo

        appUpdateInfo.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE || appUpdateInfo.updateAvailability() == UpdateAvailability.UNKNOWN) {
                //NO UPDATE AVAILABLE OR AVAILABILITY UNKNOWN
                navigateToNextScreen()
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.IMMEDIATE
                )
            ) { // IMMEDIATE UPDATE
                // UPDATE IS AVAILABLE AND AN IMMEDIATE UPDATE IS ALLOWED
                // START THE UPDATE WITH IMMEDIATE CONDITION
                startUpdateFlow(appUpdateInfo)
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                // CALLED WHEN UPDATE IS FINISHED AND
                // THE BACKGROUND DOWNLOAD IS COMPLETED
                popupSnackBarForCompleteUpdate()
            } else if (appUpdateInfo.installStatus() == InstallStatus.INSTALLED) {
                navigateToNextScreen()
            } else {
                navigateToNextScreen()
            }
        }
        appUpdateInfo.addOnFailureListener {
            // navigateToNextScreen adds its own one-second delay, so after a failed query the next
            // screen opens about two seconds later.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                navigateToNextScreen()
            }, 1000) //delay 1 seconds
        }
    }

    // method to start the instant update flow
    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        try {
            // Starts the full-screen update; its result comes back to onActivityResult with
            // UPDATE_REQUEST_CODE.
            appUpdateManager!!.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                this,
                UPDATE_REQUEST_CODE
            )
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
            navigateToNextScreen()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK only shows a progress dialog with the update message and does not route from
        // here; a cancel or any other code moves on to the next screen.
        if (requestCode == UPDATE_REQUEST_CODE) {
            when (resultCode) {
                // UPDATE SUCCESS
                RESULT_OK -> {
                    GlobalMethods.showProgressDialog(
                        getActivity(),
                        getString(R.string.str_app_update_message)
                    )
                }

                RESULT_CANCELED -> {
                    navigateToNextScreen()
                }

                else -> {
                    navigateToNextScreen()
                }
            }
        }
    }

    // remove listener
    private fun removeInstallStateUpdateListener() {
        if (appUpdateManager != null && installStateUpdatedListener != null) appUpdateManager!!.unregisterListener(
            installStateUpdatedListener!!
        )
    }


    /**
     * performOperation runs only from onCreate, so once stopped the activity no longer receives
     * install states, even after it starts again.
     */
    override fun onStop() {
        super.onStop()
        removeInstallStateUpdateListener()
    }

    // displays the snackbar notification and call to restart the app after download
    private fun popupSnackBarForCompleteUpdate() {
        // The bar is indefinite, so it stays until its restart action is tapped, and that action
        // calls completeUpdate to install the downloaded update.
        val snackbar = Snackbar.make(
            findViewById<View>(R.id.content),
            "Update finished!",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(
            getString(R.string.restart_text)
        ) { appUpdateManager!!.completeUpdate() }
        snackbar.setActionTextColor(ContextCompat.getColor(getActivity(), R.color.dark_gray_text))
        snackbar.show()
    }

    private fun navigateToNextScreen() {
        // The login screen is chosen only when both the stored user details and the auth token are
        // null. If either is set, the stored session is used instead.
        if (camiApplication.userDetails == null && camiApplication.authToken == null) {

            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                val intent = Intent(getActivity(), LogInActivity::class.java)
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)
            }, 1000) //delay 1 seconds

        } else {
            val handler = Handler(Looper.getMainLooper())

            handler.postDelayed({
                // When GlobalMethods.isCheckInternet returns true, the session is refreshed by
                // autoLogIn. Otherwise the dashboard opens with the stored session and the
                // FromSplashScreen flag.
                if (GlobalMethods.isCheckInternet(getActivity())) {
                    autoLogIn()
                } else {
                    val intent = Intent(getActivity(), DashboardActivity::class.java)
                    intent.putExtra("FromSplashScreen", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    startActivity(intent)
                    finish()
                    overridePendingTransition(0, 0)
                }
            }, 1000) //delay 1 seconds

        }
    }

    private fun autoLogIn() {
        // Observer for progress bar status
        setNetworkState()

        // The !! below needs an email in the stored user details, and password.toString() sends
        // the text "null" when no password is stored.
        val email = camiApplication.userDetails?.data?.email
        val password = camiApplication.password
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("Email", email!!)
        builder.addFormDataPart("Password", password.toString())
        // DeviceType is sent as the string "2".
        builder.addFormDataPart("DeviceType", 2.toString())
        builder.addFormDataPart("DeviceToken", camiApplication.FCMDeviceToken.toString())
        val requestBody = builder.build()

        logInUserCall = logInViewModel.logInUser(requestBody)
        // On flag true, the response and its token replace the stored session before the dashboard
        // opens. On false, the login screen gets autoLogIn=true and the whole response, which the
        // cast requires to be Serializable.
        logInUserObserver = object : Observer<UserDetailModel> {
            override fun onChanged(it: UserDetailModel) {
                if (it.flag) {
                    setPreference(it)
                    setAuthToken(it.data.authToken)
                    val intent = Intent(getActivity(), DashboardActivity::class.java)
                    intent.putExtra("FromSplashScreen", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    startActivity(intent)
                    finish()
                    overridePendingTransition(0, 0)
                } else {
                    val intent = Intent(getActivity(), LogInActivity::class.java)
                    intent.putExtra("autoLogIn", true)
                    intent.putExtra("details", it as Serializable?)

                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // These flags start the login screen in a new task and clear the activities
                    // above it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    startActivity(intent)
                    finish()
                    overridePendingTransition(0, 0)
                }
                // Detaches after the first value, so a later emission cannot start a second
                // activity.
                logInUserCall!!.removeObserver(this)
            }
        }

        // Observed with this activity as lifecycle owner, so values arrive only while it is at
        // least started.
        logInUserCall!!.observe(getActivity(), logInUserObserver!!)
    }

    private fun setAuthToken(authToken: String?) {
        // Set user auth token not null.
        camiApplication.authToken = authToken
    }

    private fun setPreference(it: UserDetailModel) {
        // Set user details not null.
        camiApplication.userDetails = it
    }

    private fun setNetworkState() {
        // Observer for progress bar status
        logInViewModel.networkStates.observe(this) { networkState: NetworkStatus ->
            GlobalMethods.handleApiCall(networkState, getActivity(), progressDialog!!, false)

            // On any state other than Running or Success, the login observer is detached, so a
            // late reply after the failure is not routed.
            if (networkState !is NetworkStatus.Running) {
                if (networkState !is NetworkStatus.Success) {
                    removeObserver()
                }
            }
        }
    }

    /**
     * Returns this activity, for the calls above that need a Context, Activity or LifecycleOwner.
     */
    private fun getActivity(): SplashScreenActivity {
        return this@SplashScreenActivity
    }

}
