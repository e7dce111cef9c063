package app.com.cami.todoList

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.databinding.ActivityTodoListBinding
import app.com.cami.model.GetListForAssignModel
import app.com.cami.model.GetListForAssignToDoData
import app.com.cami.model.GetTodoItemListModel
import app.com.cami.model.RolePermission
import app.com.cami.model.SuccessMessageModel
import app.com.cami.model.TodoItemListData
import app.com.cami.model.TodoItemModel
import app.com.cami.todoList.adapter.ToDoPagerAdapter
import app.com.cami.todoList.viewModel.TodoListViewModel
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods
import app.com.cami.utility.KeyConstants

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.GsonBuilder

import java.util.Locale

/**
 * The activity is its own listener for the filter spinner, the tabs, the add-to-do dialog result
 * and button clicks, so each of those callbacks is handled in one of the overrides below.
 */
class TodoListActivity : AppCompatActivity(), AdapterView.OnItemSelectedListener,
    TabLayout.OnTabSelectedListener, GlobalMethods.OnToDoSuccess, View.OnClickListener {

    lateinit var binding: ActivityTodoListBinding
    private var isFromProject = false
    private var isFromEquipment = false
    /**
     * Scope of the list: 0 when the intent has no project or equipment extra, 1 for a project, 2
     * for equipment. It is sent together with id in the list and add requests and is passed to the
     * pager adapter.
     */
    private var flag = 0
    /**
     * Project id or project equipment id read from the intent. It stays 0 when neither extra is
     * present.
     */
    private var id = 0
    private var spinnerCurrentPosition = 0
    private var isFromComplete = false
    /**
     * Counts onItemSelected callbacks. Only the second and later callbacks apply a filter, so the
     * first one, which fires after the initial setSelection(1), is ignored.
     */
    private var isSelect = 0
    /**
     * Reset to 0 in initActivity and set to 1 once a spinner selection is actually handled.
     */
    private var isIntial = 0
    private var filterValue = 0
    /**
     * Each LiveData/observer pair below is kept in a field so that removeObserver can detach it if
     * the request fails.
     */
    private var todoListCall: LiveData<TodoItemModel>? = null
    private var getTodoListCall: LiveData<GetTodoItemListModel>? = null
    private var todoListObserver: Observer<TodoItemModel>? = null
    private var getTodoListObserver: Observer<GetTodoItemListModel>? = null
    private lateinit var todoListViewModel: TodoListViewModel
    lateinit var camiApplication: CamiApplication
    private var userAccessId = 0
    lateinit var rolePer: RolePermission
    private var deleteTodoListCall: LiveData<SuccessMessageModel>? = null
    private var deleteTodoListObserver: Observer<SuccessMessageModel>? = null
    private var getTodoUserListObserver: Observer<GetListForAssignModel>? = null
    private var getTodoUserListCall: LiveData<GetListForAssignModel>? = null
    private var assignTodoItemObserver: Observer<SuccessMessageModel>? = null
    private var assignTodoItemCall: LiveData<SuccessMessageModel>? = null

    /**
     * Id of the signed-in user, taken from the application's userDetails and handed to the pager
     * adapter.
     */
    private var logedUserId = 0

    /**
     * Full list from the last fetch. setList may replace this reference with the response's own
     * list object, while the two project lists below are only ever cleared and refilled in place.
     */
    private var todoListDataList = ArrayList<TodoItemListData>()
    private var filterTodoDataList = ArrayList<TodoItemListData>()
    /**
     * Items with projectEquipmentId 0. The pager adapter keeps this exact instance, so it must be
     * mutated in place and never reassigned.
     */
    private var projectToDoDataList = ArrayList<TodoItemListData>()
    /**
     * Items with a non-zero projectEquipmentId. The pager adapter holds this same instance.
     */
    private var projectItemTodoDataList = ArrayList<TodoItemListData>()
    private lateinit var progressDialog: CustomProgressDialog
    /**
     * Last attached mediator, kept so setTabLayOut can detach it before binding the tabs again.
     */
    private var pagerMediator: TabLayoutMediator? = null

    /**
     * Default instances until the pager's fragments replace them through setOnDataListener and
     * setOnPDataListener. Calls made earlier reach these unattached defaults.
     */
    var toDoFragment: ToDoFragment = ToDoFragment()
    var toDoPFragment: ProjectItemToDoFragment = ProjectItemToDoFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTodoListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        rolePer = GlobalMethods.getRolePermissions(this)
        initActivity()
    }

    /**
     * Detaches every result observer that is still registered, so no result handler runs for a
     * request whose network state reported failure. Each pair is checked for null because a
     * request type may never have been made.
     */
    private fun removeObserver() {
        if (getTodoListCall != null && getTodoListObserver != null) {
            getTodoListCall!!.removeObserver(getTodoListObserver!!)
        }
        if (todoListCall != null && todoListObserver != null) {
            todoListCall!!.removeObserver(todoListObserver!!)
        }

        if (deleteTodoListCall != null && deleteTodoListObserver != null) {
            deleteTodoListCall!!.removeObserver(deleteTodoListObserver!!)
        }
        if (getTodoUserListCall != null && getTodoUserListObserver != null) {
            getTodoUserListCall!!.removeObserver(getTodoUserListObserver!!)
        }
        if (assignTodoItemCall != null && assignTodoItemObserver != null) {
            assignTodoItemCall!!.removeObserver(assignTodoItemObserver!!)
        }
    }

    /**
     * Order matters here: getIntentData sets id and flag before the first list request uses them,
     * and setToolbar installs the filter spinner before any results arrive.
     */
    private fun initActivity() {
        isIntial = 0
        todoListViewModel = ViewModelProvider(getActivity())[TodoListViewModel::class.java]
        binding.btnAddTodo.setOnClickListener(getActivity())
        binding.tabToDo.addOnTabSelectedListener(getActivity())
        progressDialog = CustomProgressDialog(getActivity())
        camiApplication = applicationContext as CamiApplication
        // Throws if the application has no userDetails, so the user must already be signed in when
        // this activity opens.
        logedUserId = camiApplication.userDetails!!.data.userId
        getIntentData()
        setToolbar()
        doRequestForGetTodoList(2)

    }

    /**
     * Rebuilds the pager and tabs. The new adapter gets the same list objects that
     * setDataInFilterList later refills, so the data shown follows those lists without building
     * another adapter.
     */
    private fun setTabLayOut() {
        val tabArray = resources.getStringArray(R.array.tab_to_do)

        // Second tab title is formatted with the configured projectItem naming, and its first
        // character is title-cased if it is lowercase.
        val string = resources.getString(R.string.str_tab_project_item_todo, camiApplication.userDetails!!.data.fieldNaming.projectItem).replaceFirstChar { char ->
            if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
        }

        // Replaces the second title, so the tab_to_do array must have at least two entries.
        tabArray[1] = string

        // Detach the previous mediator first, so two mediators never drive the same TabLayout and
        // ViewPager.
        pagerMediator?.detach()
        val adapter = ToDoPagerAdapter(
            supportFragmentManager,
            lifecycle,
            projectToDoDataList,
            projectItemTodoDataList,
            flag,
            logedUserId
        )
        binding.pagerToDo.adapter = adapter
        val tabLayoutMediator = TabLayoutMediator(binding.tabToDo, binding.pagerToDo,) { tab, position ->
                tab.text = tabArray[position]
            }
        tabLayoutMediator.attach()
        pagerMediator = tabLayoutMediator
        // Opened from a project, the first tab is shown; otherwise the project-item tab is shown.
        if (isFromProject) {

            binding.pagerToDo.setCurrentItem(0, false)
        } else {
            binding.pagerToDo.setCurrentItem(1, false)
        }
        binding.pagerToDo.offscreenPageLimit = 1
    }

    /**
     * Fetches the list for the current id and flag. Both callers in this file pass filterBy 2.
     */
    private fun doRequestForGetTodoList(filterBy: Int) {
        getNetworkState()
        val jsonObject = HTTPMethods.getTodoListData(id, flag, filterBy)

        getTodoListCall = todoListViewModel.getTodoList(jsonObject)
        getTodoListObserver = object : Observer<GetTodoItemListModel> {
            override fun onChanged(it: GetTodoItemListModel) {
                // On success the tabs are rebuilt first, then the lists are cleared and refilled.
                // An empty response leaves all three lists empty.
                if (it.flag) {
                    setTabLayOut()
                    clearAllList()
                    if (it.todoItemListData.isNotEmpty()) {
                        todoListDataList.clear()

                        setList(it.todoItemListData)
                    }
                } else {
                    // On failure the tabs are still rebuilt from the current lists before the
                    // message is shown and the status code is passed to moveToLogIn.
                    setTabLayOut()
                    GlobalMethods.showToast(getActivity(),it.message)
                    GlobalMethods.moveToLogIn(getActivity(),it.statusCode,it.message)
                }
                // One-shot: the observer removes itself after the first result, so a later
                // emission of the same LiveData does not run this again.
                getTodoListCall!!.removeObserver(this)
            }
        }

        // Bound to the activity lifecycle, so the result is only delivered while the activity is
        // at least started.
        getTodoListCall!!.observe(this, getTodoListObserver!!)
    }

    private fun setList(listData: List<TodoItemListData>) {
        if (listData.isNotEmpty()) {
            todoListDataList = listData as ArrayList<TodoItemListData>
            setDataInFilterList(todoListDataList)
        }
    }

    private fun clearAllList() {
        todoListDataList.clear()
        projectToDoDataList.clear()
        projectItemTodoDataList.clear()

    }

    /**
     * Splits an input into the two tab lists. Each item goes to exactly one of them: for example,
     * items with projectEquipmentId 0, 0 and 5 give two project to-dos and one project-item to-do.
     */
    private fun setDataInFilterList(listData: List<TodoItemListData>) {
        projectToDoDataList.clear()
        projectItemTodoDataList.clear()

        for (data in listData) {
            if (data.projectEquipmentId == 0) {
                projectToDoDataList.add(data)
            }
            if (data.projectEquipmentId != 0) {
                projectItemTodoDataList.add(data)
            }
        }
    }

    /**
     * If both extras are true, equipment wins, because getEquipmentData runs second and overwrites
     * id and flag (flag ends as 2).
     */
    private fun getIntentData() {
        val intentData = intent.extras
        if (intentData != null) {
            isFromProject = intent.getBooleanExtra("isFromProjectDetail", false)
            isFromEquipment = intent.getBooleanExtra("IsFromEquipment", false)
            if (isFromProject) {
                getProjectData()
            }
            if (isFromEquipment) {
                getEquipmentData()
            }
        }
    }

    private fun getEquipmentData() {
        id = intent.getIntExtra("ProjectEquipmentId", 0)
        flag = 2
    }

    private fun getProjectData() {
        id = intent.getIntExtra("ProjectId", 0)
        flag = 1
    }


    /**
     * The home icon appears only in equipment mode. The maintenance icon is reused as a filter
     * button that opens the spinner.
     */
    private fun setToolbar() {
        if (isFromEquipment) {
            val ivHome = binding.toolbarTodoList.ivHome
            ivHome.visibility = View.VISIBLE
            ivHome.setOnClickListener(getActivity())
        }
        binding.toolbarTodoList.ivMaintenance.visibility = View.VISIBLE
        binding.toolbarTodoList.ivMaintenance.setImageDrawable(
            ContextCompat.getDrawable(
                getActivity(),
                R.drawable.filter
            )
        )
        binding.toolbarTodoList.ivMaintenance.setOnClickListener { openFilterMenu() }
        binding.toolbarTodoList.tvTitle.text = resources.getString(R.string.todo_list)
        binding.toolbarTodoList.ivBack.setOnClickListener { super.onBackPressed() }
        fillFilterList()
    }

    /**
     * The label is set to Pending and the spinner to position 1 without applying a filter, because
     * the callback this selection triggers is the one that isSelect skips.
     */
    private fun fillFilterList() {
        val filterList = ArrayAdapter(
            this,
            R.layout.system_check_filter_list,
            resources.getStringArray(R.array.to_do_filter)
        )
        binding.toolbarTodoList.filterSystemCheck.adapter = filterList
        binding.toolbarTodoList.filterSystemCheck.onItemSelectedListener = this
        setPendingFilterText()
        binding.toolbarTodoList.filterSystemCheck.setSelection(1)
    }

    /**
     * Opens the spinner's drop-down as if it were tapped, so the hidden spinner can be driven from
     * the filter icon.
     */
    private fun openFilterMenu() {
        binding.toolbarTodoList.filterSystemCheck.performClick()
    }

    /**
     * Previous observers are removed first, so repeated requests leave exactly one network-state
     * observer on the activity.
     */
    private fun getNetworkState() {
        todoListViewModel.networkStates.removeObservers(getActivity())
        todoListViewModel.networkStates.observe(getActivity()) {
            GlobalMethods.handleApiCall(it, getActivity(), progressDialog, true)
            // Any state other than Running or Success detaches every pending result observer, so
            // no result callback runs for that request. Each call replaces the previous observer,
            // bound to the activity lifecycle.
            if (it !is NetworkStatus.Running && it !is NetworkStatus.Success) {
                removeObserver()
            }
        }
    }

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Assumes the spinner's first child is its TextView and that parent is not null.
        val selectedText: TextView = parent!!.getChildAt(0) as TextView

        // The spinner's own text is hidden; the chosen filter is shown in tvFilterType
        selectedText.setTextColor(Color.TRANSPARENT)
        Log.e("position", position.toString())
        spinnerCurrentPosition = position
        // isSelect goes from 0 to 1 on the first callback, which is skipped. From then on every
        // callback, including reselecting from code, runs the branch below.
        if (++isSelect > 1) {
            isIntial = 1
            // Each position sets its label. Only when a list is loaded is the filter value posted
            // and the split lists pushed to the fragments; an empty list instead hides rvTodoList.
            if (position == 0) {
                setAllFilterText()
                if (todoListDataList.isNotEmpty()) {
                    filterValue = 0
                    KeyConstants.todoFilter.postValue(filterValue)
                    setFilterValue()
                } else {
                    binding.rvTodoList.visibility = View.GONE
                }
            }
            if (position == 1) {
                setPendingFilterText()
                if (todoListDataList.isNotEmpty()) {
                    filterValue = 1
                    KeyConstants.todoFilter.postValue(filterValue)
                    setFilterValue()
                } else {
                    binding.rvTodoList.visibility = View.GONE
                }
            }
            if (position == 2) {
                setCompletedFilterText()
                if (todoListDataList.isNotEmpty()) {
                    filterValue = 2
                    KeyConstants.todoFilter.postValue(filterValue)
                    setFilterValue()
                } else {
                    binding.rvTodoList.visibility = View.GONE
                }
            }
        }

    }

    private fun setFilterValue() {
        toDoFragment.onFilterChange(projectToDoDataList)
        toDoPFragment.onFilterChange(projectItemTodoDataList)
    }

    /**
     * The status line and the filter badge share the same text; the badge also changes its
     * background to match the filter.
     */
    private fun setAllFilterText() {
        binding.tvStatusValue.text = getActivity().getString(R.string.str_all_todo)
        binding.tvFilterType.text = getActivity().getString(R.string.str_all_todo)
        binding.tvFilterType.background =
            ContextCompat.getDrawable(getActivity(), R.drawable.drawable_to_do_all)
    }

    private fun setPendingFilterText() {
        binding.tvStatusValue.text = getActivity().getString(R.string.str_inprogress_todo)
        binding.tvFilterType.text = getActivity().getString(R.string.str_inprogress_todo)
        binding.tvFilterType.background =
            ContextCompat.getDrawable(getActivity(), R.drawable.drawable_to_do_pending)
    }

    private fun setCompletedFilterText() {
        binding.tvStatusValue.text = getActivity().getString(R.string.str_competed_todo)
        binding.tvFilterType.text = getActivity().getString(R.string.str_competed_todo)
        binding.tvFilterType.background =
            ContextCompat.getDrawable(getActivity(), R.drawable.drawable_to_do_complete)
    }

    /**
     * Opens the edit dialog with the current details and sends the edited text, keeping the item's
     * existing completion state.
     */
    fun onEditClick(toDoData: TodoItemListData) {
        DialogUtils.editCheckoutDetail(getActivity(),
            toDoData.details, "", true,
            true, object : DialogUtils.EditCheckoutDialogListener {
                override fun onEdit(dialog: Dialog, editedName: String) {
                    dialog.dismiss()
                    doRequestForEditTodoItem(toDoData.id, editedName, toDoData.isCompleted, false)
                }

            })

    }

    /**
     * Handles both edit and complete. isFromCompleteTodo chooses the payload: completing ignores
     * editedValue, and editing ignores isComplete.
     */
    private fun doRequestForEditTodoItem(
        todoId: Int,
        editedValue: String,
        isComplete: Int,
        isFromCompleteTodo: Boolean,
    ) {
        getNetworkState()
        val jsonObject = if (isFromCompleteTodo) HTTPMethods.completeTodoItem(todoId, isComplete)
        else HTTPMethods.editTodoItem(todoId, editedValue)
        todoListCall = todoListViewModel.editTodoList(jsonObject)
        todoListObserver = object : Observer<TodoItemModel> {
            override fun onChanged(it: TodoItemModel) {
                if (it.flag) {
                    // Complete path: both fragments and the main list are updated at once, the
                    // current spinner position is selected again, and 2000 ms later the whole list
                    // is fetched again with filterBy 2.
                    if (isFromCompleteTodo) {
                        toDoFragment.onCompleteToDoSuccess(todoId)
                        toDoPFragment.onCompleteToDoSuccess(todoId)
                        editToDoInMainList(it.addTodoItemData, todoId)
                        spinnerCurrentPosition =
                            binding.toolbarTodoList.filterSystemCheck.selectedItemPosition
                        binding.toolbarTodoList.filterSystemCheck.setSelection(spinnerCurrentPosition)
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            isFromComplete = true
                            // The position is read again after the delay because the user may have
                            // changed the filter in the meantime.
                            spinnerCurrentPosition =
                                binding.toolbarTodoList.filterSystemCheck.selectedItemPosition
                            doRequestForGetTodoList(2)
                        }, 2000)
                    } else {

                        // Edit path: the returned item replaces the old one in the main list and
                        // in both fragments, with no new fetch.
                        editToDoInMainList(it.addTodoItemData, todoId)
                        toDoFragment.onEditSuccess(todoId, it.addTodoItemData)
                        toDoPFragment.onEditSuccess(todoId, it.addTodoItemData)
                    }

                } else {
                    GlobalMethods.showToast(getActivity(),it.message)
                    GlobalMethods.moveToLogIn(getActivity(),it.statusCode,it.message)
                }
                todoListCall!!.removeObserver(this)
            }
        }

        todoListCall!!.observe(this, todoListObserver!!)
    }

    /**
     * Replaces every entry whose id matches, then splits the list again. If no entry matches, the
     * list is unchanged but is still split again.
     */
    private fun editToDoInMainList(addTodoItemData: TodoItemListData, todoId: Int) {
        val count = todoListDataList.size
        for (i in 0 until count) {
            if (todoListDataList[i].id == todoId) {
                todoListDataList[i] = addTodoItemData
            }
        }
        setDataInFilterList(todoListDataList)
    }

    /**
     * Asks for confirmation and deletes only on confirm. The edit callback of this dialog does
     * nothing.
     */
    fun onDeleteClick(toDoId: Int) {
        val deleteMsg = getActivity().getString(R.string.delete_todo)

        DialogUtils.showDeleteDialog(getActivity(), deleteMsg,
            object : DialogUtils.DialogListener {
                override fun onConfirmListener(dialog: Dialog) {
                    dialog.dismiss()
                    doRequestForDeleteTodoItem(toDoId)
                }

                override fun onEditListener(dialog: Dialog) {

                }
            })
    }

    /**
     * Asks for confirmation, then sends a completion with isComplete 1 and empty text through the
     * shared edit request.
     */
    fun onCompeteTodo(id: Int) {
        val msg = resources.getString(R.string.mark_this_item_complete)
        DialogUtils.toDoTaskDialog(getActivity(),
            false, msg, object : DialogUtils.ToDoDialogListener {
                override fun onYes(dialog: Dialog) {
                    dialog.dismiss()
                    doRequestForEditTodoItem(id, "", 1, true)
                }

                override fun onNo(dialog: Dialog) {
                    dialog.dismiss()
                }

            })

    }

    /**
     * The dialog's yes answer assigns to users (assignTo 1) and its no answer assigns to
     * departments (assignTo 2). Both close the dialog first.
     */
    fun onAssignTodo(data: TodoItemListData) {
        val msg = getActivity().resources.getString(R.string.assign_to_do_txt)
        DialogUtils.toDoTaskDialog(getActivity(),
            true, msg, object : DialogUtils.ToDoDialogListener {

                override fun onYes(dialog: Dialog) {
                    dialog.dismiss()
                    assignToDoUser(data)

                }

                override fun onNo(dialog: Dialog) {
                    dialog.dismiss()
                    assignToDoDept(data)
                }

            })

    }

    /**
     * The dialog title is the user string plus "s". The same title is lowercased in the
     * empty-selection error.
     */
    private fun assignToDoUser(todoItemListData: TodoItemListData) {
        doRequestForGetListForAssignToDo(
            todoItemListData,
            resources.getString(R.string.str_user) + "s",
            1
        )

    }

    /**
     * Fetches the users or departments that can take this item for the given assignTo value, then
     * shows the selection dialog with them.
     */
    private fun doRequestForGetListForAssignToDo(
        todoItemListData: TodoItemListData,
        titleValue: String,
        assignTo: Int,
    ) {
        getNetworkState()
        val jsonObject = HTTPMethods.getListForAssignToDo(todoItemListData.id, assignTo)
        getTodoUserListCall = todoListViewModel.getListForAssignToDo(jsonObject)
        getTodoUserListObserver = object : Observer<GetListForAssignModel> {
            override fun onChanged(it: GetListForAssignModel) {
                if (it.flag) {
                    setDataInList(titleValue, it.getListForAssignData, todoItemListData, assignTo)
                    Log.e("response", it.getListForAssignData.toString())
                } else {
                    GlobalMethods.showToast(getActivity(),it.message)
                    GlobalMethods.moveToLogIn(getActivity(),it.statusCode,it.message)
                }
                getTodoUserListCall!!.removeObserver(this)
            }
        }

        getTodoUserListCall!!.observe(this, getTodoUserListObserver!!)

    }

    /**
     * Marks entries whose checked value is 1 as already assigned before showing the dialog. For
     * example, checked 1 gives true and checked 0 gives false.
     */
    private fun setDataInList(

        titleValue: String,
        toDoUserListData: List<GetListForAssignToDoData>,
        toDoItemData: TodoItemListData,
        assignTo: Int,
    ) {
        for (data in toDoUserListData) {
            data.isAlreadyAssign = data.checked == 1
        }
        DialogUtils.userDeptDailog(
            getActivity(), titleValue, toDoUserListData, toDoItemData.details,
            object : DialogUtils.AssignToDoListener {
                override fun onAssignListener(dialog: Dialog, selectedIdList: List<Int>) {
                    // With nothing selected, the dialog stays open and an error naming the list
                    // type is shown; the request is sent only when at least one id is selected.
                    if (selectedIdList.isNotEmpty()) {
                        dialog.dismiss()
                        doRequestForAssignTodo(toDoItemData.id, selectedIdList, assignTo)
                    } else {
                        GlobalMethods.showToast(
                            getActivity(),
                            resources.getString(
                                R.string.err_assign_to_do,
                                titleValue.lowercase(Locale.ROOT)
                            )
                        )
                    }

                }

            }, false, false
        )
    }

    private fun doRequestForAssignTodo(toDoItemId: Int, selectedIdList: List<Int>, assignTo: Int) {
        getNetworkState()
        // Gson turns the id list into a JSON array, for example [3, 7] becomes [3,7], which is
        // placed in the assign payload.
        val jsonArray = GsonBuilder().create().toJsonTree(selectedIdList).asJsonArray
        val jsonObject = HTTPMethods.assignTodoItem(toDoItemId, assignTo, jsonArray)
        assignTodoItemCall = todoListViewModel.assignTodoItem(jsonObject)
        assignTodoItemObserver = object : Observer<SuccessMessageModel> {
            override fun onChanged(it: SuccessMessageModel) {
                // Success only shows the server message; no local list changes after assigning.
                if (it.flag) {
                    GlobalMethods.showToast(getActivity(),it.message)
                } else {
                    GlobalMethods.showToast(getActivity(),it.message)
                    GlobalMethods.moveToLogIn(getActivity(),it.statusCode,it.message)
                }
                assignTodoItemCall!!.removeObserver(this)
            }
        }

        assignTodoItemCall!!.observe(this, assignTodoItemObserver!!)
    }

    private fun assignToDoDept(todoItemListData: TodoItemListData) {
        doRequestForGetListForAssignToDo(
            todoItemListData,
            resources.getString(R.string.str_department) + "s",
            2
        )
    }

    /**
     * Deletes on the server and removes the item locally only after a successful response.
     */
    private fun doRequestForDeleteTodoItem(todoId: Int) {
        getNetworkState()
        val jsonObject = HTTPMethods.deleteTodoItem(todoId)
        deleteTodoListCall = todoListViewModel.deleteTodoItem(jsonObject)
        deleteTodoListObserver = object : Observer<SuccessMessageModel> {
            override fun onChanged(it: SuccessMessageModel) {
                if (it.flag) {
                    removeToDo(todoId)
                } else {
                    GlobalMethods.showToast(getActivity(),it.message)
                    GlobalMethods.moveToLogIn(getActivity(),it.statusCode,it.message)
                }
                deleteTodoListCall!!.removeObserver(this)
            }
        }

        deleteTodoListCall!!.observe(this, deleteTodoListObserver!!)

    }

    private fun removeToDo(todoId: Int) {
        val removeList = ArrayList<TodoItemListData>()
        for (data in todoListDataList) {
            if (data.id == todoId) {
                removeList.add(data)
            }
        }
        todoListDataList.removeAll(removeList.toSet())
        filterTodoDataList.removeAll(removeList.toSet())
        // The list is split again and both fragments are told, since the item may be in either
        // tab.
        setDataInFilterList(todoListDataList)
        toDoFragment.onDeleteToDo(todoId)
        toDoPFragment.onDeleteToDo(todoId)
    }

    /**
     * The add button opens the add dialog with this activity as the callback that receives the
     * entered text.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnAddTodo -> {
                GlobalMethods.openDialogForAddTodo(getActivity(), this)
            }
            R.id.ivHome -> {
                GlobalMethods.moveToDashboard(getActivity())
            }
        }
    }

    /**
     * Called by the add dialog with the text the user entered.
     */
    override fun onToDoSuccess(toDoText: String) {
        doRequestForAddTodo(toDoText)
    }

    /**
     * Adds to the same project or equipment scope used for the list.
     */
    private fun doRequestForAddTodo(toDoDetails: String) {
        getNetworkState()
        val jsonObject = HTTPMethods.addTodoDetails(id, flag, toDoDetails)
        todoListCall = todoListViewModel.addTodoItem(jsonObject)
        todoListObserver = object : Observer<TodoItemModel> {
            override fun onChanged(it: TodoItemModel) {
                if (it.flag) {
                    // Only the fragment for the current scope gets the new item. When flag is 0,
                    // neither fragment is told, but the main list and split lists are still
                    // updated.
                    if (isFromProject) {
                        toDoFragment.onAddToDoSuccess(it.addTodoItemData)
                    }
                    if (isFromEquipment) {
                        toDoPFragment.onAddToDoSuccess(it.addTodoItemData)
                    }
                    // Inserting at index size appends the item to the end.
                    todoListDataList.add(todoListDataList.size, it.addTodoItemData)
                    setDataInFilterList(todoListDataList)
                    // Switches the spinner to Pending (position 1). Because isSelect is past the
                    // first callback by then, this normally refilters the fragments.
                    spinnerCurrentPosition = 1
                    binding.toolbarTodoList.filterSystemCheck.setSelection(spinnerCurrentPosition)
                } else {
                    GlobalMethods.showToast(getActivity(),it.message)
                    GlobalMethods.moveToLogIn(getActivity(),it.statusCode,it.message)
                }
                todoListCall!!.removeObserver(this)
            }
        }

        todoListCall!!.observe(this, todoListObserver!!)
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {

    }


    fun setOnDataListener(toDoFragment: ToDoFragment) {
        this.toDoFragment = toDoFragment
    }

    /**
     * Same registration for the project-item fragment.
     */
    fun setOnPDataListener(toDoPFragment: ProjectItemToDoFragment) {
        this.toDoPFragment = toDoPFragment
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (isFromProject) {
            if (binding.pagerToDo.currentItem == 1) {
                binding.btnAddTodo.visibility = View.GONE
            } else {
                binding.btnAddTodo.visibility = if (GlobalMethods.isFeatureAvailable(rolePer.toDoItems)) View.VISIBLE else View.GONE
            }
        } else {
            performNecessaryAction(tab)
        }
    }

    /**
     * Same rule as onTabSelected, so unselecting a tab cannot leave the add button in a state that
     * does not match the current page.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (isFromProject) {
            if (binding.pagerToDo.currentItem == 1) {
                binding.btnAddTodo.visibility = View.GONE
            } else {
                binding.btnAddTodo.visibility = if (GlobalMethods.isFeatureAvailable(rolePer.toDoItems)) View.VISIBLE else View.GONE
            }
        } else {
            performNecessaryAction(tab)
        }
    }

    /**
     * Same rule again, so reselecting a tab applies it as well.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        if (isFromProject) {
            if (binding.pagerToDo.currentItem == 1) {
                binding.btnAddTodo.visibility = View.GONE
            } else {
                binding.btnAddTodo.visibility = if (GlobalMethods.isFeatureAvailable(rolePer.toDoItems)) View.VISIBLE else View.GONE
            }
        } else {
            performNecessaryAction(tab)
        }
    }

    private fun performNecessaryAction(tab: TabLayout.Tab?) {
        if (tab != null && tab.position == 0) {
            binding.btnAddTodo.visibility = View.GONE
        } else if (tab != null && tab.position == 1) {
            binding.btnAddTodo.visibility = if (GlobalMethods.isFeatureAvailable(rolePer.toDoItems)) View.VISIBLE else View.GONE
        }
    }

    /**
     * Returns this activity. It is used wherever the code needs the activity as a context,
     * lifecycle owner or listener.
     */
    fun getActivity(): TodoListActivity {
        return this
    }

}
