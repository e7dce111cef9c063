/*
 * Drives the profile tab and the screens it opens as a user would, then checks both the UI and the
 * fake backend's stored rows. Those screens are edit profile, change password, log out, delete
 * account, support, FAQ and privacy policy. Every test starts through profile(), which logs in and
 * waits for the fragment to show the logged-in email, then works on the returned fragment view.
 * The backend store is reached through CamiTestRunner across tests. Tests that change a user's row
 * therefore put the old values back in a finally block, and the delete test works on a copy of a
 * user instead.
 */
package app.com.cami

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AutoCompleteTextView
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.changePassword.ChangePasswordActivity
import app.com.cami.dashboard.DashboardActivity
import app.com.cami.faq.FaqActivity
import app.com.cami.logIn.LogInActivity
import app.com.cami.privacyPolicy.PrivacyPolicyActivity
import app.com.cami.profile.EditProfileActivity
import app.com.cami.profile.ProfileFragment
import app.com.cami.support.SupportActivity
import app.com.cami.testing.CamiTestRunner
import app.com.cami.utility.CamiApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * CamiTestRunner provides the fakes read below as CamiTestRunner.backend and CamiTestRunner.s3.
 */
@RunWith(CamiTestRunner::class)
class ProfileTest {
    /**
     * A getter, not a stored value: each use reads CamiTestRunner.backend.store again, so the
     * tests see the runner's current store.
     */
    private val store get() = CamiTestRunner.backend.store

    /** Logs in, opens the profile tab and waits until it shows the served profile. */
    private fun profile(email: String = Host.ADMIN, password: String = Host.ADMIN_PASSWORD): Pair<DashboardActivity, View> {
        // Defaults to the admin account; the profile tab is reached by tapping iv_user on the
        // dashboard the login returns.
        val dashboard = Host.logIn(email, password)
        Host.tap(dashboard, R.id.iv_user)
        // Assigned inside the wait lambda, so the view read on the passing check is the one
        // returned.
        var view: View? = null
        Host.waitFor("the profile") {
            view = dashboard.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()?.view
            // A missing fragment or view turns the text into the string "null", so the wait goes
            // on until the email field equals the email used to log in.
            view?.findViewById<TextView>(R.id.tv_email)?.text.toString() == email
        }
        // The !! holds because the wait only ends after the email was read through a non-null
        // view.
        return dashboard to view!!
    }

    /**
     * Used after a logout or delete tap: waits for a dialog holding btn_yes and presses it.
     * performClick returns true only when a click listener is set, so the assertion also checks
     * that the button is wired.
     */
    private fun confirm() {
        Host.waitFor("the confirmation dialog") { shownDialogWith(R.id.btn_yes) != null }
        assertTrue(shownDialogWith(R.id.btn_yes)!!.findViewById<View>(R.id.btn_yes).performClick())
    }

    @Test
    fun profileShowsTheUserAndSavesAnEdit() {
        // Bob's stored row is fetched first so the saved name can be checked on it and the row
        // restored afterwards.
        val bob = storedUser("user@cami.test")!!
        val (dashboard, view) = profile("user@cami.test", "User@123")
        assertEquals("Bob User", view.findViewById<TextView>(R.id.tv_user_name).text.toString())
        assertEquals("Maintenance", view.findViewById<TextView>(R.id.tv_department).text.toString())
        assertTrue(view.findViewById<View>(R.id.ivEdit).performClick())
        val edit = Host.follow(dashboard, EditProfileActivity::class.java)
        val departments = edit.findViewById<AutoCompleteTextView>(R.id.sp_department)
        // Waits for the department adapter to hold two entries before any field is edited.
        Host.waitFor("the departments") { departments.adapter?.count == 2 }
        // A seven-digit number starting with 0 is refused with the ten-digit phone error, checked
        // right after the tap without a wait.
        Host.type(edit, R.id.et_edit_phone_number, "0550100")
        Host.tap(edit, R.id.btn_edit_save)
        assertEquals(edit.getString(R.string.str_err_valid_phone_num_10), Host.lastToast())
        Host.type(edit, R.id.et_edit_name, "Bob Builder")
        // Ten digits pass the phone check, so this save goes on to the backend.
        Host.type(edit, R.id.et_edit_phone_number, "5550109999")
        try {
            Host.tap(edit, R.id.btn_edit_save)
            // Compared as a literal, unlike the client-side error above, which is read from string
            // resources.
            Host.waitFor("the saved profile") { Host.lastToast() == "Profile updated successfully" }
            assertEquals("Bob Builder", bob.get("UserName").asString)
            // The app's cached user details must take the new phone number too, not only the
            // backend row.
            assertEquals("5550109999", CamiApplication.camiApplication!!.userDetails!!.data.phoneNumber)
        } finally {
            bob.addProperty("UserName", "Bob User")
            bob.addProperty("PhoneNumber", "5550101")
        }
    }

