/*
 * Starts an asynchronous download of one attachment's URL. The response goes to
 * DownloadAllAttachmentCallback, which writes the file, sets the flag and closes the dialog.
 */
package app.com.cami.attachments.checklistMaintenanceAttachment

import android.app.Dialog

import app.com.cami.api.ApiClient
import app.com.cami.model.AttachmentDownloadModel
import app.com.cami.utility.GlobalMethods

import kotlin.jvm.internal.Ref

internal suspend fun downloadAttachmentFile(
    model: AttachmentDownloadModel,
    activity: ChecklistMaintenanceAttachmentActivity,
    isDownload: Ref.BooleanRef,
    dialog: Dialog
) {
    // The extension is taken from the URL, so the saved file's type follows the link, not the
    // document name.
    var ext = GlobalMethods.getFileExtensionAndMimeType(model.documentUrl).first

    // enqueue returns at once, so this function finishes before the download does.
    ApiClient.apiClientForConnectionCheck(activity.activity).downloadFileWithDynamicUrlSync(
        model.documentUrl
    ).enqueue(
        DownloadAllAttachmentCallback(
            isDownload, activity, model, ext, dialog
        )
    )
}
