/*
 * Response envelope in which Gson fills the SignUpData payload, flag, message and status code from
 * capitalized JSON keys.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class SignUpModel(
    @SerializedName("Data")
    var `data`: SignUpData,
    @SerializedName("Flag")
    var flag: Boolean,
    @SerializedName("Message")
    var message: String,
    @SerializedName("StatusCode")
    var statusCode: Int
)
