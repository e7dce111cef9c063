/*
 * Shows a list of AttachmentAlbumData entries as album rows and reports taps back through
 * OnItemClick. onBindViewHolder fills each row and calls setImageIcon, which picks the icon from
 * the isFromNote and isFromPhoto flags and from whether the row has an equipment name. doRefresh
 * replaces dataList and lets DiffUtil, through ListDiffCallback, send the row-level change
 * notifications.
 */
package app.com.cami.attachments.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.R
import app.com.cami.databinding.ItemPhotoPdfAlbumBinding
import app.com.cami.model.AttachmentAlbumData

class AlbumAdapter(
    val context: Context,
    private val isFromNote: Boolean,
    private val isFromPhoto: Boolean,
    var dataList: List<AttachmentAlbumData>,
    val onItemClickListener: OnItemClick
) : RecyclerView.Adapter<AlbumAdapter.ViewHolder>() {

    /**
     * Both callbacks receive the row's current adapter position: onDownloadClick comes from the
     * ivMenu icon and onItemClick from the clDetails area.
     */
    interface OnItemClick {
        fun onItemClick(position: Int)
        fun onDownloadClick(position: Int)
    }


    inner class ViewHolder(val binding: ItemPhotoPdfAlbumBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        override fun onClick(v: View?) {
            onItemClickListener.onItemClick(absoluteAdapterPosition)
            onItemClickListener.onDownloadClick(absoluteAdapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemPhotoPdfAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        holder.binding.ivMenu.setImageDrawable(
            ContextCompat.getDrawable(context, R.drawable.download)
        )
        setImageIcon(holder.binding, dataList[position])
        // A row with an equipment name shows the name and its tag. A row without one shows the
        // project name in the tag field and hides the name view. Both branches set visibility
        // because holders are recycled.
        if (!data.equipmentName.isNullOrEmpty()) {
            holder.binding.tvEquipmentName.visibility = View.VISIBLE
            holder.binding.tvEquipmentName.text = data.equipmentName
            holder.binding.tvTag.text = data.equipmentNameTag
        } else {
            holder.binding.tvTag.text = data.projectName
            holder.binding.tvEquipmentName.visibility = View.GONE
        }
        // The position is read when the click happens, not captured at bind time, so a row moved
        // by doRefresh reports where it is now. NO_POSITION, seen while a row is being removed, is
        // ignored.
        holder.binding.ivMenu.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClickListener.onDownloadClick(pos)
        }
        holder.binding.clDetails.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(pos)
        }
    }

    /**
    * Used to set image for equipment
    */
    private fun setImageIcon(binding: ItemPhotoPdfAlbumBinding, attachmentAlbumData: AttachmentAlbumData) {
        // The download icon is hidden for note albums and shown otherwise; a recycled holder keeps
        // its last visibility, so both cases are set.
        if (isFromNote) {
            binding.ivMenu.visibility = View.GONE
        } else {
            binding.ivMenu.visibility = View.VISIBLE
        }
        // Without an equipment name the row gets the building icon, and any tint left from an
        // earlier photo row is cleared.
        if (attachmentAlbumData.equipmentName.isNullOrEmpty()) {
            binding.ivPhoto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.new_building))
            binding.ivPhoto.clearColorFilter()
        }
        else {
            // With an equipment name the icon follows the flags: photo albums get a tinted photo
            // icon, note albums get the notes icon, and albums that are neither get the
            // all-attachments icon.
            if (isFromPhoto) {
                binding.ivPhoto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.photo_image))
                binding.ivPhoto.setColorFilter(
                    ContextCompat.getColor(
                        context, R.color.icon_tint))
            }
            if (isFromNote) {
                binding.ivPhoto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notes_icon))
            }
            if (!isFromNote && !isFromPhoto) {
                binding.ivPhoto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.all_attachment))
            }
        }
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The diff is computed against the old list before dataList is replaced. Updates are
     * dispatched only after the swap, so the adapter already reports the new size when
     * RecyclerView applies them.
     */
    fun doRefresh(newDataList: List<AttachmentAlbumData>) {
        val diffCallback = ListDiffCallback(dataList, newDataList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        dataList = newDataList
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Used to adapter list change.
     */
    class ListDiffCallback(
        private val oldItems: List<AttachmentAlbumData>,
        private val newItems: List<AttachmentAlbumData>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Rows count as the same item when their equipmentId matches; areContentsTheSame then uses
         * AttachmentAlbumData's equals to decide whether that row is rebound.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldProductId = oldItems[oldItemPosition].equipmentId
            val newProductId = newItems[newItemPosition].equipmentId
            return oldProductId == newProductId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldProduct = oldItems[oldItemPosition]
            val newProduct = newItems[newItemPosition]
            return oldProduct == newProduct
        }
    }
}
