/*
 * Gson maps the response to adding an equipment attachment, whose Data may be null.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class AddEquipmentAttachmentModel(
    @SerializedName("Data") var equipmentAttachmentData: EquipmentAttachmentData?,
    @SerializedName("Flag") var flag: Boolean,
    @SerializedName("Message") var message: String,
    @SerializedName("StatusCode") var statusCode: Int
)
