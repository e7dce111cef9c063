package app.com.cami.todoList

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
import app.com.cami.databinding.FragmentProjectItemToDoBinding
import app.com.cami.model.TodoItemListData
import app.com.cami.todoList.adapter.TodoListAdapter
import app.com.cami.utility.GlobalMethods
import app.com.cami.utility.KeyConstants

class ProjectItemToDoFragment : Fragment(), TodoListAdapter.OnItemClick, ToDoInterface,
    SearchView.OnQueryTextListener {

    //region declare global variable
    private var projectItemTodoDataList = ArrayList<TodoItemListData>()
    private var todoDataList = ArrayList<TodoItemListData>()
    /**
     * The list currently chosen by filterValue; for filter 0 it is the same object as the list
     * passed to onFilterChange.
     */
    private var filterTodoDataList = ArrayList<TodoItemListData>()
    private var flag: Int = 0
    private var userAccessId = 0
    private var logedUserId = 0
    /**
     * Filter codes as handled in onFilterChange: 0 means all, 1 means pending (isCompleted 0) and
     * 2 means completed (isCompleted 1).
     */
    private var filterValue: Int = 0
    /**
     * Kept so that onFilterChange can remove its previous observer before adding a new one.
     */
    private var todoFilterObserver: Observer<Int>? = null
    lateinit var todoListAdapter: TodoListAdapter
    /**
     * Each value posted here goes to setAdapter through the observer registered in setList.
     */
    var newFilterTodoDataList = MutableLiveData<ArrayList<TodoItemListData>>()
    lateinit var binding: FragmentProjectItemToDoBinding
    //endregion


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProjectItemToDoBinding.inflate(inflater, container, false)

        // These keys must match the ones newInstance writes; missing ints default to 0.
        arguments?.let {
            projectItemTodoDataList =
                it.getSerializable("projectItemLevel") as ArrayList<TodoItemListData>
            flag = it.getInt("Flag", 0)
            userAccessId = it.getInt("userAccessId", 0)
            logedUserId = it.getInt("UserId", 0)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //set pending complete listeners
        (activity as TodoListActivity).setOnPDataListener(this)

        //set Search Listener
        binding.etProjectItemToDoSearch.setOnQueryTextListener(this)

        //set adapter (2 = project item level list)
        todoListAdapter = TodoListAdapter(
            requireContext(), 2, todoDataList, logedUserId, this
        )
        binding.rvTodoList.layoutManager = LinearLayoutManager(context)
        binding.rvTodoList.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            adapter = todoListAdapter
        }

        //refresh adapter based on filter
        setList()

        //set close behaviour for search view
        GlobalMethods.customSearchViewClose(requireActivity(), binding.etProjectItemToDoSearch)
    }

    //region setList as per filter
    /*
    function to start with the pending filter and observe filtered list changes
     */
    private fun setList() {
        todoDataList = projectItemTodoDataList
        filterValue = 1
        // Opens on the pending filter, so a list with three items, one of them completed, shows
        // two rows.
        filterTodoDataList = todoDataList.filter { it.isCompleted == 0 } as ArrayList<TodoItemListData>
        // postValue delivers later on the main thread; the observer added on the next line still
        // gets the latest value once the view lifecycle is started.
        newFilterTodoDataList.postValue(filterTodoDataList)
        // This observer is bound to the view's lifecycle.
        newFilterTodoDataList.observe(viewLifecycleOwner) { list ->
            setAdapter(list)
        }
    }
    //endregion

    //region setData in Adapter
    private fun setAdapter(newList: ArrayList<TodoItemListData>) {
        Log.e("newlist project item", newList.toString())
        // Any search text is cleared so the new list is not shown under a stale query.
        if (this::todoListAdapter.isInitialized) {
            GlobalMethods.clearSearch(binding.etProjectItemToDoSearch)
        }

        /*
        if the list is empty show no data found textview other wise show list of todo
         */
        if (newList.isNotEmpty()) {
            binding.tvNoData.visibility = View.GONE
            binding.cvProjectItemToDoSearchView.visibility = View.VISIBLE
            binding.rvTodoList.visibility = View.VISIBLE

            todoListAdapter.doRefresh(newList)
        } else {
            binding.tvNoData.visibility = View.VISIBLE
            // The search card is hidden only when the whole list is empty, unlike
            // onNoFilterDataFound, which keeps it visible.
            binding.cvProjectItemToDoSearchView.visibility = View.GONE
            binding.rvTodoList.visibility = View.GONE
        }

    }
    //endregion

    //region set project item list data
    companion object {
        /**
         * Builds the fragment with its arguments bundle; the key strings must stay in step with
         * onCreateView.
         */
        fun newInstance(
            projectItemTodoList: ArrayList<TodoItemListData>, flag: Int,
            userAccessId: Int, logedUserId: Int
        ): ProjectItemToDoFragment = ProjectItemToDoFragment().apply {
            arguments = Bundle().apply {
                putSerializable(
                    "projectItemLevel", projectItemTodoList
                )
                putInt("Flag", flag)
                putInt("userAccessId", userAccessId)
                putInt("UserId", logedUserId)
            }
        }
    }

    //This interface method is used to edit the todo.
    override fun onEditClick(data: TodoItemListData) {
        (activity as TodoListActivity).onEditClick(data)

    }

    override fun onDeleteClick(position: Int) {
        val todoId = (todoListAdapter.toDoFilterList[position] as TodoItemListData).id
        (activity as TodoListActivity).onDeleteClick(todoId)
    }

    //This interface method is used to mark todo as Complete.
    override fun onCompeteTodo(position: Int) {
        (activity as TodoListActivity).onCompeteTodo(
            (todoListAdapter.toDoFilterList[position] as TodoItemListData).id
        )
    }

    //This interface method is used to Assign todo.
    override fun onAssignTodo(data: TodoItemListData) {
        (activity as TodoListActivity).onAssignTodo(data)
    }

    /**
     * Toggles only the empty text and the list, and leaves the search card visible so the user can
     * change the query.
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

    //This interface method observes the filter value and posts the matching list.
    override fun onFilterChange(dataList: ArrayList<TodoItemListData>) {
        // Removes the old observer first, so repeated calls never leave several observers each
        // posting a list.
        todoFilterObserver?.let { KeyConstants.todoFilter.removeObserver(it) }
        todoFilterObserver = Observer<Int> {
            filterValue = it
            // Filter 0 posts the given list itself rather than a copy, so later removals from
            // filterTodoDataList also change dataList.
            if (it == 0) {
                filterTodoDataList = dataList
                newFilterTodoDataList.postValue(filterTodoDataList)
            }

            if (it == 1) {
                filterTodoDataList = dataList.filter { it1 ->
                    it1.isCompleted == 0
                } as ArrayList<TodoItemListData>
                newFilterTodoDataList.postValue(filterTodoDataList)
            }

            if (it == 2) {
                filterTodoDataList = dataList.filter { it2 ->
                    it2.isCompleted == 1
                } as ArrayList<TodoItemListData>
                newFilterTodoDataList.postValue(filterTodoDataList)
            }
        }
        // The observer is tied to the activity lifecycle, not the view lifecycle.
        KeyConstants.todoFilter.observe(requireActivity(), todoFilterObserver!!)
    }

    override fun onDeleteToDo(todoId: Int) {
        val todoDeleteList = ArrayList<TodoItemListData>()
        for (item in filterTodoDataList) {
            if (item.id == todoId) {
                todoDeleteList.add(item)
            }
        }
        todoDataList.removeAll(todoDeleteList.toSet())
        filterTodoDataList.removeAll(todoDeleteList.toSet())
        todoListAdapter.doRefresh(filterTodoDataList)
        // Emptiness is judged on the adapter's list after the refresh, which can differ from
        // filterTodoDataList while a search is active.
        if (todoListAdapter.toDoFilterList.isEmpty()) {
            binding.tvNoData.visibility = View.VISIBLE
        } else {
            binding.tvNoData.visibility = View.GONE
        }
    }

    override fun onCompleteToDoSuccess(todoId: Int) {
        for (i in 0 until todoDataList.size) {
            if (todoDataList[i].id == todoId) {
                todoDataList[i].isCompleted = 1
            }
        }
        // Under the pending filter the completed item must leave the list, so the pending list is
        // rebuilt; with another filter the row is only redrawn.
        if (filterValue == 1) {
            setPendingList(todoDataList)
        } else {
            val position = todoListAdapter.toDoFilterList.indexOfFirst { it.id == todoId }
            // indexOfFirst returns -1 when the item is not on screen, for example when a search
            // hides it, and that case is skipped.
            if (position >= 0) todoListAdapter.notifyItemChanged(position)
        }
    }

    override fun onEditSuccess(todoId: Int, data: TodoItemListData) {
        // Filter 0 replaces the whole item in the full list. Filters 1 and 2 copy the details into the
        // filtered list and replaces the item in the adapter's list.
        when (filterValue) {
            0 -> {
                for (i in 0 until todoDataList.size) {
                    if (todoDataList[i].id == todoId) {
                        todoDataList[i] = data
                    }
                }
                // The adapter is refreshed with the full list because filter 0 shows every item.
                todoListAdapter.doRefresh(todoDataList)
            }
            1, 2 -> {
                filterTodoDataList.forEach {
                    if (it.id == todoId) {
                        it.details = data.details
                    }
                }
                for (i in 0 until todoListAdapter.toDoFilterList.size) {
                    if ((todoListAdapter.toDoFilterList[i] as TodoItemListData).id == todoId) {
                        // The adapter row gets the whole new object, while filterTodoDataList
                        // keeps its object and only copies in the new details.
                        todoListAdapter.toDoFilterList[i] = data
                        todoListAdapter.notifyItemChanged(i)
                    }
                }

            }
        }
    }

    // new add to do success
    override fun onAddToDoSuccess(data: TodoItemListData) {
        if (todoDataList.isNotEmpty()) {
            // Appending at index size puts the new item last.
            todoDataList.add(todoDataList.size, data)
            todoListAdapter.doRefresh(
                todoDataList
            )
            binding.rvTodoList.smoothScrollToPosition(
                todoDataList.size - 1
            )
            // The list is then rebuilt as the pending list whatever filterValue is, replacing the
            // full list just shown and clearing the search.
            setPendingList(todoDataList)
            binding.rvTodoList.smoothScrollToPosition(
                maxOf(filterTodoDataList.size - 1, 0)
            )
            binding.rvTodoList.visibility = View.VISIBLE
            binding.tvNoData.visibility = View.GONE
        } else {
            // An empty starting list had been hidden behind the no-data text, so the list is shown
            // again here with its single item.
            todoDataList.add(data)
            if (!this::todoListAdapter.isInitialized) {
                setAdapter(todoDataList)
            } else {
                binding.rvTodoList.visibility = View.VISIBLE
                binding.tvNoData.visibility = View.GONE
                todoListAdapter.doRefresh(todoDataList)
                binding.rvTodoList.smoothScrollToPosition(
                    todoDataList.size - 1
                )
            }

        }
    }

    private fun setPendingList(todoListDataList: ArrayList<TodoItemListData>) {
        // The cast depends on filter building an ArrayList.
        filterTodoDataList = todoListDataList.filter {
            it.isCompleted == 0
        } as ArrayList<TodoItemListData>
        setAdapter(filterTodoDataList)
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        for (item in todoDataList) {
            // The match is case-sensitive, and filter runs once for each matching item. For
            // example, a query found in three items filters three times; a query found in none
            // does not filter at all.
            if (item.details.contains(query)) {
                todoListAdapter.getFilter().filter(query)
            }
        }
        // Returning false lets the SearchView run its default submit handling.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Every keystroke filters the adapter, including null or empty text.
        todoListAdapter.getFilter().filter(newText)
        return false
    }
}
//endregion
