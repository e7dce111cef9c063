/*
 * Holds one equipment record as Gson reads it from JSON, with each property bound to the exact key
 * named in its @SerializedName annotation. Implementing Serializable lets a whole record be passed
 * through Java serialization, including its project link, checklist counts, maintenance range and
 * defect flags.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only assignMaintenanceStatus and isDefective have no defaults, so the class has no no-argument
 * constructor. Gson then builds instances without calling the constructor. A key missing from the
 * JSON therefore leaves 0 or null rather than the empty-string defaults, even in non-null String
 * properties.
 */
data class EquipmentData(
    @SerializedName("ProjectEquipmentId")
    var projectEquipmentId: Int = 0,
    @SerializedName("EquipmentName")
    var equipmentName: String = "",
    @SerializedName("ProjectId")
    var projectId: Int = 0,
    @SerializedName("EquipmentId")
    var equipmentId: Int = 0,
    @SerializedName("ProjectName")
    var projectName: String = "",
    @SerializedName("AddedDate")
    var addedDate: String = "",
    @SerializedName("Tag")
    var tag: String = "",
    @SerializedName("EquipmentNameTag")
    var equipmentNameTag: String = "",
    @SerializedName("TotalChecklist")
    var totalChecklist: Int = 0,
    @SerializedName("CompletedChecklist")
    var completedChecklist: Int = 0,
    @SerializedName("Manufacturer")
    var manufacturer: String? = "",
    @SerializedName("Model")
    var model: String? = "",
    @SerializedName("SystemCheckId")
    var systemCheckId: Int = 0,
    @SerializedName("SystemCheck")
    var systemCheck: String = "",
    @SerializedName("MaintenanceRangeID")
    var maintenanceRangeID: Int = 0,
    @SerializedName("isMaintenance")
    var isMaintenance: Int = 0,

    @SerializedName("EndDate")
    var endDate: String? = "",
    @SerializedName("StartDate")
    var startDate: String? = "",
    @SerializedName("SerialNumber")
    var serialNumber: String? = "",
    @SerializedName("AssignMaintenanceStatus")
    var assignMaintenanceStatus: Int,
    @SerializedName("is_defective")
    var isDefective: Int


) : Serializable
