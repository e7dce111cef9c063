/*
 * Shows an RFI's attachments as a list of tiles, each with the document name and a thumbnail
 * chosen by file extension. Images are fetched from the CDN with Glide, while PDFs and every other
 * extension get fixed icons. A tap passes the tile's position and whether it is an image to
 * onRFIAttachmentClick, and the caller decides how to open the file.
 */
package app.com.cami.rfi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.R
import app.com.cami.databinding.ItemPhotosBinding
import app.com.cami.model.GetRfiListModel
import app.com.cami.utility.hide
import com.bumptech.glide.Glide

class RFIAttachmentsAdapter(
    var context: Context,
    var dataList: ArrayList<GetRfiListModel.RfiData.Attachment>,
    val onRFIAttachmentClick: (Int, Boolean) -> Unit
) : RecyclerView.Adapter<RFIAttachmentsAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemPhotosBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemPhotosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var isImageFile: Boolean = false
        val attachmentData = dataList[holder.absoluteAdapterPosition]
        val item = holder.binding

        item.tvPhotosName.text = attachmentData.documentName ?: ""
        item.tvTime.hide()
        // Cancels any earlier Glide load on this recycled view, so a late image from a previous
        // row cannot overwrite the PDF or spreadsheet icon set below.
        Glide.with(context).clear(holder.binding.ivPhoto)
        // Matching is exact and case-sensitive: "JPG" or a null extension falls to the else branch
        // and shows the xls icon.
        when (attachmentData.documentExtension) {
            "jpg", "png", "jpeg", "webp" -> {
                isImageFile = true
                val fullImagePath =
                    app.com.cami.BuildConfig.CDN_URL + attachmentData.documentPath
                Glide.with(context)
                    .load(fullImagePath)
                    .placeholder(R.drawable.photo_image)
                    .centerCrop()
                    .error(R.drawable.photo_image)
                    .into(holder.binding.ivPhoto)
            }

            "pdf" -> {
                holder.binding.ivPhoto.setImageResource(R.drawable.pdf_file)
            }

            else -> {
                holder.binding.ivPhoto.setImageResource(R.drawable.xls)
            }
        }

        item.root.setOnClickListener {
            onRFIAttachmentClick.invoke(position, isImageFile)
        }

    }

    override fun getItemCount(): Int = dataList.size

}