    @Test
    fun newProfilePhotoIsUploadedAndSaved() {
        val (dashboard, view) = profile()
        view.findViewById<View>(R.id.ivEdit).performClick()
        val edit = Host.follow(dashboard, EditProfileActivity::class.java)
        // Granted before the tap so the gallery path is not stopped by a permission request.
        shadowOf(edit.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        Host.tap(edit, R.id.cvProfile)
        // Chooses the gallery in the source dialog; the assertion confirms that ivGallery has a
        // listener.
        assertTrue(shownDialogWith(R.id.ivGallery)!!.findViewById<View>(R.id.ivGallery).performClick())
        // An 8×8 PNG written to the activity's cache directory is the file handed back as the
        // picked photo.
        val photo = File.createTempFile("face", ".png", edit.cacheDir)
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, photo.outputStream())
        // The gallery tap must have started a GET_CONTENT request; its intent is answered with
        // RESULT_OK and a file URI for the PNG, as a picker app would.
        val pick = shadowOf(edit).peekNextStartedActivityForResult()
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val admin = storedUser(Host.ADMIN)!!
        Host.type(edit, R.id.et_edit_phone_number, "5550100123")
        try {
            Host.tap(edit, R.id.btn_edit_save)
            // This wait gets a limit of 60 instead of the default; it ends once the stored Image
            // holds a key under employee_profile/.
            Host.waitFor("the saved profile", 60) { admin.get("Image").asString.startsWith("employee_profile/") }
            // The key must name an existing blob in the cami-assets bucket of the S3 fake.
            assertTrue(CamiTestRunner.s3.blobExists("cami-assets", admin.get("Image").asString))
            // a second save without a new pick keeps the uploaded picture
            val image = admin.get("Image").asString
            Host.type(edit, R.id.et_edit_phone_number, "5550100124")
            Host.tap(edit, R.id.btn_edit_save)
            // Waiting on the phone number shows when the second save landed, since the image key
            // is expected to stay the same.
            Host.waitFor("the second save") { admin.get("PhoneNumber").asString == "5550100124" }
            assertEquals(image, admin.get("Image").asString)
        } finally {
            // Resets the admin row's image and phone for the tests that follow.
            admin.addProperty("Image", "")
            admin.addProperty("PhoneNumber", "5550100")
        }
    }

