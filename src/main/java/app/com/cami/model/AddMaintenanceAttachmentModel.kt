/*
 * Response envelope for an added maintenance attachment, parsed by Gson.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

/**
 * Properties are val, so values come only from Gson or the constructor.
 */
data class AddMaintenanceAttachmentModel(

    @SerializedName("Data") val maintenanceAttachmentData : MaintenanceAttachmentData,
    @SerializedName("Flag") val flag : Boolean,
    @SerializedName("Message") val message : String,
    @SerializedName("StatusCode") val statusCode : Int
)
