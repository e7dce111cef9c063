/*
 * Saves a downloaded attachment to disk and, if the write succeeds, hands its URI back to the
 * calling screen and closes the activity. writeToDisk returns a pair of a success flag and a URI.
 * Any non-success response, empty body, failed write or network failure goes through stopOnError,
 * which closes the progress dialog and shows a toast.
 */
package app.com.cami.attachments

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.Toast
import app.com.cami.utility.GlobalMethods
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DownloadAttachmentCallback(
    private val photosActivity: PhotosAndPdfActivity,
    private val documentName: String,
    private val ext: String,
    private val selectedDocumentType: Int,
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            if (response.body() != null) {
                val status = GlobalMethods.writeToDisk(
                    photosActivity.activity as Activity,
                    response.body()!!, documentName, ext, selectedDocumentType,
                    photosActivity.isFromEmail
                )
                // The URI is stored on the activity before the flag is checked, so it is set even
                // when the write fails.
                photosActivity.selectedFileURI = status.second
                Log.e("uri", photosActivity.selectedFileURI.toString())
                if (status.first)
                    with(photosActivity) {
                        // The dialog is only stopped while the activity is not finishing and the
                        // dialog is visible.
                        if (!this.isFinishing)
                            if (progressDialog.dialog.isShowing) {
                                progressDialog.stop()
                            }
                        val intent = Intent()
                        // The result carries the file URI as a string and isFromBack set to true.
                        intent.putExtra("fileUri", selectedFileURI.toString())
                        intent.putExtra("isFromBack", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                else
                    stopOnError()
            } else {
                stopOnError()
            }
        } else {
            stopOnError()
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Log.e("Error", t.message.toString())
        stopOnError()
    }

    private fun stopOnError() {
        with(photosActivity) {
            if (!this.isFinishing)
                if (progressDialog.dialog.isShowing) {
                    progressDialog.stop()
                }
        }
        Toast.makeText(photosActivity.activity as Activity, "Unable to download the attachment", Toast.LENGTH_SHORT).show()
    }
}
