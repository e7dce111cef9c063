/*
 * Gson-mapped reply with the comments on an RFI: a flag, message and status code wrap comment
 * entries, each with its author, role, profile, text, timestamps and attachments.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The JSON key "Data" fills rfiCommentList, and a missing key leaves it an empty list rather than
 * null.
 */
data class RfiCommentsModel(

    @SerializedName("Data")
    val rfiCommentList: List<RfiComment>? = emptyList(),

    @SerializedName("Flag")
    val flag: Boolean? = false,

    @SerializedName("Message")
    val message: String? = "",

    @SerializedName("StatusCode")
    val statusCode: Int? = 0,
) {
    /**
     * Attachments reuse GetRfiListModel.RfiData.Attachment, so a change to that type changes how
     * comment attachments are parsed.
     */
    data class RfiComment(
        @SerializedName("CreatedAt")
        val createdAt: String? = "",

        @SerializedName("CreatedBy")
        val createdBy: Int? = 0,

        @SerializedName("CreatedByRole")
        val createdByRole: Int? = 0,

        @SerializedName("Id")
        val id: Int? = 0,

        @SerializedName("Profile")
        val profile: String? = "",

        @SerializedName("RFIComment")
        val RFIComment: String? = "",

        @SerializedName("UpdatedAt")
        val updatedAt: String? = "",

        @SerializedName("UserName")
        val userName: String? = "",

        @SerializedName("Attachments")
        val attachmentList: ArrayList<GetRfiListModel.RfiData.Attachment>? = ArrayList()
    )
}
