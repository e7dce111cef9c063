/*
 * Checks the send-mail screen, the daily report and the project reports screen against the test
 * runner's backend, reading its stored outbox and reports to see what the app sent. Each test
 * starts from dashboard(), which logs in, picks North Tower and waits until its send-email button
 * shows. tick finds a recipient row by its email and clicks that row's checkbox. sendDailyReport
 * is shared by two tests, and the reports test needs the report it sends so there are approvals to
 * list and a reminder to send.
 */
package app.com.cami

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.projectReports.ProjectReportsActivity
import app.com.cami.projectReports.ProjectReportsEditorActivity
import app.com.cami.reports.CreateReportActivity
import app.com.cami.sendEmail.SendMailActivity
import app.com.cami.testing.CamiTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(CamiTestRunner::class)
class MailAndReportsTest {

    /**
     * A getter, so each use calls Host.stored again and sees mail stored after the test began.
     */
    private val outbox get() = Host.stored(CamiTestRunner.backend.store.outbox)

    /** Logs in and opens North Tower on the dashboard. */
    private fun dashboard(): Activity {
        val d = Host.logIn()
        Host.selectProject(d)
        Host.waitFor("North Tower's options") { d.findViewById<View>(R.id.btnSendEmail).isShown }
        return d
    }

    /** Ticks the recipient whose row shows [email] in [rv]. */
    private fun tick(rv: RecyclerView, email: String) {
        Host.waitFor("the recipients") { (rv.adapter?.itemCount ?: 0) > 0 }
        // A RecyclerView has child rows only after measure and layout, and getChildAt below reads
        // those children; the 1000 by 3000 size leaves room for the rows.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 3000)
        // A row matches if its checkbox label or any of its texts contains the email; first throws
        // if no laid-out row matches, which fails the test.
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }.first { r ->
            r.findViewById<CheckBox>(R.id.checkboxEmail).let { it.text.contains(email) } ||
                r.allText().any { it.contains(email) } }
        row.findViewById<CheckBox>(R.id.checkboxEmail).performClick()
    }


    @Test
    fun sendMailChecksItsFieldsAndSendsThePickedFile() {
        val d = dashboard()
        Host.tap(d, R.id.btnSendEmail)
        val m = Host.follow(d, SendMailActivity::class.java)
        // Each send adds one more field, so the subject, message and recipient checks are expected
        // to fire in that order.
        Host.tap(m, R.id.btnSend)
        assertEquals(m.getString(R.string._err_subject), Host.lastToast())
        Host.type(m, R.id.etSubject, "Site visit")
        Host.tap(m, R.id.btnSend)
        assertEquals(m.getString(R.string._err_message), Host.lastToast())
        Host.type(m, R.id.etMessage, "Notes attached.")
        Host.tap(m, R.id.btnSend)
        assertEquals(m.getString(R.string.select_email_address), Host.lastToast())
        tick(m.findViewById(R.id.rvUserList), "user@cami.test")
        // the host's document picker answers with a PDF
        Host.tap(m, R.id.btnEmailAttachment)
        // The No button chooses a document rather than a photo, the same choice the maintenance
        // attachment test makes.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnNo).performClick()
        val pick = shadowOf(m).nextStartedActivityForResult
        // The file holds 2048 bytes of value 1 under filesDir and is shared through the
        // app.com.cami FileProvider authority, so the returned content URI resolves to real bytes.
        val file = File(m.filesDir, "CaMI/punch-list.pdf").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048) { 1 }) }
        val uri = FileProvider.getUriForFile(m, "app.com.cami", file)
        // The result goes to the request the attachment tap started, as a document picker's answer
        // would.
        shadowOf(m).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        Host.waitFor("the attachment row") { m.findViewById<View>(R.id.rvEmailAttachment).isShown }
        Host.tap(m, R.id.btnSend)
        Host.waitFor("the mail") { outbox.any { it["Subject"].asString == "Site visit" } }
        // last takes the newest match in case the outbox holds more than one mail with this
        // subject.
        val mail = outbox.last { it["Subject"].asString == "Site visit" }
        assertEquals("user@cami.test", mail["To"].asString)
        assertEquals("punch-list.pdf", mail["Attachments"].asJsonArray[0].asJsonObject["Name"].asString)
        // North Tower is expected to be project 1.
        assertEquals(1, mail["ProjectId"].asInt)
    }

    /** Sends North Tower's daily report to Carl from the dashboard's report card. */
    private fun sendDailyReport(d: Activity): Activity {
        Host.tap(d, R.id.cvReport)
        val r = Host.follow(d, CreateReportActivity::class.java)
        Host.tap(r, R.id.btnSend)
        assertEquals(r.getString(R.string.select_email_address), Host.lastToast())
        // On the report screen the recipient list has the id userListAdapter; the expired user is
        // ticked as the recipient.
        tick(r.findViewById(R.id.userListAdapter), "expired@cami.test")
        Host.tap(r, R.id.btnSend)
        Host.waitFor("the report") { Host.lastToast() == "Daily report sent" }
        return r
    }

    @Test
    fun dailyReportGoesToThePickedRecipients() {
        // Comparing counts before and after lets the check hold whatever reports earlier tests
        // left in the store.
        val before = Host.stored("reports").size
        sendDailyReport(dashboard())
        assertEquals(before + 1, Host.stored("reports").size)
        assertTrue(outbox.last()["To"].asString.contains("expired@cami.test"))
    }

    @Test
    fun projectReportsListApprovalsRemindAndOpenTheEditor() {
        val d = dashboard()
        sendDailyReport(d)
        // The report list here includes the one sendDailyReport just sent, so it has at least one
        // row.
        Host.tap(d, R.id.cvAdminInspectionReport)
        val p = Host.follow(d, ProjectReportsActivity::class.java)
        val rv = p.findViewById<RecyclerView>(R.id.rvAlbum)
        Host.waitFor("the reports") { (rv.adapter?.itemCount ?: 0) > 0 }
        rv.measure(0, 0); rv.layout(0, 0, 1000, 3000)
        // the report's approvals, and a reminder to the sub admin who has not approved yet
        rv.getChildAt(0).findViewById<View>(R.id.tvReportStatus).performClick()
        Host.waitFor("the approvals") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rvSubAdminList) != null }
        val approvals = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvSubAdminList)
        approvals.measure(0, 0); approvals.layout(0, 0, 1000, 2000)
        // The first approval row is expected to be the sub admin who has not yet approved, so its
        // email icon sends the reminder.
        approvals.getChildAt(0).findViewById<View>(R.id.tvSendEmail).performClick()
        Host.waitFor("the reminder") { Host.lastToast() == "Reminder sent" }
        assertEquals("expired@cami.test", outbox.last()["To"].asString)
        // editor page for a new report
        Host.tap(p, R.id.btnCreateNewDoc)
        // The editor is launched from the intent the reports screen started for result, so it
        // receives that screen's extras.
        val e = Host.launch(ProjectReportsEditorActivity::class.java, shadowOf(p).nextStartedActivityForResult.intent)
        val url = shadowOf(e.binding.webView).lastLoadedUrl
        // url is also the assertion message, so a failure shows the loaded address; user 1 and
        // project 1 are expected in the template path.
        assertTrue(url, url.contains("webview_select_template?user_id=1&project_id=1"))
    }
}
