package app.com.cami.dashboard

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.R
import app.com.cami.api.ApiClient
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NetworkViewModel
import app.com.cami.attachments.PhotoAndPDFAlbumActivity
import app.com.cami.dashboard.adapter.OptionAdapter
import app.com.cami.dashboard.adapter.ProjectAdapter
import app.com.cami.dashboard.viewmodel.OfflineDataViewModel
import app.com.cami.dashboard.viewmodel.ProjectViewModel
import app.com.cami.dashboard.viewmodel.SubscriptionViewModel
import app.com.cami.databinding.FragmentProjectsBinding
import app.com.cami.maintenance.todayMaintenance.TodayMaintenanceActivity
import app.com.cami.maintenance.viewModel.MaintenanceQueueViewModel
import app.com.cami.model.EquipmentData
import app.com.cami.model.GetAllDataForOfflineModel
import app.com.cami.model.GetProjectModel
import app.com.cami.model.ProjectData
import app.com.cami.model.ProjectOptionsModel
import app.com.cami.model.RolePermission
import app.com.cami.model.SelectedProjectModel
import app.com.cami.model.SubscriptionData
import app.com.cami.model.SubscriptionDetailsModel
import app.com.cami.model.SuccessMessageModel
import app.com.cami.projectReports.ProjectReportsActivity
import app.com.cami.reports.CreateReportActivity
import app.com.cami.rfi.RFIActivity
import app.com.cami.roomDB.entity.ProjectsDBModel
import app.com.cami.sendEmail.SendMailActivity
import app.com.cami.systemChecks.SystemChecksActivity
import app.com.cami.todoList.TodoListActivity
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.DatabaseGlobalMethods
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods
import app.com.cami.utility.KeyConstants
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Listens on three channels: View.OnClickListener for the cards, buttons and toolbar icons,
 * AdapterView.OnItemClickListener for the project dropdown, and OptionAdapter.OnItemClick for taps
 * in the option grid, which arrive as a bare position.
 */
