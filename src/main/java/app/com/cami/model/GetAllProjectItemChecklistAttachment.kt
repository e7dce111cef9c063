/*
 * Wraps the checklist attachment list response; unlike its sibling models its fields are val, so
 * they cannot be reassigned after parsing.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class GetAllProjectItemChecklistAttachment(
    @SerializedName("Data")
    val data: List<ProjectItemChecklistAttachmentData>,
    @SerializedName("Flag")
    val flag: Boolean,
    @SerializedName("Message")
    val message: String,
    @SerializedName("StatusCode")
    val statusCode: Int
)
