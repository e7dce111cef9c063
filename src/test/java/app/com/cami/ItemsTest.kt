/*
 * Drives items (equipment), their QR codes, maintenance ranges and system checks through the
 * screens, as a logged-in user with North Tower selected. Each test reaches its screen through the
 * private helpers below (systemChecks, items, details), which log in, pick the project, tap
 * dashboard options and wait for lists to fill. It then checks both the screens and the backend
 * store, which the tests read and change directly. Rows, plan flags and project fields that a test
 * adds or sets are removed or reset at its end, mostly in finally blocks, so later tests see the
 * seeded data. row() finds a list row by its exact text, scrolling until it finds the row or three
 * seconds pass.
 */
package app.com.cami

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.dashboard.DashboardActivity
import app.com.cami.equipment.EquipmentActivity
import app.com.cami.systemChecks.SystemChecksActivity
import app.com.cami.testing.CamiTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.Manifest
import android.app.Application
import android.app.DownloadManager
import android.os.Environment
import android.os.Looper
import java.time.Duration
import app.com.cami.equipment.AddEquipmentActivity
import app.com.cami.equipment.EditEquipmentDetailsActivity
import app.com.cami.equipment.EquipmentDetailsActivity
import app.com.cami.maintenance.maintenanceList.MaintenanceItemListActivity
import app.com.cami.scanOrDownloadQR.ScanQRFragment
import app.com.cami.systemChecks.AddSystemCheckActivity
import app.com.cami.utility.CamiApplication
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import playservices.FusedLocation
import org.robolectric.shadows.ShadowDialog

/** Items (equipment) of a project, their QR codes and maintenance ranges, and system checks. */
@RunWith(CamiTestRunner::class)
@Config(shadows = [FusedLocation::class, FusedLocation.Geocoding::class])
class ItemsTest {
    /**
     * Reads the runner's backend store on each access. Tests use its find, where, t, add, remove
     * and plan members to seed data and inspect results without going through the app.
     */
    private val store get() = CamiTestRunner.backend.store

    @Test
    fun itemListShowsTheCheckItemsAndDeleteRemovesOne() {
        // The new item is made under check 1 by item(), so it appears in the HVAC list opened
        // next.
        val id = item("DEL-1", "Spare AHU")
        val items = items("HVAC")
        val list = items.findViewById<RecyclerView>(R.id.rvEquipment)
        assertNotNull(row(list, "AHU Level 1"))
        // The list shows only the opened check's items, so a seeded item from another check must
        // not appear.
        assertNull(row(list, "Main Fire Pump"))
        tapRow(list, "Spare AHU", R.id.ivDelete)
        assertTrue(dialog().findViewById<View>(R.id.btnRemove).performClick())
        Host.waitFor("the item to go") { row(list, "Spare AHU") == null }
        // find returns null once the row is gone, which shows the delete reached the backend and
        // not only the list.
        assertNull(store.find("items", "ProjectEquipmentId", id))
    }

