/*
 * Binds maintenance checklist items to checkbox rows and reports row and checkbox clicks by
 * position to an OnItemClick listener. A checkbox click writes the new state into the item's
 * isChecked and, when that state changed, records (maintenanceID, state) in checkedListMap under
 * the row position; getSelectedMapData exposes that map. When viewerUser is true, each row is
 * drawn read-only with a disabled, restyled checkbox. ListDiffCallback treats items as the same by
 * maintenanceID and compares their contents by equality.
 */
package app.com.cami.maintenance.maintenanceList.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.com.cami.R
import app.com.cami.databinding.ItemMaintenanceChecklistBinding
import app.com.cami.model.MaintenanceListData
import app.com.cami.model.SelectedMaintenanceList

import java.util.ArrayList
import java.util.HashMap

class MaintenanceListAdapter(
    val context: Context?,
    private val viewerUser: Boolean,
    var dataList: ArrayList<MaintenanceListData>,
    val onItemClickListener: OnItemClick
) :
    RecyclerView.Adapter<MaintenanceListAdapter.ViewHolder>() {


    /**
     * An entry is added or overwritten on each changed toggle and never removed, so an item
     * checked and then unchecked stays in the map with status 0.
     */
    private val checkedListMap = HashMap<Int, SelectedMaintenanceList>()

    /**
     * Holds the last clicked checkbox state: 1 checked, 0 unchecked, -1 before any click.
     */
    private var isSelected: Int = -1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMaintenanceChecklistBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Empties the previous list object before adopting the new one, so anyone still holding the
     * old list sees it empty.
     */
    fun doRefresh(newDataList: ArrayList<MaintenanceListData>) {
        dataList.clear()
        this.dataList = newDataList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]

        // Viewer styling is applied only in this branch and never reset; this relies on viewerUser
        // staying fixed for the adapter's lifetime.
        if (viewerUser) {
            holder.binding.ivAst.setColorFilter(ContextCompat.getColor(context!!, R.color.black))
            holder.binding.maintenanceCheckBoxList.setButtonDrawable(R.drawable.completed_checkbox)
            holder.binding.maintenanceCheckBoxList.isEnabled = false
            holder.binding.maintenanceCheckBoxList.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.black
                )
            )
        }
        holder.binding.maintenanceCheckBoxList.text = data.title

        // The asterisk shows when isRequired equals 0.
        if (data.isRequired == 0) {
            holder.binding.ivAst.visibility = View.VISIBLE
        } else {
            holder.binding.ivAst.visibility = View.GONE
        }



        holder.binding.maintenanceCheckBoxList.setOnClickListener {
            if (holder.binding.maintenanceCheckBoxList.isChecked) {
                isSelected = 1
                // When an item with isChecked 0 is ticked, isChecked becomes 1 and the map holds
                // (maintenanceID, 1) at this position. Ticking an item whose isChecked was already
                // 1 changes neither, but onChecklist is still called.
                if (data.isChecked != isSelected) {
                    data.isChecked = 1
                    checkedListMap[position] =
                        SelectedMaintenanceList(
                            data.maintenanceID,
                            isSelected
                        )
                }
            } else {
                isSelected = 0
                if (data.isChecked != isSelected) {
                    data.isChecked = 0
                    checkedListMap[position] =
                        SelectedMaintenanceList(
                            dataList[position].maintenanceID,
                            isSelected
                        )
                }

            }

            Log.e("list", checkedListMap.toString())
            // The listener is called after the item and the map are updated, so it can read the
            // new state.
            onItemClickListener.onChecklist(position)

        }

        // Restores the checkbox from the item's isChecked, which the click handler keeps current,
        // so recycled rows show the right state.
        holder.binding.maintenanceCheckBoxList.isChecked = data.isChecked == 1

        holder.binding.itemCheckList.setOnClickListener(holder)


    }

    fun getSelectedMapData(): HashMap<Int, SelectedMaintenanceList> {
        return checkedListMap
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ViewHolder(val binding: ItemMaintenanceChecklistBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        override fun onClick(v: View?) {

            // Tapping the row container reports both a selection and a checklist event for the
            // same position. The checkbox itself is not toggled here.
            onItemClickListener.onItemClick(absoluteAdapterPosition)
            onItemClickListener.onChecklist(absoluteAdapterPosition)
        }
    }


    public interface OnItemClick {
        public fun onItemClick(position: Int)
        public fun onChecklist(position: Int)
    }

    class ListDiffCallback(
        private val oldItems: List<MaintenanceListData>,
        private val newItems: List<MaintenanceListData>
    ) : DiffUtil.Callback() {
        /**
         * Items count as the same when their maintenanceID is equal, and their contents match when
         * equals holds for the whole item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            (oldItems[oldItemPosition].maintenanceID == newItems[newItemPosition].maintenanceID)

        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition] == newItems[newItemPosition]

    }

}
