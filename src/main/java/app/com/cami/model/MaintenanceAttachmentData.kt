/*
 * Describes one file attached to a maintenance item as read from JSON, with Gson matching each key
 * through @SerializedName.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

/**
 * All properties are read-only, and maintenanceItemAttachmentID is filled from the
 * MaintenanceAttachmentID key.
 */
data class MaintenanceAttachmentData(
    @SerializedName("AddedDate")
    val addedDate: String,
    @SerializedName("ImageName")
    val imageName: String,
    @SerializedName("ImagePath")
    val imagePath: String,
    @SerializedName("MaintenanceAttachmentID")
    val maintenanceItemAttachmentID: Int,
    @SerializedName("MaintenanceItemID")
    val maintenanceItemID: Int,
    @SerializedName("DocumentType")
    val documentType: Int
)
