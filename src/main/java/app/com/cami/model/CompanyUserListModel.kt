/*
 * Gson maps a response envelope with flag, message, status code and a user list onto these classes
 * by each annotated JSON key.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class CompanyUserListModel(
    @SerializedName("Data")
    val `data`: List<Data>? = listOf(),
    @SerializedName("Flag")
    val flag: Boolean? = false,
    @SerializedName("Message")
    val message: String? = "",
    @SerializedName("StatusCode")
    val statusCode: Int? = 0
) {
    /**
     * Nested, so it is a distinct type from the top-level Data class in this package.
     */
    data class Data(
        @SerializedName("Email")
        val email: String? = "",
        @SerializedName("Image")
        val image: String? = "",
        @SerializedName("UserID")
        val userID: Int? = 0,
        @SerializedName("UserName")
        val userName: String? = "",
        @SerializedName("isAssign")
        val isAssign: Int? = 0
    )
}
