/*
 * Shows one piece of equipment's checklists in three status tabs (assigned, in progress,
 * completed), using a ViewPager2 linked to a TabLayout. On create it reads the intent extras,
 * fills the header and attaches an empty adapter. On every resume it reloads the list after a
 * short delay: from the server when online, otherwise from the local Room cache. setList then
 * splits the list by status and rebuilds the adapter. Opening a checklist launches
 * ManualCheckListsActivity for a result, and the returned checklist id picks the tab on the next
 * rebuild. Deleting a checklist calls the server, then refreshes the list and updates the local
 * rows and counts.
 */
package app.com.cami.checkList.checkListProgress

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.checkList.checkListDetails.ManualCheckListsActivity
import app.com.cami.checkList.checkListProgress.adapter.CheckListPagerAdapter
import app.com.cami.checkList.viewModel.ChecklistDetailsDatabaseViewModel
import app.com.cami.checkList.viewModel.GetEquipmentCheckListViewModel
import app.com.cami.dashboard.DashboardActivity
import app.com.cami.databinding.ActivityEquipmentCheckListBinding
import app.com.cami.model.CheckListData
import app.com.cami.model.DeleteDetailsModel
import app.com.cami.model.EquipmentDetails
import app.com.cami.model.EquipmentDetailsData
import app.com.cami.model.GetEquipmentCheckListModel
import app.com.cami.roomDB.entity.ChecklistDBModel
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Handles the toolbar's back and home icons through onClick; the tab fragments call the public
 * checklist click and delete methods.
 */
class EquipmentCheckListActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var binding: ActivityEquipmentCheckListBinding
    /**
     * Comes from the Selected_EquipmentList extra or from a child screen's result; it is forwarded
     * to ManualCheckListsActivity and returned to the caller on back.
     */
    var selectedEquipmentData: EquipmentDetailsData? = null
    var projectName: String? = null
    var equipmentName: String? = null
    var equipmentNameTag: String? = null
    private lateinit var getEquipmentCheckListViewModel: GetEquipmentCheckListViewModel
    private lateinit var checklistDatabaseViewModel: ChecklistDetailsDatabaseViewModel
    private lateinit var progressDialog: CustomProgressDialog
    /**
     * Kept as fields so removeObserver can detach a pending list request when leaving the screen
     * or when the network state reports a failure.
     */
    private var getEquipmentCheckListObserve: Observer<GetEquipmentCheckListModel>? = null
    private var getEquipmentCheckListCall: LiveData<GetEquipmentCheckListModel>? = null
    var userAccessId = 0
    /**
     * Key for both the server request and the local query; notification extras set it, and
     * selectedEquipmentData or the server's equipment details overwrite it.
     */
    var projectEquipmentId = 0
    lateinit var camiApplication: CamiApplication
    /**
     * Holds the full unfiltered list; the server path replaces the reference, and the database
     * path refills it in place.
     */
    var checklistItemList = ArrayList<CheckListData>()
    /**
     * These three are reassigned to fresh lists by setList, so every adapter rebuild receives new
     * list objects.
     */
    var assignedChecklistItemList = mutableListOf<CheckListData>()
    var inProgressChecklistItemList = mutableListOf<CheckListData>()
    var completedChecklistItemList = mutableListOf<CheckListData>()
    var isFromNotification = false
    private var isFromMultipleChecklist = false
    private var isFromEquipment = false
    private var isFromAddEditCheckList = false
    /**
     * Filled only when IsFromMultipleChecklist is true; otherwise the adapter receives the empty
     * list.
     */
    private var multipleChecklistId = ArrayList<Int>()
    var checkListId = 0
    /**
     * Set from ManualCheckListsActivity's result; 0 means no checklist was returned.
     */
    private var selectedChecklistId = 0
    private var deleteCheckListObserve: Observer<DeleteDetailsModel>? = null
    private var deleteCheckListCall: LiveData<DeleteDetailsModel>? = null
    /**
     * Lets anonymous observers and listeners refer to the activity, where `this` would mean the
     * observer itself.
     */
    val activity: EquipmentCheckListActivity get() = this
    var adapter: CheckListPagerAdapter? = null
    /**
     * Kept so the previous mediator can be detached before a new one is attached on each rebuild.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * These three stay empty unless a notification-opened screen receives equipment details from
     * the server; the empty values are still passed on when a checklist is opened.
     */
    var selectedTagNumber: String = ""
    var selectedProjectName: String = ""
    var selectedEquipmentName: String = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEquipmentCheckListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initActivity()
    }

    /**
     * The network-state observer is registered before any request is made. The adapter is set with
     * empty lists, so the tabs show before data arrives. Jumping to the in-progress page needs the
     * adapter to be attached first.
     */
    private fun initActivity() {
        progressDialog = CustomProgressDialog(activity)
        getEquipmentCheckListViewModel =
            ViewModelProvider(activity)[GetEquipmentCheckListViewModel::class.java]
        checklistDatabaseViewModel =
            ViewModelProvider(activity)[ChecklistDetailsDatabaseViewModel::class.java]
        camiApplication = applicationContext as CamiApplication
        getNetworkState()
        getIntentData()
        setToolbar()
        setAdapter()

        if (isFromAddEditCheckList) {
            setInProgressView()
        }
    }


    /**
     * When IsFromMultipleChecklist is true, the multipleChecklistId extra must be present, or the
     * non-null assertion throws.
     */
    private fun getIntentData() {
        if (intent.extras != null) {
            isFromEquipment = intent.getBooleanExtra("IsFromEquipment", false)
            isFromMultipleChecklist = intent.getBooleanExtra("IsFromMultipleChecklist", false)
            if (isFromMultipleChecklist) multipleChecklistId =
                intent.getIntegerArrayListExtra("multipleChecklistId")!!

            isFromNotification = intent.getBooleanExtra("IsFromNotification", false)

            // Notification opens carry only ids, so the header stays blank until the server
            // response fills it through setNotificationData.
            if (isFromNotification) {
                GlobalMethods.updateBadgeCount(activity,camiApplication)
                projectEquipmentId = intent.getIntExtra("ProjectEquipmentId", 0)
                checkListId = intent.getIntExtra("CheckListId", 0)
            }

            isFromAddEditCheckList = intent.getBooleanExtra("isFromAddEditCheckList", false)

            // The cast is to a nullable type, so a missing extra leaves the field null instead of
            // throwing.
            selectedEquipmentData =
                intent.getSerializableExtra("Selected_EquipmentList") as EquipmentDetailsData?

            Log.e("TAG", "selectedEquipmentData:" + selectedEquipmentData)

            selectedEquipmentData?.let {
                // A null addedDate is formatted as an empty string; the equipment's
                // projectEquipmentId then overrides any id taken from notification extras.
                binding.tvAddDate.text = GlobalMethods.changeDateFormat(it.addedDate ?: "")
                binding.tvEquipmentName.text = it.equipmentName
                binding.tvTagNumber.text = it.equipmentNameTag
                binding.tvProjectName.text = it.projectName
                projectEquipmentId = it.projectEquipmentId
            }
        }
    }

    private fun setInProgressView() {
        // Page 1 is the in-progress tab; passing false skips the scroll animation.
        binding.pagerCheckList.setCurrentItem(1, false)
    }

    /**
     * Called from onResume, so each return to this screen reloads the list. Activity results are
     * delivered before onResume, so the reload already sees a new selectedChecklistId.
     */
    private fun getListDetails() {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                getData()
            },
            200
        )
    }

    private fun getData() {
        if (GlobalMethods.isCheckInternet(activity)) {
            doRequestForGetChecklist()
        } else {
            getChecklistDataFromDatabase()
        }
    }

    /**
     * Maps each cached row to a CheckListData and rebuilds the tabs on the first non-empty
     * emission, then stops observing. An empty emission leaves the observer attached, so a later
     * insert for this equipment still fills the tabs. Cached rows carry no equipment details, so
     * the header is not updated on this path.
     */
    private fun getChecklistDataFromDatabase() {
        val data = checklistDatabaseViewModel.getDataFromDatabase(projectEquipmentId)
        data.observe(this, object : Observer<List<ChecklistDBModel>> {
            override fun onChanged(it: List<ChecklistDBModel>) {
                if (it.isNotEmpty()) {
                    Log.e("local  item", it.toString())
                    checklistItemList.clear()
                    it.forEach { model ->
                        checklistItemList.add(
                            CheckListData(
                                model.assignedBy,
                                model.checkListID,
                                model.status,
                                model.completedChecklistDetail,
                                model.completedChecklist,
                                model.createdBy,
                                model.createdAt,
                                totalCount = model.totalChecklistDetail,
                                userID = model.userID,
                                checkoutCategoryId = model.checkoutCategoryId,
                                checkoutCategoryTitle = model.checkoutCategoryTitle
                            )
                        )
                    }
                    setList()
                    data.removeObserver(this)
                } else {
                    Log.e("No data found", "No data found")
                }
            }
        })
    }

    /**
     * The line count is read inside post, after layout, and is only logged. The tag label is
     * formatted with the itemTag field name from the signed-in user's details.
     */
    private fun setToolbar() {
        var lineCnt = 0
        binding.tvEquipmentName.post {
            lineCnt = binding.tvEquipmentName.lineCount
            Log.e("line count", lineCnt.toString())
        }
        binding.checkListToolbar.tvTitle.text = resources.getString(R.string.checklists_txt)
        binding.tvTag.text =
            activity.resources.getString(
                R.string.tag_txt,
                camiApplication.userDetails?.data?.fieldNaming?.itemTag
            )
        binding.checkListToolbar.ivBack.setOnClickListener(this)
        binding.checkListToolbar.ivHome.setOnClickListener(activity)
    }

    /**
     * Does nothing before the first list request, because both fields are still null.
     */
    fun removeObserver() {
        if (getEquipmentCheckListCall != null && getEquipmentCheckListObserve != null) {
            getEquipmentCheckListCall?.removeObserver(getEquipmentCheckListObserve!!)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.pagerCheckList.invalidate()
        getListDetails()
    }

    /**
     * Back returns to the caller or the dashboard; home always goes to the dashboard.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.ivBack -> doRequestForBack()
                R.id.ivHome -> {
                    GlobalMethods.moveToDashboard(activity)
                }
            }
        }
    }

    /**
     * A notification-opened screen has no calling screen to return to, so it opens the dashboard
     * instead. Otherwise the current equipment data is sent back as "result" with RESULT_OK.
     * overridePendingTransition(0, 0) removes the exit animation.
     */
    private fun doRequestForBack() {
        if (isFromNotification) {
            // This reassigns the activity's own intent property before starting the dashboard.
            intent = Intent(activity, DashboardActivity::class.java)
            startActivity(intent)
            super.onBackPressed();
            finish()
            overridePendingTransition(0, 0)
        } else {
            val returnIntent = Intent()
            returnIntent.putExtra("result", selectedEquipmentData)
            setResult(RESULT_OK, returnIntent)
            super.onBackPressed();
            this.finish()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Each call creates a new request and observes only its first response. flag true with data
     * replaces the list, caches it and rebuilds the tabs. flag true with an empty list changes
     * nothing, so the tabs keep their old contents. flag false empties every list, rebuilds empty
     * tabs, shows the message and passes the status code to moveToLogIn.
     */
    fun doRequestForGetChecklist() {
        Log.e("projectEquipmentId", "" + projectEquipmentId)
        val jsonObject = HTTPMethods.getEquipmentCheckList(projectEquipmentId)
        getEquipmentCheckListCall = getEquipmentCheckListViewModel.getEquipmentCheckList(jsonObject)
        getEquipmentCheckListObserve =
            object : Observer<GetEquipmentCheckListModel> {
                override fun onChanged(it: GetEquipmentCheckListModel) {
                    if (it.flag) {
                        if (it.checkListData.isNotEmpty()) {
                            checklistItemList.clear()
                            // The response list itself becomes checklistItemList; the cast
                            // requires it to be an ArrayList. The clear above only empties the old
                            // list.
                            checklistItemList = it.checkListData as ArrayList<CheckListData>

                            if (isFromNotification) {
                                // The first checklist's equipmentDetails must be non-null here, or
                                // the assertion throws.
                                setNotificationData(it.checkListData[0].equipmentDetails!!)
                            }

                            setList()

                            checklistDatabaseViewModel.addChecklistDataInDatabase(it.checkListData)
                        }
                    } else {
                        assignedChecklistItemList.clear()
                        inProgressChecklistItemList.clear()
                        completedChecklistItemList.clear()
                        checklistItemList.clear()
                        setList()

                        GlobalMethods.showToast(activity, it.message)
                        GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
                    }
                    // Removing the observer after one response keeps repeated requests from
                    // stacking listeners on old LiveData.
                    getEquipmentCheckListCall!!.removeObserver(this)
                }
            }
        getEquipmentCheckListCall!!.observe(activity, getEquipmentCheckListObserve!!)
    }

    /**
     * Fills the header and the selected* fields from the server's equipment details, and updates
     * projectEquipmentId so later requests use the id the server returned.
     */
    private fun setNotificationData(checklistItemList: EquipmentDetails) {
        binding.tvEquipmentName.text = checklistItemList.equipmentName
        binding.tvTagNumber.text = checklistItemList.equipmentNameTag
        binding.tvProjectName.text = checklistItemList.projectName

        selectedEquipmentName = checklistItemList.equipmentName
        selectedProjectName = checklistItemList.projectName
        selectedTagNumber = checklistItemList.equipmentNameTag


        binding.tvAddDate.text = GlobalMethods.changeDateFormat(checklistItemList.addedDate ?: "")
        projectEquipmentId = checklistItemList.projectEquipmentId
    }

    /**
     * Statuses map to tabs as 1 → assigned, 2 → in progress, 3 → completed. For statuses [1, 2, 2,
     * 3, 5], the tabs hold 1, 2 and 1 items, and the status-5 item appears in no tab.
     */
    private fun setList() {
        val assignedlist = checklistItemList.filter { it.checkListStatus == 1 }
        assignedChecklistItemList = assignedlist.toMutableList()
        val inProgresslist = checklistItemList.filter { it.checkListStatus == 2 }
        inProgressChecklistItemList = inProgresslist.toMutableList()
        val completedlist = checklistItemList.filter { it.checkListStatus == 3 }
        completedChecklistItemList = completedlist.toMutableList()
        setAdapter()
    }

    /**
     * Builds a new adapter from the current lists and ids on every call. An offscreen limit of 3
     * keeps all three tab pages alive. The old mediator is detached first so that only one
     * mediator drives the TabLayout. Tab titles are read by page position, so the checklist_status
     * array needs an entry for each page.
     */
    private fun setAdapter() {
        adapter = CheckListPagerAdapter(
            supportFragmentManager, lifecycle,
            isFromNotification, isFromMultipleChecklist, multipleChecklistId,
            checkListId, selectedChecklistId,
            assignedChecklistItemList, inProgressChecklistItemList, completedChecklistItemList
        )

        val tabTitles = resources.getStringArray(R.array.checklist_status)

        binding.pagerCheckList.adapter = adapter
        binding.pagerCheckList.offscreenPageLimit = 3

        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(
            binding.tabHome, binding.pagerCheckList
        ) { tab, position ->
            tab.text = tabTitles[position]
        }
        tabLayoutMediator?.attach()
        // Stops the parent view hierarchy from saving and restoring the pager's state.
        binding.pagerCheckList.isSaveFromParentEnabled = false
        setCurrentItem()
    }

    /**
     * A selectedChecklistId of 0 means none was returned, so the first tab is shown, or the
     * in-progress tab when opened from add/edit. Otherwise the
     * tab containing that id is chosen. If no list contains it, no page is set here.
     */
    private fun setCurrentItem() {
        if (selectedChecklistId == 0) {
            binding.pagerCheckList.currentItem = if (isFromAddEditCheckList) 1 else 0
        } else {
            // If the same id appears in more than one list, the last match wins: completed over in
            // progress over assigned.
            if (assignedChecklistItemList.isNotEmpty()) {
                assignedChecklistItemList.forEach {
                    if (it.checkListId == selectedChecklistId) binding.pagerCheckList.setCurrentItem(
                        0,
                        false
                    )
                }
            }
            if (inProgressChecklistItemList.isNotEmpty()) {
                inProgressChecklistItemList.forEach {
                    if (it.checkListId == selectedChecklistId) binding.pagerCheckList.setCurrentItem(
                        1,
                        false
                    )
                }
            }
            if (completedChecklistItemList.isNotEmpty()) {
                completedChecklistItemList.forEach {
                    if (it.checkListId == selectedChecklistId) binding.pagerCheckList.setCurrentItem(
                        2,
                        false
                    )
                }
            }
        }
    }

    /**
     * Detaches any pending list observer before leaving. The child's result comes back through
     * resultLauncher, and onResume then reloads the list.
     */
    fun onChecklistItemClick(
        checklistId: Int,
        checkoutCategory: String?,
        checkoutCategoryId: Int,
        isFromCompleted: Boolean
    ) {
        removeObserver()
        val intent = Intent(activity, ManualCheckListsActivity::class.java)
        intent.putExtra("Selected_EquipmentList", selectedEquipmentData)
        intent.putExtra("CheckListId", checklistId)
        intent.putExtra("CheckoutCategory", checkoutCategory)
        intent.putExtra("CheckoutCategoryId", checkoutCategoryId)
        intent.putExtra("CheckoutProjectName", selectedProjectName)
        intent.putExtra("CheckoutTagNumber", selectedTagNumber)
        intent.putExtra("CheckoutEquipmentName", selectedEquipmentName)
        intent.putExtra("IsManualChecklist", false)
        intent.putExtra("isCheckListCompeted", isFromCompleted)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        resultLauncher.launch(intent)
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed. Data is read only on RESULT_OK with non-null data. A result without checkListId
     * sets selectedChecklistId back to 0, which selects the default tab.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    selectedEquipmentData =
                        result.data!!.getSerializableExtra("result") as EquipmentDetailsData?
                    selectedChecklistId = result.data!!.getIntExtra("checkListId", 0)
                }
            }
        }

    /**
     * Deletion needs the server, so offline the internet dialog is shown and nothing is deleted.
     */
    fun onChecklistItemDeleteClick(checkListId: Int) {
        if (GlobalMethods.isCheckInternet(activity)) {
            showConfirmationDialog(checkListId)
        } else {
            DialogUtils.showInternetDialog(activity)
        }
    }

    private fun showConfirmationDialog(checkListId: Int) {
        val message = resources.getString(R.string.remove_checklist_msg)
        // Only the confirm button deletes; the edit callback does nothing here.
        DialogUtils.showDeleteDialog(activity, message, object : DialogUtils.DialogListener {
            override fun onConfirmListener(dialog: Dialog) {
                doRequestForDeleteChecklist(checkListId)
                dialog.dismiss()
            }

            override fun onEditListener(dialog: Dialog) {
            }
        })
    }

    /**
     * On success it refreshes the list from the server, removes the local row and shows the
     * message. On failure it only shows the message. The observer handles a single response.
     */
    fun doRequestForDeleteChecklist(checkListId: Int) {
        val jsonObject = HTTPMethods.getCheckListDetails(checkListId)
        deleteCheckListCall = getEquipmentCheckListViewModel.deleteCheckList(jsonObject)
        deleteCheckListObserve = object : Observer<DeleteDetailsModel> {
            override fun onChanged(it: DeleteDetailsModel) {
                if (it.flag) {
                    doRequestForGetChecklist()
                    delteteChecklistInDB(checkListId)
                    GlobalMethods.showToast(activity, it.message)
                } else {
                    GlobalMethods.showToast(activity, it.message)
                }
                deleteCheckListCall!!.removeObserver(this)
            }
        }
        deleteCheckListCall!!.observe(activity, deleteCheckListObserve!!)
    }

    /**
     * Counts are updated after the local delete finishes, whether or not a row was removed.
     */
    private fun delteteChecklistInDB(checkListId: Int) {
        val data = checklistDatabaseViewModel.deleteChecklistInDB(checkListId)
        data.observe(activity, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                if (it) {
                    Log.e("delete", "Delete from DB")
                }
                updateChecklistCountInDB(checkListId)
                data.removeObserver(this)
            }
        })
    }


    /**
     * selectedEquipmentData is null when the screen was opened without Selected_EquipmentList, for
     * example through newInstance; id 0 then matches no project or system check, so only the
     * checklist and item counts are updated.
     */
    private fun updateChecklistCountInDB(checkListId: Int) {
        val detailCount = checklistDatabaseViewModel.updateChecklistCount(
            selectedEquipmentData?.projectId ?: 0,
            selectedEquipmentData?.systemCheckId ?: 0,
            projectEquipmentId,
            checkListId
        )
        // The update's boolean result is ignored; the observer only detaches itself once the
        // update reports back.
        detailCount.observe(activity, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                detailCount.removeObserver(this)
            }
        })
    }


    /**
     * The state of the list view model's requests (list and delete) drives the progress dialog
     * through handleApiCall. Any state other than Running or Success detaches the pending list
     * observer.
     */
    private fun getNetworkState() {
        getEquipmentCheckListViewModel.networkStates.observe(activity) {
            GlobalMethods.handleApiCall(it, activity, progressDialog, true)
            if (it !is NetworkStatus.Running && it !is NetworkStatus.Success) {
                removeObserver()
            }
        }
    }

    companion object {
        /**
         * Builds an intent without Selected_EquipmentList, so the opened screen has null
         * selectedEquipmentData and gets projectEquipmentId only from this extra, until the server
         * response supplies equipment details. That happens only when isFromNotification is true.
         */
        fun newInstance(
            context: Context,
            isFromNotification: Boolean,
            checklistId: Int,
            projectEquipmentId: Int
        ): Intent {
            val intent = Intent(context, EquipmentCheckListActivity::class.java)
            intent.putExtra("IsFromNotification", isFromNotification)
            intent.putExtra("CheckListId", checklistId)
            intent.putExtra("ProjectEquipmentId", projectEquipmentId)
            return intent
        }
    }
}
