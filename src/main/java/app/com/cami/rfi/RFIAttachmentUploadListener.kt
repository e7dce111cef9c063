/*
 * Handles the callbacks from an RFI attachment upload. On success it saves the shortened file path
 * on the activity. It then sends an update request when editing or when RFI data was given, and an
 * add request otherwise. After that call returns, it clears the selection. Errors show a toast on
 * the UI thread.
 */
package app.com.cami.rfi

import android.util.Log

import app.com.cami.R
import app.com.cami.model.GetRfiListModel
import app.com.cami.utility.FileUpload
import app.com.cami.utility.GlobalMethods

class RFIAttachmentUploadListener(
    private val activity: RFIActivity, private val rfiData: GetRfiListModel.RfiData?
) : FileUpload.FileUploadInterface {

    override fun success(result: String?) {
        // Keep only the last two path segments of the uploaded file's location
        val split = result!!.split("/")
        // For "a/b/docs/file.pdf" the kept part is "docs/file.pdf".
        val previousPath = split.takeLast(2)
        val s = previousPath[0] + "/" + previousPath[1]
        Log.i(activity.TAG, "success: attachment upload done:lastPat;$s")
        activity.selectedAttachmentIdPath = s
        if (activity.isForEditRfi || rfiData != null) {
            activity.doRequestForUpdateRfi(rfiData)
        } else {
            activity.doRequestForAddRfi()
        }
        activity.selectedAttachmentIdPath = ""
        activity.selectedRfiAttachmentData = null
    }

    override fun error(error: String?) {
        activity.runOnUiThread {
            GlobalMethods.showToast(activity, error ?: activity.getString(R.string.err_something_went_wrong))
        }
    }

    override fun onNoInternet(msg: String?) {

    }

}
