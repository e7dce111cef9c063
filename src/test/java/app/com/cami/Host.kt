package app.com.cami

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/**
 * The host's part in a run: the network state, and driving screens as a person would (typing,
 * tapping) while the app's own classes talk to the stubs/ servers.
 */
object Host {
    val context: Context get() = RuntimeEnvironment.getApplication()

    /** Wi-Fi (online) or no transport (offline), as NetworkUtils reads it. */
    fun online(on: Boolean) {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Runs the main looper until [done] holds, while the app's background calls finish. */
    fun waitFor(what: String = "condition", seconds: Long = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            // the app's clock moves on with real time, so its delayed work runs as on a device
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Lets pending work settle for [millis] of real time. */
    fun settle(millis: Long = 500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(context, type)).also { started += it }.setup().get()

    /** Screens a test started; they are closed after it, so they hear no answers meant for the next test. */
    val started = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** Waits for [from] to start an activity of [type] and launches it with that intent. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        var next: Intent? = null
        waitFor("${type.simpleName} to start") {
            next = shadowOf(from).nextStartedActivity ?: next
            next?.component?.className == type.name
        }
        return launch(type, next)
    }

    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<TextView>(id).text = text
    }

    fun tap(activity: Activity, id: Int) {
        assertTrue(activity.findViewById<View>(id).performClick())
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /** Logs in through LogInActivity as a person would and returns the dashboard it opens. */
    fun logIn(email: String = ADMIN, password: String = ADMIN_PASSWORD): app.com.cami.dashboard.DashboardActivity {
        online(true)
        val login = launch(app.com.cami.logIn.LogInActivity::class.java)
        type(login, R.id.etEmail, email)
        type(login, R.id.etPassword, password)
        tap(login, R.id.btn_Sign_In)
        return follow(login, app.com.cami.dashboard.DashboardActivity::class.java)
    }

    const val ADMIN = "admin@cami.test"
    const val ADMIN_PASSWORD = "Admin@123"

    /** Rows the backend holds (a table or its outbox), copied under the store's lock. */
    fun stored(rows: List<*>): List<com.google.gson.JsonObject> =
        synchronized(app.com.cami.testing.CamiTestRunner.backend.store) { rows.toString() }
            .let { com.google.gson.JsonParser.parseString(it).asJsonArray.map { row -> row.asJsonObject } }

    fun stored(table: String) = stored(app.com.cami.testing.CamiTestRunner.backend.store.t(table))

    /** Sets a field of the company plan on the backend (only tests may buy a plan). */
    fun plan(field: String, value: Any) {
        val store = app.com.cami.testing.CamiTestRunner.backend.store
        val plan = store.javaClass.getField("plan").get(store)
        val type = if (value is Boolean) java.lang.Boolean::class.java else Number::class.java
        plan.javaClass.getMethod("addProperty", String::class.java, type).invoke(plan, field, value)
    }
}

/** Lays out [list] as a screen would and returns its rows. */
fun Host.rows(list: androidx.recyclerview.widget.RecyclerView): List<View> {
    shadowOf(Looper.getMainLooper()).idle()
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 8000)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/** Picks the first project of the dashboard's project list, as a person taps it, once the dashboard has the plan. */
fun Host.selectProject(dashboard: app.com.cami.dashboard.DashboardActivity) {
    val projects = dashboard.findViewById<android.widget.AutoCompleteTextView>(R.id.spinnerProject)
    waitFor("the project list") { (projects.adapter?.count ?: 0) > 0 }
    projects.onItemClickListener.onItemClick(null, projects, 0, 0)
    settle()
    val app = app.com.cami.utility.CamiApplication.camiApplication!!
    waitFor("North Tower and the plan") { app.selectedProjectId == 1 && app.subscriptionPlanDetails != null }
}

/** Adds a row of [kind] to the backend from its JSON text and returns its new id under [idKey]. */
fun Host.storeRow(kind: String, idKey: String, json: String): Int {
    val store = app.com.cami.testing.CamiTestRunner.backend.store
    val parsed = store.javaClass.classLoader.loadClass("com.google.gson.JsonParser")
        .getMethod("parseString", String::class.java).invoke(null, json)
    val row = parsed.javaClass.getMethod("getAsJsonObject").invoke(parsed)
    store.javaClass.getMethod("add", String::class.java, String::class.java, row.javaClass).invoke(store, kind, idKey, row)
    return com.google.gson.JsonParser.parseString(row.toString()).asJsonObject.get(idKey).asInt
}

/**
 * Lays out [activity]'s window as a frame would, then runs what the layout posted (with the
 * system property robolectric.useRealSpinnerSelection, a spinner tells its listener here, as on a device).
 */
fun Host.layOut(activity: Activity) {
    val root = activity.window.decorView
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 1920)
    shadowOf(Looper.getMainLooper()).idle()
}

/** The showing dialog that holds a view with [id] (the app's own dialogs, not the loader). */
fun shownDialogWith(id: Int): android.app.Dialog? =
    org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

/** The backend's record of the user with [email]. */
fun storedUser(email: String): com.google.gson.JsonObject? =
    app.com.cami.testing.CamiTestRunner.backend.store.t("users").firstOrNull { it.get("Email").asString == email }

/**
 * Each test is a fresh app process: the app's one-per-process Retrofit (ApiClient) and the
 * library's one-per-process view-model factory, which both keep the first Application, start anew.
 */
class FreshProcess : org.robolectric.DefaultTestLifecycle() {
    override fun beforeTest(method: java.lang.reflect.Method?) {
        app.com.cami.api.ApiClient.retrofit = null
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        super.beforeTest(method)
    }

