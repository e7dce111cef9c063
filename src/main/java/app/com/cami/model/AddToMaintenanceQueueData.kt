/*
 * Carries one equipment entry and its maintenance range, read through Gson and Serializable so
 * Java serialization can write it.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * StartDate and EndDate are kept as raw strings; no date format is parsed or checked here.
 */
data class AddToMaintenanceQueueData(
    @SerializedName("MaintenanceRangeID")
    var maintenanceRangeId :Int,
    @SerializedName("ProjectEquipmentId")
    var projectEquipmentId :Int,
    @SerializedName("EquipmentName")
    var equipmentName :String,
    @SerializedName("Tag")
    var tag :String,
    @SerializedName("StartDate")
    var startDate :String,
    @SerializedName("EndDate")
    var endDate :String
): Serializable {
}
