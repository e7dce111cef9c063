/*
 * Application subclass that, at startup, sets an empty VM StrictMode policy, starts a background
 * task that periodically triggers offline upload, and registers the Cognito auth plugin with
 * Amplify. It then serves as the app-wide store for session, project, subscription and field-label
 * state. That state lives in two private SharedPreferences files: "projectStorage" for most values
 * and "FCMprojectStorage" for the push token and checklist flag, so clearing one leaves the other
 * intact. Each setter writes through a lazily cached editor and commits synchronously, and getters
 * read the value back, using Gson for object values. The periodic task reads the offline-sync and
 * uploaded flags that callers set through these properties.
 */
package app.com.cami.utility

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import app.com.cami.api.NetworkUtils
import app.com.cami.model.ProjectData
import app.com.cami.model.SubscriptionData
import app.com.cami.model.UserDetailModel

import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import java.io.File
import java.util.HashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import kotlin.Pair

class CamiApplication : MultiDexApplication() {
    private var sp: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var fcmSp: SharedPreferences? = null
    private var fcmEditor: SharedPreferences.Editor? = null
    lateinit var context: Context
    /**
     * Single worker thread, so runs of the sync task never overlap; per ScheduledExecutorService
     * rules, an uncaught exception in one run cancels all later runs.
     */
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    lateinit var tempMediaStorageDir: File

    companion object {
        private const val TAG = "CamiApplication"
        /**
         * Null until onCreate assigns it.
         */
        var camiApplication: CamiApplication? = null
    }

    lateinit var gson: Gson

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        MultiDex.install(this)
        // No detections are enabled on this builder, so the policy set below disables VM-level
        // StrictMode checks.
        val policy = StrictMode.VmPolicy.Builder()
                .build()
        StrictMode.setVmPolicy(policy)

        // Started after context is assigned because the task reads it; its first run comes 20
        // seconds later, after onCreate has returned.
        scheduleSyncingThread()
        gson = Gson()
        camiApplication = this
        // Only the path is built here; the directory itself is not created.
        tempMediaStorageDir = File(context.filesDir.absolutePath, "temp")

