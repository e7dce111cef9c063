/*
 * Pairs a document URL with its name, with no JSON key mapping.
 */
package app.com.cami.model

data class AttachmentDownloadModel(
    val documentUrl: String,
    val documentName: String
)
