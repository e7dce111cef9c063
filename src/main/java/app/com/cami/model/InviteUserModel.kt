/*
 * Gson maps a response envelope with keys Data, Flag, Message and StatusCode onto these four
 * properties.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class InviteUserModel(
    @SerializedName("Data")
    var data: InviteUserData,
    @SerializedName("Flag")
    var flag: Boolean,
    @SerializedName("Message")
    var message: String,
    @SerializedName("StatusCode")
    var statusCode: Int
)
