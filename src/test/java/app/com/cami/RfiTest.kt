/*
 * Runs the RFI screens end to end: adding RFIs with attachments from the phone or the app's album,
 * and listing and opening attachments. It also covers comments, editing, assigning, deleting and
 * completing, plus the status filter and role limits. Tests open the list through openRfis or from
 * an item screen, and drive each dialog through ShadowDialog.getLatestDialog. They then check the
 * fake backend's rfis, rfiComments and attachments rows and the S3 blobs. Phone documents come
 * from PhoneDocuments, a content provider serving files written under cacheDir/phone-documents, so
 * the app reads them through content URIs.
 */
package app.com.cami

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.rfi.RFIActivity
import app.com.cami.rfi.RfiCommentsBottomSheet
import app.com.cami.rfi.ViewRFIAttachmentListActivity
import app.com.cami.testing.CamiTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(CamiTestRunner::class)
class RfiTest {

    /**
     * Every stored RFI whose Details equal text; callers use single(), so a duplicate fails the
     * test.
     */
    private fun rfis(text: String) = Host.stored("rfis").filter { it.get("Details").asString == text }

    /** Logs in and opens the RFIs of the selected project from the dashboard. */
    private fun openRfis(email: String = Host.ADMIN, password: String = Host.ADMIN_PASSWORD): RFIActivity {
        val dashboard = Host.logIn(email, password)
        // After selectProject, waits until the cvRFI card is shown before tapping it.
        Host.selectProject(dashboard)
        Host.waitFor("the project") { dashboard.findViewById<View>(R.id.cvRFI)?.isShown == true }
        Host.tap(dashboard, R.id.cvRFI)
        val rfi = Host.follow(dashboard, RFIActivity::class.java)
        // The list is used only after the pager adapter is set; the helpers below read the
        // fragments' bindings.
        Host.waitFor("the RFI list") { rfi.binding.pagerToDo.adapter != null }
        return rfi
    }

    /**
     * The first listed row of the project RFI list whose detail text equals text, or null.
     */
    private fun row(rfi: RFIActivity, text: String): View? =
        Host.rows(rfi.projectRfiFragment.binding.rvRfiList).firstOrNull { it.findViewById<TextView>(R.id.tvRfiDetail).text == text }

