/*
 * Holds one equipment record as Gson reads it from JSON, each property bound to its PascalCase key
 * by @SerializedName.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable so a record can pass through Java serialization; isMaintenance is typed
 * Int, so JSON true or false would not parse.
 */
data class AddEquipmentData(
    @SerializedName("EquipmentId")
    var equipmentId: Int,

    @SerializedName("EquipmentName")
    var equipmentName: String,

    @SerializedName("ProjectEquipmentId")
    var projectEquipmentId: Int,

    @SerializedName("ProjectId")
    var projectId: Int,

    @SerializedName("isMaintenance")
    var isMaintenance: Int,

    @SerializedName("ProjectName")
    var projectName: String,

    @SerializedName("AddedDate")
    var addedDate: String,

    @SerializedName("StartDate")
    var startDate: String,

    @SerializedName("EndDate")
    var endDate: String,

    @SerializedName("Tag")
    var tag: String
): Serializable
