/*
 * Runs the RFI screen. It loads RFI items for a project, a project item or neither, splits them
 * across two pager tabs, and handles add, edit, complete, delete and assign actions, plus picking
 * attachments for the add/edit dialog. Every server call follows one pattern: build a JSON body
 * with HTTPMethods, get a LiveData from RfiListViewModel, and attach a one-shot Observer that
 * removes itself after the first response, while one shared network-status observer drives the
 * progress dialog. rfiListDataList is the master list, and setDataInFilterList derives
 * projectRfiDataList and projectItemRfiDataList from it after every change. The two fragments are
 * told about each change directly, so they must register through setOnPDataListener and
 * setOnDataListener. Device files chosen in the dialog are kept as URI strings and are uploaded
 * only when Save is pressed.
 */
package app.com.cami.rfi

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.attachments.ImagePreviewActivity
import app.com.cami.attachments.PhotoAndPDFAlbumActivity
import app.com.cami.databinding.ActivityRfiactivityBinding
import app.com.cami.databinding.DialogAddRfiBinding
import app.com.cami.model.AttachmentDocumentData
import app.com.cami.model.EditRfiModel
import app.com.cami.model.GetListForAssignModel
import app.com.cami.model.GetListForAssignToDoData
import app.com.cami.model.GetRfiListModel
import app.com.cami.model.GetRfiListModel.RfiData
import app.com.cami.model.RolePermission
import app.com.cami.model.SuccessMessageModel
import app.com.cami.rfi.adapter.RFIPagerAdapter
import app.com.cami.rfi.adapter.RfiSelectedAttachmentListAdapter
import app.com.cami.rfi.viewModel.RfiListViewModel
import app.com.cami.utility.CaMIEnum
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.FileUpload
import app.com.cami.utility.GlobalMethods
import app.com.cami.utility.KeyConstants
import app.com.cami.utility.gson
import app.com.cami.utility.isFileUnder5MB
import app.com.cami.utility.toast
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import java.io.File
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registers itself as the spinner, tab and click listener. onNothingSelected and the
 * GlobalMethods.OnToDoSuccess callback have empty bodies.
 */
