/*
 * Closes the edit dialog and sends an edit request with the new name for this RFI. A null id or
 * completion flag becomes 0.
 */
package app.com.cami.rfi

import android.app.Dialog

import app.com.cami.model.GetRfiListModel
import app.com.cami.utility.DialogUtils

class RFIEditCheckoutListener(
    private val activity: RFIActivity,
    private val rfiData: GetRfiListModel.RfiData
) : DialogUtils.EditCheckoutDialogListener {


    override fun onEdit(dialog: Dialog, editedName: String) {
        dialog.dismiss()
        activity.doRequestForEditTodoItem(
            rfiData.id ?: 0,
            editedName,
            rfiData.isCompleted ?: 0,
            false
        )
    }

}
