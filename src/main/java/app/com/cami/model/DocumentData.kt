/*
 * Describes one document by name, path, URL, numeric type and attachment id, read from JSON
 * through Gson annotations.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class DocumentData(
    @SerializedName("DocumentName")
    var documentName: String,
    @SerializedName("DocumentPath")
    var documentPath: String,
    @SerializedName("DocumentType")
    var documentType: Int,
    @SerializedName("DocumentURL")
    var documentURL: String,
    @SerializedName("AttachmentId")
    var AttachmentId: Int
)
