/*
 * Wraps a response whose Data holds one SuccessData, beside the Flag, Message and StatusCode
 * fields.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class SuccessMessageModel(
    @SerializedName("Data")
    var successData: SuccessData,
    @SerializedName("Flag")
    var flag: Boolean,
    @SerializedName("Message")
    var message: String,
    @SerializedName("StatusCode")
    var statusCode: Int
)
