/*
 * Gson-filled profile response: one ViewProfileData plus the server's flag, message and status
 * code.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class ViewProfileModel(
    @SerializedName("Data") var data: ViewProfileData,
    @SerializedName("Flag") var flag: Boolean,
    @SerializedName("Message") var message: String,
    @SerializedName("StatusCode") var statusCode: Int,
)
