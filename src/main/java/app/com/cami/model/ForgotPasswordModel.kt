/*
 * Gson fills this response envelope, with its Data key holding a single ForgotPasswordData object
 * rather than a list.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class ForgotPasswordModel(
    @SerializedName("Data")
    var `data`: ForgotPasswordData,
    @SerializedName("Flag")
    var flag: Boolean,
    @SerializedName("Message")
    var message: String,
    @SerializedName("StatusCode")
    var statusCode: Int
)