class RFIActivity : AppCompatActivity(), AdapterView.OnItemSelectedListener,
    TabLayout.OnTabSelectedListener, GlobalMethods.OnToDoSuccess, View.OnClickListener {
    val TAG: String = javaClass.simpleName
    lateinit var binding: ActivityRfiactivityBinding
    private lateinit var rfiListViewModel: RfiListViewModel
    lateinit var camiApplication: CamiApplication
    private var userAccessId = 0
    lateinit var rolePer: RolePermission
    private lateinit var progressDialog: CustomProgressDialog
    /**
     * Read from the ProjectId extra and forwarded only to the album picker. List and add requests
     * use id instead.
     */
    private var projectId = 0
    /**
     * Target id sent with list and add requests. It is the ProjectId extra when opened from a
     * project detail, the ProjectEquipmentId extra when opened from equipment, and 0 when neither
     * boolean extra is set. If both are true the equipment values win, because getEquipmentData
     * runs second.
     */
    private var id = 0
    /**
     * Scope marker paired with id: 1 for a project, 2 for equipment, 0 otherwise. It is also
     * passed to RFIPagerAdapter.
     */
    private var flag = 0

    private var rfiListDataList: ArrayList<GetRfiListModel.RfiData> = ArrayList()
    private var filterTodoDataList: ArrayList<GetRfiListModel.RfiData> = ArrayList()
    /**
     * Each request kind keeps its LiveData and Observer as a pair, so removeObserver can detach
     * whichever are still waiting. A new request of the same kind overwrites its pair.
     */
    private var getRfiListCall: LiveData<GetRfiListModel>? = null
    private var getRfiListObserver: Observer<GetRfiListModel>? = null
    private var rfiListCall: LiveData<EditRfiModel>? = null
    private var rfiListObserver: Observer<EditRfiModel>? = null
    private var deleteTodoListCall: LiveData<SuccessMessageModel>? = null
    private var deleteTodoListObserver: Observer<SuccessMessageModel>? = null
    private var getTodoUserListCall: LiveData<GetListForAssignModel>? = null
    private var getTodoUserListObserver: Observer<GetListForAssignModel>? = null
    private var assignTodoItemCall: LiveData<SuccessMessageModel>? = null
    private var assignTodoItemObserver: Observer<SuccessMessageModel>? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * The network-status LiveData already being observed. getNetworkState compares against it so
     * repeated requests do not add a second observer.
     */
    private var observedNetworkStates: LiveData<*>? = null

    /**
     * Counts spinner callbacks. Filtering happens only from the second callback on, so the
     * selection made during setup does not refilter the tabs.
     */
    private var isSelect = 0
    private var filterValue = 0
    private var logedUserId = 0
    /**
     * True while the open dialog edits an existing item. The Save handler uses it to choose
     * between the edit and add requests.
     */
    var isForEditRfi = false
    private var isFromProject: Boolean = false
    private var isFromEquipment: Boolean = false

    private var projectRfiDataList = ArrayList<GetRfiListModel.RfiData>()
    private var projectItemRfiDataList = ArrayList<GetRfiListModel.RfiData>()
    private var projectName: String = ""
    var projectRfiFragment = ProjectRFIFragment()
        set(value) {
            field = value
        }
    var assetsRfiFragment = AssetsRFIFragment()
    private var addRFIDialogBinding: DialogAddRfiBinding? = null
    var addRFIDialog: Dialog? = null
    private var isFromComplete: Boolean = false
    private var spinnerCurrentPosition: Int = 0
    /**
     * Tracks whether tab 0 is selected. doRequestForChooseGalleryOrDocument reads it to pick the
     * image picker or the document picker.
     */
    private var isProjectRfiTab: Boolean = true
    /**
     * Single-attachment fields read only by doRequestForUpdateRfi. The dialog's dismiss callback
     * resets both.
     */
    var selectedAttachmentIdPath: String = ""
    var selectedRfiAttachmentData: AttachmentDocumentData? = null
    private var rfiSelectedAttachmentListAdapter: RfiSelectedAttachmentListAdapter? = null
    /**
     * Attachments shown in the add/edit dialog, cleared each time the dialog opens. Entries move
     * from type 1 to type 2 as their uploads finish, while isNewAttachment still marks them as
     * new.
     */
    private var selectedRFIAttachmentList = arrayListOf<SelectedAttachmentData>()

    /**
     * What data holds depends on the entry's state: a URI string for a device file not yet
     * uploaded, an RfiData.Attachment for existing or album picks, and a path string once an
     * upload finishes.
     */
    data class SelectedAttachmentData(
        var type: Int = 0, //1 -> file from device, 2 -> attachment or uploaded file
        var data: Any? = null, //uri string, attachment or uploaded path
        var isNewAttachment: Boolean = false //true -> from device
    )

    /**
     * Reference to an attachment already on the server, sent in the oldAttachments part of add and
     * edit requests. The Save handler builds these, with missing values defaulted to 0.
     */
    data class OldAttachmentData(
        var id: Int = 0, //attachment ID
        var type: Int = 0
    )

    /**
     * Receives the pick from PhotoAndPDFAlbumActivity; the fileUri extra carries JSON for an
     * AttachmentDocumentData, and a blank or unparsable extra adds nothing. It is registered in a
     * property initializer so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private var appAttachmentResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                val extraFileUri = data?.getStringExtra("fileUri")
                var finalAttachment: AttachmentDocumentData? = null
                try {
                    finalAttachment = gson.fromJson(extraFileUri, AttachmentDocumentData::class.java)
                } catch (e: JsonSyntaxException) {
                    // malformed extra is ignored
                }
                Log.e(
                    TAG,
                    "appAttachmentResultLauncher: final RFI image/pdf id:$finalAttachment"
                )
                if (!extraFileUri.isNullOrBlank() && finalAttachment != null) {
                    // A valid album pick is stored as a type 2, not-new entry, so Save sends it by
                    // id and type among the old attachments instead of uploading it. Its extension
                    // is derived from documentPath.
                    selectedRFIAttachmentList.add(
                        SelectedAttachmentData(
                            type = 2, //Default attachment
                            data = GetRfiListModel.RfiData.Attachment(
                                attachmentId = finalAttachment.attachmentId,
                                attachmentType = finalAttachment.attachmentType,
                                documentPath = finalAttachment.documentPath,
                                documentName = finalAttachment.documentName,
                                documentExtension = GlobalMethods.getRFIAttachmentExtension(finalAttachment.documentPath)
                            ),
                            isNewAttachment = false
                        )
                    )
                    updateSelectedRfiAttachmentAdapter(selectedRFIAttachmentList)
                    addRFIDialogBinding?.let { binding ->
                        finalAttachment.documentType
                    }
                }

            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRfiactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // rolePer must be set before any tab callback runs, because those callbacks read
        // rolePer.rfi to show the add button.
        rolePer = GlobalMethods.getRolePermissions(this)
        initActivity()
    }

    private fun removeObserver() {
        if (getRfiListCall != null && getRfiListObserver != null) getRfiListCall!!.removeObserver(
            getRfiListObserver!!
        )
        if (rfiListCall != null && rfiListObserver != null) rfiListCall!!.removeObserver(
            rfiListObserver!!
        )
        if (deleteTodoListCall != null && deleteTodoListObserver != null) deleteTodoListCall!!.removeObserver(
            deleteTodoListObserver!!
        )
        if (getTodoUserListCall != null && getTodoUserListObserver != null) getTodoUserListCall!!.removeObserver(
            getTodoUserListObserver!!
        )
        if (assignTodoItemCall != null && assignTodoItemObserver != null) assignTodoItemCall!!.removeObserver(
            assignTodoItemObserver!!
        )
    }

    /**
     * Order matters. The view model must exist before getNetworkState runs, and getIntentData must
     * run before the first request because it sets the id and flag placed in the request body.
     * userDetails is asserted non-null, so this screen throws if no user is stored in the
     * application.
     */
    private fun initActivity() {
        rfiListViewModel = ViewModelProvider(getActivity())[RfiListViewModel::class.java]

        binding.btnAddRfi.setOnClickListener(getActivity())
        binding.tabToDo.addOnTabSelectedListener(getActivity())
        progressDialog = CustomProgressDialog(getActivity())
        camiApplication = applicationContext as CamiApplication
        val userDetails = camiApplication.userDetails!!
        logedUserId = userDetails.data.userId

        getIntentData()
        setToolbar()
        // The first load uses filterBy 3, the same value used to reload after an add or a
        // completion.
        doRequestForGetRfiList(3)
    }

    /**
     * The pager adapter is rebuilt on every list response, and it is handed the current project
     * and project item lists. On the first build it opens on tab 0 when started from a project
     * detail, otherwise on tab 1. Later rebuilds keep the current tab.
     */
    private fun setTabLayOut() {
        val tabArray = resources.getStringArray(R.array.tab_rfi)
        // Only the second tab title is rebuilt: it uses the configured projectItem naming, with
        // its first character title-cased for the default locale. The other titles come from the
        // string array unchanged.
        tabArray[1] = resources.getString(
            R.string.str_tab_project_item_rfi,
            camiApplication.userDetails!!.data.fieldNaming.projectItem
        ).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        // Read before the adapter is replaced, because setting the new adapter would lose the page
        // the user was on.
        val isFirstSetup = binding.pagerToDo.adapter == null
        val currentTab = binding.pagerToDo.currentItem
        val rfiPagerAdapter = RFIPagerAdapter(
            supportFragmentManager,
            lifecycle,
            projectRfiDataList,
            projectItemRfiDataList,
            flag,
            logedUserId
        )
        // The previous mediator is detached before the new adapter is set, so only one mediator
        // links the TabLayout and the pager at a time.
        tabLayoutMediator?.detach()
        binding.pagerToDo.adapter = rfiPagerAdapter
        tabLayoutMediator = TabLayoutMediator(
            binding.tabToDo,
            binding.pagerToDo
        ) { tab: TabLayout.Tab, position: Int -> tab.text = tabArray[position] }
        tabLayoutMediator?.attach()
        if (!isFirstSetup) {
            binding.pagerToDo.setCurrentItem(currentTab, false)
        } else if (isFromProject) {
            binding.pagerToDo.setCurrentItem(0, false)
        } else {
            binding.pagerToDo.setCurrentItem(1, false)
        }
        // Keeps one page on each side of the current one alive.
        binding.pagerToDo.offscreenPageLimit = 1
    }

    /**
     * Fetches the list for id and flag with the given filterBy. On failure the tabs are still
     * rebuilt, then the message is shown and moveToLogIn gets the status code. Because the
     * observer removes itself after the first value, each call handles one response.
     */
    private fun doRequestForGetRfiList(filterBy: Int) {
        getNetworkState()
        val jsonObject = HTTPMethods.getTodoListData(id, flag, filterBy)
        getRfiListCall = rfiListViewModel.getRFIList(jsonObject)
        getRfiListObserver = Observer { it: GetRfiListModel ->
            if (it.flag == true) {
                // setTabLayOut runs before the lists are refilled. The adapter receives the same
                // list objects that setDataInFilterList then clears and refills in place. If the
                // response holds no items, all lists keep their previous contents.
                setTabLayOut()
                if (!it.data.isNullOrEmpty()) {
                    clearAllList()
                    rfiListDataList.clear()
                    setList(it.data)
                }
            } else {
                setTabLayOut()
                GlobalMethods.showToast(getActivity(), it.message ?: "")
                GlobalMethods.moveToLogIn(getActivity(), it.statusCode ?: 0, it.message ?: "")
            }
            getRfiListCall!!.removeObserver(getRfiListObserver!!)
        }
        getRfiListCall!!.observe(getActivity(), getRfiListObserver!!)
    }

    /**
     * Replaces the master list with the response list itself and re-splits it into the two tab
     * lists. A null or empty list leaves everything unchanged.
     */
    private fun setList(listData: List<GetRfiListModel.RfiData>?) {
        if (!listData.isNullOrEmpty()) {
            rfiListDataList = listData as ArrayList<GetRfiListModel.RfiData>
            setDataInFilterList(rfiListDataList)
        }
    }

    private fun clearAllList() {
        rfiListDataList.clear()
        projectRfiDataList.clear()
        projectItemRfiDataList.clear()
    }

    /**
     * Items with a null projectEquipmentId go to the project tab and all others to the project
     * item tab, keeping their order. Example: projectEquipmentId values null, 5, null give two
     * project entries and one project item entry. Both lists are cleared first, so repeated calls
     * never duplicate entries.
     */
    private fun setDataInFilterList(listData: ArrayList<GetRfiListModel.RfiData>) {
        projectRfiDataList.clear()
        projectItemRfiDataList.clear()
        for (listItem in listData) {
            if (listItem.projectEquipmentId == null) {
                projectRfiDataList.add(listItem)
            } else {
                projectItemRfiDataList.add(listItem)
            }
        }
    }

    /**
     * Without extras, id and flag stay 0 and both origin booleans stay false.
     */
    private fun getIntentData() {
        if (intent.extras != null) {
            projectId = intent.getIntExtra("ProjectId", 0)
            projectName = intent.getStringExtra("ProjectName") ?: ""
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
     * The home icon appears only when the screen is opened from equipment. The filter icon opens
     * the spinner through openFilterMenu. fillFilterList runs last and makes the initial spinner
     * selection.
     */
    private fun setToolbar() {
        if (isFromEquipment) {
            binding.toolbarTodoList.ivHome.visibility = View.VISIBLE
            binding.toolbarTodoList.ivHome.setOnClickListener(getActivity())
        }
        binding.toolbarTodoList.ivMaintenance.visibility = View.VISIBLE
        binding.toolbarTodoList.ivMaintenance.setImageDrawable(
            ContextCompat.getDrawable(
                getActivity(), R.drawable.filter
            )
        )
        binding.toolbarTodoList.ivMaintenance.setOnClickListener { openFilterMenu() }
        binding.toolbarTodoList.tvTitle.text =
            resources.getString(R.string.request_for_information)
        binding.toolbarTodoList.ivBack.setOnClickListener { super.onBackPressed() }
        fillFilterList()
    }

    /**
     * Starts the spinner at position 1 with the in-progress label already shown. The callback that
     * follows this selection is the one isSelect skips.
     */
    private fun fillFilterList() {
        val adapter = ArrayAdapter(
            this, R.layout.system_check_filter_list,
            resources.getStringArray(R.array.rfi_filter)
        )
        binding.toolbarTodoList.filterSystemCheck.adapter = adapter
        binding.toolbarTodoList.filterSystemCheck.onItemSelectedListener = this
        setPendingFilterText()
        binding.toolbarTodoList.filterSystemCheck.setSelection(1)
    }

    private fun openFilterMenu() {
        binding.toolbarTodoList.filterSystemCheck.performClick()
    }

    /**
     * Called at the start of every request. The identity check means the LiveData is observed only
     * once, rather than gaining one more observer per request. Any status other than Running or
     * Success detaches all pending request observers.
     */
    private fun getNetworkState() {
        val networkStates = rfiListViewModel.networkStates
        if (observedNetworkStates === networkStates) return
        observedNetworkStates = networkStates
        networkStates.observe(getActivity()) { networkStatus ->
            GlobalMethods.handleApiCall(
                networkStatus, getActivity(), progressDialog, true
            )
            if (networkStatus !is NetworkStatus.Running && networkStatus !is NetworkStatus.Success) removeObserver()
        }
    }

    /**
     * Positions 0, 1 and 2 map to all, in progress and completed. The label always changes, but
     * the fragments are refiltered only when the master list has items; otherwise rvTodoList is
     * hidden. Example: a second callback at position 2 with 4 loaded items sets filterValue to 2,
     * posts it, and passes both tab lists to the fragments.
     */
    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
        (p0!!.getChildAt(0) as TextView).setTextColor(Color.TRANSPARENT)
        Log.e("filter position", position.toString())
        spinnerCurrentPosition = position
        isSelect++
        if (isSelect > 1) {
            if (position == 0) {
                setAllFilterText()
                if (rfiListDataList.isNotEmpty()) {
                    filterValue = 0
                    KeyConstants.todoFilter.postValue(filterValue)
                    setFilterValue()
                } else {
                    binding.rvTodoList.visibility = View.GONE
                }
            }
            if (position == 1) {
                setPendingFilterText()
                if (rfiListDataList.isNotEmpty()) {
                    filterValue = 1
                    KeyConstants.todoFilter.postValue(filterValue)
                    setFilterValue()
                } else {
                    binding.rvTodoList.visibility = View.GONE
                }
            }
            if (position == 2) {
                setCompletedFilterText()
                if (rfiListDataList.isNotEmpty()) {
                    filterValue = 2
                    KeyConstants.todoFilter.postValue(filterValue)
                    setFilterValue()
                } else {
                    binding.rvTodoList.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Hands each fragment its full tab list. This method does not filter by status itself.
     */
    private fun setFilterValue() {
        projectRfiFragment.onFilterChange(projectRfiDataList)
        assetsRfiFragment.onFilterChange(projectItemRfiDataList)
    }

    private fun setAllFilterText() {
        binding.tvStatusValue.text = getActivity().getString(R.string.str_all_todo)
        binding.tvFilterType.text = getActivity().getString(R.string.str_all_todo)
        binding.tvFilterType.background =
            ContextCompat.getDrawable(getActivity(), R.drawable.drawable_to_do_all)
    }

    private fun setPendingFilterText() {
        binding.tvStatusValue.text = getActivity().getString(R.string.str_in_progress_rfi)
        binding.tvFilterType.text = getActivity().getString(R.string.str_in_progress_rfi)
        binding.tvFilterType.background =
            ContextCompat.getDrawable(getActivity(), R.drawable.drawable_to_do_pending)
    }

    private fun setCompletedFilterText() {
        binding.tvStatusValue.text = getActivity().getString(R.string.str_competed_rfi)
        binding.tvFilterType.text = getActivity().getString(R.string.str_competed_rfi)
        binding.tvFilterType.background =
            ContextCompat.getDrawable(getActivity(), R.drawable.drawable_to_do_complete)
    }

    /**
     * Fragments call this to open the shared add/edit dialog prefilled with the item and its
     * attachments.
     */
    fun onEditClick(rfiData: GetRfiListModel.RfiData) {
        openAddEditRfiDialog(rfiData)
    }

    /**
     * Serves two requests. With isForCompleteRfi the body carries only rfiId and isComplete;
     * otherwise it carries the edited text and the new and old attachment lists. Both paths
     * replace the item in the master list with the returned data and notify both fragments, and
     * the complete path also reloads the whole list.
     */
    internal fun doRequestForEditTodoItem(
        rfiId: Int,
        editedValue: String,
        isComplete: Int,
        isForCompleteRfi: Boolean,
        newAttachmentList: ArrayList<String> = arrayListOf(),
        oldAttachmentList: ArrayList<OldAttachmentData> = arrayListOf()
    ) {
        getNetworkState()
        val jsonObject = if (isForCompleteRfi) HTTPMethods.completeRfiItem(
            rfiId,
            isComplete
        ) else HTTPMethods.editRFIItem(
            rfiId = rfiId,
            rfiDetails = editedValue,
            newAttachments = newAttachmentList,
            oldAttachments = oldAttachmentList
        )
        rfiListCall = rfiListViewModel.editRfiList(jsonObject)
        rfiListObserver = Observer { it: EditRfiModel ->
            if (it.flag == true) {
                addRFIDialog?.dismiss()
                if (isForCompleteRfi) {
                    projectRfiFragment.onCompleteToDoSuccess(rfiId)
                    assetsRfiFragment.onCompleteToDoSuccess(rfiId)
                    editToDoInMainList(it.data, rfiId)
                    spinnerCurrentPosition =
                        binding.toolbarTodoList.filterSystemCheck.selectedItemPosition
                    binding.toolbarTodoList.filterSystemCheck.setSelection(spinnerCurrentPosition)
                    // After 2000 ms the list is fetched again with filterBy 3, so the tabs are
                    // rebuilt from server data. The spinner position is read again inside the
                    // delay in case the user changed it.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        isFromComplete = true
                        spinnerCurrentPosition =
                            binding.toolbarTodoList.filterSystemCheck.selectedItemPosition
                        doRequestForGetRfiList(3)
                    }, 2000)
                } else {
                    editToDoInMainList(it.data, rfiId)
                    projectRfiFragment.onEditSuccess(rfiId, it.data)
                    assetsRfiFragment.onEditSuccess(rfiId, it.data)
                }
            } else {
                GlobalMethods.showToast(getActivity(), it.message ?: "")
                GlobalMethods.moveToLogIn(getActivity(), it.statusCode ?: 0, it.message ?: "")
            }
            rfiListCall!!.removeObserver(rfiListObserver!!)
        }
        rfiListCall!!.observe(getActivity(), rfiListObserver!!)
    }

    /**
     * Every entry whose non-null id matches is replaced by the returned item, and then both tab
     * lists are rebuilt. If no id matches, the master list stays the same and the returned item is
     * not added.
     */
    private fun editToDoInMainList(addTodoItemData: GetRfiListModel.RfiData, todoId: Int) {
        for (i in rfiListDataList.indices) {
            if (rfiListDataList[i].id != null && rfiListDataList[i].id == todoId) rfiListDataList[i] =
                addTodoItemData
        }
        setDataInFilterList(rfiListDataList)
    }

    /**
     * Deletion starts only from the confirm button. The edit callback of the shared dialog
     * listener has an empty body.
     */
    fun onDeleteClick(toDoId: Int) {
        val dialogMsg = getActivity().getString(R.string.delete_rfi)
        DialogUtils.showDeleteDialog(
            getActivity(),
            dialogMsg,
            object : DialogUtils.DialogListener {
                override fun onConfirmListener(dialog: Dialog) {
                    dialog.dismiss()
                    doRequestForDeleteRfiItem(toDoId)
                }

                override fun onEditListener(dialog: Dialog) {}
            })
    }

    /**
     * Yes sends the complete request with isComplete 1 and empty text. No only closes the dialog.
     */
    fun onCompeteRfi(id: Int) {
        val dialogMsg = resources.getString(R.string.mark_this_item_complete)
        DialogUtils.toDoTaskDialog(
            getActivity(),
            false,
            dialogMsg,
            object : DialogUtils.ToDoDialogListener {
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
     * The two buttons choose the target. Yes loads users (assignTo 1, single-user mode) and No
     * loads departments (assignTo 2).
     */
    fun onAssignTodo(data: GetRfiListModel.RfiData) {
        val dialogMsg = getActivity().resources.getString(R.string.assign_rfi_txt)
        DialogUtils.toDoTaskDialog(
            getActivity(),
            true,
            dialogMsg,
            object : DialogUtils.ToDoDialogListener {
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

    private fun assignToDoUser(todoItemListData: GetRfiListModel.RfiData) {
        // The title is made plural by appending "s". It serves as the dialog title and, in lower
        // case, inside the empty-selection error.
        val titleValue = resources.getString(R.string.str_user).plus("s")
        doRequestForGetListForAssignToDo(todoItemListData, titleValue, 1, true)
    }

    /**
     * Fetches the candidates for the item, sending id 0 when the item has none, and opens the
     * selection dialog with them. The observer detaches after the first response.
     */
    private fun doRequestForGetListForAssignToDo(
        rfiItemListData: GetRfiListModel.RfiData,
        titleValue: String,
        assignTo: Int,
        isForSingleUserAssign: Boolean = false
    ) {
        getNetworkState()
        val listForAssignToDo =
            HTTPMethods.getListForAssignRfi(rfiItemListData.id ?: 0, assignTo)
        getTodoUserListCall = rfiListViewModel.getListForAssignRfi(listForAssignToDo)
        getTodoUserListObserver = Observer { it: GetListForAssignModel ->
            if (it.flag) {
                setDataInList(
                    titleValue,
                    it.getListForAssignData,
                    rfiItemListData,
                    assignTo,
                    isForSingleUserAssign
                )
                Log.e("response", it.getListForAssignData.toString())
            } else {
                GlobalMethods.showToast(getActivity(), it.message)
                GlobalMethods.moveToLogIn(getActivity(), it.statusCode, it.message)
            }
            getTodoUserListCall!!.removeObserver(getTodoUserListObserver!!)
        }
        getTodoUserListCall!!.observe(getActivity(), getTodoUserListObserver!!)
    }

    private fun setDataInList(
        titleValue: String,
        assignUserListData: List<GetListForAssignToDoData>,
        toDoItemData: GetRfiListModel.RfiData,
        assignTo: Int,
        isForSingleUserAssign: Boolean
    ) {
        // Admin ids are collected before the dialog opens, so the assign callback can pick an
        // admin out of the selection.
        val filter = assignUserListData.filter { user ->
            user.isAdmin
        }
        val adminIdList = filter.map { userId -> userId.id }
        for (item in assignUserListData) {
            // Marks candidates the server reports as checked, so the dialog can show who is
            // already assigned.
            item.isAlreadyAssign = item.checked == 1
        }
        // The logged-in user is left out of the list the dialog receives, so they cannot assign
        // the item to themselves here.
        DialogUtils.userDeptDailog(
            getActivity(),
            titleValue,
            assignUserListData.filter { user -> user.id != logedUserId },
            toDoItemData.RFIDetails ?: "",
            object : DialogUtils.AssignToDoListener {
                // At most one admin is pulled out and sent as adminId. Example: admins [7] with
                // selection [3, 7, 9] gives adminId 7 and ids [3, 9]. With no admin selected,
                // adminId is 0 and every id is sent. If two admins are selected, only the first is
                // pulled out.
                override fun onAssignListener(dialog: Dialog, selectedIdList: List<Int>) {
                    var adminId: Int? = 0
                    adminId = selectedIdList.firstOrNull { sItemId -> adminIdList.contains(sItemId) }

                    adminId = adminId ?: 0
                    Log.i(TAG, "onAssignListener: adminId:$adminId")
                    // An empty selection keeps the dialog open and shows the error toast instead
                    // of sending a request.
                    if (selectedIdList.isNotEmpty()) {
                        dialog.dismiss()
                        doRequestForAssignRfi(
                            rfiItemId = toDoItemData.id ?: 0,
                            selectedIdList = selectedIdList.filter { assignedUserId -> assignedUserId != adminId },
                            assignTo = assignTo,
                            adminId = adminId
                        )
                    } else {
                        val errorMessage = resources.getString(
                            R.string.err_assign_to_do,
                            titleValue.lowercase(Locale.ROOT)
                        )
                        GlobalMethods.showToast(getActivity(), errorMessage)
                    }
                }
            },
            isFromRfi = true,
            isForSingleUserAssign
        )
    }

    private fun doRequestForAssignRfi(
        rfiItemId: Int,
        selectedIdList: List<Int>,
        assignTo: Int,
        adminId: Int,
    ) {
        getNetworkState()
        // The ids are serialized to a JSON array for the request body.
        val assignUserIds = GsonBuilder().create().toJsonTree(selectedIdList).asJsonArray
        val assignRfiItem = HTTPMethods.assignRfiItem(rfiItemId, assignTo, assignUserIds, adminId)
        assignTodoItemCall = rfiListViewModel.assignRfiItem(assignRfiItem)
        assignTodoItemObserver = Observer { it: SuccessMessageModel ->
            if (it.flag) {
                GlobalMethods.showToast(getActivity(), it.message)
                // Reloads with filterValue, the current spinner filter, unlike the fixed 3 used
                // after an add or a completion.
                this@RFIActivity.doRequestForGetRfiList(filterValue)
            } else {
                GlobalMethods.showToast(getActivity(), it.message)
                GlobalMethods.moveToLogIn(getActivity(), it.statusCode, it.message)
            }
            assignTodoItemCall!!.removeObserver(assignTodoItemObserver!!)
        }
        assignTodoItemCall!!.observe(getActivity(), assignTodoItemObserver!!)
    }

    private fun assignToDoDept(todoItemListData: GetRfiListModel.RfiData) {
        val titleValue = resources.getString(R.string.str_department).plus("s")
        doRequestForGetListForAssignToDo(todoItemListData, titleValue, 2)
    }

    /**
     * On success the item is removed locally rather than by reloading the list.
     */
    private fun doRequestForDeleteRfiItem(rfiId: Int) {
        getNetworkState()
        val deleteRfi = HTTPMethods.deleteRfi(rfiId)
        deleteTodoListCall = rfiListViewModel.deleteRfiItem(deleteRfi)
        deleteTodoListObserver = Observer {
            if (it.flag) removeToDo(rfiId) else {
                GlobalMethods.showToast(getActivity(), it.message)
                GlobalMethods.moveToLogIn(getActivity(), it.statusCode, it.message)
            }
            deleteTodoListCall!!.removeObserver(deleteTodoListObserver!!)
        }
        deleteTodoListCall!!.observe(getActivity(), deleteTodoListObserver!!)
    }

    /**
     * Removes every entry with the id from the master and filter lists, rebuilds both tab lists
     * and tells each fragment. An unknown id changes nothing locally, but the fragments are still
     * notified.
     */
    private fun removeToDo(todoId: Int) {
        val removeTodo = rfiListDataList.filter { todo -> todo.id == todoId }
        rfiListDataList.removeAll(removeTodo.toSet())
        filterTodoDataList.removeAll(removeTodo.toSet())
        setDataInFilterList(rfiListDataList)
        projectRfiFragment.onDeleteToDo(todoId)
        assetsRfiFragment.onDeleteToDo(todoId)
    }

    /**
     * Handles the home icon and the add button, both of which register this activity as their
     * listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivHome -> {
                GlobalMethods.moveToDashboard(getActivity())
            }

            R.id.btnAddRfi -> {
                openAddEditRfiDialog(null)
            }
        }
    }

    /**
     * A null rfiData opens an empty add dialog. Otherwise the item's attachments are seeded as
     * type 2, not-new entries and shown in the adapter. DialogUtils returns the binding and the
     * dialog as a pair.
     */
    private fun openAddEditRfiDialog(rfiData: RfiData?) {
        selectedRFIAttachmentList.clear()
        if (rfiData != null) {
            rfiData.attachmentList?.let { attachmentList ->
                for (attachmentData in attachmentList) {
                    selectedRFIAttachmentList.add(
                        SelectedAttachmentData(
                            type = 2, //Default attachment
                            data = attachmentData,
                            isNewAttachment = false
                        )
                    )
                }
            }
            isForEditRfi = true
        } else {
            isForEditRfi = false
        }
        val dialogPair = DialogUtils.addRfiDetailsDialog(this, rfiData,
            onSelectAttachmentClick = {
                openDialogForGetAttachment()
            }, onDismissClick = {
                selectedAttachmentIdPath = ""
                selectedRfiAttachmentData = null
            })
        addRFIDialog = dialogPair.second
        val dialogBinding: DialogAddRfiBinding = dialogPair.first
        // Removes the entry at the adapter position from both the list and the adapter, keeping
        // positions aligned. The list and its title are hidden once the last entry is gone.
        rfiSelectedAttachmentListAdapter =
            RfiSelectedAttachmentListAdapter(this, { position ->
                Log.i(TAG, "openAddEditRfiDialog: remove at:$position")
                selectedRFIAttachmentList.removeAt(position)
                rfiSelectedAttachmentListAdapter?.deleteList(position)
                dialogBinding.rvSelectedAttachments.visibility =
                    if (selectedRFIAttachmentList.isEmpty()) View.GONE else View.VISIBLE
                dialogBinding.tvAttachmentListTitle.visibility =
                    if (selectedRFIAttachmentList.isEmpty()) View.GONE else View.VISIBLE
            })
        dialogBinding.rvSelectedAttachments.layoutManager = LinearLayoutManager(this)
        dialogBinding.rvSelectedAttachments.adapter = rfiSelectedAttachmentListAdapter
        if (isForEditRfi) {
            rfiSelectedAttachmentListAdapter?.doRefresh(selectedRFIAttachmentList)
        }
        // Blank text stops the save with a toast. Old attachments are gathered before any upload
        // starts, so uploads finishing later do not change that list.
        dialogBinding.btnSave.setOnClickListener {
            if (addRFIDialogBinding?.edtAddRfi?.text?.isBlank() == true) {
                toast(this, getString(R.string.please_enter_rfi_details))
                return@setOnClickListener
            }

            Log.i(TAG, "openAddEditRfiDialog: selectedRFIAttachmentList Size:" + selectedRFIAttachmentList.size)
            Log.i(TAG, "openAddEditRfiDialog: selectedRFIAttachmentList:${selectedRFIAttachmentList}")


            // This list only holds type 2 entries that are not new: existing attachments or ones
            // picked from the app album. The cast relies on each of them holding an
            // RfiData.Attachment. Missing id or type becomes 0.
            val oldAttachmentList = arrayListOf<OldAttachmentData>()
            selectedRFIAttachmentList.filter { data ->
                data.type == 2 && !data.isNewAttachment
            }.forEachIndexed { index, selectedAttachmentData ->
                (selectedAttachmentData.data as RfiData.Attachment).let { attachmentData ->
                    oldAttachmentList.add(
                        OldAttachmentData(
                            id = attachmentData.attachmentId ?: 0,
                            type = attachmentData.attachmentType ?: 0,
                        )
                    )
                }
            }
            // If there is no type 1 entry, the request is sent at once from the else branch.
            val isOnHaveUriAttachments =
                selectedRFIAttachmentList.any { data -> data.type == 1 }
            if (isOnHaveUriAttachments) {
                // each device file is uploaded first; the request is sent once none is left pending
                selectedRFIAttachmentList.forEachIndexed { index, selectedAttachmentData ->
                    if (selectedAttachmentData.type == 1) {
                        // The URI is copied to a cache file again here. The picker step only
                        // checked that such a copy could be made.
                        val uri = Uri.parse(selectedAttachmentData.data as String)
                        Log.i(TAG, "openAddEditRfiDialog: uri->$uri")
                        // The extension decides whether getFileFromUri treats the source as a
                        // photo.
                        val isJpegOrPngOrWebpFile = when (GlobalMethods.getFileExtension(
                            getActivity(),
                            uri
                        )) {
                            "jpg", "png", "jpeg", "webp" -> true
                            else -> false
                        }
                        GlobalMethods.getFileFromUri(
                            activity = getActivity(),
                            isFromPhoto = isJpegOrPngOrWebpFile,
                            contentResolver = getActivity().contentResolver,
                            uri = uri,
                            directory = getActivity().cacheDir
                        )?.let { file ->
                            Log.i(TAG, "openAddEditRfiDialog: file path:" + file.absolutePath)
                            // index is the position in the full list, so each callback updates its
                            // own entry. Example with [album pick, device file A, device file B]:
                            // A's upload makes entry 1 type 2 with its path; B is still type 1, so
                            // nothing is sent. B's upload clears the last type 1 entry, and the
                            // request goes out with both paths as new attachments.
                            uploadAndGetAwsPath(index, file.absolutePath) { index, awsPath ->
                                Log.i(TAG, "openAddEditRfiDialog: onAttachmentUploaded--->")
                                selectedRFIAttachmentList[index].type = 2
                                selectedRFIAttachmentList[index].data = awsPath
                                val isOneOfUriExists =
                                    selectedRFIAttachmentList.any { data -> data.type == 1 }
                                if (isOneOfUriExists) {
                                    Log.i(TAG, "openAddEditRfiDialog: file upload pending...")
                                } else {
                                    Log.i(TAG, "openAddEditRfiDialog: all files uploaded")
                                    val newAttachmentList = arrayListOf<String>()
                                    selectedRFIAttachmentList.filter { data ->
                                        data.isNewAttachment
                                    }.forEach { selectedAttachmentData ->
                                        newAttachmentList.add(selectedAttachmentData.data as String)
                                    }
                                    Log.d(TAG, "openAddEditRfiDialog: OLD Attachments:$oldAttachmentList")
                                    Log.d(TAG, "openAddEditRfiDialog: NEW Attachments:$newAttachmentList")
                                    // The item's isCompleted is forwarded with isForCompleteRfi
                                    // false, so the edit body is built, not the complete body.
                                    if (isForEditRfi) {
                                        doRequestForEditTodoItem(
                                            rfiData?.id ?: 0,
                                            addRFIDialogBinding?.edtAddRfi?.text.toString(),
                                            rfiData?.isCompleted ?: 0,
                                            false,
                                            newAttachmentList,
                                            oldAttachmentList,
                                        )
                                    } else {
                                        doRequestForAddRfi(
                                            newAttachmentList,
                                            oldAttachmentList,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                Log.d(TAG, "openAddEditRfiDialog: OLD Attachments:$oldAttachmentList")
                // With no device file pending, any new entry must already have been uploaded in an
                // earlier save, so its data is a path string and the String cast reads that path.
                val uploadedAttachmentList = ArrayList(selectedRFIAttachmentList.filter { data ->
                    data.isNewAttachment
                }.map { data -> data.data as String })
                if (isForEditRfi) {
                    doRequestForEditTodoItem(
                        rfiId = rfiData?.id ?: 0,
                        editedValue = addRFIDialogBinding?.edtAddRfi?.text.toString(),
                        isComplete = rfiData?.isCompleted ?: 0,
                        isForCompleteRfi = false,
                        newAttachmentList = uploadedAttachmentList,
                        oldAttachmentList = oldAttachmentList
                    )
                } else {
                    doRequestForAddRfi(newAttachmentList = uploadedAttachmentList, oldAttachmentList)
                }
            }

        }
        dialogBinding.ivAttachmentIcon.setOnClickListener {
            openDialogForGetAttachment()
        }
        // Assigned only after every listener is set. The Save handler reads the RFI text through
        // this field when clicked.
        addRFIDialogBinding = dialogBinding
    }

    /**
     * A null path returns before the progress dialog starts. Otherwise it starts the progress
     * dialog, hides the keyboard, and uploads the file named with the current time in
     * milliseconds. Exceptions thrown while setting up the upload are logged and not passed on.
     */
    private fun uploadAndGetAwsPath(
        index: Int,
        filePath: String?,
        onAttachmentUploaded: (index: Int, awsPath: String) -> Unit
    ) {
        if (filePath == null) return
        progressDialog.start()
        GlobalMethods.hideKeyboard(getActivity(), currentFocus?.windowToken)
        try {
            val file = File(filePath)
            uploadSingleAttachment(
                index = index,
                fileName = System.currentTimeMillis().toString(),
                attachmentFile = file,
            ) { index, awsPath ->
                onAttachmentUploaded(index, awsPath)
            }

        } catch (e: Exception) {
            Log.e("uploadAndGetAwsPath", "error in attachment upload:" + e.message)
        }
    }

    /**
     * Same upload flow as uploadSingleAttachment, but it reports to RFIAttachmentUploadListener
     * with rfiData instead of an index callback.
     */
    private fun uploadAttachment(
        fileName: String = "",
        attachmentFile: File? = null,
        rfiData: RfiData? = null
    ) {
        Log.e("TAG", "uploadAttachment: $fileName \n $attachmentFile \n")
        val extension = GlobalMethods.getFileExtension(attachmentFile?.absolutePath ?: "")
        // The extension decides whether FileUpload treats the file as an image.
        val isJpegOrPngOrWebpFile = when (extension) {
            "jpg", "png", "jpeg", "webp" -> true
            else -> false
        }
        if (GlobalMethods.isCheckInternet(getActivity())) {
            // The upload runs in a new scope on Dispatchers.IO that is not tied to the activity's
            // lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                FileUpload(
                    this@RFIActivity, attachmentFile,
                    applicationContext.getString(R.string.aws_folder_project_attachment),
                    fileName, progressDialog, true,
                    isJpegOrPngOrWebpFile,
                    RFIAttachmentUploadListener(
                        activity = this@RFIActivity,
                        rfiData = rfiData
                    )
                ).upload()
            }
        } else {
            DialogUtils.showInternetDialog(this)
        }
    }

    /**
     * The listener carries index and onAttachmentUploaded, so the Save handler learns which entry
     * received which path.
     */
    private fun uploadSingleAttachment(
        index: Int,
        fileName: String = "",
        attachmentFile: File? = null,
        onAttachmentUploaded: (index: Int, awsPath: String) -> Unit
    ) {
        Log.e("TAG", "uploadAttachment: $fileName \n $attachmentFile \n")
        val extension = GlobalMethods.getFileExtension(
            attachmentFile?.absolutePath ?: ""
        )
        val isJpegOrPngOrWebpFile = when (extension) {
            "jpg", "png", "jpeg", "webp" -> true
            else -> false
        }
        if (GlobalMethods.isCheckInternet(getActivity())) {
            CoroutineScope(Dispatchers.IO).launch {
                FileUpload(
                    this@RFIActivity, attachmentFile,
                    applicationContext.getString(R.string.aws_folder_project_attachment),
                    fileName, progressDialog, true,
                    isJpegOrPngOrWebpFile,
                    RFISingleAttachmentUploadListener(
                        activity = this@RFIActivity,
                        onAttachmentUploaded = onAttachmentUploaded,
                        index = index
                    )
                ).upload()
            }
        } else {
            // Without internet it stops the progress dialog started by uploadAndGetAwsPath. The
            // callback is never reached, so the add or edit request is not sent.
            progressDialog.stop()
            DialogUtils.showInternetDialog(this)
        }
    }

    /**
     * Confirm leads to the in-app album choice. The other button opens the device picker through
     * resultLauncher, unless 5 or more type 1 entries are already waiting.
     */
    private fun openDialogForGetAttachment() {
        val message = resources.getString(R.string.select_attachment_source)
        DialogUtils.showEmailAttachmentDialog(
            getActivity(), false, true, message,
            object : DialogUtils.EmailAttachmentDialogListener {
                override fun onConfirmListener(dialog: Dialog) {
                    openAppAttachment()
                    dialog.dismiss()
                }

                override fun onRemoveListener(dialog: Dialog) {
                    // Only type 1 entries count toward the limit, so files already uploaded during
                    // an earlier save attempt no longer count.
                    val externalAttachmentNumber = selectedRFIAttachmentList.filter { it.type == 1 }
                    if (externalAttachmentNumber.size >= 5) {
                        toast(this@RFIActivity, "You can only select up to 5 external attachments.")
                    } else {
                        GlobalMethods.chooseDocumentForEmail(resultLauncher)
                    }
                    dialog.dismiss()
                }
            }
        )
    }

    /**
     * Confirm opens the album for photos (DocumentTypeFlag 1) and the other button opens it for
     * PDFs (DocumentTypeFlag 2).
     */
    private fun openAppAttachment() {
        val message = resources.getString(R.string.select_attachment_type)
        DialogUtils.showEmailAttachmentDialog(
            getActivity(), true, true, message,
            object : DialogUtils.EmailAttachmentDialogListener {
                override fun onConfirmListener(dialog: Dialog) {
                    //Photo
                    openAttachmentAlbumActivity(
                        isFromNote = false,
                        isFromPhoto = true,
                        DocumentTypeFlag = 1
                    )
                    dialog.dismiss()
                }

                override fun onRemoveListener(dialog: Dialog) {
                    //PDF
                    openAttachmentAlbumActivity(
                        isFromNote = false,
                        isFromPhoto = false,
                        DocumentTypeFlag = 2
                    )
                    dialog.dismiss()
                }
            }
        )
    }

    /**
     * @param DocumentTypeFlag : 1 for images, 2 for pdfs
     */
    private fun openAttachmentAlbumActivity(
        isFromNote: Boolean,
        isFromPhoto: Boolean,
        DocumentTypeFlag: Int
    ) {
        // The pick comes back through appAttachmentResultLauncher. The project id and name tell
        // the album screen which project's files to list.
        val newIntent = Intent(getActivity(), PhotoAndPDFAlbumActivity::class.java)
        newIntent.putExtra("isFromProjectDetail", true)
        newIntent.putExtra("IsFromPhoto", isFromPhoto)
        newIntent.putExtra("IsFromNote", isFromNote)
        newIntent.putExtra("DocumentTypeFlag", DocumentTypeFlag)
        newIntent.putExtra("ProjectId", projectId)
        newIntent.putExtra("ProjectName", projectName)
        newIntent.putExtra("isFromRFI", true)
        appAttachmentResultLauncher.launch(newIntent)
    }

    /**
     * Photos open in ImagePreviewActivity when online. Offline, they open only if a copy exists at
     * filesDir/CaMI/<documentName>.<extension>, with the extension taken from the URL. Other
     * documents open from the URL when online and through openFile when offline.
     */
    private fun requestForViewAttachment(
        context: Context,
        documentURL: String, documentName: String,
        isFromPhoto: Boolean
    ) {
        try {
            if (isFromPhoto) {
                if (GlobalMethods.isCheckInternet(context)) {
                    moveToImagePreview(context, documentName, documentURL)
                } else {
                    val first = GlobalMethods.getFileExtensionAndMimeType(documentURL).first

                    val output =
                        File(
                            context.filesDir.absolutePath + "/CaMI/" + documentName + "." +
                                    first
                        )

                    if (!output.exists()) {
                        GlobalMethods.showToast(
                            context as Activity,
                            context.getString(R.string.not_download)
                        )
                    } else {
                        moveToImagePreview(context, documentName, documentURL)
                    }
                }
            } else {
                // ActivityNotFoundException is passed on to the no-viewer toast below.
                try {
                    if (!GlobalMethods.isCheckInternet(context)) {
                        openFile(context, documentURL, documentName)
                    } else {
                        viewAttachment(context, documentURL)
                    }
                } catch (e: Exception) {
                    if (e is ActivityNotFoundException) throw e
                    Log.e("erre pdf", e.message.toString())
                }
            }
        } catch (e: ActivityNotFoundException) {
            Log.e("Error", e.message.toString())
            GlobalMethods.showToast(context as Activity, context.resources.getString(R.string.no_pdf_viewer))
        }
    }

    private fun moveToImagePreview(context: Context, imageName: String, documentURL: String) {
        val intent = Intent(context, ImagePreviewActivity::class.java)
        intent.putExtra("Image_Url", documentURL)
        intent.putExtra("Image_Name", imageName)
        context.startActivity(intent)
    }

    /**
     * Looks for filesDir/CaMI/<documentName> and shares it through FileProvider, using the package
     * name as authority and granting the viewer read access. The MIME type comes from the URL. A
     * missing file ends in a toast instead of an intent.
     */
    private fun openFile(context: Context, documentURL: String, documentName: String) {
        val mimeType = GlobalMethods.getFileExtensionAndMimeType(documentURL).second
        val file = File(context.filesDir.absolutePath + "/CaMI/" + documentName)
        val uri: Uri = FileProvider.getUriForFile(
            context,
            context.packageName,
            file
        )
        // The URI is built before this check, so getUriForFile runs even for a file that does not
        // exist.
        if (!file.exists()) {
            GlobalMethods.showToast(context as Activity, context.getString(R.string.not_download))
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, mimeType)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                context.startActivity(intent)
            } catch (e: java.lang.Exception) {
                if (e is ActivityNotFoundException) throw e
                e.printStackTrace()
            }
        }
    }

    /**
     * startActivity is not caught here. requestForViewAttachment turns ActivityNotFoundException
     * into the no-viewer toast.
     */
    private fun viewAttachment(context: Context, documentURL: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Any URL containing "pdf" anywhere is typed application/pdf. Other URLs are set without a
        // type, so the system resolves the viewer from the URI alone.
        if (documentURL.contains("pdf")) {
            intent.setDataAndType(Uri.parse(documentURL), "application/pdf")
        } else {
            intent.data = Uri.parse(documentURL)
        }
        context.startActivity(intent)
    }

    /**
     * Only the FromGallery option does anything. The project tab gets the custom image picker and
     * the other tab gets the document picker, and both report to resultLauncher.
     */
    private fun doRequestForChooseGalleryOrDocument(selectedOption: Int) {
        if (selectedOption == CaMIEnum.RFIAttachmentType.FromGallery.id) {
            if (isProjectRfiTab) {
                GlobalMethods.showCustomImagePickerDialog(getActivity(), resultLauncher)
            } else {
                GlobalMethods.chooseDocument(resultLauncher)
            }
        }
    }

    /**
     * Handles a file from the device picker and, like the other launcher, is registered in a
     * property initializer. A cancel stops the progress dialog and clears FLAG_NOT_TOUCHABLE on
     * the window.
     */
    private var resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                progressDialog.stop()
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                return@registerForActivityResult
            }
            // A successful result with no data URI returns here without touching the progress
            // dialog or the window flag.
            if (result.data == null || result.data?.data == null) return@registerForActivityResult

            val intent = result.data
            val uri = intent!!.data
            Log.e(TAG, "final RFI attachment from device uri:$uri")

            if (uri != null) {
                progressDialog.stop()
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

                Log.d("uri", uri.toString())

                // A file that fails isFileUnder5MB is dropped without being added to the list.
                if (!isFileUnder5MB(getActivity(), uri)) {
                    return@registerForActivityResult
                }

                val extension = GlobalMethods.getFileExtension(getActivity(), uri)
                val isJpegOrPngOrWebpFile = when (extension) {
                    "jpg", "png", "jpeg", "webp" -> true
                    else -> false
                }
                // Only the URI string is stored, as a type 1, new entry, and only if copying it to
                // the cache worked. The copy itself is not kept; Save copies the file again.
                result.data?.data?.let {
                    GlobalMethods.getFileFromUri(
                        activity = getActivity(),
                        isFromPhoto = isJpegOrPngOrWebpFile,
                        contentResolver = getActivity().contentResolver,
                        uri = it,
                        directory = getActivity().cacheDir
                    )?.let { _ ->
                        selectedRFIAttachmentList.add(
                            SelectedAttachmentData(
                                type = 1, //file from device
                                data = it.toString(),
                                isNewAttachment = true
                            )
                        )
                        updateSelectedRfiAttachmentAdapter(selectedRFIAttachmentList)
                        selectedRfiAttachmentData = null
                    }
                }
            }
        }

    /**
     * Before any dialog has been opened, the adapter and binding are null and nothing is updated.
     */
    private fun updateSelectedRfiAttachmentAdapter(selectedRfiAttachmentList: ArrayList<SelectedAttachmentData>) {
        Log.d(TAG, "MULTI_ATTACH: list size:${selectedRfiAttachmentList.size} ")
        Log.d(TAG, "MULTI_ATTACH: updateSelectedRfiAttachmentAdapter:${selectedRfiAttachmentList} ")
        Log.d(TAG, "MULTI_ATTACH: rfiSelectedAttachmentListAdapter:${rfiSelectedAttachmentListAdapter} ")
        rfiSelectedAttachmentListAdapter?.doRefresh(selectedRfiAttachmentList)
        addRFIDialogBinding?.rvSelectedAttachments?.visibility =
            if (selectedRfiAttachmentList.isEmpty()) View.GONE else View.VISIBLE
        addRFIDialogBinding?.tvAttachmentListTitle?.visibility =
            if (selectedRfiAttachmentList.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Creates an RFI under id and flag using the dialog text and both attachment lists.
     */
    internal fun doRequestForAddRfi(
        newAttachmentList: ArrayList<String> = arrayListOf(),
        oldAttachmentList: ArrayList<OldAttachmentData> = arrayListOf()
    ) {
        getNetworkState()
        val todoListData = HTTPMethods.addNewRfiDetailsWithMultiAttachments(
            id,
            flag,
            addRFIDialogBinding?.edtAddRfi?.text.toString(),
            newAttachments = newAttachmentList,
            oldAttachments = oldAttachmentList
        )
        rfiListCall = rfiListViewModel.addRfiItem(todoListData)
        rfiListObserver = Observer { it: EditRfiModel ->
            if (it.flag == true) {
                // Only the fragment matching the origin gets the new item. When neither origin
                // boolean is set, neither fragment is told here.
                if (isFromProject) {
                    projectRfiFragment.onAddToDoSuccess(it.data)
                }
                if (isFromEquipment) {
                    assetsRfiFragment.onAddToDoSuccess(it.data)
                }
                // The item is appended to the master list and the tab lists are re-split before
                // the reload below replaces them with server data.
                rfiListDataList.add(rfiListDataList.size, it.data)
                setDataInFilterList(rfiListDataList)
                // Moves the spinner to position 1, the in-progress filter that fillFilterList also
                // starts on.
                spinnerCurrentPosition = 1
                binding.toolbarTodoList.filterSystemCheck.setSelection(spinnerCurrentPosition)
                addRFIDialog?.dismiss()
                doRequestForGetRfiList(3)
            } else {
                GlobalMethods.showToast(getActivity(), it.message ?: "")
                GlobalMethods.moveToLogIn(getActivity(), it.statusCode ?: 0, it.message ?: "")
            }
            rfiListCall!!.removeObserver(rfiListObserver!!)
        }
        rfiListCall!!.observe(getActivity(), rfiListObserver!!)
    }

    /**
     * Builds the edit body from selectedAttachmentIdPath and selectedRfiAttachmentData, the
     * single-attachment fields, instead of the multi-attachment lists. On success it replaces the
     * item locally and notifies both fragments.
     */
    internal fun doRequestForUpdateRfi(rfiData: RfiData?) {
        getNetworkState()
        val editRfiDetails = HTTPMethods.editRfiDetails(
            rfiData = rfiData,
            rfiTextDetails = addRFIDialogBinding?.edtAddRfi?.text.toString(),
            selectedAttachmentIdPath = selectedAttachmentIdPath,
            selectedRfiAttachmentData = selectedRfiAttachmentData
        )
        Log.i(TAG, "editRfiDetails: doRequestForUpdateRfi: final update req params:\n${editRfiDetails}")
        rfiListCall = rfiListViewModel.editRfiList(editRfiDetails)
        rfiListObserver = Observer { it: EditRfiModel ->
            if (it.flag == true) {
                addRFIDialog?.dismiss()
                editToDoInMainList(it.data, rfiData?.id ?: 0)
                projectRfiFragment.onEditSuccess(rfiData?.id ?: 0, it.data)
                assetsRfiFragment.onEditSuccess(rfiData?.id ?: 0, it.data)
                // The observer detaches on both branches, so a second value from this LiveData is
                // never handled.
                rfiListCall!!.removeObserver(rfiListObserver!!)
                return@Observer
            } else {
                GlobalMethods.showToast(getActivity(), it.message ?: "")
                GlobalMethods.moveToLogIn(getActivity(), it.statusCode ?: 0, it.message ?: "")
            }
            rfiListCall!!.removeObserver(rfiListObserver!!)
        }
        rfiListCall!!.observe(getActivity(), rfiListObserver!!)
    }

    /**
     * Fragments call these to register themselves. Until they do, calls go to the instances
     * created in the field initializers.
     */
    fun setOnDataListener(assetsRfiFrag: AssetsRFIFragment) {
        assetsRfiFragment = assetsRfiFrag
    }

    fun setOnPDataListener(projectRfiFrag: ProjectRFIFragment) {
        projectRfiFragment = projectRfiFrag
    }

    /**
     * The add button also depends on rolePer.rfi. Opened from a project, it is shown on the
     * project tab (0) and hidden while the pager is on tab 1. Otherwise it is hidden on tab 0 and
     * shown on tab 1.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        isProjectRfiTab = tab?.position == 0
        if (isFromProject) {
            if (binding.pagerToDo.currentItem == 1) {
                binding.btnAddRfi.visibility = View.GONE
            } else {
                binding.btnAddRfi.isVisible = GlobalMethods.isFeatureAvailable(rolePer.rfi)
            }
        } else {
            performNecessaryAction(tab)
        }
    }

    /**
     * When opened from a project this checks the pager's current item, not the tab argument.
     * Otherwise it passes the tab being left to performNecessaryAction.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (isFromProject) {
            if (binding.pagerToDo.currentItem == 1) binding.btnAddRfi.visibility =
                View.GONE else binding.btnAddRfi.isVisible =
                GlobalMethods.isFeatureAvailable(rolePer.rfi)
        } else {
            performNecessaryAction(tab)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        if (isFromProject) {
            if (binding.pagerToDo.currentItem == 1) {
                binding.btnAddRfi.visibility = View.GONE
            } else {
                binding.btnAddRfi.isVisible = GlobalMethods.isFeatureAvailable(rolePer.rfi)
            }
        } else {
            performNecessaryAction(tab)
        }
    }

    /**
     * A null tab, or a position other than 0 and 1, leaves the button as it is.
     */
    private fun performNecessaryAction(tab: TabLayout.Tab?) {
        if (tab?.position == 0) {
            binding.btnAddRfi.visibility = View.GONE
        } else if (tab?.position == 1) {
            binding.btnAddRfi.isVisible = GlobalMethods.isFeatureAvailable(rolePer.rfi)
        }
    }

    /**
     * Returns this activity and is used wherever a context, lifecycle owner or listener is needed.
     */
    fun getActivity(): RFIActivity {
        return this
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {
    }

    override fun onToDoSuccess(toDoText: String) {
    }
}
