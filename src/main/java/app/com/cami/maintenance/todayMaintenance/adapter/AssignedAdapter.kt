/*
 * Renders each maintenance entry in a list as a card showing project, tag, part, date and
 * location. The entry whose maintenanceId matches the selected id gets a checked background. When
 * the list was opened from a notification, a marker appears on the entry whose id matches the
 * notification id. Taps on a card reach its ViewHolder, which passes the row's adapter position to
 * the OnItemClick callback supplied at construction.
 */
package app.com.cami.maintenance.todayMaintenance.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.R
import app.com.cami.databinding.MaintenanceItemBinding
import app.com.cami.model.TodayMaintenanceListData

class AssignedAdapter(
    context: Context?,
    isFromNotification: Boolean,
    notificationMaintenanceId: Int,
    selectedMaintenanceId: Int,
    dataList: ArrayList<TodayMaintenanceListData>,
    onItemClickListener: OnItemClick,
    ) : RecyclerView.Adapter<AssignedAdapter.ViewHolder>() {

    /**
     * Compared with each row's maintenanceId to decide which row shows the notification marker; it
     * is only consulted when isFromNotification is true.
     */
    private val notificationMaintenanceId: Int
    /**
     * Id of the row drawn with the checked drawable, compared row by row in
     * setBackgroundColorOfItem.
     */
    val selectedMaintenanceId: Int
    /**
     * Read by position in onBindViewHolder and getItemCount; declared var so that doRefresh can
     * swap it.
     */
    var dataList: ArrayList<TodayMaintenanceListData>
    val context: Context?
    val isFromNotification: Boolean
    val onItemClickListener: OnItemClick

    /**
     * Set as the click listener of its row's clMaintenance in onBindViewHolder, so one holder
     * serves its row across rebinds.
     */
    inner class ViewHolder(val binding: MaintenanceItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        override fun onClick(v: View?) {
            // The position is read at tap time rather than captured at bind time, so the index
            // handed on is the row's current adapter position.
            onItemClickListener.onItemClick(absoluteAdapterPosition)
        }

    }

    /** Tell ViewHolder from where to inflate view layout **/
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MaintenanceItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )


        return ViewHolder(binding)
    }


    /**
     * Replaces only the list reference and makes no notify call, so the caller must redraw the
     * list or set the adapter afterwards for the change to show.
     */
    fun doRefresh(list: ArrayList<TodayMaintenanceListData>) {
        dataList = list
    }

    /** Called to bind data for each item in recyclerview **/
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        val data = dataList[position]
        holder.binding.tvProjectName.text = data.projectName
        holder.binding.tvTag.text = data.equipmentNameTag
        holder.binding.tvEquipmentName.text = data.partName
        holder.binding.tvDate.text = data.addedDate
        holder.binding.tvAddress.text = data.location
        // When not opened from a notification, the marker's visibility is left as the layout or an
        // earlier bind set it.
        if (isFromNotification) {
            if (notificationMaintenanceId == data.maintenanceId) {
                holder.binding.notificationView.isVisible = true
            } else {
                holder.binding.notificationView.isVisible = false
            }

        }

        // clMaintenance always gets the plain drawable; the selected state is shown on
        // cvCheckListItem instead.
        holder.binding.clMaintenance.setBackgroundResource(R.drawable.checklist_admin_drawable)

        setViewData(holder.binding, position)

        holder.binding.clMaintenance.setOnClickListener(
            holder
        )
    }


    private fun setViewData(binding: MaintenanceItemBinding, position: Int) {

        setBackgroundColorOfItem(binding, position)

    }


    private fun setBackgroundColorOfItem(binding: MaintenanceItemBinding, position: Int) {


        Log.e("selectMainIdfromadapter", selectedMaintenanceId.toString())
        // Example: with selectedMaintenanceId 42, the row whose maintenanceId is 42 gets the
        // checked drawable and every other row gets the plain one.
        if (dataList[position].maintenanceId == selectedMaintenanceId) {

            binding.cvCheckListItem.setBackgroundResource(R.drawable.checklist_checked_admin_drawable)

        } else {
            binding.cvCheckListItem.setBackgroundResource(R.drawable.checklist_admin_drawable)

        }


    }

    /** Returns the number of items in the data array which is sent in constructor **/
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The fields above have no initializers, so this block is where each constructor parameter is
     * stored.
     */
    init {
        this.context = context
        this.dataList = dataList
        this.isFromNotification = isFromNotification
        this.notificationMaintenanceId = notificationMaintenanceId
        this.selectedMaintenanceId =selectedMaintenanceId
        this.onItemClickListener = onItemClickListener
    }


    /**
     * Implemented by the hosting fragment to receive the tapped row's position.
     */
    interface OnItemClick {
        fun onItemClick(position: Int)
    }


}
