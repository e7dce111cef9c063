/*
 * Handles the rename dialog for a new attachment. On confirm it shows progress, hides the
 * keyboard, records the chosen name on the activity and sends the add-attachment request with this
 * file and URI. Remove does nothing.
 */
package app.com.cami.attachments

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods
import java.io.File

class AddAttachmentEditRemoveListener(
    private val photosActivity: PhotosAndPdfActivity,
    private val attachmentFile: File,
    private val attachmentUri: Uri
) : DialogUtils.EditRemoveDialogListener {

    override fun onEdit(dialog: Dialog, editedName: String) {
        photosActivity.progressDialog.start()
        GlobalMethods.hideKeyboard(
            photosActivity.activity as Activity,
            photosActivity.currentFocus?.windowToken
        )
        // Set before the request, which reads it back.
        photosActivity.displayFilename = editedName
        dialog.dismiss()
        photosActivity.doRequestForAddAttachment(
            photosActivity.displayFilename!!,
            attachmentFile,
            attachmentUri
        )
    }

    override fun onRemove(dialog: Dialog) {
    }
}
