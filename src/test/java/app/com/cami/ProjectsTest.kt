/*
 * Exercises the dashboard's project features: choosing a project from the dropdown, syncing into
 * Room and reading it back offline, and creating and editing projects. It also covers the plan
 * limits on items and maintenance and the role-based hiding of options. Tests open the dashboard
 * with Host.logIn, and all of them go through pick(), which selects a project the way a tap on the
 * dropdown would and waits for the edit button. Assertions read the fake backend's rows through
 * Host.stored and project(). Plan values a test changes are reset in finally blocks, and a created
 * project is removed at the end.
 */
package app.com.cami

import android.app.Activity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.attachments.PhotoAndPDFAlbumActivity
import app.com.cami.dashboard.DashboardActivity
import app.com.cami.dashboard.EditProjectDetailActivity
import app.com.cami.equipment.AddEquipmentActivity
import app.com.cami.testing.CamiTestRunner
import app.com.cami.utility.CamiApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(CamiTestRunner::class)
class ProjectsTest {

    /**
     * Returns the stored project row with that name; first throws when no project has it, which
     * fails the test.
     */
    private fun project(name: String) = Host.stored("projects").first { it["ProjectName"].asString == name }

    /** Waits for the dashboard's list and picks [name] from it as a person would. */
    private fun pick(d: Activity, name: String): AutoCompleteTextView {
        val s = d.findViewById<AutoCompleteTextView>(R.id.spinnerProject)
        Host.waitFor("the project list") { (s.adapter?.count ?: 0) > 0 }
        // Settles pending work so the text and selected id compared below are not read mid-update.
        Host.settle()
        // Skips the click when the name is already shown and a project id is set; a shown name
        // with id 0 still counts as not selected.
        if (s.text.toString() != name || CamiApplication.camiApplication!!.selectedProjectId == 0) {
            // Finds the position by each item's toString. On failure, the error lists every
            // offered name so the actual contents are visible.
            val pos = (0 until s.adapter.count).firstOrNull { s.adapter.getItem(it).toString() == name }
                ?: throw AssertionError("no $name in " + (0 until s.adapter.count).map { s.adapter.getItem(it) })
            // setText with filter false keeps the dropdown from filtering its list. The item
            // listener is then called directly with null parent and view, so it must work from the
            // position alone.
            s.setText(s.adapter.getItem(pos).toString(), false); s.onItemClickListener.onItemClick(null, null, pos, pos.toLong())
            // The choice is done once the text matches and the edit-project button is shown.
            Host.waitFor("$name to be selected") { s.text.toString() == name && d.findViewById<View>(R.id.btnEditProject).isShown }
        }
        return s
    }

    @Test
    fun selectingAProjectStoresItOnTheServerAndForOtherScreens() {
        val d = Host.logIn()
        val s = pick(d, "Riverside Clinic")
        // Riverside Clinic is project 2. Choosing it must set user 1's stored SelectedProjectId
        // and the app's own value alike.
        assertEquals(2, project("Riverside Clinic")["ProjectId"].asInt)
        assertEquals(2, Host.stored("users").first { it["UserId"].asInt == 1 }["SelectedProjectId"].asInt)
        assertEquals(2, CamiApplication.camiApplication!!.selectedProjectId)
        // After the choice the adapter's first item is the chosen project.
        assertEquals("Riverside Clinic", (s.adapter.getItem(0) as app.com.cami.model.ProjectData).projectName)
        // Switches back so the stored selection ends on North Tower again.
        pick(d, "North Tower")
    }

