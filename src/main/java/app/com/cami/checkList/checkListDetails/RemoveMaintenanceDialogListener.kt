/*
 * On confirmation, asks EditRemoveMaintenanceRangeClass to delete the selected equipment's
 * maintenance range. It passes a RemoveMaintenanceSuccessListener for the success step, then
 * dismisses the dialog and sets the activity result to OK. The edit action does nothing.
 * selectedEquipmentData must be set before confirming, or the non-null assertion throws.
 */
package app.com.cami.checkList.checkListDetails

import android.app.Activity
import android.app.Dialog

import app.com.cami.maintenance.EditRemoveMaintenanceRangeClass
import app.com.cami.utility.DialogUtils

class RemoveMaintenanceDialogListener(val checkListActivity: ManualCheckListsActivity) : DialogUtils.DialogListener {
    /**
     * Method used to call while confirm.
     */
    override fun onConfirmListener(dialog: Dialog) {
        EditRemoveMaintenanceRangeClass.doRequestForDeleteMaintenanceRange(
            checkListActivity.activity as Activity,checkListActivity.progressDialog,
            checkListActivity.maintenanceQueueViewModel,
            checkListActivity.selectedEquipmentData!!.maintenanceRangeID,
            dialog, RemoveMaintenanceSuccessListener(checkListActivity)
        )
        dialog.dismiss()
        checkListActivity.setResult(Activity.RESULT_OK)
    }

    /**
     * Method used to call while edit.
     */
    override fun onEditListener(dialog: Dialog) {
    }
}
