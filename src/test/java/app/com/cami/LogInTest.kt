package app.com.cami

import android.widget.AutoCompleteTextView
import app.com.cami.testing.CamiTestRunner
import app.com.cami.utility.CamiApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
        Host.waitFor("the project list") { (projects.adapter?.count ?: 0) > 0 }
        assertEquals(2, projects.adapter.count)
        assertEquals("North Tower", projects.text.toString())
    }
}
