/*
 * Exercises maintenance of an equipment item inside Items.withPaidPlan, checking both the screens
 * and the rows the test backend stores. putInMaintenance first clears any ranges left on the item,
 * adds it to maintenance with fixed dates, and returns the item list and the new range id.
 * rangeWithTask then adds one daily item and waits for its generated task. today and openQueue
 * walk from the dashboard to that range's row and on to its queue, where tests tick, annotate,
 * attach, mail, assign, scan and record power or defective status. The store is shared across
 * tests, so helpers look rows up by key, not by position.
 */
package app.com.cami

import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.maintenance.maintenanceList.MaintenanceItemListActivity
import app.com.cami.maintenance.maintenanceQueue.MaintenanceQueueActivity
import app.com.cami.maintenance.todayMaintenance.TodayMaintenanceActivity
import app.com.cami.scanOrDownloadQR.ScanQRFragment
import app.com.cami.testing.CamiTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import playservices.FusedLocation

@RunWith(CamiTestRunner::class)
@Config(shadows = [FusedLocation::class, FusedLocation.Geocoding::class])
class MaintenanceTest {
    /**
     * The !! makes a missing dialog view fail at once, while direct Items.dialogView calls keep
     * the null so that wait conditions can poll on it.
     */
    private fun dialogView(id: Int) = Items.dialogView(id)!!
    /**
     * Matches a timestamp such as 2026-12-17 08:30:00: a four-digit year, then two-digit month,
     * day, hour, minute and second, with one space between date and time.
     */
    private val dateAndTime = Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")

    /** From the item: Add to maintenance with dates; returns the maintenance item screen and the range. */
    private fun putInMaintenance(itemId: Int, dashboard: app.com.cami.dashboard.DashboardActivity = Host.logIn(), check: Int = itemId - 1): Pair<MaintenanceItemListActivity, Int> {
        // Clearing first lets the add-to-maintenance step run even when an earlier test left this
        // item in maintenance.
        freeItem(itemId)
        val item = Items.openItem(dashboard, check)
        Host.tap(item, R.id.btnAddMaintenanceQueue)
        (dialogView(R.id.etStartDate) as TextView).text = "2026-12-17" // the date pickers' answers
        (dialogView(R.id.etEndDate) as TextView).text = "2027-12-17"
        // The start and end dates were written straight into their fields in place of date picker
        // answers; performClick is true only if save has a listener.
        assertTrue(dialogView(R.id.btnSave).performClick())
        val list = Host.follow(item, MaintenanceItemListActivity::class.java)
        // freeItem removed every earlier range of the item, so the last stored range is the one
        // just saved.
        val range = Items.rows("ranges", "ProjectEquipmentId", itemId).last().get("MaintenanceRangeID").asInt
        Items.later()
        Host.settle()
        return list to range
    }

    /** Adds a daily maintenance item of the given title through the add dialog. */
    private fun addMaintenanceItem(list: MaintenanceItemListActivity, title: String) {
        // Dropdown choices are made by calling the item click listener with a position: type 1 is
        // Service, frequency 0 is Daily, 4 is Hourly.
        Host.tap(list, R.id.tvAddMaintenanceItem)
        (dialogView(R.id.spMaintenanceType) as AutoCompleteTextView).onItemClickListener.onItemClick(null, null, 1, 0)
        (dialogView(R.id.etMaintenanceItem) as TextView).text = title
        (dialogView(R.id.spFrequency) as AutoCompleteTextView).onItemClickListener.onItemClick(null, null, 0, 0)
        assertTrue(dialogView(R.id.btnMaintenanceSave).performClick())
    }