class ProjectsFragment() : Fragment(), View.OnClickListener, AdapterView.OnItemClickListener,
    OptionAdapter.OnItemClick {

    /**
     * Built in setOptionAdapter over optionDataList, which loadOptionData has already filled.
     */
    private lateinit var optionAdapter: OptionAdapter
    /**
     * Set from the fragment arguments in onCreateView, then set again from the host activity's
     * intent in getIntentData, so the intent value wins when the intent has extras.
     */
    var isFromNotification: Boolean = false
    /**
     * Filled from the "ProjectId" argument or intent extra; stays 0 when neither source supplies
     * one.
     */
    private var notificationProjectId: Int = 0
    private var isClose = 0

    /**
     * Id of the project on screen; 0 until setProjectDataInView or onItemClick sets it. It is sent
     * as the "ProjectId" extra to launched activities and to the sync and maintenance-queue
     * requests.
     */
    var selectedProjectId = 0
    /**
     * Loaded at the start of initFragment; onClick, getProjectData and setAdminView read it, so
     * they can only run after initFragment.
     */
    lateinit var rolePer: RolePermission
    lateinit var list: List<ProjectData>
    var selectedEquipmentData: EquipmentData? = null
    private var remainDayText: String? = null

    /**
     * Points at whichever view model getNetworkState should watch. Each request method reassigns
     * it (subscription, project or maintenance queue) just before it calls getNetworkState.
     */
    lateinit var viewModel: NetworkViewModel
    /**
     * Each request LiveData is stored together with its observer so removeObserver can detach the
     * pair from onDestroy, from a refresh or from a failed network state.
     */
    private var projectDataCall: LiveData<GetProjectModel>? = null
    private var projectDataObserver: Observer<GetProjectModel>? = null
    private var selectedProjectDataCall: LiveData<SelectedProjectModel>? = null
    private var selectedProjectDataObserver: Observer<SelectedProjectModel>? = null
    private var subscriptionDetails: SubscriptionData? = null
    private lateinit var subscriptionViewModel: SubscriptionViewModel
    private lateinit var projectViewModel: ProjectViewModel
    private lateinit var offlineViewModel: OfflineDataViewModel
    private lateinit var maintenanceQueueViewModel: MaintenanceQueueViewModel
    /**
     * Created in initFragment. setDataFromDatabase and getNetworkState use it, so neither may run
     * before initFragment.
     */
    private lateinit var progressDialog: CustomProgressDialog
    private var subscriptionCall: LiveData<SubscriptionDetailsModel>? = null
    private var subscriptionObserver: Observer<SubscriptionDetailsModel>? = null
    private var includeMaintenanceQueueCall: LiveData<SuccessMessageModel>? = null
    private var includeMaintenanceQueueObserver: Observer<SuccessMessageModel>? = null
    private var getOfflineDataCall: LiveData<GetAllDataForOfflineModel>? = null
    private var getOfflineDataObserver: Observer<GetAllDataForOfflineModel>? = null
    /**
     * Milliseconds from today to the start date (when the start is still ahead) or to the end
     * date, as set by setProjectProgress. setChecklistProgress reads it to pick the red bar, so
     * setProjectProgress has to run first.
     */
    private var remainDay: Long = 0
    /**
     * Passed by clickOnSync into doRequestForGetServerData.
     */
    var isSync = 0
    /**
     * Stops clickOnSync from starting a second sync. It is set true when a sync request starts,
     * and reset here when the call fails or the response is not a success.
     */
    var isDataSyncing = false

    /**
     * The project whose details are on screen; null until setProjectDataInView runs. The radio
     * handlers and the maintenance dialog dereference it with !!, so they assume a project is
     * already shown.
     */
    private var selectedProjectData: ProjectData? = null
    lateinit var camiApplication: CamiApplication
    private var userAccessId: Int = 0
    var projectName: String? = null
    /**
     * While true, onResume does not refetch. It is cleared once a project list arrives in
     * getProjectData or a sync succeeds.
     */
    var isFromSplashScreen: Boolean = false
    /**
     * Dropdown index of the last project picked in onItemClick.
     */
    var position = 0
    /**
     * When equal to 1, setDataFromDatabase neither starts nor stops the progress dialog.
     */
    var isFirst = 0
    /**
     * Backing list of ProjectAdapter. Its order is changed in place so that the shown project sits
     * at index 0, and the dropdown text reads from that index.
     */
    private var projectDataList: ArrayList<ProjectData> = ArrayList()
    var adapter: ProjectAdapter? = null
    lateinit var binding: FragmentProjectsBinding
    /**
     * Entries of the option grid, one per string in dashboard_item_text. setHomeOptions also
     * copies them into the five fixed option views, but only when there are exactly five.
     */
    private var optionDataList: ArrayList<ProjectOptionsModel> = ArrayList()
    var isProjectDataSync: Boolean? = false
    var isOnline: Boolean? = false
    var projectEquipmentId: Int = 0
    /**
     * Server-side label for system checks. It is filled by getServerFieldNaming, which runs before
     * loadOptionData formats it into the second grid option; it starts as "".
     */
    private var systemCheckText: String? = ""

    companion object {
        /**
         * Puts the three values into the arguments bundle under the keys that onCreateView reads
         * back. The keys must match in both places, or the fragment falls back to false, false and
         * 0.
         */
        fun newInstance(
            isFromSplashScreen: Boolean?,
            isFromNotification: Boolean?,
            projectId: Int
        ): ProjectsFragment {
            val fragment = ProjectsFragment()
            val bundle = Bundle()
            bundle.putSerializable("FromSplashScreen", isFromSplashScreen)
            bundle.putSerializable("IsFromNotification", isFromNotification)
            bundle.putSerializable("ProjectId", projectId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Arguments are read here, before onViewCreated, so the splash and notification flags are
        // set before initFragment and onResume look at them.
        binding = FragmentProjectsBinding.inflate(inflater, container, false)
        if (arguments != null) {
            isFromNotification =
                requireArguments().getBoolean("IsFromNotification", false)
            isFromSplashScreen = requireArguments().getBoolean("FromSplashScreen", false)
            notificationProjectId = requireArguments().getInt("ProjectId", 0)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        // The application context has to be a CamiApplication; any other type makes this cast
        // throw.
        camiApplication = activity?.applicationContext as CamiApplication
        // ViewModelProvider(this) scopes these view models to the fragment, so they outlive
        // configuration changes. All four must exist before initFragment, which uses them.
        subscriptionViewModel = ViewModelProvider(this)[SubscriptionViewModel::class.java]
        projectViewModel = ViewModelProvider(this)[ProjectViewModel::class.java]
        offlineViewModel = ViewModelProvider(this)[OfflineDataViewModel::class.java]
        maintenanceQueueViewModel = ViewModelProvider(this)[MaintenanceQueueViewModel::class.java]

        initFragment()
    }

    /**
     * Refetches on every resume unless the fragment was opened from the splash screen, in which
     * case it relies on the delayed getData in initFragment. Online it reloads the project list
     * from the server; offline it reads the local database. The upload observers are rebound each
     * time.
     */
    override fun onResume() {
        super.onResume()
        Log.e("isFromSplashScreen", isFromSplashScreen.toString())
        if (!isFromSplashScreen) {
            Log.e("onREsume", "On resume")
            if (GlobalMethods.isCheckInternet(requireActivity()))
                getProjectData()
            else {
                setDataFromDatabase()
            }
        }
        setProgressWhenUploadDataOnServer()

    }

    /**
     * Mirrors the shared upload flag and upload percentage from KeyConstants onto the sync views.
     * The observers are bound to the fragment view lifecycle and replaced on each call.
     */
    private fun setProgressWhenUploadDataOnServer() {
        // Existing observers are removed before observing again, so repeated resumes do not stack
        // observers on the shared KeyConstants LiveData.
        KeyConstants.isUpdateLive.removeObservers(viewLifecycleOwner)
        KeyConstants.isUpdateLive.observe(viewLifecycleOwner) {
            Log.e("isUploadOnServer", "$it")
            if (it)
                binding.syncProgressBar.visibility = View.VISIBLE
            else
                binding.syncProgressBar.visibility = View.GONE
        }
        // Each emitted count goes straight into syncProgress.progress.
        val syncProgressCount = KeyConstants.syncProgressCount
        Log.e("count", binding.syncProgress.progress.toString())
        syncProgressCount.removeObservers(viewLifecycleOwner)
        syncProgressCount.observe(viewLifecycleOwner) {
            binding.syncProgress.progress = it
        }

    }

    /**
     * Online, the subscription plan is fetched first and its observer then calls getProjectData.
     * Offline, the list comes from the local database and the plan is not touched.
     */
    private fun getData() {
        if (GlobalMethods.isCheckInternet(requireActivity()))
            doRequestForGetSubscriptionPlanDetails()
        else {
            setDataFromDatabase()
        }
    }

    /**
     * Full data sync for the selected project through a Retrofit enqueue. On success it shows a
     * toast, clears the splash flag, hands the payload to offlineViewModel.insertDataInDatabase,
     * stores the subscription plan and watches the insert with SyncResultObserver. On a
     * non-success response or a failure it hides both sync views and clears isDataSyncing.
     */
    private fun doRequestForGetServerData(isSync: Int, selectedProjectId: Int) {
        // Binds offlineViewModel's network status to syncProgress before the call, so state
        // changes during the request reach the bar.
        getSyncNetworkState()
        binding.syncProgress.visibility = View.VISIBLE
        binding.tvSyncProgress.visibility = View.VISIBLE

        isDataSyncing = true
        val `object` = HTTPMethods.getServerData(0, selectedProjectId)
        ApiClient.apiClientForConnectionCheck(requireActivity()).getAllData1(`object`)
            .enqueue(object : Callback<GetAllDataForOfflineModel> {
                override fun onResponse(
                    call: Call<GetAllDataForOfflineModel>,
                    response: Response<GetAllDataForOfflineModel>?
                ) {
                    // A missing response body is treated as a failed sync.
                    if (response!!.body()?.flag == true) {
                        GlobalMethods.showToast(
                            requireActivity(),
                            getString(R.string.data_sync_completed)
                        )
                        if (this@ProjectsFragment.isFromSplashScreen)
                            this@ProjectsFragment.isFromSplashScreen = false
                        val insert =
                            offlineViewModel.insertDataInDatabase(response.body()!!.data)
                        setSubscriptionData(response.body()!!.data.subscriptionPlanDetails)
                        // The insert LiveData is observed with the activity as lifecycle owner,
                        // not the fragment view.
                        insert.observe(requireActivity(), SyncResultObserver(this@ProjectsFragment, insert))

                    } else {
                        // This branch is reached when the body is null or its flag is false; only
                        // the flag-false case reads the status code.
                        if (response.body()?.flag == false) {
                            Log.e("flag", response.body()!!.flag.toString())
                            // Status 201 falls back to the local project list and shows the server
                            // message. Status 205 and every other code switch to the
                            // unassigned-project view.
                            when (response.body()!!.statusCode) {
                                201 -> {
                                    this@ProjectsFragment.setDataFromDatabase()
                                    GlobalMethods.showToast(
                                        requireActivity(),
                                        response.body()!!.message
                                    )
                                }
                                205 -> {
                                    this@ProjectsFragment.setUnassignedProjectView(response.body()!!.message)
                                }
                                else -> {
                                    this@ProjectsFragment.setUnassignedProjectView(response.body()!!.message)
                                }
                            }
                            // moveToLogIn gets every status code except 205, including 201, and
                            // decides from the code what to do.
                            if (response.body()!!.statusCode != 205)
                                GlobalMethods.moveToLogIn(
                                    requireActivity(),
                                    response.body()!!.statusCode,
                                    response.body()!!.message
                                )
                        }
                        // Runs for both a null body and a false flag, so the sync views are hidden
                        // and another sync can start.
                        binding.tvSyncProgress.visibility = View.GONE
                        binding.syncProgress.visibility = View.GONE
                        isDataSyncing = false
                    }
                }

                // A transport failure only logs and hides the sync views; no local fallback is
                // loaded.
                override fun onFailure(call: Call<GetAllDataForOfflineModel>, t: Throwable?) {
                    Log.e("Response", t?.message.toString())
                    binding.tvSyncProgress.visibility = View.GONE
                    binding.syncProgress.visibility = View.GONE
                    isDataSyncing = false
                }
            })
    }

    /**
     * Reads ProjectsDBModel rows, copies the listed fields into ProjectData objects and passes
     * them to setProjectList. It is observed with the activity as owner, and the observer removes
     * itself after the first emission, so later database writes do not redraw the dropdown.
     */
    internal fun setDataFromDatabase() {
        if (isFirst != 1)
            progressDialog.start()
        val getProjectsDataViewFromDatabase = projectViewModel.getProjectDataFromDatabase()
        getProjectsDataViewFromDatabase.observe(
            requireActivity(),
            object : Observer<List<ProjectsDBModel>> {
                override fun onChanged(value: List<ProjectsDBModel>) {
                    if (isFirst != 1)
                        progressDialog.stop()
                    Log.e("local projet item", value.toString())
                    // Fields not named in this constructor call, such as reportingStatus, take
                    // ProjectData's own default values, because the row supplies only the ones
                    // listed.
                    val listData: ArrayList<ProjectData> = ArrayList()
                    if (projectDataList.isNotEmpty()) projectDataList.clear()
                    for (i in value) {
                        listData.add(
                            ProjectData(
                                noOfParts = i.no_Of_Parts,
                                startDate = i.startDate,
                                endDate = i.endDate,
                                completedChecklist = i.completedChecklist,
                                totalChecklist = i.totalChecklist,
                                isSelected = i.isSelected,
                                projectName = i.projectName,
                                contactName = i.contactName,
                                contactEmail = i.contactEmail,
                                location = i.location,
                                phoneNumber = i.phoneNumber,
                                projectID = i.projectId,
                                maintenanceStatus = i.maintenanceStatus,
                                checklistStatus = i.checklistStatus
                            )
                        )
                    }
                    this@ProjectsFragment.setProjectList(listData)
                    // One-shot read: detaching here means later writes to the projects table do
                    // not call setProjectList again.
                    getProjectsDataViewFromDatabase.removeObserver(this)

                }
            })
    }

    /**
     * Points viewModel at the subscription view model so its network status drives the progress
     * dialog. Whatever the flag, the project list is requested next; the plan is stored only when
     * the flag is true.
     */
    private fun doRequestForGetSubscriptionPlanDetails() {
        viewModel = subscriptionViewModel
        getNetworkState()

        subscriptionCall = subscriptionViewModel.getSubscriptionData()
        subscriptionObserver = object : Observer<SubscriptionDetailsModel> {
            override fun onChanged(t: SubscriptionDetailsModel) {
                if (t.flag) {
                    setSubscriptionData(t.subscriptionData)
                    getProjectData()

                } else
                    getProjectData()
                subscriptionCall?.removeObserver(this)
            }
        }
        // Observed with the activity as owner; the observer removes itself after its first value.
        subscriptionCall?.observe(requireActivity(), subscriptionObserver!!)
    }

    /**
     * Stores the plan on the application, where setViewBasedOnSubscriptionPlan reads it back. A
     * null value clears the stored plan.
     */
    private fun setSubscriptionData(data: SubscriptionData?) {
        camiApplication.subscriptionPlanDetails = data

    }

    /**
     * Positions follow the order of dashboard_item_text; index 1 is the system checks entry that
     * loadOptionData renames. Positions above 3 do nothing.
     */
    override fun onItemClick(position: Int) {
        when (position) {
            0 -> {
                openDocumentsActivity()
            }
            1 -> {
                openSystemChecksActivity()
            }
            2 -> openDailyReportActivity()
            // The fourth grid option opens the album in photo mode with document type 1.
            3 -> openAttachmentAlbumActivity(false, true, 1)


        }
    }

    /**
     * Passes the whole selectedProjectData as an extra. Unlike most launchers here, it has no
     * internet check.
     */
    private fun openSystemChecksActivity() {
        Intent(context, SystemChecksActivity::class.java).apply {
            putExtra("Selected_ProjectList", selectedProjectData)
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(this)
        }
    }


    private fun openDocumentsActivity() {
        if (GlobalMethods.isCheckInternet(requireActivity()))
            openAttachmentAlbumActivity(false, false, 4)
        else
            DialogUtils.showInternetDialog(requireActivity())

    }

    private fun openDailyReportActivity() {
        if (GlobalMethods.isCheckInternet(requireActivity()))
            Intent(context, CreateReportActivity::class.java).apply {
                putExtra("ProjectId", selectedProjectId)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                startActivity(this)
            }
        else
            DialogUtils.showInternetDialog(requireActivity())
    }

    /**
     * Callers use documentType 1 from the fourth grid option in photo mode, 2 from cvAttachment, 3
     * from cvNotes with isFromNote set, and 4 from cvDocuments and grid option 0. Each launch
     * carries the selected project's id and name.
     */
    private fun openAttachmentAlbumActivity(
        isFromNote: Boolean,
        isFromPhoto: Boolean,
        documentType: Int
    ) {
        Intent(requireContext(), PhotoAndPDFAlbumActivity::class.java).apply {
            putExtra("isFromProjectDetail", true)
            putExtra("IsFromPhoto", isFromPhoto)
            putExtra("IsFromNote", isFromNote)
            putExtra("DocumentTypeFlag", documentType)
            putExtra("ProjectId", selectedProjectId)
            putExtra("ProjectName", projectName)
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(this)
        }
    }

    /**
     * Sends no project extras; the launch depends only on the reportingStatus check in onClick.
     */
    private fun openProjectReportsActivity() {

        Intent(requireContext(), ProjectReportsActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(this)
        }
    }

    /**
     * With isForCreateProject false this edits the selected project; with true the create flag is
     * added, and selectedProjectData is still sent.
     */
    private fun openProjectDetailsScreen(isForCreateProject: Boolean = false) {
        if (GlobalMethods.isCheckInternet(requireActivity())) {
            Intent(context, EditProjectDetailActivity::class.java).apply {
                putExtra("Selected_ProjectList", selectedProjectData)
                if (isForCreateProject) putExtra("isForCreateProject", true)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                startActivity(this)
            }
        } else
            DialogUtils.showInternetDialog(requireActivity())
    }

    /**
     * Permission helpers come first: a true result from checkIfPermissionNeeded or
     * checkIfFullPermissionNeeded ends the click at once. Screens that need the server check the
     * connection next and show the internet dialog when offline.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            // Pending observers are detached before the refetch, so an older project-list observer
            // cannot also deliver.
            R.id.ivRefresh -> {
                removeObserver()
                getProjectData()
            }

            R.id.ivMaintenance -> {
                if (GlobalMethods.checkIfPermissionNeeded(requireContext(), rolePer.maintenanceQueue))
                    return
                clickOnMaintenance()
            }
            R.id.ivSync -> clickOnSync()

            R.id.btnEditProject -> openProjectDetailsScreen()
            R.id.btnSendEmail -> {
                if (GlobalMethods.checkIfFullPermissionNeeded(requireContext(), rolePer.project))
                    return
                if (GlobalMethods.isCheckInternet(requireActivity())) {
                    Intent(context, SendMailActivity::class.java).apply {
                        putExtra("isFromProjectDetail", true)
                        putExtra("ProjectId", selectedProjectId)
                        putExtra("ProjectName", projectName)
                        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        startActivity(this)
                    }
                } else
                    DialogUtils.showInternetDialog(requireActivity())
            }
            R.id.cvDocuments -> {
                if (GlobalMethods.checkIfPermissionNeeded(requireContext(), rolePer.documents))
                    return
                if (GlobalMethods.isCheckInternet(requireActivity()))
                    openAttachmentAlbumActivity(false, false, 4)
                else
                    DialogUtils.showInternetDialog(requireActivity())
            }
            R.id.cvRFI -> {
                if (GlobalMethods.checkIfPermissionNeeded(requireContext(), rolePer.rfi))
                    return
                if (GlobalMethods.isCheckInternet(requireActivity())) {
                    Intent(context, RFIActivity::class.java).apply {
                        putExtra("ProjectId", selectedProjectId)
                        putExtra(
                            "ProjectName",
                            selectedProjectData?.projectName ?: ""
                        )
                        putExtra("isFromProjectDetail", true)
                        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        startActivity(this)
                    }
                } else {
                    DialogUtils.showInternetDialog(requireActivity())
                }
            }
            // Only the permission check runs for these views; nothing is opened from them.
            R.id.cvMaintenanceQueue, R.id.tvMaintenance, R.id.ivRadioMaintenance -> {
                GlobalMethods.checkIfPermissionNeeded(requireContext(), rolePer.maintenanceQueue)
            }
            R.id.cvReport -> {
                if (GlobalMethods.checkIfFullPermissionNeeded(requireContext(), rolePer.dailyReport))
                    return
                if (GlobalMethods.isCheckInternet(requireActivity()))
                    Intent(context, CreateReportActivity::class.java).apply {
                        putExtra("ProjectId", selectedProjectId)
                        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        startActivity(this)
                    }
                else
                    DialogUtils.showInternetDialog(requireActivity())
            }
            // The admin report opens only when the shown project has reportingStatus 1, the same
            // rule setAdminView uses to show this card.
            R.id.cvAdminInspectionReport -> {
                if (selectedProjectData?.reportingStatus == 1) {
                    if (GlobalMethods.isCheckInternet(requireActivity()))
                        openProjectReportsActivity()
                    else
                        DialogUtils.showInternetDialog(requireActivity())
                }
            }
            R.id.cvAttachment -> {
                if (GlobalMethods.checkIfPermissionNeeded(requireContext(), rolePer.attachments))
                    return
                openAttachmentAlbumActivity(false, false, 2)
            }

            R.id.cvNotes -> {
                if (GlobalMethods.checkIfPermissionNeeded(requireContext(), rolePer.notes))
                    return
                openAttachmentAlbumActivity(true, false, 3)

            }
            R.id.cvTodoList -> {
                if (GlobalMethods.checkIfPermissionNeeded(requireContext(), rolePer.toDoItems))
                    return
                if (GlobalMethods.isCheckInternet(requireActivity())) {
                    Intent(context, TodoListActivity::class.java).apply {
                        putExtra("ProjectId", selectedProjectId)
                        putExtra("isFromProjectDetail", true)
                        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        startActivity(this)
                    }
                } else {
                    DialogUtils.showInternetDialog(requireActivity())
                }
            }
            R.id.ivAddProject -> openProjectDetailsScreen(true)
            // Online, the confirmation dialog opens only if the stored flag is not already 1, so
            // tapping an already chosen Yes does nothing. Offline, setMaintenanceStatus puts the
            // radios back to the project's stored status before the internet dialog appears.
            R.id.radioYes -> {
                Log.e("TAG", "onClick: radioYes")

                if (GlobalMethods.isCheckInternet(requireActivity())) {
                    if (KeyConstants.isAddInMaintenance != 1) {
                        openDialogForMaintenanceQueue(
                            1,
                            resources.getString(R.string.add_maintenance)
                        )
                    }
                } else {
                    setMaintenanceStatus(selectedProjectData!!)
                    DialogUtils.showInternetDialog(requireActivity())
                }
            }
            R.id.syncProgressBar -> clickOnSyncDataProgress()

            // Mirror of radioYes: a dialog opens only when the stored flag is not already 0, and
            // offline the radios are reset from the stored status.
            R.id.radioNo -> {
                Log.e("TAG", "onClick: radioNo")
                if (GlobalMethods.isCheckInternet(requireActivity())) {
                    if (KeyConstants.isAddInMaintenance != 0) {
                        openDialogForMaintenanceQueue(
                            0,
                            resources.getString(R.string.remove_maintenance)
                        )
                    }
                } else {
                    setMaintenanceStatus(selectedProjectData!!)
                    DialogUtils.showInternetDialog(requireActivity())
                }
            }
        }
    }

    private fun clickOnSyncDataProgress() {
        GlobalMethods.showSnackBar(
            requireActivity(),
            requireActivity().getString(R.string.upload_data_on_server)
        )
    }

    /**
     * Only isClose is reset here; request observers are detached in onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isClose = 0
    }


    /**
     * Detaches the stored request observers so none of them fire after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeObserver()
    }

    /**
     * Setup order matters. Permissions, the network-state observer and the progress dialog come
     * before anything that may request data. The badge count for the current user is reset, click
     * listeners are attached, the server naming is read before loadOptionData formats it, and the
     * permission views are applied last. Data loads after a 200 ms post only when the refresh icon
     * is hidden.
     */
    private fun initFragment() {
        rolePer = GlobalMethods.getRolePermissions(requireContext())
        viewModel = subscriptionViewModel
        getNetworkState()
        progressDialog = CustomProgressDialog(requireActivity())
        binding.apply {
            // userDetails is dereferenced with !!, so a logged-in user with details must already
            // be on the application.
            camiApplication.setBadgeCount(camiApplication.userDetails!!.data.userId,0)
            Log.e("reset badge count",camiApplication.getBadgeCount(camiApplication.userDetails!!.data.userId).toString())
            cvAttachment.setOnClickListener(this@ProjectsFragment)
            cvNotes.setOnClickListener(this@ProjectsFragment)
            cvDocuments.setOnClickListener(this@ProjectsFragment)
            cvTodoList.setOnClickListener(this@ProjectsFragment)
            cvRFI.setOnClickListener(this@ProjectsFragment)
            cvAdminInspectionReport.setOnClickListener(this@ProjectsFragment)
            cvReport.setOnClickListener(this@ProjectsFragment)
            cvMaintenanceQueue.setOnClickListener(this@ProjectsFragment)
            btnEditProject.setOnClickListener(this@ProjectsFragment)
            btnSendEmail.setOnClickListener(this@ProjectsFragment)
            ivRefresh.setOnClickListener(this@ProjectsFragment)
            radioYes.setOnClickListener(this@ProjectsFragment)
            radioNo.setOnClickListener(this@ProjectsFragment)
            syncProgressBar.setOnClickListener(this@ProjectsFragment)


            Log.e("new filed", camiApplication.newFiledDetails.toString())

        }
        // Must come before loadOptionData, which reads systemCheckText when it builds the option
        // text.
        getServerFieldNaming()
        loadOptionData()
        getIntentData()
        setHomeScreenOptions()
        setHomeOptions()
        isClose = 0


        // A visible refresh icon is the unassigned-project state, in which loading waits for a tap
        // on ivRefresh instead.
        if (binding.ivRefresh.visibility == View.GONE) {

            Handler(Looper.getMainLooper()).postDelayed({ getData() }, 200)
        }

    }

    /**
     * Copies the image and text of the first five options into itemFirst through itemFifth, only
     * when the list has exactly five entries. With any other count those views keep whatever the
     * layout gave them.
     */
    private fun setHomeOptions() {
        Log.e("TAG", "setHomeOptions: hereee--->" + optionDataList.size)

        if (optionDataList.size == 5) {
            Log.e("TAG", "setHomeOptions: hereee---> sz-5:")

            binding.itemFirst.ivOption.setImageResource(optionDataList[0].img)
            binding.itemSecond.ivOption.setImageResource(optionDataList[1].img)
            binding.itemThird.ivOption.setImageResource(optionDataList[2].img)
            binding.itemForth.ivOption.setImageResource(optionDataList[3].img)
            binding.itemFifth.ivOption.setImageResource(optionDataList[4].img)

            binding.itemFirst.tvOption.setText(optionDataList[0].name)
            binding.itemSecond.tvOption.setText(optionDataList[1].name)
            binding.itemThird.tvOption.setText(optionDataList[2].name)
            binding.itemForth.tvOption.setText(optionDataList[3].name)
            binding.itemFifth.tvOption.setText(optionDataList[4].name)
        }
    }

    /**
     * Reads permissions again instead of using rolePer, then hides or dims the report, to-do and
     * documents features and disables the maintenance controls when that feature is not available.
     * A hidden project feature switches to the no-permission layout.
     */
    private fun setHomeScreenOptions() {
        Log.e("TAG", "setHomeScreenOptions: ")
        val rolePermissions = GlobalMethods.getRolePermissions(requireContext())
        binding.apply {
            if (GlobalMethods.isFeatureHidden(rolePermissions.project)) setNoProjectPermissionView()
            GlobalMethods.setFullFeatureAsPerPermission(
                rolePermissions.dailyReport,
                arrayListOf<View>(ivReport, tvReport, tvReportSubText)
            )
            GlobalMethods.setFeatureAsPerPermission(
                rolePermissions.toDoItems,
                arrayListOf<View>(ivTodoList, tvTodoList, tvTodoSubText)
            )
            if (!GlobalMethods.isFeatureAvailable(rolePermissions.maintenanceQueue))
                setMaintenanceView()

            GlobalMethods.setFeatureAsPerPermission(
                rolePermissions.documents,
                arrayListOf<View>(ivDocuments, tvDocuments, tvDocumentsSubText)
            )
            GlobalMethods.setFeatureAsPerPermission(
                rolePermissions.toDoItems,
                arrayListOf<View>(ivTodoList, tvTodoList, tvTodoSubText)
            )
            setupCheckList()
        }
    }

    /**
     * The checklist bar and its text show only when the checklist permission is not hidden and
     * isCompanyCheckListEnabled returns true. setSpinnerData and the selection handler call this
     * again right after setIsProjectCheckListEnabled.
     */
    private fun setupCheckList() {
        binding.apply {
            val isFeatureHide = GlobalMethods.isFeatureHidden(rolePer.checklist)
            val isCompanyEnabled = GlobalMethods.isCompanyCheckListEnabled(requireContext())
            checklistProgress.isVisible = !isFeatureHide && isCompanyEnabled
            tvProgress.isVisible = !isFeatureHide && isCompanyEnabled
        }
    }

    /**
     * Null when the user details or field naming are missing.
     */
    private fun getServerFieldNaming() {

        systemCheckText =
            camiApplication.userDetails?.data?.fieldNaming?.systemCheck
    }

    /**
     * Reads the host activity's intent. The project id is taken only when IsFromNotification is
     * true, which overrides the values from the arguments.
     */
    private fun getIntentData() { if (requireActivity().intent.extras != null) {
        isFromNotification = requireActivity().intent.getBooleanExtra("IsFromNotification", false)
        if (isFromNotification)
            notificationProjectId = requireActivity().intent.getIntExtra("ProjectId", 0)

    } else {
    } }

    /**
     * Shows the home title with a start margin, hides the back and home icons, shows the
     * maintenance icon with an end margin, and sends the sync, add-project and maintenance icon
     * clicks to onClick.
     */
    private fun setToolbar() {
        binding.toolbarProject.apply {
            val params = tvTitle.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(resources.getDimension(R.dimen.dim_15).roundToInt(), 0, 0, 0)
            tvTitle.layoutParams = params
            tvTitle.text = resources.getString(R.string.str_home)
            ivBack.visibility = View.GONE
            ivHome.visibility = View.GONE
            ivMaintenance.visibility = View.VISIBLE

            //margin end
            var paramsMaintenance =
                binding.toolbarProject.ivMaintenance.layoutParams as ViewGroup.MarginLayoutParams
            paramsMaintenance.setMargins(
                0,
                0,
                resources.getDimension(R.dimen.dim_20).roundToInt(),
                0
            )
            binding.toolbarProject.ivMaintenance.layoutParams = paramsMaintenance

            ivSync.setOnClickListener(this@ProjectsFragment)
            ivAddProject.setOnClickListener(this@ProjectsFragment)
            ivMaintenance.setOnClickListener(this@ProjectsFragment)
        }
    }

    /**
     * Opens today's maintenance screen only when online.
     */
    private fun clickOnMaintenance() {
        if (GlobalMethods.isCheckInternet(requireActivity())) {
            startActivity(
                Intent(
                    activity,
                    TodayMaintenanceActivity::class.java
                )
            )
        } else {
            DialogUtils.showInternetDialog(requireActivity())
        }
    }

    /**
     * Offline shows the internet dialog, and a running sync shows a snackbar; otherwise a new sync
     * starts for the selected project.
     */
    private fun clickOnSync() {
        if (GlobalMethods.isCheckInternet(requireActivity())) {
            if (!isDataSyncing) {
                doRequestForGetServerData(isSync, selectedProjectId)
            } else {
                GlobalMethods.showSnackBar(
                    requireActivity(),
                    requireActivity().getString(R.string.sync_progress_display_txt)
                )
            }
        } else {
            DialogUtils.showInternetDialog(requireActivity())
        }
    }

    /**
     * Each stored observer is removed only if both the call and its observer exist, so this is
     * harmless before any request has been made.
     */
    private fun removeObserver() {
        projectDataCall?.let { call ->
            projectDataObserver?.let {
                call.removeObserver(it)
            }
        }
        selectedProjectDataCall?.let { call ->
            selectedProjectDataObserver?.let {
                call.removeObserver(it)
            }
        }
        includeMaintenanceQueueCall?.let { call ->
            includeMaintenanceQueueObserver?.let {
                call.removeObserver(it)
            }
        }
        subscriptionCall?.let { call ->
            subscriptionObserver?.let {
                call.removeObserver(it)
            }
        }
    }


    /**
     * Resource ids from dashboard_items are paired by index with the strings in
     * dashboard_item_text, so the id array needs at least as many entries as the text array. The
     * typed array is recycled once the ids are copied out.
     */
    private fun loadOptionData() {
        val typedArray = resources.obtainTypedArray(R.array.dashboard_items)
        val images = IntArray(typedArray.length())
        for (i in images.indices) {
            images[i] = typedArray.getResourceId(i, 0)
        }
        typedArray.recycle()
        /*
        * replacing the system check option text with the server side naming
        * */
        val dataText = resources.getStringArray(R.array.dashboard_item_text)
        // Index 1 is replaced with the system checks string formatted around the server label.
        dataText[1] = resources.getString(R.string.str_system_checks, systemCheckText)
        // optionDataList is cleared first, so a second call does not list any option twice.
        optionDataList.clear()
        for (i in dataText.indices)
            optionDataList.add(ProjectOptionsModel(dataText[i], images[i]))
        setOptionAdapter()
    }

    /**
     * Lays the options out in a vertical grid with two columns.
     */
    private fun setOptionAdapter() {

        optionAdapter = OptionAdapter(requireContext(), optionDataList, this)
        binding.rvOptions.apply {
            val mLayoutManager = GridLayoutManager(
                context, 2, RecyclerView.VERTICAL, false
            )
            layoutManager = mLayoutManager
            setHasFixedSize(false)
            adapter = this@ProjectsFragment.optionAdapter
        }
        optionAdapter.doRefresh(optionDataList)
    }


    /**
     * Hides the refresh icon and requests the project list; the observer is tied to the view
     * lifecycle and removes itself after its first value. Results are used only when the project
     * feature is not hidden. A true flag with an empty list leaves the dropdown as it was. A 401
     * sends the user to login, a 205 shows the unassigned view, and other codes, 401 included,
     * show the message as a toast.
     */
    private fun getProjectData() {
        if (binding.ivRefresh.visibility == View.VISIBLE) binding.ivRefresh.visibility = View.GONE

        projectDataCall = projectViewModel.viewProjectData()
        projectDataObserver = object : Observer<GetProjectModel> {
            override fun onChanged(t: GetProjectModel) {
                Log.e("TAG", "onChanged:DATA_ISSUE:All project list:----------->")

                t.data?.forEach {
                    Log.e("TAG", "onChanged:DATA_ISSUE:ProjectName ${it.projectName}")
                    Log.e("TAG", "onChanged:isSelected ${it.isSelected}")
                    Log.e("TAG", "onChanged:checklistStatus ${it.checklistStatus}")
                    Log.e("TAG", "onChanged:DATA_ISSUE:reportingStatus ${it.reportingStatus}")
                }
                if (!GlobalMethods.isFeatureHidden(rolePer.project)) {
                    if (this@ProjectsFragment.isFromSplashScreen)
                        this@ProjectsFragment.isFromSplashScreen = false
                    if (t.flag) {
                        // A true flag is taken to mean data is non-null; a null list would throw
                        // here.
                        if (t.data!!.isNotEmpty()) {
                            setProjectList(t.data!!)
                        }
                    } else {
                        if (t.statusCode == 401)
                            GlobalMethods.moveToLogIn(
                                requireActivity(), t.statusCode, t.message
                            )
                        if (t.statusCode == 205) {
                            setUnassignedProjectView(t.message)
                        } else
                            GlobalMethods.showToast(requireActivity(), t.message)
                    }
                }
                projectDataCall?.removeObserver(this)
            }
        }
        projectDataCall?.observe(viewLifecycleOwner, projectDataObserver!!)
    }

    /**
     * Tells the server which project is now selected. On success it resets the project sync flag,
     * calls DatabaseGlobalMethods.clearData, moves the project to the front and shows it, stores
     * its checklist flag, refreshes the checklist views and writes isSelected to the local
     * database. On failure the message is shown and moveToLogIn gets the status code.
     */
    private fun doRequestForIsProjectSelected(projectID: Int) {
        viewModel = projectViewModel
        getNetworkState()
        val selectedProject = HTTPMethods.getSelectedProject(projectID)
        selectedProjectDataCall = projectViewModel.selectProject(selectedProject)
        selectedProjectDataObserver = object : Observer<SelectedProjectModel> {
            override fun onChanged(t: SelectedProjectModel) {
                if (t.flag) {
                    t.projectData?.let {
                        camiApplication.setProjectSync(false)
                        DatabaseGlobalMethods.clearData(requireActivity())
                        setNewProjectList(it)
                        Log.i(
                            "TAG",
                            "onChanged:DATA_ISSUE: select project:${it.projectName}, Report:${it.reportingStatus}, "
                        )
                    }
                    // A true flag is taken to mean projectData is non-null; these reads use !!
                    // after the let.
                    Log.e("TAG", "onChanged: onProjectSelected:ProjectName:${t.projectData!!.projectName}")
                    Log.e("TAG", "onChanged: onProjectSelected:isSelected:${t.projectData!!.isSelected}")
                    Log.e("TAG", "onChanged: onProjectSelected:checklistStatus:${t.projectData!!.checklistStatus}")

                    camiApplication.setIsProjectCheckListEnabled(t.projectData!!.checklistStatus)
                    setupCheckList()
                    projectViewModel.updateSelectedProjectInDatabase(
                        t.projectData!!.projectID,
                        t.projectData!!.isSelected
                    )
                } else {
                    GlobalMethods.showToast(requireActivity(), t.message)
                    GlobalMethods.moveToLogIn(requireActivity(), t.statusCode, t.message)
                }
                selectedProjectDataCall?.removeObserver(this)
            }
        }
        selectedProjectDataCall?.observe(viewLifecycleOwner, selectedProjectDataObserver!!)
    }

    /**
     * The incoming list replaces projectDataList and is cast to ArrayList, so callers must pass an
     * ArrayList at runtime. An empty list leaves the previous adapter and the shown project as
     * they were.
     */
    private fun setProjectList(data: List<ProjectData>) {
        if (projectDataList.isNotEmpty()) projectDataList.clear()
        projectDataList = data as ArrayList<ProjectData>
        if (projectDataList.isNotEmpty()) setSpinnerData()
    }

    /**
     * Builds a fresh adapter and moves every project with isSelected == 1 to index 0, showing each
     * in turn. For [A, B*, C] step 1 yields [B, A, C], and index 2 is still C. If B and C are both
     * flagged, the list ends as [C, B, A] and C is shown last. If none is flagged, the text shows
     * index 0 but the detail views are not refreshed.
     */
    private fun setSpinnerData() {
        adapter = ProjectAdapter(requireContext(), projectDataList)
        binding.spinnerProject.setAdapter(adapter)
        binding.spinnerProject.setDropDownBackgroundResource(R.drawable.popup_bg)
        binding.spinnerProject.onItemClickListener = this
        setDropdownHeight()
        for (i in projectDataList.indices) {
            if (projectDataList[i].isSelected == 1) {
                camiApplication.setIsProjectCheckListEnabled(projectDataList[i].checklistStatus)
                setupCheckList()
                val data = projectDataList[i]
                projectDataList.removeAt(i)
                projectDataList.add(0, data)
                adapter?.notifyDataSetChanged()
                setProjectDataInView(data)
            }
        }
        binding.spinnerProject.setText(projectDataList[0].projectName, false)
    }

    /**
     * One project gives a transparent, zero-height popup, so no dropdown appears. More than 6 caps
     * the height at the dim_270 dimension, and 2 to 6 wraps the content. For 8 projects the popup
     * gets the fixed height and scrolls.
     */
    private fun setDropdownHeight() {
        if (projectDataList.size == 1) {
            binding.spinnerProject.setDropDownBackgroundResource(R.color.zxing_transparent)
            binding.spinnerProject.dropDownHeight = 0

        }
        if (projectDataList.size > 6) {
            binding.spinnerProject.dropDownHeight =
                resources.getDimension(R.dimen.dim_270).roundToInt()
        } else if (projectDataList.size > 1) {
            binding.spinnerProject.dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Shows the project detail views and hides the refresh and unassigned texts; the subscription
     * plan may then hide the maintenance entries again.
     */
    private fun setProjectAssignedView() {
        binding.apply {

            clLocation.visibility = View.VISIBLE
            clMobile.visibility = View.VISIBLE
            clEquipment.visibility = View.VISIBLE
            textInputSpinner.visibility = View.VISIBLE
            clViewData.visibility = View.VISIBLE
            btnEditProject.visibility = View.VISIBLE
            btnSendEmail.visibility = View.VISIBLE
            toolbarProject.ivMaintenance.visibility = View.VISIBLE
            toolbarProject.ivSync.visibility = View.VISIBLE
            ivRefresh.visibility = View.GONE
            tvRefresh.visibility = View.GONE
            tvNoProjectAssigned.visibility = View.GONE
        }
        setViewBasedOnSubscriptionPlan()
    }

    /**
     * With no stored plan the maintenance visibility stays as set. A plan without the maintenance
     * queue hides both the toolbar icon and the queue card.
     */
    private fun setViewBasedOnSubscriptionPlan() {
        Log.e("SubscriptionPlanData", camiApplication.subscriptionPlanDetails.toString())
        subscriptionDetails = camiApplication.subscriptionPlanDetails
        subscriptionDetails?.let {
            if (it.isMaintenanceQueue) {
                binding.toolbarProject.ivMaintenance.visibility = View.VISIBLE
            } else {
                binding.toolbarProject.ivMaintenance.visibility = View.GONE
                binding.cvMaintenanceQueue.visibility = View.GONE
            }
        }
    }

    /**
     * Access status 0 or 2 hides the edit button, disables the maintenance controls and makes the
     * radio group's children unclickable. Any other value tints both radios, sets the maintenance
     * icon and makes them clickable again.
     */
    private fun setViewOnUserAccess() {
        userAccessId = camiApplication.userDetails!!.data.userAccessStatus
        if (userAccessId == 0 || userAccessId == 2) {
            binding.btnEditProject.visibility = View.GONE
            setMaintenanceView()
            binding.radioGroup.forEach {
                it.isClickable=false
            }
        } else {
            binding.radioYes.buttonTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.icon_tint))

            binding.radioNo.buttonTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.icon_tint))

            binding.ivRadioMaintenance.setBackgroundResource(R.drawable.cami_maintenance)
            binding.btnEditProject.visibility = View.VISIBLE
            binding.radioGroup.forEach {
                it.isClickable=true
            }
        }

    }

    /**
     * Disables both radios and greys the maintenance label and icon.
     */
    private fun setMaintenanceView() {
        binding.radioYes.isEnabled = false
        binding.radioNo.isEnabled = false
        binding.tvMaintenance.setTextColor(ContextCompat.getColor(requireActivity(),R.color.divider_gray))
        binding.ivRadioMaintenance.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.disable_maintence))
        binding.tvMaintenance.isEnabled=false
        binding.ivRadioMaintenance.isEnabled=false
    }

    /**
     * Hides every project detail view and the toolbar sync and maintenance icons, and shows the
     * unassigned text with the refresh icon. Its label appears once the dialog is confirmed, and a
     * tap on refresh refetches the list.
     */
    private fun setUnassignedProjectView(message: String) {
        binding.apply {
            textInputSpinner.visibility = View.GONE
            clViewData.visibility = View.GONE
            ivRefresh.visibility = View.GONE
            tvRefresh.visibility = View.GONE
            clLocation.visibility = View.GONE
            clMobile.visibility = View.GONE
            toolbarProject.ivMaintenance.visibility = View.GONE
            clEquipment.visibility = View.GONE
            btnEditProject.visibility = View.GONE
            btnSendEmail.visibility = View.GONE
            toolbarProject.ivSync.visibility = View.GONE
            toolbarProject.ivMaintenance.visibility = View.GONE
            tvNoProjectAssigned.visibility = View.VISIBLE
            ivRefresh.visibility = View.VISIBLE
            DialogUtils.projectUnassignedDialog(requireActivity(), message, object : DialogUtils.DialogListener {
                override fun onConfirmListener(dialog: Dialog) {
                    binding.ivRefresh.visibility = View.VISIBLE
                    binding.tvRefresh.visibility = View.VISIBLE
                    dialog.dismiss()
                }

                override fun onEditListener(dialog: Dialog) {

                }
            })
        }
    }

    /**
     * Hides the project views and shows tvRefresh with the permission-needed text, without the
     * refresh icon.
     */
    private fun setNoProjectPermissionView() {
        binding.apply {
            textInputSpinner.visibility = View.GONE
            clViewData.visibility = View.GONE
            ivRefresh.visibility = View.GONE
            clLocation.visibility = View.GONE
            clMobile.visibility = View.GONE
            clEquipment.visibility = View.GONE
            btnEditProject.visibility = View.GONE
            btnSendEmail.visibility = View.GONE
            toolbarProject.ivSync.visibility = View.GONE
            toolbarProject.ivMaintenance.visibility = View.GONE
            tvRefresh.visibility = View.VISIBLE
            tvRefresh.text = getString(R.string.permission_needed)
        }
    }

    /**
     * Moves the project whose id matches to index 0 and selects it; the detail views are filled
     * even when no id matches. adapter must already exist, because it is dereferenced with !!.
     */
    private fun setNewProjectList(projectData: ProjectData) {
        for (i in 0 until projectDataList.size) {
            if (projectDataList[i].projectID == projectData.projectID) {
                val data = projectDataList[i]
                projectDataList.removeAt(i)
                projectDataList.add(0, data)
                adapter!!.notifyDataSetChanged()
                binding.spinnerProject.setSelection(0)
            }
        }
        setProjectDataInView(projectData)

    }

    /**
     * selectedProjectData is assigned before setAdminView, which reads it. setProjectProgress runs
     * before setChecklistProgress, because the checklist colour depends on the remainDay value it
     * computes. The selection is also written to the application, KeyConstants and the local
     * database.
     */
    private fun setProjectDataInView(projectData: ProjectData) {
        Log.e("data", projectData.toString())
        selectedProjectData = projectData

        camiApplication.setSelectedProjectDetails(projectData)
        Log.i("TAG", "setProjectDataInView: here.... selectedProjectData->${selectedProjectData?.projectName} ")
        Log.i("TAG", "setProjectDataInView: here.... selectedProjectData->${selectedProjectData?.reportingStatus} ")

        setAdminView()
        projectName = projectData.projectName
        // A null projectName becomes the text "null" through toString.
        KeyConstants.projectNamePublic = projectName.toString()
        selectedProjectId = projectData.projectID
        camiApplication.setSelectedProjectId(selectedProjectId)
        camiApplication.setSelectedProjectName(projectData.projectName.toString())
        projectViewModel.setSelectedProjectInDatabase(projectData)
        setProjectAssignedView()
        setToolbarText(selectedProjectData!!)
        setProjectProgress(selectedProjectData!!)
        setChecklistProgress(selectedProjectData!!)
        setMaintenanceStatus(selectedProjectData!!)
    }

    /**
     * The admin report card shows only for reportingStatus 1; the add-project icon follows the
     * projectAccessibility permission.
     */
    private fun setAdminView() {
        binding.apply {
            cvAdminInspectionReport.isVisible = selectedProjectData?.reportingStatus == 1

            toolbarProject.ivAddProject.isVisible =
                GlobalMethods.isFeatureAvailable(rolePer.projectAccessibility)

        }
    }
    /**
     * Checks the radio that matches the stored status and copies that status into
     * KeyConstants.isAddInMaintenance, which the radio handlers compare with. For example, status
     * 1 checks Yes and stores 1, so a later tap on Yes opens no dialog.
     */
    private fun setMaintenanceStatus(selectedProjectData: ProjectData) {
        if (selectedProjectData.maintenanceStatus == 1) {
            binding.radioYes.isChecked = true
        } else {
            binding.radioNo.isChecked = true
            KeyConstants.isAddInMaintenance = 0

        }
        KeyConstants.isAddInMaintenance = selectedProjectData.maintenanceStatus
    }

    /**
     * Percentage is completed / total × 100: 3 of 4 gives 75 and the text "75%  " plus the label.
     * With 0 of 0 the value is NaN, and roundToInt throws on NaN, so 0% is shown; NaN < 100 is
     * false, so the bar is not red. The bar turns red only when the date has passed and progress
     * is below 100.
     */
    private fun setChecklistProgress(selectedProjectData: ProjectData) {
        val progress =
            selectedProjectData.completedChecklist.toFloat() / selectedProjectData.totalChecklist.toFloat() * 100

        val progressPercent = (if (progress.isNaN()) 0 else {
            progress.roundToInt()
        }).toString() + "%  " + resources.getString(R.string.checklist_completed)

        if (remainDay < 0 && progress < 100) {
            binding.checklistProgress.progressDrawable =
                ContextCompat.getDrawable(requireActivity(), R.drawable.red_progress_bg)
        } else {
            binding.checklistProgress.progressDrawable =
                ContextCompat.getDrawable(requireActivity(), R.drawable.rounded_progress_bg)
        }
        // ProgressBar clamps progress to the current max, so setting the pair a second time makes
        // progress apply against the new max.
        binding.checklistProgress.progress = selectedProjectData.completedChecklist
        binding.checklistProgress.max = selectedProjectData.totalChecklist
        binding.checklistProgress.progress = selectedProjectData.completedChecklist
        binding.checklistProgress.max = selectedProjectData.totalChecklist
        binding.tvProgress.text = progressPercent
    }

    /**
     * Dates use yyyy-MM-dd and must be non-null; if either is empty the text is cleared. Today is
     * parsed from its own formatted string so the time of day is dropped. Started 10 days ago and
     * ending in 20 days, the span is 30, remainDays is 20, and the text is "21/31" plus the label.
     * A start in 5 days gives "6" plus the future-date text, and an end date in the past gives a
     * count of 0.
     */
    private fun setProjectProgress(selectedProjectData: ProjectData) {
        if (selectedProjectData.startDate!!.isNotEmpty() && selectedProjectData.endDate!!.isNotEmpty()) {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val startDate: Date = sdf.parse(selectedProjectData.startDate)!!
            val endDate: Date = sdf.parse(selectedProjectData.endDate)!!
            val diff: Long = abs(startDate.time - endDate.time)
            val diffDays: Long = diff / (24 * 60 * 60 * 1000)
            val currentDate: Date = sdf.parse(sdf.format(Date()))!!
            // remainDay keeps the raw difference in milliseconds, the displayed day count is derived from it
            remainDay =
                if (startDate.compareTo(currentDate) > 0) startDate.time - currentDate.time else endDate.time - currentDate.time
            val remainDays = remainDay / (24 * 60 * 60 * 1000)
            var remainDaysCount = remainDays + 1
            if (remainDays < 0) remainDaysCount = 0
            remainDayText = if (startDate.compareTo(currentDate) > 0) {
                remainDaysCount.toString() + " " + resources.getString(R.string.future_date_text)
            } else {
                remainDaysCount.toString() + "/" + (diffDays + 1) + " " + resources.getString(R.string.remain_day_txt)
            }
            binding.tvRemainDays.text = remainDayText
        } else binding.tvRemainDays.text = ""

    }

    /**
     * Puts the part count before the equipment label formatted with the server's projectItem name,
     * and upper-cases the first character of that label.
     */
    private fun setToolbarText(selectedProjectData: ProjectData) {
        val equipmentInstrumentation = selectedProjectData.noOfParts.toString() + " " +
                resources.getString(
                    R.string.equipment_instrumentation_txt,
                    camiApplication.userDetails?.data?.fieldNaming?.projectItem
                ).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        binding.tvEquipment.text = equipmentInstrumentation
        binding.tvLocation.text = selectedProjectData.location
        binding.tvMobile.text = selectedProjectData.phoneNumber
    }
    /**
     * Confirm sends the requested status and sets RESULT_OK on the host activity. Cancel restores
     * the radios and the stored flag from selectedProjectData, undoing the tap.
     */
    private fun openDialogForMaintenanceQueue(maintenanceStatus: Int, message: String) {
        DialogUtils.showMaintenanceConfirmationDialog(requireActivity(), message, object : DialogUtils.MaintenanceDialogListener {
            override fun onConfirmListener(dialog: Dialog) {
                doRequestForMaintenanceStatus(maintenanceStatus, selectedProjectId)
                dialog.dismiss()
                requireActivity().setResult(Activity.RESULT_OK)

            }

            override fun onNotConfirmListener(dialog: Dialog) {
                if (selectedProjectData!!.maintenanceStatus == 1) {
                    binding.radioYes.isChecked = true
                    KeyConstants.isAddInMaintenance = 1

                } else {
                    binding.radioNo.isChecked = true
                    KeyConstants.isAddInMaintenance = 0
                }
                dialog.dismiss()

            }
        })
    }

    /**
     * On success it refetches the project list, so the shown project picks up the new status, and
     * sets the stored flag from whichever radio is checked. On failure the message is shown and
     * moveToLogIn gets the status code.
     */
    private fun doRequestForMaintenanceStatus(addInMaintenance: Int, selectedProjectId: Int) {
        viewModel = maintenanceQueueViewModel
        getNetworkState()
        val obj = HTTPMethods.includeMaintenanceQueue(selectedProjectId, addInMaintenance)
        includeMaintenanceQueueCall = maintenanceQueueViewModel.includeMaintenanceQueue(obj)
        includeMaintenanceQueueObserver = object : Observer<SuccessMessageModel> {
            override fun onChanged(t: SuccessMessageModel) {
                if (t.flag) {
                    getProjectData()
                    if (binding.radioYes.isChecked) {
                        KeyConstants.isAddInMaintenance = 1
                    } else {
                        KeyConstants.isAddInMaintenance = 0
                    }
                    GlobalMethods.showToast(
                        requireActivity(),
                        resources.getString(R.string.add_remove_maintenance_msg)
                    )
                } else {
                    GlobalMethods.showToast(requireActivity(), t.message)
                    GlobalMethods.moveToLogIn(requireActivity(), t.statusCode, t.message)
                }
                includeMaintenanceQueueCall?.removeObserver(this)
            }
        }
        includeMaintenanceQueueCall?.observe(viewLifecycleOwner, includeMaintenanceQueueObserver!!)
    }

    /**
     * Watches the network status of the view model currently in viewModel and passes every state
     * to handleApiCall with the progress dialog. Any state other than Running or Success detaches
     * the stored request observers through removeObserver.
     */
    private fun getNetworkState() {
        viewModel.networkStates.removeObservers(viewLifecycleOwner)
        viewModel.networkStates.observe(viewLifecycleOwner) {
            GlobalMethods.handleApiCall(
                it,
                requireContext() as Activity,
                progressDialog,
                true
            )
            when (it) {
                is NetworkStatus.Running -> {

                }
                is NetworkStatus.Success -> {

                }
                else -> {
                    Log.e("TAG", "getNetworkState: $it")
                    removeObserver()
                }
            }
        }
    }

    /**
     * Same pattern for the sync request, but handleApiCall gets the syncProgress bar instead of
     * the dialog.
     */
    private fun getSyncNetworkState() {
        offlineViewModel.networkStates.removeObservers(viewLifecycleOwner)
        offlineViewModel.networkStates.observe(viewLifecycleOwner) {
            GlobalMethods.handleApiCall(
                it,
                requireContext() as Activity,
                binding.syncProgress,
                true
            )
            when (it) {
                is NetworkStatus.Running -> {

                }
                is NetworkStatus.Success -> {

                }
                else -> {
                    removeObserver()
                }
            }
        }
    }

    /**
     * Online, the picked project's id and name go into the fields and the application before the
     * server confirms the selection. Offline, the text is set back to index 0, which is the
     * project still shown, and the internet dialog appears.
     */
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        if (GlobalMethods.isCheckInternet(requireActivity())) {
            selectedProjectId = projectDataList[position].projectID
            projectName = projectDataList[position].projectName
            camiApplication
                .setSelectedProjectDetails(projectDataList[position])
            setAdminView()

            camiApplication.setSelectedProjectId(selectedProjectId)
            camiApplication.setSelectedProjectName(projectName.toString())
            this.position = position
            doRequestForIsProjectSelected(selectedProjectId)
        } else {
            binding.spinnerProject.setText(projectDataList[0].projectName, false)
            DialogUtils.showInternetDialog(requireActivity())
        }
    }

}
