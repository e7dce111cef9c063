/*
 * Gson maps the response to adding a checklist attachment: its data, flag, message and status
 * code.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class AddChecklistAttachmentModel(
    @SerializedName("Data") val checklistAttachmentData: ChecklistAttachmentData,
    @SerializedName("Flag") val flag: Boolean,
    @SerializedName("Message") val message: String,
    @SerializedName("StatusCode") val statusCode: Int
)
