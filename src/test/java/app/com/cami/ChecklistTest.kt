/*
 * Items holds the steps shared by the checklist tests. It goes from the dashboard to an item's
 * details, edits backend records by reflection, finds views in shown dialogs, and runs delayed
 * posts forward. withChecklists and withPaidPlan switch backend flags for the length of a block
 * and restore them in a finally block, so a failing test does not leave them changed.
 * ChecklistTest creates manual checklists through createManual or manualWithLines, then ticks,
 * saves, edits, deletes and attaches to them. It checks the results in the backend rows, in Room
 * read on a worker thread, and in the lists.
 */
package app.com.cami

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.attachments.checklistMaintenanceAttachment.ChecklistMaintenanceAttachmentActivity
import app.com.cami.checkList.checkListDetails.ManualCheckListsActivity
import app.com.cami.checkList.checkListProgress.EquipmentCheckListActivity
import app.com.cami.dashboard.DashboardActivity
import app.com.cami.equipment.EquipmentActivity
import app.com.cami.equipment.EquipmentDetailsActivity
import app.com.cami.systemChecks.SystemChecksActivity
import app.com.cami.testing.CamiTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** The way a person reaches an item: dashboard, its system checks, the check's items, the item. */
object Items {
    /** The backend's rows of [kind] whose [key] is [id], read across the sandbox's class loader. */
    fun rows(kind: String, key: String, id: Int): List<com.google.gson.JsonObject> =
        Host.stored(CamiTestRunner.backend.store.where(kind, key, id))

    /**
     * Clicks row position of list rvId, or its child partId when one is given.
     */
    fun tapRow(activity: Activity, rvId: Int, position: Int, partId: Int = android.view.View.NO_ID) {
        val rv = activity.findViewById<RecyclerView>(rvId)
        Host.waitFor("row $position of ${activity.resources.getResourceEntryName(rvId)}") {
            // Each poll forces a measure and layout at 1080x1920, because a list that has not been
            // laid out has no view holder for any position.
            rv.measure(exactly(1080), exactly(1920)); rv.layout(0, 0, 1080, 1920)
            rv.findViewHolderForAdapterPosition(position) != null
        }
        // Once the wait succeeds, the holder is bound, so the !! holds.
        val row = rv.findViewHolderForAdapterPosition(position)!!.itemView
        (if (partId == android.view.View.NO_ID) row else row.findViewById(partId)).performClick()
    }

    /** Sets [key] of a backend record (the plan, a project) to [value]; returns the old value. */
    fun put(record: Any, key: String, value: Any): String? {
        // The record is only known as Any, so get and addProperty are looked up by name. The old
        // value is the text form of whatever get returns, or null when that is null.
        val old = record.javaClass.getMethod("get", String::class.java).invoke(record, key)?.toString()
        // Only Number and Boolean values are written, each through the addProperty overload for
        // its boxed type; a value of any other type leaves the record as it was.
        when (value) {
            is Number -> record.javaClass.getMethod("addProperty", String::class.java, Number::class.java).invoke(record, key, value)
            is Boolean -> record.javaClass.getMethod("addProperty", String::class.java, java.lang.Boolean::class.java).invoke(record, key, value)
        }
        return old
    }

    /** Runs [block] with North Tower's checklists switched on (its C/V servicing setting). */
    fun <T> withChecklists(block: () -> T): T {
        val store: Any = CamiTestRunner.backend.store
        // Looks up project 1 in the backend's projects by reflection.
        val project = store.javaClass.getMethod("find", String::class.java, String::class.java, Int::class.java)
            .invoke(store, "projects", "ProjectId", 1)
        val old = put(project, "is_m_c_v_servicing", 1)
        // The restore parses the saved text back to an Int, so the flag must already exist with a
        // whole-number value, e.g. "0" becomes 0.
        try { return block() } finally { put(project, "is_m_c_v_servicing", old!!.toInt()) }
    }

