/*
 * Downloads the chosen attachment to a temporary file. On success it marks the activity as editing
 * that existing attachment and opens the image editor on the downloaded URI.
 */
package app.com.cami.attachments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.com.cami.R
import app.com.cami.model.AttachmentDocumentData
import app.com.cami.photoEditing.EditImageActivity
import app.com.cami.utility.toast
import unnamed.DownloadUtils

internal suspend fun PhotosAndPdfActivity.downloadAndEditPhoto(position:Int){
    // The cast throws if the item at this position is not an AttachmentDocumentData.
    val documentURL: String = (photoDataList[position] as AttachmentDocumentData).documentURL
    val context = activity as Context
    val filename = "tempFile"
    DownloadUtils.downloadFile(context, documentURL, filename) { uri: Uri? ->
        progressDialog.stop()

        // The progress dialog is already stopped at this point, so a failed download leaves only
        // the toast, and the editor is not opened.
        if (uri == null) {
            toast(this, getString(R.string.err_something_went_wrong))
            return@downloadFile
        }
        isForExistingImage = true
        selectedExistingImageData = photoDataList[position] as AttachmentDocumentData
        Log.e(TAG, "onEditClick: photo uriData:ww:  $uri")
        val intent = Intent(this@downloadAndEditPhoto, EditImageActivity::class.java)
        intent.putExtra("CaMI_Selected_Image_Uri", uri.toString())
        intent.putExtra("Image_Name", displayFilename)
        photoEditorLauncher.launch(intent)

    }

}