    @Test
    fun syncFillsRoomAndOfflineScreensUseIt() {
        val d = Host.logIn()
        pick(d, "North Tower")
        // Waits both for the completion toast and for the progress bar to be GONE before reading
        // the sync flag.
        Host.tap(d, R.id.ivSync)
        Host.waitFor("the sync") { Host.lastToast() == d.getString(R.string.data_sync_completed) }
        Host.waitFor("the sync bar to hide") { d.findViewById<View>(R.id.syncProgress).visibility == View.GONE }
        // isProjectSync is nullable, hence the comparison with true.
        assertTrue(CamiApplication.camiApplication!!.isProjectSync == true)
        // the network drops as the documents open: they come from Room's copy
        val options = d.findViewById<RecyclerView>(R.id.rvOptions)
        // Without a measure and layout pass the RecyclerView has no view holders to find; the
        // 1000×2000 bounds leave room for the first rows.
        options.measure(0, 0); options.layout(0, 0, 1000, 2000)
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cvOption).performClick()
        // The intent the click started is kept and launched only after going offline, so the album
        // has to read Room's copy.
        val docs = shadowOf(d).nextStartedActivity
        Host.online(false)
        val album = Host.launch(PhotoAndPDFAlbumActivity::class.java, docs)
        val rv = album.findViewById<RecyclerView>(R.id.rvAlbum)
        Host.waitFor("Room's documents") { (rv.adapter?.itemCount ?: 0) > 0 }
        // offline, the dashboard lists the projects from Room
        val off = Host.launch(DashboardActivity::class.java)
        val s = off.findViewById<AutoCompleteTextView>(R.id.spinnerProject)
        Host.waitFor("the offline list") { (s.adapter?.count ?: 0) > 0 }
        assertEquals("North Tower", s.text.toString())
    }

    @Test
    fun createProjectChecksItsFieldsThenTheServerStoresIt() {
        val d = Host.logIn()
        pick(d, "North Tower")
        Host.tap(d, R.id.ivAddProject)
        val e = Host.follow(d, EditProjectDetailActivity::class.java)
        // Each save below fixes one field and must hit the next rule: empty name, bad email, phone
        // starting with 0, then no service enabled.
        Host.tap(e, R.id.btnSave)
        assertEquals(e.getString(R.string.str_err_project_name), Host.lastToast())
        Host.type(e, R.id.etProjectName, "Harbour Depot")
        Host.type(e, R.id.etAddress, "1 Quay St")
        Host.type(e, R.id.etContactName, "Kim Park")
        Host.type(e, R.id.etContactEmail, "kim@client")
        Host.tap(e, R.id.btnSave)
        assertEquals(e.getString(R.string.str_err_valid_email), Host.lastToast())
        Host.type(e, R.id.etContactEmail, "kim@client.test")
        Host.type(e, R.id.etPhone, "0550100200")
        Host.tap(e, R.id.btnSave)
        assertEquals(e.getString(R.string.str_err_zero_valid_phone_num), Host.lastToast())
        Host.type(e, R.id.etPhone, "5550100200")
        Host.tap(e, R.id.btnSave) // the dates may stay empty
        assertEquals(e.getString(R.string.please_enable_any_single_service), Host.lastToast())
        // Filled dates change nothing, since the same no-service toast shows again, so only a
        // service switch unblocks the save.
        Host.type(e, R.id.etProjectStartDate, "2026-01-01")
        Host.type(e, R.id.etProjectEndDate, "2026-12-31")
        Host.tap(e, R.id.btnSave)
        assertEquals(e.getString(R.string.please_enable_any_single_service), Host.lastToast())
        // Reporting only meets the service rule; the switch is set directly instead of through a
        // click.
        e.findViewById<android.widget.CompoundButton>(R.id.swReportingOnly).isChecked = true
        Host.tap(e, R.id.btnSave)
        // Creation is asynchronous, so the test waits for the backend row before reading it.
        Host.waitFor("the project to be stored") { Host.stored("projects").any { it["ProjectName"].asString == "Harbour Depot" } }
        val p = project("Harbour Depot")
        assertEquals("kim@client.test", p["ContactEmail"].asString)
        // The reporting-only switch is stored as ReportingStatus 1.
        assertEquals(1, p["ReportingStatus"].asInt)
        CamiTestRunner.backend.store.remove("projects", "ProjectId", p["ProjectId"].asInt) // other tests count the seeded ones
    }

    @Test
    fun editProjectAssignsUsersAndGatesItemsOnThePlan() {
        val d = Host.logIn()
        pick(d, "Riverside Clinic")
        Host.tap(d, R.id.btnEditProject)
        val e = Host.follow(d, EditProjectDetailActivity::class.java)
        Host.type(e, R.id.etContactName, "Sam Ortiz Jr")
        Host.type(e, R.id.etPhone, "5550201000")
        // The servicing switch is saved with the contact changes; only ContactName is waited for
        // afterwards.
        e.findViewById<android.widget.CompoundButton>(R.id.swCVServicing).isChecked = true
        Host.tap(e, R.id.btnSave)
        Host.waitFor("the edit") { project("Riverside Clinic")["ContactName"].asString == "Sam Ortiz Jr" }
        // assign Carl through the company user dialog
        Host.tap(e, R.id.ivHome)
        // The dialog appears asynchronously, so the test waits until the latest dialog holds
        // btnAssign before using it.
        Host.waitFor("the user dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnAssign) != null }
        val dialog = ShadowDialog.getLatestDialog()
        val rv = dialog.findViewById<RecyclerView>(R.id.rvUserDeptList)
        // Laid out by hand so the rows exist as children; Carl's row is then found by its text,
        // not by position.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        val carl = (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { v -> v.allText().any { it.contains("Carl") } }
        carl.findViewById<View>(R.id.checkboxAssign).performClick()
        // performClick returns true only if btnAssign has a listener.
        assertTrue(dialog.findViewById<Button>(R.id.btnAssign).performClick())
        // Users must be exactly [1, 3] in that order: the user already assigned plus Carl.
        Host.waitFor("Carl to be assigned") { project("Riverside Clinic")["Users"].asJsonArray.map { it.asInt } == listOf(1, 3) }
        // the unpaid plan has no assets left
        Host.tap(e, R.id.tvAddEquipment)
        // With remainAssets at 0, the add-equipment tap ends in the limit toast instead of opening
        // a screen.
        Host.waitFor("the plan gate") { Host.lastToast() == e.getString(R.string.str_project_item_limit_over) }
        // With remainAssets set to 5, the same tap must start AddEquipmentActivity.
        Host.plan("remainAssets", 5)
        try {
            Host.tap(e, R.id.tvAddEquipment)
            Host.waitFor("the item screen") { shadowOf(e).nextStartedActivity?.component?.className == AddEquipmentActivity::class.java.name }
        } finally {
            // Puts remainAssets back to 0 so the gate holds for later tests.
            Host.plan("remainAssets", 0)
        }
    }


    @Test
    fun maintenanceNeedsThePlanThenIncludesTheProject() {
        val d = Host.logIn()
        pick(d, "North Tower")
        // Waits for the fragment's last known status, taps the radio and confirms the question.
        // question is assigned inside the wait so that the dialog found there is the one clicked.
        fun ask(radio: Int, from: Int) {
            // the fragment asks only when the choice differs from the status it last heard
            Host.waitFor("status $from") { app.com.cami.utility.KeyConstants.isAddInMaintenance == from }
            Host.tap(d, radio)
            var question: android.app.Dialog? = null
            Host.waitFor("the question") { question = shownDialogWith(R.id.btn_yes); question != null }
            assertTrue(question!!.findViewById<Button>(R.id.btn_yes).performClick())
        }
        // First try without maintenance in the plan: the backend refuses with that message and the
        // stored status stays 0.
        ask(R.id.radioYes, 0)
        Host.waitFor("the refusal") { Host.lastToast() == "Your plan does not include maintenance." }
        assertEquals(0, project("North Tower")["MaintenanceStatus"].asInt)
        Host.plan("isMaintenanceQueue", true)
        try {
            // The status is still 0 after the refusal, so this request also starts from 0.
            ask(R.id.radioYes, 0)
            Host.waitFor("maintenance on") { project("North Tower")["MaintenanceStatus"].asInt == 1 }
        } finally {
            Host.plan("isMaintenanceQueue", false)
        }
        // Turning maintenance off runs after the plan flag is reset and must still bring the
        // stored status back to 0.
        ask(R.id.radioNo, 1)
        Host.waitFor("maintenance off") { project("North Tower")["MaintenanceStatus"].asInt == 0 }
    }

    @Test
    fun optionsFollowTheRolesPermissions() {
        // Bob's role hides documents and daily reports
        val d = Host.logIn("user@cami.test", "User@123")
        pick(d, "North Tower")
        val rv = d.findViewById<RecyclerView>(R.id.rvOptions)
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        // Each of positions 0 and 2 must raise the permission dialog and start nothing.
        for (pos in listOf(0, 2)) {
            rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.cvOption).performClick()
            assertEquals(d.getString(R.string.permission_needed),
                ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMessage).text.toString())
            ShadowDialog.getLatestDialog().dismiss()
            // nextStartedActivity removes what it returns, so null means neither tap started a
            // screen.
            assertEquals(null, shadowOf(d).nextStartedActivity)
        }
    }
}
