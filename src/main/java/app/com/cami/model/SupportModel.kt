/*
 * Holds a response envelope that Gson fills from the JSON keys Data, Flag, Message and StatusCode.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class SupportModel(
        @SerializedName("Data")
        var data: SupportData,
        @SerializedName("Flag")
        var flag: Boolean,
        @SerializedName("Message")
        var message: String,
        @SerializedName("StatusCode")
        var statusCode: Int)
