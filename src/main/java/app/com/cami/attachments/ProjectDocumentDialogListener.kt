/*
 * Handles the edit and remove actions of a project document's dialog, and both call
 * doRequestForEditDeleteProjectDocuments with the document id. Edit sends the new name, while
 * remove first asks for confirmation and then sends an empty name with the delete flag set.
 */
package app.com.cami.attachments

import android.app.Dialog
import android.util.Log
import app.com.cami.R
import app.com.cami.model.ProjectDocument
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods

class ProjectDocumentDialogListener(
    private val activity: PhotoAndPDFAlbumActivity,
    private val document: ProjectDocument
) : DialogUtils.EditRemoveDialogListener {
    override fun onEdit(dialog: Dialog, editedName: String) {
        dialog.dismiss()
        // The dialog is dismissed before the connectivity check, so with no internet the edit is
        // dropped and the dialog must be reopened.
        if (GlobalMethods.isNoInternet(activity)) return
        Log.e("TAG", "onEdit: here in listener")
        GlobalMethods.hideKeyboard(activity.activity, activity.currentFocus?.windowToken)

        activity.doRequestForEditDeleteProjectDocuments(document.id, editedName)
    }

    override fun onRemove(dialog: Dialog) {
        dialog.dismiss()
        if (GlobalMethods.isNoInternet(activity)) return
        DialogUtils.showDeleteDialog(
            activity,
            activity.getString(R.string.are_you_sure_you_want_to_delete_this_document),
            {
                // Connectivity is checked again on confirmation, since it may have changed while
                // the delete prompt was open.
                if (!GlobalMethods.isNoInternet(activity)) {
                    activity.doRequestForEditDeleteProjectDocuments(document.id, "", true)
                }
            }
        )
    }
}
