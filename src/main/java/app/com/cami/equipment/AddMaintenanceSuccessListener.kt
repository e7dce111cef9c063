/*
 * Forwards the data from a successful maintenance add to the activity, which moves on to the
 * maintenance item screen.
 */
package app.com.cami.equipment

import app.com.cami.maintenance.EditRemoveMaintenanceRangeClass
import app.com.cami.model.EquipmentDetailsData

class AddMaintenanceSuccessListener(private val equipmentActivity: EquipmentDetailsActivity) : EditRemoveMaintenanceRangeClass.OnAddSuccess {

    override fun onAddSuccess(data: EquipmentDetailsData) {
        equipmentActivity.moveToMaintenanceItemScreen(data)
    }

}
