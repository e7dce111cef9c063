/*
 * Pairs an equipment item with its project and a selection flag.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

/**
 * Only the first two fields have SerializedName keys, so Gson matches the others by their own
 * names.
 */
data class AllEquipmentData(
    @SerializedName("EquipmentId")
    var equipmentId: Int = 0,
    @SerializedName("EquipmentName")
    var equipmentName: String = "",
    var projectName: String = "",
    var projectId : Int = 0,
    var checked : Boolean = false
)
