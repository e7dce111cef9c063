/*
 * Describes one maintenance queue entry, with Gson reading each field from the JSON key named in
 * its SerializedName annotation.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * parentItemDetail has no SerializedName, so Gson reads it under its own field name; it is the
 * only field that is nullable and has a default.
 */
data class NewMaintenanceQueueDataList(
    @SerializedName("MaintenanceId")
    var maintenanceId: Int,
    @SerializedName("MaintenanceStatus")
    var maintenanceStatus: Int,
    @SerializedName("CreatedBy")
    var createdBy: Int,
    @SerializedName("isChecked")
    var isChecked: Int,
    @SerializedName("CreatedDate")
    var createdDate: String,
    @SerializedName("Title")
    var title: String,
    var parentItemDetail: ItemDetail? = ItemDetail()
) : Serializable
