/*
 * Holds one piece of equipment's details as read from JSON: Gson maps each capitalised key to the
 * property annotated with it, and implementing Serializable lets the whole object be written by
 * Java serialization.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only the start and end dates, manufacturer, model and serial number are nullable. equipmentId
 * and isDefective have no SerializedName, so Gson matches them by their own property names. The
 * maintenance and defect flags are kept as Int values rather than Boolean.
 */
data class EquipmentDetailsData(
    @SerializedName("EquipmentName")
    var equipmentName: String = "",
    @SerializedName("ProjectEquipmentId")
    var projectEquipmentId: Int = 0,
    @SerializedName("MaintenanceRangeID")
    var maintenanceRangeID: Int = 0,
    @SerializedName("ProjectId")
    var projectId: Int = 0,
    @SerializedName("isMaintenance")
    var isMaintenance: Int = 0,
    @SerializedName("AddedDate")
    var addedDate: String = "",
    @SerializedName("StartDate")
    var startDate: String? = "",
    @SerializedName("EndDate")
    var endDate: String? = "",
    @SerializedName("Tag")
    var tag: String = "",
    @SerializedName("ProjectName")
    var projectName: String = "",
    @SerializedName("EquipmentNameTag")
    var equipmentNameTag: String = "",
    @SerializedName("Manufacturer")
    var manufacturer: String? = "",
    @SerializedName("Model")
    var model: String? = "",
    @SerializedName("SystemCheckId")
    var systemCheckId: Int = 0,
    @SerializedName("SystemCheck")
    var systemCheck: String = "",
    @SerializedName("SerialNumber")
    var serialNumber: String? = "",
    @SerializedName("AssignMaintenanceStatus")
    var assignMaintenanceStatus: Int,
    var equipmentId: Int = 0,
    var isDefective: Int = 0

) : Serializable
