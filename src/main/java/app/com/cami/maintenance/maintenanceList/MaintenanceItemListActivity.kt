/*
 * Shows the maintenance items of one maintenance range taken from the launching intent, and lets
 * the user add, edit, remove, apply-for-similar or assign them, or save a defective or power
 * up/down status. Every server request follows one pattern: a ViewModel method returns a LiveData,
 * an Observer is stored in a field, and the observer removes itself after handling its first
 * result. initActivity reads the intent, and onResume fetches the item list, so the list reloads
 * each time the screen comes back; add and edit saves trigger the same fetch. The adapter is built
 * on the first non-empty fetch and only refreshed afterwards. isFromMaintenanceQueue switches
 * between an editing mode and a queue mode where rows open MaintenanceQueueActivity and the bottom
 * button assigns the range.
 */
package app.com.cami.maintenance.maintenanceList

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NetworkUtils
import app.com.cami.databinding.ActivityMaintenanceItemListBinding
import app.com.cami.maintenance.maintenanceList.adapter.MaintenanceItemListAdapter
import app.com.cami.maintenance.maintenanceQueue.MaintenanceQueueActivity
import app.com.cami.maintenance.viewModel.MaintenanceItemViewModel
import app.com.cami.maintenance.viewModel.MaintenanceRangeViewModel
import app.com.cami.model.AddMaintenanceItemModel
import app.com.cami.model.DeleteDetailsModel
import app.com.cami.model.EquipmentDetailsData
import app.com.cami.model.GetListForAssignModel
import app.com.cami.model.GetListForAssignToDoData
import app.com.cami.model.MaintenanceDefectiveDataSave
import app.com.cami.model.MaintenanceDefectiveStatusModel
import app.com.cami.model.MaintenanceFrequencyModel
import app.com.cami.model.MaintenanceTypeData
import app.com.cami.model.MaintenanceTypeModel
import app.com.cami.model.PowerUpDownMaintenanceStatusModel
import app.com.cami.model.RolePermission
import app.com.cami.model.SelectedMaintenanceItemList
import app.com.cami.model.SuccessMessageModel
import app.com.cami.model.ViewMaintenanceData
import app.com.cami.model.ViewMaintenanceItemModel
import app.com.cami.utility.AddEditMaintenanceDialog
import app.com.cami.utility.AppConstants
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.Serializable
import java.util.Locale

/**
 * Implements the adapter's OnItemClick, so row taps, edit clicks and remove clicks arrive here as
 * adapter positions that index into viewMaintenanceItemList.
 */
