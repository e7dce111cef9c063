/*
 * Provides a success callback for maintenance-range operations that does nothing, for callers that
 * need no follow-up.
 */
package app.com.cami.checkList.checkListDetails

import app.com.cami.maintenance.EditRemoveMaintenanceRangeClass

class EmptyMaintenanceSuccessListener:EditRemoveMaintenanceRangeClass.OnSuccess {
    /**
     * Nothing to do on success.
     */
    override fun onSuccess() {
    }
}