    @Test
    fun changePasswordChecksItsFieldsAndChangesIt() {
        val (dashboard, view) = profile("user@cami.test", "User@123")
        view.findViewById<View>(R.id.cl_change_pass).performClick()
        val change = Host.follow(dashboard, ChangePasswordActivity::class.java)
        // Fills all three password fields, taps update and returns the newest toast, so each
        // client-side rule is checked by one call.
        fun attempt(current: String, new: String, confirm: String): String? {
            Host.type(change, R.id.etCurrentPassword, current)
            Host.type(change, R.id.etNewPassword, new)
            Host.type(change, R.id.etConfirmNewPassword, confirm)
            Host.tap(change, R.id.btn_update)
            return Host.lastToast()
        }
        val s = { id: Int -> change.getString(id) }
        // Each attempt breaks one rule only: empty current, empty new, too short, equal to
        // current, or mismatched confirmation. Each must get that rule's toast at once, without a
        // wait.
        assertEquals(s(R.string.str_curr_pass_text), attempt("", "Next@123", "Next@123"))
        assertEquals(s(R.string.str_new_pass_text), attempt("User@123", "", ""))
        assertEquals(s(R.string.str_err_password_length), attempt("User@123", "N@1", "N@1"))
        assertEquals(s(R.string.str_err_pass_current_pass_same), attempt("User@123", "User@123", "User@123"))
        assertEquals(s(R.string.str_err_pass_not_same), attempt("User@123", "Next@123", "Next@124"))
        // A wrong current password passes the client checks; the refusal arrives later, so it is
        // waited for instead of taken from the return value.
        attempt("Wrong@123", "Next@123", "Next@123")
        Host.waitFor("the server's refusal") { Host.lastToast() == "Old password is incorrect" }
        try {
            attempt("User@123", "Next@123", "Next@123")
            // Success shows a dialog, and pressing its OK must finish the activity.
            Host.waitFor("the done dialog") { shownDialogWith(R.id.tvOk) != null }
            shownDialogWith(R.id.tvOk)!!.findViewById<View>(R.id.tvOk).performClick()
            assertTrue(change.isFinishing)
            // The fake store keeps the password as plain text, so the new one is compared
            // directly.
            assertEquals("Next@123", storedUser("user@cami.test")!!.get("Password").asString)
        } finally {
            // Puts Bob's password back so later logins with User@123 keep working.
            storedUser("user@cami.test")!!.addProperty("Password", "User@123")
        }
    }

    @Test
    fun logOutClearsTheSession() {
        val (dashboard, view) = profile()
        // Read before logging out so the backend's token table can be checked for it afterwards.
        val token = CamiApplication.camiApplication!!.authToken
        view.findViewById<View>(R.id.cl_logout).performClick()
        confirm()
        Host.follow(dashboard, LogInActivity::class.java)
        assertNull(CamiApplication.camiApplication!!.authToken)
        assertNull(CamiApplication.camiApplication!!.userDetails)
        // Logging out must also end the session on the backend, not only clear the app's copies.
        assertFalse(store.tokens.containsKey(token))
    }

    @Test
    fun deletedAccountIsGoneFromTheServer() {
        val leaving = storedUser("user@cami.test")!!.deepCopy()
        leaving.addProperty("Email", "leaving@cami.test")
        store.add("users", "UserId", leaving)
        val (dashboard, view) = profile("leaving@cami.test", "User@123")
        view.findViewById<View>(R.id.cl_delete_account).performClick()
        confirm()
        Host.follow(dashboard, LogInActivity::class.java)
        // The row for that email must be gone from the store and the app logged out.
        assertNull(storedUser("leaving@cami.test"))
        assertNull(CamiApplication.camiApplication!!.authToken)
    }

    @Test
    fun supportFaqAndPrivacyPolicy() {
        val (dashboard, view) = profile()
        view.findViewById<View>(R.id.cl_support).performClick()
        val support = Host.follow(dashboard, SupportActivity::class.java)
        // An empty description is refused at once with str_err_support.
        Host.tap(support, R.id.btn_submit)
        assertEquals(support.getString(R.string.str_err_support), Host.lastToast())
        Host.type(support, R.id.etDescription, "The scanner does not start")
        Host.tap(support, R.id.btn_submit)
        // The wait ends when the activity finishes. The request's text must then be the newest
        // message in the backend's outbox.
        Host.waitFor("the sent request") { support.isFinishing }
        assertEquals(support.getString(R.string.support_success_msg), Host.lastToast())
        assertEquals("The scanner does not start", store.outbox.last().get("Message").asString)

        view.findViewById<View>(R.id.cl_faq).performClick()
        val faq = Host.follow(dashboard, FaqActivity::class.java)
        // The list fills asynchronously, hence the wait; it must reach exactly two questions.
        Host.waitFor("the questions") { faq.findViewById<RecyclerView>(R.id.rv_faq).adapter?.itemCount == 2 }

        view.findViewById<View>(R.id.cl_privacy_policy).performClick()
        val policy = Host.follow(dashboard, PrivacyPolicyActivity::class.java)
        // Robolectric's WebView shadow records the last loaded URL; only its path ending is
        // checked, not the host.
        assertTrue(shadowOf(policy.findViewById<WebView>(R.id.web_view)).lastLoadedUrl.endsWith("/privacy-policy"))
    }
}
