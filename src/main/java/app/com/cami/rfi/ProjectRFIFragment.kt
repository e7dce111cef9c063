/*
 * Shows a project's RFI list in a RecyclerView and keeps it in step with edits, completions,
 * deletions and additions that the host activity reports, plus search text typed in the view. The
 * list comes in through arguments set by newInstance and read in onCreateView. onViewCreated then
 * registers the fragment with RFIActivity, builds the adapter and calls setList. Filtered subsets
 * travel through newFilterTodoDataList into setAdapter. filterValue records which subset is on
 * screen (0 all, 1 pending, 2 completed), and onEditSuccess depends on it.
 */
package app.com.cami.rfi

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.cami.databinding.FragmentProjectRfiBinding
import app.com.cami.model.GetRfiListModel.RfiData
import app.com.cami.rfi.adapter.RfiListAdapter
import app.com.cami.todoList.RfiInterface
import app.com.cami.utility.GlobalMethods
import app.com.cami.utility.KeyConstants

class ProjectRFIFragment : Fragment(), RfiListAdapter.OnItemClick, RfiInterface,
    androidx.appcompat.widget.SearchView.OnQueryTextListener {

    companion object {
        /**
         * The keys written here must match the ones read back in onCreateView, and missing ints
         * fall back to 0 there.
         */
        fun newInstance(
            projectItemTodoList: ArrayList<RfiData>,
            flag: Int,
            userAccessId: Int,
            logedUserId: Int
        ): ProjectRFIFragment {
            val fragment = ProjectRFIFragment()

            val args = Bundle().apply {
                putSerializable("projectItemLevel", projectItemTodoList)
                putInt("Flag", flag)
                putInt("userAccessId", userAccessId)
                putInt("UserId", logedUserId)

            }
            fragment.arguments = args
            return fragment
        }
    }

    private var filterValue = 0
    /**
     * Kept so that onFilterChange can unregister its previous observer before adding a new one.
     */
    private var todoFilterObserver: Observer<Int>? = null
    //todo_filter. 0 -- All toDo, 1-- pending, 2--complete
    private var flag = 0
    /**
     * The full list behind the screen. After setList it is the same object as
     * projectItemTodoDataList, so a change made through either name shows in both.
     */
    private var rojectRfiDataList = ArrayList<RfiData>()
    private var projectItemTodoDataList = ArrayList<RfiData>()
    private var filterTodoDataList = ArrayList<RfiData>()
    /**
     * Every value posted here reaches setAdapter through the observer that setList registers.
     */
    var newFilterTodoDataList = MutableLiveData<ArrayList<RfiData>>()
    private var userAccessId =0
    private var logedUserId = 0
    lateinit var rfiListAdapter: RfiListAdapter
    lateinit var binding: FragmentProjectRfiBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProjectRfiBinding.inflate(inflater, container, false)
        arguments?.let {
            // If the key is missing, the cast of null to a non-null type throws.
            projectItemTodoDataList = it.getSerializable("projectItemLevel") as ArrayList<RfiData>
            flag = it.getInt("Flag",0)
            userAccessId = it.getInt("userAccessId",0)
            logedUserId = it.getInt("UserId",0)


        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as RFIActivity).setOnPDataListener(this)
        binding.etProjectItemToDoSearch.setOnQueryTextListener(this)
        // The adapter is built before setList reassigns the field, so it starts from the empty
        // initial list and gets its rows later through doRefresh.
        rfiListAdapter = RfiListAdapter(requireContext(),true,rojectRfiDataList,logedUserId,this)
        binding.rvRfiList.layoutManager=
            LinearLayoutManager(context)
        binding.rvRfiList.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            adapter = rfiListAdapter
        }

        // This must run after the adapter exists, because setAdapter calls doRefresh on it.
        setList()
        GlobalMethods.customSearchViewClose(requireActivity(), binding.etProjectItemToDoSearch)


    }

    private fun setList() {
        rojectRfiDataList = projectItemTodoDataList
        filterValue = 1
        // Example: items with isCompleted 0, 1 and 0 leave two pending rows.
        filterTodoDataList = ArrayList(rojectRfiDataList.filter { it.isCompleted == 0 })
        newFilterTodoDataList.postValue(filterTodoDataList)
        // The value is posted before the observer is added; LiveData hands its latest value to a
        // new observer once active, so the first pending list still reaches setAdapter. The owner
        // is the fragment view.
        newFilterTodoDataList.observe(viewLifecycleOwner, Observer { newList ->
            setAdapter(newList)
        })
    }

    private fun setAdapter(newList: ArrayList<RfiData>) {
        Log.e("newlist project item",newList.toString())
        // The search view is cleared only once the adapter has been created.
        if (this::rfiListAdapter.isInitialized) {
            GlobalMethods.clearSearch(binding.etProjectItemToDoSearch)
        }

        // An empty list also hides the search card. onNoFilterDataFound, by contrast, leaves the
        // card alone so the query can still be changed.
        if (!newList.isEmpty()) {
            binding.tvNoData.visibility = View.GONE
            binding.cvProjectItemToDoSearchView.visibility = View.VISIBLE
            binding.rvRfiList.visibility = View.VISIBLE
            rfiListAdapter.doRefresh(newList)

        } else {
            binding.tvNoData.visibility = View.VISIBLE
            binding.cvProjectItemToDoSearchView.visibility = View.GONE
            binding.rvRfiList.visibility = View.GONE
        }

    }

    override fun onEditClick(data: RfiData) {
        (activity as RFIActivity).onEditClick(data)
    }

    override fun onDeleteClick(position: Int) {
        // position is an index into the adapter's filtered list, not into rojectRfiDataList. A
        // null entry sends id 0.
        val deleteRfiID = rfiListAdapter.toDoFilterList.get(position)?.id ?: 0
        (activity as RFIActivity).onDeleteClick(deleteRfiID)
    }
    override fun onCompeteTodo(position: Int) {
        (activity as RFIActivity).onCompeteRfi(rfiListAdapter.toDoFilterList.get(position)?.id ?: 0)
    }

    override fun onAssignTodo(data: RfiData) {
        (activity as RFIActivity).onAssignTodo(data)
    }

    override fun onNoFilterDataFound(resultList: ArrayList<RfiData>) {
        if (resultList.isEmpty()) {
            binding.tvNoData.visibility = View.VISIBLE
            binding.rvRfiList.visibility = View.GONE
        } else {
            binding.tvNoData.visibility = View.GONE
            binding.rvRfiList.visibility = View.VISIBLE
        }
    }

    override fun onFilterChange(dataList: ArrayList<RfiData>) {
        // Returns early when the fragment is detached, because requireActivity below would throw.
        if (!isAdded) {
            return
        }
        todoFilterObserver?.let { KeyConstants.todoFilter.removeObserver(it) }
        // Any value other than 0, 1 or 2 only updates filterValue. Filter 0 posts dataList itself,
        // not a copy, so later edits to filterTodoDataList change dataList too.
        todoFilterObserver = Observer<Int> {
            filterValue = it
            if (it == 0) {
                filterTodoDataList = dataList
                newFilterTodoDataList.postValue(filterTodoDataList)
            }
            if (it == 1) {
                filterTodoDataList= ArrayList(dataList.filter { todo -> todo.isCompleted == 0 })
                newFilterTodoDataList.postValue(filterTodoDataList)
            }
            if (it == 2) {
                filterTodoDataList= ArrayList(dataList.filter { todo -> todo.isCompleted == 1 })
                newFilterTodoDataList.postValue(filterTodoDataList)
            }
        }
        KeyConstants.todoFilter.observe(requireActivity(), todoFilterObserver!!)

    }

    override fun onDeleteToDo(todoId: Int) {
        // Matches are collected only from filterTodoDataList. Every entry with the id, duplicates
        // included, is then removed from both lists by equality.
        val removeItem = mutableListOf<RfiData>()
        filterTodoDataList.forEach { todo ->
            if (todo.id == todoId) {
                removeItem.add(todo)
            }
        }
        rojectRfiDataList.removeAll(removeItem.toSet())
        filterTodoDataList.removeAll(removeItem.toSet())

        rfiListAdapter.doRefresh(filterTodoDataList)

        // The no-data label follows the adapter's own list after the refresh.
        if (rfiListAdapter.toDoFilterList.size == 0) {
            binding.tvNoData.visibility = View.VISIBLE
        } else {
            binding.tvNoData.visibility = View.GONE
        }

    }

    override fun onCompleteToDoSuccess(todoId: Int) {
        // The position passed to notifyItemChanged is the index in the adapter's displayed list.
        for (position in 0 until rojectRfiDataList.size) {
            if (rojectRfiDataList[position].id == todoId) {
                rojectRfiDataList[position]?.isCompleted = 1
            }
        }
        for (index in 0 until rfiListAdapter.toDoFilterList.size) {
            if (rfiListAdapter.toDoFilterList.get(index)?.id == todoId) {
                rfiListAdapter.toDoFilterList.get(index)?.isCompleted = 1
                rfiListAdapter.notifyItemChanged(index)
            }
        }

    }

    override fun onEditSuccess(todoId: Int, data: RfiData) {
        // With filter 0 the whole item is replaced. With filter 1 or 2 the item is replaced in the
        // full and filtered lists and in the adapter row.
        if (filterValue == 0) {
            // Items are replaced by reference, so a duplicated id has all its copies replaced.
            for (position in 0 until rojectRfiDataList.size) {
                if (rojectRfiDataList[position].id == todoId) {
                    rojectRfiDataList[position] = data
                }
            }
            // Under filter 0 the whole adapter is reloaded from the full list instead of notifying
            // single rows.
            rfiListAdapter.doRefresh(rojectRfiDataList)
        } else if (filterValue == 1 || filterValue == 2) { //todo_pending or completed filter running
            for (position in 0 until filterTodoDataList.size) {
                if (filterTodoDataList[position].id == todoId) {
                    filterTodoDataList[position] = data
                }
            }
            for (position in 0 until rojectRfiDataList.size) {
                if (rojectRfiDataList[position].id == todoId) {
                    rojectRfiDataList[position] = data
                }
            }
            // Only the changed adapter rows are redrawn, so the scroll position is kept.
            for (index in 0 until rfiListAdapter.toDoFilterList.size) {
                if (rfiListAdapter.toDoFilterList.get(index)?.id == todoId) {
                    rfiListAdapter.toDoFilterList[index] = data
                    rfiListAdapter.notifyItemChanged(index)
                }
            }
        }

    }
    //on itemAdd, update list.
    override fun onAddToDoSuccess(data: RfiData) {
        // A non-empty list takes the append path. Its second refresh, through setPendingList,
        // narrows the view to pending rows whatever filter was active.
        if (rojectRfiDataList.isNotEmpty()) {
            rojectRfiDataList.add(
                rojectRfiDataList.size,
                data
            ) //To Add In the Bottom of list
            rfiListAdapter.doRefresh(rojectRfiDataList)
            // This first scroll targets the last row of the full list, before the pending filter
            // replaces it.
            binding.rvRfiList.smoothScrollToPosition(rfiListAdapter.itemCount - 1) //Scrolled To Bottom

            //NEW data is shown in the pending list.
            //complete filter working condition not applied here.
            setPendingList(rojectRfiDataList)
            // After setPendingList the adapter holds only pending rows, so itemCount here is the
            // size of that subset.
            binding.rvRfiList.smoothScrollToPosition(rfiListAdapter.itemCount - 1)
            binding.rvRfiList.visibility = View.VISIBLE
            binding.tvNoData.visibility = View.GONE

        } else {
            // When the list is empty, the adapter gets the full list without any pending filter.
            rojectRfiDataList.add(data)
            if (!this::rfiListAdapter.isInitialized) {
                setAdapter(rojectRfiDataList)
            } else {
                binding.rvRfiList.visibility = View.VISIBLE
                binding.tvNoData.visibility = View.GONE
                rfiListAdapter.doRefresh(rojectRfiDataList)
                binding.rvRfiList.smoothScrollToPosition(rfiListAdapter.itemCount - 1)

            }
        }
    }

    private fun setPendingList(todoListDataList: ArrayList<RfiData>) {
        // A new list object is built, so filterTodoDataList no longer shares the list passed in,
        // only its items.
        filterTodoDataList = ArrayList(todoListDataList.filter { item -> item.isCompleted == 0 })
        //ADD prending list to working list
        setAdapter(filterTodoDataList)
    }

    override fun onQueryTextSubmit(query: String): Boolean {

        // The adapter filter runs once for each item whose RFIDetails contains the query, matching
        // case-sensitively. With no match, nothing is filtered.
        rojectRfiDataList.forEachIndexed { index, todoListData ->
            if (todoListData.RFIDetails?.contains(query) == true)
                rfiListAdapter.getFilter().filter(query)
        }
        // Returning false leaves the submit action to the SearchView's default handling.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {

        // Every keystroke refilters the adapter, and a null text is passed through unchanged.
        rfiListAdapter.getFilter().filter(newText)
        return false
    }


}
