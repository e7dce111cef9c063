/*
 * Plain, unannotated holder for one email attachment's location, name, type and size.
 */
package app.com.cami.model

data class EmailAttachmentModel(
    var documentURI:String,
    var documentName: String,
    var isPhoto: Boolean,
    var fileExtention: String,
    var fileSize: Double,
    var displayFileSize: String,
    var isFromApp: Boolean
)
