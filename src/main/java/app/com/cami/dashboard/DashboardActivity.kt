/*
 * Hosts the dashboard, a two-page pager showing projects and profile that only the bottom bar
 * icons can switch, plus a scan icon that opens the QR scanner. onCreate loads role permissions.
 * initFragment then stores the application object, reads launch flags from the intent and wires
 * the icons. Only after that does setViewPager build the adapter, so the flags it passes are
 * already filled in. The application object is shared state: it supplies the sync flag and
 * selected project id that the scan path reads.
 */
package app.com.cami.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.com.cami.R
import app.com.cami.databinding.ActivityNavigationBinding
import app.com.cami.model.RolePermission
import app.com.cami.model.SubscriptionDetailsModel
import app.com.cami.scanOrDownloadQR.ScanQRFragment
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods
import android.app.Dialog
import me.leolin.shortcutbadger.ShortcutBadger

class DashboardActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: ActivityNavigationBinding
    lateinit var camiApplication: CamiApplication
    /**
     * Read only from the "FromSplashScreen" extra; newInstance never sets that key, so intents
     * built there leave it false.
     */
    private var isFromSplashScreen: Boolean = false         // to identify redirection from splash screen
    var isFromNotification: Boolean = false                 // to identify redirection from Notification
    /**
     * Set from the "ProjectId" extra only when the notification flag is true, otherwise stays 0;
     * handed to the projects page.
     */
    private var notificationProjectId: Int = 0              // project id passed from Notification entry

    var projectId: Int = 0
    /**
     * Copied from the application object each time the scanner is opened.
     */
    private var selectedProjectId: Int = 0

    lateinit var rolePer: RolePermission

    companion object {
        // Custom constructor to pass arg while creating Activity Intent
        fun newInstance(
            context: Context,
            isFromNotification: Boolean,
            projectId: Int?
        ): Intent {
            // The keys used here are the ones getIntentData reads back.
            val intent = Intent(context, DashboardActivity::class.java)
            intent.putExtra("IsFromNotification", isFromNotification)
            intent.putExtra("ProjectId", projectId)
            return intent
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the launcher icon badge every time the screen comes back to the foreground.
        ShortcutBadger.removeCount(this)
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.app_blue)


        // Loaded before any click can arrive, because the scan handler reads its project and
        // projectItem entries.
        rolePer = GlobalMethods.getRolePermissions(this)


        // Must run before setViewPager, since it fills the launch flags that the adapter copies
        // when it is built.
        initFragment()

        // Set view pager
        setViewPager()
        setUpFeatures()
        Log.e("TAG", "onCreate:loginData:rolePermissions:${rolePer} ")
    }

    // Set view pager
    private fun setViewPager() {
        binding.viewPager.adapter = DashboardPagerAdapter(
            supportFragmentManager,
            lifecycle,
            isFromSplashScreen,
            isFromNotification,
            notificationProjectId
        )
        // With swiping off, the page changes only through setCurrentItem in onClick.
        binding.viewPager.isUserInputEnabled = false        // disable scroll event
    }

    private fun initFragment() {
        // init global application
        camiApplication = applicationContext as CamiApplication


        // Runs after camiApplication is assigned, because the notification branch passes it to
        // updateBadgeCount.
        getIntentData()


        // listeners
        binding.bottomView.ivUser.setOnClickListener(this)
        binding.bottomView.ivHome.setOnClickListener(this)
        binding.bottomView.ivScan.setOnClickListener(this)

        // Initial tint marks home as selected, matching page 0 shown first.
        binding.bottomView.ivHome.setColorFilter(ContextCompat.getColor(applicationContext, R.color.app_green), android.graphics.PorterDuff.Mode.SRC_ATOP)
        binding.bottomView.ivUser.setColorFilter(ContextCompat.getColor(applicationContext, R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP)



    }

    /**
     * Get Intent Data
     */
    private fun getIntentData() {
        // With no extras every flag keeps its default: not from splash, not from notification,
        // project id 0.
        if (intent.extras != null) {
            isFromSplashScreen = intent.getBooleanExtra("FromSplashScreen",false)

            isFromNotification = intent.getBooleanExtra("IsFromNotification",false)
            if (isFromNotification) {
                GlobalMethods.updateBadgeCount(activity,camiApplication)
                notificationProjectId = intent.getIntExtra("ProjectId",0)
            }
        }
    }

    private fun setSubscriptionData(details: SubscriptionDetailsModel) {
        Log.e("Plan data", details.toString())
    }


    /**
     * Click handling for the bottom navigation (home, scan, user)
     */
    override fun onClick(p0: View?) {
        p0?.let {
            when (it.id) {
                R.id.iv_home -> {
                    // False jumps to the page without animation; the tints are then swapped so
                    // only the active tab is green.
                    binding.viewPager.setCurrentItem(0, false)
                    binding.bottomView.ivHome.setColorFilter(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.app_green
                        ), android.graphics.PorterDuff.Mode.SRC_ATOP
                    )
                    binding.bottomView.ivUser.setColorFilter(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.white
                        ), android.graphics.PorterDuff.Mode.SRC_ATOP
                    )

                }
                R.id.iv_scan -> {
                    // If either permission check returns true, the handler returns here and the
                    // scanner is not opened.
                    if (GlobalMethods.checkIfPermissionNeeded(this@DashboardActivity, rolePer!!.project)) {
                        return
                    }
                    if (GlobalMethods.checkIfPermissionNeeded(this@DashboardActivity, rolePer!!.projectItem)) {
                        return
                    }


                    // Online, the scanner opens at once. Offline, it opens unless the sync flag is
                    // exactly false. A null flag also takes the else branch. When the flag is
                    // false, a sync-required dialog is shown, and its confirm button only closes
                    // it.
                    if(GlobalMethods.isCheckInternet(activity)) {
                        moveToScan()
                    }else{
                        if(camiApplication.isProjectSync == false) {
                            DialogUtils.projectUnassignedDialog(activity, resources.getString(R.string.sync_required), object : DialogUtils.DialogListener {
                                override fun onConfirmListener(dialog: Dialog) {
                                    dialog.dismiss()
                                }

                                override fun onEditListener(dialog: Dialog) {

                                }
                            })
                        }else{
                            moveToScan()
                        }
                    }
                }
                R.id.iv_user -> {
                    binding.viewPager.setCurrentItem(1, false)
                    binding.bottomView.ivUser.setColorFilter(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.app_green
                        ), android.graphics.PorterDuff.Mode.SRC_ATOP
                    )
                    binding.bottomView.ivHome.setColorFilter(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.white
                        ), android.graphics.PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
        }
    }

    private fun moveToScan() {
        // The !! throws if the application holds no selected project id, so a project must have
        // been chosen before scanning.
        selectedProjectId = camiApplication.selectedProjectId!!
        // Starts the scanner as an activity with the selected project, marking that it was not
        // opened from equipment.
        val intent = Intent(this@DashboardActivity, ScanQRFragment::class.java)
        intent.putExtra("ProjectId", selectedProjectId)
        intent.putExtra("IsFromEquipment", false)
        startActivity(intent)
    }

    /**
     * Adds the fragment to the given container
     */

    private fun AppCompatActivity.addFragment(fragment: Fragment, frameId: Int) {
        supportFragmentManager.inTransaction { add(frameId, fragment) }
    }

    private fun AppCompatActivity.replaceFragment(fragment: Fragment, frameId: Int){
        supportFragmentManager.inTransaction{replace(frameId, fragment)}
    }


    /**
     * Begins a transaction, lets the caller add steps through the lambda receiver, then commits at
     * once; addFragment and replaceFragment both go through it.
     */
    private fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
        beginTransaction().func().commit()
    }

    private fun setUpFeatures() {
    }

    /**
     * Returns this activity; getIntentData and onClick pass it to the helper and dialog methods.
     */
    val activity: DashboardActivity
        get() = this
}
