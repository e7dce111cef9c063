/*
 * After a maintenance range is deleted, closes the parent dialog first, then calls the activity's
 * onResume directly to rerun its resume logic.
 */
package app.com.cami.equipment

import android.app.Dialog

import app.com.cami.maintenance.EditRemoveMaintenanceRangeClass

class MaintenanceDeleteSuccessListener(private val parentDialog: Dialog, private val equipmentActivity: EquipmentDetailsActivity) : EditRemoveMaintenanceRangeClass.OnSuccess {
    override fun onSuccess() {
        parentDialog.dismiss()
        equipmentActivity.onResume()
    }

}
