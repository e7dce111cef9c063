/*
 * Confirms the attachment name dialog. When the user submits a name, it hides the keyboard and
 * stores the name on the activity. It then passes the name, file path and URI to the activity's
 * add-attachment request, closes the dialog and sets the activity result to OK. Removal does
 * nothing.
 */
package app.com.cami.checkList.checkListDetails

import android.app.Activity
import android.app.Dialog
import android.net.Uri

import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods

class AddAttachmentConfirmListener(
    private val checkListActivity: ManualCheckListsActivity,
    private val attachmentPath: String,
    private val attachmentUri: Uri
) : DialogUtils.EditRemoveDialogListener {
     /**
     * Method used to handle on edit event.
     *
     * @param editedName Returns edited value of EditText.
     */
    override fun onEdit(dialog: Dialog, editedName: String) {
        GlobalMethods.hideKeyboard(
            checkListActivity.activity as Activity,
            checkListActivity.currentFocus?.windowToken
        )
        checkListActivity.displayFilename =editedName
        checkListActivity.doRequestForAddAttachment(
            checkListActivity.displayFilename!!,
            attachmentPath,
            attachmentUri
        )
        dialog.dismiss()
        checkListActivity.setResult(Activity.RESULT_OK)
    }

    /**
     * Method used to handle on remove event.
     */
    override fun onRemove(dialog: Dialog) {
    }
}
