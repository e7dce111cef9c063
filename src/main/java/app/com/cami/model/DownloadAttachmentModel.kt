/*
 * Holds a document's URL, name and integer type code together.
 */
package app.com.cami.model

data class DownloadAttachmentModel(
    var documentUrl: String,
    var documentName: String,
    var documentType: Int
)
