/*
 * Handles upload callbacks for one attachment at a fixed index. On success it cuts the result path
 * to its last two segments and passes that, with the index, to the supplied callback. Errors show
 * a toast on the UI thread, and a no-internet result is ignored.
 */
package app.com.cami.rfi

import android.util.Log

import app.com.cami.R
import app.com.cami.utility.FileUpload
import app.com.cami.utility.GlobalMethods

class RFISingleAttachmentUploadListener(
    private val activity: RFIActivity,
    private val onAttachmentUploaded: (position: Int,attachmentPath:String) -> Unit,
    private val index: Int
) : FileUpload.FileUploadInterface {

    override fun success(result: String?) {
        // Keep only the last two path segments of the uploaded file's location
        val split = result!!.split("/")
        // For "x/uploads/a.png" the kept part is "uploads/a.png".
        val previousPath = split.takeLast(2)
        val s = previousPath[0] + "/" + previousPath[1]
        Log.i(activity.TAG, "success: attachment upload done:lastPat;$s")
        onAttachmentUploaded.invoke(index, s)
    }

    override fun error(error: String?) {
        activity.runOnUiThread {
            GlobalMethods.showToast(activity, error ?: activity.getString(R.string.err_something_went_wrong))
        }
    }

    override fun onNoInternet(msg: String?) {}

}
