/*
 * Gson maps a Flag, Message and StatusCode envelope, plus one nested comment record, into these
 * classes.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson builds through
 * it, and keys missing from the JSON keep these defaults.
 */
data class AddRfiCommentModel(
    @SerializedName("Data")
    val `data`: Data? = Data(),
    @SerializedName("Flag")
    val flag: Boolean? = false,
    @SerializedName("Message")
    val message: String? = "",
    @SerializedName("StatusCode")
    val statusCode: Int? = 0
) {
    /**
     * All fields stay nullable because an explicit JSON null still replaces a default value.
     */
    data class Data(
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
        val rFIComment: String? = "",
        @SerializedName("UpdatedAt")
        val updatedAt: String? = "",
        @SerializedName("UserName")
        val userName: String? = ""
    )
}
