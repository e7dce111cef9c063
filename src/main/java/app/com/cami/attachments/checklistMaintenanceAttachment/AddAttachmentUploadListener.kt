/*
 * Handles the result of one file upload. On success it passes the file's name and the returned
 * location to the activity to be saved. Errors and loss of internet are ignored.
 */
package app.com.cami.attachments.checklistMaintenanceAttachment

import app.com.cami.utility.FileUpload

import java.io.File

class AddAttachmentUploadListener internal constructor(
    private val activity: ChecklistMaintenanceAttachmentActivity, private val file: File
) : FileUpload.FileUploadInterface {
    override fun success(result: String?) {
        // keep only the last two path segments of the uploaded file's location
        val split = result!!.split("/").takeLast(2)
        // Example: a result of "a/b/c/d.pdf" is saved as "c/d.pdf".
        activity.saveAttachmentOnServer(file.name, split[0] + "/" + split[1])
    }

    override fun error(error: String?) {
    }

    override fun onNoInternet(msg: String?) {
    }
}
