package app.com.cami

import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.com.cami.forgotPassword.ForgotPasswordActivity
import app.com.cami.logIn.LogInActivity
import app.com.cami.signUp.SignUpActivity
import app.com.cami.testing.CamiTestRunner
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(CamiTestRunner::class)
class AccountTest {
    private fun openSignUp(email: String): SignUpActivity {
        Host.online(true)
        Settings.Secure.putString(Host.context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val login = Host.launch(LogInActivity::class.java)
        Host.tap(login, R.id.tvSignUp)
        val dialog = shownDialogWith(R.id.btnVerify)!!
        dialog.findViewById<TextView>(R.id.et_email).text = email
        assertTrue(dialog.findViewById<View>(R.id.btnVerify).performClick())
        return Host.follow(login, SignUpActivity::class.java)
    }

    private fun fill(signUp: SignUpActivity, name: String, password: String, confirm: String, phone: String, empId: String): String? {
        Host.type(signUp, R.id.et_name, name)
        Host.type(signUp, R.id.et_sign_up_password, password)
        Host.type(signUp, R.id.et_sign_up_confirm_password, confirm)
        Host.type(signUp, R.id.et_phone_number, phone)
        Host.type(signUp, R.id.et_emp_id, empId)
        Host.tap(signUp, R.id.btn_Sign_Up)
        return Host.lastToast()
    }

    @Test
    fun invitedPersonSignsUpAndLogsIn() {
        val signUp = openSignUp("new.hire@cami.test")
        assertEquals("new.hire@cami.test", signUp.findViewById<TextView>(R.id.et_sign_up_email).text.toString())
        assertEquals("Maintenance", signUp.findViewById<TextView>(R.id.tvDepartment).text.toString())
        assertEquals("User", signUp.findViewById<TextView>(R.id.tvUserRole).text.toString())
        fill(signUp, "Nina Hire", "Hire@123", "Hire@123", "5550123456", "E100")
        Host.follow(signUp, LogInActivity::class.java)
        assertEquals("Registered successfully. Please log in.", Host.lastToast())
        assertEquals("E100", storedUser("new.hire@cami.test")!!.get("EmployeeId").asString)
        assertEquals(2, storedUser("new.hire@cami.test")!!.get("DepartmentId").asInt) // the invitation's department and role
        assertEquals(3, storedUser("new.hire@cami.test")!!.get("UserRoleId").asInt)
        Host.logIn("new.hire@cami.test", "Hire@123")
    }

    @Test
    fun signUpChecksTheInvitationAndItsFields() {
        Host.online(true)
        val login = Host.launch(LogInActivity::class.java)
        Host.tap(login, R.id.tvSignUp)
        val dialog = shownDialogWith(R.id.btnVerify)!!
        dialog.findViewById<TextView>(R.id.et_email).text = "nobody@cami.test"
        dialog.findViewById<View>(R.id.btnVerify).performClick()
        Host.waitFor("the refused invitation") { Host.lastToast() == "No invitation found for this email" }

        val invitation = JsonObject().apply {
            addProperty("Email", "rules.hire@cami.test"); addProperty("company_id", 1)
            addProperty("DepartmentId", 1); addProperty("UserRoleId", 3)
        }
        CamiTestRunner.backend.store.t("invitations").add(invitation)
        try {
            val signUp = openSignUp("rules.hire@cami.test")
            val s = { id: Int -> signUp.getString(id) }
            assertEquals(s(R.string.str_err_name), fill(signUp, " ", "Pass@123", "Pass@123", "5550123456", "E1"))
            assertEquals(s(R.string.str_err_blank_space), fill(signUp, "Al", " Pass@123", " Pass@123", "5550123456", "E1"))
            assertEquals(s(R.string.str_err_password_length), fill(signUp, "Al", "P@1", "P@1", "5550123456", "E1"))
            assertEquals(s(R.string.str_err_confirm_pass_signUp), fill(signUp, "Al", "Pass@123", "Pass@124", "5550123456", "E1"))
            assertEquals(s(R.string.str_err_valid_phone_num_10), fill(signUp, "Al", "Pass@123", "Pass@123", "55501", "E1"))
            assertEquals(s(R.string.str_err_zero_valid_phone_num), fill(signUp, "Al", "Pass@123", "Pass@123", "0550123456", "E1"))
            assertEquals(s(R.string.str_err_emp_id), fill(signUp, "Al", "Pass@123", "Pass@123", "5550123456", " "))
        } finally {
            CamiTestRunner.backend.store.t("invitations").remove(invitation)
        }
    }

    @Test
    fun forgotPasswordMailsAResetCode() {
        Host.online(true)
        val login = Host.launch(LogInActivity::class.java)
        Host.tap(login, R.id.txt_forgot_password)
        val forgot = Host.follow(login, ForgotPasswordActivity::class.java)
        Host.type(forgot, R.id.etEmail, "")
        Host.tap(forgot, R.id.btn_reset)
        assertEquals(forgot.getString(R.string.str_err_email), Host.lastToast())
        Host.type(forgot, R.id.etEmail, "user@cami")
        Host.tap(forgot, R.id.btn_reset)
        assertEquals(forgot.getString(R.string.str_err_valid_email), Host.lastToast())
        Host.type(forgot, R.id.etEmail, "ghost@cami.test")
        Host.tap(forgot, R.id.btn_reset)
        Host.waitFor("the server's refusal") { Host.lastToast() == "No account found for this email" }

        val outbox = CamiTestRunner.backend.store.outbox
        val sent = outbox.size
        Host.type(forgot, R.id.etEmail, "user@cami.test")
        Host.tap(forgot, R.id.btn_reset)
        Host.waitFor("the screen to close") { forgot.isFinishing }
        assertEquals("A reset link has been sent to your email", Host.lastToast())
        assertEquals("user@cami.test", outbox[sent].get("To").asString)
    }
}
