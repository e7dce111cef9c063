package app.com.cami

import android.os.Looper
import android.view.View
import app.com.cami.logIn.LogInActivity
import app.com.cami.splashScreen.SplashScreenActivity
import app.com.cami.testing.CamiTestRunner
import org.junit.Assert.assertEquals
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LogInActivity::class.java.name, next.component!!.className)
        val login = Robolectric.buildActivity(LogInActivity::class.java, next).setup().get()
        assertTrue(login.findViewById<View>(R.id.etEmail).isShown)
        assertTrue(login.findViewById<View>(R.id.etPassword).isShown)
    }
}
