/*
 * Receives the value entered in the checkout dialog and closes the dialog. When opened from an
 * edit click, it sends the value as an edit request for the given position; otherwise it applies
 * it as user input at that position.
 */
package app.com.cami.checkList.checkListDetails

import android.app.Dialog

import app.com.cami.utility.DialogUtils

class EditCheckoutDetailsListener(
    private val isFromEditClick:Boolean,
    val checkListActivity: ManualCheckListsActivity,
    val position: Int
) :
    DialogUtils.EditCheckoutDialogListener {
    override fun onEdit(dialog: Dialog, etEditedValue: String) {
        dialog.dismiss()
        if (isFromEditClick) {
            checkListActivity
                .doRequestForEditCheckoutDetail(position, etEditedValue)
        } else {
            checkListActivity.changeUserInput(
                position,
                etEditedValue
            )
        }
    }
}