    @Test
    fun itemGoesIntoMaintenanceAndGetsAMaintenanceItem() = Items.withPaidPlan {
        // Item 2 here, while rangeWithTask always uses item 1.
        val (list, range) = putInMaintenance(2)
        Host.tap(list, R.id.tvAddMaintenanceItem)
        (dialogView(R.id.spMaintenanceType) as AutoCompleteTextView).onItemClickListener.onItemClick(null, null, 1, 0) // Service
        // Saving with only the type set, then with the title added, checks that the missing title
        // and then the missing frequency are each reported.
        assertTrue(dialogView(R.id.btnMaintenanceSave).performClick())
        assertEquals(list.getString(R.string.maintenance_details_text), Host.lastToast())
        (dialogView(R.id.etMaintenanceItem) as TextView).text = "Clean filters"
        assertTrue(dialogView(R.id.btnMaintenanceSave).performClick())
        assertEquals(list.getString(R.string.err_frequency_type), Host.lastToast())
        (dialogView(R.id.spFrequency) as AutoCompleteTextView).onItemClickListener.onItemClick(null, null, 4, 0) // Hourly
        (dialogView(R.id.etNoOfHours) as TextView).text = "6"
        // Hourly needs a number of hours, typed as 6 just above, before this save can go through.
        assertTrue(dialogView(R.id.btnMaintenanceSave).performClick())
        // The item is stored after a round trip, so the store is polled for rows with this range
        // id.
        Host.waitFor("the maintenance item") { Items.rows("maintenanceItems", "MaintenanceRangeID", range).isNotEmpty() }
        assertEquals("Clean filters", Items.rows("maintenanceItems", "MaintenanceRangeID", range)[0].get("Title").asString)
        Host.waitFor("the listed item") { list.findViewById<RecyclerView>(R.id.rvMaintenanceList).adapter?.itemCount == 1 }
        // Host.layOut gives the list its rows so Host.rows can read the first row's frequency
        // label.
        Host.layOut(list)
        assertEquals("Hourly", Host.rows(list.findViewById(R.id.rvMaintenanceList))[0].findViewById<TextView>(R.id.tvFrequency).text.toString())

        // the next item keeps neither the type picked before nor the hours typed before Daily was picked
        Host.tap(list, R.id.tvAddMaintenanceItem)
        (dialogView(R.id.etMaintenanceItem) as TextView).text = "Grease bearings"
        (dialogView(R.id.spFrequency) as AutoCompleteTextView).onItemClickListener.onItemClick(null, null, 4, 0) // Hourly
        (dialogView(R.id.etNoOfHours) as TextView).text = "6"
        (dialogView(R.id.spFrequency) as AutoCompleteTextView).onItemClickListener.onItemClick(null, null, 0, 0) // Daily
        // The expected error shows the dialog no longer holds the type picked for the previous
        // item.
        assertTrue(dialogView(R.id.btnMaintenanceSave).performClick())
        assertEquals(list.getString(R.string.err_select_maintenance_type), Host.lastToast())
        (dialogView(R.id.spMaintenanceType) as AutoCompleteTextView).onItemClickListener.onItemClick(null, null, 1, 0)
        assertTrue(dialogView(R.id.btnMaintenanceSave).performClick())
        Host.waitFor("the second item") { Items.rows("maintenanceItems", "MaintenanceRangeID", range).size == 2 }
        // single fails unless exactly one stored item has this title; Qty 1 shows the 6 hours
        // typed under Hourly were dropped once Daily was picked.
        assertEquals(1, Items.rows("maintenanceItems", "MaintenanceRangeID", range).single { it.get("Title").asString == "Grease bearings" }.get("Qty").asInt)
    }

    /** Today's maintenance, the row of [range], its items (queue mode), the first item's queue once listed. */
    private fun openQueue(dashboard: app.com.cami.dashboard.DashboardActivity, range: Int): MaintenanceQueueActivity {
        // The pair gives the today screen and the index of the range's row in its list.
        val (today, row) = today(dashboard, range)
        // Tapping the row's clMaintenance view opens a dialog whose checklist button leads to the
        // item list, whose first row opens the queue.
        Items.tapRow(today, R.id.rvAssigned, row, R.id.clMaintenance)
        assertTrue(dialogView(R.id.btnGotoChecklist).performClick())
        val items = Host.follow(today, MaintenanceItemListActivity::class.java)
        Items.later()
        Items.tapRow(items, R.id.rvMaintenanceList, 0)
        val queue = Host.follow(items, MaintenanceQueueActivity::class.java)
        Items.later(1100)
        // The queue's list fills asynchronously, so it is polled; a missing view or adapter counts
        // as zero.
        Host.waitFor("the queue") { (queue.findViewById<RecyclerView>(R.id.rvAssigned)?.adapter?.itemCount ?: 0) > 0 }
        return queue
    }

