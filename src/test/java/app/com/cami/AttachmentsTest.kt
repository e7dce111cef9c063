/*
 * Robolectric tests that drive the attachment screens through Host, against the stub backend and
 * the S3 blob store held by CamiTestRunner. Most tests start with addPdf, which goes from the
 * dashboard to the project's own files and uploads a picked PDF. They then check the stored row
 * through attachment(), the uploaded bytes through the "cami-assets" bucket, and what the list
 * shows. Other tests seed rows with Host.storeRow first, then check the email picker, the album
 * and file filters, and the albums read offline after a sync.
 */
package app.com.cami

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.com.cami.attachments.AttachmentFilterActivity
import app.com.cami.attachments.PhotosAndPdfActivity
import app.com.cami.attachments.adapter.AttachmentAdapter
import app.com.cami.testing.CamiTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Every test runs with a screen 360dp wide and 1600dp tall.
 */
@RunWith(CamiTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class AttachmentsTest {

    /**
     * Returns the first stored attachment row whose DocumentName equals name exactly, or null.
     * Callers use a non-null result to wait for an upload and a null result to confirm a rename or
     * delete.
     */
    private fun attachment(name: String) = Host.stored("attachments").firstOrNull { it.get("DocumentName").asString == name }

    /** Dashboard's Attachments card, the project's own row, then a PDF [name].pdf picked by the host and uploaded. */
    private fun addPdf(name: String): PhotosAndPdfActivity {
        // Each call starts again from the dashboard card, so addPdf can be called more than once
        // in a test.
        val album = Host.openAlbum(R.id.cvAttachment)
        Host.tapRow(album.binding.rvAlbum, 0, R.id.clDetails)
        val files = Host.follow(album, PhotosAndPdfActivity::class.java)
        Host.tap(files, R.id.btnAddPhoto)
        // The add button starts the host's picker for a result; the test answers it in place of a
        // real picker.
        val picker = shadowOf(files).nextStartedActivityForResult
        // The first line of this file is the PDF header that the tests later compare with the
        // uploaded blob.
        val picked = Intent().setData(Host.pickedFile("$name.pdf") { it.writeText("%PDF-1.4\n% site report $name\n%%EOF\n") })
        shadowOf(files).receiveResult(picker.intent, Activity.RESULT_OK, picked)
        // The upload starts only after this confirmation dialog is accepted.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        // The upload goes through the stub server and blob store, so this wait is given the longer
        // limit of 60.
        Host.waitFor("the attachment on the server", 60) { attachment(name) != null }
        // Returns the files screen so callers can read its list after the upload.
        return files
    }

    @Test
    fun pdfPickedByTheHostIsUploadedAndStored() {
        val files = addPdf("Survey")
        val saved = attachment("Survey")!!
        // The project's own row is the one for project 1, which the test opened.
        assertEquals(1, saved.get("ProjectId").asInt)
        val blob = CamiTestRunner.s3.getBlob("cami-assets", saved.get("DocumentPath").asString)
        // Reading the blob at the stored path, rather than only finding the row, shows that the
        // file's bytes were uploaded.
        assertEquals("%PDF-1.4", blob.payload.openStream().use { it.reader().readText() }.lines()[0])
        Host.waitFor("the listed file") { (files.binding.rvPhotos.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun pdfAddedAfterACameraPhotoIsStoredWithItsOwnContent() {
        val album = Host.openPhotoAlbum()
        Host.tapRow(album.binding.rvAlbum, 0, R.id.clDetails)
        val photos = Host.follow(album, PhotosAndPdfActivity::class.java)
        shadowOf(Host.context as android.app.Application).grantPermissions(android.Manifest.permission.CAMERA)
        Host.freshFileProvider()
        Host.tap(photos, R.id.btnAddPhoto)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivCamera).performClick()
        val camera = shadowOf(photos).nextStartedActivityForResult
        // Writes a 50x50 PNG to the Uri the app passed in EXTRA_OUTPUT, as a camera app would.
        // That is why the result below carries no data intent.
        Host.context.contentResolver.openOutputStream(camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)!!)!!
            .use { android.graphics.Bitmap.createBitmap(50, 50, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(photos).receiveResult(camera.intent, Activity.RESULT_OK, null)
        // After the photo, the app opens its image editor for a result; the editor is launched
        // from that intent, and its Done result is fed back.
        val editing = shadowOf(photos).nextStartedActivityForResult
        val editor = Host.launch(app.com.cami.photoEditing.EditImageActivity::class.java, editing.intent)
        Host.tap(editor, R.id.tvDone)
        shadowOf(photos).receiveResult(editing.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.etAttachmentName).text = "Kerb"
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSaveAttachment).performClick()
        Host.waitFor("the photo listed", 60) { (photos.binding.rvPhotos.adapter?.itemCount ?: 0) > 0 }
        // addPdf starts its own trip from the dashboard, after the photo is listed.
        addPdf("Minutes")
        val blob = CamiTestRunner.s3.getBlob("cami-assets", attachment("Minutes")!!.get("DocumentPath").asString)
        assertEquals("%PDF-1.4", blob.payload.openStream().use { it.reader().readText() }.lines()[0])
    }

    @Test
    fun attachmentIsRenamedOnlyToANewNameAndIsDeleted() {
        addPdf("Drawing")
        val files = addPdf("Schedule")
        Host.waitFor("both files listed") { (files.binding.rvPhotos.adapter?.itemCount ?: 0) >= 2 }
        // Opens the edit dialog of list row 0, types name and saves.
        fun rename(name: String) {
            Host.tapRow(files.binding.rvPhotos, 0, R.id.ivEditAttachment)
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<TextView>(R.id.etAttachmentName).text = name
            dialog.findViewById<View>(R.id.btnSaveAttachment).performClick()
        }
        // The empty name is refused on the screen itself, so the toast can be checked at once,
        // without a wait.
        rename("")
        assertEquals(files.getString(R.string.str_err_attachmentName), Host.lastToast())
        // The list order is not assumed: whichever file is in row 0 is the one renamed.
        val first = (files.binding.rvPhotos.adapter as AttachmentAdapter).dataList[0].documentName
        val other = if (first == "Drawing") "Schedule" else "Drawing"
        // Renaming to the other file's name is refused by the server, so the toast comes later and
        // is waited for.
        rename(other)
        Host.waitFor("the refusal") { Host.lastToast() == "A document with this name already exists" }
        rename("Plan")
        Host.waitFor("the new name on the server") { attachment("Plan") != null }
        // The old name must be gone, so the rename replaced the row rather than adding a copy.
        assertNull(attachment(first))

        Host.tapRow(files.binding.rvPhotos, 0, R.id.ivEditAttachment)
        // Remove in the edit dialog opens a second dialog whose btnRemove confirms the delete.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnRemoveAttachment).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnRemove).performClick()
        Host.waitFor("the attachment deleted on the server") { attachment("Plan") == null }
        // Only the renamed file was deleted; the other file's row is still stored.
        assertNotNull(attachment(other))
    }

    @Test
    fun filterOnTheFilesScreenKeepsOnlyTheChosenItemsFiles() {
        val files = addPdf("Permit")
        Host.waitFor("the listed file") { (files.binding.rvPhotos.adapter?.itemCount ?: 0) > 0 }
        // The toolbar's maintenance icon opens the filter screen for a result, which the test
        // launches itself.
        files.binding.equipmentPhotosToolbar.ivMaintenance.performClick()
        val request = shadowOf(files).nextStartedActivityForResult
        val filter = Host.launch(AttachmentFilterActivity::class.java, parcelled(request.intent))
        Host.waitFor("the items to filter by") { (filter.binding.rvResult.adapter?.itemCount ?: 0) > 0 }
        // Each poll runs the main looper 20 ms ahead, so the list is laid out until row 0 has a
        // view holder.
        Host.waitFor("the first item laid out") {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            filter.binding.rvResult.findViewHolderForAdapterPosition(0) != null
        }
        filter.binding.rvResult.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.CB_equipment).performClick()
        Host.tap(filter, R.id.btnShowResult)
        // The result holds one entry, for the one ticked item.
        assertEquals(1, (shadowOf(filter).resultIntent.getSerializableExtra("FilterList") as Map<*, *>).size)
        shadowOf(files).receiveResult(request.intent, shadowOf(filter).resultCode, parcelled(shadowOf(filter).resultIntent))
        // The project's own files belong to no item: none is left.
        assertEquals(View.VISIBLE, files.binding.tvNoData.visibility)
    }

    @Test
    fun emailPicksAFileFromTheAppAlbumAndAttachesTheDownloadedCopy() {
        val key = "attachments/cami_attachments_1_Handover.pdf"
        // The blob and its row are seeded directly, so the picker has a stored file to download.
        // The path in DocumentPath matches the blob key.
        CamiTestRunner.s3.putBlob("cami-assets", CamiTestRunner.s3.blobBuilder(key).payload("%PDF-1.4 handover").build())
        Host.storeRow("attachments", "AttachmentId", """{"ProjectId":1,"ProjectEquipmentId":0,"DocumentName":"Handover.pdf",
            "DocumentPath":"$key","DocumentType":2,"AttachmentType":2,"Date":"2026-01-05 10:00:00","UserId":1}""")
        val d = Host.logIn()
        Host.selectProject(d)
        // The email button appears only after the project has loaded.
        Host.waitFor("the project") { d.findViewById<View>(R.id.btnSendEmail)?.isShown == true }
        Host.tap(d, R.id.btnSendEmail)
        val mail = Host.follow(d, app.com.cami.sendEmail.SendMailActivity::class.java)
        Host.tap(mail, R.id.btnEmailAttachment)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick() // the app's own files
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNo).performClick() // documents
        val albumRequest = shadowOf(mail).nextStartedActivityForResult
        // The album screen is launched from the mail screen's request, and Handover.pdf is chosen
        // in it.
        val album = Host.pickFromAlbum(albumRequest.intent, "Handover.pdf")
        val uri = shadowOf(album).resultIntent.getStringExtra("fileUri")!!
        // The returned Uri points to a local file that holds the blob's payload, so the attachment
        // is a downloaded copy.
        assertEquals("%PDF-1.4 handover", java.io.File(android.net.Uri.parse(uri).path!!).readText())
        shadowOf(mail).receiveResult(albumRequest.intent, shadowOf(album).resultCode, shadowOf(album).resultIntent)
        // The attachment list becomes visible once the album's result has been received.
        assertTrue(mail.findViewById<View>(R.id.rvEmailAttachment).isShown)
    }

    @Test
    fun afterASyncTheAlbumsComeFromRoomOffline() {
        // Seeds an attachment for item 2 and a note for item 1, so that the sync has both to copy
        // into Room.
        Host.storeRow("attachments", "AttachmentId", """{"ProjectId":1,"ProjectEquipmentId":2,"DocumentName":"Pump curve",
            "DocumentPath":"project_attachment/cami_pump.pdf","DocumentType":2,"AttachmentType":2,"Date":"2026-01-05 10:00:00","UserId":1}""")
        Host.storeRow("notes", "NotesId", """{"ProjectId":1,"ProjectEquipmentId":1,"Notes":"Belt worn","DateTime":"2026-01-05 10:00:00","UserId":1}""")
        val d = Host.logIn()
        Host.selectProject(d)
        Host.tap(d, R.id.ivSync)
        // The test waits for both the completion toast and the hidden sync bar before going
        // offline.
        Host.waitFor("the sync") { Host.lastToast() == d.getString(R.string.data_sync_completed) }
        Host.waitFor("the sync bar to hide") { d.findViewById<View>(R.id.syncProgress).visibility == View.GONE }
        // From here on only Room can supply the albums.
        Host.online(false)
        val projects = d.supportFragmentManager.fragments.filterIsInstance<app.com.cami.dashboard.ProjectsFragment>().first()
        // performClick returns true only when a click listener ran, so this also asserts the card
        // is wired.
        assertTrue(projects.requireView().findViewById<View>(R.id.cvAttachment).performClick())
        val album = Host.launch(app.com.cami.attachments.PhotoAndPDFAlbumActivity::class.java, shadowOf(d).nextStartedActivity)
        Host.waitFor("Room's albums") { (album.binding.rvAlbum.adapter?.itemCount ?: 0) > 0 }
        val albums = (album.binding.rvAlbum.adapter as app.com.cami.attachments.adapter.AlbumAdapter).dataList
        // The project's own album (item 0) comes first, then item 2's album from the seeded row.
        assertEquals(listOf(0, 2), albums.map { it.projectEquipmentId })
        assertEquals("Main Fire Pump", albums[1].equipmentNameTag)
        assertTrue(projects.requireView().findViewById<View>(R.id.cvNotes).performClick())
        val notes = Host.launch(app.com.cami.attachments.PhotoAndPDFAlbumActivity::class.java, shadowOf(d).nextStartedActivity)
        Host.waitFor("Room's note albums") { (notes.binding.rvAlbum.adapter?.itemCount ?: 0) > 0 }
        // The notes card uses the same album screen, listing item 1 from the seeded note.
        assertTrue((notes.binding.rvAlbum.adapter as app.com.cami.attachments.adapter.AlbumAdapter).dataList.any { it.projectEquipmentId == 1 })
    }

    @Test
    fun albumFilterKeepsOnlyTheChosenItemsAlbum() {
        // A second album, for item 2, so there is something for the filter to remove.
        Host.storeRow("attachments", "AttachmentId", """{"ProjectId":1,"ProjectEquipmentId":2,"DocumentName":"Pump manual",
            "DocumentPath":"project_attachment/cami_manual.pdf","DocumentType":2,"AttachmentType":2,"Date":"2026-01-05 10:00:00","UserId":1}""")
        val album = Host.openAlbum(R.id.cvAttachment)
        // More than one album must be listed before filtering means anything.
        Host.waitFor("the albums") { (album.binding.rvAlbum.adapter?.itemCount ?: 0) > 1 }
        val pump = (album.binding.rvAlbum.adapter as app.com.cami.attachments.adapter.AlbumAdapter).dataList.first { it.projectEquipmentId == 2 }
        album.binding.equipmentPhotosToolbar.ivMaintenance.performClick()
        val request = shadowOf(album).nextStartedActivityForResult
        val filter = Host.launch(AttachmentFilterActivity::class.java, parcelled(request.intent))
        Host.waitFor("the items to filter by") { (filter.binding.rvResult.adapter?.itemCount ?: 0) > 1 }
        val rows = Host.rows(filter.binding.rvResult)
        // Ticks the filter row whose checkbox label is the pump album's equipment name.
        rows.first { it.findViewById<TextView>(R.id.CB_equipment).text == pump.equipmentName }.findViewById<View>(R.id.CB_equipment).performClick()
        Host.tap(filter, R.id.btnShowResult)
        shadowOf(album).receiveResult(request.intent, shadowOf(filter).resultCode, parcelled(shadowOf(filter).resultIntent))
        // Only item 2's album is left after the result is fed back.
        assertEquals(listOf(2), (album.binding.rvAlbum.adapter as app.com.cami.attachments.adapter.AlbumAdapter).dataList.map { it.projectEquipmentId })
    }
}
