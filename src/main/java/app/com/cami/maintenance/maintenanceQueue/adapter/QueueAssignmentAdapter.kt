/*
 * Shows maintenance queue rows in a RecyclerView, each with a date checkbox, a title and
 * attachment, notes and email icons. Icon clicks go through the ViewHolder's onClick, which asks
 * GlobalMethods for a full-permission check before calling the matching OnItemClick callback.
 * Checkbox clicks write the new state into the row model and into checkedListMap, which the host
 * reads through getSelectedMapData. The isFromAssign and viewerUser flags decide whether the
 * checkbox is locked, and isFromNotification with maintenanceId decides which row shows the
 * notification marker.
 */
package app.com.cami.maintenance.maintenanceQueue.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.R
import app.com.cami.databinding.ItemQueueAssignedBinding
import app.com.cami.model.NewMaintenanceQueueDataList
import app.com.cami.model.RolePermission
import app.com.cami.model.SelectedMaintenanceQueue
import app.com.cami.utility.GlobalMethods

class QueueAssignmentAdapter(
    val context: Context,
    private val isFromAssign: Boolean,
    val isFromNotification: Boolean,
    private val viewerUser: Boolean,
    val maintenanceId: Int,
    var dataList: ArrayList<NewMaintenanceQueueDataList>,
    val onItemClickListener: OnItemClick
) :
    RecyclerView.Adapter<QueueAssignmentAdapter.ViewHolder>() {
    /**
     * Keyed by adapter position, not by maintenance id. Unchecking stores an entry with state 0
     * instead of removing the key, so checking row 2 and then unchecking it leaves
     * {2=SelectedMaintenanceQueue(id, 0)}.
     */
    private val checkedListMap = hashMapOf<Int, SelectedMaintenanceQueue>()
    /**
     * Holds the state of the most recent checkbox click across all rows: 1 for checked, 0 for
     * unchecked, and -1 before any click.
     */
    private var isSelected = -1

    inner class ViewHolder(val binding: ItemQueueAssignedBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * Serves as the click listener for the card and all four icon views, and tells them apart
         * by view id.
         */
        override fun onClick(view: View?) {
            val rolePermissions: RolePermission = GlobalMethods.getRolePermissions(context)
            view?.let {
                when (it.id) {
                    binding.ivSendEmail.id, binding.tvSendEmail.id -> {
                        // When checkIfFullPermissionNeeded returns true, the click is dropped and
                        // no callback runs; the attachment and notes branches below follow the
                        // same rule.
                        if (GlobalMethods.checkIfFullPermissionNeeded(context, rolePermissions.maintenanceQueue)) {
                            return
                        }
                        onItemClickListener.onSendEmailClick(absoluteAdapterPosition)
                        return
                    }
                    R.id.ivAttachment -> {
                        if (GlobalMethods.checkIfFullPermissionNeeded(context, rolePermissions.maintenanceQueue)) {
                            return
                        }
                        onItemClickListener.onAttachmentClick(absoluteAdapterPosition)
                        return
                    }

                    R.id.ivNotes -> {
                        if (GlobalMethods.checkIfFullPermissionNeeded(context, rolePermissions.maintenanceQueue)) {
                            return
                        }
                        onItemClickListener.onNoteClick(absoluteAdapterPosition)
                        return
                    }
                }
            }
            // Runs only for clicks that no branch handled; each icon branch returns after its
            // own callback, so onItemClick and onChecklist fire only for the row itself.
            onItemClickListener.onItemClick(absoluteAdapterPosition)
            onItemClickListener.onChecklist(absoluteAdapterPosition)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemQueueAssignedBinding =
            ItemQueueAssignedBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Only swaps the list reference. checkedListMap keeps positions from the old list, and no
     * notify call is made here, so the caller has to trigger the redraw.
     */
    fun doRefresh(dataList: ArrayList<NewMaintenanceQueueDataList>) {
        this.dataList = dataList
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = dataList[position]
        val myDate = GlobalMethods.changeMaintenanceDateFormat(model.createdDate)
        holder.binding.checkBoxQueueAssigned.text = myDate
        holder.binding.tvMaintenanceTitle.text = model.title
        setViewData(holder.binding, position)

        // The checkbox has already toggled when this runs, so isChecked holds the new state. A map
        // entry is written only when that state differs from model.isChecked.
        holder.binding.checkBoxQueueAssigned.setOnClickListener {
            if (holder.binding.checkBoxQueueAssigned.isChecked) {
                isSelected = 1
                if (model.isChecked != isSelected) {
                    model.isChecked = 1
                    // Uses the position captured at bind time, and onChecklist below also receives
                    // that bound position.
                    checkedListMap[position] = SelectedMaintenanceQueue(
                        dataList[position].maintenanceId, isSelected
                    )
                }
            } else {
                isSelected = 0
                if (model.isChecked != isSelected) {
                    model.isChecked = 0
                    checkedListMap[position] = SelectedMaintenanceQueue(
                        dataList[position].maintenanceId, isSelected
                    )
                }
            }
            Log.e("list", checkedListMap.toString())
            onItemClickListener.onChecklist(position)
        }

        // Setting isChecked in code does not fire the OnClickListener above, so restoring a
        // recycled row's state adds nothing to checkedListMap.
        holder.binding.checkBoxQueueAssigned.isChecked = model.isChecked == 1

        // The same holder listens on all five views, and its onClick routes each click by view id.
        holder.binding.cvQueueAssignedItem.setOnClickListener(holder)
        holder.binding.ivAttachment.setOnClickListener(holder)
        holder.binding.ivNotes.setOnClickListener(holder)
        holder.binding.ivSendEmail.setOnClickListener(holder)
        holder.binding.tvSendEmail.setOnClickListener(holder)
    }

    private fun setViewData(binding: ItemQueueAssignedBinding, position: Int) {
        setBackgroundColorOfItem(binding, position)
    }


    private fun setBackgroundColorOfItem(binding: ItemQueueAssignedBinding, position: Int) {
        /*
         * Completed items, and every item for a viewer user, get a
         * read-only checkbox with the completed style
        */
        if (!isFromAssign || viewerUser) {
            // Uses the completed style and disables the checkbox, so the row's checkbox cannot be
            // toggled.
            binding.checkBoxQueueAssigned.setButtonDrawable(R.drawable.completed_checkbox)
            binding.checkBoxQueueAssigned.isEnabled = false
            binding.checkBoxQueueAssigned.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
        if (isFromNotification) {
            // Only rows whose maintenanceId equals the adapter's maintenanceId show the marker.
            // For example, with maintenanceId 42 only rows with id 42 become visible, and every
            // row is hidden when isFromNotification is false.
            if (dataList[position].maintenanceId == maintenanceId) {
                binding.notificationView.visibility = View.VISIBLE
            } else {
                binding.notificationView.visibility = View.GONE
            }
        } else {
            binding.notificationView.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Returns the live map itself, so later checkbox clicks keep changing what the caller holds.
     */
    fun getSelectedMapData(): HashMap<Int, SelectedMaintenanceQueue> {
        return checkedListMap
    }

    /**
     * Implemented by the host to receive row positions. onChecklist fires after a card click and
     * after every checkbox click.
     */
    interface OnItemClick {
        fun onItemClick(position: Int)
        fun onAttachmentClick(position: Int)
        fun onNoteClick(position: Int)

        fun onChecklist(position: Int)
        fun onSendEmailClick(position: Int)
    }
}