        try {
            // A failure is logged and startup continues without the plugin.
            Amplify.addPlugin(AWSCognitoAuthPlugin())
        } catch (exception: AmplifyException) {
            Log.e(TAG, "Could not initialize Amplify", exception)
        }
    }

    /**
     * Shared Preferences
     */
    private fun getSharedPref(): SharedPreferences? {
        // Cached after the first call, so every getter shares one SharedPreferences instance.
        if (sp == null) {
            sp = getSharedPreferences("projectStorage", Context.MODE_PRIVATE)
        }
        return sp
    }

    override fun onTerminate() {
        super.onTerminate()
        Log.e("remove", "Remove")
    }

    private fun getPrefEditor(): SharedPreferences.Editor? {
        // One editor is reused by every setter, so a value put but not yet committed would go out
        // with the next commit.
        if (editor == null) editor = getSharedPref()?.edit()
        return editor
    }


    private fun getFCMSharedPref(): SharedPreferences? {
        if (fcmSp == null) {
            fcmSp = getSharedPreferences("FCMprojectStorage", Context.MODE_PRIVATE)
        }
        return fcmSp
    }

    private fun getFCMPrefEditor(): SharedPreferences.Editor? {
        if (fcmEditor == null) fcmEditor = getFCMSharedPref()?.edit()
        return fcmEditor
    }

    /**
     * Null when no token has been stored.
     */
    val FCMDeviceToken: String? get() = getFCMSharedPref()?.getString("FCM_Token", null)

    fun setFCMDeviceToken(token: String?) {
        getFCMPrefEditor()?.putString("FCM_Token", token)
        getFCMPrefEditor()?.commit()
    }

    /**
     * Defaults to false when unset; the result is null only if the preferences object is null.
     */
    fun getIsProjectCheckListEnabled(): Boolean? =
            getFCMSharedPref()?.getBoolean("cami_company_checklist_enabled", false)

    fun setIsProjectCheckListEnabled(isEnabled: Boolean) {
        getFCMPrefEditor()?.putBoolean("cami_company_checklist_enabled", isEnabled)
        getFCMPrefEditor()?.commit()
    }


    fun setBadgeCount(userId: Int, num: Int) {
        // The key is scoped per user, e.g. userId 7 gives "BadgeCount_7"; getBadgeCount returns 0
        // for a user with no stored count.
        getPrefEditor()?.putInt("BadgeCount_" + userId, num)
        getPrefEditor()?.commit()
        Log.e("set User key", "BadgeCount_" + userId)
    }

    fun getBadgeCount(userId: Int) = getSharedPref()?.getInt("BadgeCount_" + userId, 0)

    var userDetails: UserDetailModel?
        set(model) {
        // The model must be non-null, because the !! throws a NullPointerException otherwise; the
        // getter returns null while nothing is stored.
        getPrefEditor()?.putString("UserDetails", convertJsonToModel(model!!))
        getPrefEditor()?.commit()
    }

        get() = toUserDetails(getSharedPref()?.getString("UserDetails", null))


    private fun toUserDetails(params: String?): UserDetailModel? {
        return if (params == null) {
            null
        } else {
            val listType = object : TypeToken<UserDetailModel>() {}.type
            gson.fromJson(params, listType)
        }
    }

    /**
     * Description : This method is responsible to convert object into json string
     *
     * @param modelClass : Model class instance for json string conversion
     * @return String : converted json
     */
    private fun convertJsonToModel(modelClass: Any): String {
        // Even with Object as the declared type, Gson's Object adapter looks up the runtime class,
        // so the model's fields are still written.
        val listType = object : TypeToken<Any>() {}.type
        return gson.toJson(modelClass, listType)
    }

    var authToken: String?
        set(authToken) {
        getPrefEditor()?.putString("AuthToken", authToken)
        getPrefEditor()?.commit()
    }

        get() = getSharedPref()?.getString("AuthToken", null)

    fun setPassword(password: String) {
        getPrefEditor()?.putString("Password", password)
        getPrefEditor()?.commit()
    }

    val password get() = getSharedPref()?.getString("Password", null)

    fun clearData() {
        // Wipes only "projectStorage", so the FCM token and checklist flag survive a clear; apply
        // writes asynchronously, unlike the commits elsewhere.
        getPrefEditor()!!.clear()
        getPrefEditor()!!.apply()

        val nMgr = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        nMgr.cancelAll()
        // Cancelling notifications and resetting the badge to 0 keep the UI consistent with the
        // wiped session.
        GlobalMethods.setBadgeCount(applicationContext, 0)
    }

    fun setSelectedProjectDetails(projectData: ProjectData) {
        getPrefEditor()?.putString("ProjectDetails", projectData.toJsonString())
        getPrefEditor()?.commit()
    }

    fun getSelectedProjectDetails(): ProjectData? {
        // A missing entry gives null, which Gson turns into a null result; malformed JSON is
        // caught below, but other exception types propagate.
        val projectString = getSharedPref()?.getString("ProjectDetails", null)
        var projectData: ProjectData?

        try {
            // Uses the shared Gson instance from Extensions.kt, not this class's property
            projectData = app.com.cami.utility.gson.fromJson(projectString, ProjectData::class.java)

        } catch (e: JsonSyntaxException) {
            projectData = null
        }

        return projectData


    }

    fun setSelectedProjectId(selectedProjectId: Int) {
        getPrefEditor()?.putInt("ProjectId", selectedProjectId)
        getPrefEditor()?.commit()
    }

    /**
     * Returns 0 when no project has been selected.
     */
    val selectedProjectId get() = getSharedPref()?.getInt("ProjectId", 0)

    fun setSelectedProjectName(selectedProjectId: String) {
        getPrefEditor()?.putString("ProjectName", selectedProjectId)
        getPrefEditor()?.commit()
    }

    /**
     * Returns an empty string when no name has been stored.
     */
    fun getSelectedProjectName() = getSharedPref()?.getString("ProjectName", "")

    fun setProjectSync(isProjectSync: Boolean) {
        getPrefEditor()?.putBoolean("isProjectSync", isProjectSync)
        getPrefEditor()?.commit()
    }

    val isProjectSync: Boolean? get() {
        return getSharedPref()?.getBoolean("isProjectSync", false)
    }

    var selectedMaintenanceId: Int?
        set(selectedMaintenanceId) {
        // A null argument throws; on reads, an unset id and a stored 0 both come back as 0.
        getPrefEditor()?.putInt("MaintenanceId", selectedMaintenanceId!!)
        getPrefEditor()?.commit()
    }

        get() = getSharedPref()?.getInt("MaintenanceId", 0)

    var subscriptionPlanDetails: SubscriptionData?
        set(subscriptionData) {
        // Same non-null rule as userDetails; the getter returns null while nothing is stored.
        getPrefEditor()?.putString("SubscriptionDetails", convertJsonToModel(subscriptionData!!))
        getPrefEditor()?.commit()
    }

        get() {
        return toSubscriptionDetails(getSharedPref()?.getString("SubscriptionDetails", null))
    }

    private fun toSubscriptionDetails(params: String?): SubscriptionData? {
        return if (params == null) {
            null
        } else {
            val listType = object : TypeToken<SubscriptionData>() {}.type
            gson.fromJson(params, listType)
        }
    }

    fun setFieldDetails(filedData: HashMap<String, String>) {
        // Uses a fresh Gson rather than the shared instance; the whole map replaces any earlier
        // one.
        val data = Gson().toJson(filedData)
        getPrefEditor()?.putString("field_data", data)
        getPrefEditor()?.commit()
    }

    fun getFiledDetails(): HashMap<String, String> {

        val gson = Gson()
        // The default of "" makes the empty check below return a new empty map when nothing is
        // stored.
        val data = getSharedPref()?.getString("field_data", "")

        val listType = object : TypeToken<HashMap<String, Any>>() {}.type
        var dataMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(data)) {
            dataMap = gson.fromJson(data, listType)
        }

        return dataMap
    }


    fun setNewFieldDetails(filedData: HashMap<CaMIEnum.FieldNamingEnum, Pair<String, Boolean>>) {
        val data = Gson().toJson(filedData)
        getPrefEditor()?.putString("new_field_data", data)
        getPrefEditor()?.commit()
    }

    val newFiledDetails: HashMap<CaMIEnum.FieldNamingEnum, Pair<String, Boolean>> get() {

        val gson = Gson()
        // The default of "" again gives a fresh empty map when no data has been saved.
        val data = getSharedPref()?.getString("new_field_data", "")

        val listType = object : TypeToken<HashMap<CaMIEnum.FieldNamingEnum, Pair<String, Boolean>>>() {}.type
        val dataMap = HashMap<CaMIEnum.FieldNamingEnum, Pair<String, Boolean>>()
        return if (!TextUtils.isEmpty(data)) gson.fromJson(data, listType) else dataMap
    }


    var offlineSyncOn: Boolean?
        get() {
        return getSharedPref()?.getBoolean("isOfflineSyncOn", false)
    }

        set(isOfflineSyncOn) {
        // A null argument throws; reads default to false.
        getPrefEditor()?.putBoolean("isOfflineSyncOn", isOfflineSyncOn!!)
        getPrefEditor()?.commit()
    }

    var isDataUploaded: Boolean?
        get() {
        return getSharedPref()?.getBoolean("isDataUploaded", false)
    }

        set(dataUploaded) {
        // The periodic task only uploads while this flag reads false.
        getPrefEditor()?.putBoolean("isDataUploaded", dataUploaded!!)
        getPrefEditor()?.commit()
    }

    var attachmentOfflineSyncOn: Int?
        get() {
        return getSharedPref()?.getInt("isAttachmentOfflineSyncOn", 0)
    }

        set(isAttachmentOfflineSyncOn) {
        // Stored as an Int flag that reads 0 when unset.
        getPrefEditor()?.putInt("isAttachmentOfflineSyncOn", isAttachmentOfflineSyncOn!!)
        getPrefEditor()?.commit()
    }

    //the scheduler which handles syncing periodically in the background
    fun scheduleSyncingThread() {
        // The first run comes 20 seconds after scheduling, then one every 10 seconds. An upload
        // starts only when isDataUploaded is false, the device is online and offlineSyncOn is
        // true. If uploaded is false but the device is offline or sync is off, the task only logs.
        // If the flag is true, nothing happens.
        scheduler.scheduleAtFixedRate({
            val isSyncOn = offlineSyncOn
            val dataUploaded = isDataUploaded
            if (dataUploaded == false) {
                if (NetworkUtils.isOnline(context) && isSyncOn == true) {
                    // The safe call skips the upload when getInstance returns null.
                    AppOfflineManager().getInstance(context)?.apiCallInProgress(context)
                } else {
                    Log.e("Already sync", "Alrady sync")
                }
            }
        }, 20, 10, TimeUnit.SECONDS)
    }
}
