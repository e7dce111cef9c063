package app.com.cami.rfi

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.cami.databinding.FragmentToDoBinding
import app.com.cami.model.GetRfiListModel.RfiData
import app.com.cami.rfi.adapter.RfiListAdapter
import app.com.cami.todoList.RfiInterface
import app.com.cami.utility.GlobalMethods
import app.com.cami.utility.KeyConstants
import java.util.ArrayList

class AssetsRFIFragment : Fragment(), RfiListAdapter.OnItemClick, RfiInterface,
    SearchView.OnQueryTextListener {

    private var flag: Int = 0

    lateinit var todoListAdapter: RfiListAdapter
    private var projectTodoDataList = arrayListOf<RfiData>()
    private var userAccessId: Int = 0
    private var logedUserId: Int = 0
    /**
     * Unfiltered list that the delete, complete, edit and add callbacks change.
     */
    private var todoDataList = arrayListOf<RfiData>()
    /**
     * Subset for the current filter. Filters 1 and 2 rebuild it as a new ArrayList holding the
     * same item objects, while filter 0 makes it the very list given to onFilterChange.
     */
    private var filterTodoDataList = arrayListOf<RfiData>()
    var newFilterTodoDataList = MutableLiveData<ArrayList<RfiData>>()
    lateinit var binding: FragmentToDoBinding
    /**
     * 0 means all, 1 pending and 2 completed. setList sets it to 1, and it decides how
     * onCompleteToDoSuccess and onEditSuccess update the rows.
     */
    private var filterValue: Int = 0
    private var todoFilterObserver: Observer<Int>? = null

    companion object {

        /**
         * The Bundle keys used here must match the keys read back in onCreateView.
         */
        fun newInstance(
            projectTodoList: ArrayList<RfiData>,
            flag: Int,
            userAccessId: Int,
            logedUserId: Int
        ): AssetsRFIFragment {
            val projectLevelFragment = AssetsRFIFragment()
            val args = Bundle()
            args.putSerializable("projectLevel", projectTodoList)
            args.putInt("Flag", flag)
            args.putInt("userAccessId", userAccessId)
            args.putInt("UserId", logedUserId)
            projectLevelFragment.arguments = args
            return projectLevelFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentToDoBinding.inflate(inflater, container, false)
        arguments?.let {
            // Without arguments the fields keep their defaults: an empty list and zero ids.
            projectTodoDataList = it.getSerializable("projectLevel") as ArrayList<RfiData>
            flag = it.getInt("Flag", 0)
            userAccessId = it.getInt("userAccessId", 0)
            logedUserId = it.getInt("UserId", 0)
        }

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etProjectToDoSearch.setOnQueryTextListener(this)
        initializeAdapter()
        setList()
        GlobalMethods.customSearchViewClose(requireActivity() as Activity, binding.etProjectToDoSearch)
    }

    private fun initializeAdapter() {
        // filterTodoDataList is still the empty initial list at this point. setList later swaps in
        // a new object, so rows reach the adapter only through doRefresh.
        todoListAdapter =
            RfiListAdapter(
                requireContext(),
                false,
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
        Log.e("projectTodoDataList", projectTodoDataList.toString())
        todoDataList = projectTodoDataList
        filterValue = 1
        // Start with only pending items shown
        filterTodoDataList = ArrayList(todoDataList.filter { data -> data.isCompleted == 0 })
        // postValue delivers later on the main thread. The observer added on the next line still
        // gets the value, because LiveData hands its latest value to a new active observer.
        newFilterTodoDataList.postValue(filterTodoDataList)
        // Bound to viewLifecycleOwner, so it is dropped when the view is destroyed.
        newFilterTodoDataList.observe(viewLifecycleOwner, object : Observer<ArrayList<RfiData>> {
            override fun onChanged(list: ArrayList<RfiData>) {
                setAdapter(list)
            }
        })
    }

    /**
     * Sets the adapter.
     *
     * @param newList the new list
     */
    private fun setAdapter(newList: List<RfiData>) {
        Log.e("new list", newList.toString())
        if (this::todoListAdapter.isInitialized) {
            GlobalMethods.clearSearch(binding.etProjectToDoSearch)
        }
        // For an empty list the adapter is not refreshed. It keeps its old rows while the list and
        // the search card are hidden and the no-data text is shown.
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

    override fun onEditClick(rfiData: RfiData) {
        (activity as RFIActivity).onEditClick(rfiData)
    }

    override fun onDeleteClick(position: Int) {
        val toDoId = (todoListAdapter.toDoFilterList[position] as RfiData).id ?: 0
        (activity as RFIActivity).onDeleteClick(toDoId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host is not an RFIActivity, the cast throws and is only printed, so none of the
        // RfiInterface callbacks will reach this fragment.
        try {
            (activity as RFIActivity).setOnDataListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Same lookup as onDeleteClick: the adapter's filtered list, with a null id becoming 0.
     */
    override fun onCompeteTodo(position: Int) {
        val toDoId = (todoListAdapter.toDoFilterList[position] as RfiData).id ?: 0
        (activity as RFIActivity).onCompeteRfi(toDoId)
    }

    override fun onAssignTodo(rfiData: RfiData) {
        (activity as RFIActivity).onAssignTodo(rfiData)
    }

    /**
     * Toggles only the no-data text and the list. The search card stays visible so the query can
     * still be edited.
     */
    override fun onNoFilterDataFound(resultList: ArrayList<RfiData>) {
        if (resultList.isEmpty()) {
            binding.tvNoData.visibility = View.VISIBLE
            binding.rvTodoList.visibility = View.GONE
        } else {
            binding.tvNoData.visibility = View.GONE
            binding.rvTodoList.visibility = View.VISIBLE
        }
    }

    override fun onFilterChange(todoDataList: ArrayList<RfiData>) {
        val filterObserver = KeyConstants.todoFilter
        // 0 = all, 1 = pending, 2 = completed
        todoFilterObserver?.let { filterObserver.removeObserver(it) }
        todoFilterObserver = object : Observer<Int> {
            override fun onChanged(value: Int) {
                this@AssetsRFIFragment.filterValue = value
                if (value == 0) {
                    // Here the field becomes the passed list object itself, so later removals from
                    // filterTodoDataList also change that list.
                    this@AssetsRFIFragment.filterTodoDataList = todoDataList
                    newFilterTodoDataList.postValue(this@AssetsRFIFragment.filterTodoDataList)
                }

                if (value == 1) {
                    this@AssetsRFIFragment.filterTodoDataList =
                        ArrayList(todoDataList.filter { data -> data.isCompleted == 0 })
                    newFilterTodoDataList.postValue(this@AssetsRFIFragment.filterTodoDataList)
                }

                if (value == 2) {
                    this@AssetsRFIFragment.filterTodoDataList =
                        ArrayList(todoDataList.filter { data -> data.isCompleted == 1 })
                    newFilterTodoDataList.postValue(this@AssetsRFIFragment.filterTodoDataList)
                }
            }

        }
        filterObserver.observe(requireActivity() as LifecycleOwner, todoFilterObserver!!)
    }

    override fun onDeleteToDo(todoId: Int) {
        val tempList = arrayListOf<RfiData>()
        filterTodoDataList.forEach { data ->
            Log.e("id$data", "id${data.id}")
            data.id?.let {
                if (it == todoId) {
                    tempList.add(data)
                }
            }
        }
        // removeAll compares by equals, and the item objects are shared between both lists.
        todoDataList.removeAll(tempList.toSet())
        filterTodoDataList.removeAll(tempList.toSet())
        todoListAdapter.doRefresh(filterTodoDataList)
        // The adapter's own list is checked, after the refresh above.
        if (todoListAdapter.toDoFilterList.size == 0) {
            binding.tvNoData.visibility = View.VISIBLE
        } else {
            binding.tvNoData.visibility = View.GONE
        }
    }

    override fun onCompleteToDoSuccess(todoId: Int) {
        // Under filter 1 the completed item leaves the pending list. Otherwise its row is redrawn
        // if the adapter shows it; under filter 2 indexOf gives -1 and nothing is redrawn.
        for (i in 0 until todoDataList.size) {
            todoDataList[i].id?.let {
                if (it == todoId) {
                    todoDataList[i].isCompleted = 1
                    if (filterValue == 1) {
                        filterTodoDataList.remove(todoDataList[i])
                        todoListAdapter.doRefresh(filterTodoDataList)
                    } else {
                        val pos = todoListAdapter.toDoFilterList.indexOf(todoDataList[i])
                        if (pos >= 0) todoListAdapter.notifyItemChanged(pos)
                    }
                }
            }
        }
    }

    override fun onEditSuccess(todoId: Int, rfiData: RfiData) {
        // With filter 0 the whole item is replaced and the list refreshed. With filter 1 or 2 only
        // RFIDetails is copied into the filtered items, and the adapter row is replaced. Any other
        // filter value updates nothing.
        if (filterValue == 0) {
            for (i in 0 until todoDataList.size) {
                todoDataList[i].id?.let {
                    if (it == todoId) {
                        todoDataList[i] = rfiData
                    }
                }
            }
            // Filter 0 shows everything, so the whole list is handed to the adapter again.
            todoListAdapter.doRefresh(todoDataList)
        } else if (filterValue == 1 || filterValue == 2) {
            for (trData in filterTodoDataList) {
                trData.id?.let {
                    if (it == todoId) trData.RFIDetails = rfiData.RFIDetails
                }
            }
            // The adapter row gets the new rfiData object, while filterTodoDataList keeps the old
            // object with only RFIDetails copied, so the two no longer share that item.
            for (i in 0 until todoListAdapter.toDoFilterList.size) {
                (todoListAdapter.toDoFilterList[i] as RfiData).id?.let {
                    if (it == todoId) {
                        todoListAdapter.toDoFilterList[i] = rfiData
                        todoListAdapter.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    /**
     * If there are existing items, the list is rebuilt through the pending filter and LiveData,
     * and the scroll is posted so it runs after the adapter updates. An empty list is instead
     * handed to the adapter directly, unfiltered.
     */
    override fun onAddToDoSuccess(rfiData: RfiData) {
        if (todoDataList.isNotEmpty()) {
            // Adding at index size appends to the end.
            todoDataList.add(todoDataList.size, rfiData)
            Log.e("old new list", todoDataList.toString())
            setPendingList(todoDataList)
            binding.rvTodoList.post {
                val last = todoListAdapter.itemCount - 1
                if (last >= 0) binding.rvTodoList.smoothScrollToPosition(last)
            }
            binding.rvTodoList.visibility = View.VISIBLE
            binding.tvNoData.visibility = View.GONE
        } else {
            todoDataList.add(rfiData)
            binding.rvTodoList.visibility = View.VISIBLE
            binding.tvNoData.visibility = View.GONE
            todoListAdapter.doRefresh(todoDataList)
            // The list holds at least the item just added, so the position is zero or more.
            binding.rvTodoList.smoothScrollToPosition(todoDataList.size - 1)
        }
    }

    /**
     * filterValue is left unchanged, so after an add only pending items are shown, even when
     * filter 0 or 2 was active.
     */
    private fun setPendingList(todoListDataList: ArrayList<RfiData>) {
        filterTodoDataList =
            ArrayList(todoListDataList.filter { it.isCompleted == 0 })
        newFilterTodoDataList.postValue(filterTodoDataList)
    }

    /**
     * Runs the adapter filter once for each item whose RFIDetails contains the query
     * (case-sensitive). Three matches run it three times, and no match runs it not at all.
     * Returning false keeps the SearchView's default handling.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        for (trData in todoDataList) {
            val rfiDetails = trData.RFIDetails
            if (rfiDetails != null) {
                if (rfiDetails.contains(query)) todoListAdapter.filter.filter(query)
            }
        }
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Every text change, including cleared text, is passed to the adapter's Filter.
        todoListAdapter.filter.filter(newText)
        return false
    }
}
