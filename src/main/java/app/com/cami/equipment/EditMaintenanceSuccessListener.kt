/*
 * After a maintenance edit succeeds, calls the activity's onResume directly to run its resume
 * logic again.
 */
package app.com.cami.equipment

import app.com.cami.maintenance.EditRemoveMaintenanceRangeClass

class EditMaintenanceSuccessListener(private val equipmentActivity: EquipmentDetailsActivity) : EditRemoveMaintenanceRangeClass.OnSuccess {
    override fun onSuccess() {
        equipmentActivity.onResume()
    }

}
