/*
 * Holds only the flag, message and status code of a response, with no data payload.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class DeleteDetailsModel(
        @SerializedName("Flag")
        var flag: Boolean,
        @SerializedName("Message")
        var message: String,
        @SerializedName("StatusCode")
        var statusCode: Int,
)
