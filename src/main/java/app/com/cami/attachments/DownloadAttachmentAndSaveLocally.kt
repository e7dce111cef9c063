package app.com.cami.attachments

import android.util.Log
import app.com.cami.api.ApiClient
import app.com.cami.utility.CaMIEnum

internal suspend fun downloadAttachmentAndSaveLocally(
    selectedDocumentType: Int,
    documentURL: String,
    activity: PhotoAndPDFAlbumActivity,
    documentName: String
) {

    // Every type other than Pdf is saved with the "html" extension.
    val ext = if (selectedDocumentType == CaMIEnum.DocumentType.Pdf.id) "pdf" else "html"
    Log.e("selectedDocument ext:", ext)

    val call =
        ApiClient.apiClientForConnectionCheck(activity.activity)
            .downloadFileWithDynamicUrlSync(documentURL)
    // enqueue returns at once, so this function finishes before the file is written.
    call.enqueue(AttachmentDownloadCallback(activity, documentName, ext))

}
