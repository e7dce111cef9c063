/*
 * Shows equipment rows with checkboxes in a searchable drop-down, where the first row acts as
 * select all. equipmentList holds every item and equipmentFilterList holds the rows drawn; both
 * refer to the same item objects, and with no search they are the same list. A checkbox tap
 * updates the item's isCheck, the list of checked names and the select-all row, then passes all
 * checked items to updatedEquipmentData and the names to onItemClick. getFilter narrows the drawn
 * rows by name, and doRefresh swaps in new data with a precomputed diff.
 */
package app.com.cami.equipment.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.R
import app.com.cami.databinding.AddProjectItemListBinding
import app.com.cami.model.SelectedEquipmentData
import java.util.Locale

class EquipmentDropDownAdapter1(
    var context: Context?,
    private var equipmentList: MutableList<SelectedEquipmentData>,
    val onItemClick: OnItemClick,
    val updatedEquipmentData: (ArrayList<SelectedEquipmentData>) -> Unit
) : RecyclerView.Adapter<EquipmentDropDownAdapter1.ViewHolder>(),
    Filterable {

    /**
     * Rows actually drawn; starts as the same list object as equipmentList and is replaced by each
     * filter result.
     */
    var equipmentFilterList = ArrayList<SelectedEquipmentData>()
    /**
     * Names of checked items, select-all row excluded, in the order they were checked; sent to
     * onItemClick after each tap.
     */
    var selectedEquipmentNameList = ArrayList<String>()
    /**
     * Scratch counter used only inside setAllProjectItemSelect, set back to 0 on both of its
     * branches.
     */
    var isAllSelect=0

    init {
        equipmentFilterList = equipmentList as ArrayList<SelectedEquipmentData>
        Log.i("TAG", "EquipmentDropDownAdapter1: equipmentList:${equipmentList.size}: ")
        Log.i(
            "TAG",
            "EquipmentDropDownAdapter1: equipmentFilterList:${equipmentFilterList.size}: "
        )
    }

    inner class ViewHolder(val binding: AddProjectItemListBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        override fun onClick(v: View?) {
            when(v?.id){
                R.id.equipmentCheckbox ->{
                    onItemClick.onItemCheck(selectedEquipmentNameList)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            AddProjectItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return equipmentFilterList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            binding.tvItem.text = equipmentFilterList[position].equipmentName
            binding.equipmentCheckbox.isChecked = equipmentFilterList[position].isCheck
            binding.equipmentCheckbox.setOnClickListener {
                // The holder's position is read at click time, since the position given to bind
                // can be stale by then.
                val clickedPosition = adapterPosition
                if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Items are shared between both lists, so this also updates equipmentList and
                // survives clearing the search.
                equipmentFilterList[clickedPosition].isCheck =
                    binding.equipmentCheckbox.isChecked

                // Names are updated before the select-all handling, which clears and rebuilds them
                // when the tapped row is the select-all row.
                setEquipmentNameList(binding.equipmentCheckbox.isChecked, equipmentFilterList[clickedPosition])
                setAllProjectItemSelect(binding.equipmentCheckbox.isChecked,clickedPosition)

            // All checked items are reported, including those hidden by the search.
            updatedEquipmentData(equipmentList.filter { it.isCheck } as ArrayList<SelectedEquipmentData>)
                onItemClick.onItemCheck(selectedEquipmentNameList)

            }

        }

    }
    // The item with equipmentId 0 is the "select all" entry; first index holds it.
    private fun setAllProjectItemSelect(ischeked: Boolean, position: Int) {
        // Select-all tapped: every item in the full list takes its state and the names list is
        // rebuilt from scratch, so unchecking leaves it empty. Otherwise the checked items after
        // index 0 are counted: with 4 entries and items 1 to 3 checked, 3 equals size minus 1 and
        // index 0 becomes checked; with 2 of 3 checked it is unchecked.
        if(equipmentFilterList[position].equipmentId==0){
            selectedEquipmentNameList.clear()
            for (i in 0 until equipmentList.size) {
              equipmentList[i].isCheck=ischeked
                notifyItemChanged(i)
                if(equipmentList[i].equipmentId!=0){
                    setEquipmentNameList(ischeked,equipmentList[i])
                }
            }

        } else{
            for(i in 1 until equipmentList.size){
                if(equipmentList[i].isCheck){
                    isAllSelect++
                }
            }
            if(equipmentList.size-1==isAllSelect){
                isAllSelect=0
                equipmentList[0].isCheck = true
                notifyItemChanged(0)
            }else{
                isAllSelect=0
                equipmentList[0].isCheck = false
                notifyItemChanged(0)
            }
        }

    }

    /**
     * Adds or removes the name by value and never lists the select-all row; remove drops only the
     * first equal name, so items sharing a name share entries.
     */
    private fun setEquipmentNameList(isChecked: Boolean, selectedEquipmentData: SelectedEquipmentData) {
        if (selectedEquipmentData.equipmentId != 0) {
            if (isChecked) {
                selectedEquipmentNameList.add(selectedEquipmentData.equipmentName)
            } else {
                selectedEquipmentNameList.remove(selectedEquipmentData.equipmentName)
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Per Filter's contract this runs off the main thread; a row is kept when its name
             * contains the search text ignoring case, so "val" keeps both "Valve" and "Safety
             * Valve".
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val chatFilteredList = ArrayList<SelectedEquipmentData>()
                val resultList: ArrayList<SelectedEquipmentData>
                // The trimmed text decides emptiness and is used for matching. A null constraint
                // becomes the text "null".
                val search = constraint.toString().trim()
                Log.e("text", search)
                if (search.isEmpty() || search == "") {
                    // An empty search points back at equipmentList itself, not a copy.
                    resultList = equipmentList as ArrayList<SelectedEquipmentData>
                } else {
                    equipmentList.forEach {
                        if ((it.equipmentName.lowercase(Locale.getDefault()))
                                .contains(search.lowercase(Locale.getDefault()))) {
                            chatFilteredList.add(it)
                        }
                    }

                    resultList = chatFilteredList
                }
                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Runs on the main thread; the drawn list is swapped wholesale and every row is
                // rebound.
                equipmentFilterList = results?.values as ArrayList<SelectedEquipmentData>
                notifyDataSetChanged()
            }

        }


    }

    fun doRefresh(newDataList: List<SelectedEquipmentData>) {
        // The diff is computed now, against the old drawn rows, before the lists are cleared;
        // computing it after clearing would compare against an empty list.
        val result = DiffUtil.calculateDiff(
            ListDiffCallback(  equipmentFilterList, newDataList)
        )
        equipmentList.clear()
        equipmentFilterList.clear()
        equipmentList.addAll(newDataList)
        // The filter list may be the same instance as equipmentList; avoid adding twice.
        if (equipmentFilterList !== equipmentList) {
            equipmentFilterList.addAll(newDataList)
        }
        result.dispatchUpdatesTo(this)
    }
    /**
     * Rows match by equipmentId, so a renamed or rechecked item counts as changed rather than
     * removed and reinserted; contents compare with SelectedEquipmentData's equals.
     */
    class ListDiffCallback(
        private val oldItems: List<SelectedEquipmentData>,
        private val newItems: List<SelectedEquipmentData>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size
        override fun getNewListSize() = newItems.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].equipmentId == newItems[newItemPosition].equipmentId
        }
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }


    /**
     * Receives the adapter's running names list itself after each checkbox tap.
     */
    interface OnItemClick {
        fun onItemCheck(equipmentName: ArrayList<String>)
    }
}
