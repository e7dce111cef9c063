/*
 * Shows the project items of one project and system check, and lets the user add, delete, scan,
 * check, maintain or download a QR code for each one. Intent extras set projectId, systemCheckId
 * and the project name during onCreate. onResume then reloads the list each time the screen shows:
 * from the list API when online, or from the local Room table when offline and a project sync has
 * been done. API results are also written into that table. Every API call keeps its LiveData and
 * Observer in fields, so the observer can detach itself after the first value. getNetworkState
 * calls removeObserver to detach all of them when the network state is anything other than Running
 * or Success. The adapter reports row actions back through the EquipmentAdapter.OnItemClick
 * callbacks.
 */
package app.com.cami.equipment

import android.app.Activity
import android.content.Context
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NetworkViewModel
import app.com.cami.dashboard.viewmodel.SubscriptionViewModel
import app.com.cami.databinding.ActivityEquipmentBinding
import app.com.cami.equipment.ViewModel.EquipmentViewModel
import app.com.cami.equipment.adapter.EquipmentAdapter
import app.com.cami.maintenance.maintenanceList.MaintenanceItemListActivity
import app.com.cami.model.DeleteDetailsModel
import app.com.cami.model.EquipmentData
import app.com.cami.model.EquipmentDetailsData
import app.com.cami.model.EquipmentModel
import app.com.cami.model.FieldNaming
import app.com.cami.model.GetSystemCheckData
import app.com.cami.model.MultipleChecklistNotificationModel
import app.com.cami.model.ProjectData
import app.com.cami.model.RolePermission
import app.com.cami.model.SubscriptionData
import app.com.cami.model.SubscriptionDetailsModel
import app.com.cami.model.SystemCheckDetailsData
import app.com.cami.model.UserDetailModel
import app.com.cami.roomDB.entity.ProjectItemDBModel
import app.com.cami.scanOrDownloadQR.DownloadQRClass
import app.com.cami.scanOrDownloadQR.ScanQRFragment
import app.com.cami.scanOrDownloadQR.viewModel.QRCodeViewModel
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods
import java.util.Locale

/**
 * Acts as the adapter's row callback, the add and home button click listener, and the search
 * view's query listener.
 */
