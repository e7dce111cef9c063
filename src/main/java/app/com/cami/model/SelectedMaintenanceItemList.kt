/*
 * Pairs a maintenance item id with an integer status; both stay mutable.
 */
package app.com.cami.model

data class  SelectedMaintenanceItemList(
        var MaintenanceItemId:Int,
        var Status:Int
        )
