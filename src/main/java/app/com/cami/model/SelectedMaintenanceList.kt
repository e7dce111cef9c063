/*
 * Pairs a maintenance id with an integer checked flag; both mutable.
 */
package app.com.cami.model

data class  SelectedMaintenanceList(
        var MaintenanceID:Int,
        var isChecked:Int
        )