    @Test
    fun todaysMaintenanceLeadsToTheQueueWhereATickIsSaved() = Items.withPaidPlan {
        // rangeWithTask returns a List<Any>, so its parts are destructured by position and cast
        // back to their types.
        val (dashboard, _, range, task) = rangeWithTask("Check vibration")
        val queue = openQueue(dashboard as app.com.cami.dashboard.DashboardActivity, range as Int)
        val row = Host.rows(queue.findViewById(R.id.rvAssigned))[0].findViewById<TextView>(R.id.checkBoxQueueAssigned)
        // The queue row's label is expected to carry the task's date and time in the dateAndTime
        // form.
        assertTrue(row.text.matches(dateAndTime)) // the task's date
        Items.tapRow(queue, R.id.rvAssigned, 0, R.id.checkBoxQueueAssigned)
        Host.tap(queue, R.id.btnSave)
        // isChecked turns 1 in the store only once the save reaches the backend, so the task row
        // is polled.
        Host.waitFor("the saved tick") { Items.rows("maintenances", "MaintenanceId", task as Int)[0].get("isChecked").asInt == 1 }
    }

    @Test
    fun queueTaskGetsANoteAnAttachmentAndAnEmail() = Items.withPaidPlan {
        // task0 is cast to Int once because the task id is used in several store lookups below.
        val (dashboard, _, range, task0) = rangeWithTask("Replace gasket")
        val task = task0 as Int
        val queue = openQueue(dashboard as app.com.cami.dashboard.DashboardActivity, range as Int)
        Items.tapRow(queue, R.id.rvAssigned, 0, R.id.ivNotes)
        val notes = Host.follow(queue, app.com.cami.attachments.NotesActivity::class.java)
        // Sending before any text is typed is expected to be refused with a toast.
        Host.tap(notes, R.id.ivSend)
        assertEquals(notes.getString(R.string.str_err_enter_notes), Host.lastToast())
        Host.type(notes, R.id.etComment, "Gasket ordered")
        Host.tap(notes, R.id.ivSend)
        Host.waitFor("the note") { Items.rows("maintenanceNotes", "MaintenanceId", task).any { it.get("Notes").asString == "Gasket ordered" } }
        // Beyond the stored row, the screen's own notesDataList must also receive the note.
        Host.waitFor("the listed note") { notes.notesDataList.isNotEmpty() }

        Items.tapRow(queue, R.id.rvAssigned, 0, R.id.ivAttachment)
        // btnNo chooses a document rather than a photo.
        assertTrue(dialogView(R.id.btnNo).performClick()) // a document
        val files = Host.follow(queue, app.com.cami.attachments.checklistMaintenanceAttachment.ChecklistMaintenanceAttachmentActivity::class.java)
        Host.tap(files, R.id.btnAddPhoto)
        val picker = shadowOf(files).nextStartedActivityForResult
        // The lambda writes a minimal PDF header and end marker into the picked file, whose URI
        // becomes the picker's answer.
        val picked = android.content.Intent().setData(Host.pickedFile("gasket.pdf") { it.writeText("%PDF-1.4\n%%EOF\n") })
        shadowOf(files).receiveResult(picker.intent, android.app.Activity.RESULT_OK, picked)
        Host.waitFor("the attachment", 60) { Items.rows("maintenanceAttachments", "MaintenanceItemID", task).isNotEmpty() }
        Host.waitFor("the listed attachment") { files.findViewById<RecyclerView>(R.id.rvCheckoutPhotos).adapter?.itemCount == 1 }
        // The row's edit icon opens a dialog whose remove button deletes the attachment from the
        // store.
        Items.tapRow(files, R.id.rvCheckoutPhotos, 0, R.id.ivEditAttachment)
        assertTrue(dialogView(R.id.btnRemove).performClick())
        Host.waitFor("the removal") { Items.rows("maintenanceAttachments", "MaintenanceItemID", task).isEmpty() }

        // The email icon opens the mail screen prefilled from the task: the message names the
        // maintenance item and its time, the subject names the item's tag.
        Items.tapRow(queue, R.id.rvAssigned, 0, R.id.ivSendEmail)
        val mail = Host.follow(queue, app.com.cami.sendEmail.SendMailActivity::class.java)
        assertTrue(mail.findViewById<TextView>(R.id.etMessage).text.contains("Maintenance: Replace gasket"))
        assertEquals("Issue with - #AHU Level 1", mail.findViewById<TextView>(R.id.etSubject).text.toString())
        // The group captures the rest of the Maintenance Time line, which must be a full
        // timestamp; !! fails the test if that line is absent.
        assertTrue(Regex("Maintenance Time: (.*)").find(mail.findViewById<TextView>(R.id.etMessage).text)!!.groupValues[1].matches(dateAndTime))
    }

