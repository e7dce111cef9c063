/*
 * Shows a list of checkable equipment rows and records the ticked ones in a name-to-id map that
 * the caller also holds. In album mode the row at position 0 stands for the project: it shows the
 * project name and a spaced divider, and it stores the project id rather than an equipment id.
 * onBindViewHolder writes ticks into checkedEquipmentList through the checkbox listener and reads
 * the map back to restore each row's checked state, so selections survive view recycling.
 * doRefresh swaps the list contents through DiffUtil, and getSelectedData hands the map back.
 */
package app.com.cami.attachments.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.databinding.ItemAttachmentFilterBinding
import app.com.cami.model.AllEquipmentData

class AttachmentFilterAdapter(
    val context: Context,
    private var isFromAlbum: Boolean,
    var dataList: MutableList<AllEquipmentData>,
    var checkedEquipmentList: HashMap<String, Int>,
) :
    RecyclerView.Adapter<AttachmentFilterAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemAttachmentFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    /**
     * The diff is computed before clearing because the callback reads dataList itself as the old
     * list. dispatchUpdatesTo then sends only the inserts, removals, moves and changes it found.
     */
    fun doRefresh(newDataList: List<AllEquipmentData>) {
        val diffResult = DiffUtil.calculateDiff(ListDiffCallback(dataList, newDataList))
        dataList.clear()
        dataList.addAll(newDataList)
        diffResult.dispatchUpdatesTo(this)
    }

    class ListDiffCallback(
        private val oldItems: List<AllEquipmentData>,
        private val newItems: List<AllEquipmentData>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Rows match by equipmentId, and areContentsTheSame then uses the model's equals to decide
         * whether a matched row needs rebinding.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].equipmentId == newItems[newItemPosition].equipmentId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val modal = dataList[position]
        if (isFromAlbum){
            if (position == 0) {
                holder.binding.projectDivider.visibility = View.VISIBLE
                holder.binding.CBEquipment.text = modal.projectName
                // Margins are in pixels, and position 0 gets 50 above and below. The else branch
                // resets them to 0 and hides the divider, because a recycled holder may still
                // carry the project-row layout.
                val params = holder.binding.projectDivider.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 50, 0, 50)
                holder.binding.projectDivider.layoutParams = params
            } else {
                val params = holder.binding.projectDivider.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, 0)
                holder.binding.projectDivider.layoutParams = params
                holder.binding.projectDivider.visibility = View.INVISIBLE
                holder.binding.CBEquipment.text = modal.equipmentName
            }
        }else{
            holder.binding.CBEquipment.text = modal.equipmentName
        }
        // The listener is attached before isChecked is assigned below, so when that assignment
        // changes the box's state it fires this listener and keeps the map in step with
        // modal.checked. In album mode position 0 adds or removes the projectName/projectId pair;
        // any other row uses the equipment pair.
        holder.binding.CBEquipment.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                modal.checked = true
                if (isFromAlbum){
                    if (position == 0){
                        checkedEquipmentList[modal.projectName] = modal.projectId
                    }else{
                        checkedEquipmentList[modal.equipmentName] = modal.equipmentId
                    }
                }else{
                    checkedEquipmentList[modal.equipmentName] = modal.equipmentId
                }
            } else {
                modal.checked = false
                if (isFromAlbum){
                    if (position == 0){
                        checkedEquipmentList.remove(modal.projectName)
                    }else{
                        checkedEquipmentList.remove(modal.equipmentName)
                    }
                }else{
                    checkedEquipmentList.remove(modal.equipmentName)
                }

            }


        }
        // Marks the row checked when the map holds this row's id under its name. For example, the
        // entry "Pump"→7 ticks the row with equipmentName "Pump" and equipmentId 7, but not one
        // with id 8. It only ever sets true, so a flag set earlier stays set.
        if (checkedEquipmentList.isNotEmpty()) {
            for (i in 0 until checkedEquipmentList.size) {
                if (isFromAlbum){
                    if (position == 0){
                        if (modal.projectId == checkedEquipmentList[modal.projectName]) {
                            modal.checked = true
                        }
                    }else{
                        if (modal.equipmentId == checkedEquipmentList[modal.equipmentName]) {
                            modal.checked = true
                        }
                    }

                }else{
                    if (modal.equipmentId == checkedEquipmentList[modal.equipmentName]) {
                        modal.checked = true
                    }
                }

            }
        }
        holder.binding.CBEquipment.isChecked = modal.checked
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ViewHolder(val binding: ItemAttachmentFilterBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        override fun onClick(v: View?) {
        }
    }

    fun getSelectedData(): HashMap<String, Int> {
        Log.e("New checkList", this.checkedEquipmentList.toString())
        return checkedEquipmentList
    }


}
