/*
 * Handles the response of one attachment download. A successful response with a body is written to
 * disk under the document's name and extension, and a toast confirms the write. The shared flag
 * records that a body arrived. The loading dialog is closed on every outcome, including a network
 * failure.
 */
package app.com.cami.attachments.checklistMaintenanceAttachment

import android.app.Activity
import android.app.Dialog
import android.util.Log

import app.com.cami.R
import app.com.cami.model.AttachmentDownloadModel
import app.com.cami.utility.GlobalMethods

import kotlin.jvm.internal.Ref

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DownloadAllAttachmentCallback internal constructor(
    private val isDownload: Ref.BooleanRef,
    private val activity: ChecklistMaintenanceAttachmentActivity,
    private val model: AttachmentDownloadModel,
    private val ext: String,
    private val dialog: Dialog
) : Callback<ResponseBody?> {
    override fun onResponse(
        call: Call<ResponseBody?>, response: Response<ResponseBody?>
    ) {
        // A failed response or an empty body does not set the flag; the dialog is closed either way.
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                // The flag is set before the write, so it stays true even when writeToDisk reports
                // failure and no toast is shown.
                isDownload.element = true
                if (GlobalMethods.writeToDisk(
                        activity.activity as Activity,
                        body,
                        model.documentName,
                        ext,
                        1,
                        true
                    ).first
                ) GlobalMethods.showToast(
                    activity.activity as Activity,
                    activity.resources.getString(R.string.download_successfully)
                )
            }
        }
        dialog.dismiss()
    }

    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        // A failure is only logged, and the flag keeps its earlier value.
        Log.e("Error", t.message.toString())
        dialog.dismiss()
    }
}
