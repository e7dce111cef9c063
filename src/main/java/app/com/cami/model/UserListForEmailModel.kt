/*
 * Holds the server's list of users offered for email, together with the Flag, Message and
 * StatusCode fields shared by these replies.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class UserListForEmailModel(
        @SerializedName("Data")
        var userListForEmailModelData: List<UserListForEmailModelData>,
        @SerializedName("Flag")
        var flag: Boolean,
        @SerializedName("Message")
        var message: String,
        @SerializedName("StatusCode")
        var statusCode: Int
)
