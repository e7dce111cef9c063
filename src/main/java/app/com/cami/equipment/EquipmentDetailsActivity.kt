/*
 * Shows one project equipment item and acts as a hub for its attachments, checklists, maintenance
 * queue, RFIs and to-dos. Labels and field visibility come from the CamiApplication user details,
 * and tiles follow role permissions and the subscription plan. The item arrives through the intent
 * in one of two shapes, is copied into selectedEquipmentData and its id fields, and is re-fetched
 * by tag on every onResume. Clicks arrive through onClick and either open another screen with
 * extras built from that shared state, or start a request chain such as confirm, load categories,
 * pick one, add the checklist, store it locally, then open it. Before each network flow the
 * `viewModel` field is pointed at the active view model so getNetworkState can watch its progress
 * and errors.
 */
package app.com.cami.equipment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NetworkViewModel
import app.com.cami.attachments.NotesActivity
import app.com.cami.attachments.PhotosAndPdfActivity
import app.com.cami.checkList.checkListDetails.ManualCheckListsActivity
import app.com.cami.checkList.checkListProgress.EquipmentCheckListActivity
import app.com.cami.checkList.viewModel.ChecklistDetailsDatabaseViewModel
import app.com.cami.databinding.ActivityEquipmentDetailsBinding
import app.com.cami.equipment.ViewModel.ManualChecklistViewModel
import app.com.cami.maintenance.EditRemoveMaintenanceRangeClass
import app.com.cami.maintenance.maintenanceList.MaintenanceItemListActivity
import app.com.cami.maintenance.viewModel.MaintenanceRangeViewModel
import app.com.cami.model.CheckoutCategoryModel
import app.com.cami.model.EquipmentData
import app.com.cami.model.EquipmentDetailsData
import app.com.cami.model.EquipmentDetailsModel
import app.com.cami.model.FieldDisplay
import app.com.cami.model.FieldNaming
import app.com.cami.model.MultipleChecklistNotificationModel
import app.com.cami.model.RolePermission
import app.com.cami.model.SubscriptionData
import app.com.cami.model.SuccessData
import app.com.cami.model.SuccessMessageModel
import app.com.cami.rfi.RFIActivity
import app.com.cami.scanOrDownloadQR.DownloadQRClass
import app.com.cami.scanOrDownloadQR.viewModel.QRCodeViewModel
import app.com.cami.todoList.TodoListActivity
import app.com.cami.utility.AddEditMaintenanceDialog
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods
import app.com.cami.utility.KeyConstants
import app.com.cami.utility.hide
import app.com.cami.utility.show
import com.google.gson.JsonObject
import kotlin.math.roundToInt

/**
 * One listener serves every clickable view, and onClick dispatches on the view id, so a new button
 * only needs setOnClickListener(this) in initActivity and a branch in onClick.
 */
class EquipmentDetailsActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Created in initActivity and also handed to the QR download and maintenance helpers and to
     * GlobalMethods.handleApiCall, so they all drive the same progress overlay.
     */
    internal lateinit var progressDialog: CustomProgressDialog
    lateinit var binding: ActivityEquipmentDetailsBinding
    /**
     * Both ids stay 0 until setIntentDataInView copies them from the details record;
     * maintenanceRangeId is the key the edit-maintenance request updates.
     */
    var projectId = 0
    var maintenanceRangeId = 0
    internal lateinit var addManualChecklistViewModel: ManualChecklistViewModel
    lateinit var maintenanceQueueViewModel: MaintenanceRangeViewModel
    lateinit var viewModel: NetworkViewModel

    /**
     * Start and end dates are copied from the current record and prefill the edit-maintenance
     * dialog.
     */
    private var maintenanceEndDate: String? = null
    private var systemCheck: String? = null
    var systemCheckId = 0
    /**
     * Holds the last isMaintenance value given to setMaintenanceButtonText; 1 sends the
     * maintenance button to the edit path, any other value to the add path.
     */
    private var isInMaintenance = 0
    /**
     * Each request's LiveData and observer are kept in fields so removeObserver can detach them
     * together when a network state ends in neither Running nor Success.
     */
    private var addManualChecklistCall: LiveData<SuccessMessageModel>? = null
    private var addManualChecklistObserver: Observer<SuccessMessageModel>? = null
    private var getAllCheckoutCategoryCall: LiveData<CheckoutCategoryModel>? = null
    private var getAllCheckoutCategoryObserver: Observer<CheckoutCategoryModel>? = null
    private var scanQrDataCall: LiveData<EquipmentDetailsModel>? = null
    private var scanDataObserver: Observer<EquipmentDetailsModel>? = null
    private var maintenanceStartDate: String? = null
    lateinit var rolePer: RolePermission
    /**
     * Key used to re-fetch this item's details in doRequestForGetScanData; it is dereferenced with
     * !!, so it must have been set from intent data before the first onResume.
     */
    private var equipmentScanTag: String? = null
    var projectEquipmentId = 0
    private var isFromEquipment = false
    private var isFromMultipleChecklist: Boolean = false
    /**
     * Forwarded to the checklist screen only when isFromMultipleChecklist is true; otherwise it
     * stays empty.
     */
    private var multipleChecklistId: ArrayList<Int> = arrayListOf()
    private var multipleChecklistNotificationModel: MultipleChecklistNotificationModel? = null
    /**
     * The current details record that every outgoing intent carries; it is replaced by intent
     * data, by each successful refresh, by an OK checklist result and by an add-to-maintenance
     * response.
     */
    private var selectedEquipmentData: EquipmentDetailsData? = null
    private lateinit var scanQrViewModel: QRCodeViewModel
    private lateinit var checklistDatabaseViewModel: ChecklistDetailsDatabaseViewModel
    private var selectedEquipment: EquipmentData? = null
    /**
     * These three flags come from fieldDisplay in setFieldNamingValue, and
     * setManufacturerAndModelView reads them to choose which rows to show.
     */
    private var isManufacturerVisible: Boolean = false
    private var isModelVisible: Boolean = false
    private var isSerialNumberlVisible: Boolean = false
    lateinit var camiApplication: CamiApplication
    private var subscriptionDetails: SubscriptionData? = null
    /**
     * Scratch value reused by each label setter to hold the server-supplied name of the field it
     * is formatting.
     */
    private var serverFieldText: String? = ""
    private var serverFieldValue: Pair<String, Boolean>? = null
    private var userAccessId: Int = 0
    private var isFieldVisible: Boolean = false
    private var fieldNaming: FieldNaming? = null
    private var fieldDisplay: FieldDisplay? = null
    /**
     * True only when an EquipmentData extra reports isDefective == 1; the EquipmentDetailsData
     * path leaves it false.
     */
    private var isDefectiveTag: Boolean = false
    /**
     * Holds each networkStates LiveData already observed; add returns false for one already
     * present, which lets getNetworkState subscribe once per view model however often it is
     * called.
     */
    private val observedNetworkStates = mutableSetOf<Any>()


    /**
     * Binding and role permissions are set before initActivity because every later step reads
     * them. The defective check comes after initActivity because isDefectiveTag is only set inside
     * getIntentData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEquipmentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        rolePer = GlobalMethods.getRolePermissions(this)
        initActivity()
        if (isDefectiveTag) {
            setDefectiveView()
        }
    }

    /**
     * Defective items lose the checklist and maintenance actions, and the defective icon appears;
     * tapping it shows the information dialog.
     */
    private fun setDefectiveView() {
        binding.btnManualChecklist.hide()
        binding.btnAddMaintenanceQueue.hide()
        binding.ivDefective.show()
    }

    /**
     * The order matters here. View models exist before `viewModel` points at one. Field flags are
     * set before getIntentData, whose row logic reads them. setViewOnUserAccess runs last, so its
     * visibility for clMaintenance and the toolbar icon replaces what the intent data and the
     * toolbar set earlier.
     */
    private fun initActivity() {
        progressDialog = CustomProgressDialog(getActivity())
        camiApplication = applicationContext as CamiApplication
        subscriptionDetails = camiApplication.subscriptionPlanDetails
        fieldNaming = camiApplication.userDetails?.data?.fieldNaming
        fieldDisplay = camiApplication.userDetails?.data?.fieldDisplay
        addManualChecklistViewModel =
            ViewModelProvider(getActivity()).get(ManualChecklistViewModel::class.java)
        maintenanceQueueViewModel =
            ViewModelProvider(getActivity()).get(MaintenanceRangeViewModel::class.java)
        scanQrViewModel = ViewModelProvider(this).get(QRCodeViewModel::class.java)
        checklistDatabaseViewModel =
            ViewModelProvider(getActivity()).get(ChecklistDetailsDatabaseViewModel::class.java)
        binding.tvAttachment.setOnClickListener(this)
        binding.clAttachment.setOnClickListener(this)
        binding.clPhoto.setOnClickListener(this)
        binding.clNotes.setOnClickListener(this)
        binding.clChecklist.setOnClickListener(this)
        binding.tvDownloadQrCode.setOnClickListener(this)
        binding.clDownloadQR.setOnClickListener(this)
        binding.btnManualChecklist.setOnClickListener(this)
        binding.ivDefective.setOnClickListener(this)
        binding.clMaintenance.setOnClickListener(this)
        binding.clRfi.setOnClickListener(this)
        binding.clToDo.setOnClickListener(this)
        binding.btnAddMaintenanceQueue.setOnClickListener(this)
        // The first getNetworkState call, a few lines below, therefore observes the QR view model
        // that the onResume refresh uses.
        viewModel = scanQrViewModel
        setFieldNamingValue()
        getIntentData()
        setToolbar()
        getNetworkState()
        setViewOnUserAccess()
    }

    /**
     * Each setter formats a label from fieldNaming and records one display flag; the flags must be
     * set before any row is filled with equipment values.
     */
    private fun setFieldNamingValue() {
        setTagValue()
        setManufacturerValue()
        setModelValue()
        setSerialNumberValue()
    }

    private fun setTagValue() {
        binding.tvTag.text = resources.getString(
            R.string.tag_txt,
            fieldNaming?.itemTag
        )
    }

    /**
     * fieldDisplay!! throws when the user details carry no fieldDisplay, so this screen needs user
     * details loaded first; the same holds for the model and manufacturer setters.
     */
    private fun setSerialNumberValue() {
        serverFieldText = fieldNaming?.serialNumber
        isSerialNumberlVisible = fieldDisplay!!.showSerialNumber
        binding.tvSerialNumberText.text =
            resources.getString(R.string.str_serialNumber, serverFieldText)
        if (isSerialNumberlVisible) {
            binding.tvSerialNumber.visibility = View.VISIBLE
            binding.tvSerialNumberText.visibility = View.VISIBLE
        } else {
            binding.tvSerialNumber.visibility = View.GONE
            binding.tvSerialNumberText.visibility = View.GONE
        }
    }

    private fun setModelValue() {
        serverFieldText = fieldNaming?.model
        isModelVisible = fieldDisplay!!.showModel
        binding.tvModelText.text = resources.getString(R.string.str_model, serverFieldText)
        if (isModelVisible) {
            binding.tvModelText.visibility = View.VISIBLE
            binding.tvModel.visibility = View.VISIBLE
        } else {
            binding.tvModelText.visibility = View.GONE
            binding.tvModel.visibility = View.GONE
        }
    }

    private fun setManufacturerValue() {
        serverFieldText = fieldNaming?.manufacturer
        isManufacturerVisible = fieldDisplay!!.showManufacturer
        binding.tvManufacturerText.text =
            resources.getString(R.string.str_manufacturer_txt, serverFieldText)
        if (isManufacturerVisible) {
            binding.tvManufacturerText.visibility = View.VISIBLE
            binding.tvManufacturer.visibility = View.VISIBLE
        } else {
            binding.tvManufacturerText.visibility = View.GONE
            binding.tvManufacturer.visibility = View.GONE
        }
    }

    /**
     * Information tiles use isFeatureHidden, so they show unless hidden, while action buttons use
     * isFeatureAvailable. Both checklist views also need the company checklist setting enabled.
     */
    private fun setViewOnUserAccess() {
        binding.clAttachment.visibility =
            if (!GlobalMethods.isFeatureHidden(rolePer.attachments)) View.VISIBLE else View.GONE
        binding.clPhoto.visibility =
            if (!GlobalMethods.isFeatureHidden(rolePer.photos)) View.VISIBLE else View.GONE
        binding.clNotes.visibility =
            if (!GlobalMethods.isFeatureHidden(rolePer.notes)) View.VISIBLE else View.GONE
        binding.clToDo.visibility =
            if (!GlobalMethods.isFeatureHidden(rolePer.toDoItems)) View.VISIBLE else View.GONE
        binding.clChecklist.visibility =
            if (!GlobalMethods.isFeatureHidden(rolePer.checklist) &&
                GlobalMethods.isCompanyCheckListEnabled(this)
            ) View.VISIBLE else View.GONE
        binding.btnManualChecklist.visibility =
            if (GlobalMethods.isFeatureAvailable(rolePer.checklist) &&
                GlobalMethods.isCompanyCheckListEnabled(this)
            ) View.VISIBLE else View.GONE
        binding.clMaintenance.visibility =
            if (!GlobalMethods.isFeatureHidden(rolePer.maintenanceQueue)) View.VISIBLE else View.GONE
        // This runs after setToolbar, which had set the icon to VISIBLE, so projectItem permission
        // decides its final visibility.
        binding.equipmentDetailsToolbar.ivMaintenance.visibility =
            if (GlobalMethods.isFeatureAvailable(rolePer.projectItem)) View.VISIBLE else View.GONE
        // With maintenanceQueue permission, the add button is made visible only when the
        // subscription includes the maintenance queue and isAddInMaintenance is 1. Otherwise it
        // keeps its current visibility. subscriptionDetails must be non-null here.
        if (GlobalMethods.isFeatureAvailable(rolePer.maintenanceQueue)) {
            if (subscriptionDetails!!.isMaintenanceQueue) {
                if (KeyConstants.isAddInMaintenance == 1) {
                    binding.btnAddMaintenanceQueue.visibility = View.VISIBLE
                }
            }
        } else binding.btnAddMaintenanceQueue.visibility = View.GONE
    }

    /**
     * Each request's observer is detached only if that request was actually started, so calling
     * this before any request is harmless.
     */
    private fun removeObserver() {
        if (addManualChecklistCall != null && addManualChecklistObserver != null) {
            this.addManualChecklistCall!!.removeObserver(addManualChecklistObserver!!)
        }
        if (getAllCheckoutCategoryCall != null && getAllCheckoutCategoryObserver != null) {
            this.getAllCheckoutCategoryCall!!.removeObserver(getAllCheckoutCategoryObserver!!)
        }
        if (scanQrDataCall != null && scanDataObserver != null) {
            this.scanQrDataCall!!.removeObserver(scanDataObserver!!)
        }
    }


    /**
     * The toolbar's maintenance icon is given a pen image and opens the edit-details screen
     * through onClick. Its VISIBLE state here is later replaced according to projectItem
     * permission.
     */
    private fun setToolbar() {
        binding.equipmentDetailsToolbar.ivMaintenance.visibility = View.VISIBLE
        binding.equipmentDetailsToolbar.ivMaintenance.setImageDrawable(
            ContextCompat.getDrawable(
                getActivity(),
                R.drawable.edit_pen
            )
        )
        binding.equipmentDetailsToolbar.ivMaintenance.setOnClickListener(this)
        binding.equipmentDetailsToolbar.tvTitle.text = resources.getString(R.string.details_txt)
        binding.equipmentDetailsToolbar.ivBack.setOnClickListener { view ->
            this@EquipmentDetailsActivity.onBackPressed()
            this@EquipmentDetailsActivity.finish()
        }
        binding.equipmentDetailsToolbar.ivHome.setOnClickListener(this)
    }

    /**
     * There are two entry modes. With IsFromEquipment the item comes as EquipmentData under
     * "Selected_Equipment" and is converted. Otherwise an EquipmentDetailsData under
     * "Selected_EquipmentList" is used as is. Both modes may carry a multiple-checklist model.
     * With no extras nothing is set and equipmentScanTag stays null.
     */
    private fun getIntentData() {
        if (intent.extras != null) {
            isFromEquipment = intent?.getBooleanExtra("IsFromEquipment", false)!!
            if (isFromEquipment) {
                selectedEquipment = intent?.getSerializableExtra("Selected_Equipment") as EquipmentData?
                isFromMultipleChecklist = intent?.getBooleanExtra("IsFromMultipleChecklist", false)!!
                if (isFromMultipleChecklist) {
                    multipleChecklistNotificationModel =
                        intent?.getSerializableExtra("multipleChecklistModel") as MultipleChecklistNotificationModel?
                }
                // The defective state is derived only on this path, before the view is filled, so
                // setIntentDataInView can already dim the buttons.
                isDefectiveTag = selectedEquipment?.isDefective == 1
                setSelectedEquipmentDataInView(selectedEquipment)
                getMultipleChecklistId()
            } else {
                if (intent?.extras != null) {
                    // The flag is read only when its key is present; otherwise it stays false and
                    // no checklist model is read.
                    if (intent!!.extras!!.containsKey("IsFromMultipleChecklist")) {
                        isFromMultipleChecklist =
                            intent?.getBooleanExtra("IsFromMultipleChecklist", false)!!
                    }
                }
                if (isFromMultipleChecklist) {
                    multipleChecklistNotificationModel =
                        intent?.getSerializableExtra("multipleChecklistModel") as MultipleChecklistNotificationModel?
                    getMultipleChecklistId()
                }
                selectedEquipmentData =
                    intent?.getSerializableExtra("Selected_EquipmentList") as EquipmentDetailsData?
                setIntentDataInView(selectedEquipmentData)
            }
        }
    }

    /**
     * The cast needs checkListId to be an ArrayList at runtime; otherwise a ClassCastException is
     * thrown.
     */
    private fun getMultipleChecklistId() {
        if (isFromMultipleChecklist && multipleChecklistNotificationModel != null) {
            multipleChecklistId =
                multipleChecklistNotificationModel!!.checkListId as ArrayList<Int>
        }
    }

    /**
     * Builds an EquipmentDetailsData from the EquipmentData's fields. If the input is null,
     * selectedEquipmentData is left as it was, and setIntentDataInView then does nothing for a
     * null record.
     */
    private fun setSelectedEquipmentDataInView(selectedEquipment: EquipmentData?) {
        if (selectedEquipment != null) {
            // systemCheck keeps its default value
            selectedEquipmentData = EquipmentDetailsData(
                selectedEquipment.equipmentName,
                selectedEquipment.projectEquipmentId,
                selectedEquipment.maintenanceRangeID,
                selectedEquipment.projectId,
                selectedEquipment.isMaintenance,
                selectedEquipment.addedDate,
                selectedEquipment.startDate,
                selectedEquipment.endDate,
                selectedEquipment.tag,
                selectedEquipment.projectName,
                selectedEquipment.equipmentNameTag,
                selectedEquipment.manufacturer,
                selectedEquipment.model,
                selectedEquipment.systemCheckId,
                serialNumber = selectedEquipment.serialNumber,
                assignMaintenanceStatus = selectedEquipment.assignMaintenanceStatus,
                equipmentId = selectedEquipment.equipmentId,
                isDefective = selectedEquipment.isDefective
            )
        }
        setIntentDataInView(selectedEquipmentData)
        Log.e("set data:", selectedEquipmentData.toString())
    }


    /**
     * Fills the header, then copies the ids, tag, dates and system-check values into the fields
     * that later requests, dialogs and intents read. subscriptionDetails!! must be non-null. This
     * runs on first load and again after each successful refresh, so those fields always follow
     * the latest record.
     */
    private fun setIntentDataInView(data: EquipmentDetailsData?) {
        if (data != null) {
            setManufacturerAndModelView(data.manufacturer, data.model, data.serialNumber)
            val addedDate = GlobalMethods.changeDateFormat(data.addedDate)
            binding.tvAddDate.text = addedDate
            binding.tvEquipmentName.text = data.equipmentName
            binding.tvTagNumber.text = data.equipmentNameTag
            binding.tvProjectNameTxt.text = data.projectName
            projectEquipmentId = data.projectEquipmentId
            projectId = data.projectId
            equipmentScanTag = data.tag
            maintenanceRangeId = data.maintenanceRangeID
            maintenanceStartDate = data.startDate
            maintenanceEndDate = data.endDate
            systemCheckId = data.systemCheckId
            systemCheck = data.systemCheck
            // Without the maintenance-queue subscription, both the add button and the maintenance
            // tile are hidden whatever isMaintenance says.
            if (subscriptionDetails!!.isMaintenanceQueue) {
                setMaintenanceButtonText(data.isMaintenance)
            } else {
                binding.btnAddMaintenanceQueue.visibility = View.GONE
                binding.clMaintenance.visibility = View.GONE
            }
            // Defective items keep their buttons on screen at half opacity; the click handlers
            // block them with an information dialog.
            if (isDefectiveTag) {
                binding.btnManualChecklist.alpha = 0.5f
                binding.btnAddMaintenanceQueue.alpha = 0.5f
            }
        }
    }

    /**
     * Shows each manufacturer, model or serial row only when its value is non-null and its display
     * flag is true. It then sets mainTopView's height to the dim_280 dimension when all three
     * flags are false, and to dim_380 otherwise.
     */
    private fun setnew(manufacturer: String?, model: String?, serialNumber: String?) {
        if (manufacturer != null && isManufacturerVisible) {
            binding.tvManufacturer.visibility = View.VISIBLE
            binding.tvManufacturerText.visibility = View.VISIBLE
            binding.tvManufacturer.text = manufacturer
        } else {
            binding.tvManufacturer.visibility = View.GONE
            binding.tvManufacturerText.visibility = View.GONE
        }
        if (model != null && isModelVisible) {
            binding.tvModel.visibility = View.VISIBLE
            binding.tvModelText.visibility = View.VISIBLE
            binding.tvModel.text = manufacturer
        } else {
            binding.tvModel.visibility = View.GONE
            binding.tvModel.visibility = View.GONE
        }
        if (serialNumber != null && isSerialNumberlVisible) {
            binding.tvSerialNumber.visibility = View.VISIBLE
            binding.tvSerialNumberText.visibility = View.VISIBLE
            binding.tvSerialNumber.text = serialNumber
        } else {
            binding.tvSerialNumber.visibility = View.GONE
            binding.tvSerialNumberText.visibility = View.GONE
        }
        if (!isModelVisible && !isManufacturerVisible && !isSerialNumberlVisible) {
            val layoutParams = binding.topView.mainTopView.layoutParams;
            layoutParams.height = resources.getDimension(R.dimen.dim_280).roundToInt();
            binding.topView.mainTopView.layoutParams = layoutParams
        } else {
            val layoutParams = binding.topView.mainTopView.layoutParams;
            layoutParams.height = resources.getDimension(R.dimen.dim_380).roundToInt();
            binding.topView.mainTopView.layoutParams = layoutParams
        }
    }

    /**
     * Each branch handles one combination of the three display flags. Seven branches cover every
     * combination except all three false, which changes nothing because setFieldNamingValue
     * already hid those rows. For example, manufacturer and serial visible, model hidden,
     * manufacturer "X" and serial null: the sixth branch hides the model rows, shows "X" and hides
     * the serial rows.
     */
    private fun setManufacturerAndModelView(
        manufacturer: String?, model: String?,
        serialNumber: String?
    ) {
        if (isManufacturerVisible && isModelVisible && isSerialNumberlVisible) {
            if (manufacturer != null) {
                binding.tvManufacturer.visibility = View.VISIBLE
                binding.tvManufacturerText.visibility = View.VISIBLE
                binding.tvManufacturer.text = manufacturer
            } else {
                binding.tvManufacturer.visibility = View.GONE
                binding.tvManufacturerText.visibility = View.GONE
            }
            if (model != null) {
                binding.tvModel.visibility = View.VISIBLE
                binding.tvModelText.visibility = View.VISIBLE
                binding.tvModel.text = model
            } else {
                binding.tvModel.visibility = View.GONE
                binding.tvModelText.visibility = View.GONE
            }
            if (serialNumber != null) {
                binding.tvSerialNumber.visibility = View.VISIBLE
                binding.tvSerialNumberText.visibility = View.VISIBLE
                binding.tvSerialNumber.text = serialNumber
            } else {
                binding.tvSerialNumber.visibility = View.GONE
                binding.tvSerialNumberText.visibility = View.GONE
            }
        } else if (isModelVisible && !isManufacturerVisible && !isSerialNumberlVisible) {
            if (model != null) {
                binding.tvManufacturer.visibility = View.GONE
                binding.tvManufacturerText.visibility = View.GONE
                binding.tvSerialNumber.visibility = View.GONE
                binding.tvSerialNumberText.visibility = View.GONE
                binding.tvModel.visibility = View.VISIBLE
                binding.tvModelText.visibility = View.VISIBLE
                binding.tvModel.text = model
            }
        } else if (isModelVisible && isSerialNumberlVisible && !isManufacturerVisible) {
            binding.tvManufacturer.visibility = View.GONE
            binding.tvManufacturerText.visibility = View.GONE
            if (model != null) {
                binding.tvModel.visibility = View.VISIBLE
                binding.tvModelText.visibility = View.VISIBLE
                binding.tvModel.text = model
            } else {
                binding.tvModel.visibility = View.GONE
                binding.tvModelText.visibility = View.GONE
            }
            if (serialNumber != null) {
                binding.tvSerialNumber.visibility = View.VISIBLE
                binding.tvSerialNumberText.visibility = View.VISIBLE
                binding.tvSerialNumber.text = serialNumber
            } else {
                binding.tvSerialNumber.visibility = View.GONE
                binding.tvSerialNumberText.visibility = View.GONE
            }
        } else if (isManufacturerVisible && !isModelVisible && !isSerialNumberlVisible) {
            if (manufacturer != null) {
                binding.tvModel.visibility = View.GONE
                binding.tvModelText.visibility = View.GONE
                binding.tvSerialNumber.visibility = View.GONE
                binding.tvSerialNumberText.visibility = View.GONE
                binding.tvManufacturer.visibility = View.VISIBLE
                binding.tvManufacturerText.visibility = View.VISIBLE
                binding.tvManufacturer.text = manufacturer
            }
        } else if (isModelVisible && isManufacturerVisible && !isSerialNumberlVisible) {
            binding.tvSerialNumber.visibility = View.GONE
            binding.tvSerialNumberText.visibility = View.GONE
            if (model != null) {
                binding.tvModel.visibility = View.VISIBLE
                binding.tvModelText.visibility = View.VISIBLE
                binding.tvModel.text = model
            } else {
                binding.tvModel.visibility = View.GONE
                binding.tvModelText.visibility = View.GONE
            }
            if (manufacturer != null) {
                binding.tvManufacturer.visibility = View.VISIBLE
                binding.tvManufacturerText.visibility = View.VISIBLE
                binding.tvManufacturer.text = manufacturer
            } else {
                binding.tvManufacturer.visibility = View.GONE
                binding.tvManufacturerText.visibility = View.GONE
            }
        } else if (isSerialNumberlVisible && isManufacturerVisible && !isModelVisible) {
            binding.tvModel.visibility = View.GONE
            binding.tvModelText.visibility = View.GONE
            if (manufacturer != null) {
                binding.tvManufacturer.visibility = View.VISIBLE
                binding.tvManufacturerText.visibility = View.VISIBLE
                binding.tvManufacturer.text = manufacturer
            } else {
                binding.tvManufacturer.visibility = View.GONE
                binding.tvManufacturerText.visibility = View.GONE
            }
            if (serialNumber != null) {
                binding.tvSerialNumber.visibility = View.VISIBLE
                binding.tvSerialNumberText.visibility = View.VISIBLE
                binding.tvSerialNumber.text = serialNumber
            } else {
                binding.tvSerialNumber.visibility = View.GONE
                binding.tvSerialNumberText.visibility = View.GONE
            }
        } else if (isSerialNumberlVisible && !isManufacturerVisible && !isModelVisible) {
            if (serialNumber != null) {
                binding.tvManufacturer.visibility = View.GONE
                binding.tvModel.visibility = View.GONE
                binding.tvManufacturerText.visibility = View.GONE
                binding.tvModelText.visibility = View.GONE
                binding.tvSerialNumber.visibility = View.VISIBLE
                binding.tvSerialNumberText.visibility = View.VISIBLE
                binding.tvSerialNumber.text = serialNumber
            }
        }
    }

    /**
     * A value of 1 sets the button to edit text and shows the maintenance tile unless the
     * permission hides it; any other value sets the add text and hides the tile.
     */
    private fun setMaintenanceButtonText(inMaintenanceValue: Int) {
        isInMaintenance = inMaintenanceValue
        if (inMaintenanceValue == 1) {
            if (!GlobalMethods.isFeatureHidden(rolePer.maintenanceQueue)) binding.clMaintenance.visibility =
                View.VISIBLE
            binding.btnAddMaintenanceQueue.text =
                resources.getString(R.string.edit_maintenance_queue)
        } else {
            binding.clMaintenance.visibility = View.GONE
            binding.btnAddMaintenanceQueue.text =
                resources.getString(R.string.add_maintenance_queue_txt)
        }
    }

    /**
     * Re-fetching on every resume shows changes made in child screens when the user returns;
     * offline, the screen keeps its current data.
     */
    public override fun onResume() {
        super.onResume()
        if (GlobalMethods.isCheckInternet(getActivity())) doRequestForGetScanData()
    }

    /**
     * Looks the item up by projectId and tag; the remaining arguments are passed as 0, empty
     * string and 0.0. The observer removes itself after the first value, so repeated resumes never
     * stack observers. A false flag leaves the displayed data unchanged.
     */
    private fun doRequestForGetScanData() {
        val jsonObject = HTTPMethods.getQrCodeDetails(
            projectId,
            equipmentScanTag!!,
            0,
            "", 0.0, 0.0
        )
        scanQrDataCall = scanQrViewModel.getQrCodeDetails(jsonObject)
        scanDataObserver = object : Observer<EquipmentDetailsModel> {
            override fun onChanged(it: EquipmentDetailsModel) {
                if (it.flag) {
                    selectedEquipmentData = it.data
                    setIntentDataInView(selectedEquipmentData)
                }
                scanQrDataCall!!.removeObserver(this)
            }
        }
        scanQrDataCall!!.observe(this, scanDataObserver!!)
    }

    /**
     * Network actions check connectivity first and show the internet dialog when offline. The
     * defective check runs before that, so a defective item is blocked even when offline.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.clAttachment, R.id.tvAttachment -> openPhotoPdfScreen(false)
            R.id.clPhoto -> openPhotoPdfScreen(true)
            R.id.clNotes -> {
                val intent = Intent(this.applicationContext, NotesActivity::class.java)
                intent.putExtra("IsFromEquipment", true)
                intent.putExtra("ProjectEquipmentId", projectEquipmentId)
                intent.putExtra("ProjectId", projectId)
                intent.putExtra("ProjectName", selectedEquipmentData?.projectName)
                intent.putExtra("EquipmentTag", selectedEquipmentData?.equipmentNameTag)
                intent.putExtra("EquipmentName", selectedEquipmentData?.equipmentName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                startActivity(intent)
            }
            R.id.clDownloadQR, R.id.tvDownloadQrCode -> doRequestForDownloadQrCode()
            // This starts the manual-checklist chain: confirmation dialog, then category list,
            // then add request, then the manual checklist screen.
            R.id.btnManualChecklist -> {
                if (isDefectiveTag) {
                    DialogUtils.camiInformationDialog(
                        this@EquipmentDetailsActivity,
                        getString(R.string.defective_item)
                    )
                    return
                }
                if (GlobalMethods.isCheckInternet(getActivity()))
                    manualChecklist()
                else
                    DialogUtils.showInternetDialog(getActivity())
            }
            R.id.btnAddMaintenanceQueue -> {
                if (isDefectiveTag) {
                    DialogUtils.camiInformationDialog(
                        this@EquipmentDetailsActivity,
                        getString(R.string.defective_item)
                    )
                    return
                }
                if (GlobalMethods.isCheckInternet(getActivity())) {
                    // There are three outcomes. If the item is queued with assignMaintenanceStatus
                    // 0, only a toast is shown. If it is queued otherwise, the edit dialog opens.
                    // If it is not queued, the add dialog opens. For example, isInMaintenance 1
                    // with status 0 shows the toast.
                    if (isInMaintenance == 1 && selectedEquipmentData != null && selectedEquipmentData!!.assignMaintenanceStatus == 0)
                        GlobalMethods.showToast(
                            getActivity(),
                            getActivity().resources.getString(R.string.not_assign_maintenance)
                        )
                    else if (isInMaintenance == 1)
                        openEditMaintenanceQueueDialog()
                    else
                        openAddMaintenanceDialog()
                } else DialogUtils.showInternetDialog(getActivity())
            }
            R.id.clChecklist -> {
                Log.e("offline model", selectedEquipmentData.toString())
                // This assigns the activity's own intent property rather than a local, so later
                // reads of `intent` in this activity return this checklist intent.
                intent = Intent(this, EquipmentCheckListActivity::class.java)
                intent.putExtra("Selected_EquipmentList", selectedEquipmentData)
                intent.putExtra("IsFromMultipleChecklist", isFromMultipleChecklist)
                if (isFromMultipleChecklist) intent.putExtra(
                    "multipleChecklistId",
                    multipleChecklistId
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                // Launched through resultLauncher so that an OK result from the checklist screen
                // can replace selectedEquipmentData.
                resultLauncher.launch(intent)
            }
            R.id.iv_back -> {
                this@EquipmentDetailsActivity.finish()
                overridePendingTransition(0, 0)
            }
            R.id.clMaintenance -> {
                if (GlobalMethods.isCheckInternet(getActivity())) {
                    Log.e("previousdata", selectedEquipmentData.toString())
                    val intent = Intent(getActivity(), MaintenanceItemListActivity::class.java)
                    intent.putExtra("Selected_EquipmentList", selectedEquipmentData)
                    intent.putExtra("IsTodayMaintenanceQueue", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    startActivity(intent)
                } else DialogUtils.showInternetDialog(getActivity())
            }
            R.id.clRfi -> {
                // When checkIfPermissionNeeded returns true the RFI screen is not opened.
                if (GlobalMethods.checkIfPermissionNeeded(this, rolePer.rfi)) {
                    return
                }
                if (GlobalMethods.isCheckInternet(this)) {
                    val rfiIntent = Intent(this, RFIActivity::class.java)
                    Log.i(
                        "TAG",
                        "onClick:clRfi: projectId:" + projectId + ", selectedEquipmentData:" + selectedEquipmentData
                    )
                    // Missing data falls back to id 0 and an empty project name, so the RFI screen
                    // always receives these extras.
                    rfiIntent.putExtra(
                        "ProjectEquipmentId",
                        selectedEquipmentData?.projectEquipmentId ?: 0
                    )
                    rfiIntent.putExtra("ProjectId", projectId)
                    rfiIntent.putExtra("ProjectName", selectedEquipmentData?.projectName ?: "")
                    rfiIntent.putExtra("IsFromEquipment", true)
                    rfiIntent.putExtra("isFromProjectDetail", false)
                    rfiIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    startActivity(rfiIntent)
                } else {
                    DialogUtils.showInternetDialog(this)
                }
            }
            R.id.clToDo -> if (GlobalMethods.isCheckInternet(getActivity())) moveToToDoScreen() else
                DialogUtils.showInternetDialog(
                    getActivity()
                )
            R.id.ivHome -> GlobalMethods.moveToDashboard(getActivity())
            R.id.ivDefective -> {
                DialogUtils.camiInformationDialog(
                    this@EquipmentDetailsActivity,
                    getString(R.string.defective_item)
                )
            }
            // The toolbar pen icon opens the edit-details screen unless the item is defective.
            R.id.ivMaintenance -> {
                if (isDefectiveTag) {
                    DialogUtils.camiInformationDialog(
                        this@EquipmentDetailsActivity,
                        getString(R.string.defective_item)
                    )
                    return
                }
                doRequestToOpenNewScreen()
            }
        }
    }

    /**
     * The to-do list is keyed only by projectEquipmentId and the IsFromEquipment flag.
     */
    private fun moveToToDoScreen() {
        val intent = Intent(getActivity(), TodoListActivity::class.java)
        intent.putExtra("ProjectEquipmentId", projectEquipmentId)
        intent.putExtra("IsFromEquipment", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
    }

    /**
     * The edit screen receives the current record plus the system-check id and value copied from
     * it in setIntentDataInView.
     */
    private fun doRequestToOpenNewScreen() {
        if (GlobalMethods.isCheckInternet(getActivity())) {
            val intent = Intent(getActivity(), EditEquipmentDetailsActivity::class.java)
            intent.putExtra("Selected_EquipmentList", selectedEquipmentData)
            intent.putExtra("SystemCheckId", systemCheckId)
            intent.putExtra("SystemCheck", systemCheck)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
        } else DialogUtils.showInternetDialog(getActivity())
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed. An OK result must carry an intent, because data!! throws otherwise. Only the
     * field is updated, and the header is redrawn by the refresh that follows in onResume.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                selectedEquipmentData =
                    data!!.getSerializableExtra("result") as EquipmentDetailsData?
            }
        }

    /**
     * isFromPhoto picks between the photo list (true) and the attachment list (false) in the same
     * screen.
     */
    private fun openPhotoPdfScreen(isFromPhoto: Boolean) {
        val intent = Intent(this.applicationContext, PhotosAndPdfActivity::class.java)
        intent.putExtra("IsFromEquipment", true)
        intent.putExtra("ProjectEquipmentId", projectEquipmentId)
        intent.putExtra("ProjectName", selectedEquipmentData?.projectName)
        intent.putExtra("ProjectId", selectedEquipmentData?.projectId)
        intent.putExtra("EquipmentTag", selectedEquipmentData?.equipmentNameTag)
        intent.putExtra("EquipmentName", selectedEquipmentData?.equipmentName)
        intent.putExtra("IsFromPhoto", isFromPhoto)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
    }

    /**
     * The success callback is empty, so a completed download changes nothing on this screen.
     */
    private fun doRequestForDownloadQrCode() {
        if (GlobalMethods.isCheckInternet(getActivity())) DownloadQRClass.doRequestForDownloadQRCode(
            getActivity(),
            progressDialog,
            projectEquipmentId,
            scanQrViewModel,
            object : DownloadQRClass.onSuccess {
                override fun onSuccess() {
                }
            }
        ) else DialogUtils.showInternetDialog(getActivity())
    }

    /**
     *  --------START------Checkout category data------START-----------
     */

    private fun manualChecklist() {
        // Confirming dismisses the dialog and requests the category list. The trailing lambda
        // stops the progress dialog and clears FLAG_NOT_TOUCHABLE so the window accepts touches
        // again.
        val msg = resources.getString(R.string.create_manual_checklist_msg)
        DialogUtils.showConfirmationDialog(this, false,
            false, false, msg, object : DialogUtils.DialogListener {
                override fun onConfirmListener(dialog: Dialog) {
                    dialog.dismiss()
                    doRequestForGetChecklistCategoryData()
                }

                override fun onEditListener(dialog: Dialog) {

                }
            }) {
            progressDialog.stop()
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * `viewModel` is switched before getNetworkState so this view model's progress and errors are
     * handled; the set stops repeated calls from adding observers. On failure the message is shown
     * and moveToLogIn receives the status code. The observer removes itself after one value.
     */
    private fun doRequestForGetChecklistCategoryData() {
        viewModel = addManualChecklistViewModel
        getNetworkState()
        getAllCheckoutCategoryCall = addManualChecklistViewModel.getAllCheckoutCategoryList()
        getAllCheckoutCategoryObserver = object : Observer<CheckoutCategoryModel> {
            override fun onChanged(it: CheckoutCategoryModel) {
                if (it.flag) {
                    DialogUtils.showChecklistCategoryDialog(
                        getActivity(), it.checklistCategoryData,
                        ChecklistCategoryListener(it)
                    )
                } else {
                    GlobalMethods.showToast(getActivity(), it.message)
                    GlobalMethods.moveToLogIn(getActivity(), it.statusCode, it.message)
                }
                getAllCheckoutCategoryCall!!.removeObserver(this)
            }
        }
        getAllCheckoutCategoryCall!!.observe(this, getAllCheckoutCategoryObserver!!)
    }

    /**
     * Keeps the category response so that a clicked index maps to a category id; for example,
     * index 2 sends checklistCategoryData[2].id to the add request.
     */
    private inner class ChecklistCategoryListener(val it: CheckoutCategoryModel) :
        DialogUtils.ChecklistCategoryDialogListener {

        override fun onItemClick(dialog: Dialog, selectedItem: Int) {
            dialog.dismiss()
            doRequestForAddManualChecklist(it.checklistCategoryData[selectedItem].id)
        }

        fun onEditListener(dialog: Dialog) {

        }
    }

    /**
     * `viewModel` still points at addManualChecklistViewModel here, so this getNetworkState call
     * is normally a no-op after the category request. On success projectEquipmentId is stamped
     * into the response before it is saved locally, and then the new checklist opens.
     */
    internal fun doRequestForAddManualChecklist(checkoutCategoryId: Int) {
        getNetworkState()
        val jsonObject = HTTPMethods.addManualCheckList(projectEquipmentId, checkoutCategoryId)
        addManualChecklistCall = addManualChecklistViewModel.addManualChecklist(jsonObject)
        addManualChecklistObserver = object : Observer<SuccessMessageModel> {
            override fun onChanged(it: SuccessMessageModel) {
                if (it.flag) {
                    it.successData.projectEquipmentId = projectEquipmentId
                    addNewChecklistInDB(it.successData)
                    Log.e("it", it.toString())
                    GlobalMethods.showToast(getActivity(), it.message)
                    moveToNextScreen(
                        it.successData.checkListId,
                        it.successData.checkoutCategoryTitle,
                        it.successData.checkoutCategoryId
                    )
                } else {
                    GlobalMethods.showToast(getActivity(), it.message)
                }
                addManualChecklistCall!!.removeObserver(this)
            }
        }
        addManualChecklistCall!!.observe(this, addManualChecklistObserver!!)
    }

    /**
     * The stored row's result is not used; the observer only detaches itself after the first
     * value.
     */
    private fun addNewChecklistInDB(successData: SuccessData) {
        val id = checklistDatabaseViewModel.addManualChecklistDataInDatabase(successData)
        id.observe(getActivity(), object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                id.removeObserver(this)
            }
        })
    }

    /**
     * The dialog is dismissed right after the add request starts, not when it finishes. A success
     * response opens the maintenance item list. `viewModel` is switched here without calling
     * getNetworkState, so progress for this request comes through the helper's own progressDialog.
     */
    private fun openAddMaintenanceDialog() {
        AddEditMaintenanceDialog.openAddMaintenanceQueueDialog(
            this@EquipmentDetailsActivity,
            object : AddEditMaintenanceDialog.addToMaintenanceQueueListner {
                override fun onAddMaintenanceListener(
                    dialog: Dialog,
                    startDate: String,
                    endDate: String
                ) {
                    viewModel = maintenanceQueueViewModel
                    EditRemoveMaintenanceRangeClass.doRequestForAddToMaintenanceQueue(
                        getActivity(),
                        progressDialog,
                        maintenanceQueueViewModel,
                        projectEquipmentId,
                        startDate,
                        endDate,
                        object : EditRemoveMaintenanceRangeClass.OnAddSuccess {
                            override fun onAddSuccess(addToMaintenanceQueueResponse: EquipmentDetailsData) {
                                moveToMaintenanceItemScreen(addToMaintenanceQueueResponse)
                            }
                        }
                    )
                    dialog.dismiss()
                }

                override fun onRemoveMaintenanceListner(dialog: Dialog) {
                }
            })
    }

    /**
     * The response replaces the current record before it is passed on, so later intents from this
     * screen carry the queued data. IsTodayMaintenanceQueue is false here, while the maintenance
     * tile passes true.
     */
    internal fun moveToMaintenanceItemScreen(addToMaintenanceQueueResponse: EquipmentDetailsData) {
        Log.e("data", addToMaintenanceQueueResponse.toString())
        selectedEquipmentData = addToMaintenanceQueueResponse
        val intent = Intent(getActivity(), MaintenanceItemListActivity::class.java)
        intent.putExtra("Selected_EquipmentList", selectedEquipmentData)
        intent.putExtra("IsTodayMaintenanceQueue", false)
        startActivity(intent)
    }

    /**
     * The dialog is prefilled with the stored start and end dates. A confirmed edit updates
     * maintenanceRangeId's range and then re-fetches details so the header and button text update.
     * setResult(RESULT_OK) is set as soon as the edit is confirmed, before the request finishes.
     */
    private fun openEditMaintenanceQueueDialog() {
        AddEditMaintenanceDialog.showEditMaintenanceQueueDialog(
            getActivity(),
            maintenanceStartDate, maintenanceEndDate,
            selectedEquipmentData,
            object : AddEditMaintenanceDialog.addToMaintenanceQueueListner {
                override fun onAddMaintenanceListener(
                    dialog: Dialog,
                    startDate: String,
                    endDate: String
                ) {
                    viewModel = maintenanceQueueViewModel
                    EditRemoveMaintenanceRangeClass.doRequestForEditMaintenanceQueue(
                        getActivity(),
                        progressDialog,
                        maintenanceQueueViewModel,
                        maintenanceRangeId,
                        startDate,
                        endDate,
                        object : EditRemoveMaintenanceRangeClass.OnSuccess {
                            override fun onSuccess() {
                                doRequestForGetScanData()
                            }
                        }
                    )
                    setResult(Activity.RESULT_OK)
                }

                // Removal asks for a second confirmation; the parent edit dialog is handed to
                // MaintenanceRemoveDialogListener along with the delete dialog.
                override fun onRemoveMaintenanceListner(parentDialog: Dialog) {
                    val msg = resources.getString(R.string.delete_maintenance_sub_text)
                    DialogUtils.showDeleteDialog(
                        getActivity(),
                        msg,
                        MaintenanceRemoveDialogListener(getActivity(), parentDialog)
                    )
                }
            })
    }

    /**
     * This also replaces the activity's intent property, and it opens the new checklist in manual
     * mode with its id, category title and category id.
     */
    private fun moveToNextScreen(
        checkListId: Int,
        checkoutCategoryTitle: String,
        checkoutCategoryId: Int
    ) {
        Log.e("selectedEquipmentData", selectedEquipmentData.toString())
        intent = Intent(this, ManualCheckListsActivity::class.java)
        intent.putExtra("Selected_EquipmentList", selectedEquipmentData)
        intent.putExtra("CheckListId", checkListId)
        intent.putExtra("CheckoutCategory", checkoutCategoryTitle)
        intent.putExtra("CheckoutCategoryId", checkoutCategoryId)
        intent.putExtra("IsManualChecklist", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
    }

    /**
     * Subscribes at most once per networkStates LiveData. handleApiCall drives the progress dialog
     * for every state. Any state other than Running or Success detaches all stored request
     * observers, so a failed request's observer cannot fire later.
     */
    private fun getNetworkState() {
        if (!observedNetworkStates.add(viewModel.networkStates)) return
        viewModel.networkStates.observe(getActivity(), Observer {
            GlobalMethods.handleApiCall(it, getActivity(), progressDialog, true)
            if (it !is NetworkStatus.Running && it !is NetworkStatus.Success) {
                removeObserver()
            }
        })
    }

    /**
     * Gives anonymous objects and lambdas an explicit reference to the activity, where a bare
     * `this` would mean the inner object.
     */
    fun getActivity(): EquipmentDetailsActivity {
        return this
    }
}
