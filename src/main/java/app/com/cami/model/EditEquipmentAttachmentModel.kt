/*
 * Same Flag, Message and StatusCode wrapper as the other response models, but Data is a nullable
 * Int.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class EditEquipmentAttachmentModel(
    @SerializedName("Data")
    var data: Int?,
    @SerializedName("Flag")
    var flag: Boolean,
    @SerializedName("Message")
    var message: String,
    @SerializedName("StatusCode")
    var statusCode: Int
)
