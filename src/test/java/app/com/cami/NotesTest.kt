package app.com.cami

import android.view.View
import app.com.cami.attachments.NotesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import app.com.cami.testing.CamiTestRunner

@RunWith(CamiTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class NotesTest {

    /** Dashboard's Notes card, then the project's own row of the note album. */
    private fun openProjectNotes(): NotesActivity {
        val album = Host.openAlbum(R.id.cvNotes)
        Host.tapRow(album.binding.rvAlbum, 0, R.id.clDetails)
        return Host.follow(album, NotesActivity::class.java)
    }

    private fun serverNote(text: String) = Host.stored("notes").firstOrNull { it.get("Notes").asString == text }

    @Test
    fun noteAddedToTheProjectIsStoredListedAndDeleted() {
        val notes = openProjectNotes()
        Host.type(notes, R.id.etComment, "Crack in slab L3")
        Host.tap(notes, R.id.ivSend)
        Host.waitFor("the note on the server") { serverNote("Crack in slab L3") != null }
        assertEquals(1, serverNote("Crack in slab L3")!!.get("ProjectId").asInt)
        Host.waitFor("the listed note") { notes.notesDataList.any { it.notes == "Crack in slab L3" } }

        val row = notes.notesDataList.indexOfFirst { it.notes == "Crack in slab L3" }
        Host.tapRow(notes.binding.rvNotes, row, R.id.ivDelete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnRemove).performClick()
        Host.waitFor("the note deleted on the server") { serverNote("Crack in slab L3") == null }
        Host.waitFor("the note gone from the list") { notes.notesDataList.none { it.notes == "Crack in slab L3" } }
    }

    @Test
    fun emptyNoteIsRefusedAndAnOfflineNoteIsKeptForTheSync() {
        val notes = openProjectNotes()
        Host.type(notes, R.id.etComment, "   ")
        Host.tap(notes, R.id.ivSend)
        assertEquals(notes.getString(R.string.str_err_enter_notes), Host.lastToast())

        Host.online(false)
        Host.type(notes, R.id.etComment, "Offline remark")
        Host.tap(notes, R.id.ivSend)
        Host.waitFor("the note saved locally") { Host.lastToast() == notes.getString(R.string.note_added_successfully) }
        assertTrue(notes.camiApplication.offlineSyncOn == true)
        assertTrue(serverNote("Offline remark") == null)
        val db = app.com.cami.roomDB.CaMIDatabase(Host.context).openHelper.readableDatabase
        db.query("SELECT ProjectID FROM NotesTable WHERE Notes = 'Offline remark'").use {
            assertTrue(it.moveToFirst()); assertEquals(1, it.getInt(0))
        }
        db.query("SELECT arguments FROM OfflineDataTable WHERE api = 'addNotes'").use {
            assertTrue(it.moveToLast()); assertTrue(it.getString(0).contains("Offline remark"))
        }
    }
}
