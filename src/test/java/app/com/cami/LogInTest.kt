/*
 * Drives the login screen against the test runner's backend and checks three outcomes. A seeded
 * admin signs in, keeps a token and password, and sees the dashboard's project picker fill with
 * two projects, North Tower shown. Field checks and the server's refusal each surface as a toast
 * with no token kept. An expired password opens a dialog whose yes button leads to the
 * forgot-password screen. attempt types both fields, taps sign in and returns the latest toast, so
 * each check reads the message its tap produced.
 */
package app.com.cami

import android.view.View
import android.widget.AutoCompleteTextView
import app.com.cami.forgotPassword.ForgotPasswordActivity
import app.com.cami.logIn.LogInActivity
import app.com.cami.testing.CamiTestRunner
import app.com.cami.utility.CamiApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(CamiTestRunner::class)
class LogInTest {
    @Test
    fun seededUserLogsInAndSeesTheServedProjects() {
        val dashboard = Host.logIn()
        val app = CamiApplication.camiApplication!!
        assertNotNull(app.authToken)
        assertEquals(Host.ADMIN_PASSWORD, app.password)
        val projects = dashboard.findViewById<AutoCompleteTextView>(R.id.spinnerProject)
        // The project list fills only after a server round trip, so the adapter is polled; a null
        // adapter counts as empty.
        Host.waitFor("the project list") { (projects.adapter?.count ?: 0) > 0 }
        assertEquals(2, projects.adapter.count)
        assertEquals("North Tower", projects.text.toString())
    }

    private fun attempt(login: LogInActivity, email: String, password: String): String? {
        Host.type(login, R.id.etEmail, email)
        Host.type(login, R.id.etPassword, password)
        Host.tap(login, R.id.btn_Sign_In)
        return Host.lastToast()
    }

    @Test
    fun logInChecksItsFieldsAndShowsTheServersRefusal() {
        Host.online(true)
        val login = Host.launch(LogInActivity::class.java)
        // A single space is expected to count as an empty email, giving the empty-field error
        // rather than the format error that admin@cami gets next.
        assertEquals(login.getString(R.string.str_err_email), attempt(login, " ", "x"))
        assertEquals(login.getString(R.string.str_err_valid_email), attempt(login, "admin@cami", "x"))
        assertEquals(login.getString(R.string.str_err_password), attempt(login, Host.ADMIN, ""))
        attempt(login, Host.ADMIN, "Wrong@123")
        // The refusal comes back from the server, so the toast is polled here instead of taken
        // from attempt's return value.
        Host.waitFor("the server's refusal") { Host.lastToast() == "Invalid email or password" }
        assertNull(CamiApplication.camiApplication!!.authToken)
    }

    @Test
    fun expiredPasswordLeadsToForgotPassword() {
        Host.online(true)
        val login = Host.launch(LogInActivity::class.java)
        attempt(login, "expired@cami.test", "Old@123")
        Host.waitFor("the password-expired dialog") { shownDialogWith(R.id.btn_yes) != null }
        // performClick returns true only when a click listener handled it, so this fails if the
        // yes button has no handler.
        assertTrue(shownDialogWith(R.id.btn_yes)!!.findViewById<View>(R.id.btn_yes).performClick())
        Host.follow(login, ForgotPasswordActivity::class.java)
        assertNull(CamiApplication.camiApplication!!.authToken)
    }
}