    /** Puts item 1 in maintenance with one item titled [title]; returns the dashboard, the item list, the range and its task. */
    private fun rangeWithTask(title: String): List<Any> {
        // This helper always works on item 1.
        val dashboard = Host.logIn()
        val (list, range) = putInMaintenance(1, dashboard)
        addMaintenanceItem(list, title)
        Host.waitFor("the maintenance task") { Items.rows("maintenances", "MaintenanceRangeID", range).isNotEmpty() }
        // The list holds dashboard, item list, range id and the first task's MaintenanceId, in
        // that order.
        return listOf(dashboard, list, range, Items.rows("maintenances", "MaintenanceRangeID", range)[0].get("MaintenanceId").asInt)
    }

    /** Today's maintenance from the dashboard, once its row of [range] is listed; returns the screen and the row. */
    private fun today(dashboard: app.com.cami.dashboard.DashboardActivity, range: Int): Pair<TodayMaintenanceActivity, Int> {
        // The maintenance icon is expected only under withPaidPlan; the last test checks it is
        // gone without it.
        assertEquals(android.view.View.VISIBLE, dashboard.findViewById<android.view.View>(R.id.ivMaintenance).visibility) // the paid plan
        Host.tap(dashboard, R.id.ivMaintenance)
        val today = Host.follow(dashboard, TodayMaintenanceActivity::class.java)
        Items.later()
        // todayMaintenanceItemList fills after a load, so the wait ends once it holds the range,
        // and that row's index is then taken.
        Host.waitFor("today's row") { today.todayMaintenanceItemList.any { it.maintenanceRangeID == range } }
        return today to today.todayMaintenanceItemList.indexOfFirst { it.maintenanceRangeID == range }
    }

    @Test
    fun maintenanceListOfATaskIsTickedAndSaved() = Items.withPaidPlan {
        val (dashboard, _, range, task) = rangeWithTask("Grease bearings")
        val (today, row) = today(dashboard as app.com.cami.dashboard.DashboardActivity, range as Int)
        // nothing in the app calls onMaintenanceItemClick, the one path to the maintenance list: called as a row tap would
        today.onMaintenanceItemClick(row, today.todayMaintenanceItemList[row])
        assertTrue(dialogView(R.id.btnGotoChecklist).performClick())
        val list = Host.follow(today, app.com.cami.maintenance.maintenanceList.MaintenanceListActivity::class.java)
        // The list screen shows the start and end dates putInMaintenance entered.
        assertEquals(listOf("2026-12-17", "2027-12-17"), listOf(R.id.tvStartDate, R.id.tvEndDate).map { list.findViewById<TextView>(it).text.toString() })
        Items.later()
        Host.waitFor("the list") { (list.findViewById<RecyclerView>(R.id.rvMaintenanceList).adapter?.itemCount ?: 0) == 1 }
        Host.tap(list, R.id.btnSave) // nothing changed: nothing is sent
        Items.tapRow(list, R.id.rvMaintenanceList, 0, R.id.maintenanceCheckBoxList)
        // Once a row is ticked, the save button's label becomes the mark-as-complete text.
        assertEquals(list.getString(R.string.mark_as_complete), list.findViewById<TextView>(R.id.btnSave).text)
        Host.tap(list, R.id.btnSave)
        // The screen finishes once the save succeeds, so isFinishing marks the end of the round
        // trip before the stored tick is read.
        Host.waitFor("the save") { list.isFinishing }
        assertEquals(1, Items.rows("maintenances", "MaintenanceId", task as Int)[0].get("isChecked").asInt)
    }

