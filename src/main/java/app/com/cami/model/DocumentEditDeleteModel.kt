/*
 * Response envelope whose Data payload is typed Any?, so Gson fills it with a generic map, list or
 * primitive, or null.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class DocumentEditDeleteModel(
        @SerializedName("Data")
        val data: Any?,
        @SerializedName("Flag")
        var flag: Boolean,
        @SerializedName("Message")
        var message: String,
        @SerializedName("StatusCode")
        var statusCode: Int
)
