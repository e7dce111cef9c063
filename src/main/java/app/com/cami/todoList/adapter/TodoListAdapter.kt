package app.com.cami.todoList.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.R
import app.com.cami.databinding.ItemTodoListBinding
import app.com.cami.model.RolePermission
import app.com.cami.model.TodoItemListData
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.GlobalMethods
import java.util.ArrayList
import java.util.Locale

class TodoListAdapter(var context: Context, var flag :Int, var dataList: MutableList<TodoItemListData>,
                      var loggedUserId :Int, var onItemClick: OnItemClick) : RecyclerView.Adapter<TodoListAdapter.ViewHolder>(), Filterable {

    var toDoFilterList = ArrayList<TodoItemListData>()
    var camiApplication: CamiApplication = this.context.applicationContext as CamiApplication
    var rolePer :RolePermission
    init {
        // Permissions are read once here, so later changes to the role are only seen by a new
        // adapter.
        rolePer = GlobalMethods.getRolePermissions(context)
        // This aliases dataList instead of copying it, so a removal or refresh on one list shows
        // in the other until a non-empty filter swaps in a new list.
        toDoFilterList  = dataList as ArrayList<TodoItemListData>
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTodoListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemTodoListBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        /**
         * Maps the tapped icon's id to its callback, using the row's current position in the shown
         * list; any other id is ignored.
         */
        override fun onClick(v: View?) {
            if (v != null)
            {
                when(v.id)
                {
                    R.id.ivEdit -> {
                        onItemClick.onEditClick(toDoFilterList[absoluteAdapterPosition])
                    }
                    R.id.ivDelete -> {
                        onItemClick.onDeleteClick(absoluteAdapterPosition) }
                    R.id.ivAssign -> {
                        onItemClick.onAssignTodo(toDoFilterList[absoluteAdapterPosition])
                    }
                }

            }
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.e("datalist",dataList.toString())
        // The holder's position is used instead of the position argument, and it indexes the shown
        // list, not dataList.
        val data = toDoFilterList[holder.absoluteAdapterPosition]
        holder.binding.apply {
            todoCheckBoxList.text = data.details
            // The !! makes binding throw if userDetails is not loaded yet, so rows must only be
            // bound after user details are available.
            tvTag.text = context?.getString(R.string.tag_txt, camiApplication.userDetails!!.data.fieldNaming.itemTag)
            tvTagValue.text = data.projectEquipmentNameTag

            setCheckboxForTodo(data.isCompleted,holder.binding)

            setAccessBtnForAdminOrUser(toDoFilterList[holder.absoluteAdapterPosition],holder.binding)
            // These listeners read the holder's position at tap time instead of capturing it, so
            // they still point at the right item after rows above are removed.
            ivEdit.setOnClickListener {
                onItemClick.onEditClick(toDoFilterList[holder.absoluteAdapterPosition])
            }
            ivDelete.setOnClickListener {
                onItemClick.onDeleteClick(holder.absoluteAdapterPosition)
            }
            ivAssign.setOnClickListener {
                onItemClick.onAssignTodo(toDoFilterList[holder.absoluteAdapterPosition])
            }
            todoCheckBoxList.setOnClickListener {
                // Only a tap that leaves the box checked is reported; unchecking sends nothing,
                // and completed rows are disabled so they never fire.
                if (todoCheckBoxList.isChecked) {
                    onItemClick.onCompeteTodo(holder.absoluteAdapterPosition)
                }
            }
            // This runs after setCheckboxForTodo, so the completion state and the role permission
            // decide the final enabled state of the checkbox.
            holder.binding.todoCheckBoxList.isEnabled = data.isCompleted != 1 && GlobalMethods.isFeatureAvailable(rolePer.toDoItems)
        }
    }

    /**
     * Each visibility is set in both branches because views are recycled, and an unset branch
     * would keep another item's icons.
     */
    private fun setAccessBtnForAdminOrUser(data: TodoItemListData, binding: ItemTodoListBinding) {

        //Items created with role 0 hide edit and delete and show the asterisk
        if(data.createdRole == 0)
        {
            binding.ivEdit.visibility = View.GONE
            binding.ivDelete.visibility= View.GONE
            binding.ivAst.visibility = View.VISIBLE
        }
        else
        {
            //get todo edit or delete
            if (data.isCompleted == 0) {
                binding.ivEdit.visibility = if (GlobalMethods.isFeatureAvailable(rolePer.toDoItems))  View.VISIBLE else View.GONE
            } else {
                binding.ivEdit.visibility = View.GONE
            }
            binding.ivDelete.visibility = if (GlobalMethods.isFeatureAvailable(rolePer.toDoItems))  View.VISIBLE else View.GONE
            binding.ivAst.visibility = View.GONE
        }


        // Assign shows only to the user who created the item.
        binding.ivAssign.visibility = if (data.createdByUser == loggedUserId) View.VISIBLE else View.GONE

        // When flag is 1 the tag label and value are hidden, and any other flag value shows them.
        if(flag == 1)
        {
            binding.tvTag.visibility = View.GONE
            binding.tvTagValue.visibility= View.GONE
        }
        else
        {
            binding.tvTag.visibility = View.VISIBLE
            binding.tvTagValue.visibility= View.VISIBLE
        }
    }

    /**
     * Completed items are checked, disabled and drawn in black; any other value leaves the box
     * unchecked and enabled.
     */
    private fun setCheckboxForTodo(isCompleted: Int, binding: ItemTodoListBinding) {
        if (isCompleted == 1) {
            binding.todoCheckBoxList.isChecked = true
            binding.todoCheckBoxList.isEnabled = false
            binding.todoCheckBoxList.setTextColor(ContextCompat.getColor(context,R.color.black))
        } else {
            binding.todoCheckBoxList.isChecked  = false
            binding.todoCheckBoxList.isEnabled = true
        }
    }

    override fun getItemCount(): Int {
        return toDoFilterList.size
    }

    /**
     * Takes a position in the shown list. With a filter active the two lists differ, so the item
     * is also removed from dataList to keep it out of later filters. The range change rebinds the
     * rows after the removal; for example, removing position 2 of 5 leaves 4 rows and rebinds from
     * position 2.
     */
    fun deleteList(adapterPosition: Int) {
        val item = toDoFilterList.removeAt(adapterPosition)
        if (toDoFilterList !== dataList) dataList.remove(item)
        notifyItemRemoved(adapterPosition)
        notifyItemRangeChanged(adapterPosition, toDoFilterList.size)
    }

    fun doRefresh(todoListDataList: List<TodoItemListData>) {
        val result: DiffUtil.DiffResult =
            DiffUtil.calculateDiff(ListDiffCallback(toDoFilterList, todoListDataList))
        dataList.clear()
        dataList.addAll(todoListDataList)
        // If the two lists are one object, this clears and refills the same contents again;
        // otherwise any active filter is dropped and all new items are shown.
        toDoFilterList.clear()
        toDoFilterList.addAll(todoListDataList)
        result.dispatchUpdatesTo(this)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // The text is trimmed, and all matching below is case-insensitive in the default
                // locale.
                val text = constraint.toString().trim()
                Log.e("text", text)
                val filtered: ArrayList<TodoItemListData>
                if (text.isEmpty() || text == "") {
                    // An empty query returns dataList itself, so after publishing, both lists are
                    // one object again.
                    filtered = dataList as ArrayList<TodoItemListData>
                } else {
                    val result = ArrayList<TodoItemListData>()
                    for (row in dataList) {
                        // A row is kept when its details or its tag contain the text, and a null
                        // tag never matches; for example, "pump" keeps a row whose details read
                        // "Check Pump seal".
                        if (row.details.lowercase(Locale.getDefault())
                                .contains(text.lowercase(Locale.getDefault()))
                            ||
                            (row.projectEquipmentNameTag)?.lowercase(Locale.getDefault()).let { title ->
                                if (title != null) {
                                    title.contains(
                                        text.lowercase(
                                            Locale.getDefault()
                                        )
                                    )
                                } else {
                                    false
                                }
                            }) {
                            result.add(row)
                        }
                    }
                    filtered = result
                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                toDoFilterList = results?.values as ArrayList<TodoItemListData>
                // The host gets every result, including non-empty ones, and decides itself whether
                // to show an empty state.
                onItemClick.onNoFilterDataFound(toDoFilterList)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * onDeleteClick and onCompeteTodo receive positions in the shown list, which the host can pass
     * back to deleteList.
     */
    interface OnItemClick{
        fun onEditClick(data: TodoItemListData)
        fun onDeleteClick(data: Int)
        fun onAssignTodo(data: TodoItemListData)
        fun onCompeteTodo(position: Int)
        fun onNoFilterDataFound(resultList: ArrayList<TodoItemListData>)
    }

    class ListDiffCallback(private val oldItems: List<TodoItemListData>, private val newItems: List<TodoItemListData>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Items count as the same row when their ids match, and as unchanged only when equals
            // holds for both.
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }

}