    /**
     * attach runs while the add dialog is still the latest, so it can press the attachment icon
     * before Save. The method returns only once the new row is listed.
     */
    private fun addRfi(rfi: RFIActivity, text: String, attach: (() -> Unit)? = null) {
        Host.tap(rfi, R.id.btnAddRfi)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edtAddRfi).setText(text)
        attach?.invoke()
        assertTrue(dialog.findViewById<View>(R.id.btnSave).performClick())
        Host.waitFor("the RFI to show") { row(rfi, text) != null }
    }

    @Test
    fun rfiWithADocumentFromThePhoneIsAddedAndListed() {
        val rfi = openRfis()
        addRfi(rfi, "Which paint for the lobby?") {
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivAttachmentIcon).performClick()
            attachDocument(rfi, "paint.pdf")
        }
        // single() fails on zero or several stored RFIs with that text.
        val stored = rfis("Which paint for the lobby?").single()
        // The RFI is stored under project 1.
        assertEquals(1, stored.get("ProjectID").asInt)
        // The first attachment's DocumentPath is the S3 key the upload wrote. Reading that blob
        // must return the bytes attachDocument created for paint.pdf.
        val key = stored.getAsJsonArray("Attachments")[0].asJsonObject.get("DocumentPath").asString
        assertEquals("%PDF-1.4 paint.pdf", CamiTestRunner.s3.getBlob("cami-assets", key).payload.openStream().readBytes().decodeToString())
    }

    /** The phone's documents app answers the chooser with [name] (a PDF unless [bytes] say otherwise), as a content uri. */
    private fun attachDocument(rfi: RFIActivity, name: String, bytes: ByteArray = "%PDF-1.4 $name".toByteArray()) {
        // btnNo on the source dialog skips the app's own files, so the app turns to the phone's
        // document chooser.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNo).performClick()
        // The file goes under cacheDir/phone-documents, where PhoneDocuments looks it up by the
        // URI's last segment.
        File(Host.context.cacheDir, "phone-documents").apply { mkdirs() }.resolve(name).writeBytes(bytes)
        // Registered under the authority that the content URI below uses.
        Robolectric.setupContentProvider(PhoneDocuments::class.java, "phone.documents")
        // The pdf and png mappings are added so the provider's getType can resolve these
        // extensions.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        val asked = shadowOf(rfi).nextStartedActivityForResult
        shadowOf(rfi).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://phone.documents/$name")))
        // Settles afterwards so the app finishes handling the picked file before the caller goes
        // on.
        Host.settle(100)
    }

    @Test
    fun anRfisAttachmentsAreListedOnTheirOwnScreen() {
        val rfi = openRfis()
        // A real 40×40 PNG, so the attachment is an image the preview screen can decode.
        val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        addRfi(rfi, "Which lamp in the car park?") {
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivAttachmentIcon).performClick()
            attachDocument(rfi, "lamp.png", png.toByteArray())
        }
        // The thumbnail opens the attachment list of this RFI, which must hold exactly the one
        // PNG.
        row(rfi, "Which lamp in the car park?")!!.findViewById<View>(R.id.ivRfiThumbnail).performClick()
        val screen = Host.follow(rfi, ViewRFIAttachmentListActivity::class.java)
        assertEquals(1, Host.rows(screen.findViewById(R.id.rvRFIAttachmentList)).size)
        Host.tapRow(screen.findViewById(R.id.rvRFIAttachmentList), 0)
        val preview = Host.follow(screen, app.com.cami.attachments.ImagePreviewActivity::class.java)
        // The picture loads asynchronously, so a set drawable shows that it was fetched and
        // decoded.
        Host.waitFor("the picture from the file host") { preview.binding.ivPreview.drawable != null }
    }

    @Test
    fun commentsAreListedAndAddedWithAndWithoutAnAttachment() {
        val rfi = openRfis()
        addRfi(rfi, "Ceiling height in the corridor?")
        // The stored id is used later to pick this RFI's comments out of rfiComments.
        val id = rfis("Ceiling height in the corridor?").single().get("Id").asInt
        row(rfi, "Ceiling height in the corridor?")!!.findViewById<View>(R.id.ivComments).performClick()
        Host.settle()
        // Found by its fragment tag after settling; requireView throws if the sheet has no view
        // yet.
        val sheet = (rfi.supportFragmentManager.findFragmentByTag("RfiCommentsBottomSheet") as RfiCommentsBottomSheet).requireView()
        // Reads the comment rows again on each call, so the waits see new comments.
        val comments = { Host.rows(sheet.findViewById(R.id.rvComments)).map { it.findViewById<TextView>(R.id.tvUserNote).text.toString() } }

        sheet.findViewById<EditText>(R.id.etComment).setText("2.7 m clear")
        sheet.findViewById<View>(R.id.ivSend).performClick()
        Host.waitFor("the comment") { "2.7 m clear" in comments() }

        sheet.findViewById<EditText>(R.id.etComment).setText("See the section drawing")
        // The attach icon raises a source dialog, which attachDocument answers with btnNo.
        sheet.findViewById<View>(R.id.ivAddAttachment).performClick()
        attachDocument(rfi, "section.pdf")
        sheet.findViewById<View>(R.id.ivSend).performClick()
        Host.waitFor("the comment with its drawing") { "See the section drawing" in comments() }
        // Pairs each stored comment of this RFI with its attachment count; a missing Attachments
        // array would give null, not 0.
        val stored = Host.stored("rfiComments").filter { it.get("RfiId").asInt == id }.map { it.get("RFIComment").asString to it.getAsJsonArray("Attachments")?.size() }
        // The first comment must carry an empty array and the second one file, in the order they
        // were sent.
        assertEquals(listOf("2.7 m clear" to 0, "See the section drawing" to 1), stored)
    }

    @Test
    fun rfiIsEditedAssignedAndDeleted() {
        // Two more RFIs are stored directly with user 2 as author, so the list has other rows when
        // the new one is deleted.
        for (text in listOf("Riser sleeve size?", "Fire damper access?")) Host.storeRow("rfis", "Id", """{"ProjectID":1,"Details":"$text",
            "CreatedByUser":2,"CreatedRole":3,"created_at":"2026-01-05T10:00:00.000000Z","is_completed":0,"Attachments":[]}""")
        val rfi = openRfis()
        addRfi(rfi, "Door hardware spec?")
        val id = rfis("Door hardware spec?").single().get("Id").asInt

        // The edit dialog uses the same edtAddRfi and btnSave ids as the add dialog.
        row(rfi, "Door hardware spec?")!!.findViewById<View>(R.id.ivEdit).performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edtAddRfi).setText("Door hardware spec, level 2?")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSave).performClick()
        Host.waitFor("the edit") { row(rfi, "Door hardware spec, level 2?") != null }
        assertEquals("Door hardware spec, level 2?", Host.stored("rfis").single { it.get("Id").asInt == id }.get("Details").asString)

        // Assigning asks a yes/no question first; the user list dialog follows asynchronously.
        row(rfi, "Door hardware spec, level 2?")!!.findViewById<View>(R.id.ivAssign).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        Host.waitFor("the user list") { ShadowDialog.getLatestDialog().findViewById<View>(R.id.rvUserDeptList) != null }
        val users = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvUserDeptList)
        Host.rows(users).take(2).forEach { it.findViewById<View>(R.id.checkboxAssign).performClick() } // a user and an admin
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAssign).performClick()
        // ?.size() makes a missing AssignedUsers count as null, so the wait only ends once two ids
        // are stored.
        Host.waitFor("the assignment") { Host.stored("rfis").single { it.get("Id").asInt == id }.getAsJsonArray("AssignedUsers")?.size() == 2 }

        // The list reloads after assigning, so the row is looked up again instead of reused.
        Host.waitFor("the reload") { row(rfi, "Door hardware spec, level 2?") != null }
        row(rfi, "Door hardware spec, level 2?")!!.findViewById<View>(R.id.ivDelete).performClick()
        // This dialog confirms with btnRemove, not btn_yes.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnRemove).performClick()
        Host.waitFor("the delete") { Host.stored("rfis").singleOrNull { it.get("Id").asInt == id } == null }
        // Waiting for the row to leave the list as well as the store makes the next tap land on
        // the updated rows.
        Host.waitFor("the row to go") { row(rfi, "Door hardware spec, level 2?") == null }
        // the row that moved up into the deleted one's place completes its own RFI
        row(rfi, "Fire damper access?")!!.findViewById<View>(R.id.ivMarkAsComplete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        Host.waitFor("the completion") { rfis("Fire damper access?").single().get("is_completed").asInt == 1 }
        // The other stored RFI must stay open, so only the tapped row's RFI was completed.
        assertEquals(0, rfis("Riser sleeve size?").single().get("is_completed").asInt)
    }

    @Test
    fun filterShowsRfisInProgressCompletedOrAll() {
        // Stores an RFI in project 1 created by user 1, open when done is 0 and completed when it
        // is 1.
        fun stored(text: String, done: Int) = Host.storeRow("rfis", "Id", """{"ProjectID":1,"Details":"$text","CreatedByUser":1,
            "CreatedRole":1,"created_at":"2026-01-05T10:00:00.000000Z","is_completed":$done,"Attachments":[]}""")
        stored("Lift pit depth?", 0)
        stored("Sealant for fire stopping?", 1)
        val rfi = openRfis()
        val spinner = rfi.binding.toolbarTodoList.filterSystemCheck
        // The filter offers all, in progress and completed, in that order; positions 0 and 2 are
        // used below.
        assertEquals(listOf(R.string.str_all_todo, R.string.str_in_progress_rfi, R.string.str_competed_rfi).map { rfi.getString(it) },
            (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
        fun shown() = listOf("Lift pit depth?", "Sealant for fire stopping?").filter { row(rfi, it) != null }
        // Right after opening, only the RFI in progress may be listed.
        Host.waitFor("the RFIs in progress") { shown().isNotEmpty() }
        assertEquals(listOf("Lift pit depth?"), shown())
        // Position 2 is the completed filter; layOut rebuilds the rows before they are read.
        spinner.setSelection(2)
        Host.layOut(rfi)
        Host.waitFor("the completed RFIs") { shown() == listOf("Sealant for fire stopping?") }
        spinner.setSelection(0)
        Host.layOut(rfi)
        Host.waitFor("all RFIs") { shown().size == 2 }
        // The header must show the label of the chosen filter.
        assertEquals(rfi.getString(R.string.str_all_todo), rfi.binding.tvFilterType.text)
    }

    @Test
    fun readOnlyRfiRoleCannotAddRfis() {
        // Bob's role opens the list, but the add button must stay hidden after settling.
        val rfi = openRfis("user@cami.test", "User@123")
        Host.settle()
        assertFalse(rfi.binding.btnAddRfi.isShown)
    }

    @Test
    fun itemRfiAskedByAnotherUserIsCompleted() {
        // storeRow returns the new row's id. ProjectEquipmentId 1 ties the RFI to an item, and
        // CreatedByUser 2 makes another user its author.
        val id = Host.storeRow("rfis", "Id", """{"ProjectID":1,"ProjectEquipmentId":1,"Details":"Which belt size for AHU-01?",
            "CreatedByUser":2,"CreatedRole":3,"created_at":"2026-01-05T10:00:00.000000Z","is_completed":0,"Attachments":[]}""")
        // Reached from the item screen, the RFI is listed on the assets fragment, not the project
        // one.
        val item = Items.openItem()
        Host.tap(item, R.id.clRfi)
        val rfi = Host.follow(item, RFIActivity::class.java)
        Host.waitFor("the RFI list") { rfi.binding.pagerToDo.adapter != null }
        fun row(): View? = Host.rows(rfi.assetsRfiFragment.binding.rvTodoList)
            .firstOrNull { it.findViewById<TextView>(R.id.tvRfiDetail).text == "Which belt size for AHU-01?" }
        Host.waitFor("the item's RFI") { row() != null }
        row()!!.findViewById<View>(R.id.ivMarkAsComplete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        Host.waitFor("the completion") { Host.stored("rfis").single { it.get("Id").asInt == id }.get("is_completed").asInt == 1 }
        // CompletedBy must hold 1 for the RFI completed here.
        assertEquals(1, Host.stored("rfis").single { it.get("Id").asInt == id }.get("CompletedBy").asInt)
    }

    @Test
    fun rfiTakesAFileFromTheAppAlbum() {
        // An attachment with ProjectEquipmentId 0 is stored so the album has a document named
        // Riser diagram to offer.
        val attachment = Host.storeRow("attachments", "AttachmentId", """{"ProjectId":1,"ProjectEquipmentId":0,"DocumentName":"Riser diagram",
            "DocumentPath":"project_attachment/cami_riser.pdf","DocumentType":2,"AttachmentType":2,"Date":"2026-01-05 10:00:00","UserId":1}""")
        val rfi = openRfis()
        addRfi(rfi, "Riser size at level 4?") {
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivAttachmentIcon).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick() // the app's own files
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNo).performClick() // documents
            // The album request is taken from the RFI screen and handled by Host.pickFromAlbum.
            // Its result code and intent are then passed back as the album returned them.
            val request = shadowOf(rfi).nextStartedActivityForResult
            val album = Host.pickFromAlbum(request.intent, "Riser diagram")
            shadowOf(rfi).receiveResult(request.intent, shadowOf(album).resultCode, shadowOf(album).resultIntent)
        }
        val stored = rfis("Riser size at level 4?").single().getAsJsonArray("Attachments")
        // The RFI's first attachment must refer to the stored album attachment by its id.
        assertEquals(attachment, stored[0].asJsonObject.get("AttachmentId").asInt)
    }
}

/** The phone's documents app (the host's part): serves the files a test put in cacheDir/phone-documents. */
class PhoneDocuments : ContentProvider() {
    /**
     * Maps a URI to a file by its last path segment only; the authority and other segments are
     * ignored.
     */
    private fun file(uri: Uri) = File(context!!.cacheDir, "phone-documents/" + uri.lastPathSegment)
    override fun onCreate() = true
    /**
     * Answers by file extension, so an extension without a MimeTypeMap entry gives null.
     */
    override fun getType(uri: Uri) = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file(uri).extension)
    /**
     * Opens the file read-only whatever mode is asked for.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * Ignores projection, selection and order, and always returns one row holding the file's name
     * and byte length as DISPLAY_NAME and SIZE.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(file(uri).name, file(uri).length())) }
    /**
     * Writes are not supported: insert returns null, and update and delete report 0 rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
}
