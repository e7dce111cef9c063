/*
 * When the rename dialog is confirmed, shows progress, hides the keyboard, saves the typed name to
 * the activity and sends the add-attachment request for the held file and URI. onRemove is left
 * empty.
 */
package app.com.cami.attachments

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods
import java.io.File

class PhotoEditorEditRemoveListener(
    private val photosActivity: PhotosAndPdfActivity, private val mFile: File, private val uri:
    Uri
) : DialogUtils.EditRemoveDialogListener {

    override fun onEdit(dialog: Dialog, editedName: String) {
        photosActivity.progressDialog.start()
        GlobalMethods.hideKeyboard(
            photosActivity.activity as Activity,
            photosActivity.currentFocus?.windowToken
        )
        photosActivity.displayFilename = editedName
        dialog.dismiss()
        // The !! relies on the non-null name assigned two steps earlier.
        photosActivity.doRequestForAddAttachment(
            photosActivity.displayFilename!!,
            mFile,
            uri
        )
    }

    override fun onRemove(dialog: Dialog) {
    }
}
