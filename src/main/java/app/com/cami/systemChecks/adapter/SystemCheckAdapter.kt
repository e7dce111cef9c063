/*
 * Shows a searchable list of system checks, one row per check, with a notification marker,
 * checklist progress or a "no project item added" message, and an edit button gated by role
 * permission. Rows are bound from systemCheckFilterList, which starts as the very same list object
 * as dataList. The Filter builds a narrowed copy from dataList and swaps it in, while doRefresh
 * points both fields at a new list. Row taps go through the ViewHolder and edit taps through a
 * per-bind lambda, both reporting to OnItemClickListener. deleteList removes from the shown list
 * and, when the two lists differ, from dataList too.
 */
package app.com.cami.systemChecks.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.com.cami.R
import app.com.cami.databinding.ItemSystemChecksBinding
import app.com.cami.model.GetSystemCheckData
import app.com.cami.model.RolePermission
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods

import java.util.Locale

import kotlin.math.roundToInt

class SystemCheckAdapter(
    var context: Context,
    var camiApplication: CamiApplication,
    var userAccessId: Int?,
    var projectItemText: String?,
    var isFromMultipleChecklist: Boolean,
    var multipleSystemCheckIdList: MutableList<Int>,
    var notificationSystemCheckId: Int,
    var dataList: MutableList<GetSystemCheckData>,
    val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<SystemCheckAdapter.ViewHolder>(), Filterable {
    /**
     * Same object as dataList, not a copy, so a removal through one is seen by the other until a
     * filter result replaces this field; the cast needs the passed list to really be an ArrayList.
     */
    var systemCheckFilterList: ArrayList<GetSystemCheckData> = dataList as ArrayList<GetSystemCheckData>
    /**
     * Read once at construction, so permission changes made later are not seen by this adapter.
     */
    val rolePer: RolePermission = GlobalMethods.getRolePermissions(context)

    /**
     * Points both lists at the given one and redraws every row; any filter text typed earlier is
     * not reapplied.
     */
    fun doRefresh(dataList: MutableList<GetSystemCheckData>) {
        this.dataList = dataList
        systemCheckFilterList = dataList as ArrayList<GetSystemCheckData>
        notifyDataSetChanged()
    }

    /**
     * onNoFilterDataFound is called after every published filter result, empty or not, with the
     * new shown list, so the caller decides whether to show an empty state.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onEditClick(position: Int, systemCheckId: Int)
        fun onNoFilterDataFound(resultList: ArrayList<GetSystemCheckData>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSystemChecksBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = systemCheckFilterList[position]
        // In multiple-checklist mode the marker follows membership in multipleSystemCheckIdList;
        // otherwise it shows only on the row whose id equals notificationSystemCheckId.
        if (isFromMultipleChecklist) {
            setNotificationView(holder.binding, data.systemCheckId)
        } else {
            if (data.systemCheckId == notificationSystemCheckId) {
                holder.binding.notificationView.visibility = View.VISIBLE
            } else {
                holder.binding.notificationView.visibility = View.GONE
            }
        }
        // Progress is shown only for checks that have equipment; the percentage itself comes from
        // the checklist counts, not the equipment count.
        if (data.totalEquipments > 0) {
            holder.binding.systemCheckChecklistProgress.visibility = View.VISIBLE
            holder.binding.systemCheckChecklistProgress.visibility = View.VISIBLE
            // Example: 3 of 4 checklists completed gives 75f, shown as "75%"; with 0 completed and
            // 0 total, 0f / 0 is NaN, which the next line shows as "0%".
            val weight = data.completedCheckList.toFloat() / data.totalCheckList * 100
            val completedChecklist =
                "${if (!weight.isNaN()) "${weight.roundToInt()}%" else "0%"}  ${context.resources.getString(R.string.checklist_completed)}"
            // The bar uses raw counts for max and progress, so it matches the percentage text
            // without scaling.
            holder.binding.systemCheckChecklistProgress.max = data.totalCheckList
            holder.binding.systemCheckChecklistProgress.progress = data.completedCheckList
            holder.binding.tvSystemCheckProgress.text = completedChecklist
            holder.binding.tvSystemCheckProgress.setTextColor(
                ContextCompat.getColor(
                    context, R.color.light_gray
                )
            )
        } else {
            holder.binding.systemCheckChecklistProgress.visibility = View.GONE
            holder.binding.systemCheckChecklistProgress.visibility = View.GONE
            val noProjectItemAdded = context.getString(R.string.no_project_item_added,projectItemText)
            holder.binding.tvSystemCheckProgress.text = noProjectItemAdded
            holder.binding.tvSystemCheckProgress.setTextColor(
                ContextCompat.getColor(
                    context, R.color.red_alpha
                )
            )
        }
        holder.binding.tvSystemCheck.text = data.systemCheck
        holder.binding.tvTotalEquipment.text = data.totalEquipments.toString()
        // Runs after the progress branch so it can hide the progress views again when checklists
        // are hidden or disabled.
        setViewBasedOnAccess(holder.binding, data.customSystemCheck)



        // The holder is the listener and reads absoluteAdapterPosition at tap time, so it needs no
        // rebind after list changes.
        holder.binding.clSystemChecks.setOnClickListener(holder)

        // The lambda keeps the position from this bind, while the id is read from the shown list
        // at tap time.
        holder.binding.ivEditSystemCheck.setOnClickListener{
            if (GlobalMethods.isFeatureAvailable(rolePer.systemCheck)) {
                onItemClickListener.onEditClick(position, systemCheckFilterList[position].systemCheckId)
            } else {
                DialogUtils.showPermissionNeededDialog(context)
            }
        }
    }

    /**
     * With an empty id list nothing is set, so the row keeps the marker visibility it had before
     * recycling. Every loop pass checks the same contains(), so the outcome is just whether
     * systemCheckId is in the list.
     */
    private fun setNotificationView(binding: ItemSystemChecksBinding, systemCheckId: Int) {
        if (multipleSystemCheckIdList.isNotEmpty()) {
            val size = multipleSystemCheckIdList.size
            for (i in 0 until size) {
                if (multipleSystemCheckIdList.contains(systemCheckId)) {
                    binding.notificationView.visibility = View.VISIBLE
                } else {
                    binding.notificationView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Inner so that onClick can reach the adapter's onItemClickListener.
     */
    inner class ViewHolder(val binding: ItemSystemChecksBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.clSystemChecks -> {
                    onItemClickListener.onItemClick(absoluteAdapterPosition)
                }

            }

        }
    }

    /**
     * The edit icon is shown only for custom checks.
     */
    private fun setViewBasedOnAccess(binding: ItemSystemChecksBinding, customSystemCheck: Boolean) {
        if (customSystemCheck) {
            binding.ivEditSystemCheck.visibility = View.VISIBLE
        } else {
            binding.ivEditSystemCheck.visibility = View.GONE
        }

        // Hides both progress views whatever the equipment count, when the checklist feature is
        // hidden for the role or turned off for the company.
        if (GlobalMethods.isFeatureHidden(rolePer.checklist) || !GlobalMethods.isCompanyCheckListEnabled(context)) {
            binding.tvSystemCheckProgress.visibility = View.GONE
            binding.systemCheckChecklistProgress.visibility = View.GONE
        }

    }


    /**
     * Counts the shown list, so a filter changes how many rows exist.
     */
    override fun getItemCount(): Int {
        return systemCheckFilterList.size
    }

    /**
     * adapterPosition indexes the shown list. Rows from there on are rebound so their captured positions
     * shift down by one.
     */
    fun deleteList(adapterPosition: Int) {
        // adapterPosition must be within the shown list or removeAt throws.
        val item = systemCheckFilterList.removeAt(adapterPosition)
        // Reference check: with no filter active both fields are one list, so the removal above
        // already covers dataList.
        if (systemCheckFilterList !== dataList) {
            // Matches by identity, so an equal but distinct item in dataList is left in place.
            val index = dataList.indexOfFirst { it === item }
            if (index >= 0) dataList.removeAt(index)
        }
        notifyItemRemoved(adapterPosition)
        notifyItemRangeChanged(adapterPosition, systemCheckFilterList.size)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint becomes the text "null" through Kotlin's toString on a
                // nullable value, and is then searched for like any other text.
                val charString = constraint.toString().trim()
                Log.e("text", charString)
                val resultList: ArrayList<GetSystemCheckData>
                // Empty text returns dataList itself, so after publishing, the shown list and
                // dataList are one object again.
                if (charString.isEmpty() || charString == "") {
                    resultList = dataList as ArrayList<GetSystemCheckData>

                } else {
                    val filteredList = ArrayList<GetSystemCheckData>()
                    for (row in dataList) {
                        // Case-insensitive substring match in the default locale, e.g. "pump"
                        // matches "Fire Pump".
                        if (row.systemCheck.lowercase(Locale.getDefault()).contains(charString.lowercase(Locale.getDefault()))) {
                            filteredList.add(row);
                        }
                    }
                    resultList = filteredList;
                }

                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Runs on the main thread, replacing the shown list before the listener is told
                // and the rows are redrawn.
                systemCheckFilterList = results?.values as ArrayList<GetSystemCheckData>

                onItemClickListener.onNoFilterDataFound(systemCheckFilterList)
                notifyDataSetChanged()


            }

        }
    }


}
