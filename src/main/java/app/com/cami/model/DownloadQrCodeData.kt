/*
 * Gson reads the JSON key PDFCFFile into the pDFFile property.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class DownloadQrCodeData(
    @SerializedName("PDFCFFile")
    var pDFFile: String
)
