/*
 * Pairs a maintenance ID with a mutable Int checked marker.
 */
package app.com.cami.model

data class SelectedMaintenanceQueue(
    var MaintenanceID: Int,
    var isChecked: Int,
)
