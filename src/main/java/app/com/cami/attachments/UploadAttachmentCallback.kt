/*
 * Registers a finished upload with the server. The returned location is cut to its last two path
 * segments. Then either the selected existing image's attachment is updated, or a new attachment
 * is saved with the file name and the activity's document type. Errors are logged and toasted on
 * the UI thread.
 */
package app.com.cami.attachments

import android.util.Log
import app.com.cami.R
import app.com.cami.utility.FileUpload
import app.com.cami.utility.GlobalMethods

class UploadAttachmentCallback(
    private val isForEditExistingImage: Boolean,
    private val photosActivity: PhotosAndPdfActivity,
    private val fileName: String,
) :
    FileUpload.FileUploadInterface {
    override fun success(result: String?) {
        // keep only the last two path segments of the uploaded location
        val mDoc =
            result!!.split("/").takeLast(2).let { list -> list[0] + "/" + list[1] }
        if (isForEditExistingImage) {
            Log.e(photosActivity.TAG, "success: for existing image...")
            // If no existing image is selected, 0 is sent as the attachment id.
            photosActivity.updateExistingImageAttachmentOnServer(
                photosActivity.selectedExistingImageData?.attachmentId ?: 0, mDoc.toString()
            )
        } else
            photosActivity.saveAttachmentOnServer(
                fileName,
                mDoc.toString(),
                photosActivity.documentType
            )
    }

    override fun error(error: String?) {
        Log.e(photosActivity.TAG, "error: upload failed: $error")
        photosActivity.runOnUiThread {
            GlobalMethods.showToast(photosActivity, error ?: photosActivity.getString(R.string.err_something_went_wrong))
        }
    }

    override fun onNoInternet(msg: String?) {

    }
}
