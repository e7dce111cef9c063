package app.com.cami.attachments

import android.content.Context
import android.util.Log
import app.com.cami.api.ApiClient
import app.com.cami.utility.GlobalMethods

internal fun PhotosAndPdfActivity.downloadAttachmentAndSaveLocally(
    documentURL: String,
    selectedDocumentType: Int,
    documentName: String
) {
    // The extension is taken from the URL rather than the response, so the saved file keeps it.
    val ext = GlobalMethods.getFileExtensionAndMimeType(documentURL).first
    Log.e("ext", ext)
    // enqueue runs the download asynchronously; DownloadAttachmentCallback handles the result.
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