    @Test
    fun maintenanceItemsAreEditedAppliedForSimilarAndDeleted() = Items.withPaidPlan {
        // Only the first three parts are taken; the task id is not needed here.
        val (_, list0, range) = rangeWithTask("Check belts")
        val list = list0 as MaintenanceItemListActivity
        Host.waitFor("the item row") { list.findViewById<RecyclerView>(R.id.rvMaintenanceList).adapter?.itemCount == 1 }
        // The item's id is read once so later lookups follow this item after its title changes.
        val id = Items.rows("maintenanceItems", "MaintenanceRangeID", range as Int)[0].get("MaintenanceItemId").asInt
        Items.tapRow(list, R.id.rvMaintenanceList, 0, R.id.tvEdit)
        assertEquals("Check belts", (dialogView(R.id.etMaintenanceItem) as TextView).text.toString())
        (dialogView(R.id.etMaintenanceItem) as TextView).text = "Check and tension belts"
        assertTrue(dialogView(R.id.btnMaintenanceSave).performClick())
        Host.waitFor("the edit") { Items.rows("maintenanceItems", "MaintenanceItemId", id)[0].get("Title").asString == "Check and tension belts" }

        Items.tapRow(list, R.id.rvMaintenanceList, 0, R.id.checkboxApplyForSimilar)
        Host.tap(list, R.id.btnSave)
        // Ticking apply-for-similar and saving is expected to set ApplyForSimilarStatus to 1 on
        // the stored item.
        Host.waitFor("apply for similar") { Items.rows("maintenanceItems", "MaintenanceItemId", id)[0].get("ApplyForSimilarStatus").asInt == 1 }

        Host.online(false) // offline, the delete is refused and nothing is sent
        Items.tapRow(list, R.id.rvMaintenanceList, 0, R.id.tvDelete)
        assertTrue(dialogView(R.id.btnRemove).performClick())
        assertEquals(list.getString(R.string.str_no_connectivity), Host.lastToast())
        // settle lets pending work run, so the count of 1 afterwards shows the refused delete sent
        // nothing.
        Host.settle()
        assertEquals(1, Items.rows("maintenanceItems", "MaintenanceItemId", id).size)
        Host.online(true)
        Items.tapRow(list, R.id.rvMaintenanceList, 0, R.id.tvDelete)
        assertTrue(dialogView(R.id.btnRemove).performClick())
        Host.waitFor("the delete") { Items.rows("maintenanceItems", "MaintenanceItemId", id).isEmpty() }
        // Deleting the range's only maintenance item also leaves the range with no stored tasks.
        assertTrue(Items.rows("maintenances", "MaintenanceRangeID", range).isEmpty())
    }

    @Test
    fun maintenanceIsAssignedToAUserButNotToNobody() = Items.withPaidPlan {
        val (dashboard, _, range) = rangeWithTask("Inspect wiring")
        val (today, row) = today(dashboard as app.com.cami.dashboard.DashboardActivity, range as Int)
        Items.tapRow(today, R.id.rvAssigned, row, R.id.clMaintenance)
        assertTrue(dialogView(R.id.btnGotoChecklist).performClick())
        val items = Host.follow(today, MaintenanceItemListActivity::class.java)
        Items.later()
        Host.waitFor("the Assign button") { items.findViewById<TextView>(R.id.btnSave).let { it.isShown && it.text == items.getString(R.string.str_assign) } }
        Host.tap(items, R.id.btnSave)
        assertTrue(dialogView(R.id.btn_yes).performClick()) // users
        Host.waitFor("the user list") { Items.dialogView(R.id.rvUserDeptList) != null }
        // Assigning with nobody ticked must be refused; the toast is err_assign_to_do formatted
        // with the user label lowercased plus "s", so a label User gives users.
        assertTrue(dialogView(R.id.btnAssign).performClick())
        assertEquals(items.getString(R.string.err_assign_to_do, items.getString(R.string.str_user).lowercase() + "s"), Host.lastToast())
        // Ticking the first listed user lets the next assign go through, after which the range's
        // AssignedUsers holds one entry.
        Host.rows(dialogView(R.id.rvUserDeptList) as RecyclerView).first().findViewById<android.view.View>(R.id.checkboxAssign).performClick()
        assertTrue(dialogView(R.id.btnAssign).performClick())
        Host.waitFor("the assignment") { Items.rows("ranges", "MaintenanceRangeID", range)[0].getAsJsonArray("AssignedUsers")?.size() == 1 }
    }

