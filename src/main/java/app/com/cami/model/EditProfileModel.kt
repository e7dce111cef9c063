/*
 * Wraps an EditProfileData object under the Data key, next to the Flag, Message and StatusCode
 * fields.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class EditProfileModel(
    @SerializedName("Data")
    var data: EditProfileData,
    @SerializedName("Flag")
    var flag: Boolean,
    @SerializedName("Message")
    var message: String,
    @SerializedName("StatusCode")
    var statusCode: Int
)
