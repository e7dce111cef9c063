package app.com.cami.checkList.checkListDetails

import app.com.cami.maintenance.EditRemoveMaintenanceRangeClass
import app.com.cami.model.EquipmentDetailsData

class AddMaintenanceSuccessListener(val checkListActivity: ManualCheckListsActivity)
    : EditRemoveMaintenanceRangeClass.OnAddSuccess{
    /**
     * Method used to call after maintenance add successfully.
     *
     * @param data Return the info of the equipment in which maintenance added.
     */
    override fun onAddSuccess(data: EquipmentDetailsData) {
        checkListActivity.moveToMaintenanceItemScreen(data)
        // This is set to 1 before the view refresh below; RemoveMaintenanceSuccessListener sets it
        // back to 0.
        checkListActivity.isInMaintenance = 1
        checkListActivity.setAddEditMaintenanceView()
    }
}