    /** Runs [block] with the company plan paid with the maintenance queue (a purchase the test makes). */
    fun <T> withPaidPlan(block: () -> T): T {
        val store: Any = CamiTestRunner.backend.store
        // The plan is a public field of the store, read by reflection.
        val plan = store.javaClass.getField("plan").get(store)
        val active = put(plan, "isActivePlan", true)
        val queue = put(plan, "isMaintenanceQueue", true)
        try { return block() } finally {
            // String?.toBoolean() is true only for "true" (any case), so a flag that was missing
            // is restored as false.
            put(plan, "isActivePlan", active.toBoolean()); put(plan, "isMaintenanceQueue", queue.toBoolean())
        }
    }

    /** A view of the latest shown dialog that holds [id]. */
    fun dialogView(id: Int): android.view.View? =
        ShadowDialog.getShownDialogs().asReversed().firstNotNullOfOrNull { it.findViewById<android.view.View>(id) }

    /** Lets the app's delayed posts (Handler.postDelayed) fall due, as time passing would. */
    fun later(millis: Long = 300) = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
        .idleFor(java.time.Duration.ofMillis(millis))

    /**
     * EXACTLY specs make tapRow lay the list out at that fixed size, whatever its own layout
     * parameters ask for.
     */
    private fun exactly(size: Int) = android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY)

    /** Opens the first item of a system check (HVAC: item 1, Fire Protection: item 2) of the first project. */
    fun openItem(dashboard: DashboardActivity = Host.logIn(), check: Int = 0): EquipmentDetailsActivity {
        Host.selectProject(dashboard)
        // Lets the dashboard's delayed posts run after the project is chosen, before its options
        // are tapped.
        later()
        // Option row 1 opens the system checks; the follow below fails if another screen opens.
        tapRow(dashboard, R.id.rvOptions, 1)
        val checks = Host.follow(dashboard, SystemChecksActivity::class.java)
        tapRow(checks, R.id.rvSystemChecks, check)
        val items = Host.follow(checks, EquipmentActivity::class.java)
        tapRow(items, R.id.rvEquipment, 0)
        // Tapping an item opens a dialog; its checklist button leads to the item's details.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnGotoChecklist).performClick()
        return Host.follow(items, EquipmentDetailsActivity::class.java)
    }
}

@RunWith(CamiTestRunner::class)
class ChecklistTest {

    /**
     * Fails with a NullPointerException when no shown dialog holds id.
     */
    private fun dialogView(id: Int) = Items.dialogView(id)!!

