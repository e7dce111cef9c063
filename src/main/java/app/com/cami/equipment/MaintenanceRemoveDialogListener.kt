/*
 * On confirm, points the activity at its maintenance queue view model and starts deleting the
 * activity's current maintenanceRangeId; MaintenanceDeleteSuccessListener then closes the parent
 * dialog on success.
 */
package app.com.cami.equipment

import android.app.Activity
import android.app.Dialog

import app.com.cami.maintenance.EditRemoveMaintenanceRangeClass
import app.com.cami.utility.DialogUtils

class MaintenanceRemoveDialogListener(private val equipmentActivity: EquipmentDetailsActivity, private val parentDialog: Dialog) : DialogUtils.DialogListener {
    override fun onConfirmListener(dialog: Dialog) {
        equipmentActivity.viewModel = equipmentActivity.maintenanceQueueViewModel
        EditRemoveMaintenanceRangeClass.doRequestForDeleteMaintenanceRange(equipmentActivity.getActivity() as Activity, equipmentActivity.progressDialog, equipmentActivity.maintenanceQueueViewModel, equipmentActivity.maintenanceRangeId, dialog, MaintenanceDeleteSuccessListener(parentDialog, equipmentActivity))
        // The result is marked OK as soon as the delete starts, before it is known to succeed.
        equipmentActivity.setResult(Activity.RESULT_OK)
    }

    override fun onEditListener(dialog: Dialog) {
    }
}
