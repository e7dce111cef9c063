/*
 * Wraps a password-change response: Gson maps Data into a ChangePasswordData payload, alongside
 * the Flag, Message and StatusCode fields.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class ChangePasswordModel(
        @SerializedName("Data")
        var `data`: ChangePasswordData,
        @SerializedName("Flag")
        var flag: Boolean,
        @SerializedName("Message")
        var message: String,
        @SerializedName("StatusCode")
        var statusCode: Int
)