    /** From the item: Manual checklist, confirm, the first category; returns the opened checklist. */
    private fun createManual(item: EquipmentDetailsActivity): ManualCheckListsActivity {
        Host.tap(item, R.id.btnManualChecklist)
        // Confirms the dialog asking whether to create a manual checklist; performClick is true
        // only if a listener handled it.
        assertTrue(dialogView(R.id.btn_yes).performClick())
        // The category list is shown in a later dialog, and only once its data has loaded.
        Host.waitFor("the categories") { ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.rvChecklistCategory) != null }
        val rv = dialogView(R.id.rvChecklistCategory) as RecyclerView
        Host.waitFor("a category row") {
            // measure(0, 0) asks for any size (UNSPECIFIED); the layout then fixes the list at
            // 1080x1920 so row 0 can be bound.
            rv.measure(0, 0); rv.layout(0, 0, 1080, 1920); rv.findViewHolderForAdapterPosition(0) != null
        }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return Host.follow(item, ManualCheckListsActivity::class.java)
    }

    @Test
    fun manualChecklistIsCreatedFilledSavedAndDeleted() = Items.withChecklists {
        // Without arguments, openItem logs in and opens the first item of the first system check.
        val item = Items.openItem()
        val before = Items.rows("checklists", "ProjectEquipmentId", 1).size
        val manual = createManual(item)
        // Creating the checklist adds exactly one backend row for item 1.
        assertEquals(before + 1, Items.rows("checklists", "ProjectEquipmentId", 1).size)
        // The newest checklist is taken to be the last row stored for item 1.
        val id = Items.rows("checklists", "ProjectEquipmentId", 1).last().get("CheckListId").asInt
        Items.later()
        // A new manual checklist of this category shows three lines.
        Host.waitFor("the checklist lines") { (manual.findViewById<RecyclerView>(R.id.rvCheckList).adapter?.itemCount ?: 0) == 3 }
        Items.tapRow(manual, R.id.rvCheckList, 0) // ticks the first line
        Host.tap(manual, R.id.btnSave)
        // A successful save closes the checklist screen.
        Host.waitFor("the save") { manual.isFinishing }
        // One ticked line in the backend matches the one row tapped.
        assertEquals(1, Items.rows("checklistDetails", "CheckListID", id).count { it.get("Checked")?.asInt == 1 })

        Host.tap(item, R.id.clChecklist)
        val lists = Host.follow(item, EquipmentCheckListActivity::class.java)
        Items.later()
        // Tab 1 lists in-progress checklists, and the saved checklist with one tick is found
        // there.
        val row = tapChecklist(lists, 1, id, R.id.btnDelete)
        assertTrue(row!!.findViewById<android.widget.TextView>(R.id.tvProgress).text.startsWith("33%")) // 1 of 3 lines ticked
        assertTrue(dialogView(R.id.btnRemove).performClick())
        // The confirmation sends the delete to the backend, which this wait observes.
        Host.waitFor("the delete") { Items.rows("checklists", "CheckListId", id).isEmpty() }
    }

    @Test
    fun checklistOpenedFromItsNotificationIsDeleted() = Items.withChecklists {
        val (manual, id) = manualWithLines(Items.openItem())
        Items.tapRow(manual, R.id.rvCheckList, 0) // one line ticked: in progress, so it may be deleted
        Host.tap(manual, R.id.btnSave)
        Host.waitFor("the save") { manual.isFinishing }
        // a push message about the checklist; the user opens its notification
        org.robolectric.Robolectric.setupService(app.com.cami.utility.MyFCMServiceClass::class.java).onMessageReceived(
            com.google.firebase.messaging.RemoteMessage.Builder("cami@fcm.test").setData(mapOf("notification_type" to "5",
                "title" to "Checklist", "message" to "Checklist updated", "CheckListId" to "$id", "ProjectEquipmentId" to "1")).build())
        // The service has posted the notification; the last one posted is taken as the
        // checklist's.
        val notification = org.robolectric.Shadows.shadowOf(Host.context.getSystemService(android.app.NotificationManager::class.java))
            .allNotifications.last()
        // The saved intent of the notification's PendingIntent is the screen that opening it would
        // start.
        val opened = org.robolectric.Shadows.shadowOf(notification.contentIntent).savedIntent
        assertEquals(EquipmentCheckListActivity::class.java.name, opened.component!!.className)
        val lists = Host.launch(EquipmentCheckListActivity::class.java, opened)
        Items.later()
        tapChecklist(lists, 1, id, R.id.btnDelete)
        val crashes = mutableListOf<Throwable>() // the local delete's follow-up may run on a worker thread here
        // The current handler is kept so that it can be restored in the finally block below.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Exceptions uncaught on any thread are collected, rather than ending the run, so they can
        // be asserted empty.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            assertTrue(dialogView(R.id.btnRemove).performClick())
            Host.waitFor("the delete") { Items.rows("checklists", "CheckListId", id).isEmpty() }
            // Opens the app's Room database directly, to look at the device's copy of the
            // checklist.
            val db = app.com.cami.roomDB.CaMIDatabase(Host.context)
            fun stored(): Int {
                // Stays -1 if the query thread fails, so a failed read is never mistaken for zero
                // rows.
                var n = -1
                // The query runs on a new thread, and join() returns only when n has been set.
                Thread { db.openHelper.readableDatabase.query("SELECT * FROM ChecklistTable WHERE CheckListId = ?", arrayOf<Any>(id)).use { n = it.count } }
                    .apply { start(); join() }
                return n
            }
            Host.waitFor("the local delete") { stored() == 0 }
            Host.settle() // then the counts are updated
            // Nothing thrown on any thread during the delete and the later count updates.
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    /** On status tab [tab] (1 in progress, 2 completed) of an item's checklists, taps view [view] of checklist [id]'s row; returns the row while it is shown. */
    private fun tapChecklist(lists: EquipmentCheckListActivity, tab: Int, id: Int, view: Int): android.view.View? {
        // Selecting the tab makes the pager create or show that page.
        lists.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabHome).getTabAt(tab)!!.select()
        var rows: List<app.com.cami.model.CheckListData> = emptyList()
        var rv: RecyclerView? = null
        Host.waitFor("the checklist on its tab") {
            Host.layOut(lists) // the pager's pages: ViewPager2 tags each page's fragment "f" and its position
            // The page for tab is looked up by its fragment tag "f" plus the tab index, e.g. "f1".
            rv = lists.supportFragmentManager.findFragmentByTag("f$tab")?.view?.findViewById(R.id.rvAssigned)
            // Until the page and its adapter exist, rows stays empty and the wait keeps polling.
            rows = (rv?.adapter as? app.com.cami.checkList.checkListProgress.adapter.CheckListStatusAdapter)?.dataList ?: emptyList()
            rows.any { it.checkListId == id }
        }
        // The index in the adapter's data is the adapter position that is tapped.
        val at = rows.indexOfFirst { it.checkListId == id }
        Host.tapRow(rv!!, at, view)
        // Null if the row's view holder is no longer bound after the tap.
        return rv!!.findViewHolderForAdapterPosition(at)?.itemView
    }

    /** A new manual checklist of item 1 with its three lines shown, and its id. */
    private fun manualWithLines(item: EquipmentDetailsActivity): Pair<ManualCheckListsActivity, Int> {
        val manual = createManual(item)
        // As in the first test, the newest checklist is taken to be the last row for item 1.
        val id = Items.rows("checklists", "ProjectEquipmentId", 1).last().get("CheckListId").asInt
        Items.later()
        // Three lines must be shown before callers tap rows by position.
        Host.waitFor("the checklist lines") { (manual.findViewById<RecyclerView>(R.id.rvCheckList).adapter?.itemCount ?: 0) == 3 }
        return manual to id
    }

    @Test
    fun checkoutLineAndNoteAreAddedFromAChecklistButNotEmpty() = Items.withChecklists {
        val (manual, id) = manualWithLines(Items.openItem())

        Host.tap(manual, R.id.cvAddCheckOut)
        // Saving an empty checkout line is refused with a toast, and no row is added.
        assertTrue(dialogView(R.id.btnSave).performClick())
        assertEquals(manual.getString(R.string.str_err_add_check_out), Host.lastToast())
        (dialogView(R.id.etCheckout) as android.widget.TextView).text = "Belts tensioned"
        assertTrue(dialogView(R.id.btnSave).performClick())
        // The typed line becomes a new detail row of this checklist.
        Host.waitFor("the new line") { Items.rows("checklistDetails", "CheckListID", id).any { it.get("Details").asString == "Belts tensioned" } }

        // The note count is read before adding, so the check does not depend on notes already
        // stored.
        val notes = Items.rows("notes", "ProjectEquipmentId", 1).size
        Host.tap(manual, R.id.cvNotes)
        assertTrue(dialogView(R.id.btnSave).performClick())
        // An empty note is refused in the same way as an empty checkout line.
        assertEquals(manual.getString(R.string.str_err_enter_notes), Host.lastToast())
        (dialogView(R.id.etAddNote) as android.widget.TextView).text = "Belt worn on one side"
        assertTrue(dialogView(R.id.btnSave).performClick())
        // Exactly one note is added for item 1.
        Host.waitFor("the note") { Items.rows("notes", "ProjectEquipmentId", 1).size == notes + 1 }
    }

    /** Room's count of ticked lines of checklist [id] on this device. */
    private fun ticked(id: Int): Int {
        // Stays -1 if the DAO call on the worker thread fails.
        var n = -1
        val db = app.com.cami.roomDB.CaMIDatabase(Host.context)
        // The DAO call runs on its own thread, which is joined so n is set before it is returned.
        Thread { n = db.checklistDetailsDao.getCompletedChecklistCountFromDatabase(id) }.apply { start(); join() }
        return n
    }

    @Test
    fun checklistFilledOfflineIsSyncedLaterAndThenReadOnly() = Items.withChecklists {
        val item = Items.openItem()
        val (manual, id) = manualWithLines(item)
        // The network is cut before any line is ticked, so the whole save has to go through the
        // offline path.
        Host.online(false)
        // Ticks all three lines, i.e. rows 0 to 2.
        for (line in 0..2) Items.tapRow(manual, R.id.rvCheckList, line)
        Host.tap(manual, R.id.btnSave)
        Host.waitFor("the offline save") { manual.isFinishing }
        // The offline save still closes the screen and shows the save toast.
        assertEquals(manual.getString(R.string.save_checklist), Host.lastToast())
        // Room on the device holds the three ticks.
        assertEquals(3, ticked(id))
        var queued = 0
        // The save is queued once, under "saveCheckList", to be sent later.
        Thread { queued = app.com.cami.roomDB.CaMIDatabase(Host.context).offlineDataDao.getObserveDataFromDB("saveCheckList").size }
            .apply { start(); join() }
        assertEquals(1, queued)
        // The backend has not yet seen any tick.
        assertTrue(Items.rows("checklistDetails", "CheckListID", id).none { it.get("Checked").asInt == 1 })

        Host.online(true) // the background sync (every 10 s after the first 20 s) sends the queue
        // The queue is sent by the background sync, so the wait uses the longer limit.
        Host.waitFor("the synced ticks", 60) { Items.rows("checklistDetails", "CheckListID", id).all { it.get("Checked").asInt == 1 } }

        Host.tap(item, R.id.clChecklist)
        val lists = Host.follow(item, EquipmentCheckListActivity::class.java)
        Items.later()
        // With every line ticked, the checklist is on tab 2 (completed); tapping its card opens
        // it.
        tapChecklist(lists, 2, id, R.id.cvCheckListItem)
        val done = Host.follow(lists, ManualCheckListsActivity::class.java)
        Items.later()
        Host.waitFor("the lines") { (done.findViewById<RecyclerView>(R.id.rvCheckList).adapter?.itemCount ?: 0) == 3 }
        // A completed checklist opens without its save button.
        assertEquals(android.view.View.GONE, done.findViewById<android.view.View>(R.id.btnSave).visibility)
        val dialogs = ShadowDialog.getShownDialogs().size
        Host.tap(done, R.id.cvAddCheckOut)
        // Tapping add-checkout opens no dialog on a completed checklist.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        val rows = Host.rows(done.findViewById(R.id.rvCheckList))
        // Every line's checkbox is disabled, so the ticks cannot be changed.
        assertTrue(rows.none { it.findViewById<android.view.View>(R.id.checkBoxList).isEnabled })
    }

    @Test
    fun checkoutLineIsEditedAndDeletedOnlineOnly() = Items.withChecklists {
        val (manual, id) = manualWithLines(Items.openItem())
        // A snapshot taken before any change, used to identify which line the delete removed.
        val lines = Items.rows("checklistDetails", "CheckListID", id)

        Items.tapRow(manual, R.id.rvCheckList, 0, R.id.tvEdit)
        (dialogView(R.id.etEditChecklistValue) as android.widget.TextView).text = "Filters replaced"
        assertTrue(dialogView(R.id.btnSave).performClick())
        // Backend row 0 is taken to be list row 0, the line that was edited.
        Host.waitFor("the edit") { Items.rows("checklistDetails", "CheckListID", id)[0].get("Details").asString == "Filters replaced" }

        Items.tapRow(manual, R.id.rvCheckList, 1, R.id.tvDelete)
        assertTrue(dialogView(R.id.btnRemove).performClick())
        Host.waitFor("the delete") { Items.rows("checklistDetails", "CheckListID", id).size == 2 }
        assertTrue(Items.rows("checklistDetails", "CheckListID", id).none { it.get("CheckListDetailsId") == lines[1].get("CheckListDetailsId") })
        // The screen's own adapter drops the line as well.
        Host.waitFor("the shorter list") { manual.checkListAdapter.itemCount == 2 }

        Host.online(false) // both need the server: the screen asks for a connection instead
        Items.tapRow(manual, R.id.rvCheckList, 0, R.id.tvDelete)
        // The latest dialog's standard message view holds the text asking for a connection.
        val asked = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message)
        assertEquals(manual.getString(R.string.require_internet_message), asked.text.toString())
        // Nothing was deleted while offline.
        assertEquals(2, Items.rows("checklistDetails", "CheckListID", id).size)
    }

    @Test
    fun toDoEmailAndMaintenanceQueueFromAChecklist() = Items.withPaidPlan { Items.withChecklists {
        val manual = createManual(Items.openItem(check = 1)) // item 2, so item 1's queue state stays as it was
        Items.later()
        Host.tap(manual, R.id.cvToDo)
        assertTrue(dialogView(R.id.btnSave).performClick())
        // The empty to-do is refused with this literal text, not a string resource.
        assertEquals("Please Enter ToDo", Host.lastToast())
        (dialogView(R.id.etAddNote) as android.widget.TextView).text = "Order spare sprinkler heads"
        assertTrue(dialogView(R.id.btnSave).performClick())
        Host.waitFor("the to-do") { Host.stored("todos").any { it.get("Details")?.asString == "Order spare sprinkler heads" } }
        // The to-do belongs to item 2, where the checklist was opened.
        assertEquals(2, Host.stored("todos").last().get("ProjectEquipmentId").asInt)

        Host.tap(manual, R.id.cvSendEmail)
        val mail = Host.follow(manual, app.com.cami.sendEmail.SendMailActivity::class.java)
        // The mail screen receives the checklist's item and project ids as extras.
        assertEquals(2, mail.intent.getIntExtra("ProjectEquipmentId", 0))
        assertEquals(1, mail.intent.getIntExtra("ProjectId", 0))

        // The queue card is visible under the plan's flags set by withPaidPlan.
        assertEquals(android.view.View.VISIBLE, manual.findViewById<android.view.View>(R.id.cvMaintenanceQueue).visibility)
        Host.tap(manual, R.id.cvMaintenanceQueue)
        assertTrue(dialogView(R.id.btnSave).performClick())
        // Saving without a start date is refused.
        assertEquals(manual.getString(R.string.err_start_date), Host.lastToast())
        (dialogView(R.id.etStartDate) as android.widget.TextView).text = "2031-03-01"
        (dialogView(R.id.etEndDate) as android.widget.TextView).text = "2031-03-31"
        assertTrue(dialogView(R.id.btnSave).performClick())
        // Saving the dates opens the maintenance item list.
        Host.follow(manual, app.com.cami.maintenance.maintenanceList.MaintenanceItemListActivity::class.java)
        // Exactly one range is stored for item 2, with the start date that was typed.
        assertEquals("2031-03-01", Items.rows("ranges", "ProjectEquipmentId", 2).single().get("StartDate").asString)
        // The card's label now offers to edit the queue entry.
        assertEquals(manual.getString(R.string.edit_maintenance_queue_txt), manual.findViewById<android.widget.TextView>(R.id.tvMaintenanceQueue).text)
        // the queued item is now edited from the same card: taken off the queue again
        Host.tap(manual, R.id.cvMaintenanceQueue)
        // The first btnRemove asks to remove the item from the queue; the second confirms it.
        assertTrue(dialogView(R.id.btnRemove).performClick())
        assertTrue(dialogView(R.id.btnRemove).performClick())
        // Taking the item off the queue deletes its range on the backend.
        Host.waitFor("the removal") { Items.rows("ranges", "ProjectEquipmentId", 2).isEmpty() }
    } }

    /** A small picture the host's gallery hands over as a content Uri. */
    private fun pickedPhoto(name: String) = Host.pickedFile(name) { f ->
        f.outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun lineAttachmentIsListedAddedFromTheGalleryAndDeleted() = Items.withChecklists {
        val (manual, id) = manualWithLines(Items.openItem())
        Items.tapRow(manual, R.id.rvCheckList, 0, R.id.ivPhoto)
        val screen = Host.follow(manual, ChecklistMaintenanceAttachmentActivity::class.java)
        // A new checklist has no line attachments yet.
        Host.waitFor("the empty list") { screen.binding.tvNoData.visibility == android.view.View.VISIBLE }

        // Storage read permission is granted so that the gallery choice is allowed to start the
        // picker.
        org.robolectric.Shadows.shadowOf(screen.application).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        Host.tap(screen, R.id.btnAddPhoto)
        assertTrue(dialogView(R.id.ivGallery).performClick())
        val gallery = org.robolectric.Shadows.shadowOf(screen).nextStartedActivityForResult
        val photo = pickedPhoto("gauge.png")
        // The gallery's result carries the picked content Uri.
        org.robolectric.Shadows.shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, android.content.Intent().setData(photo))
        Host.waitFor("the attachment on the server", 60) { Items.rows("checklistAttachments", "CheckListId", id).isNotEmpty() }
        val saved = Items.rows("checklistAttachments", "CheckListId", id).single()
        // The stored name is the file name without its extension.
        assertEquals("gauge", saved.get("CheckListAttachmentName").asString)
        assertEquals(Items.rows("checklistDetails", "CheckListID", id)[0].get("CheckListDetailsId"), saved.get("CheckListDetailsId"))
        // The blob exists at the stored path, so the bytes were uploaded.
        assertTrue(CamiTestRunner.s3.getBlob("cami-assets", saved.get("DocumentsPath").asString) != null)
        Host.waitFor("the listed photo") { screen.binding.rvCheckoutPhotos.adapter?.itemCount == 1 }

        // The edit icon of the listed photo opens a dialog with a remove button.
        Items.tapRow(screen, R.id.rvCheckoutPhotos, 0, R.id.ivEditAttachment)
        assertTrue(dialogView(R.id.btnRemove).performClick())
        Host.waitFor("the delete") { Items.rows("checklistAttachments", "CheckListId", id).isEmpty() }
        // The list shows its empty state again after the delete.
        Host.waitFor("the empty list again") { screen.binding.tvNoData.visibility == android.view.View.VISIBLE }
    }

    @Test
    fun photoAddedFromAChecklistOpensFromTheItemsAlbum() = Items.withChecklists {
        // The same dashboard is reused, so the album is opened later in the same session.
        val dashboard = Host.logIn()
        val manual = createManual(Items.openItem(dashboard))
        val screen = org.robolectric.Shadows.shadowOf(manual)
        // Granted through the checklist screen's shadow, which starts the gallery.
        screen.grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        Host.tap(manual, R.id.cvPhotos)
        assertTrue(dialogView(R.id.ivGallery).performClick())
        val gallery = screen.nextStartedActivityForResult
        val photo = pickedPhoto("valve.png")
        screen.receiveResult(gallery.intent, Activity.RESULT_OK, android.content.Intent().setData(photo))
        // A picked photo is sent to the image editor first; its Done result is fed back before the
        // name dialog appears.
        val editing = screen.nextStartedActivityForResult
        val editor = Host.launch(app.com.cami.photoEditing.EditImageActivity::class.java, editing.intent)
        Host.tap(editor, R.id.tvDone)
        val edited = org.robolectric.Shadows.shadowOf(editor)
        screen.receiveResult(editing.intent, edited.resultCode, edited.resultIntent)
        (dialogView(R.id.etAttachmentName) as android.widget.TextView).text = "Valve"
        assertTrue(dialogView(R.id.btnSaveAttachment).performClick())
        // A photo added from a checklist is stored as an attachment of item 1, found by its name.
        Host.waitFor("the photo on the server", 60) { Items.rows("attachments", "ProjectEquipmentId", 1).any { it.get("DocumentName").asString == "Valve" } }

        val album = Host.openPhotoAlbum(dashboard)
        // More than one album means item 1's album is listed beside the project's own.
        Host.waitFor("the item's album") { (album.binding.rvAlbum.adapter?.itemCount ?: 0) > 1 }
        val albums = (album.binding.rvAlbum.adapter as app.com.cami.attachments.adapter.AlbumAdapter).dataList
        // The item's album is found by its equipment id, not by position.
        Items.tapRow(album, R.id.rvAlbum, albums.indexOfFirst { it.projectEquipmentId == 1 }, R.id.clDetails)
        val photos = Host.follow(album, app.com.cami.attachments.PhotosAndPdfActivity::class.java)
        Host.waitFor("the photos") { (photos.binding.rvPhotos.adapter?.itemCount ?: 0) > 0 }
        val listed = (photos.binding.rvPhotos.adapter as app.com.cami.attachments.adapter.AttachmentAdapter).dataList
        // The row holding "Valve" is tapped, wherever it sits in the list.
        Items.tapRow(photos, R.id.rvPhotos, listed.indexOfFirst { it.documentName == "Valve" }, R.id.clPhotoItem)
        val preview = Host.follow(photos, app.com.cami.attachments.ImagePreviewActivity::class.java)
        val answer = java.net.URL(preview.imageUrl).openConnection() as java.net.HttpURLConnection
        // The preview's image URL answers 200, so the uploaded photo can be fetched.
        assertEquals(200, answer.responseCode)
    }

    @Test
    fun itemsChecklistPhotosAreListedFromItsPhotoAlbum() = Items.withChecklists {
        // a photo on a line of a checklist of North Tower's first item, as the line attachments screen leaves it
        val cl = Host.storeRow("checklists", "CheckListId", "{\"ProjectEquipmentId\": 1, \"CheckoutCategoryId\": 1, \"CreatedDate\": \"2026-05-02 10:00:00\"}")
        // storeRow returns the new row's id, which links the line to the checklist and the
        // attachment below to both.
        val line = Host.storeRow("checklistDetails", "CheckListDetailsId", "{\"CheckListID\": $cl, \"Details\": \"Coil cleaned\", \"Checked\": 1}")
        Host.storeRow("checklistAttachments", "CheckListAttachmentId", "{\"CheckListId\": $cl, \"CheckListDetailsId\": $line, " +
            "\"CheckListAttachmentName\": \"coil\", \"DocumentsPath\": \"checklist_attachment/coil.png\", \"AddedDate\": \"2026-05-02 11:00:00\"}")
        // and a photo of the item itself, so that the project's photo album lists the item
        val photo = Host.storeRow("attachments", "AttachmentId", "{\"ProjectId\": 1, \"ProjectEquipmentId\": 1, \"DocumentType\": 1, " +
            "\"DocumentName\": \"unit\", \"DocumentPath\": \"project_attachment/unit.png\"}")
        // The seeded rows are removed in the finally block even if an assertion fails.
        try {
            val album = Host.openPhotoAlbum()
            // Row 1 is item 1's album, after the project's own album in row 0.
            Items.tapRow(album, R.id.rvAlbum, 1, R.id.clDetails)
            val photos = Host.follow(album, app.com.cami.attachments.PhotosAndPdfActivity::class.java)
            // The files screen is opened for item 1.
            assertEquals(1, photos.intent.getIntExtra("Id", 0))
            Host.tap(photos, R.id.cvChecklistAttachment)
            val list = Host.follow(photos, app.com.cami.attachments.checklistMaintenanceAttachment.ProjectItemChecklistAttachment::class.java)
            // The seeded line photo is the one row listed.
            Host.waitFor("the photo row") { list.binding.rvCheckoutPhotos.adapter?.itemCount == 1 }
            Items.tapRow(list, R.id.rvCheckoutPhotos, 0)
            val shown = list.binding.rvCheckoutPhotos.findViewHolderForAdapterPosition(0)!!.itemView.allText()
            // The row shows the line's details and the name of its checklist's category.
            assertTrue(shown.containsAll(listOf("Coil cleaned", "Pre-Functional")))
            val preview = Host.follow(list, app.com.cami.attachments.ImagePreviewActivity::class.java)
            // The preview receives the seeded path at the end of its image URL, and the seeded
            // name.
            assertTrue(preview.intent.getStringExtra("Image_Url")!!.endsWith("checklist_attachment/coil.png"))
            assertEquals("coil", preview.intent.getStringExtra("Image_Name"))
        } finally {
            // Removes every seeded row, so later tests see the store as it was.
            CamiTestRunner.backend.store.remove("checklistAttachments", "CheckListId", cl)
            CamiTestRunner.backend.store.remove("attachments", "AttachmentId", photo)
            CamiTestRunner.backend.store.remove("checklistDetails", "CheckListID", cl)
            CamiTestRunner.backend.store.remove("checklists", "CheckListId", cl)
        }
    }
}
