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
}
