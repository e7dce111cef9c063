/*
 * Shows a list of email attachments, each row with its name, its size in parentheses and an icon
 * picked by type, and reports taps to an OnListItemClick callback by row index. The adapter holds
 * a mutable list: deleteList removes one entry in place, and doRefresh swaps in a whole new list.
 */
package app.com.cami.sendEmail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.R
import app.com.cami.databinding.ItemEmailAttachmentBinding
import app.com.cami.model.EmailAttachmentModel

class EmailAttachmentAdapter(
    val context: Context,
    var dataList: MutableList<EmailAttachmentModel>,
    var isPhoto: Boolean,
    var onItemClick: OnListItemClick
) : RecyclerView.Adapter<EmailAttachmentAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEmailAttachmentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }


    /**
     * The click lambda captures the position at bind time, which is why deleteList also rebinds
     * the rows after a removal.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = dataList[position]
        holder.binding.tvAttachmentName.text = model.documentName
        holder.binding.tvAttachmentSize.text = "(" + model.displayFileSize + ")"
        holder.binding.clEmailAttachment.setOnClickListener {
            onItemClick.onItemClick(position)

        }



        // Photos get the photo icon tinted red_alpha. Other rows clear the tint because a recycled
        // view may still carry it from a photo row. Only the exact string "pdf" gets the PDF icon;
        // any other extension, such as "PDF", gets the xls icon.
        if (model.isPhoto) {

            holder.binding.imgEmail.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.photo_image
                )
            )

            holder.binding.imgEmail.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.red_alpha
                )
            )

        } else {
            holder.binding.imgEmail.clearColorFilter()
            if (model.fileExtention == "pdf") {
                holder.binding.imgEmail.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.new_pdf
                    )
                )
            } else {
                holder.binding.imgEmail.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.xls
                    )
                )
            }
        }


    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    inner class ViewHolder(val binding: ItemEmailAttachmentBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Reports the holder's current absoluteAdapterPosition, but only for clicks on
         * clEmailAttachment; other views are ignored.
         */
        override fun onClick(v: View?) {

            when (v?.id) {
                R.id.clEmailAttachment -> {
                    onItemClick.onItemClick(absoluteAdapterPosition)

                }
            }
        }


    }

    interface OnListItemClick {
        fun onItemClick(position: Int)
    }


    /**
     * The index must be in 0 until size, or removeAt throws. Rebinding from the removed index
     * refreshes the stale click positions: removing index 1 of 4 rows leaves 3 rows and rebinds
     * from 1.
     */
    fun deleteList(adapterPosition: Int) {
        dataList.removeAt(adapterPosition)
        notifyItemRemoved(adapterPosition)
        notifyItemRangeChanged(adapterPosition, dataList.size)
    }

    fun doRefresh(attachmentList: MutableList<EmailAttachmentModel>) {
        // Keeps the caller's list instead of a copy, so later changes to that list show after the
        // next notify.
        dataList = attachmentList
        notifyDataSetChanged()
    }

}