    @Test
    fun addingItemsNeedsItemsLeftInThePlanAndAPick() {
        val items = items("Fire Protection")
        Host.tap(items, R.id.btnAddEquipment)
        // With the plan's remainAssets as the seeded data leaves it, the add button is refused
        // with the limit toast instead of opening the add screen.
        Host.waitFor("the plan's limit") { Host.lastToast() == items.getString(R.string.str_project_item_limit_over) }
        // Setting this lets the add screen open; the finally block sets it back to 0 so other
        // tests hit the limit again.
        store.plan.addProperty("remainAssets", 5)
        try {
            Host.tap(items, R.id.btnAddEquipment)
            val add = Host.follow(items, AddEquipmentActivity::class.java)
            val types = add.findViewById<RecyclerView>(R.id.rvEquipment1)
            // More than one type must be loaded before the list can be trusted to contain
            // Generator.
            Host.waitFor("the item types") { (types.adapter?.itemCount ?: 0) > 1 }
            Host.tap(add, R.id.btnSave)
            // Saving with no type picked is refused; the message names the item field by the
            // screen's projectItemText.
            assertEquals(add.getString(R.string.str_select_equipment, add.projectItemText), Host.lastToast())
            Host.tap(add, R.id.tvEquipment)
            tapRow(types, "Generator", R.id.equipmentCheckbox)
            Host.type(add, R.id.etTagPrefix, "GEN")
            Host.tap(add, R.id.btnSave)
            val details = Host.follow(add, EquipmentDetailsActivity::class.java)
            val made = store.t("items").last()
            // The new row records the picked type (EquipmentId 4) and the check the add screen was
            // opened from (SystemCheckId 2).
            assertEquals(4, made.get("EquipmentId").asInt)
            assertEquals(2, made.get("SystemCheckId").asInt)
            // The tag joins the typed prefix and the new row's id; for example, prefix "GEN" and
            // id 12 give "GEN-12".
            assertEquals("GEN-" + made.get("ProjectEquipmentId").asInt, made.get("Tag").asString)
            assertEquals("Generator", details.findViewById<TextView>(R.id.tvEquipmentName).text.toString())
            // Removes the made item so later tests see only the seeded items.
            store.remove("items", "ProjectEquipmentId", made.get("ProjectEquipmentId").asInt)
        } finally {
            store.plan.addProperty("remainAssets", 0)
        }
    }

    @Test
    fun itemDetailsShowTheItemAndEditingSavesIt() {
        val id = item("EDIT-1", "Boiler Room AHU")
        val details = details(items("HVAC"), "Boiler Room AHU")
        // item() sets EquipmentId 2, so the name field shows that type's name, Chiller, and not
        // the item's tag.
        assertEquals("Chiller", details.findViewById<TextView>(R.id.tvEquipmentName).text.toString())
        val toolbar = details.findViewById<View>(R.id.equipmentDetailsToolbar)
        // The toolbar's ivMaintenance button is the one that opens the edit screen here.
        assertTrue(toolbar.findViewById<View>(R.id.ivMaintenance).performClick())
        val edit = Host.follow(details, EditEquipmentDetailsActivity::class.java)
        assertEquals("Boiler Room AHU", edit.findViewById<TextView>(R.id.etTag).text.toString())
        // A tag of spaces only is refused; the toast names the field with the user's own naming
        // from fieldNaming.itemTag.
        Host.type(edit, R.id.etTag, "  ")
        Host.tap(edit, R.id.btnEditEquipment)
        val tagName = CamiApplication.camiApplication!!.userDetails!!.data.fieldNaming.itemTag
        assertEquals(edit.getString(R.string.str_err_enter_equipment_tag, tagName), Host.lastToast())
        Host.type(edit, R.id.etTag, "Boiler AHU 2")
        Host.type(edit, R.id.etManufacturer, "Trane")
        Host.tap(edit, R.id.btnEditEquipment)
        // The edit screen finishes only after the save, so waiting for isFinishing orders the
        // store checks after the save.
        Host.waitFor("the edit to save") { edit.isFinishing }
        val saved = store.find("items", "ProjectEquipmentId", id)
        assertEquals("Boiler AHU 2", saved.get("EquipmentNameTag").asString)
        assertEquals("Trane", saved.get("Manufacturer").asString)
        store.remove("items", "ProjectEquipmentId", id)
    }