class EquipmentActivity : AppCompatActivity(), EquipmentAdapter.OnItemClick,
    View.OnClickListener, SearchView.OnQueryTextListener {
    /**
     * Inflated in onCreate before anything else; every view access in this class goes through it.
     */
    lateinit var binding: ActivityEquipmentBinding
    /**
     * Created in initActivity before getNetworkState runs, because handleApiCall and the QR
     * download both receive it.
     */
    private lateinit var progressDialog: CustomProgressDialog
    lateinit var camiApplication: CamiApplication
    private lateinit var equipmentViewModel: EquipmentViewModel
    private lateinit var subscriptionViewModel: SubscriptionViewModel
    private lateinit var downloadQRCodeViewModel: QRCodeViewModel
    /**
     * Read from the "Selected_ProjectList" extra; it has first priority in getProjectDetails and
     * is forwarded unchanged to AddEquipmentActivity.
     */
    private var selectedProjectData: ProjectData? = null
    private var selectedSystemCheckData: GetSystemCheckData? = null
    /**
     * Read only when IsFromAdd is true, and then setToolbar dereferences it without a null check.
     */
    private var selectedSystemCheckDataFromAdd: SystemCheckDetailsData? = null
    /**
     * Set on each row tap from the adapter's filtered list; both choose-action dialog callbacks
     * read it.
     */
    var selectedEquipmentData: EquipmentData? = null
    private var selectedEquipmentDetailsData: EquipmentDetailsData? = null
    /**
     * Loaded in onCreate before initActivity, because setViewOnUserAccess and onResume read its
     * projectItem permission.
     */
    lateinit var rolePer: RolePermission
    /**
     * Together with projectId, keys both the list API request and the local database query and
     * delete; each stays 0 when no source supplies it.
     */
    var systemCheckId = 0
    var projectId = 0
    /**
     * Unfiltered rows. setList replaces this reference with the API's list, setDataFromDatabase
     * refills it in place, and setAdapter hands it to a new adapter.
     */
    var equipmentDataList = mutableListOf<EquipmentData>()
    lateinit var equipmentAdapter: EquipmentAdapter

    /**
     * Creating the observer object for Equipment List
     * */
    private var equipmentListCall: LiveData<EquipmentModel>? = null
    /**
     * Each LiveData and Observer pair is stored so that the observer can remove itself and
     * removeObserver can detach it after a failed network state.
     */
    private var equipmentListObserver: Observer<EquipmentModel>? = null

    private var deleteEquipmentCall: LiveData<DeleteDetailsModel>? = null
    private var deleteEquipmentObserver: Observer<DeleteDetailsModel>? = null
    private var isFromAdd = false
    private var subscriptionDetails: SubscriptionData? = null
    private var userAccessId = 0
    private var subscriptionPlanId = 0

    private var subscriptionCall: LiveData<SubscriptionDetailsModel>? = null
    private var subscriptionObserver: Observer<SubscriptionDetailsModel>? = null
    /**
     * Filled from "ProjectEquipmentId" only when IsFromNotification is true, otherwise 0; the
     * adapter receives it, and setAdapter scrolls to the row with this id.
     */
    private var notificationProjectEquipmentId = 0
    var isFromNotification = false
    var isFromMultipleChecklist = false
    var multipleChecklistModel: MultipleChecklistNotificationModel? = null
    /**
     * Replaced by the model's projectEquipmentId list in getProjectEquipmentId and passed to the
     * adapter; it stays empty without a multiple checklist model.
     */
    private var multipleProjectEquipmentIdList = arrayListOf<Int>()
    var projectName: String? = ""
    var projectItemText: String? = ""
    var systemCheckText: String? = ""
    /**
     * Custom labels taken from the stored user details; setNewFieldName reads them with safe
     * calls, so a missing value leaves the labels null.
     */
    private var fieldNaming: FieldNaming? = null
    var tagText: String? = ""
    /**
     * getNetworkState observes the networkStates of the object held here at init time, which is
     * equipmentViewModel; onQRCodeClick later reassigns this field.
     */
    lateinit var viewModel: NetworkViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set as content before initActivity, because every step after that
        // reads its views.
        binding = ActivityEquipmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come before initActivity, which reads rolePer.projectItem in setViewOnUserAccess.
        rolePer = GlobalMethods.getRolePermissions(this)
        initActivity()
    }

    private fun initActivity() {
        // The progress dialog, the click and query listeners and the search close handling are set
        // up before any network call can start.
        progressDialog = CustomProgressDialog(getActivity())
        binding.btnAddEquipment.setOnClickListener(getActivity())
        binding.etProjectItemSearch.setOnQueryTextListener(getActivity())
        GlobalMethods.customSearchViewClose(getActivity(), binding.etProjectItemSearch)
        //get view model for API and for Local Database
        camiApplication = applicationContext as CamiApplication
        val userDetails: UserDetailModel? = camiApplication.userDetails
        fieldNaming = userDetails?.data?.fieldNaming
        subscriptionViewModel = ViewModelProvider(this)[SubscriptionViewModel::class.java]
        // The equipment and QR view models are scoped to this activity, because getActivity()
        // returns this.
        equipmentViewModel = ViewModelProvider(getActivity())[EquipmentViewModel::class.java]
        downloadQRCodeViewModel = ViewModelProvider(getActivity())[QRCodeViewModel::class.java]

        // Assigned before getNetworkState, which attaches its observer to this object's
        // networkStates.
        viewModel = equipmentViewModel
        getNetworkState()
        // getIntentData must run before setToolbar, which reads isFromAdd, the selected system
        // check and projectName. setNewFieldName must also run first, because the toolbar title
        // uses projectItemText.
        getIntentData()
        setNewFieldName()
        setToolbar()
        setViewOnUserAccess()
    }

    /**
     * Copies the custom labels for project item and system check into fields, then formats them
     * into the system check caption and the add button text.
     */
    private fun setNewFieldName() {
        projectItemText = fieldNaming?.projectItem
        systemCheckText = fieldNaming?.systemCheck
        binding.tvSystemCheck.text = getString(R.string.system_check_name, systemCheckText)
        binding.btnAddEquipment.text = getString(R.string.add_equipment_txt, projectItemText)
    }

    private fun setToolbar() {
        // The title is formatted with projectItemText, and its first letter is made upper case for
        // the default locale; a title that starts with "pump" becomes "Pump".
        binding.equipmentToolbar.tvTitle.text = resources.getString(
            R.string.equipments_txt,
            projectItemText
        ).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        // If IsFromAdd is set, the intent must carry "Selected_System_Check_From_Add"; otherwise
        // the "Selected_System_Check" name is shown when the intent carries it.
        if (isFromAdd) {
            binding.tvSystemCheckTxt.text = selectedSystemCheckDataFromAdd!!.systemCheck
        } else {
            binding.tvSystemCheckTxt.text = selectedSystemCheckData?.systemCheck
        }
        // projectName comes from getProjectDetails and is an empty string when no source supplied
        // one.
        binding.tvProjectName.text = projectName
        // Back closes this screen without a transition animation; home goes through onClick to the
        // dashboard.
        binding.equipmentToolbar.ivBack.setOnClickListener {
            clickOnBack()
        }
        binding.equipmentToolbar.ivHome.setOnClickListener(getActivity())
    }

    /**
     * The add button shows only when the projectItem feature is available. If that feature is
     * hidden, a permission message replaces the search bar, list and button. onResume also skips
     * loading in that case.
     */
    private fun setViewOnUserAccess() {
        binding.btnAddEquipment.visibility =
            if (GlobalMethods.isFeatureAvailable(rolePer.projectItem))
                View.VISIBLE
            else
                View.GONE
        if (GlobalMethods.isFeatureHidden(rolePer.projectItem)) {
            binding.tvNoData.visibility = View.VISIBLE
            binding.tvNoData.text = resources.getString(R.string.permission_needed)
            binding.cvSearchView.visibility = View.GONE
            binding.rvEquipment.visibility = View.GONE
            binding.btnAddEquipment.visibility = View.GONE
        }
    }

    /**
     * Detaches whichever of the three one-shot observers have been created. Each pair is null
     * until its request starts, so the checks skip calls that never happened. Without this, a
     * pending observer could still fire after an error state.
     */
    private fun removeObserver() {
        if (equipmentListCall != null && equipmentListObserver != null) equipmentListCall?.removeObserver(
            equipmentListObserver!!
        )
        if (deleteEquipmentCall != null && deleteEquipmentObserver != null) deleteEquipmentCall?.removeObserver(
            deleteEquipmentObserver!!
        )
        if (subscriptionCall != null && subscriptionObserver != null) subscriptionCall!!.removeObserver(
            subscriptionObserver!!
        )

    }

    /**
     * Runs the default back handling, then finish, and turns off the exit animation.
     */
    private fun clickOnBack() {
        super.onBackPressed()
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Runs after onCreate and every time the user returns from another screen, so the list is
     * reloaded after an add, delete or scan elsewhere.
     */
    override fun onResume() {
        super.onResume()
        if (!GlobalMethods.isFeatureHidden(rolePer.projectItem)) {
            // Once an adapter exists, the old query is cleared without submitting it, so the
            // reloaded list is not left filtered by a stale search.
            if (this::equipmentAdapter.isInitialized) {
                binding.etProjectItemSearch.clearFocus()
                binding.etProjectItemSearch.setQuery("", false)
            }
            setDataInView()
        }
    }

    /**
     * Chooses the data source. Online, the API is used. Offline, the screen needs a completed
     * project sync to read the local table, and without one it shows the sync-required message.
     */
    private fun setDataInView() {
        //first check for internet is available
        if (GlobalMethods.isCheckInternet(getActivity()))
            getEquipment()
        else {
            // check is there any data in database and when it synced. If not synced and not internet then show
            //message need to sync then only

            if (camiApplication.isProjectSync == false) {
                binding.tvNoData.visibility = View.VISIBLE
                binding.rvEquipment.visibility = View.GONE
                binding.tvNoData.text =
                    getActivity().resources.getString(R.string.sync_required)
            } else {
                setDataFromDatabase()
            }
        }
    }

    /**
     * Offline path. The rows for projectId and systemCheckId are read from Room and mapped to
     * EquipmentData with isDefective fixed at 0. An existing adapter is refreshed in place;
     * otherwise a new one is built. An empty result shows the no-data text and hides the search
     * bar and list.
     */
    private fun setDataFromDatabase() {
        val getProjectData =
            equipmentViewModel.getProjectItemFromDatabase(
                projectId,
                systemCheckId
            )
        getProjectData.observe(this, object : Observer<List<ProjectItemDBModel>> {
            override fun onChanged(localProjectItemList: List<ProjectItemDBModel>) {
                // Logs the raw rows read from the local table.
                Log.e("LocalProjectItem", localProjectItemList.toString())
                if (localProjectItemList.isNotEmpty()) {
                    equipmentDataList.clear()
                    for (i in localProjectItemList) {
                        equipmentDataList.add(
                            EquipmentData(
                                projectEquipmentId = i.projectEquipmentId,
                                equipmentName = i.equipmentName,
                                projectId = i.projectId,
                                addedDate = i.addedDate,
                                tag = i.scanTag,
                                equipmentNameTag = i.equipmentNameTag,
                                totalChecklist = i.totalChecklist,
                                completedChecklist = i.completedChecklist,
                                manufacturer = i.manufacturer,
                                model = i.model,
                                serialNumber = i.serialNumber,
                                systemCheckId = i.systemCheckId,
                                systemCheck = i.systemCheck,
                                equipmentId = i.equipmentId,
                                projectName = i.projectName,
                                maintenanceRangeID = i.maintenanceRangeID,
                                isMaintenance = i.isMaintenance,
                                startDate = i.startDate,
                                endDate = i.endDate,
                                assignMaintenanceStatus = i.assignMaintenanceStatus,
                                isDefective = 0
                            )
                        )
                    }
                    binding.tvNoData.visibility = View.GONE
                    binding.cvSearchView.visibility = View.VISIBLE
                    binding.rvEquipment.visibility = View.VISIBLE
                    if (this@EquipmentActivity::equipmentAdapter.isInitialized) {
                        binding.tvNoData.visibility = View.GONE
                        binding.cvSearchView.visibility = View.VISIBLE
                        binding.rvEquipment.visibility = View.VISIBLE
                        equipmentAdapter.doRefresh(equipmentDataList)
                    } else {
                        setAdapter()
                    }
                } else {
                    binding.tvNoData.visibility = View.VISIBLE
                    binding.cvSearchView.visibility = View.GONE
                    binding.rvEquipment.visibility = View.GONE
                }
                // The observer removes itself after the first delivery, so later writes to the
                // table do not re-render the list or stack observers on each resume.
                getProjectData.removeObserver(this)
            }
        })
    }

    /**
     * Reads every entry extra. The multiple checklist model must be read before
     * getProjectEquipmentId and getProjectDetails, which both depend on it. The notification item
     * id is read only when IsFromNotification is true.
     */
    private fun getIntentData() {
        if (intent.extras != null) {
            isFromNotification = intent.getBooleanExtra("IsFromNotification", false)
            isFromMultipleChecklist = intent.getBooleanExtra("IsFromMultipleChecklist", false)
            if (isFromMultipleChecklist)
                multipleChecklistModel = intent.getSerializableExtra("multipleChecklistModel") as MultipleChecklistNotificationModel?
            if (isFromNotification)
                notificationProjectEquipmentId = intent.getIntExtra("ProjectEquipmentId", 0)
            isFromAdd = intent.getBooleanExtra("IsFromAdd", false)
            // The key check keeps the previous value, which is null, when the extra is absent.
            if (intent.extras!!.containsKey("Selected_ProjectList"))
                selectedProjectData =
                    intent.getSerializableExtra("Selected_ProjectList") as ProjectData

            if (intent.extras!!.containsKey("Selected_System_Check")) {
                selectedSystemCheckData =
                    intent.getSerializableExtra("Selected_System_Check") as GetSystemCheckData?
            }
            if (isFromAdd)
                selectedSystemCheckDataFromAdd =
                    intent.getSerializableExtra("Selected_System_Check_From_Add") as SystemCheckDetailsData?

        }
        // Both helpers use the values parsed just above, so they must run after the extras are
        // read.
        getProjectEquipmentId()
        getProjectDetails()

        // The regular selection wins over the one passed from add. systemCheckId falls back to
        // the SystemCheckId extra, or 0, when neither is present.
        systemCheckId = if (selectedSystemCheckData != null) {
            selectedSystemCheckData!!.systemCheckId
        } else if (isFromAdd && selectedSystemCheckDataFromAdd != null) {

            selectedSystemCheckDataFromAdd!!.systemCheckId
        } else
            intent.getIntExtra("SystemCheckId", 0)


    }

    /**
     * Copies the model's id list into the list passed to the adapter; this does nothing when no
     * multiple checklist model was received.
     */
    private fun getProjectEquipmentId() {
        multipleChecklistModel?.let {
            multipleProjectEquipmentIdList =
                it.projectEquipmentId as ArrayList<Int>
        }
    }

    /**
     * Project id and name are taken from the first source present, in order: the selected project,
     * the multiple checklist model, then the plain ProjectId and ProjectName extras. With none
     * present, projectId stays 0 and projectName stays "".
     */
    private fun getProjectDetails() {
        if (selectedProjectData != null) {
            projectId = selectedProjectData!!.projectID
            projectName = selectedProjectData!!.projectName
        } else if (multipleChecklistModel != null) {
            projectId = multipleChecklistModel!!.projectId
            projectName = multipleChecklistModel!!.projectName
        } else if (intent.hasExtra("ProjectId")) {
            projectId = intent.getIntExtra("ProjectId", 0)
            projectName = intent.getStringExtra("ProjectName")
        }
    }

    /**
     * Fetches the subscription plan when the add button is pressed online. The observer handles
     * one value and then detaches itself.
     */
    private fun doRequestForGetSubscriptionPlanDetails() {

        subscriptionCall = subscriptionViewModel.getSubscriptionData()
        subscriptionObserver =
            Observer { it: SubscriptionDetailsModel ->
                setSubscriptionData(it)
                subscriptionCall!!.removeObserver(subscriptionObserver!!)
            }


        subscriptionCall!!.observe(
            getActivity(),
            subscriptionObserver!!
        )
    }

    /**
     * Stores the plan on the application and blocks adding only when remainAssets is exactly 0.
     * For example, remainAssets 0 shows the limit toast, while 3, or missing plan details, opens
     * AddEquipmentActivity with the selected project and systemCheckId.
     */
    private fun setSubscriptionData(it: SubscriptionDetailsModel) {
        camiApplication.subscriptionPlanDetails =
            it.subscriptionData
        subscriptionDetails =
            camiApplication.subscriptionPlanDetails
        if (subscriptionDetails != null && subscriptionDetails!!.remainAssets == 0) {
            val message =
                resources.getString(R.string.str_project_item_limit_over)
            GlobalMethods.showToast(getActivity(), message)
        } else {
            val intent = Intent(
                applicationContext,
                AddEquipmentActivity::class.java
            )
            intent.putExtra("Selected_ProjectList", selectedProjectData)
            intent.putExtra("SystemCheckId", systemCheckId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
        }
    }

    /**
     * get list of equipment's
     */
    private fun getEquipment() {
        // Setting the request for the equipment list API
        val request =
            HTTPMethods.getEquipmentList(projectId, systemCheckId)

        // Calling the equipment list API
        equipmentListCall = equipmentViewModel.getEquipmentList(request)

        // One-shot observer. On success the rows go to setList. On failure any shown rows are
        // cleared, the message is shown, and moveToLogIn receives the status code so it can react
        // to it.
        equipmentListObserver =
            Observer { it: EquipmentModel ->
                if (it.flag) {
                    setList(it.data)
                } else {
                    if (this::equipmentAdapter.isInitialized) {
                        equipmentDataList.clear()
                        equipmentAdapter.doRefresh(equipmentDataList)
                    }
                    binding.tvNoData.visibility = View.VISIBLE
                    GlobalMethods.showToast(getActivity(), it.message)
                    GlobalMethods.moveToLogIn(getActivity(), it.statusCode, it.message)
                }
                // Non-null data is written to the local table whatever the flag says; this is what
                // the offline path in setDataFromDatabase later reads.
                it.data?.let { it1 ->
                    //add all data in the local database
                    equipmentViewModel.addProjectItemDatabase(
                        it1
                    )
                }

                equipmentListCall!!.removeObserver(equipmentListObserver!!)
            }

        // Adding the observer on LiveData which we got from View Model
        equipmentListCall!!.observe(this, equipmentListObserver!!)
    }

    /**
     * First empties the previous list object, which the current adapter may still hold, then
     * switches the reference to the API's list and builds a new adapter. An empty result shows the
     * no-data text and hides the search bar.
     */
    private fun setList(it: List<EquipmentData>?) {
        if (equipmentDataList.isNotEmpty()) {
            equipmentDataList.clear()
        }
        equipmentDataList = it as MutableList<EquipmentData>
        if (equipmentDataList.isNotEmpty()) {
            binding.tvNoData.visibility = View.GONE
            binding.cvSearchView.visibility = View.VISIBLE
            binding.rvEquipment.visibility = View.VISIBLE
            setAdapter()
        } else {
            binding.tvNoData.visibility = View.VISIBLE
            binding.cvSearchView.visibility = View.GONE
        }
    }

    /**
     * A new adapter is built on each call from the current fields, including the notification id
     * and the multiple checklist ids. It receives this activity twice, once as a context and once
     * as its row callback. Item animations are turned off.
     */
    private fun setAdapter() {
        equipmentAdapter = EquipmentAdapter(
            this,
            fieldNaming,
            rolePer.projectItem,
            subscriptionPlanId,
            notificationProjectEquipmentId,
            isFromMultipleChecklist,
            multipleProjectEquipmentIdList,
            equipmentDataList,
            this
        )
        with(binding.rvEquipment) {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            setHasFixedSize(false)
            adapter = equipmentAdapter
        }

        // indexOfFirst gives -1 when no row has the notified id, so nothing scrolls then. If id 42
        // sits at index 3, the list scrolls to 3.
        if (isFromNotification) {
            val notifiedPosition = equipmentDataList.indexOfFirst { it.projectEquipmentId == notificationProjectEquipmentId }
            if (notifiedPosition >= 0)
                binding.rvEquipment.smoothScrollToPosition(notifiedPosition)
        }
    }

    /**
     * position indexes the adapter's filtered list, not equipmentDataList, so the tapped row stays
     * correct while a search is active.
     */
    override fun onItemClick(position: Int) {
        selectedEquipmentData = equipmentAdapter.equipmentFilterList[position]
        DialogUtils.showChooseActionDialog(
            getActivity(),
            object : DialogUtils.ChooseActionDialogListener {
                // Verify scan goes straight to scanning when online. Offline, it needs a completed
                // project sync; otherwise only the sync-required message is shown.
                override fun onVerifyScan(dialog: Dialog) {
                    /*
                      Checking Is internet available
                     */
                    if (GlobalMethods.isCheckInternet(getActivity())) {
                        moveToScan(selectedEquipmentData!!, dialog)
                    } else {
                        if (camiApplication.isProjectSync != true) {
                            val message =
                                getActivity().resources.getString(R.string.sync_required)

                            DialogUtils.projectUnassignedDialog(
                                getActivity(),
                                message,
                                object : DialogUtils.DialogListener {
                                    // The edit callback is left empty, so this dialog only
                                    // acknowledges the message.
                                    override fun onEditListener(dialog: Dialog) {

                                    }

                                    override fun onConfirmListener(dialog: Dialog) {

                                        dialog.dismiss()
                                    }
                                })

                        } else {
                            moveToScan(
                                selectedEquipmentData!!,
                                dialog
                            )
                        }
                    }

                }

                // Opens the checklist screen for the tapped item and forwards the multiple
                // checklist context when there is one.
                override fun onChecklist(dialog: Dialog) {
                    intent = Intent(getActivity(), EquipmentDetailsActivity::class.java)
                    intent.putExtra("IsFromEquipment", true)
                    intent.putExtra("Selected_Equipment", selectedEquipmentData)
                    intent.putExtra("IsFromMultipleChecklist", isFromMultipleChecklist)
                    if (isFromMultipleChecklist)
                        intent.putExtra("multipleChecklistModel", multipleChecklistModel)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    startActivity(intent)
                    dialog.dismiss()
                }

            })
    }

    /**
     * Copies the row into an EquipmentDetailsData without an isDefective value. It then opens
     * ScanQRFragment with that object plus separate ProjectId, ProjectEquipmentId and Tag extras,
     * and dismisses the choose-action dialog.
     */
    private fun moveToScan(equipment: EquipmentData, dialog: Dialog) {
        val projectId = equipment.projectId
        val projectEquipmentId = equipment.projectEquipmentId
        val projectName = equipment.projectName
        val manufacturer = equipment.manufacturer
        val model = equipment.model
        val systemCheckId = equipment.systemCheckId
        val systemCheck = equipment.systemCheck
        val equipmentNameTag = equipment.equipmentNameTag
        val equipmentName = equipment.equipmentName
        val tag = equipment.tag
        val addedDate = equipment.addedDate
        val maintenanceRangeID = equipment.maintenanceRangeID
        val isMaintenance = equipment.isMaintenance
        val startDate = equipment.startDate
        val endDate = equipment.endDate
        val equipmentId = equipment.equipmentId
        val assignMaintenanceStatus = equipment.assignMaintenanceStatus


        val selectedEquipment = EquipmentDetailsData(
            equipmentName = equipmentName,
            projectEquipmentId = projectEquipmentId,
            maintenanceRangeID = maintenanceRangeID,
            projectId = projectId,
            isMaintenance = isMaintenance,
            addedDate = addedDate,
            startDate = startDate,
            endDate = endDate,
            tag = tag,
            projectName = projectName,
            equipmentNameTag = equipmentNameTag,
            manufacturer = manufacturer,
            model = model,
            systemCheckId = systemCheckId,
            systemCheck = systemCheck,
            assignMaintenanceStatus = assignMaintenanceStatus,
            equipmentId = equipmentId
        )
        Log.e("new data", selectedEquipment.toString())

        // The local projectId shadows the activity field, so the scan screen receives the row's
        // own project id.
        val intent = Intent(applicationContext, ScanQRFragment::class.java)
        intent.putExtra("Selected_Equipment", selectedEquipment)
        intent.putExtra(
            "ProjectId",
            projectId
        )
        intent.putExtra(
            "ProjectEquipmentId",
            projectEquipmentId
        )
        intent.putExtra("Tag", equipment.tag)
        intent.putExtra("IsFromEquipment", true)
        intent.putExtra("IsFromMultipleChecklist", isFromMultipleChecklist)
        if (isFromMultipleChecklist)
            intent.putExtra("multipleChecklistModel", multipleChecklistModel)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
        dialog.dismiss()
    }

    /**
     * Deleting needs a connection, because the removal is done by the API before the local copy is
     * touched.
     */
    override fun onDeleteClick(position: Int, projectEquipmentId: Int) {
        if (GlobalMethods.isCheckInternet(getActivity()))
            showDeleteDialog(position, projectEquipmentId)
        else
            DialogUtils.showInternetDialog(getActivity())
    }

    /**
     * Builds the maintenance item from the filtered row and keeps its isDefective flag. The
     * projectEquipmentId comes from the callback argument, not from the row. The maintenance list
     * opens with IsTodayMaintenanceQueue set.
     */
    override fun onMaintenanceClick(position: Int, projectEquipmentId: Int) {
        if (GlobalMethods.isCheckInternet(getActivity())) {
            // Like onItemClick, this indexes the adapter's filtered list.
            val previousData=equipmentAdapter.equipmentFilterList[position]
            val manufacturer = previousData.manufacturer
            val model = previousData.model
            val projectName = previousData.projectName
            val projectId = previousData.projectId
            val addedDate = previousData.addedDate
            val isMaintenance = previousData.isMaintenance
            val maintenanceRangeID = previousData.maintenanceRangeID
            val equipmentName = previousData.equipmentName
            val equipmentNameTag = previousData.equipmentNameTag
            val tag = previousData.tag
            val systemCheck = previousData.systemCheck
            val systemCheckId = previousData.systemCheckId
            val startDate = previousData.startDate
            val endDate = previousData.endDate
            val equipmentId = previousData.equipmentId
            val assignMaintenanceStatus = previousData.assignMaintenanceStatus


            selectedEquipmentDetailsData = EquipmentDetailsData(
                equipmentName = equipmentName,
                projectEquipmentId = projectEquipmentId,
                maintenanceRangeID = maintenanceRangeID,
                projectId = projectId,
                isMaintenance = isMaintenance,
                addedDate = addedDate,
                startDate = startDate,
                endDate = endDate,
                tag = tag,
                projectName = projectName,
                equipmentNameTag = equipmentNameTag,
                manufacturer = manufacturer,
                model = model,
                systemCheckId = systemCheckId,
                systemCheck = systemCheck,
                assignMaintenanceStatus = assignMaintenanceStatus,
                equipmentId = equipmentId,
                isDefective = previousData.isDefective
            )
            Log.e("previousdata", selectedEquipmentDetailsData.toString())

            val intent = Intent(getActivity(), MaintenanceItemListActivity::class.java)
            intent.putExtra("Selected_EquipmentList", selectedEquipmentDetailsData)
            intent.putExtra("IsTodayMaintenanceQueue", true)
            startActivity(intent)
        } else {
            DialogUtils.showInternetDialog(getActivity())
        }
    }

    /**
     * Confirming starts the delete request, closes the dialog and marks this activity's result as
     * RESULT_OK before the API has answered.
     */
    private fun showDeleteDialog(position: Int, projectEquipmentId: Int) {
        val message =
            resources.getString(R.string.remove_equipment_msg, projectItemText)

        DialogUtils.showDeleteDialog(this, message,
            object : DialogUtils.DialogListener {
                override fun onEditListener(dialog: Dialog) {

                }

                override fun onConfirmListener(dialog: Dialog) {
                    doRequestForDelete(position, projectEquipmentId)
                    dialog.dismiss()
                    setResult(RESULT_OK)
                }
            })
    }

    /**
     * On success the item is removed from the local table and then from the adapter at
     * itemPosition, and the no-data text follows the size of the filtered list. On failure the
     * message is shown and moveToLogIn gets the status code. Either way the observer detaches
     * after one value.
     */
    private fun doRequestForDelete(itemPosition: Int, projectEquipmentId: Int) {
        // Setting the request for the delete equipment API
        val request = HTTPMethods.setProjectEquipmentId(projectEquipmentId)

        // Calling the delete equipment API
        deleteEquipmentCall = equipmentViewModel.deleteEquipment(request)

        deleteEquipmentObserver =
            Observer { it: DeleteDetailsModel ->
                //after success
                if (it.flag) {
                    GlobalMethods.showToast(getActivity(), it.message)
                    deleteProjectItemFromDB(projectEquipmentId)
                    equipmentAdapter.deleteList(itemPosition)
                    // Drops cached row views so the rows are created again after the removal.
                    binding.rvEquipment.recycledViewPool.clear()
                    if (equipmentAdapter.equipmentFilterList.size == 0) {
                        binding.tvNoData.visibility = View.VISIBLE
                    } else {
                        binding.tvNoData.visibility = View.GONE
                    }
                } else {
                    GlobalMethods.showToast(getActivity(), it.message)
                    GlobalMethods.moveToLogIn(getActivity(), it.statusCode, it.message)
                }

                deleteEquipmentCall!!.removeObserver(deleteEquipmentObserver!!)
            }

        deleteEquipmentCall!!.observe(
            getActivity(),
            deleteEquipmentObserver!!
        )
    }

    /**
     * The local delete is keyed by the item id together with the screen's current systemCheckId
     * and projectId.
     */
    private fun deleteProjectItemFromDB(
        projectEquipmentId: Int
    ) {
        equipmentViewModel.deleteEquipmentFromDB(
            projectEquipmentId, systemCheckId,
            projectId
        )
    }

    /**
     * QR download needs a connection. DownloadQRClass runs the request with the shared progress
     * dialog and removes its own observer when it succeeds.
     */
    override fun onQRCodeClick(position: Int, projectEquipmentId: Int) {
        if (GlobalMethods.isCheckInternet(getActivity())) {
            viewModel = downloadQRCodeViewModel
            DownloadQRClass.doRequestForDownloadQRCode(getActivity(), progressDialog,
                projectEquipmentId, downloadQRCodeViewModel, object : DownloadQRClass.onSuccess {
                    override fun onSuccess() {
                        DownloadQRClass.removeObserver()
                    }
                })
        } else
            DialogUtils.showInternetDialog(getActivity())
    }

    /**
     * The adapter calls this after filtering; an empty result shows the no-data text instead of
     * the list.
     */
    override fun onNoFilterDataFound(resultList: ArrayList<EquipmentData>) {
        if (resultList.size == 0) {
            binding.tvNoData.visibility = View.VISIBLE
            binding.rvEquipment.visibility = View.GONE
        } else {
            binding.tvNoData.visibility = View.GONE
            binding.rvEquipment.visibility = View.VISIBLE
        }
    }

    /**
     * Add checks the connection and the subscription limit before opening the add screen; home
     * goes to the dashboard.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnAddEquipment -> {
                if (GlobalMethods.isCheckInternet(getActivity()))
                    doRequestForGetSubscriptionPlanDetails()
                else
                    DialogUtils.showInternetDialog(getActivity())
            }
            R.id.ivHome -> {
                GlobalMethods.moveToDashboard(getActivity())
            }
        }
    }

    /**
     * Each network state goes to handleApiCall together with the progress dialog. Every state
     * other than Running or Success detaches all pending one-shot observers through
     * removeObserver.
     */
    private fun getNetworkState() {
        viewModel.networkStates.observe(getActivity()) {
            GlobalMethods.handleApiCall(it, getActivity(), progressDialog, true)
            if (it is NetworkStatus.Running || it is NetworkStatus.Success) {
            } else {
                removeObserver()
            }
        }
    }


    /**
     * Filters once for each unfiltered row whose name contains the query, matched
     * case-sensitively. With three matching rows the same filter runs three times; with none it
     * does not run. Returning false leaves the SearchView's default submit handling in place.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        equipmentDataList.forEach {
            if (it.equipmentName.contains(query))
                equipmentAdapter.filter.filter(query)
        }
        return false
    }

    /**
     * Filters on every keystroke, but only once an adapter has been built by a load.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        if (this::equipmentAdapter.isInitialized)
            equipmentAdapter.filter.filter(newText)
        return false
    }

    /**
     * On RESULT_OK the project id and name are taken from the returned data. Nothing is reloaded
     * here; the new values are used by the next load, which onResume runs when this screen shows
     * again.
     */
    var resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            projectId = result.data!!.getIntExtra("ProjectId", 0)
            projectName = result.data!!.getStringExtra("ProjectName")
        }
    }


    /**
     * Builds the entry intent for a notification. The project id and name go in plain extras,
     * which getProjectDetails reads when no selected project or checklist model is present.
     */
    companion object {
        fun newInstance(
            context: Context,
            isFromNotification: Boolean,
            systemCheckId: Int,
            projectEquipmentId: Int,
            projectId: Int,
            projectName: String
        ): Intent {
            // getIntentData reads all of these extras. The item id is later passed to the adapter
            // as notificationProjectEquipmentId.
            return Intent(context, EquipmentActivity::class.java).apply {
                putExtra("IsFromNotification", isFromNotification)
                putExtra("SystemCheckId", systemCheckId)
                putExtra("ProjectEquipmentId", projectEquipmentId)
                putExtra("ProjectId", projectId)
                putExtra("ProjectName", projectName)
            }
        }
    }

    /**
     * Returns this activity, which serves as the context, lifecycle owner and listener passed
     * throughout this class.
     */
    fun getActivity() = this
}
