/*
 * Carries a smaller equipment summary for Gson, binding its name, tags, project equipment id,
 * project id and project name to their JSON keys; Serializable lets it be passed whole.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The project key here is ProjectID, while EquipmentData uses ProjectId, so each model must keep
 * its own spelling to match its JSON.
 */
data class EquipmentDetails(
    @SerializedName("EquipmentName")
    var equipmentName: String,

    @SerializedName("EquipmentNameTag")
    var equipmentNameTag: String,

    @SerializedName("EquipmentTag")
    var equipmentTag: String,

    @SerializedName("ProjectEquipmentId")
    var projectEquipmentId: Int,

    @SerializedName("ProjectID")
    var projectID: Int,

    @SerializedName("ProjectName")
    var projectName: String,

    @SerializedName("AddedDate")
    var addedDate: String = ""

) : Serializable
