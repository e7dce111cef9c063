/*
 * Retrofit callback that writes a downloaded response body to external storage under the given
 * name and extension, then stops the album activity's progress dialog. The suspend
 * downloadAttachmentAndSaveLocally in this package enqueues it.
 */
package app.com.cami.attachments

import android.util.Log
import app.com.cami.utility.GlobalMethods
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AttachmentDownloadCallback(
    private val activity: PhotoAndPDFAlbumActivity,
    private val documentName: String,
    private val ext: String
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // An unsuccessful response or a missing body stops the dialog here. A successful response
        // with a body stops it after the write instead, so each outcome stops it once.
        if (!response.isSuccessful || response.body() == null) {
            activity.progressDialog.stop()
        }
        if (response.isSuccessful) {
            response.body()?.let { responseBody ->
                val (success, uri) = GlobalMethods.writeToExternalDisk(
                    activity.activity, responseBody, documentName, ext
                )
                // The write returns a success flag and a uri. The uri is only logged, and both
                // branches below stop the dialog.
                Log.e("uri", uri.toString())

                if (success) {
                    activity.progressDialog.stop()
                } else {
                    activity.progressDialog.stop()
                }
            }
        }
    }

    /**
     * A failed call is logged here and progressDialog is stopped.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Log.e("Error", t.message.toString())
        activity.progressDialog.stop()
    }
}
