/*
 * Shows the sub-admins in an approval chain with name, email, priority and approval status, which
 * is colored green for status 1 and red otherwise. A send-email label appears only for entries
 * with a non-null status other than 1, and tapping it passes that entry to onSendMailClick. The
 * list comes in through the constructor, and no method here replaces it. Entries may be null, and
 * their text fields then receive null values.
 */
package app.com.cami.projectReports.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.R
import app.com.cami.databinding.ItemSubAdminApprovalBinding
import app.com.cami.model.SubAdminApprovalListModel

class SubAdminApprovalAdapter(
    var context: Context,
    private var subAdminList: ArrayList<SubAdminApprovalListModel.Data?>,
    val onSendMailClick: (SubAdminApprovalListModel.Data) -> Unit
) : RecyclerView.Adapter<SubAdminApprovalAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemSubAdminApprovalBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ItemSubAdminApprovalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = subAdminList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // For a null entry, item?.priority.toString() yields the string "null", and the name and
        // email arguments are null.
        val item = subAdminList[position]

        binding.tvSubAdminName.text = context.getString(
            R.string.sub_admin_name,
            item?.subAdminName
        )

        binding.tvSubAdminEmail.text = item?.subAdminEmail
        binding.tvPriority.text = context.getString(R.string.priority, item?.priority.toString())

        // Status 0, any other non-1 value, or null all display Pending in red_alpha.
        val isApproved = item?.approvalStatus == 1
        binding.tvApprovalStatus.text = context.getString(
            R.string.approval_status,
            if (isApproved) "Approved" else "Pending"
        )

        val textColor = if (isApproved) {
            ContextCompat.getColor(context, R.color.app_green)
        } else {
            ContextCompat.getColor(context, R.color.red_alpha)
        }
        binding.tvApprovalStatus.setTextColor(textColor)

        // Only shown for entries with a known, not yet approved status
        binding.tvSendEmail.visibility = if (item?.approvalStatus == null || item?.approvalStatus == 1) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.tvSendEmail.setOnClickListener {
            // A null entry ignores the tap; its label is already GONE.
            item?.let { onSendMailClick(it) }
        }
    }

}
