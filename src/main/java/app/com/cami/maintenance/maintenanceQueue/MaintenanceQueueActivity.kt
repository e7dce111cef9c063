/*
 * Shows the maintenance queue for one equipment maintenance item: it fetches the rows from the
 * server and splits them into assigned (status 1) and completed (status 3) lists on tabbed
 * ViewPager2 pages. onCreate runs initActivity, which builds an empty pager, creates the view
 * model, starts the network-state observer and toolbar, reads the launch intent and then schedules
 * the fetch. A launch from a notification carries only ids and takes its header details from the
 * v1 response; any other launch carries serialized equipment and maintenance objects that fill the
 * header before the request. Each response observer handles a single emission, tags every row with
 * header details, rebuilds the pager adapter and tab mediator, and then picks the starting tab.
 */
package app.com.cami.maintenance.maintenanceQueue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.attachments.checklistMaintenanceAttachment.ChecklistMaintenanceAttachmentActivity
import app.com.cami.dashboard.DashboardActivity
import app.com.cami.databinding.ActivityMaintenanceQueueBinding
import app.com.cami.maintenance.maintenanceQueue.adapter.QueuePagerAdapter
import app.com.cami.maintenance.viewModel.MaintenanceQueueViewModel
import app.com.cami.model.EquipmentDetailsData
import app.com.cami.model.ItemDetail
import app.com.cami.model.MaintenanceQueueV1Model
import app.com.cami.model.NewMaintenanceQueueDataList
import app.com.cami.model.NewMaintenanceQueueModel
import app.com.cami.model.ViewMaintenanceData
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.GlobalMethods
import java.io.Serializable

class MaintenanceQueueActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: ActivityMaintenanceQueueBinding
    private lateinit var maintenanceQueueViewModel: MaintenanceQueueViewModel
    private var selectedEquipmentData: EquipmentDetailsData? = null
    private var selectedMaintenanceData: ViewMaintenanceData? = null
    private var selectedMaintenanceId: Int = 0
    /**
     * Holds the whole response; the two lists below hold the status-1 and status-3 subsets that
     * are handed to the pager adapter.
     */
    private var maintenanceQueueList = ArrayList<NewMaintenanceQueueDataList>()
    private var assignedMaintenanceQueueList = ArrayList<NewMaintenanceQueueDataList>()
    private var completedMaintenanceQueueList = ArrayList<NewMaintenanceQueueDataList>()
    /**
     * Both frequency fields come from the serialized maintenance data and are copied into the
     * ItemDetail built for non-notification responses.
     */
    private var frequencyType: String? = null
    private var frequencyQty: Int = 0

    /**
     * Set from the "IsFromNotification" extra in getIntentData. It chooses the request path, the
     * back behaviour and the flag passed to every pager adapter.
     */
    var isFromNotification: Boolean = false
    /**
     * These ids go into the request body built by HTTPMethods.setMaintenanceData. They are filled
     * either from notification extras or from the serialized equipment and maintenance objects.
     */
    private var projectEquipmentId: Int = 0
    private var maintenanceRangeId: Int = 0
    private var maintenanceItemId: Int = 0
    private var maintenanceId: Int = 0
    private var selectedProjectId: Int? = 0
    private var selectedProjectName: String? = ""

    private var isFromTodayMaintenance: Boolean = false
    private var isMaintenanceCompleted: Boolean = false
    lateinit var camiApplication: CamiApplication
    private var maintenanceQueueTitle: String? = null
    /**
     * The live call and its observer are kept in fields so that removeObserver can detach them
     * when the network state reports neither Running nor Success.
     */
    private var maintenanceQueueCall: LiveData<NewMaintenanceQueueModel>? =
        null
    private var maintenanceQueueObserver: Observer<NewMaintenanceQueueModel>? =
        null

    private var maintenanceQueueV1Call: LiveData<MaintenanceQueueV1Model>? =
        null
    private var maintenanceQueueV1Observer: Observer<MaintenanceQueueV1Model>? =
        null
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaintenanceQueueBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        initActivity()
    }

    /**
     * Uses camiApplication and the activity as click listener, so initActivity must assign
     * camiApplication before calling this.
     */
    private fun setToolbar() {
        val toolbar = binding.toolBarQueue
        // The tag label is formatted with the item-tag field name from the logged-in user's
        // details. A missing value passes null into the format string.
        binding.tvTag.text =
            resources.getString(R.string.tag_txt, getActivity().camiApplication.userDetails?.data?.fieldNaming?.itemTag)


        toolbar.ivMaintenance.visibility = GONE
        toolbar.ivMaintenance.setImageDrawable(ContextCompat.getDrawable(
            getActivity(),
            R.drawable.edit_checklist_attachment
        ))
        toolbar.ivMaintenance.setColorFilter(ContextCompat.getColor(
            getActivity(),
            R.color.white
        ))
        // The hidden attachment button gets its size from the dim_55 dimension, converted to whole
        // pixels by toInt truncation.
        toolbar.ivMaintenance.layoutParams.height = getActivity().resources.getDimension(R.dimen.dim_55).toInt()
        toolbar.ivMaintenance.layoutParams.width = getActivity().resources.getDimension(R.dimen.dim_55).toInt()
        toolbar.ivBack.setOnClickListener(getActivity())
        toolbar.ivHome.setOnClickListener(getActivity())
        toolbar.ivMaintenance.setOnClickListener(getActivity())
        toolbar.tvTitle.text = resources.getString(R.string.maintenance_queue_txt)
    }

    /**
     * Order matters here: the view model must exist before getNetworkState observes it, and
     * getIntentData must fill the id fields before getListDetails builds the request body.
     */
    private fun initActivity() {
        camiApplication = applicationContext as CamiApplication
        val tabtitles = resources.getStringArray(R.array.maintenance_array)
        // The project id and name are read before the adapter is built because the adapter takes
        // them at construction. They stay null when the intent has no "Selected_EquipmentList", as
        // with intents from newInstance.
        selectedProjectId =
            (intent?.getSerializableExtra("Selected_EquipmentList") as EquipmentDetailsData?)?.projectId
        selectedProjectName =
            (intent?.getSerializableExtra("Selected_EquipmentList") as EquipmentDetailsData?)?.projectName
        // This first adapter gets the two lists while they are still empty.
        // setMaintenanceQueueList replaces it once a response arrives.
        val maintenanceQueuePagerAdapter =
            QueuePagerAdapter(
                supportFragmentManager,
                lifecycle,
                isFromNotification,
                selectedMaintenanceId,
                assignedMaintenanceQueueList,
                completedMaintenanceQueueList,
                selectedProjectId,
                selectedProjectName
            )
        binding.pagerMaintenance.adapter = maintenanceQueuePagerAdapter
        // display the tabs with their respective fragments
        tabLayoutMediator = TabLayoutMediator(binding.tabMaintenance, binding.pagerMaintenance) { tab, position ->
            tab.text = tabtitles[position]
        }.also { it.attach() }
        maintenanceQueueViewModel = ViewModelProvider(this).get(MaintenanceQueueViewModel::class.java)
        getNetworkState()
        setToolbar()
        getIntentData()
        binding.pagerMaintenance.invalidate()
        getListDetails()
    }


    /**
     * A bundle is required before the flag is read. Without extras, the non-notification branch
     * runs and finds no serialized objects.
     */
    private fun getIntentData() {
        val bundle = intent.extras
        if (bundle != null) {
            isFromNotification = intent?.getBooleanExtra("IsFromNotification", false)!!
        }
        if (isFromNotification) {
            GlobalMethods.updateBadgeCount(getActivity(), camiApplication)
            setNotificationData()
        } else {
            // The equipment data is applied before the maintenance data, so a non-null maintenance
            // object's projectEquipmentId overrides the one from the equipment object.
            selectedEquipmentData =
                intent?.getSerializableExtra("Selected_EquipmentList") as EquipmentDetailsData?
            isFromTodayMaintenance =
                intent?.getBooleanExtra("IsTodayMaintenanceItem", false)!!
            selectedMaintenanceData =
                intent?.getSerializableExtra("SelectedMaintenanceData") as ViewMaintenanceData?
            getEquipmentData()
            getMaintenanceData()
        }
    }

    /**
     * Marks the launch as today's maintenance. The notification request still sends false for that
     * flag in its body.
     */
    private fun setNotificationData() {
        projectEquipmentId = intent.getIntExtra("ProjectEquipmentId", 0)
        maintenanceRangeId = intent.getIntExtra("MaintenanceRangeId", 0)
        maintenanceItemId = intent.getIntExtra("MaintenanceItemId", 0)
        maintenanceId = intent.getIntExtra("MaintenanceId", 0)
        isMaintenanceCompleted = intent.getBooleanExtra("IsMaintenanceCompleted", false)
        isFromTodayMaintenance = true
    }

    /**
     * Does nothing when no maintenance object was passed, which leaves the frequency fields null
     * and 0.
     */
    private fun getMaintenanceData() {
        selectedMaintenanceData?.let {
            frequencyType = it.frequencyType
            frequencyQty = it.qty
            projectEquipmentId = it.projectEquipmentId
            maintenanceQueueTitle = it.title
            maintenanceItemId = it.maintenanceItemId
            binding.tvMaintenanceTitle.text = maintenanceQueueTitle
            binding.tvFrequencyTypeData.text = frequencyType
            binding.tvFrequencyValueData.text = frequencyQty.toString()
            // The frequency value row is shown only when the type text equals the localized
            // "hourly" string. For example, "Daily" hides it even if qty is 5.
            if (frequencyType == resources.getString(R.string.hourly_txt)) {
                binding.tvFrequencyValue.visibility = VISIBLE
                binding.tvFrequencyValueData.visibility = VISIBLE
            } else {
                binding.tvFrequencyValue.visibility = GONE
                binding.tvFrequencyValueData.visibility = GONE
            }
        }
    }

    private fun getEquipmentData() {
        selectedEquipmentData?.let {
            binding.tvEquipmentName.text = it.equipmentName
            binding.tvProjectName.text = it.projectName
            binding.tvTagNumber.text = it.equipmentNameTag
            projectEquipmentId = it.projectEquipmentId
            maintenanceRangeId = it.maintenanceRangeID
        }
    }

    /**
     * Detaches whichever response observer is registered. It is called from the network-state
     * observer so that a failed or errored call's result is not handled.
     */
    fun removeObserver(){
        if (maintenanceQueueCall != null && maintenanceQueueObserver != null) {
            maintenanceQueueCall!!.removeObserver(maintenanceQueueObserver!!)
        }
        if (maintenanceQueueV1Call != null && maintenanceQueueV1Observer != null) {
            maintenanceQueueV1Call!!.removeObserver(maintenanceQueueV1Observer!!)
        }
    }
    override fun onResume() {
        super.onResume()
    }

    /**
     * Posts the request to the main looper one second after the call. The notification path uses
     * the v1 endpoint, and every other launch uses the standard one.
     */
    private fun getListDetails() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (isFromNotification) {
                doRequestForGetNotificationMaintenanceQueueData()
            } else {
                doRequestForGetMaintenanceQueueData()
            }
        }, 1000)
    }

    /**
     * The fourth argument is fixed to false here, unlike the standard path, which sends
     * isFromTodayMaintenance.
     */
    private fun doRequestForGetNotificationMaintenanceQueueData() {
        getNetworkState()
        val jsonBody = HTTPMethods.setMaintenanceData(projectEquipmentId, maintenanceRangeId, maintenanceItemId, false)
        maintenanceQueueV1Call = maintenanceQueueViewModel.maintenanceQueue_v1(jsonBody)
        maintenanceQueueV1Observer = object : Observer<MaintenanceQueueV1Model> {
            override fun onChanged(equipmentData: MaintenanceQueueV1Model) {
                if (equipmentData.flag) {
                    // The project id and name from the response replace the intent values, so the
                    // adapter built next shows the server's project.
                    selectedProjectId = equipmentData.data.itemDetail.projectID
                    selectedProjectName = equipmentData.data.itemDetail.projectName
                    setNotificationToolbar(equipmentData.data.itemDetail)
                    val maintenceData = equipmentData.data.maintenceData
                    for (maintenance in maintenceData) {
                        // Every row gets the same ItemDetail so that each page can show the header
                        // data next to the row.
                        maintenance.parentItemDetail = equipmentData.data.itemDetail
                    }
                    Log.e("TAG", "onChanged:from:noti: updatedMaintenanceData:$maintenceData")
                    setMaintenanceQueueList(maintenceData)
                } else {
                    // On a false flag, the status code and message go to
                    // GlobalMethods.moveToLogIn, and no list update happens.
                    GlobalMethods.moveToLogIn(
                        getActivity(),
                        equipmentData.statusCode, equipmentData.message
                    )
                }
                // the response is handled only once
                maintenanceQueueV1Call!!.removeObserver(this)
            }
        }
        // Observes with this activity as lifecycle owner, so delivery happens only while the
        // activity is at least started.
        maintenanceQueueV1Call!!.observe(this, maintenanceQueueV1Observer!!)
    }

    private fun setNotificationToolbar(itemDetail: ItemDetail) {
        binding.tvProjectName.text = itemDetail.projectName
        binding.tvEquipmentName.text = itemDetail.equipmentName
        binding.tvTagNumber.text = itemDetail.equipmentNameTag
        binding.tvFrequencyTypeData.text = itemDetail.frequencyType
        // A frequency value of zero or less leaves the previous text in place instead of writing
        // 0.
        if (itemDetail.frequencyValue > 0) {
            binding.tvFrequencyValueData.text = itemDetail.frequencyValue.toString()
        }

        if (itemDetail.frequencyType == resources.getString(R.string.hourly_txt)) {
            binding.tvFrequencyValue.visibility = VISIBLE
            binding.tvFrequencyValueData.visibility = VISIBLE
        } else {
            binding.tvFrequencyValue.visibility = GONE
            binding.tvFrequencyValueData.visibility = GONE
        }
    }

    private fun doRequestForGetMaintenanceQueueData() {
        getNetworkState()
        val jsonBody = HTTPMethods.setMaintenanceData(projectEquipmentId, maintenanceRangeId, maintenanceItemId, isFromTodayMaintenance)
        maintenanceQueueCall = maintenanceQueueViewModel.maintenanceQueue(jsonBody)
        maintenanceQueueObserver = object : Observer<NewMaintenanceQueueModel> {
            override fun onChanged(equipmentData: NewMaintenanceQueueModel) {
                if (equipmentData.flag) {
                    val maintenceData = equipmentData.newMaintenanceQueueDataList
                    // A local ItemDetail stands in for the header that the v1 response supplies.
                    // Missing equipment data falls back to empty strings and project id 0, and the
                    // frequency comes from the maintenance object.
                    val itemDetail = ItemDetail(
                        selectedEquipmentData?.equipmentName ?: "",
                        selectedEquipmentData?.equipmentNameTag ?: "",
                        frequencyType,
                        frequencyQty,
                        selectedEquipmentData?.projectId ?: 0,
                        selectedEquipmentData?.projectName ?: ""
                    )
                    for (maintenance in maintenceData) {
                        maintenance.parentItemDetail = itemDetail
                    }
                    Log.e("TAG", "onChanged:from:noti: updatedMaintenanceData:$maintenceData")
                    setMaintenanceQueueList(maintenceData)
                } else {
                    // A failure shows a toast first and then passes the status code and message to
                    // moveToLogIn.
                    GlobalMethods.showToast(getActivity(), equipmentData.message)
                    GlobalMethods.moveToLogIn(
                        getActivity(),
                        equipmentData.statusCode, equipmentData.message
                    )
                }
                // Removing the observer after the first emission makes each fetch one-shot, so a
                // later fetch from onSaveClick does not leave two observers.
                maintenanceQueueCall!!.removeObserver(this)
            }
        }
        maintenanceQueueCall!!.observe(this, maintenanceQueueObserver!!)
    }

    /**
     * Clearing the old lists also empties the lists held by the previous adapter. When the
     * response is empty, these cleared lists are passed to the new adapter.
     */
    private fun setMaintenanceQueueList(maintenanceQueueData: List<NewMaintenanceQueueDataList>) {
        maintenanceQueueList = maintenanceQueueData as ArrayList<NewMaintenanceQueueDataList>
        assignedMaintenanceQueueList.clear()
        completedMaintenanceQueueList.clear()
        if (maintenanceQueueData.isNotEmpty()) {
            // status 1: assigned
            val tempAssignedQueueList =
                maintenanceQueueData.filter { it.maintenanceStatus == 1 }
            assignedMaintenanceQueueList = tempAssignedQueueList as ArrayList<NewMaintenanceQueueDataList>
            // status 3: completed
            val tempCompletedQueueList =
                maintenanceQueueData.filter { it.maintenanceStatus == 3 }
            completedMaintenanceQueueList =
                tempCompletedQueueList as ArrayList<NewMaintenanceQueueDataList>
        }
        val tabtitles = resources.getStringArray(R.array.maintenance_array)
        // The old mediator is bound to the previous adapter, so it is detached before a new
        // mediator is attached to the replacement adapter.
        tabLayoutMediator?.detach()
        binding.pagerMaintenance.adapter =
            QueuePagerAdapter(
                supportFragmentManager,
                lifecycle,
                isFromNotification,
                maintenanceId,
                assignedMaintenanceQueueList,
                completedMaintenanceQueueList,
                selectedProjectId,
                selectedProjectName
            )
        // Keeps one page on each side of the current one alive. With the tabs used here, that
        // means the assigned and completed pages stay created together.
        binding.pagerMaintenance.offscreenPageLimit = 1
        // display the tabs with their respective fragments
        tabLayoutMediator = TabLayoutMediator(binding.tabMaintenance, binding.pagerMaintenance) { tab, position ->
            tab.text = tabtitles[position]
        }.also { it.attach() }
        setCurrentItem()
    }

    /**
     * A completed maintenance from the notification opens tab 1. Otherwise, id 0 opens tab 0. Any
     * other id opens the tab whose list holds that maintenanceId, and the completed list is
     * checked last, so its match wins if the id appears in both lists.
     */
    private fun setCurrentItem() {
        if (isMaintenanceCompleted) {
            binding.pagerMaintenance.currentItem = 1
        } else {
            if (selectedMaintenanceId == 0) {
                binding.pagerMaintenance.currentItem = 0
            } else {
                if (assignedMaintenanceQueueList.isNotEmpty()) {
                    assignedMaintenanceQueueList.forEach { maintenanceQueueDataList ->
                        if (maintenanceQueueDataList.maintenanceId == selectedMaintenanceId) {
                            binding.pagerMaintenance.currentItem = 0
                        }
                    }
                }
                if (completedMaintenanceQueueList.isNotEmpty()) {
                    completedMaintenanceQueueList.forEach { maintenanceQueueDataList ->
                        if (maintenanceQueueDataList.maintenanceId == selectedMaintenanceId) {
                            binding.pagerMaintenance.currentItem = 1
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.ivBack -> {
                    doRequestForBack()
                }

                R.id.ivHome -> {
                    GlobalMethods.moveToDashboard(getActivity())
                }

                R.id.ivMaintenance -> {
                    openMaintenanceAttachment()
                }


            }
        }
    }

    /**
     * The maintenance object is passed as a Serializable extra and can be null when the launch
     * came from a notification.
     */
    private fun openMaintenanceAttachment() {
        Log.e("old maintenance data", selectedMaintenanceData.toString())
        val maintenanceAttachmentIntent =
            Intent(getActivity(), ChecklistMaintenanceAttachmentActivity::class.java)
        maintenanceAttachmentIntent.putExtra("IsFromMaintenance", true)
        maintenanceAttachmentIntent.putExtra("MaintenanceDetails", selectedMaintenanceData as Serializable?)
        maintenanceAttachmentIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(maintenanceAttachmentIntent)
    }

    /**
     * A notification launch has no screen beneath it, so back opens the dashboard before
     * finishing. Either way, the zero transition turns off the exit animation.
     */
    private fun doRequestForBack() {
        if (isFromNotification) {
            // Reassigning the activity's intent property replaces the launch intent for any later
            // reads of intent.
            intent = Intent(getActivity(), DashboardActivity::class.java)
            startActivity(intent)
            super.onBackPressed()
            finish()
            overridePendingTransition(0, 0)
        } else {
            finish()
        }
        overridePendingTransition(0, 0)
    }

    /**
     * Public entry point that refetches both lists through the same delayed request path, using
     * the current id fields.
     */
    fun onSaveClick() {
        getListDetails()
    }

    /**
     * Shows the progress bar, then drops earlier networkStates observers for this owner so that
     * repeated calls do not stack handlers. Every state is passed to GlobalMethods.handleApiCall
     * with the progress bar.
     */
    private fun getNetworkState() {
        binding.progressBar.visibility = VISIBLE
        maintenanceQueueViewModel.networkStates.removeObservers(getActivity())
        maintenanceQueueViewModel.networkStates.observe(getActivity()) { networkStatus ->
            GlobalMethods.handleApiCall(networkStatus, getActivity(), binding.progressBar, true)
            // For example, Running or Success keep the response observer attached, while any other
            // NetworkStatus detaches it before the response arrives.
            if (networkStatus !is NetworkStatus.Running && networkStatus !is NetworkStatus.Success) {
                removeObserver()
            }
        }
    }

    /**
     * Returns this activity for places that need a Context, LifecycleOwner or click listener.
     */
    fun getActivity(): MaintenanceQueueActivity {
        return this
    }

    companion object {
        /**
         * Builds a notification-style launch intent whose keys match those read in getIntentData
         * and setNotificationData. It has no "Selected_EquipmentList" extra, so the initial
         * project id and name stay null.
         */
        fun newInstance(
            context: Context,
            isFromNotification: Boolean?,
            projectEquipmentId: Int?,
            maintenanceRangeId: Int?,
            maintenanceItemId: Int?,
            maintenanceId: Int?,
            isMaintenanceCompleted: Boolean = false
        ): Intent {
            val intent = Intent(context, MaintenanceQueueActivity::class.java)
            intent.putExtra("IsFromNotification", isFromNotification)
            intent.putExtra("ProjectEquipmentId", projectEquipmentId)
            intent.putExtra("MaintenanceRangeId", maintenanceRangeId)
            intent.putExtra("MaintenanceItemId", maintenanceItemId)
            intent.putExtra("MaintenanceId", maintenanceId)
            intent.putExtra("IsMaintenanceCompleted", isMaintenanceCompleted)
            return intent
        }
    }
}
