/*
 * Gson reads an envelope here: Data becomes an AddProjectAttachmentData, alongside the Flag,
 * Message and StatusCode values.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class AddProjectAttachmentModel(
    @SerializedName("Data")
    var `data`: AddProjectAttachmentData,
    @SerializedName("Flag")
    var flag: Boolean,
    @SerializedName("Message")
    var message: String,
    @SerializedName("StatusCode")
    var statusCode: Int
)