    @Test
    fun powerUpDownAndDefectiveStatusAreSavedWithTheirReasons(): Unit = Items.withPaidPlan {
        val (_, list0, range) = rangeWithTask("Power cycle")
        val list = list0 as MaintenanceItemListActivity
        // Fine location is granted and a GPS fix simulated so the power status saves coordinates;
        // latitude 51.5 is read back below as the string "51.5".
        shadowOf(Host.context as android.app.Application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = Host.context.getSystemService(android.location.LocationManager::class.java) // the host's location fix
        shadowOf(lm).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 51.5; longitude = -0.12 })
        Host.tap(list, R.id.ivPowerUpDown)
        Host.waitFor("the power dialog") { (Items.dialogView(R.id.tvDialogTitle) as TextView?)?.text == list.getString(R.string.equipment_details) }
        assertTrue(dialogView(R.id.btnSave).performClick())
        // A save with nothing filled is refused first for the missing defective reason.
        assertEquals(list.getString(R.string.str_err_select_maintenance_defective_reason), Host.lastToast())
        assertTrue(dialogView(R.id.tvSelectItemDefectiveDetails).performClick())
        // Row 1 of the reason list is Repair, later stored as DefectiveReason.
        Host.rows(dialogView(R.id.rvEquipmentList) as RecyclerView)[1].performClick() // Repair
        (dialogView(R.id.etItemDefectiveDetails) as TextView).text = "Pump seal replaced"
        assertTrue(dialogView(R.id.btnSave).performClick())
        // With reason and details set, the next refusal is for the missing location.
        assertEquals(list.getString(R.string.str_err_maintenance_defective_location), Host.lastToast())
        (dialogView(R.id.etLocationDetails) as TextView).text = "Plant room B2"
        // Power up is expected to store IsPowerUpOrDown as 1; the power-down test expects 0.
        assertTrue(dialogView(R.id.radioPowerUp).performClick())
        val power = savedPower(range as Int)
        assertEquals("Repair", power.get("DefectiveReason").asString)
        assertEquals(1, power.get("IsPowerUpOrDown").asInt)
        assertEquals("51.5", power.get("PowerUpOrDownLatitude").asString)

