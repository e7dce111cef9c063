/*
 * Takes the file extension from an attachment's URL and passes it to the activity's
 * downloadAttachment, together with the URL, the name and the dialog.
 */
package app.com.cami.attachments

import android.app.Dialog
import app.com.cami.model.DownloadAttachmentModel
import app.com.cami.utility.GlobalMethods

internal suspend fun saveDocumentLocally(
    attachmentDoc: DownloadAttachmentModel,
    activity: PhotoAndPDFAlbumActivity,
    dialog: Dialog
) {

    val extension = GlobalMethods.getFileExtensionAndMimeType(attachmentDoc.documentUrl).first
    // The type passed is the activity's current documentType, not one stored on the attachment.
    activity.downloadAttachment(
        attachmentDoc.documentUrl,
        attachmentDoc.documentName,
        activity.documentType,
        extension,
        dialog
    )
}
