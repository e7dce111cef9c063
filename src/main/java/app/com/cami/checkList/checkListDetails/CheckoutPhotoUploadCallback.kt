/*
 * Receives the outcome of a file upload and routes it by the activity's isAddCheckoutPhoto flag.
 * On success the returned location is trimmed to its last two path segments. That short path goes
 * either to the checkout request or to saveAttachmentOnServer with the stored name and document
 * type. In checkout mode, an error or lost connection clears the flag and posts an empty model to
 * isPhotoCature to reset the photo view. With no connection in attachment mode, the file is saved
 * to the local database instead.
 */
package app.com.cami.checkList.checkListDetails

import android.net.Uri

import app.com.cami.R
import app.com.cami.model.CheckoutPhotoModel
import app.com.cami.utility.FileUpload
import app.com.cami.utility.GlobalMethods

class CheckoutPhotoUploadCallback(val checkListActivity: ManualCheckListsActivity,
val fileNameOnServer:String,val documentType:Int,val path:String,val attachmentUri:Uri): FileUpload.FileUploadInterface {
    override fun success(result: String?) {


        val items = result!!
            .split("/")
            .takeLast(2)
        // For example, a result of "x/uploads/photo.jpg" becomes "uploads/photo.jpg".
        val url = items[0].toString() + "/" + items[1].toString()
        if(checkListActivity.isAddCheckoutPhoto) {
            checkListActivity.doRequestForAddACheckout(url)
            checkListActivity.isAddCheckoutPhoto=false
            checkListActivity.isPhotoCature.postValue(
                CheckoutPhotoModel(
                    false,
                    "",
                    ""
                )
            )
        } else checkListActivity.saveAttachmentOnServer(
            fileNameOnServer,
            url,
            documentType
        )
    }

    override fun error(error: String?) {
        if(checkListActivity.isAddCheckoutPhoto) {
            checkListActivity.isAddCheckoutPhoto=false
            checkListActivity.isPhotoCature.postValue(
                CheckoutPhotoModel(
                    false,
                    "",
                    ""
                )
            )
        }
        // Shown through runOnUiThread so the toast is created on the main thread whichever thread
        // calls error.
        checkListActivity.runOnUiThread {
            GlobalMethods.showToast(checkListActivity, error ?: checkListActivity.getString(R.string.err_something_went_wrong))
        }
    }

    override fun onNoInternet(msg: String?) {
        if(!checkListActivity.isAddCheckoutPhoto){
            checkListActivity.saveAttachmentInDB(
                fileNameOnServer,
                path,
                attachmentUri
            )
        } else {
            checkListActivity.isAddCheckoutPhoto=false
            checkListActivity.isPhotoCature.postValue(
                CheckoutPhotoModel(
                    false,
                    "",
                    ""
                )
            )
        }

    }
}
