/*
 * Holds a response mapped by Gson: a list of attachment data entries with a flag, message and
 * status code.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class MaintenanceAttachmentModel(
    @SerializedName("Data")
    val `data`: List<MaintenanceAttachmentData>,
    @SerializedName("Flag")
    val flag: Boolean,
    @SerializedName("Message")
    val message: String,
    @SerializedName("StatusCode")
    val statusCode: Int
)
