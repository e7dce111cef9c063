/*
 * Shows the checklist entries of one maintenance task, loaded from the server through
 * TodayMaintenanceViewModel, and lets users with maintenance-queue permission tick entries and
 * save them. The screen is opened either from home with a TodayMaintenanceListData extra or with
 * an equipment extra plus separate ids, and either way selectedMaintenanceId and
 * maintenanceRangeId are set before the list request is sent. tempListDataList keeps each entry's
 * isChecked as loaded or last saved, and onChecklist compares it with the adapter's map of pending
 * changes to enable or disable Save. One network-state observer drives the progress dialog and
 * detaches both request observers on any state other than Running or Success.
 */
package app.com.cami.maintenance.maintenanceList

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.databinding.ActivityMaintenanceListBinding
import app.com.cami.maintenance.maintenanceList.adapter.MaintenanceListAdapter
import app.com.cami.maintenance.viewModel.TodayMaintenanceViewModel
import app.com.cami.model.EquipmentDetailsData
import app.com.cami.model.MaintenanceListData
import app.com.cami.model.MaintenanceListModel
import app.com.cami.model.RolePermission
import app.com.cami.model.TodayMaintenanceListData
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.GlobalMethods
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import java.io.Serializable

class MaintenanceListActivity : AppCompatActivity(), View.OnClickListener,
    MaintenanceListAdapter.OnItemClick {
    lateinit var binding: ActivityMaintenanceListBinding
    lateinit var camiApplication: CamiApplication
    private var isFromHome: Boolean = false
    private lateinit var progressDialog: CustomProgressDialog
    /**
     * The request LiveData objects are kept in fields so that removeObserver can detach their
     * observers from outside the request methods.
     */
    private var saveMaintenanceListCall: LiveData<MaintenanceListModel>? = null
    private var maintenanceListCall: LiveData<MaintenanceListModel>? = null
    private var maintenanceListObserver: Observer<MaintenanceListModel>? = null
    private lateinit var maintenanceListAdapter: MaintenanceListAdapter
    var maintenanceList = arrayListOf<MaintenanceListData>()
    /**
     * Baseline isChecked values, one per entry in maintenanceList order. Positions line up with
     * the adapter's positions because setList fills this list in the same order.
     */
    private var tempListDataList: ArrayList<Int> = ArrayList()
    private var saveMaintenanceListObserver: Observer<MaintenanceListModel>? = null
    private lateinit var todayMaintenanceViewModel: TodayMaintenanceViewModel
    /**
     * The range id and this id stay 0 when the matching extras are absent, and 0 is then sent in
     * the list request.
     */
    private var selectedMaintenanceId: Int = 0
    private var maintenanceRangeId:Int=0
    /**
     * Passed to the adapter when it is built, so it must be set before setList runs.
     */
    private var viewerUser: Boolean = false
    lateinit var rolePer: RolePermission
    var selectedEquipmentData: EquipmentDetailsData? = null
    private var selectedMaintenanceData: TodayMaintenanceListData? = null

    val activity: MaintenanceListActivity
        get() = this


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaintenanceListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        rolePer = GlobalMethods.getRolePermissions(this)
        binding.btnSave.setOnClickListener(this)
        initActivity()
    }

    /**
     * Order matters here. The network observer is attached before any request so the progress
     * dialog tracks it. Intent data must be read before the list request, which uses the ids taken
     * from it.
     */
    private fun initActivity() {
        camiApplication = applicationContext as CamiApplication
        progressDialog = CustomProgressDialog(activity)
        todayMaintenanceViewModel =
            ViewModelProvider(this)[TodayMaintenanceViewModel::class.java]
        getNetworkState()
        setToolbar()
        getIntentData()
        setViewOnUserAccess()
        doRequestForGetMaintenanceList()
    }

    private fun setViewOnUserAccess() {
        if (!GlobalMethods.isFeatureAvailable(rolePer.maintenanceQueue)) {
            viewerUser = true
            binding.btnSave.visibility = View.GONE
        } else {
            viewerUser = false
            binding.btnSave.visibility = View.VISIBLE
        }
    }

    private fun getIntentData() {
        // Without extras the header texts stay as laid out and both ids remain 0.
        if (this.intent.extras != null) {
            isFromHome = intent.getBooleanExtra("isFromHome", false)
            if (isFromHome)
                selectedMaintenanceData =
                    intent.getSerializableExtra("SelectedMaintenanceData") as TodayMaintenanceListData?
             else {
                selectedEquipmentData = intent.getSerializableExtra("Selected_EquipmentList")
                        as EquipmentDetailsData?
                selectedMaintenanceId = intent.getIntExtra("MaintenanceId", 0)
                maintenanceRangeId = intent.getIntExtra("MaintenanceRangeID", 0)
            }
            // Copied into locals so the null checks smart-cast the mutable properties. On the home
            // path the ids come from the maintenance data, not from separate extras.
            val maintenanceData = selectedMaintenanceData
            val equipmentData = selectedEquipmentData
            if (maintenanceData != null) {
                binding.tvEquipmentName.text = maintenanceData.partName
                binding.tvTagNumber.text = maintenanceData.equipmentNameTag
                binding.tvStartDate.text = GlobalMethods.changeDateFormat(maintenanceData.startDate)
                binding.tvEndDate.text = GlobalMethods.changeDateFormat(maintenanceData.endDate)
                selectedMaintenanceId = maintenanceData.maintenanceId
                maintenanceRangeId = maintenanceData.maintenanceRangeID
                binding.tvProjectName.text = maintenanceData.projectName
            } else if (equipmentData != null) {
                binding.tvEquipmentName.text = equipmentData.equipmentName
                binding.tvTagNumber.text = equipmentData.equipmentNameTag
                binding.tvProjectName.text = equipmentData.projectName
                // A null date leaves the text unset instead of calling changeDateFormat.
                binding.tvStartDate.text =
                    equipmentData.startDate?.let { GlobalMethods.changeDateFormat(it) }
                binding.tvEndDate.text =
                    equipmentData.endDate?.let { GlobalMethods.changeDateFormat(it) }
            }
        }
    }

    private fun setToolbar() {
        val fieldTagLabel = activity.resources
        val userDetails = camiApplication.userDetails
        // tag_txt is formatted with the itemTag field name, which becomes null if user details or
        // naming are missing.
        binding.tvTag.text =
            fieldTagLabel.getString(
                R.string.tag_txt,
                userDetails?.data?.fieldNaming?.itemTag
            )
        binding.toolBarMaintenanceList.ivBack.setOnClickListener(activity)
        binding.toolBarMaintenanceList.ivHome.setOnClickListener(activity)
        binding.toolBarMaintenanceList.tvTitle.text =
            fieldTagLabel.getString(R.string.maintenance_list_txt)
    }

    private fun removeObserver() {
        if (maintenanceListCall != null && maintenanceListObserver != null) maintenanceListCall!!.removeObserver(
            maintenanceListObserver!!
        )
        if (saveMaintenanceListCall != null && saveMaintenanceListObserver != null) saveMaintenanceListCall!!.removeObserver(
            saveMaintenanceListObserver!!
        )
    }

    /**
     * From home, the id is handed back through the shared CamiApplication. Otherwise the caller
     * receives it, along with the equipment data, as an activity result, and the exit animation is
     * suppressed.
     */
    override fun onBackPressed() {
        if (isFromHome) {
            camiApplication.selectedMaintenanceId = selectedMaintenanceId
            finish()
        } else {
            val returnIntent = Intent()
            returnIntent.putExtra(("MaintenanceId"), selectedMaintenanceId)
            returnIntent.putExtra("Selected_EquipmentList", selectedEquipmentData as Serializable?)
            setResult(RESULT_OK, returnIntent)
            finish()
            overridePendingTransition(0, 0)
        }
    }

    override fun onClick(view: View?) {
        if (view != null) {
            when (view.id) {
                R.id.ivBack -> {
                    onBackPressed()
                }
                R.id.ivHome -> {
                    GlobalMethods.moveToDashboard(activity)
                }
                R.id.btnSave -> {
                    doRequestForSaveMaintenanceList()
                }
            }
        }
    }

    override fun onItemClick(position: Int) {

    }

    /**
     * Pending changes live in the adapter's map, keyed by position. Example: an entry loaded with
     * isChecked 0 is ticked, so its value 1 differs from the baseline and it stays in the map.
     * Unticking it again gives 0, which matches the baseline, so it is removed.
     */
    override fun onChecklist(position: Int) {

        val data = maintenanceListAdapter.getSelectedMapData()
        // An entry back at its loaded or last saved state is no longer a pending change
        if (tempListDataList[position] == data[position]?.isChecked)
            data.remove(position)
        // Save is highlighted only while at least one entry differs from its loaded or saved state.
        if (data.isNotEmpty()) {
            binding.btnSave.setBackgroundResource(R.drawable.orange_button_shadow)
        } else {
            binding.btnSave.setBackgroundResource(R.drawable.disable_save_button)
        }
        // The label reads mark-as-complete only when no entry has isChecked 0. A single unchecked
        // entry switches it to Save.
        var msg = activity.resources.getString(R.string.mark_as_complete)
        for (i in maintenanceList) {
            if (i.isChecked == 0) {
                msg = activity.resources.getString(R.string.str_save)
            }
        }
        binding.btnSave.text = msg


    }

    /**
     * The observer removes itself after the first emission, so each response is handled once. An
     * empty result skips setList, which leaves the adapter uninitialised.
     */
    private fun doRequestForGetMaintenanceList() {
        val jsonObject = HTTPMethods.maintenanceList(selectedMaintenanceId,maintenanceRangeId)
        maintenanceListCall = todayMaintenanceViewModel.maintenanceList(jsonObject)
        maintenanceListObserver = Observer {
            if (it.flag) {
                if (it.maintenanceListData.isNotEmpty())
                    setList(it.maintenanceListData)
            } else {
                GlobalMethods.showToast(activity, it.message)
                GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
            }
            maintenanceListCall!!.removeObserver(maintenanceListObserver!!)
        }
        maintenanceListCall!!.observe(this, maintenanceListObserver!!)
    }

    /**
     * Replaces the displayed list, appends one baseline value per entry, and builds the adapter
     * only when there are entries.
     */
    private fun setList(maintenanceListData: List<MaintenanceListData>) {
        maintenanceList = maintenanceListData as ArrayList<MaintenanceListData>
        Log.e("maintenanceListData", maintenanceList.toString())
        for (i in maintenanceListData) {
            tempListDataList.add(i.isChecked)
        }
        if (maintenanceList.isNotEmpty()) {
            binding.tvNoData.visibility = View.GONE
            binding.rvMaintenanceList.visibility = View.VISIBLE
            setAdapter()
        } else {
            binding.tvNoData.visibility = View.VISIBLE
            binding.rvMaintenanceList.visibility = View.GONE
        }
        // A freshly built adapter has no pending changes, so Save starts in its disabled look.
        if (maintenanceListAdapter.getSelectedMapData().isEmpty()) {
            binding.btnSave.setBackgroundResource(R.drawable.disable_save_button)
        }
    }

    private fun setAdapter() {
        maintenanceListAdapter = MaintenanceListAdapter(
            applicationContext,
            viewerUser,
            maintenanceList,
            this
        )
        binding.rvMaintenanceList.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            adapter = maintenanceListAdapter
        }
    }


    private fun doRequestForSaveMaintenanceList() {
        // Save does nothing if the list was never loaded, because the adapter would not exist yet.
        if (!::maintenanceListAdapter.isInitialized) return
        val data = maintenanceListAdapter.getSelectedMapData()
        // Only the changed entries are sent. Gson turns the map's values into a JSON array for the
        // request body.
        val list = data.values
        Log.e("checkedList", list.toString())
        if (list.isNotEmpty()) {
            val gson = GsonBuilder().create()
            val myCustomArray: JsonArray = gson.toJsonTree(list).asJsonArray
            val jsonObject = HTTPMethods.saveTodayMaintenanceCheckList(myCustomArray)

            saveMaintenanceListCall =
                todayMaintenanceViewModel.saveMaintenanceList(jsonObject)
            saveMaintenanceListObserver = Observer {
                if (it.flag) {
                    GlobalMethods.showToast(activity, it.message)
                    // When every entry is checked the save completes the task and the screen
                    // closes. Otherwise the saved state becomes the new baseline: the pending map
                    // is cleared and tempListDataList is copied from the current isChecked values,
                    // so later toggles are compared against what was saved.
                    if (binding.btnSave.text == resources.getString(R.string.mark_as_complete))
                        finish()
                    else {
                        binding.btnSave.setBackgroundResource(R.drawable.disable_save_button)
                        maintenanceListAdapter.getSelectedMapData().clear()
                        for (i in maintenanceList.indices) tempListDataList[i] = maintenanceList[i].isChecked
                    }
                } else {
                    GlobalMethods.showToast(activity, it.message)
                    GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
                }
                saveMaintenanceListCall!!.removeObserver(saveMaintenanceListObserver!!)
            }
            saveMaintenanceListCall!!.observe(this, saveMaintenanceListObserver!!)
        }
    }

    /**
     * Tied to this activity's lifecycle. handleApiCall receives each network state along with the
     * progress dialog.
     */
    private fun getNetworkState() {
        val getNetworkState = todayMaintenanceViewModel.networkStates
        getNetworkState.observe(activity)
        {
            GlobalMethods.handleApiCall(it, activity, progressDialog, true)
            if (it !is NetworkStatus.Running && it !is NetworkStatus.Success) {
                removeObserver()
            }
        }
    }

}