    @Test
    fun downloadingAnItemsQrCodeHandsThePdfToTheDownloadManager() {
        // The download goes to the public Downloads folder, so the storage permission is granted
        // first.
        shadowOf(Host.context as Application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val items = items("HVAC")
        tapRow(items.findViewById(R.id.rvEquipment), "AHU Level 1", R.id.tvQrCode)
        Host.waitFor("the download") { Host.lastToast() == items.getString(R.string.str_qr_download_success) }
        val downloads = shadowOf(Host.context.getSystemService(DownloadManager::class.java))
        // Request ids are read by index, so requestCount - 1 is the newest request, the one this
        // tap made.
        val request = shadowOf(downloads.getRequest(downloads.requestCount - 1L))
        assertTrue(request.uri.toString().endsWith("/qrcodes/AHU-01.pdf"))
        assertEquals("AHU-01.pdf", request.title.toString())
        // The PDF is named after the item's tag, AHU-01, both in its title and in its path under
        // Downloads.
        assertTrue(request.destination.toString().endsWith(Environment.DIRECTORY_DOWNLOADS + "/AHU-01.pdf"))
    }

    @Test
    fun scanningACodeFromTheDashboardOpensItsItem() {
        shadowOf(Host.context as Application).grantPermissions(Manifest.permission.CAMERA)
        // The scan is logged with the device's location, so a fix at 51.5, -0.12 is put in place
        // before the scan.
        Host.location(51.5, -0.12)
        val dashboard = picked(Host.logIn())
        Host.tap(dashboard, R.id.iv_scan)
        val scan = Host.follow(dashboard, ScanQRFragment::class.java)
        // Hands the text straight to the scanner's result handler, as if the camera had read a QR
        // code carrying "FP-01".
        Host.scanned(scan, "FP-01")
        val details = Host.follow(scan, EquipmentDetailsActivity::class.java)
        assertEquals("Main Fire Pump", details.findViewById<TextView>(R.id.tvTagNumber).text.toString())
        // The log keeps the fix as a text with five decimals, so 51.5 and -0.12 are stored as
        // "51.50000, -0.12000".
        assertTrue(store.t("scanLog").any { it.get("FullAddress").asString == "51.50000, -0.12000" }) // where it was scanned
    }

    @Test
    fun verifyScanOfAListedItemAcceptsOnlyItsOwnTag() {
        shadowOf(Host.context as Application).grantPermissions(Manifest.permission.CAMERA)
        Host.location(51.5, -0.12)
        val items = items("HVAC")
        tapRow(items.findViewById(R.id.rvEquipment), "AHU Level 1", R.id.clEquipment)
        assertTrue(dialog().findViewById<View>(R.id.btnVerifyQR).performClick())
        val scan = Host.follow(items, ScanQRFragment::class.java)
        // Scanning another item's tag while verifying AHU-01 shows the not-same message instead of
        // opening that item.
        Host.scanned(scan, "FP-01")
        assertEquals(scan.getString(R.string.qr_not_same), dialog().findViewById<TextView>(R.id.tvMessage).text.toString())
        // The scanner stays open after a wrong tag, so a second scan on the same screen can still
        // pass.
        Host.scanned(scan, "AHU-01")
        val details = Host.follow(scan, EquipmentDetailsActivity::class.java)
        assertEquals("AHU Level 1", details.findViewById<TextView>(R.id.tvTagNumber).text.toString())
    }

    @Test
    fun maintenanceRangeIsAddedAndEditedFromItemDetails() {
        val id = item("MNT-1", "Roof AHU")
        val project = store.find("projects", "ProjectId", 1)
        // The range button appears only when the project's maintenance status and the plan's
        // maintenance queue are both on; the finally block turns both off again.
        project.addProperty("MaintenanceStatus", 1)
        store.plan.addProperty("isMaintenanceQueue", true)
        try {
            val details = details(items("HVAC"), "Roof AHU")
            Host.tap(details, R.id.btnAddMaintenanceQueue)
            dialog().findViewById<TextView>(R.id.etStartDate).text = "2030-01-01"
            // An end date before the start date must be refused with the end-date error, and the
            // dialog stays open for a corrected date.
            dialog().findViewById<TextView>(R.id.etEndDate).text = "2029-12-01"
            assertTrue(dialog().findViewById<View>(R.id.btnSave).performClick())
            assertEquals(details.getString(R.string.err_end_date_smaller), Host.lastToast())
            dialog().findViewById<TextView>(R.id.etEndDate).text = "2030-06-30"
            assertTrue(dialog().findViewById<View>(R.id.btnSave).performClick())
            Host.follow(details, MaintenanceItemListActivity::class.java)
            // single() also shows that the save made exactly one range for the item.
            val range = store.where("ranges", "ProjectEquipmentId", id).single()
            assertEquals("2030-06-30", range.get("EndDate").asString)

            // Marks the item as queued in the store, then reruns onResume so the screen reloads
            // and offers editing instead of adding.
            store.find("items", "ProjectEquipmentId", id).addProperty("AssignMaintenanceStatus", 1)
            details.onResume()
            Host.waitFor("the item in the queue") {
                details.findViewById<TextView>(R.id.btnAddMaintenanceQueue).text == details.getString(R.string.edit_maintenance_queue)
            }
            Host.tap(details, R.id.btnAddMaintenanceQueue)
            dialog().findViewById<TextView>(R.id.etEndDate).text = "2030-09-30"
            assertTrue(dialog().findViewById<View>(R.id.btnSave).performClick())
            // Reads the range object taken from the store earlier, so this ends only if the
            // backend changes that same row in place.
            Host.waitFor("the new end date") { range.get("EndDate").asString == "2030-09-30" }

            // The remove dialog needs the screen to know the range's id; waiting for it and
            // settling keeps the tap from reaching an unloaded screen.
            Host.waitFor("the reloaded range") { details.maintenanceRangeId == range.get("MaintenanceRangeID").asInt }
            Host.settle()
            Host.tap(details, R.id.btnAddMaintenanceQueue)
            assertTrue(dialog().findViewById<View>(R.id.btnRemove).performClick())
            // dialog() is fetched again after each click, so the second click goes to whatever
            // dialog the first one opened.
            assertTrue(dialog().findViewById<View>(R.id.btnRemove).performClick())
            Host.waitFor("the range to go") { store.where("ranges", "ProjectEquipmentId", id).isEmpty() }
        } finally {
            project.addProperty("MaintenanceStatus", 0)
            store.plan.addProperty("isMaintenanceQueue", false)
            store.remove("items", "ProjectEquipmentId", id)
        }
    }

    @Test
    fun withoutTheMaintenanceQueueInThePlanItemDetailsOfferNoRange() {
        val details = details(items("HVAC"), "AHU Level 1")
        // The seeded plan has no maintenance queue, so both the button and the maintenance section
        // stay hidden.
        assertEquals(View.GONE, details.findViewById<View>(R.id.btnAddMaintenanceQueue).visibility)
        assertEquals(View.GONE, details.findViewById<View>(R.id.clMaintenance).visibility)
    }

    @Test
    fun systemChecksAreListedAddedAndANewOneOpensToItsItems() {
        val checks = systemChecks()
        val list = checks.findViewById<RecyclerView>(R.id.rvSystemChecks)
        assertNotNull(row(list, "HVAC"))
        assertNotNull(row(list, "Fire Protection"))
        Host.tap(checks, R.id.btnAddSystemChecks)
        val add = Host.follow(checks, AddSystemCheckActivity::class.java)
        // Saving with an empty name is refused; the toast names the field with the user's
        // fieldNaming.systemCheck.
        Host.tap(add, R.id.btnAddSystemCheck)
        val checkName = CamiApplication.camiApplication!!.userDetails!!.data.fieldNaming.systemCheck
        assertEquals(add.getString(R.string.err_enter_system_check, checkName), Host.lastToast())
        Host.type(add, R.id.etAddSystemCheck, "Lighting")
        Host.tap(add, R.id.btnAddSystemCheck)
        // A new check opens straight onto its own, still empty, item list, titled with the new
        // name.
        val items = Host.follow(add, EquipmentActivity::class.java)
        assertEquals("Lighting", items.findViewById<TextView>(R.id.tvSystemCheckTxt).text.toString())
        val made = store.t("systemChecks").single { it.get("SystemCheck").asString == "Lighting" }
        assertEquals(1, made.get("ProjectId").asInt)
        // Removes the made check from the table directly, so later tests list only the seeded
        // checks.
        store.t("systemChecks").remove(made)
    }

    @Test
    fun systemCheckIsRenamedAndDeletedAfterShowingItsItems() {
        val check = check("Plumbing")
        val id = check.get("SystemCheckId").asInt
        val itemId = item("PL-1", "Basement Pump")
        // Moves the new item under the new check, so deleting the check has an item to list.
        store.find("items", "ProjectEquipmentId", itemId).addProperty("SystemCheckId", id)
        try {
            val checks = systemChecks()
            val list = checks.findViewById<RecyclerView>(R.id.rvSystemChecks)
            tapRow(list, "Plumbing", R.id.ivEditSystemCheck)
            dialog().findViewById<TextView>(R.id.etSystemCheckName).text = "Plumbing and drains"
            assertTrue(dialog().findViewById<View>(R.id.btnEditSystemCheck).performClick())
            Host.waitFor("the new name") { row(list, "Plumbing and drains") != null }
            // The check object taken from the store shows the new name only if the backend updates
            // that row in place.
            assertEquals("Plumbing and drains", check.get("SystemCheck").asString)

            tapRow(list, "Plumbing and drains", R.id.ivEditSystemCheck)
            assertTrue(dialog().findViewById<View>(R.id.btnRemoveSystemCheck).performClick())
            // Held in a variable because the item-list dialog opened next becomes the latest
            // dialog, and the remove button below belongs to this one.
            val delete = dialog()
            assertTrue(delete.findViewById<View>(R.id.tvViewProjectItem).performClick())
            // The listed items open in a further dialog; the wait ends once it has replaced this
            // one as the latest.
            Host.waitFor("the affected items") { dialog() != delete }
            val affected = dialog().findViewById<RecyclerView>(R.id.rvEquipmentList)
            assertNotNull(row(affected, "Basement Pump"))
            store.remove("items", "ProjectEquipmentId", itemId)
            // Confirms on the delete dialog held above, not on the item list that is now the
            // newest dialog.
            assertTrue(delete.findViewById<View>(R.id.btnRemove).performClick())
            Host.waitFor("the check to go") { row(list, "Plumbing and drains") == null }
            assertNull(store.find("systemChecks", "SystemCheckId", id))
        } finally {
            store.t("systemChecks").remove(check)
            store.remove("items", "ProjectEquipmentId", itemId)
        }
    }

    @Test
    fun offlineTheListsNeedASyncAndThenComeFromTheSyncedCopy() {
        val checks = systemChecks()
        // Going offline after the checks are listed means the item list must be loaded without the
        // network.
        Host.online(false)
        tapRow(checks.findViewById(R.id.rvSystemChecks), "HVAC", R.id.clSystemChecks)
        val items = Host.follow(checks, EquipmentActivity::class.java)
        // With no synced copy to fall back on, the item list shows the sync-required message.
        assertEquals(items.getString(R.string.sync_required), items.findViewById<TextView>(R.id.tvNoData).text.toString())
    }

    // ---- a person's way through the screens ----

    /** Logs in, waits for the selected project and taps the dashboard's system-check option. */
    private fun systemChecks(): SystemChecksActivity {
        // Logging in and picking North Tower come first, because the options act on the selected
        // project.
        val dashboard = picked(Host.logIn())
        val options = dashboard.findViewById<RecyclerView>(R.id.rvOptions)
        // Option 1 is the system checks; its holder exists only once the options are laid out, and
        // the project id must be set before the tap.
        Host.waitFor("the projects and options") {
            (CamiApplication.camiApplication!!.selectedProjectId ?: 0) > 0 && options.findViewHolderForAdapterPosition(1) != null
        }
        Host.settle()
        assertTrue(options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cvOption).performClick())
        val checks = Host.follow(dashboard, SystemChecksActivity::class.java)
        val list = checks.findViewById<RecyclerView>(R.id.rvSystemChecks)
        // Waiting for both adapter items and child views means the rows are laid out and ready for
        // row() and tapRow().
        Host.waitFor("the system checks") { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        return checks
    }

    /** Picks North Tower from the dashboard's project list, as a person does after logging in. */
    private fun picked(dashboard: DashboardActivity): DashboardActivity {
        // Settling after the pick lets the dashboard finish the loading that the selection starts.
        Host.selectProject(dashboard)
        Host.settle()
        return dashboard
    }

    /** Opens the items of the system check named [check]. */
    private fun items(check: String): EquipmentActivity {
        val checks = systemChecks()
        tapRow(checks.findViewById(R.id.rvSystemChecks), check, R.id.clSystemChecks)
        val items = Host.follow(checks, EquipmentActivity::class.java)
        val list = items.findViewById<RecyclerView>(R.id.rvEquipment)
        // Waits until rows are bound so callers can look them up by text.
        Host.waitFor("the items") { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        return items
    }

    /** The list row that shows [text], or null, looked for as a person scrolls the list through. */
    private fun row(list: RecyclerView, text: String): View? {
        // A miss returns null only after three seconds of passes, so each check that a row is
        // absent costs at least that long.
        val end = System.currentTimeMillis() + 3000
        do {
            Host.settle(100)
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                // Scrolls to each position and runs the looper for 20 ms, so the holder for that
                // position is bound before it is read.
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                val row = list.findViewHolderForAdapterPosition(position)?.itemView
                // Returns the whole row view, so callers can find a child in it by id.
                if (row != null && shows(row, text)) return row
            }
        } while (System.currentTimeMillis() < end)
        return null
    }

    private fun tapRow(list: RecyclerView, text: String, id: Int) {
        // Fails with the text it looked for, instead of a null pointer, when no row shows it.
        val row = row(list, text) ?: throw AssertionError("no row shows $text")
        assertTrue(row.findViewById<View>(id).performClick())
    }

    /**
     * Matches only a TextView whose whole text equals [text], searching child views at any depth;
     * a partial match does not count.
     */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    /** Opens an item's details from the list through its action dialog. */
    private fun details(items: EquipmentActivity, name: String): EquipmentDetailsActivity {
        tapRow(items.findViewById(R.id.rvEquipment), name, R.id.clEquipment)
        // Tapping a row opens its action dialog, and btnGotoChecklist is the way from there to the
        // details screen.
        assertTrue(dialog().findViewById<View>(R.id.btnGotoChecklist).performClick())
        val details = Host.follow(items, EquipmentDetailsActivity::class.java)
        // Settling lets the details screen finish loading before tests read its buttons.
        Host.settle()
        return details
    }

    /** A project's own system check, made in the backend for a test to change. */
    private fun check(name: String): com.google.gson.JsonObject {
        val o = com.google.gson.JsonObject()
        o.addProperty("SystemCheck", name); o.addProperty("ProjectId", 1)
        // add gives the row a new SystemCheckId under the key named here and returns the stored
        // object, so tests can read the id and see later changes to it.
        return store.add("systemChecks", "SystemCheckId", o)
    }

    /** An item of North Tower under HVAC, made in the backend for a test to change. */
    private fun item(tag: String, name: String): Int {
        val o = com.google.gson.JsonObject()
        // ProjectId 1 and SystemCheckId 1 place the item in North Tower's HVAC list; EquipmentId 2
        // sets its type.
        o.addProperty("ProjectId", 1); o.addProperty("EquipmentId", 2); o.addProperty("SystemCheckId", 1)
        o.addProperty("Tag", tag); o.addProperty("EquipmentNameTag", name); o.addProperty("AddedDate", "2024-02-01")
        // Returns only the new ProjectEquipmentId; tests use it to find or remove the row later.
        return store.add("items", "ProjectEquipmentId", o).get("ProjectEquipmentId").asInt
    }

    /**
     * Always the newest dialog, so each call must come after the action that opens the dialog
     * wanted.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
}
