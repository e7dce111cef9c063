/*
 * Shows a searchable drop-down of system checks in which a row is chosen by tapping its text
 * rather than a checkbox. systemChecksList holds all items and systemChecksFilterList the rows
 * drawn. getFilter narrows the drawn rows by name, and a tap passes the chosen item together with
 * the drawn list to onSystemCheckSelected.
 */
package app.com.cami.equipment.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.databinding.AddProjectItemListBinding
import app.com.cami.model.SelectedEquipmentData
import app.com.cami.utility.hide
import java.util.Locale

class SystemChecksDropDownAdapter(
    var context: Context?,
    private var systemChecksList: List<SelectedEquipmentData>,
    val onSystemCheckSelected: (equipmentData: SelectedEquipmentData, list: List<SelectedEquipmentData>) -> Unit
) :
    RecyclerView.Adapter<SystemChecksDropDownAdapter.ViewHolder>(),
    Filterable {
    private var lastSelectedIndex = -1

    /**
     * Rows actually drawn; starts as the same list object as systemChecksList, so an empty search
     * restores it by reference.
     */
    var systemChecksFilterList = ArrayList<SelectedEquipmentData>()

    init {
        systemChecksFilterList = systemChecksList as ArrayList<SelectedEquipmentData>
    }

    inner class ViewHolder(val binding: AddProjectItemListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            AddProjectItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return systemChecksFilterList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            binding.tvItem.text = systemChecksFilterList[absoluteAdapterPosition].equipmentName
            // The shared row layout carries a checkbox that this list does not use; selection is
            // by tapping the text.
            binding.equipmentCheckbox.hide()
            binding.tvItem.setOnClickListener {
                // A holder being removed has no position, so the tap is ignored rather than
                // indexing with -1.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if(lastSelectedIndex!=-1) lastSelectedIndex =absoluteAdapterPosition
                        notifyItemChanged(absoluteAdapterPosition)
                // The list passed is the drawn one, so after a search it holds only the matching
                // items.
                onSystemCheckSelected(systemChecksFilterList[absoluteAdapterPosition], systemChecksFilterList)
            }
        }

    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * A row is kept when its equipmentName contains the trimmed search ignoring case,
             * checked over the full list; a blank search returns the full list itself.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val chatFilteredList = ArrayList<SelectedEquipmentData>()
                val resultList: ArrayList<SelectedEquipmentData>
                // Emptiness and matching both use the trimmed text; a null constraint is
                // searched as "null".
                val search = constraint.toString().trim()
                Log.e("text", search)
                if (search.isEmpty() || search == "") {
                    resultList = systemChecksList as ArrayList<SelectedEquipmentData>
                } else {
                    systemChecksList.forEach {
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

            override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
                // Replaces the drawn list wholesale and rebinds every row, on the main thread.
                systemChecksFilterList = filterResults?.values as ArrayList<SelectedEquipmentData>
                notifyDataSetChanged()
            }

        }


    }
}
