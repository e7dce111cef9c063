package app.com.cami.todoList

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.cami.databinding.FragmentToDoBinding
import app.com.cami.model.TodoItemListData
import app.com.cami.todoList.adapter.TodoListAdapter
import app.com.cami.utility.GlobalMethods
import app.com.cami.utility.KeyConstants

class ToDoFragment : Fragment(), TodoListAdapter.OnItemClick, ToDoInterface,
    SearchView.OnQueryTextListener {

    private var flag = 0
    private var userAccessId = 0
    private var logedUserId = 0

    /**
     * The bundle keys written here must match the ones onCreateView reads back.
     */
    companion object {
        fun newInstance(
            projectTodoList: ArrayList<TodoItemListData>,
            flag: Int,
            userAccessId: Int,
            logedUserId: Int
        ): ToDoFragment {
            val fragment = ToDoFragment()
            val bundle = Bundle()
            bundle.putSerializable("projectLevel", projectTodoList)
            bundle.putInt("Flag", flag)
            bundle.putInt("userAccessId", userAccessId)
            bundle.putInt("UserId", logedUserId)
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var binding: FragmentToDoBinding

    private var todoDataList: ArrayList<TodoItemListData> = arrayListOf()
    private var projectTodoDataList: ArrayList<TodoItemListData> = arrayListOf()
    private var filterTodoDataList: ArrayList<TodoItemListData> = arrayListOf()
    lateinit var todoListAdapter: TodoListAdapter
    /**
     * Holds the active filter: 0 shows all items, 1 shows pending items (isCompleted == 0) and 2
     * shows completed items (isCompleted == 1).
     */
    private var filterValue = 0
    private var todoFilterObserver: Observer<Int>? = null
    /**
     * Every list posted here reaches setAdapter through the observer registered in setList.
     */
    var newFilterTodoDataList = MutableLiveData<ArrayList<TodoItemListData>>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentToDoBinding.inflate(inflater, container, false)
        val bundle = arguments
        if (bundle != null) {
            // The arguments are read here, before onViewCreated, because initializeAdapter needs
            // logedUserId.
            projectTodoDataList =
                bundle.getSerializable("projectLevel") as ArrayList<TodoItemListData>
            flag = bundle.getInt("Flag", 0)
            userAccessId = bundle.getInt("userAccessId", 0)
            logedUserId = bundle.getInt("UserId", 0)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The query listener is attached first, and the adapter must exist before setList posts a
        // list for it to display.
        binding.etProjectToDoSearch.setOnQueryTextListener(this)
        initializeAdapter()
        setList()
        GlobalMethods.customSearchViewClose(requireActivity(), binding.etProjectToDoSearch)
    }

    private fun initializeAdapter() {
        todoListAdapter = TodoListAdapter(
            requireContext(),
            1,
            filterTodoDataList,
            logedUserId,
            this
        )

        binding.rvTodoList.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            adapter = todoListAdapter
        }
    }

    private fun setList() {
        Log.e("projectTodoDataList", "" + projectTodoDataList.toString())
        todoDataList = projectTodoDataList
        // Starts on the pending filter. For example, with three items of which one is completed,
        // the adapter first receives two items.
        filterValue = 1
        filterTodoDataList = projectTodoDataList.filter { it.isCompleted == 0 } as ArrayList
        newFilterTodoDataList.postValue(filterTodoDataList)
        newFilterTodoDataList.observe(viewLifecycleOwner, object : Observer<ArrayList<TodoItemListData>> {
            override fun onChanged(list: ArrayList<TodoItemListData>) {
                setAdapter(list)
            }

        })
    }

    private fun setAdapter(newList: List<TodoItemListData>) {
         Log.e("new list", newList.toString())
        // Any search text is cleared whenever a new list arrives, so a fresh list is never shown
        // through an old query.
        if (::todoListAdapter.isInitialized) {
            GlobalMethods.clearSearch(binding.etProjectToDoSearch)
        }
        if (newList.isNotEmpty()) {
            binding.tvNoData.visibility = View.GONE
            binding.cvProjectToDoSearchView.visibility = View.VISIBLE
            binding.rvTodoList.visibility = View.VISIBLE
            todoListAdapter.doRefresh(newList)
        } else {
            binding.tvNoData.visibility = View.VISIBLE
            binding.cvProjectToDoSearchView.visibility = View.GONE
            binding.rvTodoList.visibility = View.GONE
        }

    }

    override fun onEditClick(data: TodoItemListData) {
        (activity as TodoListActivity).onEditClick(data)
    }

    override fun onDeleteClick(position: Int) {
        // The position indexes the adapter's current list, which a search may have narrowed, so
        // the id comes from the row the user actually tapped.
        val id = todoListAdapter.toDoFilterList[position].id
        (activity as TodoListActivity).onDeleteClick(id)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            (activity as TodoListActivity).setOnDataListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCompeteTodo(position: Int) {
        (activity as TodoListActivity).onCompeteTodo(todoListAdapter.toDoFilterList[position].id)
    }

    override fun onAssignTodo(data: TodoItemListData) {
        (activity as TodoListActivity).onAssignTodo(data)
    }

    /**
     * Toggles only the empty message and the list, and leaves the search card visible so the user
     * can change the query.
     */
    override fun onNoFilterDataFound(resultList: ArrayList<TodoItemListData>) {
        if (resultList.isEmpty()) {
            binding.tvNoData.visibility = View.VISIBLE
            binding.rvTodoList.visibility = View.GONE
        } else {
            binding.tvNoData.visibility = View.GONE
            binding.rvTodoList.visibility = View.VISIBLE
        }
    }

    override fun onFilterChange(dataList: ArrayList<TodoItemListData>) {
        // Drops the observer from a previous call, so repeated calls do not stack observers that
        // each post a list.
        todoFilterObserver?.let { KeyConstants.todoFilter.removeObserver(it) }
        val observer = object : Observer<Int> {
            override fun onChanged(it: Int) {
                filterValue = it
                // A value other than 0, 1 or 2 updates filterValue but posts nothing.
                if (it == 0)  // All List
                {
                    filterTodoDataList = dataList
                    newFilterTodoDataList.postValue(filterTodoDataList)
                }

                if (it == 1) {
                    filterTodoDataList = dataList.filter { it.isCompleted == 0 } as ArrayList
                    newFilterTodoDataList.postValue(filterTodoDataList)
                }

                if (it == 2) {
                    filterTodoDataList = dataList.filter { it.isCompleted == 1 } as ArrayList
                    newFilterTodoDataList.postValue(filterTodoDataList)
                }
            }

        }
        todoFilterObserver = observer
        // The observer is tied to the activity's lifecycle, not the fragment's view.
        KeyConstants.todoFilter.observe(requireActivity(), observer)

    }

    override fun onDeleteToDo(todoId: Int) {
        val removeIndexData = ArrayList<TodoItemListData>()
        for (item in filterTodoDataList) {
            Log.e("id" + item, "id" + item.id)
            if (item.id == todoId) {
                removeIndexData.add(item)
            }
        }
        todoDataList.removeAll(removeIndexData.toSet())
        filterTodoDataList.removeAll(removeIndexData.toSet())

        // The adapter is refreshed directly rather than through the LiveData, so the search text
        // is not cleared here.
        todoListAdapter.doRefresh(filterTodoDataList)

        if (todoListAdapter.toDoFilterList.size == 0) {
            binding.tvNoData.visibility = View.VISIBLE
        } else {
            binding.tvNoData.visibility = View.GONE
        }
    }

    override fun onCompleteToDoSuccess(todoId: Int) {
        for (index in 0 until todoDataList.size) {
            if (todoDataList[index].id == todoId) {
                todoDataList[index].isCompleted = 1
            }
        }
        // Under the pending filter, the list is rebuilt so the completed item drops out. Otherwise
        // the row stays in place and is only redrawn.
        if (filterValue == 1) {
            setPendingList(todoDataList)
        } else {
            val position = todoListAdapter.toDoFilterList.indexOfFirst { it.id == todoId }
            if (position >= 0) todoListAdapter.notifyItemChanged(position)
        }
    }

    override fun onEditSuccess(todoId: Int, data: TodoItemListData) {
        // With "all", the full list is patched and redrawn. With "pending" or "completed", matching
        // items are patched in both the filtered list and the adapter's list.
        if (filterValue == 0) {   // All Data list check
            for (index in 0 until todoDataList.size) {
                if (todoDataList[index].id == todoId) {
                    // Here alternative change not calling notify
                    todoDataList[index] = data
                }
            }
            todoListAdapter.doRefresh(todoDataList)
        } else if (filterValue == 1 || filterValue == 2) { //Pending or completed Data list check
            for (item in filterTodoDataList) {
                if (item.id == todoId) {
                    // In the filtered list only details is copied, while the adapter's entry below
                    // is replaced by the whole edited object.
                    item.details = data.details
                }
            }

            for (item in 0 until todoListAdapter.toDoFilterList.size) {
                if (todoListAdapter.toDoFilterList[item].id == todoId) {
                    todoListAdapter.toDoFilterList[item] = data
                    todoListAdapter.notifyItemChanged(item)
                }
            }
        }
    }

    override fun onAddToDoSuccess(data: TodoItemListData) {

        if (todoDataList.isNotEmpty()) {
            // Appending at size is the same as add. The rebuilt pending list then includes the new
            // item, assuming it arrives with isCompleted == 0.
            todoDataList.add(todoDataList.size, data)

            Log.e("old new list", todoDataList.toString())
            setPendingList(todoDataList)

            // The scroll runs in a post so that it comes after the current layout pass. For
            // example, with 3 pending items after the add, it scrolls to index 2.
            binding.rvTodoList.post { binding.rvTodoList.smoothScrollToPosition(filterTodoDataList.size - 1) }
            binding.rvTodoList.visibility = View.VISIBLE
            binding.tvNoData.visibility = View.GONE
        } else {
            todoDataList.add(data)
            binding.rvTodoList.visibility = View.VISIBLE
            binding.tvNoData.visibility = View.GONE
            // When the list was empty, the adapter gets the full list directly, without going
            // through the filter or the LiveData.
            todoListAdapter.doRefresh(todoDataList)
            binding.rvTodoList.smoothScrollToPosition(todoDataList.size - 1)
        }

    }

    /**
     * Builds a new list rather than changing the old one, so filterTodoDataList no longer shares
     * objects with the list it replaced except for the items themselves.
     */
    private fun setPendingList(todoListDataList: ArrayList<TodoItemListData>) {
        filterTodoDataList =
            todoListDataList.filter { it.isCompleted == 0 } as ArrayList
        newFilterTodoDataList.postValue(filterTodoDataList)
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // The adapter filter runs only if some item's details contains the query, and this match
        // is case-sensitive. Returning false keeps the SearchView's default submit handling.
        for (item in todoDataList) {
            if (item.details.contains(query)) todoListAdapter.filter.filter(query)
        }
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Each keystroke, including a cleared query, is passed straight to the adapter's filter.
        todoListAdapter.filter.filter(newText)
        return false

    }
}
