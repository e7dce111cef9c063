/*
 * Shows a checkable list of people for assigning a to-do, with a name and e-mail search, and
 * reports the checked selection through the checkedIdList callback. The full list and the
 * displayed list start as the same object. getFilter and updateList swap in a narrower displayed
 * list, but the item objects stay shared, so a box ticked while filtered stays ticked when the
 * search is cleared. Each click writes the checkbox state back into its item, and each bind reads
 * it again through setCheckbox to decide how the row looks.
 */
package app.com.cami.todoList.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.R
import app.com.cami.databinding.ItemAssignListBinding
import app.com.cami.model.GetListForAssignToDoData

class UserDeptForAssignToDoAdapter(
    var activity: Activity,
    var todoListDataList: List<GetListForAssignToDoData>,
    val isFromRfiOrAssignProject: Boolean = false,
    val checkedIdList: (arrayList: ArrayList<GetListForAssignToDoData>) -> Unit,
) : RecyclerView.Adapter<UserDeptForAssignToDoAdapter.ViewHolder>(), Filterable {
    inner class ViewHolder(val binding: ItemAssignListBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {


        override fun onClick(view: View) {

        }
    }

    /**
     * Backs getItemCount and binding, and is the full list itself until a filter result or
     * updateList replaces it.
     */
    var filterTodoListDataList: ArrayList<GetListForAssignToDoData> =
        todoListDataList as ArrayList<GetListForAssignToDoData>


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserDeptForAssignToDoAdapter.ViewHolder {
        val v = ItemAssignListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return filterTodoListDataList.size
    }

    override fun onBindViewHolder(holder: UserDeptForAssignToDoAdapter.ViewHolder, position: Int) {
        val binding = holder.binding
        with(binding) {
            val data = filterTodoListDataList[position]
            tvEmail.text = data.email
            // Admin rows show "Admin" with a marker instead of the name and e-mail
            tvEmail.visibility = (if (isFromRfiOrAssignProject && data.isAdmin) View.GONE else View.VISIBLE)
            checkboxAssign.text = if (isFromRfiOrAssignProject && data.isAdmin) "Admin" else data.name
            ivAst.visibility = if (isFromRfiOrAssignProject && data.isAdmin) View.VISIBLE else View.GONE
            // A fresh listener is attached on every bind, so a recycled holder writes to the item
            // it now shows rather than the one it showed before.
            checkboxAssign.setOnClickListener {
                data.isItemChecked = checkboxAssign.isChecked
                data.checked =
                    if (checkboxAssign.isChecked) 1 else 0

                // Checked items across the full list are passed on, including rows hidden
                // by the filter.
                checkedIdList(
                    todoListDataList.filter {
                        it.isItemChecked
                    }.toCollection(ArrayList())
                )
            }
            // In that mode the already-assigned flag is recomputed from checked, so a box the user
            // ticked is drawn locked and faded once the row is bound again. Otherwise the stored
            // flag is kept.
            data.isAlreadyAssign = when {
                isFromRfiOrAssignProject -> {
                    data.checked == 1

                }

                else -> {
                    data.isAlreadyAssign
                }
            }




            setCheckbox(holder.binding, data.checked, data.isAlreadyAssign)

        }
    }

    /** Shows only the given rows, e.g. the ones matching a search. */
    fun updateList(list: List<GetListForAssignToDoData>) {
        // Copies into a new ArrayList, so later changes to the caller's list do not alter what is
        // shown.
        filterTodoListDataList = ArrayList(list)
        notifyDataSetChanged()
    }

    private fun setCheckbox(binding: ItemAssignListBinding, checked: Int, isAlreadyAssign: Boolean) {
        if (isAlreadyAssign) {
            binding.checkboxAssign.isChecked = true
            binding.checkboxAssign.isEnabled = false
            binding.checkboxAssign.alpha = 0.4f
            binding.tvEmail.setTextColor(ContextCompat.getColor(activity,  R.color.divider_gray))
        } else {
            binding.checkboxAssign.isChecked = false
            binding.checkboxAssign.isEnabled = true
            binding.checkboxAssign.alpha = 1f
            binding.tvEmail.setTextColor(ContextCompat.getColor(activity,  R.color.dark_gray))
        }
        // This runs last and overrides the checked state set above, so an already-assigned row
        // with checked 0 shows as disabled, faded and unticked.
        binding.checkboxAssign.isChecked = checked == 1

    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val text = constraint.toString().trim()
                Log.e("text", text)
                // A blank or all-space query restores the full list. Otherwise a row is kept when
                // its name or e-mail contains the query in any letter case, so "ANN" keeps a row
                // named "Joanne".
                val result: ArrayList<GetListForAssignToDoData> = if (text.isEmpty() || text == "") {
                    (todoListDataList as ArrayList<GetListForAssignToDoData>?)!!
                } else {

                        (todoListDataList.filter {
                            it.name.lowercase(java.util.Locale.getDefault()).contains(text.lowercase(java.util.Locale.getDefault()))
                                    || it.email.lowercase(java.util.Locale.getDefault()).contains(text.lowercase(java.util.Locale.getDefault()))
                        }.toCollection(ArrayList()))                }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Replaces the displayed list and redraws every row, since the filtered size can
                // differ from the old one in any way.
                filterTodoListDataList = results?.values as ArrayList<GetListForAssignToDoData>
                notifyDataSetChanged()
            }


        }
    }


}