class MaintenanceItemListActivity : AppCompatActivity(), View.OnClickListener,
    MaintenanceItemListAdapter.OnItemClick {
    lateinit var binding: ActivityMaintenanceItemListBinding
    lateinit var camiApplication: CamiApplication
    /**
     * Set from the "isFromEdit" extra and not read anywhere else in this class.
     */
    private var isFromEdit: Boolean = false
    /**
     * Read from the "IsTodayMaintenanceQueue" extra; true selects queue mode, which hides editing
     * controls, skips the maintenance type request and makes rows and the bottom button act on the
     * queue.
     */
    private var isFromMaintenanceQueue = false
    /**
     * Read from the "IsTodayMaintenanceItem" extra, sent with every list request and forwarded to
     * MaintenanceQueueActivity.
     */
    private var isFromTodayMaintenance = false
    /**
     * Source of the range id, project equipment id and header texts; its projectId goes into the
     * assign requests, and the object itself is forwarded to MaintenanceQueueActivity.
     */
    private var equipmentDetails: EquipmentDetailsData? = null
    private var startDateValue: String? = null
    private var endDateValue: String? = null
    /**
     * Stays 0 when the intent has no extras or no equipment details; each request built here that
     * takes a range id uses this value.
     */
    private var maintenanceRangeId: Int = 0
    var projectEquipmentId: Int = 0
    /**
     * Set by onEditClick so that refreshViewList can notify just the edited row after the reload.
     */
    private var selectedItemPosition: Int = 0
    private lateinit var maintenanceItemViewModel: MaintenanceItemViewModel
    private lateinit var maintenanceRangeViewModel: MaintenanceRangeViewModel
    /**
     * Each LiveData field pairs with the Observer field of the same request below; both are kept
     * as fields so the observer can detach itself and removeObserver can detach it when the
     * network is lost.
     */
    private var maintenanceFrequencyCall: LiveData<MaintenanceFrequencyModel>? = null
    private var addMaintenanceItemCall: LiveData<AddMaintenanceItemModel>? = null
    private var viewMaintenanceItemCall: LiveData<ViewMaintenanceItemModel>? = null
    private var deleteMaintenanceItemCall: LiveData<DeleteDetailsModel>? = null
    private var getMaintenanceTypeCall: LiveData<MaintenanceTypeModel>? = null
    private var applyForSimilarMaintenanceItemCall: LiveData<SuccessMessageModel>? = null
    private var getListForAssignMaintenanceCall: LiveData<GetListForAssignModel>? = null
    private var assignMaintenanceCall: LiveData<SuccessMessageModel>? = null
    private lateinit var progressDialog: CustomProgressDialog

    private var maintenanceFrequencyObserver: Observer<MaintenanceFrequencyModel>? = null
    private var addMaintenanceItemObserver: Observer<AddMaintenanceItemModel>? = null
    private var viewMaintenanceItemObserver: Observer<ViewMaintenanceItemModel>? = null
    private var deleteMaintenanceItemObserver: Observer<DeleteDetailsModel>? = null
    private var getMaintenanceTypeObserver: Observer<MaintenanceTypeModel>? = null
    private var applyForSimilarMaintenanceItemObserver: Observer<SuccessMessageModel>? = null
    private var getListForAssignMaintenanceObserver: Observer<GetListForAssignModel>? = null
    private var assignMaintenanceObserver: Observer<SuccessMessageModel>? = null

    /**
     * Replaced by the server list on each successful fetch and handed to the adapter; positions
     * received from the adapter callbacks index into it.
     */
    var viewMaintenanceItemList: ArrayList<ViewMaintenanceData> = ArrayList()
    /**
     * Empty until doRequestForGetMaintenanceType succeeds; passed to the add/edit dialog.
     */
    var maintenanceTypeList: ArrayList<MaintenanceTypeData> = ArrayList()
    lateinit var maintenanceListAdapter: MaintenanceItemListAdapter
    /**
     * Starts true, set true by the add link and false by onEditClick; refreshViewList scrolls to
     * the last row when true and notifies selectedItemPosition when false.
     */
    private var isFromAdd: Boolean = true
    lateinit var rolePer: RolePermission
    /**
     * In queue mode, taken from the first item and compared with the logged-in user's id to decide
     * whether the assign button is shown.
     */
    private var maintenanceCreatedUserId = 0

    //Defective
    private var getMaintenanceDefectiveStatus: LiveData<MaintenanceDefectiveStatusModel>? = null
    private var getMaintenanceDefectiveObserver: Observer<MaintenanceDefectiveStatusModel>? =
        null
    private var maintenanceDefectiveDataSave: LiveData<MaintenanceDefectiveDataSave>? = null
    private var maintenanceDefectiveDataSaveObserver: Observer<MaintenanceDefectiveDataSave>? = null
    var whichDialog = -1
    /**
     * Last successful defective status response, passed to the dialog together with the power
     * up/down response.
     */
    private var maintenanceDefectiveStatusResponse: MaintenanceDefectiveStatusModel? = null

    //PowerUpDown
    private var getMaintenancePowerUpDownStatus: LiveData<PowerUpDownMaintenanceStatusModel>? =
        null
    private var getMaintenancePowerUpDownObserver: Observer<PowerUpDownMaintenanceStatusModel>? =
        null
    /**
     * Last successful power up/down status response, passed to the dialog together with the
     * defective response.
     */
    private var maintenancePowerUpDownStatusResponse: PowerUpDownMaintenanceStatusModel? = null
    /**
     * Remembers which kind of dialog was last requested, so onResume can reopen the same kind when
     * the shared click flag is set.
     */
    var isPowerUpDownDialog = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaintenanceItemListBinding.inflate(layoutInflater)
        // Clears the shared flag before the first onResume runs, so a value left true elsewhere
        // does not reopen the defective dialog as soon as this screen appears.
        AppConstants.maintenanceDefectiveClickFlag = false
        binding.btnSave.setOnClickListener(this)

        setContentView(binding.root)
        // rolePer must be set before any click handler runs, because the permission checks for the
        // defective dialog and the assign button read it.
        rolePer = GlobalMethods.getRolePermissions(this)
        initActivity()
    }

    /**
     * ViewModels and progressDialog are created before getNetworkState, which observes the item
     * ViewModel and hands progressDialog to the API helper; getIntentData then fills
     * maintenanceRangeId, which the fetch in onResume needs.
     */
    private fun initActivity() {
        camiApplication = applicationContext as CamiApplication
        maintenanceItemViewModel =
            ViewModelProvider(this).get(MaintenanceItemViewModel::class.java)
        maintenanceRangeViewModel =
            ViewModelProvider(this).get(MaintenanceRangeViewModel::class.java)
        progressDialog = CustomProgressDialog(this)
        // activity returns this activity, so the tap is handled by onClick.
        binding.tvAddMaintenanceItem.setOnClickListener(activity)
        getNetworkState()
        getIntentData()
        setToolbar()
    }

    /**
     * api request for get Maintenance type
     */
    private fun doRequestForGetMaintenanceType() {
        getMaintenanceTypeCall = maintenanceItemViewModel.getMaintenanceType()
        getMaintenanceTypeObserver = Observer {
            if (it.flag) {
                maintenanceTypeList = it.maintenanceTypeData as ArrayList<MaintenanceTypeData>
            } else {
                GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
            }
            // Detaching inside the observer makes it one-shot, so a later emission of the same
            // LiveData does not run this block again.
            getMaintenanceTypeCall!!.removeObserver(getMaintenanceTypeObserver!!)
        }
        getMaintenanceTypeCall!!.observe(this, getMaintenanceTypeObserver!!)
    }

    /**
     * get maintenance range data from intent
     */
    private fun getIntentData() {
        if (intent.extras != null) {
            isFromEdit = intent?.getBooleanExtra("isFromEdit", false)!!
            isFromMaintenanceQueue =
                intent?.getBooleanExtra("IsTodayMaintenanceQueue", false)!!
            isFromTodayMaintenance =
                intent?.getBooleanExtra("IsTodayMaintenanceItem", false)!!
            equipmentDetails =
                intent?.getSerializableExtra("Selected_EquipmentList") as EquipmentDetailsData?
            Log.e("data", equipmentDetails.toString())
            // Queue-mode layout is applied as soon as the flags are known, before the header texts
            // are filled.
            setMainteanceQueueUI()
            if (equipmentDetails != null) {
                startDateValue = equipmentDetails?.startDate
                endDateValue = equipmentDetails?.endDate
                // Both ids are unwrapped with !!, so equipment details that lack either value
                // throw here.
                maintenanceRangeId = equipmentDetails?.maintenanceRangeID!!
                projectEquipmentId = equipmentDetails?.projectEquipmentId!!
                binding.tvProjectName.text = equipmentDetails!!.projectName
                binding.tvInstrumentName.text = equipmentDetails!!.equipmentName
                binding.tvTagText.text = equipmentDetails!!.equipmentNameTag
                binding.tvStartDate.text = equipmentDetails!!.startDate
                binding.tvEndDate.text = equipmentDetails!!.endDate
            }
        }
    }

    /**
     * Change UI
     */
    private fun setMainteanceQueueUI() {
        if (isFromMaintenanceQueue) {
            binding.tvAddMaintenanceItem.visibility = View.GONE
            binding.btnSave.visibility = View.GONE
            val params: ViewGroup.MarginLayoutParams =
                binding.rvMaintenanceList.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin =
                resources.getDimension(R.dimen._minus40sdp).toInt() //margin must be int
            params.bottomMargin = resources.getDimension(R.dimen.dim_10).toInt() //margin must be int
            binding.rvMaintenanceList.layoutParams = params

        } else {
            binding.tvAddMaintenanceItem.visibility = View.VISIBLE
            binding.btnSave.visibility = View.VISIBLE
        }
    }

    /**
     * Set title toolbar
     */
    private fun setToolbar() {
        with(binding) {
            checkListToolbar.ivBack.setOnClickListener(activity)
            checkListToolbar.ivHome.setOnClickListener(activity)
            ivDefective.setOnClickListener(activity)
            ivPowerUpDown.setOnClickListener(activity)
            // The tag label is formatted with the item tag naming from the logged-in user's
            // details.
            tvTag.text = resources.getString(
                R.string.tag_txt,
                camiApplication.userDetails?.data?.fieldNaming?.itemTag
            )
            checkListToolbar.tvTitle.text =
                resources.getString(R.string.maintenance_item_list_txt)

            // These lambdas replace the listeners set with activity above, so taps on the two
            // icons go to defectiveORPowerUpDownDialog rather than onClick.
            ivDefective.setOnClickListener { defectiveORPowerUpDownDialog() }
            ivPowerUpDown.setOnClickListener { defectiveORPowerUpDownDialog(isPowerDialog = true) }
        }
    }

    /**
     * Stores the requested kind before any check, then stops when checkIfFullPermissionNeeded
     * returns true or when there is no internet, showing the internet dialog in that case.
     */
    private fun defectiveORPowerUpDownDialog(isPowerDialog: Boolean = false) {
        isPowerUpDownDialog = isPowerDialog
        if (GlobalMethods.checkIfFullPermissionNeeded(
                activity, rolePer.maintenanceQueue
            )
        ) return

        if (!GlobalMethods.isCheckInternet(activity)) {
            DialogUtils.showInternetDialog(activity);
            return
        }
        // The second argument is 1 for the defective dialog and 0 for the power up/down dialog;
        // for example isPowerDialog = false sends 1 and uses the defective status request.
        val requestJson = HTTPMethods.setRangeIdAndIsDefectiveOrPowerUpDown(
            maintenanceRangeId,
            if (!isPowerDialog) 1 else 0
        )
        if (isPowerDialog) {
            getMaintenancePowerUpDownStatus =
                maintenanceItemViewModel.maintenancePowerUpDownStatus(requestJson)
            getMaintenancePowerUpDownObserver =
                Observer<PowerUpDownMaintenanceStatusModel> {
                    // Only a successful status opens the dialog; on failure nothing is shown here,
                    // and the observer still detaches itself.
                    if (it.flag == true) {
                        maintenancePowerUpDownStatusResponse = it
                        maintenanceDefectiveDialog(isPowerDialog)
                    }
                    getMaintenancePowerUpDownStatus!!.removeObserver(getMaintenancePowerUpDownObserver!!)
                }
            getMaintenancePowerUpDownStatus!!.observe(this, getMaintenancePowerUpDownObserver!!)
        } else {
            getMaintenanceDefectiveStatus = maintenanceItemViewModel
                .maintenanceDefectiveStatus(requestJson)
            getMaintenanceDefectiveObserver = Observer<MaintenanceDefectiveStatusModel> {
                if (it.flag) {
                    maintenanceDefectiveStatusResponse = it
                    maintenanceDefectiveDialog(isPowerDialog)
                }
                getMaintenanceDefectiveStatus!!.removeObserver(getMaintenanceDefectiveObserver!!)
            }
            getMaintenanceDefectiveStatus!!.observe(this, getMaintenanceDefectiveObserver!!)
        }
    }

    /**
     * Requests fine location through the Dexter helper; once it is granted, stores the location
     * with setLocationData and opens the edit dialog with the tag text and both cached status
     * responses.
     */
    private fun maintenanceDefectiveDialog(isPowerUpDownDialog: Boolean) {
        val activity = this
        //CHeck for Permission
        GlobalMethods.checkDexterPermissions(
            activity,
            listOf(Manifest.permission.ACCESS_FINE_LOCATION),
            {
                //All permissions are granted !
                GlobalMethods.setLocationData(activity)
                DialogUtils.showEditMaintenanceItemDialog(activity,
                    camiApplication,
                    binding.tvTagText.text.toString(),
                    maintenanceDefectiveStatusResponse,
                    maintenancePowerUpDownStatusResponse,
                    object : DialogUtils.EditMaintenanceItemDialogListener {
                        override fun onEditMaintenanceItem(dialog: Dialog) {

                        }

                        override fun btnDialogSave(
                            checked: Int, defectiveReason: String, defectiveReasonDetails: String,
                            defectiveLocation: String, radioPowerUpDown: Int,
                            latitude: String, longitude: String, qrCodeTag: String,
                            qrCodeScanedDatetime: String, dialog: Dialog, tvPowerStatus: AppCompatTextView
                        ) {
                            // Builds the save body from the range id, every value the dialog
                            // returns and the dialog kind, then clears the shared flag so onResume
                            // does not reopen the dialog.
                            val requestJson = HTTPMethods.setDefectiveDataSave(
                                maintenanceRangeId,
                                checked,
                                defectiveReason,
                                defectiveReasonDetails,
                                defectiveLocation,
                                radioPowerUpDown,
                                latitude,
                                longitude,
                                qrCodeTag,
                                qrCodeScanedDatetime,
                                isPowerUpDownDialog
                            )
                            AppConstants.maintenanceDefectiveClickFlag = false
                            getMaintenanceDefectiveDataSave(requestJson, dialog , tvPowerStatus)
                        }

                        override fun onRemove(dialog: Dialog) {
                            // Closing the dialog through remove also clears the shared flag, so
                            // the next onResume does not reopen it.
                            AppConstants.maintenanceDefectiveClickFlag = false
                        }

                    },
                    isPowerUpDownDialog
                )
            },
            true
        )
    }

    /**
     * Sends the defective or power up/down save; whatever the response, the status text is
     * cleared, its message is toasted and the shared flag is reset.
     */
    private fun getMaintenanceDefectiveDataSave(
        defectiveDataSave: JsonObject, dialog: Dialog, tvPowerStatus: AppCompatTextView
    ) {
        maintenanceDefectiveDataSave = maintenanceItemViewModel
            .maintenanceDefectiveDataSave(defectiveDataSave)
        maintenanceDefectiveDataSaveObserver =
            Observer<MaintenanceDefectiveDataSave> {
                tvPowerStatus.text = ""
                GlobalMethods.showToast(activity, it.message)
                AppConstants.maintenanceDefectiveClickFlag = false
                // Only status code 200 closes the dialog; any other code leaves it open with the
                // entered values so the user can retry.
                if (it.statusCode == 200) {
                    dialog.dismiss()
                }
                maintenanceDefectiveDataSave!!.removeObserver(maintenanceDefectiveDataSaveObserver!!)
            }
        maintenanceDefectiveDataSave!!.observe(
            this,
            maintenanceDefectiveDataSaveObserver!!
        )
    }

    /**
     * Detaches each stored request observer whose LiveData and Observer are both set; the null
     * checks cover requests that have not run yet. The defective, power up/down and save observers
     * are not handled here and only remove themselves.
     */
    private fun removeObserver() {
        if (maintenanceFrequencyCall != null && maintenanceFrequencyObserver != null) {
            maintenanceFrequencyCall!!.removeObserver(maintenanceFrequencyObserver!!)
        }
        if (addMaintenanceItemCall != null && addMaintenanceItemObserver != null) {
            addMaintenanceItemCall!!.removeObserver(addMaintenanceItemObserver!!)
        }
        if (viewMaintenanceItemCall != null && viewMaintenanceItemObserver != null) {
            viewMaintenanceItemCall!!.removeObserver(viewMaintenanceItemObserver!!)
        }
        if (deleteMaintenanceItemCall != null && deleteMaintenanceItemObserver != null) {
            deleteMaintenanceItemCall!!.removeObserver(deleteMaintenanceItemObserver!!)
        }
        if (applyForSimilarMaintenanceItemCall != null && applyForSimilarMaintenanceItemObserver != null) {
            applyForSimilarMaintenanceItemCall!!.removeObserver(
                applyForSimilarMaintenanceItemObserver!!
            )
        }
        if (getMaintenanceTypeCall != null && getMaintenanceTypeObserver != null) {
            getMaintenanceTypeCall!!.removeObserver(getMaintenanceTypeObserver!!)
        }
        if (getListForAssignMaintenanceCall != null && getListForAssignMaintenanceObserver != null) {
            getListForAssignMaintenanceCall!!.removeObserver(getListForAssignMaintenanceObserver!!)
        }
        if (assignMaintenanceCall != null && assignMaintenanceObserver != null) {
            assignMaintenanceCall!!.removeObserver(assignMaintenanceObserver!!)
        }
    }

    /**
     * Runs on the first display after onCreate and on every return to this screen, so the list is
     * always refetched.
     */
    override fun onResume() {
        super.onResume()
        doRequestForViewMaintenanceItem()
        // When the shared flag is true on return, the same kind of dialog that was last requested
        // is opened again.
        if (AppConstants.maintenanceDefectiveClickFlag) {
            Log.e(
                "TAG",
                "getLastLocationAndRequestForScanData>>>>>>>>>>>>>>: ${AppConstants.caMI_QRScanCode} ${AppConstants.caMI_DefectiveLatitude} ${AppConstants.caMI_DefectiveLongitude}"
            )
            maintenanceDefectiveDialog(isPowerUpDownDialog)
        }
    }

    /**
     * Sends the range id and today flag. On success, outside queue mode, also fetches the
     * maintenance types; a non-empty result refreshes the existing adapter when the list already
     * holds rows, otherwise builds the list and adapter. A null or empty result changes nothing.
     * For example, the first resume with 3 items builds the adapter; after adding a fourth, the
     * reload finds 3 rows and calls refreshViewList.
     */
    private fun doRequestForViewMaintenanceItem() {
        getNetworkState()
        val requestJson =
            HTTPMethods.viewMaintenanceRange(maintenanceRangeId, isFromTodayMaintenance)
        viewMaintenanceItemCall = maintenanceItemViewModel.viewMaintenanceItem(requestJson)
        viewMaintenanceItemObserver = Observer<ViewMaintenanceItemModel> {
            if (it.flag) {
                if (!isFromMaintenanceQueue) {
                    doRequestForGetMaintenanceType()
                }
                if (it.viewMaintenanceData != null && it.viewMaintenanceData!!.isNotEmpty()) {
                    if (viewMaintenanceItemList.isNotEmpty()) {
                        refreshViewList(it.viewMaintenanceData!!)
                    } else {
                        setMaintenanceItemList(it.viewMaintenanceData!!)
                    }
                }
            } else {
                // On failure shows the message in a dialog that finishes the activity when closed,
                // still loads the types outside queue mode, shows the no-data text and hides the
                // toolbar maintenance icon.
                DialogUtils.camiInformationDialog(activity, it.message) {
                    finish()
                }
                if (!isFromMaintenanceQueue) {
                    doRequestForGetMaintenanceType()
                }
                binding.tvNoData.visibility = View.VISIBLE
                binding.checkListToolbar.ivMaintenance.visibility = View.GONE
                GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
            }
            viewMaintenanceItemCall!!.removeObserver(viewMaintenanceItemObserver!!)
        }
        viewMaintenanceItemCall!!.observe(this, viewMaintenanceItemObserver!!)
    }

    /**
     * Swaps in the server list and refreshes the adapter. After an add, isFromAdd is true and the
     * list scrolls to size - 1, so with 4 rows it goes to position 3; after an edit only
     * selectedItemPosition is notified.
     */
    private fun refreshViewList(viewMaintenanceData: List<ViewMaintenanceData>) {
        viewMaintenanceItemList.clear()
        viewMaintenanceItemList = viewMaintenanceData as ArrayList
        maintenanceListAdapter.doRefresh(viewMaintenanceItemList)
        if (isFromAdd) {
            binding.rvMaintenanceList.smoothScrollToPosition(viewMaintenanceItemList.size - 1)
        } else {
            maintenanceListAdapter.notifyItemChanged(selectedItemPosition)
        }
    }

    /**
     * Stores the first fetched list and shows either the list with a new adapter or the no-data
     * text, depending on whether it has rows.
     */
    private fun setMaintenanceItemList(maintenanceDetailsList: List<ViewMaintenanceData>) {
        viewMaintenanceItemList = maintenanceDetailsList as ArrayList
        if (viewMaintenanceItemList.isNotEmpty()) {
            binding.tvNoData.visibility = View.GONE
            binding.rvMaintenanceList.visibility = View.VISIBLE
            setAdapter()
        } else {
            binding.tvNoData.visibility = View.VISIBLE
            binding.rvMaintenanceList.visibility = View.GONE
        }
    }

    private fun setAdapter() {
        // In queue mode the first item's creator id decides the assign button: with the queue
        // feature available, only the user who created the maintenance sees it, relabelled as
        // assign; otherwise it is hidden.
        if (isFromMaintenanceQueue) {
            maintenanceCreatedUserId = viewMaintenanceItemList[0].maintenanceCreatedUserId
            if (GlobalMethods.isFeatureAvailable(rolePer.maintenanceQueue)) {
                if (camiApplication.userDetails != null && camiApplication.userDetails?.data != null &&
                    camiApplication.userDetails!!.data!!.userId == maintenanceCreatedUserId
                ) {
                    binding.btnSave.text = activity.resources.getString(R.string.str_assign)
                    binding.btnSave.visibility = View.VISIBLE
                } else {
                    binding.btnSave.visibility = View.GONE
                }
            }
        }
        // The adapter gets the mode flag, so its rows can differ between the editing and queue
        // modes, and this activity as its click target.
        maintenanceListAdapter = MaintenanceItemListAdapter(
            applicationContext,
            isFromMaintenanceQueue,
            viewMaintenanceItemList,
            this
        )
        maintenanceListAdapter.doRefresh(viewMaintenanceItemList)
        binding.rvMaintenanceList.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            adapter = maintenanceListAdapter
        }
    }

    /**
     * Only queue mode reacts to row taps; the equipment details, the tapped item and the today
     * flag are forwarded to MaintenanceQueueActivity without a transition animation.
     */
    override fun onItemClick(position: Int) {
        if (isFromMaintenanceQueue) {
            // Assigning intent replaces the activity's own intent, so a later read of intent
            // returns this new one.
            intent = Intent(this, MaintenanceQueueActivity::class.java)
            intent.putExtra(
                "Selected_EquipmentList",
                equipmentDetails as Serializable?
            )
            intent.putExtra(
                "SelectedMaintenanceData",
                viewMaintenanceItemList[position]
            )
            intent.putExtra(
                "IsTodayMaintenanceItem", isFromTodayMaintenance
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
        }
    }

    /**
     * Position and isFromAdd are recorded before the dialog opens, so the reload after saving
     * notifies the edited row instead of scrolling to the end.
     */
    override fun onEditClick(position: Int) {
        selectedItemPosition = position
        isFromAdd = false
        openAddEditMaintenanceItem(false, position)
    }

    override fun onRemoveClick(position: Int) {
        // The item id is read when remove is clicked, so the confirm callback deletes the item
        // that was at this position at that moment.
        val maintenanceItemId = viewMaintenanceItemList[position].maintenanceItemId
        DialogUtils.showDeleteDialog(this, resources.getString(
            R.string.remove_maintenance_list_msg
        ), object : DialogUtils.DialogListener {
            override fun onConfirmListener(dialog: Dialog) {
                doRequestForDeleteMaintenanceItem(position, maintenanceItemId)
                dialog.dismiss()
                // Marks the result as OK so the caller knows the list changed.
                setResult(Activity.RESULT_OK)
            }

            override fun onEditListener(dialog: Dialog) {

            }
        })
    }

    /**
     * Runs only when online; otherwise isConnectedToServer shows a message and detaches the
     * request observers. On success the adapter removes the row at position, and the no-data text
     * follows whether viewMaintenanceItemList is then empty.
     */
    private fun doRequestForDeleteMaintenanceItem(position: Int, maintenanceItemId: Int) {
        if (isConnectedToServer()) {
            val deleteObject =
                HTTPMethods.getMaintenanceItemId(maintenanceItemId)
            deleteMaintenanceItemCall =
                maintenanceItemViewModel.deleteMaintenanceItem(deleteObject)
            deleteMaintenanceItemObserver = Observer<DeleteDetailsModel> {
                if (it.flag) {
                    GlobalMethods.showToast(activity, it.message)
                    maintenanceListAdapter.deleteList(position)
                    if (viewMaintenanceItemList.size == 0) {
                        binding.tvNoData.visibility = View.VISIBLE
                    } else {
                        binding.tvNoData.visibility = View.GONE
                    }
                } else {
                    GlobalMethods.showToast(activity, it.message)
                    GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
                }
                deleteMaintenanceItemCall!!.removeObserver(deleteMaintenanceItemObserver!!)
            }
            deleteMaintenanceItemCall!!.observe(this, deleteMaintenanceItemObserver!!)
        }
    }

    /**
     * Routes toolbar and screen clicks by view id; the bottom button runs apply-for-similar in the
     * editing mode and assignment in queue mode.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> {
                onBack()
            }

            R.id.ivHome -> {
                GlobalMethods.moveToDashboard(activity)
            }

            R.id.tvAddMaintenanceItem -> {
                isFromAdd = true
                openAddEditMaintenanceItem(true, -1)
            }

            R.id.btnSave -> {
                if (!isFromMaintenanceQueue) {
                    doRequestForApplyForSimilar()
                } else {
                    assignMaintenanceRange()
                }
            }
        }
    }

    /**
     * Yes in the dialog assigns to users, no assigns to departments.
     */
    private fun assignMaintenanceRange() {
        DialogUtils.toDoTaskDialog(activity, true, activity.resources.getString(R.string.assign_maintenance_txt),
            object : DialogUtils.ToDoDialogListener {
                override fun onYes(dialog: Dialog) {
                    dialog.dismiss()
                    assignToUser()
                }

                override fun onNo(dialog: Dialog) {
                    dialog.dismiss()
                    assignToDept()
                }

            })

    }

    private fun assignToDept() {
        // The plural title, such as the department label with "s" appended, is shown in the
        // selection dialog and used lowercased in the empty-selection error.
        val titleValue = resources.getString(R.string.str_department) + "s"
        doRequestForGetListForAssignMaintenance(titleValue, 2)
    }

    private fun assignToUser() {
        val titleValue = resources.getString(R.string.str_user) + "s"
        doRequestForGetListForAssignMaintenance(titleValue, 1)
    }

    /**
     * Requests the candidates for assignTo 1 (users) or 2 (departments) within the range and
     * project; a successful response opens the selection dialog.
     */
    private fun doRequestForGetListForAssignMaintenance(titleValue: String, assignTo: Int) {
        getNetworkState()
        val requestJson =
            HTTPMethods.getListForAssignMaintenance(maintenanceRangeId, equipmentDetails?.projectId, assignTo)
        getListForAssignMaintenanceCall =
            maintenanceRangeViewModel.getListForAssignMaintenance(requestJson)
        getListForAssignMaintenanceObserver = Observer {
            if (it.flag) {
                setDataInList(titleValue, it.getListForAssignData, assignTo)
            } else {
                GlobalMethods.showToast(activity, it.message)
                GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
            }
            getListForAssignMaintenanceCall!!.removeObserver(
                getListForAssignMaintenanceObserver!!
            )
        }
        getListForAssignMaintenanceCall!!.observe(this, getListForAssignMaintenanceObserver!!)
    }

    private fun setDataInList(
        titleValue: String, listForAssignData: List<GetListForAssignToDoData>, assignTo: Int
    ) {
        // Entries whose checked value is 1 are marked as already assigned before the dialog shows
        // them.
        listForAssignData.forEach { data ->
            data.isAlreadyAssign = data.checked == 1
        }
        DialogUtils.userDeptDailog(activity, titleValue, listForAssignData, "",
            object : DialogUtils.AssignToDoListener {
                override fun onAssignListener(dialog: Dialog, selectedIdList: List<Int>) {
                    // An empty selection keeps the dialog open and shows an error; a non-empty one
                    // closes it and sends the assignment.
                    if(selectedIdList.isNotEmpty()){
                        dialog.dismiss()
                        doRequestForAssignTodo(selectedIdList, assignTo)
                    }else{
                        GlobalMethods.showToast(activity,resources.getString(R.string.err_assign_to_do, titleValue.lowercase(
                            Locale.ROOT
                        )))
                    }

                }
            },false,false)
    }

    private fun doRequestForAssignTodo(selectedIdList: List<Int>, assignTo: Int) {
        // Gson turns the id list into a JSON array, so [4, 9] is sent as [4,9].
        val asJsonArray = GsonBuilder().create().toJsonTree(selectedIdList).asJsonArray
        val requestJson =
            HTTPMethods.assignMaintenance(
                maintenanceRangeId,
                equipmentDetails?.projectId, assignTo, asJsonArray
            )
        assignMaintenanceCall = maintenanceRangeViewModel.assignMaintenance(requestJson)
        assignMaintenanceObserver = Observer<SuccessMessageModel> {
            if (it.flag) {
                GlobalMethods.showToast(activity, it.message)
            } else {
                GlobalMethods.showToast(activity, it.message)
                GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
            }
            assignMaintenanceCall!!.removeObserver(assignMaintenanceObserver!!)
        }
        assignMaintenanceCall!!.observe(this, assignMaintenanceObserver!!)
    }

    //region===========Apply for Similar API=================

    /**
     * [doRequestForApplyForSimilar] To get [SelectedMaintenanceItemList] and [refreshList] after doRequest.
     */
    private fun doRequestForApplyForSimilar() {
        if (this::maintenanceListAdapter.isInitialized) {
            val checkedList = maintenanceListAdapter.getSelectedMaintenanceData().values
            Log.e("checkedLIst", checkedList.toString())
            if (checkedList.isNotEmpty()) {
                val asJsonArray = GsonBuilder().create().toJsonTree(checkedList).asJsonArray
                Log.e("Array", "" + asJsonArray.toString())
                // The rows show the new status before the server replies, and a failure response
                // does not undo that change.
                refreshList(asJsonArray)

                val requestJson = HTTPMethods.applyForSimilar(asJsonArray)
                applyForSimilarMaintenanceItemCall =
                    maintenanceItemViewModel.applyForSimilarMaintenanceItem(requestJson)
                applyForSimilarMaintenanceItemObserver = Observer<SuccessMessageModel> {
                    if (it.flag) {
                        GlobalMethods.showToast(activity, it.message)
                    } else {
                        GlobalMethods.showToast(activity, it.message)
                        GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
                    }
                    applyForSimilarMaintenanceItemCall!!.removeObserver(
                        applyForSimilarMaintenanceItemObserver!!
                    )
                }
                applyForSimilarMaintenanceItemCall!!.observe(
                    this,
                    applyForSimilarMaintenanceItemObserver!!
                )
            }
        }
    }

    /**
     * [refreshList]Update list
     * @param newList is selected/checked data list(List of [SelectedMaintenanceItemList]) passed from [doRequestForApplyForSimilar]
     */
    private fun refreshList(newList: JsonArray) {
        val dataList = ArrayList<SelectedMaintenanceItemList>()
        for (i in 0 until newList.size()) {
            val obj: SelectedMaintenanceItemList =
                Gson().fromJson(newList[i].toString(), SelectedMaintenanceItemList::class.java)
            dataList.add(obj)
        }
        //currentList: Current list of [ViewMaintenanceData]
        for (currentList in viewMaintenanceItemList) {
            for (dataItem in dataList) {
                if (currentList.maintenanceItemId == dataItem.MaintenanceItemId) {
                    currentList.applyForSimilarStatus = dataItem.Status
                    maintenanceListAdapter.doRefresh(viewMaintenanceItemList)
                }
            }
        }
    }
    //endregion

    private fun onBack() {
        onBackPressed()
        finish()
        // Passing 0 for both animations closes the screen without a transition.
        overridePendingTransition(0, 0)
    }


    // region===============Add and Edit Maintenance Item=======================
    private fun openAddEditMaintenanceItem(isAdd: Boolean, position: Int) {
        AddEditMaintenanceDialog.openAddMaintenanceDialog(
            this, position, viewMaintenanceItemList,
            maintenanceTypeList, object : AddEditMaintenanceDialog.AddEditDialogListener {
                override fun onSaveListener(
                    dialog: Dialog,
                    maintenanceItemTitle: String,
                    selectedFrequencyTypeId: Int,
                    frequencyCount: Int,
                    maintenanceItemId: Int,
                    selectedMaintenanceTypeId: Int,
                    isKeyTask: Int
                ) {
                    doRequestForAddEditMaintenanceItem(
                        maintenanceItemTitle,
                        selectedFrequencyTypeId,
                        frequencyCount,
                        maintenanceItemId,
                        selectedMaintenanceTypeId,
                        isAdd,
                        isKeyTask
                    )
                    dialog.dismiss()
                    setResult(Activity.RESULT_OK)
                }
            })
    }

    /**
     * [doRequestForAddEditMaintenanceItem] Add/Edit Maintenance Items with MaintenanceItemTitle & FrequencyType , SelectedMaintenanceType , KeyTaskIs Active or Not.
     * @param maintenanceItemId  is value for  ID of selected item .
     */
    private fun doRequestForAddEditMaintenanceItem(
        maintenanceItemTitle: String,
        selectedFrequencyTypeId: Int,
        frequencyCount: Int,
        maintenanceItemId: Int,
        selectedMaintenanceTypeId: Int,
        isFromAdd: Boolean,
        isKeyTask: Int
    ) {
        // Only the add request carries the range id and the current time zone offset; the edit
        // request is keyed by the item id instead.
        val currentTimeZone = GlobalMethods.getOffset()
        val requestJson =
            HTTPMethods.addMaintenanceItem(
                maintenanceRangeId, maintenanceItemTitle,
                selectedFrequencyTypeId, frequencyCount, currentTimeZone,
                selectedMaintenanceTypeId, isKeyTask
            )

            // Both bodies are built on every call, but only the one matching isFromAdd is sent.
            val requestUpdateJson =
                HTTPMethods.editMaintenanceItem(
                    maintenanceItemId, maintenanceItemTitle,
                    selectedFrequencyTypeId, frequencyCount,
                    selectedMaintenanceTypeId, isKeyTask
                )

        addMaintenanceItemCall = if (isFromAdd) {
            maintenanceItemViewModel.addMaintenanceItem(requestJson)
        } else maintenanceItemViewModel.editMaintenanceItem(requestUpdateJson)

        addMaintenanceItemObserver = Observer<AddMaintenanceItemModel> {
            // Success toasts only for an add and then reloads the list, which refreshes the
            // adapter through doRequestForViewMaintenanceItem.
            if (it.flag) {
                if (isFromAdd) {
                    GlobalMethods.showToast(activity, it.message)
                }
                doRequestForViewMaintenanceItem()
            } else {
                GlobalMethods.showToast(activity, it.message)
                GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
            }
            addMaintenanceItemCall!!.removeObserver(addMaintenanceItemObserver!!)
        }
        addMaintenanceItemCall!!.observe(this@MaintenanceItemListActivity, addMaintenanceItemObserver!!)
    }
    //end region


    private fun isConnectedToServer(): Boolean {
        return if (!NetworkUtils.isOnline(activity)) {
            GlobalMethods.noConnectionMsg(activity)
            removeObserver()
            false
        } else {
            true
        }
    }

    /**
     * Observes the network status and handles the API call state.
     * Removes the observers when the call is neither running nor successful.
     */
    private fun getNetworkState() {
        // Removing earlier observers first keeps repeated calls from stacking several observers on
        // the same network state.
        maintenanceItemViewModel.networkStates.removeObservers(this@MaintenanceItemListActivity)
        maintenanceItemViewModel.networkStates.observe(this@MaintenanceItemListActivity) {
            GlobalMethods.handleApiCall(it, this, progressDialog, true)
            when (it) {
                is NetworkStatus.Success -> {

                }

                is NetworkStatus.Running -> {

                }

                else -> {
                    // Any status other than Success or Running detaches the stored request
                    // observers, so pending one-shot handlers are dropped.
                    removeObserver()
                }
            }
        }
    }

    /**
     * Gives a reference to this activity inside anonymous listener objects, where this would mean
     * the listener.
     */
    val activity: MaintenanceItemListActivity
        get() {
            return this
        }

    //end region
    companion object {
        const val DEFECTIVE_DIALOG = 1
        const val POWER_UP_DOWN_DIALOG = 2
    }
}
