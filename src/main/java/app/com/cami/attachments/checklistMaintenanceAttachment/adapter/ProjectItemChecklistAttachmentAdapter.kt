/*
 * Binds each ProjectItemChecklistAttachmentData row's text fields and photo, and reports taps
 * through OnItemClick with the row's position. Connectivity is checked on every bind. Online,
 * Glide loads documentsCFPath with the landscape placeholder. Offline, Glide loads a local file
 * built from the attachment name, and a missing file shows the landscape image instead.
 */
package app.com.cami.attachments.checklistMaintenanceAttachment.adapter

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.R
import app.com.cami.databinding.ProjectItemChecklistAttachmentBinding
import app.com.cami.model.ProjectItemChecklistAttachmentData
import app.com.cami.utility.GlobalMethods
import com.bumptech.glide.Glide
import java.io.File

/**
 * Rows for the checklist photos of one project item: the photo, its checklist line, category and
 * dates. Offline, the photo is read from the downloaded copy under filesDir/CaMI.
 */
class ProjectItemChecklistAttachmentAdapter(
    val activity: Activity,
    var dataList: List<ProjectItemChecklistAttachmentData>,
    val onItemClick: OnItemClick
) : RecyclerView.Adapter<ProjectItemChecklistAttachmentAdapter.ViewHolder>() {

    /**
     * The listener receives only a position, which indexes dataList.
     */
    interface OnItemClick {
        fun onItemClick(position: Int)
    }

    inner class ViewHolder(val binding: ProjectItemChecklistAttachmentBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ProjectItemChecklistAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        val binding = holder.binding
        binding.tvChecklistDetails.text = data.checkListDetailsName
        binding.tvCategoryNameValue.text = data.categoryName
        binding.tvChecklistAddedDateValue.text = GlobalMethods.changeDateFormat(data.checklistAddedDate)
        binding.tvAttachmentAddedDateValue.text =
            GlobalMethods.changeDateFormat(data.checkListAttachmentAddedDate)
        // The progress bar is hidden before any load starts.
        binding.imageProgressBar.visibility = View.GONE
        if (GlobalMethods.isCheckInternet(activity)) {
            Glide.with(activity).load(data.documentsCFPath).placeholder(R.drawable.landscape).into(binding.ivPhoto)
        } else {
            // The extension is the first value getFileExtensionAndMimeType returns for the online
            // path. For example, name pump with extension jpg gives filesDir/CaMI/pump.jpg.
            val extension = GlobalMethods.getFileExtensionAndMimeType(data.documentsCFPath).first
            val file = File(activity.filesDir.absolutePath + "/CaMI/" + data.checkListAttachmentName + "." + extension)
            if (file.exists()) Glide.with(activity).load(Uri.fromFile(file)).into(binding.ivPhoto)
            else binding.ivPhoto.setImageResource(R.drawable.landscape)
        }
        binding.clChecklistPhotoItem.setOnClickListener {
            // The position is read when the row is tapped, not when it is bound, so it stays
            // correct if rows have shifted since binding.
            onItemClick.onItemClick(holder.absoluteAdapterPosition)
        }
    }

    override fun getItemCount(): Int = dataList.size
}
