/*
 * Holds one Gson-parsed maintenance row whose check and requirement flags arrive as Int values
 * rather than Boolean.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

/**
 * isValueChecked has no SerializedName, so Gson matches it by its own field name.
 */
data class MaintenanceListData(
    @SerializedName("isChecked")
    var isChecked :Int,
    @SerializedName("isRequired")
    var isRequired : Int,
    @SerializedName("MaintenanceID")
    var maintenanceID : Int,
    @SerializedName("ProjectEquipmentId")
    var projectEquipmentId : Int,
    @SerializedName("Title")
    var title : String,
    var isValueChecked : Int
)
