/*
 * Robolectric tests with native graphics, so pictures are really drawn and uploaded images can be
 * checked pixel by pixel. One test picks a gallery photo, draws a stroke and adds text in the
 * editor, then checks the uploaded file. Another stores a photo on the server and downloads it for
 * offline use. It then previews the photo online and offline, and replaces it with an edited copy.
 * Further tests check that downloading an empty album finishes, and that an item's album opens its
 * checklist photos. Server records and file-store blobs are read through CamiTestRunner's backend
 * and s3.
 */
package app.com.cami

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.attachments.PhotosAndPdfActivity
import app.com.cami.photoEditing.EditImageActivity
import app.com.cami.testing.CamiTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.gson.JsonParser
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(CamiTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp") // a tall screen, so the editor's tools row below the photo gets laid out
class PhotosTest {

    /** Taps the view [id] in row [position] of [list] once a frame has laid the row out. */
    /** The host's gallery: a plain white picture, handed over as a content Uri. */
    private fun pickedPhoto(): Intent = Intent().setData(Host.pickedFile("site.png") { file ->
        val white = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // The gallery result is a 200 px square of plain white, so any dark pixel in the upload
        // comes from the editor.
        file.outputStream().use { white.compress(Bitmap.CompressFormat.PNG, 100, it) }
    })

    /**
     * Sends a single motion event whose down time and event time are the same, as one point of a
     * gesture.
     */
    private fun touch(view: android.view.View, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    /**
     * Counts the pixels in the given rows whose red channel is below 128. On the white photo these
     * are stroke or text pixels. For a width of 200 and rows 36..44, that is 1800 pixels checked.
     */
    private fun darkPixels(bitmap: Bitmap, rows: IntRange): Int =
        rows.sumOf { y -> (0 until bitmap.width).count { x -> Color.red(bitmap.getPixel(x, y)) < 128 } }

    @Test
    fun photoAddedToTheProjectGoesThroughTheEditorAndTheEditedFileIsUploaded() {
        val album = Host.openPhotoAlbum()
        Host.tapRow(album.binding.rvAlbum, 0, R.id.clDetails)
        val photos = Host.follow(album, PhotosAndPdfActivity::class.java)
        shadowOf(Host.context as android.app.Application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        Host.tap(photos, R.id.btnAddPhoto)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.ivGallery).performClick()
        val gallery = shadowOf(photos).nextStartedActivityForResult
        shadowOf(photos).receiveResult(gallery.intent, Activity.RESULT_OK, pickedPhoto())

        val editorIntent = shadowOf(photos).nextStartedActivityForResult
        val editor = Host.launch(EditImageActivity::class.java, editorIntent.intent)
        val view = editor.binding.photoEditorView
        // Photo is 200 px square, fitted and centred: a stroke across photo row 40, then a text.
        val scale = minOf(view.width, view.height) / 200f
        val left = (view.width - 200 * scale) / 2
        val top = (view.height - 200 * scale) / 2
        touch(view, MotionEvent.ACTION_DOWN, left + 20 * scale, top + 40 * scale)
        touch(view, MotionEvent.ACTION_MOVE, left + 180 * scale, top + 40 * scale)
        touch(view, MotionEvent.ACTION_UP, left + 180 * scale, top + 40 * scale)
        val tools = editor.binding.rvConstraintTools
        // Tools row 1 opens the add-text dialog, and its done button places the text on the photo.
        Host.tapRow(tools, 1)
        val textDialog = ShadowDialog.getLatestDialog()
        textDialog.findViewById<TextView>(R.id.add_text_edit_text).text = "Crack"
        textDialog.findViewById<android.view.View>(R.id.add_text_done_tv).performClick()
        Host.tap(editor, R.id.tvDone)
        // The editor finishes with result code 501, which the photos screen receives as its edit
        // result.
        assertEquals(501, shadowOf(editor).resultCode)
        shadowOf(photos).receiveResult(editorIntent.intent, 501, shadowOf(editor).resultIntent)

        val nameDialog = ShadowDialog.getLatestDialog()
        nameDialog.findViewById<TextView>(R.id.etAttachmentName).text = "NorthWall"
        nameDialog.findViewById<android.view.View>(R.id.btnSaveAttachment).performClick()
        // The server's records live outside the sandbox: they are read back as JSON text.
        fun saved() = (CamiTestRunner.backend.store.t("attachments") as List<*>)
            .map { JsonParser.parseString(it.toString()).asJsonObject }
            .firstOrNull { it.get("DocumentName").asString == "NorthWall" }
        Host.waitFor("the attachment on the server", 60) { saved() != null }
        val saved = saved()!!
        val blob = CamiTestRunner.s3.getBlob("cami-assets", saved.get("DocumentPath").asString)
        val uploaded = blob.payload.openStream().use { BitmapFactory.decodeStream(it) }
        // The width must still be 200, so the edited file keeps the photo's own size rather than
        // the view's.
        assertEquals(200, uploaded.width)
        // The stroke was drawn across photo row 40, so rows 36..44 must hold more than 100 dark
        // pixels.
        assertTrue("stroke", darkPixels(uploaded, 36..44) > 100)
        // Rows 60..98 are expected to hold the added text.
        assertTrue("text", darkPixels(uploaded, 60..98) > 20)
        Host.waitFor("the listed photo") { (photos.binding.rvPhotos.adapter?.itemCount ?: 0) > 0 }
    }

    /** A white picture kept on the file host and listed by the backend as a photo of [item] (0: the project). */
    private fun storedPhoto(name: String, item: Int = 0): String {
        // The key follows the project-1 attachment pattern with the name inside it. The same key
        // is stored as the record's DocumentPath, so the app fetches this blob.
        val key = "project_attachment/cami_project_attachment_1_$name.png"
        val out = java.io.ByteArrayOutputStream()
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }.compress(Bitmap.CompressFormat.PNG, 100, out)
        CamiTestRunner.s3.putBlob("cami-assets", CamiTestRunner.s3.blobBuilder(key).payload(out.toByteArray()).build())
        Host.storeRow("attachments", "AttachmentId", """{"ProjectId":1,"ProjectEquipmentId":$item,"DocumentName":"$name",
            "DocumentPath":"$key","DocumentType":1,"AttachmentType":1,"Date":"2026-01-05 10:00:00","UserId":1}""")
        return key
    }

    @Test
    fun photoIsPreviewedSavedForOfflineAndReplacedByItsEditedImage() {
        val key = storedPhoto("Facade")
        val album = Host.openPhotoAlbum()
        // The album row's menu icon downloads the project's photos into the app's files folder,
        // where the saved copy is awaited.
        Host.tapRow(album.binding.rvAlbum, 0, R.id.ivMenu) // download the project's photos
        val saved = File(Host.context.filesDir, "CaMI/Facade.png")
        Host.waitFor("the saved copy") { saved.length() > 0 }
        Host.tapRow(album.binding.rvAlbum, 0, R.id.clDetails)
        val photos = Host.follow(album, PhotosAndPdfActivity::class.java)
        Host.waitFor("the photos") { (photos.binding.rvPhotos.adapter?.itemCount ?: 0) > 0 }
        val row = (photos.binding.rvPhotos.adapter as app.com.cami.attachments.adapter.AttachmentAdapter).dataList.indexOfFirst { it.documentName == "Facade" }
        Host.tapRow(photos.binding.rvPhotos, row, R.id.clPhotoItem)
        val preview = Host.follow(photos, app.com.cami.attachments.ImagePreviewActivity::class.java)
        // The preview is given the stored key as the end of its URL.
        assertTrue(preview.imageUrl!!.endsWith(key))
        Host.waitFor("the picture from the file host") { preview.binding.ivPreview.drawable != null }
        // offline, the saved copy is shown
        Host.online(false)
        Host.tapRow(photos.binding.rvPhotos, row, R.id.clPhotoItem)
        val offline = Host.follow(photos, app.com.cami.attachments.ImagePreviewActivity::class.java)
        Host.waitFor("the saved picture") { offline.binding.ivPreview.drawable != null }
        Host.online(true)

        Host.tapRow(photos.binding.rvPhotos, row, R.id.ivEditAttachment)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnEditImage).performClick()
        var editing: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // the editor opens once the photo is downloaded; the previews started before it are passed over
        Host.waitFor("the editor") {
            // A null result keeps the last intent seen. Intents for anything but the editor are
            // passed over until the editor's turns up.
            editing = shadowOf(photos).nextStartedActivityForResult ?: editing
            editing?.intent?.component?.className == EditImageActivity::class.java.name
        }
        val editor = Host.launch(EditImageActivity::class.java, editing!!.intent)
        Host.freshFileProvider()
        Host.tap(editor, R.id.tvDone)
        shadowOf(photos).receiveResult(editing!!.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        fun path() = Host.stored("attachments").first { it.get("DocumentName").asString == "Facade" }.get("DocumentPath").asString
        // The edited image is uploaded under a new key, so the test waits for DocumentPath to
        // change and then checks that the blob exists.
        Host.waitFor("the replaced image on the server", 60) { path() != key }
        assertTrue(CamiTestRunner.s3.blobExists("cami-assets", path()))
    }

    @Test
    fun downloadingAnAlbumWithNoPhotosEndsItsProgress() {
        // Project 1's photo rows (DocumentType 1) are taken out of the backend's list itself and
        // put back in finally, so other tests still see them.
        val rows = CamiTestRunner.backend.store.t("attachments")
        val photos = rows.filter { it.get("ProjectId").asInt == 1 && it.get("DocumentType").asInt == 1 }
        rows.removeAll(photos) // North Tower's album holds no photo
        try {
            val album = Host.openPhotoAlbum()
            Host.tapRow(album.binding.rvAlbum, 0, R.id.ivMenu)
            // The download ends once no shown dialog holds the download message view.
            Host.waitFor("the download to end") { shownDialogWith(R.id.tvDownloadMessage) == null }
        } finally {
            rows.addAll(photos)
        }
    }

    @Test
    fun itemPhotosOpenTheItemsChecklistPhotos() = Items.withChecklists {
        // Stores a photo for item 1, so the item has its own album row.
        storedPhoto("Coil", item = 1)
        val album = Host.openPhotoAlbum()
        Host.waitFor("the albums") { (album.binding.rvAlbum.adapter?.itemCount ?: 0) > 1 }
        // Finds the album row whose item is equipment 1, since the rows are not in a fixed order.
        val item = (0 until album.binding.rvAlbum.adapter!!.itemCount).first {
            (album.binding.rvAlbum.adapter as app.com.cami.attachments.adapter.AlbumAdapter).dataList[it].projectEquipmentId == 1 }
        Host.tapRow(album.binding.rvAlbum, item, R.id.clDetails)
        val photos = Host.follow(album, PhotosAndPdfActivity::class.java)
        Host.tap(photos, R.id.cvChecklistAttachment)
        val checklistPhotos = Host.follow(photos, app.com.cami.attachments.checklistMaintenanceAttachment.ProjectItemChecklistAttachment::class.java)
        // The checklist photos screen must be opened for the same item, equipment 1.
        assertEquals(1, checklistPhotos.intent.getIntExtra("ProjectEquipmentId", 0))
    }
}