        Host.tap(list, R.id.ivDefective)
        Host.waitFor("the defective dialog") { (Items.dialogView(R.id.tvDialogTitle) as TextView?)?.text == list.getString(R.string.equipment_failure_record_txt) }
        // The switch marks the item defective; the save is then refused until reason details are
        // given.
        dialogView(R.id.swMarkDefective).performClick()
        assertTrue(dialogView(R.id.btnSave).performClick())
        assertEquals(list.getString(R.string.str_err_maintenance_defective_reason_details), Host.lastToast())
        (dialogView(R.id.etItemDefectiveDetails) as TextView).text = "Casing cracked"
        (dialogView(R.id.etLocationDetails) as TextView).text = "Plant room B2"
        assertTrue(dialogView(R.id.btnSave).performClick())
        Host.waitFor("the defective status") { Items.rows("ranges", "MaintenanceRangeID", range)[0].has("Defective") }
        // The backend item itself carries is_defective 1, not only the range.
        assertEquals(1, Host.stored("items").single { it.get("ProjectEquipmentId").asInt == 1 }.get("is_defective").asInt)
        // The flag is reset on the stored item so later tests find item 1 not defective.
        Items.put(CamiTestRunner.backend.store.find("items", "ProjectEquipmentId", 1), "is_defective", 0)
    }

    @Test
    fun verifyScanFromTodaysMaintenanceOpensTheRangesItemsAndAnUnknownCodeIsRefused() = Items.withPaidPlan {
        val (dashboard, _, range) = rangeWithTask("Check fan")
        val (today, row) = today(dashboard as app.com.cami.dashboard.DashboardActivity, range as Int)
        shadowOf(Host.context as android.app.Application).grantPermissions(android.Manifest.permission.CAMERA)
        // The same coordinates the power test simulates by hand.
        Host.location(51.5, -0.12)
        Items.tapRow(today, R.id.rvAssigned, row, R.id.clMaintenance)
        assertTrue(dialogView(R.id.btnVerifyQR).performClick())
        val scan = Host.follow(today, ScanQRFragment::class.java)
        // An unknown code is expected to show a refusal dialog while the scan screen stays open
        // for another scan.
        Host.scanned(scan, "ZZ-99")
        Host.waitFor("the refusal") { (Items.dialogView(R.id.tvMessage) as TextView?)?.text == "No project item found for this QR code" }
        // AHU-01 is expected to resolve to item 1, whose item list then shows the tag text AHU
        // Level 1.
        Host.scanned(scan, "AHU-01")
        val items = Host.follow(scan, MaintenanceItemListActivity::class.java)
        Items.later()
        Host.waitFor("the range's items") { items.findViewById<RecyclerView>(R.id.rvMaintenanceList).adapter?.itemCount == 1 }
        assertEquals("AHU Level 1", items.findViewById<TextView>(R.id.tvTagText).text.toString())
    }

    @Test
    fun powerStatusIsSavedWithTheTagScannedFromItsDialog() = Items.withPaidPlan {
        val (_, list0, range) = rangeWithTask("Restart pump")
        val list = list0 as MaintenanceItemListActivity
        shadowOf(Host.context as android.app.Application).grantPermissions(android.Manifest.permission.CAMERA)
        Host.location(51.5, -0.12)
        Host.tap(list, R.id.ivPowerUpDown)
        Host.waitFor("the power dialog") { (Items.dialogView(R.id.tvDialogTitle) as TextView?)?.text == list.getString(R.string.equipment_details) }
        assertTrue(dialogView(R.id.tvSelectItemDefectiveDetails).performClick())
        Host.rows(dialogView(R.id.rvEquipmentList) as RecyclerView)[1].performClick() // Repair
        (dialogView(R.id.etItemDefectiveDetails) as TextView).text = "Restarted after the scan"
        assertTrue(dialogView(R.id.ivScanQRPower).performClick())
        val scan = Host.follow(list, ScanQRFragment::class.java)
        Host.scanned(scan, "AHU-01")
        // A scan started from the power dialog closes the scanner instead of opening another
        // screen.
        assertTrue(scan.isFinishing)
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(list) // back on the item list: the dialog opens again with what was entered and the scanned tag
        // While the dialog is absent the text reads "null", which never equals the tag, so the
        // wait keeps polling.
        Host.waitFor("the dialog again") { (Items.dialogView(R.id.tvPowerStatus) as TextView?)?.text.toString() == "AHU-01" }
        assertEquals("Restarted after the scan", (dialogView(R.id.etItemDefectiveDetails) as TextView).text.toString())
        (dialogView(R.id.etLocationDetails) as TextView).text = "Plant room B2"
        assertTrue(dialogView(R.id.radioPowerDown).performClick())
        val power = savedPower(range as Int)
        assertEquals("AHU-01", power.get("PowerUpOrDownQrCodeTag").asString)
        assertEquals("Repair", power.get("DefectiveReason").asString)
        assertEquals(0, power.get("IsPowerUpOrDown").asInt)
    }

    @Test
    fun withoutTheMaintenanceQueueInThePlanTheDashboardOffersNoMaintenance() {
        val dashboard = Host.logIn()
        Host.selectProject(dashboard)
        // Plan details load after a project is chosen; settle then lets the dashboard apply them
        // before the icon is checked.
        Host.waitFor("the plan") { app.com.cami.utility.CamiApplication.camiApplication!!.subscriptionPlanDetails != null }
        Host.settle()
        // Outside withPaidPlan the plan lacks the maintenance queue, so the icon is expected to be
        // gone.
        assertEquals(android.view.View.GONE, dashboard.findViewById<android.view.View>(R.id.ivMaintenance).visibility)
    }

    /** Takes the item out of maintenance on the backend (left there by an earlier test of this class), as its removal would. */
    private fun freeItem(itemId: Int) {
        val store = CamiTestRunner.backend.store
        // The store is locked for the whole clean-up, so code locking it the same way sees either
        // the old state or the fully cleared one.
        synchronized(store) {
            // Each range stored for the item is removed by its own MaintenanceRangeID.
            Items.rows("ranges", "ProjectEquipmentId", itemId).forEach { store.remove("ranges", "MaintenanceRangeID", it.get("MaintenanceRangeID").asInt) }
            val item: Any = store.find("items", "ProjectEquipmentId", itemId)
            // All three maintenance fields on the stored item are set to 0.
            listOf("isMaintenance", "MaintenanceRangeID", "AssignMaintenanceStatus").forEach { Items.put(item, it, 0) }
        }
    }

    /** Saves the power dialog and returns the power status the backend then holds for [range]. */
    private fun savedPower(range: Int): com.google.gson.JsonObject {
        assertTrue(dialogView(R.id.btnSave).performClick())
        // PowerUpDown appears on the range only after the save's round trip, so the first matching
        // range is polled for it.
        Host.waitFor("the power status") { Items.rows("ranges", "MaintenanceRangeID", range)[0].has("PowerUpDown") }
        return Items.rows("ranges", "MaintenanceRangeID", range)[0].getAsJsonObject("PowerUpDown")
    }
}
