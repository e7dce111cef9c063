/*
 * Lists AttachmentDocumentData entries either as photo thumbnails or as document icons, chosen by
 * isFromPhoto, and forwards row and edit taps through OnListItemClick. Each bind sets the name and
 * date, then the edit button, then the notification marker, then the image. That order matters
 * because setNotificationView can hide the edit button that setEditButton has just shown.
 * doRefresh changes the shared dataList in place and lets ListDiffCallback compute the
 * notifications.
 */
package app.com.cami.attachments.adapter

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.R
import app.com.cami.databinding.ItemPhotosBinding
import app.com.cami.model.AttachmentDocumentData
import app.com.cami.utility.GlobalMethods
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

@Suppress("DEPRECATION")
class AttachmentAdapter(
    val context: Context,
    val isFromNotification: Boolean,
    private val isViewer: Boolean,
    private val notificationAttachmentId: Int,
    var dataList: MutableList<AttachmentDocumentData>,
    val onItemClickListener: OnListItemClick,
    private val isFromPhoto: Boolean
) : RecyclerView.Adapter<AttachmentAdapter.ViewHolder>() {

    interface OnListItemClick {
        fun onItemClick(position: Int, documentURL: String, documentName: String, documentType: Int)
        fun onEditClick(position: Int, documentName: String)
    }


    /**
     * The holder itself is the click listener for clPhotoItem and ivEditAttachment, registered in
     * onBindViewHolder, and it routes each click by view id. It reads the item at
     * absoluteAdapterPosition when the click happens: a row tap passes that item's URL, name and
     * type, and an edit tap passes its name.
     */
    inner class ViewHolder(val binding: ItemPhotosBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.clPhotoItem -> {
                    onItemClickListener.onItemClick(
                        absoluteAdapterPosition,
                        dataList[absoluteAdapterPosition].documentURL,
                        dataList[absoluteAdapterPosition].documentName,
                        dataList[absoluteAdapterPosition].documentType
                    )
                }
                R.id.ivEditAttachment -> {
                    onItemClickListener.onEditClick(
                        absoluteAdapterPosition,
                        dataList[absoluteAdapterPosition].documentName
                    )
                }
                else -> {}
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPhotosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Used to adapter list change.
     */
    fun doRefresh(newDataList: List<AttachmentDocumentData>) {
        // ListDiffCallback holds a reference to dataList itself, so the diff must be computed
        // before clear and addAll. If the list were changed first, the old side would already hold
        // the new items.
        val diffCallback = ListDiffCallback(dataList, newDataList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        dataList.clear()
        dataList.addAll(newDataList)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        val binding = holder.binding
        binding.tvPhotosName.text = data.documentName
        binding.tvTime.text = GlobalMethods.changeDateFormat(data.date)
        setEditButton(holder.binding)
        setNotificationView(holder.binding, data.attachmentId)
        if (isFromPhoto) {
            setPhoto(holder.binding, dataList[position])
        }
        else {
            setAttachment(holder.binding, dataList[position])
        }
        holder.binding.ivEditAttachment.setOnClickListener(holder)
        holder.binding.clPhotoItem.setOnClickListener(holder)
    }

    private fun setAttachment(binding: ItemPhotosBinding, attachmentDocumentData: AttachmentDocumentData) {
        // Document rows set the card's height and width to the dim_55 dimension, cut to whole
        // pixels by toInt.
        val params : ViewGroup.LayoutParams = binding.cvPhotos.layoutParams
        params.height = context.resources.getDimension(R.dimen.dim_55).toInt()
        params.width = context.resources.getDimension(R.dimen.dim_55).toInt()
        binding.cvPhotos.layoutParams = params
        // The type check is a plain substring test on the URL or the path. A URL ending in
        // report.pdf gets the PDF icon; anything without pdf in either string gets the xls icon.
        if (attachmentDocumentData.documentURL.contains("pdf") || attachmentDocumentData.documentPath.contains("pdf")) {
            binding.ivPhoto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.new_pdf))
        } else  {
            binding.ivPhoto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xls))
        }
    }

    private fun setPhoto(binding: ItemPhotosBinding, attachmentDocumentData: AttachmentDocumentData) {
        // The progress bar is shown before either branch and hidden again on every outcome; the
        // tinted landscape drawable serves as the fallback image.
        binding.imageProgressBar.visibility = View.VISIBLE
        val errorDrawable = ContextCompat.getDrawable(context, R.drawable.landscape)
        errorDrawable?.setTint(ContextCompat.getColor(context, R.color.icon_tint))

        // The cast requires the adapter to be built with an Activity context; any other Context
        // type throws ClassCastException here.
        if (!GlobalMethods.isCheckInternet(context as Activity)) {
            // When offline, the image is looked for at filesDir/CaMI/<documentName>.<extension>,
            // using the first value GlobalMethods returns for the URL. For example, a document
            // named roof with extension jpg is read from CaMI/roof.jpg, and the fallback is shown
            // if that file does not exist.
            val fileName = attachmentDocumentData.documentName + "." +
                    GlobalMethods.getFileExtensionAndMimeType(attachmentDocumentData.documentURL).first
            val file = File(context.filesDir.absolutePath + "/CaMI/" + fileName)
            binding.imageProgressBar.visibility = View.GONE
            if (file.exists()) {
                Glide.with(context).load(Uri.fromFile(file)).into(binding.ivPhoto)
            }
            else {
                Glide.with(context).load(errorDrawable).into(binding.ivPhoto)
            }
        }
        else {
            Glide.with(context).load(attachmentDocumentData.documentURL)
                .placeholder(errorDrawable).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.imageProgressBar.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.imageProgressBar.visibility = View.GONE
                        return false
                    }
                }).into(binding.ivPhoto)
        }
    }

    private fun setNotificationView(binding: ItemPhotosBinding, i:Int) {
        // Outside the notification flow this leaves notificationView untouched. Inside it, the
        // edit button is hidden, and only the row whose attachmentId equals
        // notificationAttachmentId shows the marker.
        if (isFromNotification) {
            binding.ivEditAttachment.visibility = View.GONE
            if (notificationAttachmentId == i) {
                binding.notificationView.visibility = View.VISIBLE
            }
            else {
                binding.notificationView.visibility = View.GONE
            }
        }
    }

    private fun setEditButton(binding: ItemPhotosBinding) {
        binding.ivEditAttachment.setColorFilter(ContextCompat.getColor(context, R.color.app_blue))
        if (isViewer) {
            binding.ivEditAttachment.visibility = View.GONE
        }
        else {
            binding.ivEditAttachment.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Used to adapter list change.
     */
    class ListDiffCallback(
        private val oldItems: List<AttachmentDocumentData>,
        private val newItems: List<AttachmentDocumentData>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Identity is attachmentId, so a renamed attachment with the same id counts as a changed
         * row, not as a removal plus an insert. areContentsTheSame then uses
         * AttachmentDocumentData's equals to decide whether it is rebound.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition].attachmentId
            val newItem = newItems[newItemPosition].attachmentId

            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            return oldItem == newItem

        }
    }
}
