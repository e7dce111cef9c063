/*
 * Observes one equipment-attachment result and copies each returned document's URL, name and type
 * into the activity's documentURLList. Whatever the flag, it then requests the project item
 * checklist attachments when projectEquipmentId is nonzero, or otherwise saves the collected list
 * locally, passing the same dialog along. A failed result also dismisses the dialog, passes the
 * status code and message to moveToLogIn, and shows the message as a toast.
 */
package app.com.cami.attachments

import android.app.Dialog
import androidx.lifecycle.Observer
import app.com.cami.model.DownloadAttachmentModel
import app.com.cami.model.GetEquipmentAttachmentModel
import app.com.cami.utility.GlobalMethods

class DownloadAllAttachmentObserver(
    private val projectEquipmentId: Int,
    private val activity: PhotoAndPDFAlbumActivity,
    private val id: Int,
    private val dialog: Dialog
) : Observer<GetEquipmentAttachmentModel> {
    override fun onChanged(result: GetEquipmentAttachmentModel) {
        if (result.flag) {
            if (result.attachmentDocumentData.isNotEmpty()) {
                for (documentData in result.attachmentDocumentData) {
                    activity.documentURLList.add(
                        DownloadAttachmentModel(
                            documentData.documentURL,
                            documentData.documentName,
                            documentData.documentType
                        )
                    )
                }
            }

            //If projectEquipmentId != 0 then get checklist attachments too
            if (projectEquipmentId != 0) {

                activity.doRequestForprojectItemChecklistAttachment(id, dialog)
            } else {
                activity.saveDataLocally(activity.documentURLList, dialog)
            }
        } else {
            // On a failed flag nothing is added, so with a zero projectEquipmentId the saved list
            // is whatever documentURLList already held.
            if (projectEquipmentId != 0) {
                activity.doRequestForprojectItemChecklistAttachment(id, dialog)
            } else {
                activity.saveDataLocally(activity.documentURLList, dialog)
            }
            dialog.dismiss()
            GlobalMethods.moveToLogIn(activity.activity, result.statusCode, result.message)
            GlobalMethods.showToast(activity.activity, result.message)
        }
        // Removing itself after the first result stops later emissions from appending the same
        // documents again. The !! requires viewAttachmentCall to be set while this observer is
        // registered.
        activity.viewAttachmentCall!!.removeObserver(this)
    }

}
