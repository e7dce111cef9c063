/*
 * Robolectric tests that drive the notes screen the way a user reaches it: the dashboard's Notes
 * card, then a row of the note album. Each test types or taps through the activity and then checks
 * up to three places that must agree: the server's stored note records, the rows kept in the app's
 * Room database, and the activity's own notesDataList. Offline cases also read OfflineDataTable,
 * where the app queues an addNotes or deleteNotes call to send later. The filter test hands the
 * notes screen's request to the equipment filter screen and feeds that screen's result back.
 */
package app.com.cami

import android.view.View
import app.com.cami.attachments.NotesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import app.com.cami.attachments.AttachmentFilterActivity
import app.com.cami.testing.CamiTestRunner

@RunWith(CamiTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class NotesTest {

    /** Dashboard's Notes card, then the project's own row of the note album. */
    private fun openProjectNotes(): NotesActivity {
        // Row 0 of the album is taken to be the project's own row, so every note added from here
        // belongs to project 1.
        val album = Host.openAlbum(R.id.cvNotes)
        Host.tapRow(album.binding.rvAlbum, 0, R.id.clDetails)
        return Host.follow(album, NotesActivity::class.java)
    }

    /**
     * Matches the note text exactly and keeps only the first match, so a null result means no
     * server record carries that text.
     */
    private fun serverNote(text: String) = Host.stored("notes").firstOrNull { it.get("Notes").asString == text }

    @Test
    fun noteAddedToTheProjectIsStoredListedAndDeleted() {
        val notes = openProjectNotes()
        Host.type(notes, R.id.etComment, "Crack in slab L3")
        Host.tap(notes, R.id.ivSend)
        Host.waitFor("the note on the server") { serverNote("Crack in slab L3") != null }
        // The album row opened belongs to project 1, so the stored record must carry ProjectId 1.
        assertEquals(1, serverNote("Crack in slab L3")!!.get("ProjectId").asInt)
        Host.waitFor("the listed note") { notes.notesDataList.any { it.notes == "Crack in slab L3" } }

        // The row is looked up by text, not assumed to be the first one, because other notes may
        // be listed above it.
        val row = notes.notesDataList.indexOfFirst { it.notes == "Crack in slab L3" }
        Host.tapRow(notes.binding.rvNotes, row, R.id.ivDelete)
        // The delete icon only opens a confirmation dialog, and the note is removed once its
        // remove button is clicked.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnRemove).performClick()
        Host.waitFor("the note deleted on the server") { serverNote("Crack in slab L3") == null }
        Host.waitFor("the note gone from the list") { notes.notesDataList.none { it.notes == "Crack in slab L3" } }
    }

    @Test
    fun emptyNoteIsRefusedAndAnOfflineNoteIsKeptForTheSync() {
        val notes = openProjectNotes()
        // Three spaces get the same refusal toast as an empty field, so the text is judged after
        // blanks are ignored.
        Host.type(notes, R.id.etComment, "   ")
        Host.tap(notes, R.id.ivSend)
        assertEquals(notes.getString(R.string.str_err_enter_notes), Host.lastToast())

        // When offline, the note must show the success toast, switch the application's sync flag
        // on, stay off the server, and be written to Room.
        Host.online(false)
        Host.type(notes, R.id.etComment, "Offline remark")
        Host.tap(notes, R.id.ivSend)
        Host.waitFor("the note saved locally") { Host.lastToast() == notes.getString(R.string.note_added_successfully) }
        assertTrue(notes.camiApplication.offlineSyncOn == true)
        assertTrue(serverNote("Offline remark") == null)
        // Reads Room's tables directly through its open helper with raw SQL, bypassing the app's
        // DAOs.
        val db = app.com.cami.roomDB.CaMIDatabase(Host.context).openHelper.readableDatabase
        db.query("SELECT ProjectID FROM NotesTable WHERE Notes = 'Offline remark'").use {
            assertTrue(it.moveToFirst()); assertEquals(1, it.getInt(0))
        }
        db.query("SELECT arguments FROM OfflineDataTable WHERE api = 'addNotes'").use {
            // Checks the newest addNotes row in the queue, which must hold the note's text inside
            // its stored arguments.
            assertTrue(it.moveToLast()); assertTrue(it.getString(0).contains("Offline remark"))
        }
    }

    /**
     * Counts the Room rows whose text matches exactly, with the text passed as a bound argument.
     */
    private fun localNotes(text: String) = app.com.cami.roomDB.CaMIDatabase(Host.context).openHelper.readableDatabase
        .query("SELECT COUNT(*) FROM NotesTable WHERE Notes = ?", arrayOf(text)).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun noteDeletedOfflineIsQueuedAndTheSyncDeletesItOnTheServer() {
        // Seeds a note for project 1 with no equipment on the server, and keeps its id to find the
        // row and the queued delete.
        val id = Host.storeRow("notes", "NotesId", """{"ProjectId":1,"ProjectEquipmentId":0,"Notes":"Loose handrail","DateTime":"2026-01-05 10:00:00","UserId":1}""")
        val notes = openProjectNotes()
        // The screen's fetch must first copy the note into Room, or the offline delete would have
        // no local row to remove.
        Host.waitFor("the note kept in Room") { localNotes("Loose handrail") == 1 }

        Host.online(false)
        Host.tapRow(notes.binding.rvNotes, notes.notesDataList.indexOfFirst { it.notesId == id }, R.id.ivDelete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnRemove).performClick()
        Host.waitFor("the local delete") { Host.lastToast() == notes.getString(R.string.note_delete_msg) }
        Host.waitFor("the delete queued") { notes.camiApplication.offlineSyncOn == true }
        // After the offline delete, the local row is gone while the server record remains until
        // the queue is sent.
        assertEquals(0, localNotes("Loose handrail"))
        assertTrue(serverNote("Loose handrail") != null)
        app.com.cami.roomDB.CaMIDatabase(Host.context).openHelper.readableDatabase
            .query("SELECT arguments FROM OfflineDataTable WHERE api = 'deleteNotes'").use {
                // The queued deleteNotes call is identified by the note id appearing in its
                // arguments text.
                assertTrue(it.moveToLast()); assertTrue(it.getString(0).contains("$id"))
            }
        // back online, the app's background sync (every 10 s) sends the queued delete
        Host.online(true)
        // Waits with a longer limit, because the server delete only happens on a later pass of the
        // background sync.
        Host.waitFor("the sync to delete the note on the server", 45) { serverNote("Loose handrail") == null }
    }

    @Test
    fun filterKeepsOnlyTheNotesOfTheChosenEquipment() {
        // Seeds a note on equipment 2, so it appears only in that item's album row and not in the
        // project's.
        Host.storeRow("notes", "NotesId", """{"ProjectId":1,"ProjectEquipmentId":2,"Notes":"Impeller noisy","DateTime":"2026-01-05 10:00:00","UserId":1}""")
        val album = Host.openAlbum(R.id.cvNotes)
        // More than one row means the album lists items as well as the project row.
        Host.waitFor("the item's album") { (album.binding.rvAlbum.adapter?.itemCount ?: 0) > 1 }
        val row = (album.binding.rvAlbum.adapter as app.com.cami.attachments.adapter.AlbumAdapter).dataList.indexOfFirst { it.projectEquipmentId == 2 }
        Host.tapRow(album.binding.rvAlbum, row, R.id.clDetails)
        val notes = Host.follow(album, NotesActivity::class.java)
        Host.waitFor("the item's note") { notes.notesDataList.any { it.notes == "Impeller noisy" } }
        // The helper taps the toolbar icon and runs the filter screen on the intent the notes
        // screen started. It clicks each row whose label is in the tapped list, so an already
        // ticked box is unticked. It then returns the filter screen's result code and intent to
        // the notes screen.
        fun filter(vararg tapped: String) {
            notes.binding.toolbarNotes.ivMaintenance.performClick()
            val request = shadowOf(notes).nextStartedActivityForResult
            val screen = Host.launch(AttachmentFilterActivity::class.java, parcelled(request.intent))
            Host.waitFor("the equipment to filter by") { (screen.binding.rvResult.adapter?.itemCount ?: 0) > 0 }
            Host.rows(screen.binding.rvResult).filter { it.findViewById<TextView>(R.id.CB_equipment).text in tapped }
                .forEach { it.findViewById<View>(R.id.CB_equipment).performClick() }
            Host.tap(screen, R.id.btnShowResult)
            shadowOf(notes).receiveResult(request.intent, shadowOf(screen).resultCode, parcelled(shadowOf(screen).resultIntent))
        }
        filter("Chiller")
        // Filtering by Chiller alone leaves the equipment-2 note out, so the empty-state text
        // shows.
        assertEquals(View.VISIBLE, notes.binding.tvNoData.visibility)
        filter("Chiller", "Fire Pump") // Chiller comes back ticked: untick it, tick Fire Pump
        assertEquals(View.VISIBLE, notes.binding.rvNotes.visibility)
        // With Fire Pump ticked, the equipment-2 note must reach the adapter's list.
        assertTrue((notes.binding.rvNotes.adapter as app.com.cami.attachments.adapter.NotesAdapter).dataList.any { it.notes == "Impeller noisy" })
    }
}
