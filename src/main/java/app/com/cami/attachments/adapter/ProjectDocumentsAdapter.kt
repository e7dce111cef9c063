/*
 * Shows project documents as a list of rows, each with the file name, a fixed document icon and,
 * when the documents permission allows, a popup menu to download as PDF or HTML, copy the link or
 * rename. Each row forwards its actions to the callbacks passed in the constructor, except copying
 * the link, which the adapter does itself. The context is taken from the parent in
 * onCreateViewHolder and then reused by binding and by the clipboard helper. New data arrives only
 * through doRefresh, which redraws every row.
 */
package app.com.cami.attachments.adapter

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.com.cami.R
import app.com.cami.databinding.ItemPhotoPdfAlbumBinding
import app.com.cami.model.ProjectDocument
import app.com.cami.model.RolePermission
import app.com.cami.utility.GlobalMethods

import com.bumptech.glide.Glide

class ProjectDocumentsAdapter(
    val rolePer: RolePermission,
    val onItemClick: (ProjectDocument) -> Unit,
    val onDownloadHtmlClick: (ProjectDocument) -> Unit,
    val onDownloadPdfClick: (ProjectDocument) -> Unit,
    val onRenameClick: (ProjectDocument) -> Unit
) : RecyclerView.Adapter<ProjectDocumentsAdapter.ViewHolder>() {

    lateinit var context: Context
    var dataList: List<ProjectDocument> = ArrayList()
    /**
     * Shared by all rows, so a click on any row blocks clicks on every row for defaultInterval
     * milliseconds.
     */
    private var lastTimeClicked: Long = 0
    private var defaultInterval = 1000

    inner class ViewHolder(val binding: ItemPhotoPdfAlbumBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding = ItemPhotoPdfAlbumBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The row's document is read once here and captured by every listener below, so the
        // listeners act on the item bound at that time.
        val currentItem = dataList[holder.absoluteAdapterPosition]
        Log.e("TAG", "onBindViewHolder: currentItem" + currentItem)
        holder.binding.tvTag.text = currentItem.fileName ?: ""
        holder.binding.tvEquipmentName.visibility = View.GONE
        // The menu shows only when GlobalMethods.isFeatureAvailable accepts the documents
        // permission.
        holder.binding.ivMenu.visibility =
            if (GlobalMethods.isFeatureAvailable(rolePer.documents)) View.VISIBLE else View.GONE
        // Every row shows the same drawable, not a preview of the file.
        Glide.with(context).load(R.drawable.ic_document).into(holder.binding.ivPhoto)
        holder.binding.ivMenu.setOnClickListener {
            val popup = PopupMenu(context, holder.binding.ivMenu)
            popup.menuInflater.inflate(R.menu.menu_project_document, popup.menu)
            // Each branch compares the clicked id with the id of the matching item in the inflated
            // menu, and every path returns true, so the click is always treated as handled,
            // including ids with no action.
            popup.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    popup.menu.findItem(R.id.action_download_pdf).itemId -> {
                        onDownloadPdfClick(currentItem)
                        true
                    }

                    popup.menu.findItem(R.id.action_download_html).itemId -> {
                        onDownloadHtmlClick(currentItem)
                        true
                    }

                    popup.menu.findItem(R.id.action_copy).itemId -> {
                        // Copies copyUrl without calling any callback and then shows a toast.
                        setClipboard(context, currentItem.copyUrl)
                        true
                    }

                    popup.menu.findItem(R.id.action_edit).itemId -> {
                        onRenameClick(currentItem)
                        true
                    }

                    else -> true
                }
            }
            popup.show()
        }
        // Example: with a click accepted at 5000 ms, one at 5600 ms is ignored (600 < 1000), and
        // one at 6100 ms is accepted.
        holder.binding.clAlbumItem.setOnClickListener(View.OnClickListener {
            //to avoid the multiple clicks
            if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
                return@OnClickListener
            }
            lastTimeClicked = SystemClock.elapsedRealtime()
            onItemClick(currentItem)
        })
        holder.binding.ivEdit.setOnClickListener { onRenameClick(currentItem) }
    }

    private fun setClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
        // The context is cast to Activity here, so the adapter must be attached inside an
        // Activity.
        GlobalMethods.showToast(
            context as Activity, context.getString(R.string.link_copied)
        )
    }

    override fun getItemCount(): Int = dataList.size

    fun doRefresh(newDataList: List<ProjectDocument>) {
        dataList = newDataList
        // Redraws all rows at once, without per-item change animations.
        notifyDataSetChanged()
    }

    /**
     * Both checks use equality on the whole item, so a document with any changed field counts as
     * removed and reinserted, not as updated in place.
     */
    class ProjectDocumentsDiffCallback(
        private val oldItems: List<ProjectDocument>,
        private val newItems: List<ProjectDocument>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size
        override fun getNewListSize() = newItems.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }
}
