package app.com.cami.todoList.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.com.cami.R
import app.com.cami.databinding.ItemTodoListBinding
import app.com.cami.model.TodoItemListData

import java.util.Locale

/**
 * flag selects whether the tag row shows; userAccessId and loggedUserId decide which action icons
 * a row offers.
 */
class ProjectItemTodoAdapter(
    var context: Context?,
    var flag: Int,
    var dataList: ArrayList<TodoItemListData>,
    var userAccessId: Int,
    var loggedUserId: Int,
    var onItemClick: TodoListAdapter.OnItemClick

) : RecyclerView.Adapter<ProjectItemTodoAdapter.ViewHolder>(), Filterable {

    interface OnItemClick {
        fun onDeleteClick(position: Int)
        fun onEditClick(position: TodoItemListData)
        fun onCompeteTodo(position: Int)
        fun onAssignTodo(position: TodoItemListData)
        fun onNoFilterDataFound(resultList: ArrayList<TodoItemListData>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectItemTodoAdapter.ViewHolder {
        val ItemBinding = ItemTodoListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder((ItemBinding))
    }

    override fun onBindViewHolder(holder: ProjectItemTodoAdapter.ViewHolder, position: Int) {
        Log.e("datalist", dataList.toString())
        // Reads from the filtered list so bound rows match the current search result.
        val data = projectItemToDoFilterList[holder.absoluteAdapterPosition]
        holder.binding.todoCheckBoxList.text = data.details                //for set the title name
        holder.binding.tvTagValue.text = data.projectEquipmentNameTag             //for set the tag of task
        // Rows are recycled, so the checked, enabled and visibility states are set again on every
        // bind.
        setCheckboxForTodo(data.isCompleted, holder.binding)
        val dataList1 = projectItemToDoFilterList[holder.absoluteAdapterPosition]
        setAccessBtnForAdminOrUser(dataList1, holder.binding)
        holder.binding.ivEdit.setOnClickListener {
            onItemClick.onEditClick(projectItemToDoFilterList[holder.absoluteAdapterPosition])
        }
        holder.binding.ivDelete.setOnClickListener {
            onItemClick.onDeleteClick(position)
        }
        holder.binding.ivAssign.setOnClickListener {
            onItemClick.onAssignTodo(projectItemToDoFilterList[holder.absoluteAdapterPosition])
        }
        // Only a tap that leaves the box checked reports completion; a completed row's box is
        // disabled, so it cannot be unticked.
        holder.binding.todoCheckBoxList.setOnClickListener {
            if (holder.binding.todoCheckBoxList.isChecked) {
                onItemClick.onCompeteTodo(holder.absoluteAdapterPosition)
            }
        }

    }

    private fun setAccessBtnForAdminOrUser(
        dataList1: TodoItemListData,
        binding: ItemTodoListBinding
    ) {
        // Rows with createdRole 0 never show edit or delete and show ivAst instead. Otherwise, for
        // example, createdRole 1 with isCompleted 0 and userAccessId 3 shows edit and delete,
        // while userAccessId 2 hides both.
        if (dataList1.createdRole == 0) {
            binding.ivEdit.visibility = GONE
            binding.ivDelete.visibility = GONE
            binding.ivAst.visibility = VISIBLE
        } else {
            if (dataList1.isCompleted == 0 && userAccessId != 2) {
                binding.ivEdit.visibility = VISIBLE
            } else {
                binding.ivEdit.visibility = GONE
            }
            if (userAccessId != 2) {
                binding.ivDelete.visibility = VISIBLE
            } else {
                binding.ivDelete.visibility = GONE
            }
            binding.ivAst.visibility = GONE
        }

        // Only the user who created the to-do gets the assign icon.
        if (dataList1.createdByUser == loggedUserId) {
            binding.ivAssign.visibility = VISIBLE
        } else {
            binding.ivAssign.visibility = GONE
        }

        // A flag of 1 hides both the tag label and its value.
        if (flag == 1) {
            binding.tvTag.visibility = GONE
            binding.tvTagValue.visibility = GONE
        } else {
            binding.tvTag.visibility = VISIBLE
            binding.tvTagValue.visibility = VISIBLE
        }

    }

    private fun setCheckboxForTodo(
        isCompleted: Int,
        itemTodoListBinding: ItemTodoListBinding
    ) {
        if (isCompleted == 1) {
            itemTodoListBinding.todoCheckBoxList.isChecked = true
            itemTodoListBinding.todoCheckBoxList.isEnabled = false
            // context must be non-null here or the !! throws.
            itemTodoListBinding.todoCheckBoxList.setTextColor(ContextCompat.getColor(context!!, R.color.black))
        } else {
            itemTodoListBinding.todoCheckBoxList.isChecked = false
            itemTodoListBinding.todoCheckBoxList.isEnabled = true
        }

    }


    override fun getItemCount(): Int {
        return projectItemToDoFilterList.size
    }

    /**
     * Routes a click by view id to the matching callback, using the holder's current adapter
     * position.
     */
    inner class ViewHolder(val binding: ItemTodoListBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        override fun onClick(v: View?) {
            if (v != null) {
                when (v.id) {
                    R.id.ivEdit -> {
                        onItemClick.onEditClick(projectItemToDoFilterList[absoluteAdapterPosition])
                    }
                    R.id.ivDelete -> {
                        onItemClick.onDeleteClick(absoluteAdapterPosition)
                    }
                    R.id.ivAssign -> {
                        onItemClick.onAssignTodo(projectItemToDoFilterList[absoluteAdapterPosition])
                    }
                }
            }
        }
    }

    /**
     * Removes from dataList and rebinds every row from position to the end, so the positions
     * captured by later rows stay current.
     */
    fun deleteList(position: Int) {
        dataList.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, dataList.size)
    }

    /**
     * Rows count as the same item when their ids match, and as unchanged when the objects are
     * equal.
     */
    class ListDiffCallback(private val oldItems: List<TodoItemListData>, private val newItems: List<TodoItemListData>) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].id == newItems[newItemPosition].id

        override fun getOldListSize() = oldItems.size
        override fun getNewListSize() = newItems.size
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    fun doRefresh(todoListDataList: List<TodoItemListData>) {
        // The cast throws if the caller passes a List that is not an ArrayList. Both references
        // then point to one list, which drops any active search.
        dataList = todoListDataList as ArrayList<TodoItemListData>
        projectItemToDoFilterList = dataList
        notifyDataSetChanged()
    }

    /**
     * Declared after the constructor, so the init block below runs after this empty list is
     * assigned and replaces it.
     */
    var projectItemToDoFilterList = arrayListOf<TodoItemListData>()

    init {
        projectItemToDoFilterList = dataList
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * A blank query, including one made only of spaces, returns all of dataList. For
             * example, "  Pump " becomes "pump", which keeps a row whose details read "Main pump"
             * or whose tag contains "PUMP".
             */
            override fun performFiltering(charSearch: CharSequence?): FilterResults {
                val strSearch = charSearch.toString().trim()
                Log.e("text", strSearch)
                val filteredList: ArrayList<TodoItemListData>
                if (strSearch.isEmpty() || strSearch == "") {
                    filteredList = dataList
                } else {
                    val resultList = ArrayList<TodoItemListData>()
                    for (previousAssetList in dataList) {
                        // A null tag counts as no match, because the safe calls make the
                        // comparison with true false.
                        if (previousAssetList.details.lowercase(Locale.getDefault()).contains(strSearch.lowercase(Locale.getDefault())) ||
                            previousAssetList.projectEquipmentNameTag?.lowercase(Locale.getDefault())?.contains(strSearch.lowercase(Locale.getDefault())) == true
                        ) {
                            resultList.add(previousAssetList)
                        }
                    }
                    filteredList = resultList
                }
                val results = FilterResults()
                results.values = filteredList
                return results
            }

            override fun publishResults(charSearch: CharSequence?, results: FilterResults?) {
                // Swaps in the result, passes it to the callback so the caller can react to an
                // empty list, and then rebinds every row.
                projectItemToDoFilterList = results?.values as ArrayList<TodoItemListData>
                onItemClick.onNoFilterDataFound(projectItemToDoFilterList)
                notifyDataSetChanged()
            }
        }
    }

}
