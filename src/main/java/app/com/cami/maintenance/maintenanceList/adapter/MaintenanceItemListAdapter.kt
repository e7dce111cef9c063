/*
 * Drives a maintenance RecyclerView in one of two layouts, chosen once by isFromMaintenanceQueue:
 * queue rows with frequency and pending-count details, or list rows with edit, delete and an
 * apply-for-similar checkbox. Row clicks go to the view holders, which pass the adapter position
 * to the OnItemClick listener. Checkbox changes are kept in checkedMaintenanceListMap, keyed by
 * row position, and it holds only rows whose state differs from the item's applyForSimilarStatus.
 * deleteList re-keys that map so it stays aligned with dataList, and getSelectedMaintenanceData
 * hands the live map to the caller.
 */
package app.com.cami.maintenance.maintenanceList.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.com.cami.R
import app.com.cami.databinding.ItemMaintenanceListBinding
import app.com.cami.databinding.MaintenanceQueueItemBinding
import app.com.cami.model.SelectedMaintenanceItemList
import app.com.cami.model.ViewMaintenanceData

import java.util.ArrayList
import java.util.HashMap

class MaintenanceItemListAdapter(
    val context: Context?,
    private val isFromMaintenanceQueue: Boolean,
    var dataList: ArrayList<ViewMaintenanceData>,
    val onItemClickListener: OnItemClick
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the checkbox value from the most recent click (1 checked, 0 unchecked). It is -1 until
     * the first click and is used only inside the checkbox listener.
     */
    private var isApply: Int = -1


    // 1 = maintenance queue row, 2 = maintenance list row
    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type, so one adapter instance never mixes the two layouts.
        return if (this.isFromMaintenanceQueue) 1 else 2
    }


    /**
     * Keys are adapter positions and values pair the item id with the chosen status. An entry
     * exists only while the user's choice differs from applyForSimilarStatus.
     */
    private val checkedMaintenanceListMap = HashMap<Int, SelectedMaintenanceItemList>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Type 2 inflates the list row, and any other type falls back to the queue row.
        if (viewType == 2) {
            holder = MaintenanceListViewHolder(
                ItemMaintenanceListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            holder = MaintenanceQueueViewHolder(
                MaintenanceQueueItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

        }


        return holder
    }

    fun doRefresh(dataList: ArrayList<ViewMaintenanceData>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below matches what onCreateViewHolder built, because both use the same
        // getItemViewType result.
        if (getItemViewType(position) == 2) {

            val listHolder = holder as MaintenanceListViewHolder
            listHolder?.let {
                setMaintenanceListView(it.binding, position)
                // The holder itself listens for clicks on all three views and tells them apart by
                // view id in onClick.
                it.binding.tvMaintenanceListItem.setOnClickListener(it)
                it.binding.tvEdit.setOnClickListener(it)
                it.binding.tvDelete.setOnClickListener(it)


            }
        } else {
            var maintenanceHolder = holder as MaintenanceQueueViewHolder
            setMaintenanceQueueListView(maintenanceHolder.binding, position)
            maintenanceHolder.let {
                maintenanceHolder.binding.itemMaintenanceQueueList.setOnClickListener(maintenanceHolder)
            }
        }


    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class MaintenanceQueueViewHolder(val binding: MaintenanceQueueItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        override fun onClick(v: View?) {
            v?.let {

                // absoluteAdapterPosition is read at click time, so it reflects where the row sits
                // now rather than where it was bound.
                onItemClickListener.onItemClick(absoluteAdapterPosition)

            }

        }
    }

    inner class MaintenanceListViewHolder(val binding: ItemMaintenanceListBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        override fun onClick(v: View?) {
            v?.let {
                when (it.id) {
                    R.id.tvMaintenanceListItem -> onItemClickListener.onItemClick(absoluteAdapterPosition)

                    R.id.tvEdit -> onItemClickListener.onEditClick(absoluteAdapterPosition)

                    R.id.tvDelete -> onItemClickListener.onRemoveClick(absoluteAdapterPosition)


                }


            }
        }
    }

    private fun setMaintenanceQueueListView(binding: MaintenanceQueueItemBinding, position: Int) {
        val data = dataList[position]
        Log.e("Title", data.title)
        // The frequency value fields appear only when frequencyType equals the hourly string
        // resource. Context must be non-null here, or the !! throws.
        if (data.frequencyType == context!!.resources.getString(R.string.hourly_txt)) {
            binding.tvFrequencyValueData.visibility = View.VISIBLE
            binding.tvFrequencyValue.visibility = View.VISIBLE
        } else {
            binding.tvFrequencyValueData.visibility = View.GONE
            binding.tvFrequencyValue.visibility = View.GONE
        }

        // Status 3 shows ivRight and hides the pending count, and any other status does the
        // opposite.
        if (data.maintenaceStatus == 3) {
            binding.ivRight.visibility = View.VISIBLE
            binding.tvPendingMaintenance.visibility = View.GONE

        } else {
            binding.ivRight.visibility = View.GONE
            binding.tvPendingMaintenance.visibility = View.VISIBLE


        }


        binding.tvMaintenanceListItem.text = data.title
        binding.tvFrequencyTypeData.text = data.frequencyType
        binding.tvFrequencyValueData.text = data.qty.toString()
        binding.tvMaintenanceTypeData.text = data.maintenanceType

        // The count is written only when the view is visible. For status 3 the hidden view keeps
        // whatever text it had before.
        if (binding.tvPendingMaintenance.visibility == View.VISIBLE) {
            binding.tvPendingMaintenance.text = data.pendingMaintenanceCount.toString()
        }


    }

    private fun setMaintenanceListView(binding: ItemMaintenanceListBinding, position: Int) {
        val data = dataList[position]

        binding.tvMaintenanceListItem.text = data.title
        binding.tvFrequency.text = data.frequencyType
        binding.tvMaintenanceTypeValue.text = data.maintenanceType

        // The mandatory icon is shown when isRequired equals 0.
        if (dataList[position].isRequired == 0) {
            binding.ivMandatory.visibility = View.VISIBLE
        } else {
            binding.ivMandatory.visibility = View.GONE
        }

        // For an item with applyForSimilarStatus 0, checking the box stores (maintenanceItemId, 1)
        // at this position. Unchecking it again removes the entry, because the state now matches
        // the original.
        binding.checkboxApplyForSimilar.setOnClickListener {
            if (binding.checkboxApplyForSimilar.isChecked) {
                isApply = 1

                if (data.applyForSimilarStatus != isApply) {
                    checkedMaintenanceListMap[position] =
                        SelectedMaintenanceItemList(data.maintenanceItemId, isApply)

                } else {
                    checkedMaintenanceListMap.remove(position)
                }

            } else {
                isApply = 0

                if (dataList[position].applyForSimilarStatus != isApply) {
                    checkedMaintenanceListMap[position] =
                        SelectedMaintenanceItemList(
                            data.maintenanceItemId,
                            isApply
                        )

                } else {
                    checkedMaintenanceListMap.remove(position)
                }
            }
            Log.e("list", checkedMaintenanceListMap.toString())

        }
        // This is set after the listener is attached, and a programmatic isChecked change does not
        // fire an OnClickListener, so binding never alters the map. A map entry takes precedence
        // over the item's original status, so recycled rows show the user's pending choice.
        binding.checkboxApplyForSimilar.isChecked =
            (checkedMaintenanceListMap[position]?.Status ?: dataList[position].applyForSimilarStatus) == 1
    }


    public interface OnItemClick {
        public fun onItemClick(position: Int)
        public fun onRemoveClick(position: Int)
        public fun onEditClick(position: Int)
    }

    /**
     * Keys above the removed index are first collected, then removed, then reinserted one lower,
     * so no entry overwrites another mid-loop. For example, removing position 2 when the keys are
     * {1, 3, 5} leaves {1, 2, 4}.
     */
    fun deleteList(adapterPosition: Int) {
        dataList.removeAt(adapterPosition)
        checkedMaintenanceListMap.remove(adapterPosition)
        val shifted = checkedMaintenanceListMap.filterKeys { it > adapterPosition }
        shifted.keys.forEach { checkedMaintenanceListMap.remove(it) }
        shifted.forEach { (key, value) -> checkedMaintenanceListMap[key - 1] = value }
        notifyItemRemoved(adapterPosition)
        // Rebinds rows from the removed index onward, so the positions captured in their click
        // listeners match the shifted data.
        notifyItemRangeChanged(adapterPosition, dataList.size)
    }

    /**
     * Returns the adapter's own map, so later clicks and deletions keep changing what the caller
     * holds.
     */
    fun getSelectedMaintenanceData(): HashMap<Int, SelectedMaintenanceItemList> {

        return checkedMaintenanceListMap
    }


}
