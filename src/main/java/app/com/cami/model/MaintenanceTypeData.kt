/*
 * Pairs a maintenance type's text with its integer id, as Gson reads them from JSON.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class MaintenanceTypeData(
    @SerializedName("MaintenanceType")
    val maintenanceType: String,
    @SerializedName("MaintenanceTypeId")
    val maintenanceTypeId: Int
)
