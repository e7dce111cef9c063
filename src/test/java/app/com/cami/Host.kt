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
            shadowOf(Looper.getMainLooper()).idle()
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
        Robolectric.buildActivity(type, intent ?: Intent(context, type)).setup().get()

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
}

/** Dashboard card [card] (notes, attachments, ...) opens the album; it is opened for North Tower (ProjectId 1). */
fun Host.openAlbum(card: Int): app.com.cami.attachments.PhotoAndPDFAlbumActivity {
    val dashboard = logIn()
    val projects = dashboard.supportFragmentManager.fragments.filterIsInstance<app.com.cami.dashboard.ProjectsFragment>().first()
    assertTrue(projects.requireView().findViewById<View>(card).performClick())
    var next: Intent? = null
    waitFor("the album to start") { next = shadowOf(dashboard).nextStartedActivity ?: next; next != null }
    return launch(app.com.cami.attachments.PhotoAndPDFAlbumActivity::class.java, next!!.putExtra("ProjectId", 1))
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

/** The server's records of [table], read back as JSON (they live outside the sandbox). */
fun Host.records(table: String): List<com.google.gson.JsonObject> =
    (app.com.cami.testing.CamiTestRunner.backend.store.t(table) as List<*>)
        .map { com.google.gson.JsonParser.parseString(it.toString()).asJsonObject }

/** A file the host hands over as a content Uri (FileProvider's path cache outlives a test's files folder: cleared first). */
fun Host.pickedFile(name: String, write: (java.io.File) -> Unit): android.net.Uri {
    androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        .let { (it.get(null) as MutableMap<*, *>).clear() }
    val file = java.io.File(context.filesDir, "temp/$name").apply { parentFile!!.mkdirs() }
    write(file)
    return androidx.core.content.FileProvider.getUriForFile(context, context.packageName, file)
}
