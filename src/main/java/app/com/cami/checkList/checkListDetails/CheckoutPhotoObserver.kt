/*
 * Updates the checkout photo area each time a CheckoutPhotoModel is emitted, after first stopping
 * the activity's progress dialog. An uploaded model shows its image, its name and the delete icon.
 * Otherwise the observer hides the delete icon, clears the name and shows a tinted placeholder. In
 * both cases it copies the model's file path into the shared Ref holders, so code holding the same
 * refs reads the latest path and URI.
 */
package app.com.cami.checkList.checkListDetails

import android.net.Uri
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import app.com.cami.R
import app.com.cami.model.CheckoutPhotoModel

import com.bumptech.glide.Glide

import kotlin.jvm.internal.Ref

class CheckoutPhotoObserver(val checkListActivity:ManualCheckListsActivity,
    val ivCheckoutPhotoDelete:AppCompatImageView, val tvCheckoutAttachment:AppCompatTextView,
    val ivAddCheckoutDetails: AppCompatImageView, val uri: Ref.ObjectRef<Uri>,
    val filePath: Ref.ObjectRef<String>):
    Observer<CheckoutPhotoModel> {
    override fun onChanged(it: CheckoutPhotoModel) {
        checkListActivity.progressDialog.stop()
        if(it.isUpload){
            ivCheckoutPhotoDelete.visibility=View.VISIBLE
            tvCheckoutAttachment.text=it.imageName
            Glide.with(checkListActivity.activity).load(it.filePath).into(ivAddCheckoutDetails)

        } else {
            ivCheckoutPhotoDelete.visibility=View.GONE
            val drawable=ContextCompat.getDrawable(checkListActivity.activity,R.drawable.landscape)
            drawable?.setTint(ContextCompat.getColor(checkListActivity.activity,
                R.color.icon_tint))
            ivAddCheckoutDetails.setImageDrawable(drawable)
            tvCheckoutAttachment.text=""
        }
        uri.element= Uri.parse(it.filePath)
        filePath.element=it.filePath
    }
}
