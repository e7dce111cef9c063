/*
 * Renders notes with the author name, the note text, the time, an optional equipment name and tag,
 * and an avatar loaded through Glide. Each bind decides whether the delete icon appears and
 * whether the row gets the notification highlight. A tap on the icon reaches the OnItemClick
 * callback with the row's current adapter position. doRefresh replaces the list through DiffUtil,
 * matching rows by notesId.
 */
package app.com.cami.attachments.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.R
import app.com.cami.databinding.ItemNotesBinding
import app.com.cami.model.GetNotesData
import app.com.cami.utility.GlobalMethods
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

class NotesAdapter(
    val context: Context,
    val isFromNotification: Boolean,
    var isFromProjectDetail: Boolean,
    private var currentUserId: Int,
    private val notificationNoteId: Int = 0,
    var dataList: MutableList<GetNotesData>,
    val onItemClickListener: OnItemClick
) :
    RecyclerView.Adapter<NotesAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNotesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Computes the diff before clearing, because the callback holds dataList itself as the old
     * list and would compare against the new items once the list is refilled.
     */
    fun doRefresh(newDataList: List<GetNotesData>) {
        val diffResult = DiffUtil.calculateDiff(ListDiffCallback(dataList, newDataList))
        dataList.clear()
        dataList.addAll(newDataList)
        diffResult.dispatchUpdatesTo(this)
    }

    class ListDiffCallback(
        private val oldItems: List<GetNotesData>,
        private val newItems: List<GetNotesData>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].notesId == newItems[newItemPosition].notesId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val modal = dataList[position]
        // Resource 0 clears the background, which is needed because a recycled holder may still
        // carry the highlight from another note.
        if (notificationNoteId == modal.notesId) holder.binding.parentView.setBackgroundResource(R.drawable.note_notification_drawable)
        else holder.binding.parentView.setBackgroundResource(0)
        // Branches are checked in order. When opened from a notification the icon is always
        // hidden; otherwise it shows only when the note's userID equals currentUserId, so user 5
        // sees delete on their own notes but not on user 9's.
        when {
            isFromNotification -> {
                holder.binding.ivDelete.visibility = View.GONE
            }
            currentUserId != modal.userID -> {
                holder.binding.ivDelete.visibility = View.GONE
            }
            else -> {
                holder.binding.ivDelete.visibility = View.VISIBLE
            }
        }
        holder.binding.tvUserName.text = modal.userName
        holder.binding.tvUserNote.text = modal.notes
        if (modal.equipmentName != null) {
            holder.binding.tvEquipment.visibility = View.VISIBLE
            holder.binding.tvEquipment.text = modal.equipmentName
        } else
            holder.binding.tvEquipment.visibility = View.GONE
        modal.dateTime.let {
            holder.binding.tvTime.text = GlobalMethods.changeDateFormat(it)
        }
        // The tag and the divider before it appear and disappear together, so no divider is left
        // on its own when equipmentNameTag is null.
        if (modal.equipmentNameTag != null) {
            holder.binding.tvTag.visibility = View.VISIBLE
            holder.binding.ivFirstDivider.visibility = View.VISIBLE
            holder.binding.tvTag.text = modal.equipmentNameTag
        } else {
            holder.binding.tvTag.visibility = View.GONE
            holder.binding.ivFirstDivider.visibility = View.GONE
        }

        // Builds on the shared loader options from GlobalMethods.setLoaderInImageView and shows
        // the default user icon if a load fails.
        val requestOptions = GlobalMethods.setLoaderInImageView(context)
            .error(R.drawable.cami_user_icon)

        // The spinner is shown before each load and hidden by either listener callback, on success
        // or failure.
        holder.binding.imageProgressBar.visibility = View.VISIBLE

        // profilePictureURL must be non-null, or !! throws NullPointerException. An empty value
        // loads the bundled user icon on a gradient background; any other value loads
        // profilePictureCFURL, not profilePictureURL, on the notes background.
        when {
            ((modal.profilePictureURL!!.isEmpty()) || modal.profilePictureURL == "") -> {
                holder.binding.cvUser.setBackgroundResource(R.drawable.rouned_gradiant)
                Glide.with(context)
                    .load(R.drawable.cami_user_icon)
                    .apply(requestOptions)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: com.bumptech.glide.request.target.Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide go on to set the drawable into the target
                            // itself; the listener only hides the spinner.
                            holder.binding.imageProgressBar.visibility = View.GONE
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: com.bumptech.glide.request.target.Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Also returns false, so Glide still applies the error drawable from
                            // requestOptions.
                            holder.binding.imageProgressBar.visibility = View.GONE
                            return false
                        }
                    }).into(holder.binding.cvUser)
            }
            else -> {
                holder.binding.cvUser.setBackgroundResource(R.drawable.notes_bg)
                Glide.with(context).load(modal.profilePictureCFURL)
                    .apply(requestOptions)
                    .placeholder(R.drawable.cami_user_icon)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: com.bumptech.glide.request.target.Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            holder.binding.imageProgressBar.visibility = View.GONE
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: com.bumptech.glide.request.target.Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            holder.binding.imageProgressBar.visibility = View.GONE
                            return false
                        }
                    })
                    .into(holder.binding.cvUser)
            }
        }

        // The holder acts as the click listener, so deletion goes through ViewHolder.onClick and
        // not through a closure that keeps the position from bind time.
        holder.binding.ivDelete.setOnClickListener(holder)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Whatever value a caller passes, the adapter always asks RecyclerView for stable ids.
     */
    override fun setHasStableIds(hasStableIds: Boolean) = super.setHasStableIds(true)

    inner class ViewHolder(val binding: ItemNotesBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        // absoluteAdapterPosition is read at click time, so it reflects any moves dispatched by
        // doRefresh since the bind. It is NO_POSITION if the holder is no longer bound.
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.ivDelete -> {
                    onItemClickListener.onDeleteClick(absoluteAdapterPosition)
                }
            }
        }
    }

    /**
     * Callback for the delete icon; the position it receives indexes this adapter's dataList.
     */
    interface OnItemClick {
        fun onDeleteClick(position: Int)
    }

}
