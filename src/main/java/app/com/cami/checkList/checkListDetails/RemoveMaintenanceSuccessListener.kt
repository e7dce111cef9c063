/*
 * After a maintenance range is deleted, sets the activity's isInMaintenance to 0 and refreshes its
 * add/edit maintenance view.
 */
package app.com.cami.checkList.checkListDetails

import app.com.cami.maintenance.EditRemoveMaintenanceRangeClass

class RemoveMaintenanceSuccessListener(val checkListActivity:ManualCheckListsActivity)
    : EditRemoveMaintenanceRangeClass.OnSuccess {
    /**
     * Method used to call after maintenance remove successfully.
     *
     */
    override fun onSuccess() {
        checkListActivity.isInMaintenance =0
        checkListActivity.setAddEditMaintenanceView()
    }
}
