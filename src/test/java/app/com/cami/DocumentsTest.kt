/*
 * Drives a project's document album through the screens: log in, pick the first project, tap the
 * first dashboard option, then rename a document through its edit dialog and open the web editor
 * for an existing and a new document. documents() must run first, and row() then waits for the
 * album's rows and lays them out so the first row can be tapped. Each check on saved data reads
 * the backend's documents table again through document(). The rename test ends on the name
 * "Commissioning Plan", which is the name the empty-name test expects to find unchanged.
 */
package app.com.cami

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.attachments.PhotoAndPDFAlbumActivity
import app.com.cami.dashboard.ProjectDocumentEditorActivity
import app.com.cami.testing.CamiTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(CamiTestRunner::class)
class DocumentsTest {

    /**
     * Parses the backend's documents table again on each call, so a wait loop sees a rename as
     * soon as the store holds it; it throws if no row has id 1.
     */
    private fun document() = Host.stored("documents").first { it["id"].asInt == 1 }

    /** North Tower's documents, opened from the dashboard's first option. */
    private fun documents(): PhotoAndPDFAlbumActivity {
        val d = Host.logIn()
        Host.selectProject(d)
        Host.waitFor("North Tower's options") { d.findViewById<View>(R.id.btnEditProject).isShown }
        val options = d.findViewById<RecyclerView>(R.id.rvOptions)
        // A RecyclerView creates no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        options.measure(0, 0); options.layout(0, 0, 1000, 2000)
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cvOption).performClick()
        return Host.follow(d, PhotoAndPDFAlbumActivity::class.java)
    }

    private fun row(a: PhotoAndPDFAlbumActivity): View {
        val rv = a.findViewById<RecyclerView>(R.id.rvAlbum)
        // The adapter can already be set while the list is still empty, so this waits for at least
        // one item before the layout that creates the first child row.
        Host.waitFor("the documents") { (rv.adapter?.itemCount ?: 0) > 0 }
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        return rv.getChildAt(0)
    }

    @Test
    fun renameADocumentThenOpenItAndANewOneInTheEditor() {
        val a = documents()
        // Taps the first row's edit icon, fills the newest dialog and saves, then waits until the
        // backend row carries the new name; the wait proves the rename reached the server.
        fun rename(to: String) {
            row(a).findViewById<View>(R.id.ivEdit).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.etAttachmentName).setText(to)
            dialog.findViewById<View>(R.id.btnSaveAttachment).performClick()
            Host.waitFor("the rename") { document()["file_name"].asString == to }
        }
        // Two renames, the second back to the first name, show a real change and leave the row as
        // the other test expects it.
        rename("Commissioning Plan v2")
        rename("Commissioning Plan")
        // the row ignores taps in the first second of the clock (its double-tap guard)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        row(a).findViewById<View>(R.id.clAlbumItem).performClick()
        val edit = Host.follow(a, ProjectDocumentEditorActivity::class.java)
        val editUrl = shadowOf(edit.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl
        // The editor loads the existing document by its id, so the URL ends in that document's id
        // 1.
        assertTrue(editUrl, editUrl.endsWith("documentWebView/1"))
        Host.tap(a, R.id.btnCreateNewDoc)
        // This screen is started for a result, so its intent is read from
        // nextStartedActivityForResult; Host.follow only reads nextStartedActivity and would not
        // find it.
        val create = Host.launch(ProjectDocumentEditorActivity::class.java, shadowOf(a).nextStartedActivityForResult.intent)
        val createUrl = shadowOf(create.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(createUrl, createUrl.endsWith("createDocumentWebView?user_id=1&project_id=1"))
    }

    @Test
    fun anEmptyNameIsRefused() {
        val a = documents()
        row(a).findViewById<View>(R.id.ivEdit).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // A name of spaces only must be refused like an empty one: the error toast appears and the
        // backend keeps the old name.
        dialog.findViewById<EditText>(R.id.etAttachmentName).setText("  ")
        dialog.findViewById<View>(R.id.btnSaveAttachment).performClick()
        assertEquals(a.getString(R.string.str_err_documentName), Host.lastToast())
        assertEquals("Commissioning Plan", document()["file_name"].asString)
    }
}
