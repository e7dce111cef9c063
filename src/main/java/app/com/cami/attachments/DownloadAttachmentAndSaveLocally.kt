/*
 * Two entry points start an asynchronous download of a document by URL through the
 * connection-check API client. The suspend function serves PhotoAndPDFAlbumActivity and writes
 * through AttachmentDownloadCallback. The PhotosAndPdfActivity extension hands off to
 * DownloadAttachmentCallback and also passes the selected document type.
 */
package app.com.cami.attachments

import android.content.Context
import android.util.Log
import app.com.cami.api.ApiClient
import app.com.cami.utility.CaMIEnum
import app.com.cami.utility.GlobalMethods

internal suspend fun downloadAttachmentAndSaveLocally(
    selectedDocumentType: Int,
    documentURL: String,
    activity: PhotoAndPDFAlbumActivity,
    documentName: String
) {

    // Only the Pdf type id maps to "pdf"; every other id is saved with "html".
    val ext = if (selectedDocumentType == CaMIEnum.DocumentType.Pdf.id) "pdf" else "html"
    Log.e("selectedDocument ext:", ext)

    val call =
        ApiClient.apiClientForConnectionCheck(activity.activity)
            .downloadFileWithDynamicUrlSync(documentURL)
    // enqueue returns at once, so this suspend function completes before the file is written.
    call.enqueue(AttachmentDownloadCallback(activity, documentName, ext))

}

internal fun PhotosAndPdfActivity.downloadAttachmentAndSaveLocally(
    documentURL: String,
    selectedDocumentType: Int,
    documentName: String
) {
    // Here the extension comes from the URL itself, not from selectedDocumentType.
    val ext = GlobalMethods.getFileExtensionAndMimeType(documentURL).first
    Log.e("ext", ext)
    ApiClient.apiClientForConnectionCheck(activity as Context).downloadFileWithDynamicUrlSync(
        documentURL
    ).enqueue(
        DownloadAttachmentCallback(
            this,
            documentName,
            ext,
            selectedDocumentType
        )
    )
}
