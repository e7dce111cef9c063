/*
 * Checks where the app goes after the splash screen under Robolectric. It covers four cases: a
 * fresh install, a saved session, a saved session whose log-in fails, and a saved session while
 * offline. Each test starts the splash screen, idles the main looper for two seconds, and then
 * checks the activity that was launched. The backend in CamiTestRunner is created once for the
 * JVM, so any data a test changes there must be put back.
 */
package app.com.cami

import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.TextView
import app.com.cami.dashboard.DashboardActivity
import app.com.cami.logIn.LogInActivity
import app.com.cami.splashScreen.SplashScreenActivity
import app.com.cami.testing.CamiTestRunner
import app.com.cami.utility.CamiApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(CamiTestRunner::class)
class StartTest {
    @Test
    fun freshInstallOpensLogInWithItsFields() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // Advances the main looper by 2 s of virtual time so the splash screen's posted work runs
        // before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LogInActivity::class.java.name, next.component!!.className)
        // Builds the log-in screen from the intent the splash screen sent, so it gets the same
        // extras.
        val login = Robolectric.buildActivity(LogInActivity::class.java, next).setup().get()
        assertTrue(login.findViewById<View>(R.id.etEmail).isShown)
        assertTrue(login.findViewById<View>(R.id.etPassword).isShown)
    }

    /**
     * Same start-up steps as above, shared by the tests that log in first.
     */
    private fun start(): SplashScreenActivity {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return splash
    }

    @Test
    fun savedSessionLogsInAgainByItself() {
        Host.logIn()
        val app = CamiApplication.camiApplication!!
        // The token is saved before start-up because the automatic log-in must replace it with a
        // new one that the backend has registered.
        val firstToken = app.authToken
        val dashboard = Host.follow(start(), DashboardActivity::class.java)
        assertNotEquals(firstToken, app.authToken)
        assertTrue(CamiTestRunner.backend.store.tokens.containsKey(app.authToken))
        assertTrue(dashboard.intent.getBooleanExtra("FromSplashScreen", false))
    }

    @Test
    fun failingAutoLogInOpensLogInWithItsDetails() {
        Host.logIn()
        val admin = storedUser(Host.ADMIN)!!
        // The stub backend answers a log-in by this user with code 109, plus the user data, while
        // this flag is set. The finally block clears it because the store is shared by later
        // tests.
        admin.addProperty("PasswordExpired", true)
        try {
            val login = Host.follow(start(), LogInActivity::class.java)
            assertTrue(login.intent.getBooleanExtra("autoLogIn", false))
            // The system parcels the extras when it starts the activity.
            Parcel.obtain().writeBundle(login.intent.extras)
            val dialog = shownDialogWith(R.id.btn_yes)!!
            assertTrue(dialog.findViewById<TextView>(R.id.tvLogoutText).text.contains("expired"))
        } finally {
            admin.remove("PasswordExpired")
        }
    }

    @Test
    fun offlineWithASavedSessionOpensTheDashboard() {
        Host.logIn()
        val token = CamiApplication.camiApplication!!.authToken
        Host.online(false)
        val dashboard = Host.follow(start(), DashboardActivity::class.java)
        // Offline, no new log-in happens, so the saved token stays the same.
        assertEquals(token, CamiApplication.camiApplication!!.authToken)
        assertTrue(dashboard.findViewById<View>(R.id.viewPager).isShown)
    }
}
