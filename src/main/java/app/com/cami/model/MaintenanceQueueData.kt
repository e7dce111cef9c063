/*
 * Holds one maintenance-queue entry as Gson reads it from JSON keys such as "MaintenanceId" and
 * "EquipmentTag"; each Kotlin property name differs from its key only in letter case. Every date
 * arrives and stays as a raw string, with no parsing here.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements java.io.Serializable so an entry can be written through Java serialization; every
 * property is an Int or a String, and both types are serializable.
 */
data class MaintenanceQueueData(
        @SerializedName("MaintenanceId")
        var maintenanceId: Int,
        @SerializedName("MaintenanceStatus")
        var maintenanceStatus: Int,
        @SerializedName("StartDate")
        var startDate: String,
        @SerializedName("EndDate")
        var endDate: String,
        @SerializedName("TotalItemCount")
        var totalItemCount: Int,
        @SerializedName("CreatedBy")
        var createdBy: Int,
        @SerializedName("MaintenanceRangeID")
        var maintenanceRangeID: Int,
        @SerializedName("ProjectID")
        var projectID: Int,
        @SerializedName("ProjectName")
        var projectName: String,
        @SerializedName("ProjectEquipmentId")
        var projectEquipmentId: Int,
        @SerializedName("EquipmentTag")
        var equipmentTag: String,
        @SerializedName("EquipmentNameTag")
        var equipmentNameTag: String,
        @SerializedName("EquipmentName")
        var equipmentName: String,
        @SerializedName("CreatedDate")
        var createdDate: String
) : Serializable
