/*
 * Carries one maintenance item for a project equipment entry, filled by Gson from JSON. Its
 * several status flags are Ints rather than Booleans, matching the numeric values in the payload.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implementing Serializable lets instances pass through Java serialization whole.
 */
data class ViewMaintenanceData(

    @SerializedName("ApplyForSimilarStatus")
    var applyForSimilarStatus: Int,

    @SerializedName("FrequencyId")
    var frequencyId: Int,

    @SerializedName("ProjectEquipmentId")
    var projectEquipmentId: Int,

    @SerializedName("FrequencyType")
    var frequencyType: String,

    @SerializedName("isRequired")
    var isRequired: Int,

    @SerializedName("MaintenanceItemId")
    var maintenanceItemId: Int,

    @SerializedName("Qty")
    var qty: Int,

    @SerializedName("Title")
    var title: String,

    @SerializedName("MaintenaceStatus")
    var maintenaceStatus: Int,

    @SerializedName("MaintenanceType")
    var maintenanceType: String,

    @SerializedName("MaintenanceTypeId")
    var maintenanceTypeId: Int,

    @SerializedName("PendingMaintenanceCount")
    var pendingMaintenanceCount: Int = 0,

    @SerializedName("MaintenanceCreatedUserId")
    var maintenanceCreatedUserId: Int = 0,

    @SerializedName("is_key_task")
    var isKeyTask: Int = 0

) : Serializable {
}