    override fun afterTest(method: java.lang.reflect.Method?) {
        Host.started.forEach { runCatching { it.pause().stop().destroy() } }
        Host.started.clear()
        super.afterTest(method)
    }
}

/** Dashboard card [card] (notes, attachments, ...) opens the album; it is opened for North Tower (ProjectId 1). */
fun Host.openAlbum(card: Int): app.com.cami.attachments.PhotoAndPDFAlbumActivity {
    val dashboard = logIn()
    val projects = dashboard.supportFragmentManager.fragments.filterIsInstance<app.com.cami.dashboard.ProjectsFragment>().first()
    selectProject(dashboard)
    assertTrue(projects.requireView().findViewById<View>(card).performClick())
    var next: Intent? = null
    waitFor("the album to start") { next = shadowOf(dashboard).nextStartedActivity ?: next; next != null }
    return launch(app.com.cami.attachments.PhotoAndPDFAlbumActivity::class.java, next)
}

/** Opens the Photos option (position 3) of [dashboard] (by default a new log-in with North Tower chosen) and returns the album it starts. */
fun Host.openPhotoAlbum(dashboard: app.com.cami.dashboard.DashboardActivity = logIn().also { selectProject(it) }): app.com.cami.attachments.PhotoAndPDFAlbumActivity {
    tapRow(dashboard.findViewById(R.id.rvOptions), 3, R.id.cvOption)
    var next: Intent? = null
    waitFor("the album to start") { next = shadowOf(dashboard).nextStartedActivity ?: next; next != null }
    return launch(app.com.cami.attachments.PhotoAndPDFAlbumActivity::class.java, next)
}

/** Taps the view [id] (0: the row) in row [position] of [list] once a frame has laid the row out. */
fun Host.tapRow(list: androidx.recyclerview.widget.RecyclerView, position: Int, id: Int = 0) {
    waitFor("row $position") {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        list.findViewHolderForAdapterPosition(position) != null
    }
    val row = list.findViewHolderForAdapterPosition(position)!!.itemView
    assertTrue((if (id == 0) row else row.findViewById<View>(id)).performClick())
}

/** FileProvider's path cache outlives an earlier test's files folder in this JVM: cleared before the app or host asks it for a Uri. */
fun Host.freshFileProvider() = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
    .let { (it.get(null) as MutableMap<*, *>).clear() }

/** A file the host hands over as a content Uri. */
fun Host.pickedFile(name: String, write: (java.io.File) -> Unit): android.net.Uri {
    freshFileProvider()
    val file = java.io.File(context.filesDir, "temp/$name").apply { parentFile!!.mkdirs() }
    write(file)
    return androidx.core.content.FileProvider.getUriForFile(context, context.packageName, file)
}

/** Every text that [this] view and the views inside it show. */
fun View.allText(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allText() }
    else -> emptyList()
}

/**
 * The device's location fix, put where the platform LocationManager reports it; a test class that
 * names playservices.FusedLocation in @Config(shadows) gets it from Play services' fused provider.
 */
fun Host.location(latitude: Double, longitude: Double) {
    shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
    val fix = android.location.Location(android.location.LocationManager.GPS_PROVIDER)
    fix.latitude = latitude; fix.longitude = longitude; fix.time = System.currentTimeMillis()
    shadowOf(context.getSystemService(android.location.LocationManager::class.java)).simulateLocation(fix)
}

/** The host's scanner hands [text] to the result handler [scan] registered on its scanner view. */
fun Host.scanned(scan: app.com.cami.scanOrDownloadQR.ScanQRFragment, text: String) {
    val view = scan.findViewById<me.dm7.barcodescanner.zxing.ZXingScannerView>(R.id.zxscan)
    val field = generateSequence<Class<*>>(view.javaClass) { it.superclass }
        .firstNotNullOf { c -> c.declaredFields.firstOrNull { it.type == me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler::class.java } }
    field.isAccessible = true
    (field.get(view) as me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler)
        .handleResult(com.google.zxing.Result(text, null, null, com.google.zxing.BarcodeFormat.QR_CODE))
    settle()
}

/**
 * The app's album in picker mode (mail, RFI), started with [request]: the project's own files, file [name]
 * taken with "select"; returns the album once it has handed the file on (its result).
 */
fun Host.pickFromAlbum(request: Intent, name: String): app.com.cami.attachments.PhotoAndPDFAlbumActivity {
    val run = Robolectric.buildActivity(app.com.cami.attachments.PhotoAndPDFAlbumActivity::class.java, request).also { started += it }.setup()
    val album = run.get()
    tapRow(album.binding.rvAlbum, 0, R.id.clDetails)
    val filesRequest = shadowOf(album).nextStartedActivityForResult
    val files = launch(app.com.cami.attachments.PhotosAndPdfActivity::class.java, filesRequest.intent)
    waitFor("the files") { (files.binding.rvPhotos.adapter?.itemCount ?: 0) > 0 }
    val row = (files.binding.rvPhotos.adapter as app.com.cami.attachments.adapter.AttachmentAdapter).dataList.indexOfFirst { it.documentName == name }
    tapRow(files.binding.rvPhotos, row, R.id.clPhotoItem)
    org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNo).performClick()
    waitFor("the file picked", 30) { files.isFinishing }
    run.pause() // back on the album, which hands the file on as it resumes
    shadowOf(album).receiveResult(filesRequest.intent, shadowOf(files).resultCode, shadowOf(files).resultIntent)
    run.resume()
    return album
}

/** An intent as another activity receives it: its extras copied across the process boundary. */
fun parcelled(intent: Intent): Intent {
    val parcel = android.os.Parcel.obtain()
    intent.writeToParcel(parcel, 0)
    parcel.setDataPosition(0)
    return Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
}
