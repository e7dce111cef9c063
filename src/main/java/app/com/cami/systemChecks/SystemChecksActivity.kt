/*
 * Shows the system checks of one project as a list with a filter spinner and a search box. When
 * online it loads them from the server and also stores them in the local database; when offline it
 * reads that database once the project has been synced. The launch intent is read in onCreate to
 * fix the project and any notification context, and onResume loads the list each time the screen
 * returns. Each server call is a view-model LiveData that is observed once and then detached. The
 * list is narrowed in three steps: the full list, then the spinner subset, then the adapter's
 * search result. Adapter positions always refer to that last list.
 */
package app.com.cami.systemChecks

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.dashboard.DashboardActivity
import app.com.cami.databinding.ActivitySystemChecksBinding
import app.com.cami.equipment.EquipmentActivity
import app.com.cami.model.EquipmentData
import app.com.cami.model.EquipmentModel
import app.com.cami.model.GetSystemCheckData
import app.com.cami.model.GetSystemCheckModel
import app.com.cami.model.MultipleChecklistNotificationModel
import app.com.cami.model.ProjectData
import app.com.cami.model.RolePermission
import app.com.cami.model.SuccessMessageModel
import app.com.cami.roomDB.entity.SystemCheckDBModel
import app.com.cami.systemChecks.adapter.SystemCheckAdapter
import app.com.cami.systemChecks.viewModel.SystemChecksViewModel
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Acts as its own click listener, row listener, spinner listener and search listener, so every UI
 * callback arrives here and works on the same list fields.
 */
