/*
 * Response envelope whose Data array Gson turns into ChecklistAttachmentData records; unlike the
 * checklist models, its fields are read-only.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class ChecklistAttachmentModel(
    @SerializedName("Data")
    val checklistAttachmentData: List<ChecklistAttachmentData>,
    @SerializedName("Flag")
    val flag: Boolean,
    @SerializedName("Message")
    val message: String,
    @SerializedName("StatusCode")
    val statusCode: Int
)
