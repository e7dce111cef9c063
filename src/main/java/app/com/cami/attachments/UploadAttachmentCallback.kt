package app.com.cami.attachments

import android.util.Log
import android.widget.Toast
import app.com.cami.utility.FileUpload

class UploadAttachmentCallback(
    private val isForEditExistingImage: Boolean,
    private val photosActivity: PhotosAndPdfActivity,
    private val fileName: String,
) :
    FileUpload.FileUploadInterface {
    /**
     * Example: a result of "a/b/c/d.jpg" becomes "c/d.jpg". A null result, or one without a slash,
     * throws.
     */
    override fun success(result: String?) {
        // keep only the last two path segments of the uploaded location
        val mDoc =
            result!!.split("/").takeLast(2).let { list -> list[0] + "/" + list[1] }
        if (isForEditExistingImage) {
            Log.e(photosActivity.TAG, "success: for existing image...")
            // Without a selected attachment, the id falls back to 0.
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
            Toast.makeText(photosActivity, error ?: "File upload failed", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onNoInternet(msg: String?) {

    }
}
