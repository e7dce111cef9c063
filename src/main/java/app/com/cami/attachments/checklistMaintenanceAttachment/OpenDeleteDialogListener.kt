/*
 * Listens for the result of the delete confirmation dialog. On confirm, it asks the activity to
 * delete the attachment at the stored position, using the maintenance request or the plain one
 * according to the flag. It then closes the dialog and sets the result to OK. The edit action does
 * nothing.
 */
package app.com.cami.attachments.checklistMaintenanceAttachment

import android.app.Activity
import android.app.Dialog

import app.com.cami.utility.DialogUtils

class OpenDeleteDialogListener internal constructor(
    private val fromMaintenance: Boolean,
    private val activity: ChecklistMaintenanceAttachmentActivity,
    private val position: Int
) : DialogUtils.DialogListener {
    override fun onConfirmListener(dialog: Dialog) {
        if (fromMaintenance) {
            activity.doRequestForDeleteMaintenance(position)
        } else {
            activity.doRequestForDelete(position)
        }
        dialog.dismiss()
        activity.setResult(Activity.RESULT_OK)
    }

    override fun onEditListener(dialog: Dialog) {
    }
}
