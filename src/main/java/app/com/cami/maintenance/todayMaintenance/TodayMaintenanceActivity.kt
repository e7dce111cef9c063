/*
 * Shows today's maintenance queue as a RecyclerView list and lets the user open a QR scan or a
 * checklist for a row. onCreate inflates the view binding, creates the view model, subscribes to
 * its network states and reads the launch extras. Each onResume takes the selected maintenance id
 * from the application object and requests the list again. A one-shot observer either fills a new
 * AssignedAdapter or shows the server message, and on failure passes the status code to
 * GlobalMethods.moveToLogIn. Row taps open a choose-action dialog, and going back resets the
 * application's selected maintenance id to 0.
 */
package app.com.cami.maintenance.todayMaintenance

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.cami.R
import app.com.cami.api.NetworkStatus
import app.com.cami.dashboard.DashboardActivity
import app.com.cami.databinding.ActivityMaintenanceBinding
import app.com.cami.maintenance.maintenanceList.MaintenanceItemListActivity
import app.com.cami.maintenance.maintenanceList.MaintenanceListActivity
import app.com.cami.maintenance.todayMaintenance.adapter.AssignedAdapter
import app.com.cami.maintenance.viewModel.TodayMaintenanceViewModel
import app.com.cami.model.EquipmentDetailsData
import app.com.cami.model.TodayMaintenanceListData
import app.com.cami.model.TodayMaintenanceListModel
import app.com.cami.scanOrDownloadQR.ScanQRFragment
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods

class TodayMaintenanceActivity : AppCompatActivity(), View.OnClickListener, AssignedAdapter.OnItemClick {

    lateinit var binding: ActivityMaintenanceBinding

    lateinit var camiApplication: CamiApplication
    private lateinit var todayMaintenanceViewModel: TodayMaintenanceViewModel
    private lateinit var progressDialog: CustomProgressDialog

    private lateinit var todayListAdapter: AssignedAdapter
    private var selectedEquipmentData: EquipmentDetailsData? = null

    /**
     * The LiveData and its observer are kept in fields so removeObserver can detach the observer
     * when the network state reports neither Running nor Success.
     */
    private var todayMaintenanceListCall: LiveData<TodayMaintenanceListModel>? = null
    private var todayMaintenanceListObserver: Observer<TodayMaintenanceListModel>? = null

    /**
     * Set from the "IsFromMaintenance" extra, which newInstance does not put; when it is true,
     * selectedMaintenanceId is read from the same "MaintenanceId" extra.
     */
    private var isFromMaintenance: Boolean = false
    var isFromNotification: Boolean = false
    var selectedMaintenanceId: Int = 0
    /**
     * Replaced by the response list on each successful load; onItemClick indexes it by adapter
     * position, so it must stay the list that was handed to the adapter.
     */
    var todayMaintenanceItemList: ArrayList<TodayMaintenanceListData> = arrayListOf()
    var assignedMaintenanceItemList: ArrayList<TodayMaintenanceListData> = arrayListOf()
    var inProgressMaintenanceItemList: ArrayList<TodayMaintenanceListData> = arrayListOf()
    private var completedMaintenanceItemList: ArrayList<TodayMaintenanceListData> = arrayListOf()
    private var maintenanceMessage: String? = null
    /**
     * Last tapped row; setList re-notifies this row after a reload, but only when it is above 0.
     */
    private var selectedPosition: Int = 0
    /**
     * Filled only for notification launches and passed to the adapter together with
     * selectedMaintenanceId.
     */
    private var notificationMaintenanceId: Int = 0

