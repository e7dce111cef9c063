/*
 * Lists project reports and styles each row by reportStatus: 1 means approved (green, download
 * icon), and any other value means pending (red, info icon). Taps on the status text, info icon
 * and download icon call onDownloadReportClick for approved reports and
 * onReportApprovalStatusClick otherwise. Tapping the row opens ProjectReportsEditorActivity with
 * the report ID unless isNoInternet reports true. The context is captured in onCreateViewHolder,
 * so it must run before any bind. doRefresh diffs the current list against a new one, then refills
 * the same list instance.
 */
package app.com.cami.projectReports.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.R
import app.com.cami.databinding.ItemProjectReportBinding
import app.com.cami.model.ProjectReportsModel
import app.com.cami.projectReports.ProjectReportsEditorActivity
import app.com.cami.utility.GlobalMethods
import app.com.cami.utility.show
import java.io.Serializable

class ProjectReportsAdapter(
    val onReportApprovalStatusClick: (ProjectReportsModel.Data) -> Unit,
    val onDownloadReportClick: (ProjectReportsModel.Data) -> Unit
) : RecyclerView.Adapter<ProjectReportsAdapter.ViewHolder>() {

    /**
     * Read by getItemCount and onBindViewHolder; doRefresh clears and refills this same instance
     * rather than reassigning it.
     */
    var dataList: MutableList<ProjectReportsModel.Data>
    /**
     * Set from the parent in onCreateViewHolder; the row click later casts it to Activity, so the
     * parent's context must be an Activity.
     */
    lateinit var context: Context

    init {
        dataList = mutableListOf()
    }

    inner class ViewHolder(binding: ItemProjectReportBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: ItemProjectReportBinding

        init {
            this.binding = binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val itemBinding = ItemProjectReportBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Indexes dataList by the holder's current absolute position instead of the position
        // parameter.
        val position2 = holder.absoluteAdapterPosition
        val item = dataList[position2]

        holder.binding.tvReportType.text =
            context.getString(R.string.report_type, item.reportType ?: "")

        // Only status 1 counts as approved; 0 or null show Pending, red_alpha, the info icon, and
        // route every click to onReportApprovalStatusClick.
        holder.binding.tvReportStatus.text = if (item.reportStatus == 1) {
            "Approved"
        } else {
            "Pending"
        }
        val color = if (item.reportStatus == 1) {
            ContextCompat.getColor(context, R.color.app_green)
        } else {
            ContextCompat.getColor(context, R.color.red_alpha)
        }

        holder.binding.tvReportStatus.setTextColor(color)
        holder.binding.ivInfo.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        holder.binding.ivDownload.setColorFilter(color, PorterDuff.Mode.SRC_IN)

        // A null createAtDate leaves the text null, so the view shows nothing; otherwise the date
        // is converted to the app format and passed through changeRfiDateFormat.
        holder.binding.tvDateTime.text = item.createAtDate?.let {
            GlobalMethods.changeRfiDateFormat(
                GlobalMethods.convertNewDateFormatToCamiFormat(it)
            )
        }

        // Null counts are replaced by empty strings as the format arguments.
        holder.binding.tvApprovalCount.text = context.getString(
            R.string.approval_request,
            item.countOfTotalApproval ?: "", item.needTotalApproval ?: ""
        )

        // The same ivDownload view shows either icon, and its click listener below branches on the
        // same status check.
        val imageDraw = if (item.reportStatus == 1) {
            ContextCompat.getDrawable(context, R.drawable.download)

        } else {
            ContextCompat.getDrawable(context, R.drawable.info_outline_24)
        }

        holder.binding.ivDownload.setImageDrawable(imageDraw)

        holder.binding.ivDownload.show()
        holder.binding.ivDownload.setOnClickListener {
            if (item.reportStatus == 1) {
                onDownloadReportClick(item)
            } else {
                onReportApprovalStatusClick(item)
            }
        }

        holder.binding.root.setOnClickListener {
            // Returns without navigating when isNoInternet reports true; the cast fails if the
            // context is not an Activity.
            if (GlobalMethods.isNoInternet(context as Activity))
                return@setOnClickListener

            val intent = Intent(context, ProjectReportsEditorActivity::class.java)
            // A null reportID is passed as a null extra under the key "CaMI_ReportId".
            intent.putExtra("CaMI_ReportId", item.reportID as Serializable?)
            context.startActivity(intent)
        }
        // The status text and info icon repeat ivDownload's status branching, so all three act the
        // same.
        holder.binding.tvReportStatus.setOnClickListener {
            if (item.reportStatus == 1) {
                onDownloadReportClick(item)
            } else {
                onReportApprovalStatusClick(item)
            }
        }
        holder.binding.ivInfo.setOnClickListener {
            if (item.reportStatus == 1) {
                onDownloadReportClick(item)
            } else {
                onReportApprovalStatusClick(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun doRefresh(newDataList: ArrayList<ProjectReportsModel.Data>) {
        // Both callbacks compare whole items with ==, so an edited report is not matched to its
        // old entry and shows as a removal plus an insertion.
        val diffCallback = ProjectReportsDiffCallback(dataList, newDataList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
        dataList.clear()
        // After dispatching the updates, the same list instance is emptied and refilled from
        // newDataList.
        dataList.addAll(newDataList)
    }

    class ProjectReportsDiffCallback(
        private val oldItems: List<ProjectReportsModel.Data>,
        private val newItems: List<ProjectReportsModel.Data>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }

}