class SystemChecksActivity : AppCompatActivity(), View.OnClickListener,
    SystemCheckAdapter.OnItemClickListener,
    AdapterView.OnItemSelectedListener, androidx.appcompat.widget.SearchView.OnQueryTextListener {
    lateinit var camiApplication: CamiApplication
    private lateinit var systemChecksViewModel: SystemChecksViewModel
    lateinit var binding: ActivitySystemChecksBinding
    /**
     * Each request keeps its LiveData and Observer in fields so that removeObserver can detach
     * them when the network state reports a failure, not only when the observer removes itself.
     */
    private var getSystemChecksObserver: Observer<GetSystemCheckModel>? = null
    private var getSystemChecksCall: LiveData<GetSystemCheckModel>? = null
    private var editSystemChecksObserver: Observer<SuccessMessageModel>? = null
    private var editSystemChecksCall: LiveData<SuccessMessageModel>? = null
    private var deleteSystemChecksCall: LiveData<SuccessMessageModel>? = null
    private var deleteSystemChecksObserver: Observer<SuccessMessageModel>? = null
    /**
     * Internal so the equipment-list result can be read from outside the private request code;
     * setSystemCheckEquipmentList replaces it.
     */
    internal var getSystemChecksEquipmentListCall: LiveData<EquipmentModel>? = null
    private var getSystemChecksEquipmentListObserver: Observer<EquipmentModel>? = null
    /**
     * Kept so that a repeated offline load can detach the observer from the previous database
     * LiveData before it observes a new one.
     */
    private var systemCheckDBListCall: LiveData<List<SystemCheckDBModel>>? = null
    var projectName: String? = null
    /**
     * Stays 0 until getIntentData sets it from the extras or from selectedProjectData; the server
     * fetch is sent with whatever value it holds.
     */
    var projectId: Int = 0
    var isFromMultipleChecklist: Boolean = false
    var isFromMultipleProjectItemAdded: Boolean = false
    var isFromNotification: Boolean = false
    lateinit var rolePer: RolePermission
    private var selectedProjectData: ProjectData? = null
    private lateinit var multipleChecklistModel: MultipleChecklistNotificationModel
    private var progressDialog: CustomProgressDialog? = null
    private var userAccessId: Int = 0
    /**
     * Full list from the last load, either server or database; the spinner filters in setAdapter
     * and onItemSelected always start from this list.
     */
    private var systemChecksDataList: ArrayList<GetSystemCheckData> = ArrayList()
    private var assignedSystemChecksDataList: ArrayList<GetSystemCheckData> = ArrayList()
    private var unAssignedSystemChecksDataList: ArrayList<GetSystemCheckData> = ArrayList()
    /**
     * Equipment attached to one system check, shown in the delete flow's equipment dialog; it is
     * reset to empty when that request fails.
     */
    internal var systemChecksEquipmentDataList: ArrayList<EquipmentData> = ArrayList()
    lateinit var systemCheckAdapter: SystemCheckAdapter
    /**
     * Counts spinner selection callbacks so the first one can be skipped in onItemSelected; it is
     * never reset.
     */
    private var isSelect: Int = 0
    /**
     * The spinner's current subset of systemChecksDataList, handed to the adapter, which may
     * narrow it further by search text.
     */
    private var filterList: ArrayList<GetSystemCheckData> = ArrayList()
    private var filterSystemCheckList: ArrayList<String> = ArrayList()
    private var filterText: String? = null
    private var systemCheckText: String? = ""
    private var projectItemText: String? = ""
    /**
     * Read from a single-item notification or a multiple-item-added launch and passed to the
     * adapter; stays 0 for a plain launch.
     */
    private var notificationSystemCheckId: Int = 0
    private var notificationProjectEquipmentId: Int = 0
    /**
     * Filled from JSON arrays in setDataInList only for multiple-checklist notifications;
     * otherwise they stay empty.
     */
    private var multipleSystemCheckIdList: ArrayList<Int> = ArrayList()
    private var multipleProjectEquipmentIdList: ArrayList<Int> = ArrayList()
    private var multipleChecklistList: ArrayList<Int> = ArrayList()

    companion object {

        // Builds the launch intent for a plain or single-notification open; these extra keys must
        // match the ones getIntentData and setNotificationData read.
        fun newInstance(
            context: Context,
            isFromNotification: Boolean,
            systemCheckId: Int?,
            projectEquipmentId: Int?,
            projectId: Int?,
            projectName: String?
        ): Intent {
            val intent = Intent(context, SystemChecksActivity::class.java)
            intent.putExtra("IsFromNotification", isFromNotification)
            intent.putExtra("SystemCheckId", systemCheckId)
            intent.putExtra("ProjectEquipmentId", projectEquipmentId)
            intent.putExtra("ProjectId", projectId)
            intent.putExtra("ProjectName", projectName)
            return intent
        }

        // Used for multiple-checklist notifications: the three ids are JSON array strings such as
        // "[4,7]", which setDataInList turns into integer lists.
        fun newInstanceForMultipleChecklist(
            context: Context,
            isFromNotification: Boolean,
            isFromMultipleChecklist: Boolean,
            projectId: Int,
            projectName: String,
            systemCheckId: String,
            projectEquipmentId: String,
            checklistId: String
        ): Intent {
            val intent =
                Intent(context, SystemChecksActivity::class.java)
            intent.putExtra("IsFromNotification", isFromNotification)
            intent.putExtra("IsFromMultipleChecklist", isFromMultipleChecklist)
            intent.putExtra("SystemCheckId", systemCheckId)
            intent.putExtra("ProjectEquipmentId", projectEquipmentId)
            intent.putExtra("ProjectId", projectId)
            intent.putExtra("ProjectName", projectName)
            intent.putExtra("CheckListId", checklistId)
            return intent
        }


        // Sets no IsFromNotification extra, so getIntentData takes the multiple-item-added branch
        // and reads SystemCheckId as an Int.
        fun newInstanceForMultipleItemAdded(
            context: Context,
            isFromMultipleProjectItemAdded: Boolean,
            systemCheckId: Int,
            projectId: Int,
            projectName: String
        ): Intent {
            val intent =
                Intent(context, SystemChecksActivity::class.java)
            intent.putExtra(
                "IsFromMultipleProjectItemAdded",
                isFromMultipleProjectItemAdded
            )
            intent.putExtra("SystemCheckId", systemCheckId)
            intent.putExtra("ProjectId", projectId)
            intent.putExtra("ProjectName", projectName)
            return intent
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySystemChecksBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Role permissions must already be stored; the !! throws here if they are not, before any
        // view setup runs.
        rolePer = GlobalMethods.getRolePermissions(this)!!
        initActivity()
    }

    /**
     * Order matters: the network-state observer is set up before any request, getIntentData must
     * set projectName before setToolbar shows it, and getFiledData runs last so its formatted
     * title replaces the plain title set by setToolbar.
     */
    private fun initActivity() {
        progressDialog = CustomProgressDialog(getActivity())
        camiApplication = applicationContext as CamiApplication
        systemChecksViewModel = ViewModelProvider(getActivity())[SystemChecksViewModel::class.java]
        camiApplication = applicationContext as CamiApplication
        binding.btnAddSystemChecks.setOnClickListener(getActivity())
        binding.etSystemCheckSearch.setOnQueryTextListener(getActivity())
        GlobalMethods.customSearchViewClose(getActivity(), binding.etSystemCheckSearch)
        getNetworkState()
        getIntentData()
        setToolbar()
        setViewOnUserAccess()
        getFiledData()
    }

    /**
     * Takes the user-configurable labels for "project item" and "system check" from the logged-in
     * user's details and fills them into the add button and the toolbar title.
     */
    private fun getFiledData() {
        val fieldNaming = camiApplication.userDetails?.data?.fieldNaming?.projectItem
        projectItemText = fieldNaming
        systemCheckText = camiApplication.userDetails?.data?.fieldNaming?.systemCheck
        binding.btnAddSystemChecks.text =
            resources.getString(
                R.string.add_system_checks_txt,
                systemCheckText
            )
        binding.systemChecksToolbar.tvTitle.text =
            resources.getString(
                R.string.str_system_checks,
                systemCheckText,
            )
    }

    /**
     * The list is reloaded on every resume, so edits made in an add or equipment screen appear on
     * return. The search is cleared only once an adapter exists, because it resets the adapter's
     * own filtering.
     */
    override fun onResume() {
        super.onResume()
        if (this::systemCheckAdapter.isInitialized) clearSearch()
        setDataInView()
    }

    fun clearSearch() {
        binding.etSystemCheckSearch.clearFocus()
        binding.etSystemCheckSearch.setQuery("", false)
    }

    /**
     * Online always means a fresh server fetch. Offline, a project that is not synced shows a
     * message; a null isProjectSync fails the == false check and goes on to read the database.
     */
    private fun setDataInView() {
        if (GlobalMethods.isCheckInternet(getActivity())) {
            doRequestForGetSystemCheck()
        } else {
            binding.cvSystemCheckSearchView.visibility = View.GONE
            if (camiApplication.isProjectSync == false) {
                binding.tvNoData.visibility = View.VISIBLE
                binding.rvSystemChecks.visibility = View.GONE
                binding.tvNoData.text =
                    getActivity().resources.getString(R.string.sync_required)
            } else {
                setDataFromDatabase()
            }
        }
    }

    /**
     * Reads the cached system checks and turns each row into a GetSystemCheckData with the same
     * six fields. The observer detaches itself only after a non-empty result. An empty result
     * leaves it attached, so rows written later will still fill the list.
     */
    private fun setDataFromDatabase() {
        val newList = systemChecksViewModel.getSystemCheakListFromDatabase()
        Log.e("New list:",newList.toString())
        // Without this, each offline resume would add one more observer and setList would run once
        // for each.
        systemCheckDBListCall?.removeObservers(this@SystemChecksActivity)
        systemCheckDBListCall = newList
        newList.observe(this@SystemChecksActivity, object : Observer<List<SystemCheckDBModel>> {
            override fun onChanged(systemCheckOfflineData: List<SystemCheckDBModel>) {
                Log.e("Offlinesystemcheck ",   systemCheckOfflineData.toString())
                if (systemCheckOfflineData.isNotEmpty()) {
                    val systemCheckDataList = ArrayList<GetSystemCheckData>()
                    systemCheckOfflineData.forEach {
                        val systemCheck = GetSystemCheckData(
                            it.systemCheckId,
                            it.systemCheck,
                            it.totalEquipments,
                            it.totalCheckList,
                            it.completedCheckList,
                            it.customSystemCheck,
                        )
                        systemCheckDataList.add(systemCheck)
                    }
                    binding.tvNoData.visibility =View.GONE
                    binding.rvSystemChecks.visibility =View.VISIBLE
                    setList(systemCheckDataList)
                    newList.removeObserver(this)
                } else {
                    binding.tvNoData.visibility =View.VISIBLE
                    binding.rvSystemChecks.visibility =View.GONE
                }
            }
        })
    }

    /**
     * One-shot fetch: the observer detaches itself after the first emission. On success the rows
     * are shown and also written to the database for offline use; on failure the no-data text
     * shows and moveToLogIn gets the status code.
     */
    private fun doRequestForGetSystemCheck() {
        val request = HTTPMethods.getSystemCheckData(projectId)
        getSystemChecksCall = systemChecksViewModel.getSystemChecks(request)
        getSystemChecksObserver = Observer { it: GetSystemCheckModel ->
            if (it.flag) {
                setList(it.getSystemCheckData)
                systemChecksViewModel.addSystemCheckDatabase(it.getSystemCheckData)
            } else {
                binding.tvNoData.visibility = View.VISIBLE
                GlobalMethods.showToast(getActivity(), it.message)
                GlobalMethods.moveToLogIn(getActivity(), it.statusCode, it.message)
            }
            getSystemChecksCall!!.removeObserver(getSystemChecksObserver!!)
        }
        getSystemChecksCall!!.observe(this, getSystemChecksObserver!!)
    }

    /**
     * Every load goes through here. The spinner adapter must be rebuilt before setAdapter, because
     * setAdapter then sets the spinner selection on that new adapter.
     */
    private fun setList(systemCheckData: List<GetSystemCheckData>) {
        systemChecksDataList = systemCheckData as ArrayList<GetSystemCheckData>
        setDataInFilterList()
        setAdapter()
    }

    /**
     * Gives the toolbar spinner the fixed filter choices. onItemSelected treats them by index: 0
     * all, 1 with equipment, 2 without equipment.
     */
    private fun setDataInFilterList() {
        val equipmentListAdapter: ArrayAdapter<*> =
            ArrayAdapter(
                this,
                R.layout.system_check_filter_list,
                resources.getStringArray(R.array.system_check_filter)
            )

        binding.systemChecksToolbar.filterSystemCheck.adapter = equipmentListAdapter
        binding.systemChecksToolbar.filterSystemCheck.onItemSelectedListener = this
    }


    /**
     * The maintenance icon is reused as a filter button that opens the hidden spinner;
     * tvFilterText shows the chosen filter in place of the spinner's own text.
     */
    private fun setToolbar() {

        binding.systemChecksToolbar.ivMaintenance.visibility = View.VISIBLE
        binding.systemChecksToolbar.ivMaintenance.setImageDrawable(
            ContextCompat.getDrawable(
                getActivity(),
                R.drawable.filter
            )
        )
        binding.systemChecksToolbar.ivMaintenance.setOnClickListener { openFilterMenu() }
        binding.systemChecksToolbar.tvSubTitle.visibility = View.VISIBLE
        binding.systemChecksToolbar.tvSystemCheck.visibility = View.VISIBLE
        binding.systemChecksToolbar.tvFilterText.visibility = View.VISIBLE
        binding.systemChecksToolbar.tvSubTitle.setTextColor(
            ContextCompat.getColor(
                getActivity(),
                R.color.app_green
            )
        )
        // projectName must already be set by getIntentData, which initActivity calls first.
        binding.systemChecksToolbar.tvSubTitle.text = projectName
        binding.systemChecksToolbar.tvTitle.text =
            resources.getString(R.string.str_system_checks)
        binding.systemChecksToolbar.ivBack.setOnClickListener { onBack() }
    }

    private fun openFilterMenu() {
        binding.systemChecksToolbar.filterSystemCheck.performClick()
    }


    /**
     * A plain launch simply returns. A launch from a notification or from the multiple-item-added
     * flow first opens DashboardActivity and then finishes. Note that this replaces the activity's
     * intent property.
     */
    private fun onBack() {
        if (!isFromNotification && !isFromMultipleProjectItemAdded) {
            super.onBackPressed()
            finish()
            overridePendingTransition(0, 0)
        } else {
            intent = Intent(getActivity(), DashboardActivity::class.java)
            startActivity(intent)
            super.onBackPressed()
            finish()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Sets the project from whichever launch path was used. A Selected_ProjectList extra is read
     * last, so it overrides any project built from the separate id and name extras. The final
     * block then copies the chosen project into projectId and projectName.
     */
    private fun getIntentData() {
        if (intent.extras != null) {
            isFromNotification =
                intent.getBooleanExtra("IsFromNotification", false)

            isFromMultipleProjectItemAdded =
                intent.getBooleanExtra("IsFromMultipleProjectItemAdded", false)

            if (isFromMultipleProjectItemAdded) {
                projectId = intent.getIntExtra("ProjectId", 0)
                notificationSystemCheckId = (intent.getIntExtra("SystemCheckId", 0))
                projectName = intent.getStringExtra("ProjectName")!!
                selectedProjectData =
                    ProjectData(
                        projectID = projectId,
                        projectName = projectName.toString()
                    )
            }

            if (isFromNotification) {
                // updateBadgeCount needs camiApplication, which initActivity sets before it calls
                // this method.
                GlobalMethods.updateBadgeCount(getActivity(), camiApplication)
                setNotificationData()
            }
            if (intent.extras != null && intent.extras!!.containsKey("Selected_ProjectList")) {
                selectedProjectData =
                    intent.getSerializableExtra("Selected_ProjectList") as ProjectData?
            }
        }
        if (selectedProjectData != null) {
            projectId = selectedProjectData!!.projectID
            projectName = selectedProjectData!!.projectName
        }
    }

    /**
     * A single-item notification carries Int ids. A multiple-checklist notification carries JSON
     * strings, and there the !! assertions require all of ProjectName, SystemCheckId,
     * ProjectEquipmentId and CheckListId to be present.
     */
    private fun setNotificationData() {
            isFromMultipleChecklist =intent.getBooleanExtra(
            "IsFromMultipleChecklist",
            false
        )
        val multipleSystemCheckId: String
        val multipleProjectEquipmentId: String
        val multipleChecklistId: String
        if (!isFromMultipleChecklist) {
            notificationSystemCheckId =  intent.getIntExtra("SystemCheckId", 0)
            notificationProjectEquipmentId =
                intent.getIntExtra("ProjectEquipmentId", 0)
            projectId = intent.getIntExtra("ProjectId", 0)
            projectName = intent.getStringExtra("ProjectName")
            Log.e("SystemCheckid", notificationSystemCheckId.toString())
            selectedProjectData = ProjectData(
                projectID = projectId,
                projectName = projectName!!
            )
        } else {
            projectId = intent.getIntExtra("ProjectId", 0)
            projectName = intent.getStringExtra("ProjectName")!!
            multipleSystemCheckId =intent.getStringExtra("SystemCheckId")!!
            multipleProjectEquipmentId = intent.getStringExtra("ProjectEquipmentId")!!
            multipleChecklistId = intent.getStringExtra("CheckListId")!!
            setDataInList(multipleSystemCheckId, multipleProjectEquipmentId, multipleChecklistId)
            selectedProjectData = ProjectData(
                projectID = projectId,
                projectName = projectName!!
            )
        }
    }

    /**
     * Turns each JSON array string into an integer list, for example "[4,7]" becomes [4, 7]. Gson
     * throws if a string is not valid JSON. The resulting model is passed on to EquipmentActivity
     * in onItemClick.
     */
    private fun setDataInList(
        multipleSystemCheckId: String,
        multipleProjectEquipmentId: String,
        multipleChecklistId: String
    ) {
        val listType = object : TypeToken<List<Int>>() {}.type
        multipleSystemCheckIdList = Gson().fromJson(multipleSystemCheckId, listType)
        multipleProjectEquipmentIdList =
            Gson().fromJson(multipleProjectEquipmentId, listType)
        multipleChecklistList = Gson().fromJson(multipleChecklistId, listType)
        multipleChecklistModel = MultipleChecklistNotificationModel(
            projectId,
            projectName!!, multipleSystemCheckIdList,
            multipleProjectEquipmentIdList,
            multipleChecklistList
        )
    }

    /**
     * Called from the network-state observer on any state other than Running or Success. Any
     * request still waiting then stops delivering to this screen; each null check covers a request
     * that was never started.
     */
    private fun removeObserver() {
        if (getSystemChecksCall != null && getSystemChecksObserver != null) {
            getSystemChecksCall!!.removeObserver(getSystemChecksObserver!!)
        }
        if (editSystemChecksCall != null && editSystemChecksObserver != null) {
            editSystemChecksCall!!.removeObserver(editSystemChecksObserver!!)
        }
        if (deleteSystemChecksCall != null && deleteSystemChecksObserver != null) {
            deleteSystemChecksCall!!.removeObserver(deleteSystemChecksObserver!!)
        }
        if (getSystemChecksEquipmentListCall != null && getSystemChecksEquipmentListObserver != null) {
            getSystemChecksEquipmentListCall!!.removeObserver(
                getSystemChecksEquipmentListObserver!!
            )
        }
    }

    /**
     * The add button shows only when the role permission for system checks allows that feature.
     */
    private fun setViewOnUserAccess() {
        binding.btnAddSystemChecks.visibility =
            if (GlobalMethods.isFeatureAvailable(rolePer.systemCheck)) View.VISIBLE else View.GONE
    }

    /**
     * With totals [0, 3, 2], the any check is true, so filterList keeps the 2 rows with equipment
     * and the spinner moves to index 1; with totals [0, 0] the whole list is kept and index 0 is
     * chosen.
     */
    private fun setAdapter() {
        // Preselect the "with equipment" filter when any system check has equipment
        if (systemChecksDataList.any { systemCheckData -> systemCheckData.totalEquipments != 0 }) {
            val filtered =
                systemChecksDataList.filter { systemCheckData -> systemCheckData.totalEquipments > 0 }
            filterList = filtered as ArrayList<GetSystemCheckData>
            binding.systemChecksToolbar.filterSystemCheck.setSelection(1)
        } else {
            filterList = systemChecksDataList
            binding.systemChecksToolbar.filterSystemCheck.setSelection(0)
        }

        binding.cvSystemCheckSearchView.visibility = View.VISIBLE
        // A new adapter is created on each load, with the spinner subset and the notification and
        // multiple-checklist ids; the activity is both its context and its listener.
        systemCheckAdapter =
            SystemCheckAdapter(
                this,
                camiApplication,
                rolePer.systemCheck, projectItemText,
                isFromMultipleChecklist,
                multipleSystemCheckIdList,
                notificationSystemCheckId,
                filterList,
                this
            )
        binding.rvSystemChecks.layoutManager = LinearLayoutManager(binding.rvSystemChecks.context)
        binding.rvSystemChecks.itemAnimator = null
        binding.rvSystemChecks.setHasFixedSize(false)
        binding.rvSystemChecks.adapter = systemCheckAdapter

        // The query hint is built from the spinner's text right after setSelection above, so the
        // hint names the filter that was chosen.
        filterText = binding.systemChecksToolbar.filterSystemCheck.selectedItem.toString()
        binding.systemChecksToolbar.tvFilterText.text = filterText
        binding.etSystemCheckSearch.queryHint = getActivity().resources.getString(
            R.string.str_systemCheck_search,
            filterText
        )
    }

    /**
     * Only the add button is registered with this listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnAddSystemChecks -> {
                requestToOpenNewScreen()
            }

            else -> {}
        }
    }

    /**
     * position indexes the adapter's systemCheckFilterList, which may be narrowed by both the
     * spinner and the search, not systemChecksDataList. The multiple-checklist model is added only
     * on that launch path, because it is built only there.
     */
    override fun onItemClick(position: Int) {
        intent = Intent(getActivity(), EquipmentActivity::class.java)
        if (isFromMultipleChecklist) {
            intent.putExtra("multipleChecklistModel", multipleChecklistModel)
        }
        intent.putExtra("ProjectEquipmentId", notificationProjectEquipmentId)
        intent.putExtra("Selected_ProjectList", selectedProjectData)
        intent.putExtra("IsFromNotification", isFromNotification)
        intent.putExtra("IsFromMultipleChecklist", isFromMultipleChecklist)
        intent.putExtra(
            "Selected_System_Check",
            systemCheckAdapter.systemCheckFilterList[position]
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
    }

    /**
     * Editing and removing both need connectivity. An empty new name shows an error and leaves the
     * dialog open; a valid name starts the request and closes the dialog.
     */
    override fun onEditClick(position: Int, systemCheckId: Int) {
        if (GlobalMethods.isCheckInternet(getActivity())) {
            val systemCheckName =
                (systemCheckAdapter.systemCheckFilterList[position] as GetSystemCheckData).systemCheck
            DialogUtils.showEditRemoveSystemCheckDialog(
                getActivity(), camiApplication, systemCheckName,
                object : DialogUtils.EditRemoveDialogListener {
                    override fun onEdit(editDialog: Dialog, editedName: String) {
                        if (editedName.isNotEmpty()) {
                            GlobalMethods.hideKeyboard(
                                getActivity(),
                                currentFocus?.windowToken
                            )
                            doRequestForEditSystemCheckName(position, editedName)
                            editDialog.dismiss()
                        } else {
                            GlobalMethods.hideKeyboard(
                                getActivity(),
                                currentFocus?.windowToken
                            )
                            GlobalMethods.showToast(
                                getActivity(),
                                getActivity().resources.getString(
                                    R.string.err_enter_system_check,
                                    camiApplication.userDetails?.data?.fieldNaming?.systemCheck
                                )
                            )
                        }
                    }

                    override fun onRemove(editDialog: Dialog) {
                        showDeleteDialog(position, editDialog)
                    }
                })
        } else {
            DialogUtils.showInternetDialog(getActivity())
        }
    }

    /**
     * Called by the adapter after a search filter has run; it switches between the no-data text
     * and the list based on the number of results.
     */
    override fun onNoFilterDataFound(resultList: ArrayList<GetSystemCheckData>) {
        if (resultList.size == 0) {
            binding.tvNoData.visibility = View.VISIBLE
            binding.rvSystemChecks.visibility = View.GONE
        } else {
            binding.tvNoData.visibility = View.GONE
            binding.rvSystemChecks.visibility = View.VISIBLE
        }
    }

    /**
     * On success only the row at position changes in place and is redrawn; there is no reload.
     * position must still point to the same row in systemCheckFilterList when the response
     * arrives.
     */
    private fun doRequestForEditSystemCheckName(position: Int, editedName: String) {
        val request = HTTPMethods.editSystemCheckData(
            systemCheckAdapter.systemCheckFilterList[position].systemCheckId,
            editedName
        )
        editSystemChecksCall = systemChecksViewModel.editSystemCheck(request)
        editSystemChecksObserver = Observer { it: SuccessMessageModel ->
            if (it.flag) {
                GlobalMethods.showToast(getActivity(), it.message)
                systemCheckAdapter.systemCheckFilterList[position].systemCheck = editedName
                systemCheckAdapter.notifyItemChanged(position)
            } else {
                GlobalMethods.showToast(getActivity(), it.message)
                GlobalMethods.moveToLogIn(getActivity(), it.statusCode, it.message)
            }
            editSystemChecksCall!!.removeObserver(editSystemChecksObserver!!)
        }
        editSystemChecksCall!!.observe(this, editSystemChecksObserver!!)
    }

    /**
     * The equipment count is passed to the dialog, which can also fetch the equipment list. On
     * confirm the delete is sent, both the delete and the edit dialogs close, and RESULT_OK is set
     * for a caller that started this screen for a result.
     */
    private fun showDeleteDialog(position: Int, parentDialog: Dialog) {
        val totalEquipments =
            systemCheckAdapter.systemCheckFilterList[position].totalEquipments
        DialogUtils.showDeleteSystemCheckDialog(
            this,
            camiApplication,
            totalEquipments,
            object : DialogUtils.SystemCheckDialogListener {
                override fun onConfirmListener(deleteDialog: Dialog) {
                    doRequestForDeleteSystemCheck(position)
                    deleteDialog.dismiss()
                    parentDialog.dismiss()
                    setResult(RESULT_OK)
                }

                override fun onViewEquipmentListListener(
                    viewDialog: Dialog,
                    dialogProgressBar: ProgressBar
                ) {
                    doRequestForGetSystemCheckEquipment(
                        dialogProgressBar,
                        systemCheckAdapter.systemCheckFilterList[position].systemCheckId
                    )
                }
            })
    }

    /**
     * Hides the dialog's progress bar whatever the result, and always shows the equipment dialog,
     * with an empty list on failure, so the user gets a response in both cases.
     */
    private fun doRequestForGetSystemCheckEquipment(
        dialogProgressBar: ProgressBar,
        systemCheckId: Int
    ) {
        val request = HTTPMethods.setSystemCheckId(systemCheckId)
        getSystemChecksEquipmentListCall =
            systemChecksViewModel.systemCheckEquipmentList(
                request
            )
        getSystemChecksEquipmentListObserver = Observer { it: EquipmentModel ->
            dialogProgressBar.visibility = View.GONE
            if (it.flag) {
                setSystemCheckEquipmentList(it.data)
                DialogUtils.showEquipmentListDialog(
                    getActivity(),
                    systemChecksEquipmentDataList
                )
            } else {
                systemChecksEquipmentDataList = ArrayList()
                DialogUtils.showEquipmentListDialog(
                    getActivity(),
                    systemChecksEquipmentDataList
                )
                GlobalMethods.moveToLogIn(getActivity(), it.statusCode, it.message)
            }
            getSystemChecksEquipmentListCall!!.removeObserver(getSystemChecksEquipmentListObserver!!)
        }
        getSystemChecksEquipmentListCall!!.observe(this, getSystemChecksEquipmentListObserver!!)
    }

    internal fun setSystemCheckEquipmentList(data: List<EquipmentData>) {
        systemChecksEquipmentDataList = data as ArrayList<EquipmentData>
    }

    /**
     * The id is read before the request, so the local delete still uses it after the list changes.
     * On success the search is cleared, the cached row is removed and the list is fetched again
     * from the server.
     */
    private fun doRequestForDeleteSystemCheck(position: Int) {
        val systemCheckId =
            (systemCheckAdapter.systemCheckFilterList[position] as GetSystemCheckData).systemCheckId
        val request = HTTPMethods.setSystemCheckId(systemCheckId)
        deleteSystemChecksCall = systemChecksViewModel.deleteSystemCheck(request)
        deleteSystemChecksObserver = Observer { it: SuccessMessageModel ->
            if (it.flag) {
                GlobalMethods.showToast(getActivity(), it.message)
                clearSearch()
                deleteSystemCheckFromDB(systemCheckId)
                doRequestForGetSystemCheck()
            } else {
                GlobalMethods.showToast(getActivity(), it.message)
                GlobalMethods.moveToLogIn(getActivity(), it.statusCode, it.message)
            }
            deleteSystemChecksCall!!.removeObserver(deleteSystemChecksObserver!!)
        }
        deleteSystemChecksCall!!.observe(this, deleteSystemChecksObserver!!)
    }


    /**
     * Observes once so the view-model call can deliver its result; the Boolean value is not used,
     * and the observer then detaches itself.
     */
    private fun deleteSystemCheckFromDB(systemCheckId :Int){
     val deleteSystemCheck =systemChecksViewModel.deleteSystemCheckFromDB(systemCheckId)
        deleteSystemCheck.observe(getActivity(),object : Observer<Boolean>{
            override fun onChanged(value: Boolean) {
                deleteSystemCheck.removeObserver(this)
            }
        })
    }

    /**
     * Adding needs connectivity; the selected project is passed on, and onResume reloads the list
     * when the add screen closes.
     */
    private fun requestToOpenNewScreen() {
        if (GlobalMethods.isCheckInternet(getActivity())) {
            intent = Intent(getActivity(), AddSystemCheckActivity::class.java)
            intent.putExtra("Selected_ProjectList", selectedProjectData)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
        } else {
            DialogUtils.showInternetDialog(getActivity())
        }
    }

    /**
     * handleApiCall gets each request state together with the progress bar; any state other than
     * Running or Success also detaches all pending request observers.
     */
    private fun getNetworkState() {
        systemChecksViewModel.networkStates.observe(
            getActivity()
        ) { t ->
            GlobalMethods.handleApiCall(
                t,
                getActivity(),
                binding.progressBar,
                true
            )
            if (t !is NetworkStatus.Running &&
                t !is NetworkStatus.Success
            ) {
                removeObserver()
            }
        }
    }

    /**
     * The spinner also fires this when it is first laid out, which the counter below skips. Later
     * selections, including the setSelection in setAdapter on a reload, re-filter from
     * systemChecksDataList. For example, choosing index 2 with totals [0, 3] leaves one row.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Hide the spinner's own selected text
        if (parent != null && parent.getChildAt(0) != null) {
            (parent.getChildAt(0) as TextView).setTextColor(Color.TRANSPARENT)
        }
        isSelect++
        // The first selection event is ignored
        if (isSelect > 1) {
            if (position == 0) {
                filterList = systemChecksDataList
                systemCheckAdapter.doRefresh(filterList)
                filterText =
                    binding.systemChecksToolbar.filterSystemCheck.selectedItem.toString()
                binding.systemChecksToolbar.tvFilterText.text = filterText
                binding.etSystemCheckSearch.queryHint = getActivity().resources.getString(
                    R.string.str_search_here
                )
            }
            if (position == 1) {
                val filteredList =
                    systemChecksDataList.filter { systemCheckData -> systemCheckData.totalEquipments > 0 }
                filterList = filteredList as ArrayList<GetSystemCheckData>
                systemCheckAdapter.doRefresh(filterList)
                filterText =
                    binding.systemChecksToolbar.filterSystemCheck.selectedItem.toString()
                binding.systemChecksToolbar.tvFilterText.text = filterText
                binding.etSystemCheckSearch.queryHint = getActivity().resources.getString(
                    R.string.str_systemCheck_search,
                    filterText
                )
            }
            if (position == 2) {
                val filteredList =
                    systemChecksDataList.filter { systemCheckData -> systemCheckData.totalEquipments == 0 }
                filterList = filteredList as ArrayList<GetSystemCheckData>
                systemCheckAdapter.doRefresh(filterList)
                filterText =
                    binding.systemChecksToolbar.filterSystemCheck.selectedItem.toString()
                binding.systemChecksToolbar.tvFilterText.text = filterText
                binding.etSystemCheckSearch.queryHint = getActivity().resources.getString(
                    R.string.str_systemCheck_search,
                    filterText
                )
            }

            // The empty-state view follows the spinner subset only; the search result is handled
            // separately in onNoFilterDataFound.
            if (filterList.isNotEmpty()) {
                binding.rvSystemChecks.visibility = View.VISIBLE
                binding.tvNoData.visibility = View.GONE
            } else {
                binding.rvSystemChecks.visibility = View.GONE
                binding.tvNoData.visibility = View.VISIBLE
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Runs the adapter filter once for each row whose name contains the query; the match is
     * case-sensitive. With no match nothing runs here, and the result from onQueryTextChange
     * stays. Returning false keeps the SearchView's default submit handling.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        for (data in systemChecksDataList) {
            if (data.systemCheck.contains(query)) {
                systemCheckAdapter.filter.filter(query)
            }
        }
        return false
    }

    /**
     * The check is needed because the SearchView can fire before the first load has created the
     * adapter.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        if (this::systemCheckAdapter.isInitialized) {
            systemCheckAdapter.filter.filter(newText)
        }
        return false
    }


    /**
     * Returns this activity, for the calls above that need a context, an activity, a lifecycle
     * owner or a listener.
     */
    fun getActivity(): SystemChecksActivity {
        return this
    }
}