    companion object {
        /**
         * Builds the launch intent; getIntentData reads IsFromNotification and MaintenanceId back,
         * while ProjectEquipmentId is not read in this class.
         */
        fun newInstance(
            context: Context,
            isFromNotification: Boolean,
            maintenanceId: Int,
            projectEquipmentId: Int,
        ): Intent {
            val intent = Intent(context, TodayMaintenanceActivity::class.java)
            intent.putExtra("IsFromNotification", isFromNotification)
            intent.putExtra("MaintenanceId", maintenanceId)
            intent.putExtra("ProjectEquipmentId", projectEquipmentId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaintenanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initActivity()
    }


    /**
     * The progress dialog and view model must exist before getNetworkState, which observes the
     * view model and hands progressDialog to GlobalMethods.handleApiCall; the cast throws if the
     * application class is not CamiApplication.
     */
    private fun initActivity() {
        camiApplication = applicationContext as CamiApplication
        progressDialog = CustomProgressDialog(getActivity())
        todayMaintenanceViewModel = ViewModelProvider(this).get(TodayMaintenanceViewModel::class.java)

        getNetworkState()
        setToolbar()
        getIntentData()
    }

    private fun setToolbar() {
        binding.toolbar.tvTitle.text = resources.getString(R.string.today_s_maintenance_queue_txt)
        binding.toolbar.ivBack.setOnClickListener(getActivity())
        binding.toolbar.ivHome.visibility = View.GONE
    }

    /**
     * Both flags read the same "MaintenanceId" extra into different fields; for example, a
     * notification intent carrying 42 sets notificationMaintenanceId to 42 and leaves
     * selectedMaintenanceId unchanged unless IsFromMaintenance is also true.
     */
    private fun getIntentData() {
        if (intent.extras != null) {
            isFromNotification = intent.getBooleanExtra("IsFromNotification", false)
            if (isFromNotification) {
                notificationMaintenanceId = intent.getIntExtra("MaintenanceId", 0)
            }
            isFromMaintenance = intent.getBooleanExtra("IsFromMaintenance", false)
            if (isFromMaintenance) {
                selectedMaintenanceId = intent.getIntExtra("MaintenanceId", 0)
            }
        }
    }

    /**
     * Both fields are null until the first request, so the check avoids detaching before anything
     * is observed.
     */
    private fun removeObserver() {
        if (todayMaintenanceListCall != null && todayMaintenanceListObserver != null) {
            todayMaintenanceListCall?.removeObserver(todayMaintenanceListObserver!!)
        }
    }

    /**
     * Runs on first show and on every return from the scan or checklist screens, so the list is
     * refetched each time; it overwrites any id read from the intent, and the !! throws if the
     * application's value is null.
     */
    override fun onResume() {
        super.onResume()
        selectedMaintenanceId = camiApplication.selectedMaintenanceId!!
        Log.e("selectedMaintenanceId", selectedMaintenanceId.toString())
        assignedMaintenanceItemList.clear()
        inProgressMaintenanceItemList.clear()
        completedMaintenanceItemList.clear()
        doRequestForGetTodayMaintenanceList()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> {
                onBack()
            }
        }
    }

    /**
     * Both branches reset the application's selected id to 0 and disable the exit animation; a
     * notification launch also starts DashboardActivity first, so the user lands there instead of
     * leaving the app.
     */
    private fun onBack() {
        if (isFromNotification) {
            camiApplication.selectedMaintenanceId = 0
            val i = Intent(getActivity(), DashboardActivity::class.java)
            startActivity(i)
            super.onBackPressed()
            finish()
            overridePendingTransition(0, 0)
        } else {
            super.onBackPressed()
            camiApplication.selectedMaintenanceId = 0
            finish()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Each call gets a fresh LiveData from the view model and a new observer; because the observer
     * is tied to this activity's lifecycle, results are delivered only while the activity is
     * started.
     */
    private fun doRequestForGetTodayMaintenanceList() {
        Log.e("MaintenanceId", this.selectedMaintenanceId.toString())
        Log.e("notificationMaintId", this.notificationMaintenanceId.toString())
        todayMaintenanceListCall = todayMaintenanceViewModel.todayMaintenanceList()
        todayMaintenanceListObserver = object : Observer<TodayMaintenanceListModel> {
            override fun onChanged(it: TodayMaintenanceListModel) {
                if (it.flag) {
                    // A successful response with an empty list clears the shown list and
                    // displays the server message.
                    if (it.todayMaintenanceListData.isNotEmpty()) {
                        todayMaintenanceItemList.clear()
                        // The unchecked cast throws ClassCastException if the model's list is not
                        // an ArrayList.
                        todayMaintenanceItemList = it.todayMaintenanceListData as ArrayList<TodayMaintenanceListData>
                        setList(todayMaintenanceItemList, it.message)
                    } else {
                        todayMaintenanceItemList.clear()
                        setList(todayMaintenanceItemList, it.message)
                    }
                } else {
                    // On a failed response every list is emptied, so setList shows the message in
                    // place of stale rows before moveToLogIn acts on the status code.
                    assignedMaintenanceItemList.clear()
                    inProgressMaintenanceItemList.clear()
                    todayMaintenanceItemList.clear()
                    setList(todayMaintenanceItemList, it.message)
                    GlobalMethods.moveToLogIn(getActivity(), it.statusCode, it.message)
                }
                // Only a single response is handled per request
                todayMaintenanceListCall!!.removeObserver(this)
            }
        }
        todayMaintenanceListCall!!.observe(this as LifecycleOwner, todayMaintenanceListObserver!!)
    }

    /**
     * A new adapter is built on every load, and both maintenance ids are passed so it can tell
     * which rows match the notification or the current selection.
     */
    private fun setList(todayMaintenanceItemList: ArrayList<TodayMaintenanceListData>, message: String) {
        if (todayMaintenanceItemList.isNotEmpty()) {
            binding.tvNoData.visibility = View.GONE
            binding.rvAssigned.visibility = View.VISIBLE
            todayListAdapter = AssignedAdapter(
                getActivity(),
                isFromNotification,
                notificationMaintenanceId,
                selectedMaintenanceId,
                todayMaintenanceItemList, this
            )
            todayListAdapter.doRefresh(todayMaintenanceItemList)
            binding.rvAssigned.layoutManager = LinearLayoutManager(binding.rvAssigned.context)
            binding.rvAssigned.setHasFixedSize(false)
            binding.rvAssigned.adapter = todayListAdapter

            // Because of the > 0 check, row 0 is never re-notified here.
            if (selectedPosition > 0) {
                if (todayMaintenanceItemList.isNotEmpty()) {
                    todayListAdapter.notifyItemChanged(selectedPosition)
                }
            }

            if (isFromNotification) {
                // Scrolls to the last row; with 5 rows the target is position 4.
                binding.rvAssigned.smoothScrollToPosition(todayMaintenanceItemList.size - 1)
            }
        } else {
            // With no rows, the message from the response is shown instead of the list.
            binding.tvNoData.visibility = View.VISIBLE
            binding.tvNoData.text = message
            binding.rvAssigned.visibility = View.GONE
        }
    }

    /**
     * The checks run in order, and a later match overrides an earlier one. For example, assigned 2
     * and in-progress 0 gives the no-queue text; 0, 0 and completed 3 gives the completed text;
     * all empty gives the passed message; and when assigned and in-progress are both non-empty,
     * maintenanceMessage is left unchanged.
     */
    private fun setMessageBasedOnStatus(message: String) {
        if ((assignedMaintenanceItemList.isNotEmpty() && inProgressMaintenanceItemList.isEmpty()) ||
            (assignedMaintenanceItemList.isEmpty() && inProgressMaintenanceItemList.isNotEmpty())
        ) {
            maintenanceMessage = resources.getString(R.string.no_maintenance_Queue_found)
        }
        if (assignedMaintenanceItemList.isEmpty() && inProgressMaintenanceItemList.isEmpty() && completedMaintenanceItemList.isNotEmpty()) {
            maintenanceMessage = resources.getString(R.string.completed_maintenance_text)
        }
        if (assignedMaintenanceItemList.isEmpty() && inProgressMaintenanceItemList.isEmpty() && completedMaintenanceItemList.isEmpty()) {
            maintenanceMessage = message
        }
    }

    /**
     * Passes the whole row under "SelectedMaintenanceData" to whichever screen the dialog choice
     * opens, and dismisses the dialog only after the activity has started.
     */
    fun onMaintenanceItemClick(position: Int, selectedMaintenanceData: TodayMaintenanceListData) {

        selectedPosition = position
        DialogUtils.showChooseActionDialog(
            getActivity(),
            object : DialogUtils.ChooseActionDialogListener {
                override fun onVerifyScan(dialog: Dialog) {
                    val intent = Intent(applicationContext, ScanQRFragment::class.java)
                    intent.putExtra("IsFromMaintenance", true)
                    intent.putExtra("SelectedMaintenanceData", selectedMaintenanceData)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    startActivity(intent)
                    dialog.dismiss()
                }

                override fun onChecklist(dialog: Dialog) {
                    val intent = Intent(getActivity(), MaintenanceListActivity::class.java)
                    intent.putExtra("isFromHome", true)
                    intent.putExtra("SelectedMaintenanceData", selectedMaintenanceData)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    startActivity(intent)
                    dialog.dismiss()
                }
            }
        )
    }

    /**
     * Returns this activity, which is used as a Context, a LifecycleOwner, a click listener and a
     * dialog host.
     */
    fun getActivity(): TodayMaintenanceActivity {
        return this
    }

    private fun getNetworkState() {
        todayMaintenanceViewModel.networkStates
            .observe(getActivity(), Observer { networkStatus ->
                GlobalMethods.handleApiCall(networkStatus, getActivity(), progressDialog, true)
                // Any terminal non-success state detaches the list observer, so a failed request
                // leaves no observer waiting on that LiveData.
                if (networkStatus !is NetworkStatus.Running && networkStatus !is NetworkStatus.Success) {
                    removeObserver()
                }
            })
    }


    /**
     * Adapter callback; position indexes todayMaintenanceItemList directly and throws if it is out
     * of range. The scan path sends a copy whose assignMaintenanceStatus is fixed to 0.
     */
    override fun onItemClick(position: Int) {
        selectedPosition = position
        selectedEquipmentData = EquipmentDetailsData(
            equipmentName = todayMaintenanceItemList[position].partName,
            maintenanceRangeID = todayMaintenanceItemList[position].maintenanceRangeID,
            projectId = todayMaintenanceItemList[position].projectId,
            startDate = todayMaintenanceItemList[position].startDate,
            endDate = todayMaintenanceItemList[position].endDate,
            tag = todayMaintenanceItemList[position].tag,
            projectName = todayMaintenanceItemList[position].projectName,
            equipmentNameTag = todayMaintenanceItemList[position].equipmentNameTag,
            assignMaintenanceStatus = 0,
        )

        DialogUtils.showChooseActionDialog(
            getActivity(),
            object : DialogUtils.ChooseActionDialogListener {
                override fun onVerifyScan(dialog: Dialog) {
                    val intent = Intent(applicationContext, ScanQRFragment::class.java)
                    intent.putExtra("IsFromMaintenance", true)
                    intent.putExtra("Selected_EquipmentList", selectedEquipmentData)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    startActivity(intent)
                    dialog.dismiss()
                }

                override fun onChecklist(dialog: Dialog) {
                    // The checklist path rebuilds the data with the row's real
                    // assignMaintenanceStatus, replacing the scan-path copy stored in
                    // selectedEquipmentData.
                    selectedEquipmentData = EquipmentDetailsData(
                        equipmentName = todayMaintenanceItemList[position].partName,
                        maintenanceRangeID = todayMaintenanceItemList[position].maintenanceRangeID,
                        projectId = todayMaintenanceItemList[position].projectId,
                        startDate = todayMaintenanceItemList[position].startDate,
                        endDate = todayMaintenanceItemList[position].endDate,
                        tag = todayMaintenanceItemList[position].tag,
                        projectName = todayMaintenanceItemList[position].projectName,
                        equipmentNameTag = todayMaintenanceItemList[position].equipmentNameTag,
                        assignMaintenanceStatus = todayMaintenanceItemList[position].assignMaintenanceStatus,
                    )
                    val intent = Intent(getActivity(), MaintenanceItemListActivity::class.java)
                    intent.putExtra("Selected_EquipmentList", selectedEquipmentData)
                    // Both extras tell MaintenanceItemListActivity that the item came from today's
                    // queue.
                    intent.putExtra("IsTodayMaintenanceItem", true)
                    intent.putExtra("IsTodayMaintenanceQueue", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    startActivity(intent)
                    dialog.dismiss()
                }
            }
        )
    }
}
