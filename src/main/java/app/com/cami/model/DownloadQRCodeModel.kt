/*
 * Gson maps a response's Data, Flag, Message and StatusCode JSON keys onto these properties,
 * nesting the Data object as DownloadQrCodeData.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class DownloadQRCodeModel(
    @SerializedName("Data")
    var downloadQrCodeData: DownloadQrCodeData,
    @SerializedName("Flag")
    var flag: Boolean,
    @SerializedName("Message")
    var message: String,
    @SerializedName("StatusCode")
    var statusCode: Int
)
