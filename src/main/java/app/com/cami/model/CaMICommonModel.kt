/*
 * Generic response envelope in which Gson fills data as type T beside optional flag, message and
 * status code.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class CaMICommonModel<T> (
    @SerializedName("Data") val data: T,
    @SerializedName("Flag") val flag: Boolean? = false,
    @SerializedName("Message") val message: String? = "",
    @SerializedName("StatusCode") val statusCode: Int? = 0,
    )
