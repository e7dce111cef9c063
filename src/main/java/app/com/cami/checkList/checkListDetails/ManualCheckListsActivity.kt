/*
 * Shows the items of one equipment checklist and lets the user tick them, answer them or type
 * values into them, then saves the changes to the server when online or to the local database and
 * an offline request queue when offline. Intent extras supply the ids, getData loads the items
 * from the server (mirrored into the database) or from the database, and setList fills
 * checklistDataList plus per-position snapshots of the loaded values. The adapter keeps changed
 * rows in selectedMapData keyed by position, and saving turns that map into a JSON array. Each
 * server call points viewModel at its view model, calls getNetworkState, keeps its LiveData and
 * observer in fields for removeObserver, and the observer detaches after the first result. The
 * screen also adds new items (uploading an optional photo first), notes, photos, documents, to-do
 * items and maintenance-queue ranges.
 */
package app.com.cami.checkList.checkListDetails

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.MimeTypeMap

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NetworkViewModel
import app.com.cami.attachments.ImagePreviewActivity
import app.com.cami.attachments.checklistMaintenanceAttachment.ChecklistMaintenanceAttachmentActivity
import app.com.cami.attachments.viewModel.AttachmentViewModel
import app.com.cami.attachments.viewModel.NoteViewModel
import app.com.cami.checkList.checkListDetails.adapter.CheckListAdapter
import app.com.cami.checkList.viewModel.CheckOutViewModel
import app.com.cami.checkList.viewModel.ChecklistDetailsDatabaseViewModel
import app.com.cami.checkList.viewModel.GetEquipmentCheckListViewModel
import app.com.cami.dashboard.viewmodel.OfflineDataViewModel
import app.com.cami.databinding.ActivityCheckListsBinding
import app.com.cami.maintenance.EditRemoveMaintenanceRangeClass
import app.com.cami.maintenance.maintenanceList.MaintenanceItemListActivity
import app.com.cami.maintenance.viewModel.MaintenanceRangeViewModel
import app.com.cami.model.AddEquipmentAttachmentModel
import app.com.cami.model.AttachmentDocumentData
import app.com.cami.model.CheckListDetailsModel
import app.com.cami.model.ChecklistDetailsData
import app.com.cami.model.CheckoutPhotoModel
import app.com.cami.model.EquipmentDetailsData
import app.com.cami.model.RolePermission
import app.com.cami.model.SelectedCheckedItemList
import app.com.cami.model.SelectedCheckedItemListOffline
import app.com.cami.model.SubscriptionData
import app.com.cami.model.SuccessMessageModel
import app.com.cami.model.TodoItemModel
import app.com.cami.photoEditing.EditImageActivity
import app.com.cami.roomDB.entity.CheckoutDetailsDBModel
import app.com.cami.sendEmail.SendMailActivity
import app.com.cami.todoList.viewModel.TodoListViewModel
import app.com.cami.utility.AddEditMaintenanceDialog
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.DatabaseGlobalMethods
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.FileUpload
import app.com.cami.utility.GlobalMethods

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement

import java.io.File
import java.util.ArrayList
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

class ManualCheckListsActivity : AppCompatActivity(), View.OnClickListener,
    GlobalMethods.OnToDoSuccess, CheckListAdapter.OnItemClick {
    val activity = this@ManualCheckListsActivity
    /**
     * Set true only after a server add of a new item succeeds and set false again by the offline
     * saves; saveChecklistDataInDatabase uses it to decide on its toast and
     * saveAddACheckoutDataInDatabase uses it to decide whether to reload the list from the
     * database.
     */
    private var isOnline = false

    lateinit var camiApplication: CamiApplication
    lateinit var binding: ActivityCheckListsBinding
    lateinit var rolePer: RolePermission
    lateinit var progressDialog: CustomProgressDialog
    lateinit var viewModel: NetworkViewModel
    private lateinit var checkListDetailsViewModel: GetEquipmentCheckListViewModel
    /**
     * Each Call/Observer pair below holds one pending server request so that removeObserver can
     * detach it when getNetworkState reports a state other than Running or Success.
     */
    private var getAllChecklistCall: LiveData<CheckListDetailsModel>? = null
    private var getAllChecklistObserver: Observer<CheckListDetailsModel>? = null
    lateinit var checkListAdapter: CheckListAdapter
    var checklistDataList: MutableList<ChecklistDetailsData> = mutableListOf()
    var selectedEquipmentData: EquipmentDetailsData? = null

    /**
     * Set to 2 in initActivity and sent unchanged with the to-do, note and attachment requests and
     * with queued offline attachments.
     */
    private var flag = 0
    private var deleteCheckOutCall: LiveData<SuccessMessageModel>? = null
    private var deleteCheckOutObserver: Observer<SuccessMessageModel>? = null
    private lateinit var checkOutViewModel: CheckOutViewModel
    lateinit var maintenanceQueueViewModel: MaintenanceRangeViewModel
    private lateinit var checklistDetailsDatabaseViewModel: ChecklistDetailsDatabaseViewModel
    private lateinit var offlineViewModel: OfflineDataViewModel
    /**
     * 1 means the equipment has a maintenance-queue range. It comes from the selected equipment
     * and is changed by the add and remove maintenance flows. It picks the card label and whether
     * the card opens the edit or the add dialog.
     */
    var isInMaintenance = 0
    private var addCheckOutCall: LiveData<CheckListDetailsModel>? = null
    private var addCheckOutObserver: Observer<CheckListDetailsModel>? = null

    private var editCheckOutCall: LiveData<SuccessMessageModel>? = null
    private var editCheckOutObserver: Observer<SuccessMessageModel>? = null
    private lateinit var todoListViewModel: TodoListViewModel

    private var todoListCall: LiveData<TodoItemModel>? = null
    private var todoListObserver: Observer<TodoItemModel>? = null

    private var addNotesAttachmentCall: LiveData<SuccessMessageModel>? = null
    private var addNotesAttachmentObserve: Observer<SuccessMessageModel>? = null

    /**
     * Id of the checklist being shown. It is read from the extras and used for the server load,
     * the database queries and the result returned to the caller.
     */
    private var checkListId = 0
    private var checkoutCategory: String? = null
    /**
     * Category id sent with every add-item request, online or queued offline.
     */
    private var checkoutCategoryId = 0
    private var checkoutProjectName = ""
    private var checkoutEquipmentName = ""
    private var checkoutTagNumber = ""

    /**
     * When true the save button is hidden, the adapter is built in its completed mode and the
     * add-item card does nothing.
     */
    private var isChecklistCompleted = false
    private var isFromInProgress = false
    /**
     * Checked value of each item as loaded, indexed by adapter position. onChecklist and onYesNoNa
     * compare the new state with it to drop edits that only restore the loaded value. Deletes and
     * adds must keep it aligned with checklistDataList.
     */
    private var tempDataList = ArrayList<Int>()
    /**
     * inputType of each item as loaded, indexed by position and kept aligned with tempDataList.
     */
    private var tempInputTypeDataList = ArrayList<String?>()
    /**
     * isFromBack and isFromHome record which exit asked for a save, so that the save callbacks
     * know whether to close this screen or go to the dashboard.
     */
    private var isFromBack = false
    private var isFromHome = false

    //Equipment Photos
    private lateinit var equipmentAttachmentViewModel: AttachmentViewModel

    private var addEquipmentAttachmentCall: LiveData<AddEquipmentAttachmentModel>? = null
    private var addEquipmentAttachmentObserve: Observer<AddEquipmentAttachmentModel>? = null
    /**
     * True when the picker was opened from the photos card and false from the attachments card. It
     * selects the image-editing path, the upload file name and documentType (1 for photos, 2 for
     * documents).
     */
    private var isFromPhoto = false
    private lateinit var noteViewModel: NoteViewModel
    private var mimeTypeMap: String? = null
    var displayFilename: String? = null
    var equipmentName: String? = null
    var equipmentNameTag: String? = null
    /**
     * Camera captures return no data Uri, so these three fields take the Uri and file that
     * GlobalMethods recorded when it opened the camera.
     */
    private var isCameraImg = false
    private var outPutFileUri: Uri? = null
    private var imageFile: File? = null
    /**
     * Set by doRequestForAddAttachment and stored with attachments saved locally.
     */
    var documentType = 0
    private var userAccessId = 0

    /**
     * Decides how server-loaded items are mirrored locally: true inserts them into the database,
     * false updates rows that already exist.
     */
    private var isManualChecklist = false

    /**
     * Ends up holding the detailsId of the last item passed to setAdapter.
     */
    private var detailsId = 0

    private var systemCheckId = 0
    private var projectEquipmentId = 0
    private var projectId = 0

    /**
     * Carries the photo picked for a new checklist item from resultLauncher into the open add-item
     * dialog. CheckoutPhotoModel(false, "", "") clears the dialog's photo.
     */
    var isPhotoCature = MutableLiveData<CheckoutPhotoModel>()
    private var checkoutPhotoModel: CheckoutPhotoModel? = null
    var projectName = ""

    /**
     * The item being added, kept here because a photo upload can run in between and
     * doRequestForAddACheckout reads it afterwards.
     */
    private lateinit var addAcheckoutObj: ChecklistDetailsData
    private var subscriptionDetails: SubscriptionData? = null
    var userName = ""
    /**
     * True while a photo is being picked for a new checklist item. It makes resultLauncher post
     * the file to isPhotoCature and makes a successful upload call doRequestForAddACheckout
     * instead of storing an attachment.
     */
    var isAddCheckoutPhoto = false

    /**
     * The binding is inflated and rolePer loaded before initActivity, because initActivity wires
     * click listeners on the binding and setViewOnUserAccess reads rolePer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckListsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        rolePer = GlobalMethods.getRolePermissions(this)
        progressDialog = CustomProgressDialog(activity)

        initActivity()
    }

    private fun setToolbar() {
        binding.tvTag.text = activity.resources.getString(
            R.string.tag_txt, camiApplication.userDetails?.data?.fieldNaming?.itemTag
        )

        binding.checkListToolbar.ivBack.setOnClickListener(activity)
        binding.checkListToolbar.ivHome.setOnClickListener(activity)

        if (isFromInProgress) {
            binding.checkListToolbar.tvTitle.text = activity.resources.getString(R.string.details_txt)
        } else {
            binding.checkListToolbar.tvTitle.text = activity.resources.getString(R.string.checklists_txt)
        }
    }

    /**
     * Order matters: camiApplication must be set before setToolbar and setViewOnUserAccess read
     * it, viewModel before getNetworkState observes it, and getIntentData must run before getData
     * because it supplies checkListId.
     */
    private fun initActivity() {
        binding.btnSave.setOnClickListener(activity)
        binding.cvAddCheckOut.setOnClickListener(activity)
        binding.cvSendEmail.setOnClickListener(activity)
        binding.cvNotes.setOnClickListener(activity)
        binding.cvPhotos.setOnClickListener(activity)
        binding.cvAttachment.setOnClickListener(activity)
        binding.cvMaintenanceQueue.setOnClickListener(activity)
        binding.cvToDo.setOnClickListener(activity)

        flag = 2
        camiApplication = applicationContext as CamiApplication
        subscriptionDetails = camiApplication.subscriptionPlanDetails
        // The !! requires signed-in user details; the name is written into items checked offline.
        userName = camiApplication.userDetails!!.data.userName

        checkListDetailsViewModel = ViewModelProvider(activity)[GetEquipmentCheckListViewModel::class.java]
        equipmentAttachmentViewModel = ViewModelProvider(activity)[AttachmentViewModel::class.java]
        noteViewModel = ViewModelProvider(activity)[NoteViewModel::class.java]
        checkOutViewModel = ViewModelProvider(activity)[CheckOutViewModel::class.java]
        maintenanceQueueViewModel = ViewModelProvider(activity)[MaintenanceRangeViewModel::class.java]
        checklistDetailsDatabaseViewModel = ViewModelProvider(activity)[ChecklistDetailsDatabaseViewModel::class.java]
        todoListViewModel = ViewModelProvider(activity)[TodoListViewModel::class.java]
        offlineViewModel = ViewModelProvider(activity)[OfflineDataViewModel::class.java]

        // The first load runs through the checklist view model, so its network states are observed
        // first.
        viewModel = checkListDetailsViewModel
        getNetworkState()
        getIntentData()
        setToolbar()
        setViewOnUserAccess()
        getData()
    }

    /**
     * Online loads from the server. Offline falls back to the database unless
     * camiApplication.isProjectSync is false, in which case a sync-required message replaces the
     * list.
     */
    private fun getData() {
        if (GlobalMethods.isCheckInternet(activity)) {
            doRequestForChecklistDetails()
        } else {
            if (camiApplication.isProjectSync == false) {
                binding.tvNoData.visibility = View.VISIBLE
                binding.rvCheckList.visibility = View.GONE
                binding.tvNoData.text = activity.resources.getString(R.string.sync_required)
            } else {
                getChecklistDetailsDataFromDatabase()
            }
        }
    }

    /**
     * Builds ChecklistDetailsData from the stored rows with isChecked false. The observer removes
     * itself after the first emission, so later database writes (such as saving an added item) do
     * not rebuild the list by themselves; saveAddACheckoutDataInDatabase calls this again when it
     * needs a reload.
     */
    private fun getChecklistDetailsDataFromDatabase() {
        val checklistData =
            checklistDetailsDatabaseViewModel.getChecklistDetailsDataFromDatabase(checkListId)
        checklistData.observe(this, object : Observer<List<CheckoutDetailsDBModel>> {
            override fun onChanged(it: List<CheckoutDetailsDBModel>) {
                val list = mutableListOf<ChecklistDetailsData>()
                for (d in it) {
                    Log.e("TAG", "onChanged:checkListDetailsHistory:chk---> " + d.checkListDetailsHistory)
                    list.add(
                        ChecklistDetailsData(
                            d.checkListDetailsId,
                            d.checked,
                            d.details,
                            d.detailsId,
                            d.required,
                            d.inputTypeStatus,
                            d.inputType,
                            d.checklistId,
                            d.checkoutDetailImage,
                            d.checkedBy!!,
                            d.checkedAt!!,
                            d.apiRandomId,
                            d.checkListDetailsHistory,
                            false,
                            d.displayType
                        )
                    )
                }
                binding.tvNoData.visibility = View.GONE
                setList(list)
                checklistData.removeObserver(this)
            }
        })
    }

    /**
     * The save button is hidden when company checklists are disabled. The maintenance card is
     * shown only when the role has that feature and the subscription includes the maintenance
     * queue; when the role lacks the feature its visibility stays as the layout sets it. The !!
     * needs subscription details.
     */
    private fun setViewOnUserAccess() {
        if (!GlobalMethods.isCompanyCheckListEnabled(this)) {
            setNewView()
        }
        if (GlobalMethods.isFeatureAvailable(rolePer.maintenanceQueue)) {
            if (subscriptionDetails!!.isMaintenanceQueue) {
                binding.cvMaintenanceQueue.visibility = View.VISIBLE
            } else {
                binding.cvMaintenanceQueue.visibility = View.GONE
            }
        }
    }

    /**
     * Header texts are first filled from the plain string extras. A serialized equipment object,
     * when present, overrides them and supplies the project, system check and equipment ids;
     * without it those ids stay 0. The save button is hidden for completed checklists or when
     * company checklists are disabled.
     */
    private fun getIntentData() {
        intent.extras?.let {
            isChecklistCompleted = it.getBoolean("isCheckListCompeted", false)
            selectedEquipmentData =
                it.getSerializable("Selected_EquipmentList") as EquipmentDetailsData?
            checkListId = it.getInt("CheckListId")
            checkoutCategory = it.getString("CheckoutCategory")
            checkoutCategoryId = it.getInt("CheckoutCategoryId")
            checkoutProjectName = it.getString("CheckoutProjectName") ?: ""
            checkoutEquipmentName = it.getString("CheckoutEquipmentName") ?: ""
            checkoutTagNumber = it.getString("CheckoutTagNumber") ?: ""
            binding.tvInstrumentName.text = checkoutEquipmentName
            binding.tvProjectName.text = checkoutProjectName
            binding.tvTagText.text = checkoutTagNumber
            isManualChecklist = it.getBoolean("IsManualChecklist", false)

            selectedEquipmentData?.let {
                Log.e("selectedEquipmentData", it.toString())
                projectEquipmentId = it.projectEquipmentId
                systemCheckId = it.systemCheckId
                projectId = it.projectId
                projectName = it.projectName
                isInMaintenance = it.isMaintenance
                binding.tvInstrumentName.text = it.equipmentName
                binding.tvProjectName.text = projectName
                binding.tvTagText.text = it.equipmentNameTag
            }
            binding.tvCategory.text = checkoutCategory
            setAddEditMaintenanceView()
            if (isChecklistCompleted || !GlobalMethods.isCompanyCheckListEnabled(this)) {
                setNewView()
            }
        }
    }

    /**
     * The label follows isInMaintenance, so call this again after that value changes.
     */
    fun setAddEditMaintenanceView() {
        if (isInMaintenance == 1) {
            binding.tvMaintenanceQueue.text =
                resources.getString(R.string.edit_maintenance_queue_txt)
        } else {
            binding.tvMaintenanceQueue.text = resources.getString(R.string.add_maintenance_queue)
        }
    }

    private fun setNewView() {
        binding.btnSave.visibility = View.GONE
    }

    /**
     * Called from getNetworkState when a request ends in a state other than Running or Success. It
     * detaches every stored observer, so a failed call delivers nothing later. Each pair is
     * checked for null because any of the calls may never have been made.
     */
    private fun removeObserver() {
        if (getAllChecklistCall != null && getAllChecklistObserver != null) {
            getAllChecklistCall!!.removeObserver(getAllChecklistObserver!!)
        }
        if (saveChecklistCall != null && saveChecklistObserver != null) {
            saveChecklistCall!!.removeObserver(saveChecklistObserver!!)
        }
        if (addEquipmentAttachmentCall != null && addEquipmentAttachmentObserve != null) {
            addEquipmentAttachmentCall!!.removeObserver(addEquipmentAttachmentObserve!!)
        }
        if (addNotesAttachmentCall != null && addNotesAttachmentObserve != null) {
            addNotesAttachmentCall!!.removeObserver(addNotesAttachmentObserve!!)
        }
        if (addCheckOutCall != null && addCheckOutObserver != null) {
            addCheckOutCall!!.removeObserver(addCheckOutObserver!!)
        }
        if (editCheckOutCall != null && editCheckOutObserver != null) {
            editCheckOutCall!!.removeObserver(editCheckOutObserver!!)
        }
        if (deleteCheckOutCall != null && deleteCheckOutObserver != null) {
            deleteCheckOutCall!!.removeObserver(deleteCheckOutObserver!!)
        }
        if (todoListCall != null && todoListObserver != null) {
            todoListCall!!.removeObserver(todoListObserver!!)
        }
    }

    private var saveChecklistCall: LiveData<CheckListDetailsModel>? = null
    private var saveChecklistObserver: Observer<CheckListDetailsModel>? = null

    /**
     * On success the list is shown and then mirrored into the database (insert for manual
     * checklists, update otherwise). On failure the no-data text appears only if nothing is listed
     * yet, then the message is toasted and moveToLogIn gets the status code. The observer removes
     * itself after its first value.
     */
    private fun doRequestForChecklistDetails() {
        val checklistDetailsRequest = HTTPMethods.getCheckListDetails(checkListId)
        getAllChecklistCall = checkListDetailsViewModel.getCheckListDetails(checklistDetailsRequest)
        getAllChecklistObserver = Observer {
            if (it.flag) {
                setList(it.checklistDetailsData)
                if (isManualChecklist) {
                    Log.e(
                        "TAG",
                        "onChanged: isManualChecklist--->" + isManualChecklist + ", -> addChecklistDetailsInDatabase"
                    )
                    checklistDetailsDatabaseViewModel.addChecklistDetailsInDatabase(it.checklistDetailsData)
                } else {
                    Log.e(
                        "TAG",
                        "onChanged: isManualChecklist--->" + isManualChecklist + ", -> updateInDB"
                    )
                    updateInDB(it.checklistDetailsData)
                }
            } else {
                if (checklistDataList.size == 0) {
                    binding.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.tvNoData.visibility = View.GONE
                }
                GlobalMethods.showToast(activity, it.message)
                GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
            }
            getAllChecklistCall?.removeObserver(getAllChecklistObserver!!)
        }
        getAllChecklistCall?.observe(this, getAllChecklistObserver!!)
    }

    /**
     * The result of the update is ignored; the observer only removes itself after the first value.
     */
    private fun updateInDB(checklistDetailsData: List<ChecklistDetailsData>) {
        val updateChecklistDetails =
            checklistDetailsDatabaseViewModel.updateChecklistDetailsInDatabase(checklistDetailsData)
        updateChecklistDetails.observe(activity, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                updateChecklistDetails.removeObserver(this)
            }
        })
    }

    /**
     * The snapshots are rebuilt from the new list so index i matches adapter position i. For
     * example, items with checked 1 and 0 give tempDataList [1, 0]. An empty list shows the
     * no-data text and creates no adapter, which onBack, moveToHome and doRequestForAddACheckout
     * check with isInitialized.
     */
    private fun setList(allChecklistData: List<ChecklistDetailsData>) {
        checklistDataList.clear()
        tempDataList.clear()
        tempInputTypeDataList.clear()
        checklistDataList = allChecklistData as MutableList<ChecklistDetailsData>
        allChecklistData.forEach {
            tempDataList.add(it.checked)
            tempInputTypeDataList.add(it.inputType)
        }
        if (checklistDataList.isNotEmpty()) {
            setAdapter(checklistDataList)
            binding.tvNoData.visibility = View.GONE
        } else {
            binding.tvNoData.visibility = View.VISIBLE
        }
    }

    /**
     * Null inputType values become "" so the adapter and the comparison in changeUserInput always
     * see a string. The save button only gets its disabled look when no edits are pending; its
     * click listener stays in place.
     */
    private fun setAdapter(dataList: MutableList<ChecklistDetailsData>) {
        for (data in dataList) {
            detailsId = data.detailsId
            if (data.inputType == null) {
                data.inputType = ""
            }
        }
        checkListAdapter = CheckListAdapter(this, dataList, isChecklistCompleted, this)
        with(binding.rvCheckList) {
            layoutManager = LinearLayoutManager(this.context)
            setHasFixedSize(false)
            adapter = checkListAdapter
        }
        if (checkListAdapter.selectedMapData.isEmpty()) {
            binding.btnSave.setBackgroundResource(R.drawable.disable_save_button)
        }
    }

    /**
     * The item image is shown from its stored URL, so the preview is opened only with a
     * connection.
     */
    override fun onDetailsPhotoClick(position: Int) {
        if (GlobalMethods.isCheckInternet(activity)) {
            moveToImagePreview("", checklistDataList[position].checkoutDetailImage)
        } else {
            DialogUtils.showInternetDialog(activity)
        }
    }

    /**
     * The adapter has already written the new state into selectedMapData. If it equals the loaded
     * value the entry is removed, so the map holds only real changes: an item loaded as 1,
     * unticked and ticked again ends with no entry. The button reads "mark as complete" unless
     * some item in checklistDataList still has checked 0, then "save".
     */
    override fun onChecklist(position: Int) {
        val checkListMap = checkListAdapter.selectedMapData
        val originalData = tempDataList[position]
        val newData = checkListMap[position]?.isChecked
        if (originalData == newData) {
            checkListMap.remove(position)
        }
        Log.e("on itemClick", checkListMap.toString())

        if (checkListMap.isNotEmpty()) {
            binding.btnSave.setBackgroundResource(R.drawable.orange_button_shadow)
        } else {
            binding.btnSave.setBackgroundResource(R.drawable.disable_save_button)
        }
        var text = resources.getString(R.string.mark_as_complete)
        checklistDataList.forEach {
            if (it.checked == 0) {
                text = activity.resources.getString(R.string.str_save)
            }
        }
        binding.btnSave.text = text
    }

    /**
     * Same rule as onChecklist for yes/no/NA items: an answer that returns to the loaded value
     * removes the pending entry, and the button look and text are refreshed.
     */
    override fun onYesNoNa(position: Int) {
        val checkListMap = checkListAdapter.selectedMapData
        val originalData = tempDataList[position]
        val newData = checkListMap[position]?.isChecked
        if (originalData == newData) {
            checkListMap.remove(position)
        }
        Log.e("on itemClick", checkListMap.toString())

        if (checkListMap.isNotEmpty()) {
            binding.btnSave.setBackgroundResource(R.drawable.orange_button_shadow)
        } else {
            binding.btnSave.setBackgroundResource(R.drawable.disable_save_button)
        }
        var text = resources.getString(R.string.mark_as_complete)
        checklistDataList.forEach {
            if (it.checked == 0) {
                text = activity.resources.getString(R.string.str_save)
            }

        }
        binding.btnSave.text = text
    }

    /**
     * Input values can be edited only when the role has the checklist feature and company
     * checklists are enabled. The dialog also receives the item's value history.
     */
    override fun onInputValueEdit(position: Int) {
        if (GlobalMethods.isFeatureAvailable(rolePer.checklist) &&
            GlobalMethods.isCompanyCheckListEnabled(this)
        ) {
            val inputValue = checklistDataList[position].inputType
            openEditDetailsDialog(
                position,
                checklistDataList[position].details,
                inputValue,
                false,
                checklistDataList[position].checkListDetailsHistory
            )
        }
    }

    /**
     * Editing the item text is a server call, so it needs a connection; no history is passed.
     */
    override fun onCheckoutItemEdit(position: Int) {
        if (GlobalMethods.isCheckInternet(activity)) {
            openEditDetailsDialog(position, checklistDataList[position].details, "", true)
        } else {
            DialogUtils.showInternetDialog(activity)
        }
    }

    private fun moveToImagePreview(imageName: String, documentURL: String?) {
        val intent = Intent(activity, ImagePreviewActivity::class.java)
        intent.putExtra("Image_Url", documentURL)
        intent.putExtra("Image_Name", imageName)
        startActivity(intent)
    }

    /**
     * isFromEditClick selects what the dialog edits: the item text (true) or the item's input
     * value (false). A null selectedValue is shown as "".
     */
    private fun openEditDetailsDialog(
        position: Int,
        checkoutItem: String,
        selectedValue: String?,
        isFromEditClick: Boolean,
        checkListHistory: ArrayList<String> = arrayListOf()
    ) {
        DialogUtils.editCheckoutDetail(
            activity,
            checkoutItem,
            selectedValue ?: "",
            isFromEditClick,
            false,
            object : DialogUtils.EditCheckoutDialogListener {
                override fun onEdit(dialog: Dialog, editedValue: String) {
                    dialog.dismiss()
                    // Editing the item text goes to the server, editing the input value stays local until saved
                    if (isFromEditClick) {
                        doRequestForEditCheckoutDetail(position, editedValue)
                    } else {
                        changeUserInput(position, editedValue)
                    }
                }
            },
            checkListHistory
        )
    }

    /**
     * Nothing happens when the value is unchanged. An empty value marks the item unchecked and any
     * other value marks it checked; the state goes into both the list and the adapter's
     * checkedListMap with InputTypeStatus 1. For example, typing "12.5" at position 3 stores (id,
     * 1, 1, "12.5") under key 3.
     */
    fun changeUserInput(position: Int, etEditedValue: String) {
        if (etEditedValue != checklistDataList[position].inputType) {
            val checkListDetailsId = checklistDataList[position].checkListDetailsId
            val checked: Int
            if (etEditedValue.isEmpty()) {
                checked = 0
                checklistDataList[position].checked = 0
            } else {
                checked = 1
                checklistDataList[position].checked = 1
            }
            checkListAdapter.checkedListMap[position] =
                SelectedCheckedItemList(
                    checkListDetailsId,
                    checked,
                    1,
                    etEditedValue
                )

            val checkListMap = checkListAdapter.selectedMapData
            checklistDataList[position].inputType = etEditedValue
            checkListAdapter.doRefresh(checklistDataList)
            checkListAdapter.notifyItemChanged(position)
            if (checkListMap.isNotEmpty()) {
                binding.btnSave.setBackgroundResource(R.drawable.orange_button_shadow)
            } else {
                binding.btnSave.setBackgroundResource(R.drawable.disable_save_button)
            }
        }
    }

    /**
     * The text change is sent to the server first. Only a successful reply updates the list, the
     * row and the local database.
     */
    fun doRequestForEditCheckoutDetail(position: Int, etEditedValue: String) {
        val checkListDetailsId = checklistDataList[position].checkListDetailsId

        viewModel = checkOutViewModel
        getNetworkState()

        val requestObject =
            HTTPMethods.editCheckoutDetails(checkListDetailsId, etEditedValue)
        editCheckOutCall = checkOutViewModel.editCheckOutDetails(requestObject)
        editCheckOutObserver = Observer {
            if (it.flag) {
                checklistDataList[position].details = etEditedValue
                checkListAdapter.doRefresh(checklistDataList)
                checkListAdapter.notifyItemChanged(position)
                editCheckoutDetailInDB(position)
                GlobalMethods.showToast(activity, it.message)
            } else {
                GlobalMethods.showToast(activity, it.message)
                GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
            }
            editCheckOutCall?.removeObserver(editCheckOutObserver!!)
        }
        editCheckOutCall?.observe(activity, editCheckOutObserver!!)
    }

    /**
     * Writes the new item text into the local row; the result is ignored.
     */
    private fun editCheckoutDetailInDB(position: Int) {
        val newDetails = checklistDataList[position].details
        val checkListDetailsId = checklistDataList[position].checkListDetailsId
        val updateCheckoutDetails = checklistDetailsDatabaseViewModel.updateCheckoutDetailsInDB(
            checkListDetailsId,
            newDetails
        )
        updateCheckoutDetails.observe(activity, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                updateCheckoutDetails.removeObserver(this)
            }
        })
    }

    /**
     * Deletion is a server call, so it needs a connection and a confirmation first.
     */
    override fun onDeleteClick(position: Int) {
        if (GlobalMethods.isCheckInternet(activity)) {
            val desc = resources.getString(R.string.remove_checkout_item_msg)
            DialogUtils.showDeleteDialog(activity, desc, object : DialogUtils.DialogListener {
                override fun onConfirmListener(dialog: Dialog) {
                    dialog.dismiss()
                    doRequestForDeleteCheckoutItem(position)
                }

                override fun onEditListener(dialog: Dialog) {
                }
            })
        } else {
            DialogUtils.showInternetDialog(activity)
        }
    }

    /**
     * Opens the attachment screen for the single item at this position, passing the equipment and
     * the completed flag.
     */
    override fun onPhotosClick(position: Int) {
        val intent = Intent(activity, ChecklistMaintenanceAttachmentActivity::class.java)
        intent.putExtra("Selected_EquipmentList", selectedEquipmentData)
        intent.putExtra("CheckListDetailsData", checklistDataList[position])
        intent.putExtra("is_completed", isChecklistCompleted)
        intent.putExtra("IsFromPhoto", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
    }

    /**
     * On success the local row is deleted first, because deleteCheckoutItemFromDB reads the id at
     * this position straight away. After that the pending edit is dropped and the snapshots lose
     * the same index so they stay aligned before the adapter removes the row. The no-data check
     * reads checklistDataList after the adapter's deleteList.
     */
    private fun doRequestForDeleteCheckoutItem(position: Int) {
        val checkListDetailsId = checklistDataList[position].checkListDetailsId
        val requestObject =
            HTTPMethods.deleteCheckoutDetails(checkListDetailsId)

        viewModel = checkOutViewModel
        getNetworkState()

        deleteCheckOutCall = checkOutViewModel.deleteCheckOutDetails(requestObject)
        deleteCheckOutObserver = Observer {
            if (it.flag) {
                GlobalMethods.showToast(activity, it.message)
                deleteCheckoutItemFromDB(position)
                setIfEditedListNotEmpty(position, checkListDetailsId)
                tempDataList.removeAt(position)
                tempInputTypeDataList.removeAt(position)
                checkListAdapter.deleteList(position)

                if (checklistDataList.size == 0) {
                    binding.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.tvNoData.visibility = View.GONE
                }

            } else {
                GlobalMethods.showToast(activity, it.message)
                GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
            }
            deleteCheckOutCall?.removeObserver(deleteCheckOutObserver!!)
        }
        deleteCheckOutCall?.observe(activity, deleteCheckOutObserver!!)
    }

    /**
     * Reads the id at once and deletes the local row. A successful delete recounts the checklist
     * through updateChecklistStatus.
     */
    private fun deleteCheckoutItemFromDB(position: Int) {
        val checkListDetailsId = checklistDataList[position].checkListDetailsId
        val deleteCheckoutItem =
            checklistDetailsDatabaseViewModel.deleteCheckoutItemFromDB(
                checkListId,
                checkListDetailsId
            )
        deleteCheckoutItem.observe(activity, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                if (it) {
                    updateChecklistStatus()
                }
                deleteCheckoutItem.removeObserver(this)
            }
        })
    }

    /**
     * Drops the pending edit at this position only when it belongs to the deleted item's id, then
     * sets the save button's look from whatever edits remain.
     */
    private fun setIfEditedListNotEmpty(position: Int, deletedChecklistDetailsId: Int) {
        val checkListMap = checkListAdapter.selectedMapData
        if (checkListMap.isNotEmpty()) {
            if (checkListMap.containsKey(position)) {
                val checklistData = checkListMap[position]
                if (checklistData!!.CheckListDetailsId == deletedChecklistDetailsId) {
                    checkListAdapter.checkedListMap.remove(position)
                }
                if (checkListMap.isNotEmpty()) {
                    binding.btnSave.setBackgroundResource(R.drawable.orange_button_shadow)
                } else {
                    binding.btnSave.setBackgroundResource(R.drawable.disable_save_button)
                }
            }
        } else {
            binding.btnSave.setBackgroundResource(R.drawable.disable_save_button)
        }
    }

    /**
     * Each card proceeds only when checkIfFullPermissionNeeded returns false for its role
     * permission. The photos and attachments cards set isFromPhoto and clear isAddCheckoutPhoto
     * before opening the picker, because resultLauncher reads both flags when the result arrives.
     */
    override fun onClick(view: View?) {
        view?.let {
            when (it.id) {
                R.id.ivBack -> {
                    onBack()
                }

                R.id.ivHome -> {
                    moveToHome()
                }

                R.id.btnSave -> {
                    saveData()
                }

                R.id.cvAddCheckOut -> {
                    if (isChecklistCompleted) {
                        return
                    }
                    if (!GlobalMethods.checkIfFullPermissionNeeded(activity, rolePer.checklist)) {
                        if (GlobalMethods.showPerDialogIfCompanyChecklistDisabled(activity)) {
                            openCheckOutDialog()
                        }
                    }
                }

                R.id.cvToDo -> {
                    if (!GlobalMethods.checkIfFullPermissionNeeded(activity, rolePer.toDoItems)) {
                        if (GlobalMethods.isCheckInternet(activity)) {
                            GlobalMethods.openDialogForAddTodo(activity, this)
                        } else {
                            DialogUtils.showInternetDialog(activity)
                        }
                    }
                }

                R.id.cvMaintenanceQueue -> {
                    if (!GlobalMethods.checkIfFullPermissionNeeded(
                            activity,
                            rolePer.maintenanceQueue
                        )
                    ) {
                        if (GlobalMethods.isCheckInternet(activity)) {
                            if (isInMaintenance == 1) {
                                openEditMaintenanceQueueDialog()
                            } else {
                                openAddMaintenanceDialog()
                            }
                        } else {
                            DialogUtils.showInternetDialog(activity)
                        }
                    }
                }

                R.id.cvSendEmail -> {
                    if (!GlobalMethods.checkIfFullPermissionNeeded(activity, rolePer.project)) {
                        if (GlobalMethods.isCheckInternet(activity)) {
                            val intent = Intent(activity, SendMailActivity::class.java)
                            intent.putExtra("ProjectEquipmentId", projectEquipmentId)
                            intent.putExtra("ProjectId", projectId)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                            startActivity(intent)
                        } else {
                            DialogUtils.showInternetDialog(activity)

                        }
                    }
                }

                R.id.cvNotes -> {
                    if (!GlobalMethods.checkIfFullPermissionNeeded(activity, rolePer.notes)) {
                        openAddNoteDialog()
                    }
                }

                R.id.cvPhotos -> {
                    if (!GlobalMethods.checkIfFullPermissionNeeded(activity, rolePer.photos)) {
                        isFromPhoto = true
                        isAddCheckoutPhoto = false
                        GlobalMethods.showCustomImagePickerDialog(activity, resultLauncher)
                    }
                }

                R.id.cvAttachment -> {
                    if (!GlobalMethods.checkIfFullPermissionNeeded(activity, rolePer.attachments)) {
                        isFromPhoto = false
                        isAddCheckoutPhoto = false
                        GlobalMethods.chooseDocument(resultLauncher)
                    }
                }
            }
        }
    }

    /**
     * Called by the add-to-do dialog with the entered text, which is sent with projectEquipmentId
     * and flag. Success toasts the message; failure only passes the status to moveToLogIn.
     */
    override fun onToDoSuccess(toDoText: String) {
        viewModel = todoListViewModel
        getNetworkState()

        val requestObject = HTTPMethods.addTodoDetails(projectEquipmentId, flag, toDoText)
        todoListCall = todoListViewModel.addTodoItem(requestObject)
        todoListObserver = Observer {
            if (it.flag) {
                GlobalMethods.showToast(activity, it.message)
            } else {
                GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
            }

            todoListCall?.removeObserver(todoListObserver!!)
        }
        todoListCall?.observe(this, todoListObserver!!)
    }

    /**
     * With unsaved edits the user is asked first. Choosing save sets isFromHome so the save
     * callbacks go to the dashboard instead of closing. With no adapter or no edits it goes
     * straight to the dashboard.
     */
    private fun moveToHome() {
        if (this::checkListAdapter.isInitialized) {
            val map = checkListAdapter.selectedMapData.values
            if (map.isNotEmpty()) {
                DialogUtils.saveChecklistDialog(
                    activity,
                    object : DialogUtils.SaveChecklistDialogListener {
                        override fun onSave(dialog: Dialog) {
                            dialog.dismiss()
                            isFromHome = true
                            saveData()
                        }

                        override fun onDontSave(dialog: Dialog) {
                            GlobalMethods.moveToDashboard(activity)
                        }
                    }
                )
            } else {
                GlobalMethods.moveToDashboard(activity)
            }
        } else {
            GlobalMethods.moveToDashboard(activity)
        }
    }

    /**
     * Online sends the pending edits to the server. Offline queues the same request and updates
     * the local rows.
     */
    private fun saveData() {
        if (GlobalMethods.isCheckInternet(activity)) {
            doRequestForSaveChecklist()
        } else {
            saveDataToDatabase()
        }
    }

    /**
     * Builds the same request body as an online save and queues it with a relative url
     * ("api/saveCheckList" becomes "saveCheckList") and a timestamp. Local rows are updated only
     * after the queue write succeeds. With no pending edits nothing happens.
     */
    private fun saveDataToDatabase() {
        isOnline = false
        val checkListMap = checkListAdapter.selectedMapData
        val checkList = checkListMap.values
        if (checkList.isNotEmpty()) {
            val jsonArray = getItemJsonArray(checkList)
            val checkListRequest = HTTPMethods.saveCheckList(jsonArray)

            val url = "api/saveCheckList".substringAfter("/")
            val preDate = GlobalMethods.getCurrentDateTime()
            val requestBody = checkListRequest.toString()

            val saveOfflineData = offlineViewModel.saveDataOffline(
                requestBody,
                url,
                preDate
            )
            saveOfflineData.observe(activity, object : Observer<Boolean> {
                override fun onChanged(it: Boolean) {
                    if (it) {
                        camiApplication.offlineSyncOn = true
                        saveChecklistDataInDatabase(checkList)
                    }
                    saveOfflineData.removeObserver(this)
                }
            })
        }
    }

    private fun saveChecklistDataInDatabase(selectedCheckedList: MutableCollection<SelectedCheckedItemList>) {
        val selectedCheckedListOffline: ArrayList<SelectedCheckedItemListOffline> =
            arrayListOf()
        var userName = ""
        var checkoutDate = ""
        // userName and checkoutDate are set only for items with isChecked == 1 and stay empty for
        // the others.
        for (list in selectedCheckedList) {
            userName = ""
            checkoutDate = ""
            if (list.isChecked == 1) {
                userName = this.userName
                checkoutDate = GlobalMethods.getCurrentDateTime()
            }
            selectedCheckedListOffline.add(
                SelectedCheckedItemListOffline(
                    list.CheckListDetailsId,
                    list.isChecked,
                    list.InputTypeStatus,
                    list.InputType,
                    userName,
                    checkoutDate
                )
            )
        }

        // Copy of the pending edits as a list.
        val checkList: MutableList<SelectedCheckedItemList> = selectedCheckedList.toMutableList()
        val updateDataInDatabase = checklistDetailsDatabaseViewModel.updateChecklistDetailsDataInDatabase(
            selectedCheckedListOffline
        )
        // After the local update succeeds the pending map is cleared and the checklist recounted.
        // Then the screen goes to the dashboard for a home save, and any other save closes the
        // screen with its result.
        updateDataInDatabase.observe(activity, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                if (it) {
                    checkListAdapter.selectedMapData.clear()
                    updateChecklistStatus()
                    // isOnline turns true after a server add succeeds and false again on an
                    // offline save, which then shows its own confirmation.
                    if (!isOnline) {
                        GlobalMethods.showToast(
                            activity,
                            resources.getString(R.string.save_checklist)
                        )
                    }
                    if (isFromHome) {
                        GlobalMethods.moveToDashboard(activity)
                    } else {
                        closeWithOutSave()
                    }
                }
                updateDataInDatabase.removeObserver(this)
            }
        })
    }

    /**
     * Asks the database view model to recompute the stored status for this checklist, keyed by
     * project, system check, equipment and checklist ids; the result is ignored.
     */
    private fun updateChecklistStatus() {
        val updateChecklistCount = checklistDetailsDatabaseViewModel.updateChecklistCount(
            projectId,
            systemCheckId,
            projectEquipmentId,
            checkListId
        )
        updateChecklistCount.observe(this, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                updateChecklistCount.removeObserver(this)
            }
        })
    }

    /**
     * Opens prefilled with the current start and end dates. Editing sends the new range using the
     * equipment's maintenanceRangeID and marks the result OK right away, without waiting for the
     * reply. Removing asks for confirmation and, on success, resets isInMaintenance to 0 and the
     * card label.
     */
    private fun openEditMaintenanceQueueDialog() {
        AddEditMaintenanceDialog.showEditMaintenanceQueueDialog(activity,
            selectedEquipmentData?.startDate, selectedEquipmentData?.endDate,
            selectedEquipmentData, object : AddEditMaintenanceDialog
            .addToMaintenanceQueueListner {
                override fun onAddMaintenanceListener(
                    dialog: Dialog,
                    startDate: String,
                    endDate: String,
                ) {
                    EditRemoveMaintenanceRangeClass.doRequestForEditMaintenanceQueue(
                        activity,
                        progressDialog,
                        maintenanceQueueViewModel,
                        selectedEquipmentData!!.maintenanceRangeID,
                        startDate, endDate,
                        object : EditRemoveMaintenanceRangeClass.OnSuccess {
                            override fun onSuccess() {
                            }
                        }
                    )
                    setResult(RESULT_OK)
                }

                override fun onRemoveMaintenanceListner(dialog: Dialog) {
                    val desc: String = resources.getString(R.string.delete_maintenance_sub_text)
                    DialogUtils.showDeleteDialog(
                        activity,
                        desc,
                        object : DialogUtils.DialogListener {
                            override fun onConfirmListener(dialog: Dialog) {
                                dialog.dismiss()
                                EditRemoveMaintenanceRangeClass.doRequestForDeleteMaintenanceRange(
                                    activity,
                                    progressDialog,
                                    maintenanceQueueViewModel,
                                    selectedEquipmentData!!.maintenanceRangeID, dialog,
                                    object : EditRemoveMaintenanceRangeClass.OnSuccess {
                                        override fun onSuccess() {
                                            isInMaintenance = 0
                                            setAddEditMaintenanceView()
                                            setResult(RESULT_OK)
                                        }
                                    }
                                )
                            }

                            override fun onEditListener(dialog: Dialog) {
                            }
                        }
                    )
                }
            })
    }

    /**
     * Adding a range sends the equipment id and dates and dismisses the dialog once the request
     * has started. On success isInMaintenance becomes 1, the label changes and the maintenance
     * items screen opens with the returned equipment.
     */
    private fun openAddMaintenanceDialog() {
        AddEditMaintenanceDialog.openAddMaintenanceQueueDialog(activity,
            object : AddEditMaintenanceDialog.addToMaintenanceQueueListner {
                override fun onAddMaintenanceListener(
                    dialog: Dialog,
                    startDate: String,
                    endDate: String,
                ) {
                    EditRemoveMaintenanceRangeClass.doRequestForAddToMaintenanceQueue(activity,
                            progressDialog, maintenanceQueueViewModel, projectEquipmentId,
                            startDate, endDate,
                            object : EditRemoveMaintenanceRangeClass.OnAddSuccess {
                                override fun onAddSuccess(addToMaintenanceQueueResponse: EquipmentDetailsData) {
                                    isInMaintenance = 1
                                    setAddEditMaintenanceView()
                                    moveToMaintenanceItemScreen(addToMaintenanceQueueResponse)
                                }
                            }
                        )
                    dialog.dismiss()
                }

                override fun onRemoveMaintenanceListner(dialog: Dialog) {}
            })
    }

    /**
     * The returned equipment replaces selectedEquipmentData, so a later edit or remove uses its
     * maintenanceRangeID and closeWithOutSave returns it to the caller.
     */
    fun moveToMaintenanceItemScreen(addToMaintenanceQueueResponse: EquipmentDetailsData) {
        selectedEquipmentData = addToMaintenanceQueueResponse
        val intent = Intent(activity, MaintenanceItemListActivity::class.java)
        intent.putExtra("Selected_EquipmentList", selectedEquipmentData)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
    }

    /**
     * Same flow as moveToHome, except choosing save sets isFromBack, and declining or having no
     * edits closes this screen with its result.
     */
    private fun onBack() {
        if (this::checkListAdapter.isInitialized) {
            val map = checkListAdapter.selectedMapData.values
            if (map.isNotEmpty()) {
                DialogUtils.saveChecklistDialog(
                    activity,
                    object : DialogUtils.SaveChecklistDialogListener {
                        override fun onSave(dialog: Dialog) {
                            dialog.dismiss()
                            isFromBack = true
                            saveData()
                        }

                        override fun onDontSave(dialog: Dialog) {
                            closeWithOutSave()
                        }
                    }
                )
            } else {
                closeWithOutSave()
            }
        } else {
            closeWithOutSave()
        }
    }

    /**
     * Returns the current equipment object and checklist id with RESULT_OK, then finishes without
     * a transition animation.
     */
    private fun closeWithOutSave() {
        val intent = Intent()
        val obj = selectedEquipmentData
        intent.putExtra("result", obj)
        intent.putExtra("checkListId", checkListId)
        setResult(RESULT_OK, intent)
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Request code 1 is handled as the camera permission and request code 2 as the gallery
     * permission. On Android 13 and later the gallery opens whatever the grant result is.
     * chooseImageGallery runs for every result, and its true callback stops the progress dialog
     * and makes the window touchable again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        GlobalMethods.chooseImageGallery(activity, resultLauncher) {
            if (it) {
                progressDialog.stop()
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }

        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                GlobalMethods.openCamera(activity, resultLauncher)
            } else {
                val permission = activity.resources.getString(R.string.str_camera)
                GlobalMethods.showSettingDialog(activity, permission)
            }
        }

        if (requestCode == 2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ) {
                GlobalMethods.openGalleryWindow(resultLauncher)
            } else {
                GlobalMethods.showSettingDialog(activity, permissions[0])
            }
        }
    }

    /**
     * Uploads the file in an IO coroutine. A photo for a new item goes to the checkout-detail
     * folder and anything else to the project attachment folder. Photos drop the extension from
     * the upload name ("/cache/IMG_1.jpg" gives "IMG_1") and use the user's display name;
     * documents keep "IMG_1.jpg" for both. Success either adds the new item with the URL or
     * registers the attachment. Failure, or having no connection, saves an attachment offline, or
     * clears the photo in the add-item dialog.
     */
    private fun addCheckoutDetailsPhoto(
        path: String,
        attachmentUri: Uri?,
        isFromPhoto: Boolean,
        documentType: Int,
    ) {
        val file = File(path)
        val equipmentCheckoutFolder =
            applicationContext.getString(R.string.aws_folder_checkout_detail)
        var awsFolder = applicationContext.getString(R.string.aws_folder_project_attachment)
        val fileName = if (isFromPhoto) file.nameWithoutExtension else file.name
        if (isAddCheckoutPhoto) awsFolder = equipmentCheckoutFolder
        val displayFileName = if (isFromPhoto) displayFilename else fileName
        Log.e("name", file.name)
        progressDialog.start()
        if (GlobalMethods.isCheckInternet(activity)) {
            CoroutineScope(Dispatchers.IO).launch {
                FileUpload(activity, file, awsFolder, fileName,
                    progressDialog,
                    true, isFromPhoto,
                    object : FileUpload.FileUploadInterface {
                        override fun success(fileUrl: String?) {
                            // A checkout item photo is sent with the new item, other uploads are stored as attachments
                            if (isAddCheckoutPhoto) {
                                doRequestForAddACheckout(fileUrl!!)
                            } else {
                                saveAttachmentOnServer(displayFileName, fileUrl!!, documentType)
                            }
                        }

                        override fun error(error: String?) {
                            progressDialog.stop()
                            if (!isAddCheckoutPhoto) {
                                saveAttachmentInDB(displayFileName, path, attachmentUri)
                            } else {
                                isAddCheckoutPhoto = false
                                isPhotoCature.postValue(CheckoutPhotoModel(false, "", ""))
                                // The upload callback can arrive off the main thread, so the toast
                                // is posted to the UI thread and the dialog reset goes through
                                // postValue.
                                runOnUiThread { GlobalMethods.showToast(activity, error ?: getString(R.string.err_something_went_wrong)) }
                            }
                        }

                        override fun onNoInternet(msg: String?) {}
                    }
                ).upload()
            }
        } else {
            if (!isAddCheckoutPhoto) {
                saveAttachmentInDB(displayFileName, path, attachmentUri)
            } else {
                isAddCheckoutPhoto = false
                isPhotoCature.postValue(CheckoutPhotoModel(false, "", ""))
            }
        }
    }

    /**
     * Shared by the camera, the gallery and the document picker, so the flags set before launching
     * choose the route. Documents get a display name, are copied into cacheDir and go to a
     * confirmation dialog. Ordinary photos go to the image editor. Photos for a new item are
     * posted to isPhotoCature for the add dialog. A missing file toasts file-not-found; a
     * cancelled picker only stops the progress dialog.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            progressDialog.stop()
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            isCameraImg = GlobalMethods.isCameraImg
            if (isCameraImg) {
                outPutFileUri = GlobalMethods.outPutfileUri
                imageFile = GlobalMethods.imageFile

            }
            var file: File? = null
            var uri = outPutFileUri
            if (!isCameraImg) {
                // Pickers other than the camera return the chosen content in the result's data
                // Uri.
                uri = result.data?.data!!
            }
            val extension = GlobalMethods.getFileExtension(
                activity,
                uri!!
            )
            // The MIME type is looked up from the file extension.
            mimeTypeMap = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            if (!isFromPhoto && !isAddCheckoutPhoto) {
                displayFilename = GlobalMethods.getFileDisplayName(activity, uri)
                file = if (result.data == null) {
                    null
                } else GlobalMethods.getFileFromUri(
                    activity,
                    isFromPhoto,
                    contentResolver,
                    uri,
                    cacheDir
                )
                if (file != null) {
                    addAttachment(file.absoluteFile.path, uri, false)
                } else {
                    progressDialog.stop()
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    val msg = resources.getString(R.string.file_not_found)
                    GlobalMethods.showToast(activity, msg)
                }

            } else {
                // A camera photo already exists as a file; a picked image is copied into cacheDir
                // first.
                if (isCameraImg) {
                    file = imageFile
                } else if (result.data != null) {
                    file = GlobalMethods.getFileFromUri(
                        activity, isFromPhoto, contentResolver, uri, cacheDir
                    )
                }
                if (file != null) {
                    Log.e("isAddCheckoutPhoto", isAddCheckoutPhoto.toString())
                    if (!isAddCheckoutPhoto) {
                        addAttachment(file.absoluteFile.path, uri, true)
                    } else {
                        checkoutPhotoModel =
                            CheckoutPhotoModel(true, file.name, file.absolutePath)
                        isPhotoCature.postValue(checkoutPhotoModel)
                    }
                } else {
                    progressDialog.stop()
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    val msg = resources.getString(R.string.file_not_found)
                    GlobalMethods.showToast(activity, msg)
                }
            }
        } else {
            progressDialog.stop()
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Only result code 501 is handled. The edited image's Uri string is read from the extras, the
     * image is copied into cacheDir and then named. Any other result code does nothing here.
     */
    private val photoEditorLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 501) {
                val editedUri = result.data!!.getStringExtra("CaMI_IMG_EDITOR_URI")!!
                val uri = Uri.parse(editedUri)
                var file: File? = null
                file = if (result.data == null) {
                    null
                } else GlobalMethods.getFileFromUri(
                    activity, isFromPhoto, contentResolver, uri, cacheDir
                )
                if (file != null) {
                    showAddAttachmentNameDialog(file, uri)
                } else {
                    progressDialog.stop()
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    val msg = resources.getString(R.string.file_not_found)
                    GlobalMethods.showToast(activity, msg)
                }
            }
        }

    /**
     * Images always go through the editor first, and the edited result continues in
     * showAddAttachmentNameDialog. Other files get an upload confirmation. Confirming with
     * isFromPhoto set asks for a name before uploading; otherwise the current display name is
     * uploaded and the result marked OK. The dialog's edit option opens the editor, and dismissing
     * it stops the progress dialog.
     */
    private fun addAttachment(
        attachmentPath: String,
        attachmentUri: Uri?,
        isForImage: Boolean = false,
    ) {
        if (isForImage) {
            val intent = Intent(activity, EditImageActivity::class.java)
            intent.putExtra("CaMI_Selected_Image_File", attachmentPath)
            intent.putExtra("CaMI_Selected_Image_Uri", attachmentUri.toString())
            intent.putExtra("Image_Name", displayFilename)
            photoEditorLauncher.launch(intent)
        } else {
            val uploadMessage: String = resources.getString(R.string.upload_msg)
            DialogUtils.showConfirmationDialog(
                this,
                isFromDelete = false,
                isFromLogIn = false,
                isEditImage = false,
                message = uploadMessage,
                listener = object : DialogUtils.DialogListener {
                    override fun onConfirmListener(parentDialog: Dialog) {
                        if (isFromPhoto) {
                            parentDialog.dismiss()
                            DialogUtils.showEditRemoveAttachmentDialog(activity, "", true,
                                object : DialogUtils.EditRemoveDialogListener {
                                    override fun onEdit(dialog: Dialog, editedName: String) {
                                        progressDialog.start()
                                        GlobalMethods.hideKeyboard(
                                            activity, window.currentFocus?.windowToken
                                        )
                                        displayFilename = editedName
                                        dialog.dismiss()
                                        doRequestForAddAttachment(
                                            displayFilename!!, attachmentPath, attachmentUri
                                        )
                                    }

                                    override fun onRemove(dialog: Dialog) {
                                    }
                                }, false, isFromPhoto
                            )
                        } else {
                            doRequestForAddAttachment(displayFilename, attachmentPath, attachmentUri)
                            parentDialog.dismiss()
                            setResult(RESULT_OK)
                        }
                    }

                    override fun onEditListener(dialog: Dialog) {
                        dialog.dismiss()
                        val intent = Intent(activity, EditImageActivity::class.java)
                        intent.putExtra("CaMI_Selected_Image_File", attachmentPath)
                        intent.putExtra("CaMI_Selected_Image_Uri", attachmentUri.toString())
                        intent.putExtra("Image_Name", displayFilename)
                        photoEditorLauncher.launch(intent)
                    }
                }, onDismissClick = {
                    progressDialog.stop()
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
            )
        }
    }

    /**
     * Photos ask the user for a name. Other files take the name from the Uri and cut it at the
     * first dot, so "report.v2.pdf" becomes "report", and are uploaded straight away.
     */
    private fun showAddAttachmentNameDialog(attachmentFile: File, attachmentUri: Uri?) {
        if (isFromPhoto) {
            DialogUtils.showEditRemoveAttachmentDialog(activity, "", true,
                object : DialogUtils.EditRemoveDialogListener {
                    override fun onEdit(dialog: Dialog, editedName: String) {
                        progressDialog.start()
                        GlobalMethods.hideKeyboard(
                            activity, window.currentFocus?.windowToken
                        )
                        displayFilename = editedName
                        dialog.dismiss()
                        doRequestForAddAttachment(
                            displayFilename!!, attachmentFile.path, attachmentUri
                        )
                    }

                    override fun onRemove(dialog: Dialog) {
                    }
                }, false, isFromPhoto
            )
        } else {
            displayFilename = GlobalMethods.getFileDisplayName(
                activity,
                attachmentUri
            )
            displayFilename = displayFilename!!.split(".")[0]
            setResult(RESULT_OK)
            progressDialog.start()
            doRequestForAddAttachment(
                displayFilename, attachmentFile.path,
                attachmentUri
            )
        }
    }

    /**
     * Sets documentType (1 for photos, 2 otherwise) before either route, because the upload and
     * the local save both read it. Online uploads the file; offline queues it. Any exception is
     * only logged.
     */
    fun doRequestForAddAttachment(
        fileName: String?,
        attachmentPath: String,
        attchmentUri: Uri?,
    ) {
        GlobalMethods.hideKeyboard(
            activity, window.currentFocus?.windowToken
        )
        try {
            documentType = if (isFromPhoto) 1 else 2
            if (GlobalMethods.isCheckInternet(activity)) {
                addCheckoutDetailsPhoto(attachmentPath, attchmentUri, isFromPhoto, documentType)
            } else {
                saveAttachmentInDB(fileName, attachmentPath, attchmentUri)
            }
        } catch (ex: Exception) {
            Log.e("error in photo", ex.message.toString())
        }
    }

    /**
     * Queues an add-attachment request whose AttachmentUrl is the local file path. Only after the
     * queue write succeeds is the local attachment row saved. The fileName !! requires a name on
     * this path.
     */
    fun saveAttachmentInDB(fileName: String?, attachmentURL: String, attachmentUri: Uri?) {
        val currentDateAndTime: String = GlobalMethods.getCurrentDateTime()
        val url = "api/addAttachment".substringAfter("/")
        val attachmentObj = JSONObject().apply {
            put("Id", projectEquipmentId)
            put("FileName", fileName)
            put("AttachmentUrl", attachmentURL)
            put("Flag", flag)
            put("IsFromPhoto", isFromPhoto)
        }

        val saveOfflineData = offlineViewModel.saveAttachmentDataOffline(
            url,
            attachmentObj,
            currentDateAndTime
        )
        saveOfflineData.observe(activity, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                if (it) {
                    camiApplication.offlineSyncOn = true
                    saveAttachmentInDatabase(
                        fileName!!, attachmentURL,
                        currentDateAndTime, attachmentUri
                    )
                }
                saveOfflineData.removeObserver(this)
            }
        })
    }

    /**
     * Photos get the extension of the stored path appended to the display name ("Pump front" and
     * "jpg" give "Pump front.jpg"); documents keep their name. After the row is added the file is
     * also created locally and a success toast shown.
     */
    private fun saveAttachmentInDatabase(
        fileName: String,
        attachmentURL: String,
        currentDateAndTime: String,
        attachmentUri: Uri?,
    ) {
        val fileExtension = GlobalMethods.getFileExtensionAndMimeType(attachmentURL).first
        val modifiedFileName = if (isFromPhoto) "$fileName.$fileExtension" else fileName
        val attachmentObj = AttachmentDocumentData(
            fileName,
            modifiedFileName,
            documentType,
            attachmentURL,
            0,
            0,
            equipmentName,
            equipmentNameTag,
            currentDateAndTime,
            projectEquipmentId,
            0
        )
        val addAttachmentInDatabase = equipmentAttachmentViewModel.addAttachmentObjectInDatabase(
            attachmentObj,
            projectId,
            projectName
        )
        addAttachmentInDatabase.observe(activity, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                if (it) {
                    GlobalMethods.creteFileInLocal(
                        activity, isFromPhoto,
                        attachmentUri, attachmentURL, displayFilename
                    )
                    GlobalMethods.showToast(
                        activity,
                        resources.getString(R.string.added_successfully)
                    )
                }
                addAttachmentInDatabase.removeObserver(this)
            }
        })
    }

    /**
     * Registers the uploaded file's URL for this equipment. On success the cache directory is
     * cleared, which removes the copies made there from picked Uris.
     */
    fun saveAttachmentOnServer(fileName: String?, filePart: String, documentType: Int) {
        viewModel = equipmentAttachmentViewModel
        getNetworkState()

        addEquipmentAttachmentCall = equipmentAttachmentViewModel.addEquipmentAttachment(
            HTTPMethods.getEquipmentAttachment(
                projectEquipmentId,
                fileName!!,
                filePart,
                flag,
                documentType
            )
        )
        addEquipmentAttachmentObserve = Observer {
            if (it.flag) {
                GlobalMethods.clearCacheDir(activity)
                GlobalMethods.showToast(activity, it.message)
            } else {
                GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
                GlobalMethods.showToast(activity, it.message)
            }

            addEquipmentAttachmentCall?.removeObserver(addEquipmentAttachmentObserve!!)
        }
        addEquipmentAttachmentCall!!.observe(activity, addEquipmentAttachmentObserve!!)
    }

    /**
     * Sends only the rows in selectedMapData; with none, nothing is sent. On success a back save
     * closes the screen, a home save goes to the dashboard and a plain save also closes. Failure
     * keeps the screen open, shows the message and passes the status to moveToLogIn.
     */
    private fun doRequestForSaveChecklist() {
        val checkListmap = checkListAdapter.selectedMapData
        val checkLists = checkListmap.values
        if (checkLists.isNotEmpty()) {
            val jsonArray = getItemJsonArray(checkLists)

            viewModel = checkListDetailsViewModel
            getNetworkState()

            val checkListRequest = HTTPMethods.saveCheckList(jsonArray)

            saveChecklistCall = checkListDetailsViewModel.saveCheckListDetails(checkListRequest)
            saveChecklistObserver = Observer {
                if (it.flag) {
                    if (isFromBack) {
                        closeWithOutSave()
                    } else if (isFromHome) {
                        GlobalMethods.moveToDashboard(activity)
                    } else {
                        closeWithOutSave()
                    }
                } else {
                    if (checklistDataList.size == 0) {
                        binding.tvNoData.visibility = View.VISIBLE
                    } else {
                        binding.tvNoData.visibility = View.GONE
                    }
                    GlobalMethods.showToast(activity, it.message)
                    GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
                }
                saveChecklistCall?.removeObserver(saveChecklistObserver!!)
            }
            saveChecklistCall?.observe(this, saveChecklistObserver!!)
        }
    }

    /**
     * Gson turns the pending edits into a JSON array with one object per changed item; an empty
     * collection gives an empty array.
     */
    private fun getItemJsonArray(checkedList: MutableCollection<SelectedCheckedItemList>): JsonArray {
        var jsonArray = JsonArray()
        var element: JsonElement?
        if (checkedList.isNotEmpty()) {
            element = GsonBuilder().create().toJsonTree(checkedList).asJsonArray
            jsonArray = element.asJsonArray
        }
        return jsonArray
    }

    /**
     * filePath and uri are locals captured by the dialog callbacks and kept current by the
     * isPhotoCature observer. isPhotoCature is reset first so a photo from an earlier dialog does
     * not carry over. On confirm, a non-empty input value forces checked to 1 and inputTypeStatus
     * 1 forces the display type to 2. The dialog closes only after the details text passes
     * isValidate.
     */
    private fun openCheckOutDialog() {
        var filePath = ""
        var uri: Uri? = null
        isPhotoCature.value = CheckoutPhotoModel(false, "", "")
        DialogUtils.addCheckoutDetails(activity, checkoutCategory,
            object : DialogUtils.AddCheckoutDialogListener {
                override fun onConfirmListener(
                    dialog: Dialog,
                    checkoutDetails: AppCompatEditText,
                    inputTypeValue: AppCompatEditText, inputTypeStatus: Int,
                    isChecklistChecked: Int, isMandatory: Int, selectedChecklistType: Int,
                ) {
                    var isChecklistChecked1 = isChecklistChecked
                    var selectedChecklistType1 = selectedChecklistType
                    if (isValidate(checkoutDetails, inputTypeValue)) {
                        if (!TextUtils.isEmpty(inputTypeValue.text.toString().trim())) {
                            isChecklistChecked1 = 1
                        }
                        if (inputTypeStatus == 1) {
                            selectedChecklistType1 = 2
                        }
                       if (GlobalMethods.isCheckInternet(activity)){
                           Log.e("filepath", filePath)
                           Log.e("uri", uri.toString())
                           requestForAddCheckout(
                               checkoutDetails,
                               inputTypeValue,
                               inputTypeStatus,
                               isChecklistChecked1,
                               isMandatory,
                               filePath,
                               uri,
                               selectedChecklistType1
                           )
                       }else{
                           saveAddCheckoutDataOffline(checkListId, checkoutDetails.text.toString(),
                               inputTypeValue.text.toString(), inputTypeStatus, isChecklistChecked1,
                               isMandatory, filePath, selectedChecklistType1)
                       }
                        dialog.dismiss()
                    }
                }

                override fun onPhotoClick(
                    tvCheckoutAttachment: AppCompatTextView,
                    ivAddCheckoutDetails: AppCompatImageView,
                    ivCheckoutPhotoDelete: AppCompatImageView,
                ) {
                    if (GlobalMethods.isCheckInternet(activity)) {
                        // The flag set here makes the picker result go to isPhotoCature instead of
                        // the attachment flow. Old observers are removed so repeated taps do not
                        // stack them.
                        isAddCheckoutPhoto = true
                        GlobalMethods.showCustomImagePickerDialog(activity, resultLauncher)
                        isPhotoCature.removeObservers(activity)
                        isPhotoCature.observe(activity, object : Observer<CheckoutPhotoModel> {
                            override fun onChanged(it: CheckoutPhotoModel) {
                                // Show the picked photo in the dialog, or reset it when the photo is removed
                                if (it.isUpload) {
                                    filePath = it.filePath
                                    uri = Uri.fromFile(File(it.filePath))
                                    tvCheckoutAttachment.text = it.imageName
                                    ivAddCheckoutDetails.visibility = View.GONE
                                    ivCheckoutPhotoDelete.visibility = View.VISIBLE
                                } else {
                                    filePath = ""
                                    uri = null
                                    tvCheckoutAttachment.text = ""
                                    ivAddCheckoutDetails.visibility = View.VISIBLE
                                    ivCheckoutPhotoDelete.visibility = View.GONE
                                }
                            }
                        })
                    } else {
                        DialogUtils.showInternetDialog(activity)
                    }

                }

                override fun onSelectedPhotoClick() {
                    if (filePath.isNotEmpty()) {
                        moveToImagePreview("", filePath)
                    }
                }

                // Closing clears the flag and the posted photo, so the next picker use follows the
                // ordinary attachment flow.
                override fun onCloseClick(dialog: Dialog) {
                    dialog.dismiss()
                    isAddCheckoutPhoto = false
                    isPhotoCature.postValue(CheckoutPhotoModel(false, "", ""))
                }

                override fun oDeleteClick(
                    tvCheckoutAttachment: AppCompatTextView,
                    ivAddCheckoutDetails: AppCompatImageView,
                ) {
                    isPhotoCature.postValue(CheckoutPhotoModel(false, "", ""))
                }
            }
        )
    }

    /**
     * Text already used by any listed item is rejected, ignoring case ("Oil Level" and "oil level"
     * match). The request is queued with a new uppercase UUID, and only after the queue write
     * succeeds is the item stored locally, with detailsId 0 and the same UUID as its random id.
     */
    private fun saveAddCheckoutDataOffline(
        checkListId: Int,
        checkoutDetails: String,
        inputTypeValue: String,
        inputTypeStatus: Int,
        checked: Int,
        isMandatory: Int,
        filePath: String,
        selectedChecklistType: Int,
    ) {
        if (isCheckOutDetailsValidate(checkoutDetails)) {
            isOnline = false
            val uniqueId = UUID.randomUUID().toString().uppercase()
            val checkOutRequest = HTTPMethods.addCheckoutDetails(
                checkListId,
                checked,
                isMandatory,
                inputTypeStatus,
                checkoutDetails,
                inputTypeValue,
                checkoutCategoryId,
                uniqueId,
                filePath,
                selectedChecklistType
            )
            val url = "api/addCheckOutDetails".substringAfter("/")
            val preDate = GlobalMethods.getCurrentDateTime()
            val requestBody = checkOutRequest.toString()

            val saveOfflineData = offlineViewModel.saveDataOffline(
                requestBody,
                url,
                preDate
            )
            saveOfflineData.observe(activity, object : Observer<Boolean> {
                override fun onChanged(it: Boolean) {
                    if (it) {
                        camiApplication.offlineSyncOn = true
                        saveAddACheckoutDataInDatabase(
                            checkListId,
                            0,
                            checkoutDetails,
                            inputTypeValue,
                            inputTypeStatus,
                            checked,
                            isMandatory,
                            uniqueId,
                            filePath,
                            userName,
                            GlobalMethods.getCurrentDateTime(),
                            selectedChecklistType
                        )
                    }
                    saveOfflineData.removeObserver(this)
                }
            })
        } else {
            GlobalMethods.showToast(
                activity,
                activity.resources.getString(R.string.str_details_exisit)
            )
        }
    }


    /**
     * Returns false on the first listed item whose details equal the new text ignoring case; an
     * empty list always passes.
     */
    private fun isCheckOutDetailsValidate(newDetails: String): Boolean {
        for (data in checklistDataList) {
            if (data.details.equals(newDetails, ignoreCase = true)) {
                return false
            }
        }
        return true
    }

    /**
     * Inserts the item with checkListDetailsId 0, marks offline sync as on and recounts the
     * checklist. Only an offline add (isOnline false) reloads the list from the database; the
     * online path has already added the server's item to the list.
     */
    private fun saveAddACheckoutDataInDatabase(
        checkListId: Int,
        partDetailsId: Int,
        checkoutDetails: String,
        inputTypeValue: String?,
        inputTypeStatus: Int,
        checked: Int,
        isMandatory: Int,
        uniqueId: String?,
        filePath: String,
        userName: String,
        currentDateTime: String,
        selectedChecklistType: Int,
    ) {
        val checklistData = ChecklistDetailsData(
            0,
            checked,
            checkoutDetails,
            partDetailsId,
            isMandatory,
            inputTypeStatus,
            inputTypeValue,
            checkListId,
            filePath,
            userName,
            currentDateTime,
            uniqueId,
            arrayListOf(),
            false,
            selectedChecklistType
        )

        val addCheckoutDetailsInDatabase = checklistDetailsDatabaseViewModel.addCheckoutDetailsInDatabase(
            projectEquipmentId,
            checklistData
        )
        addCheckoutDetailsInDatabase.observe(this, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                if (it) {
                    camiApplication.offlineSyncOn = true
                    updateChecklistStatus()
                    if (!isOnline) {
                        getChecklistDetailsDataFromDatabase()
                    }
                }
                addCheckoutDetailsInDatabase.removeObserver(this)
            }
        })
    }

    /**
     * Only the details text is required; the input value may be blank.
     */
    private fun isValidate(
        etCheckout: AppCompatEditText,
        etInputType: AppCompatEditText,
    ): Boolean {
        if (TextUtils.isEmpty(etCheckout.text.toString().trim())) {
            GlobalMethods.showToast(activity, resources.getString(R.string.str_err_add_check_out))
            return false
        }
        return true
    }


    /**
     * Builds the new item from the trimmed texts with zero ids and keeps it in addAcheckoutObj.
     * With a photo the file is uploaded first as a photo (documentType 1), and the upload success
     * then calls doRequestForAddACheckout with the URL. Without one the request goes out with an
     * empty path.
     */
    private fun requestForAddCheckout(
        checkoutDetails: AppCompatEditText,
        inputTypeValue: AppCompatEditText,
        inputTypeStatus: Int,
        isChecklistChecked: Int,
        isMandatory: Int,
        filePath: String,
        uri: Uri?,
        selectedChecklistType: Int,
    ) {
        val details = checkoutDetails.text.toString().trim()
        val inputType = inputTypeValue.text.toString().trim()
        val addCheckoutDetails = ChecklistDetailsData(
            0,
            0,
            details,
            0,
            isMandatory,
            inputTypeStatus,
            inputType,
            0,
            "",
            "",
            "",
            null,
            arrayListOf(),
            isChecklistChecked == 1,
            selectedChecklistType
        )
        addAcheckoutObj = addCheckoutDetails
        Log.e("new obj", addCheckoutDetails.toString())

        if (filePath.isNotEmpty()) {
            addCheckoutDetailsPhoto(filePath, uri!!, true, 1)
        } else {
            doRequestForAddACheckout(filePath)
        }
    }

    /**
     * The server returns the created item as the first element of checklistDetailsData. It is
     * saved locally with isOnline true, so the database observer does not reload the list. When
     * items exist it is appended to the list and both snapshots, keeping their positions aligned.
     * When the list was empty the server's list is adopted and shown through setList, or through
     * the existing adapter.
     */
    fun doRequestForAddACheckout(filePath: String) {
        val addCheckOutDetails = addAcheckoutObj
        val isChecked = if (addCheckOutDetails.isChecked) 1 else 0

        viewModel = checkOutViewModel
        getNetworkState()

        val requestObject =
            HTTPMethods.addCheckoutDetails(
                checkListId,
                isChecked,
                addCheckOutDetails.required,
                addCheckOutDetails.inputTypeStatus,
                addCheckOutDetails.details,
                addCheckOutDetails.inputType!!,
                checkoutCategoryId,
                "",
                filePath,
                addCheckOutDetails.displayType
            )
        addCheckOutCall = checkOutViewModel.addCheckOutDetails(requestObject)
        addCheckOutObserver = Observer {
            if (it.flag) {
                isOnline = true
                val newData = it.checklistDetailsData
                Log.e("newData", newData.toString())
                saveAddACheckoutDataInDatabase(
                    checkListId,
                    newData[0].detailsId,
                    newData[0].details,
                    newData[0].inputType,
                    newData[0].inputTypeStatus,
                    newData[0].checked,
                    newData[0].required,
                    newData[0].apiRandomId,
                    newData[0].checkoutDetailImage,
                    newData[0].checkedBy,
                    newData[0].checkedAt,
                    newData[0].displayType
                )
                Log.e("Checklist size", checklistDataList.size.toString())
                if (checklistDataList.isNotEmpty()) {
                    checklistDataList.add(
                        checklistDataList.size,
                        newData[0]
                    )
                    tempDataList.add(
                        tempDataList.size,
                        newData[0].checked
                    )
                    tempInputTypeDataList.add(
                        tempInputTypeDataList.size,
                        newData[0].inputType
                    )
                    checkListAdapter.doRefresh(checklistDataList)
                    binding.rvCheckList.smoothScrollToPosition(checklistDataList.size - 1)
                } else {
                    checklistDataList = it.checklistDetailsData as MutableList<ChecklistDetailsData>
                    checklistDataList.forEach {
                        tempDataList.add(it.checked)
                        tempInputTypeDataList.add(it.inputType)
                    }
                    if (!this::checkListAdapter.isInitialized) {
                        setList(checklistDataList.toMutableList())
                    } else {
                        binding.rvCheckList.visibility = View.VISIBLE
                        binding.tvNoData.visibility = View.GONE
                        checkListAdapter.doRefresh(checklistDataList)
                        binding.rvCheckList.smoothScrollToPosition(checklistDataList.size - 1)
                    }
                }
            } else {
                GlobalMethods.showToast(activity, it.message)
                GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
            }
            addCheckOutCall?.removeObserver(addCheckOutObserver!!)
        }
        addCheckOutCall!!.observe(activity, addCheckOutObserver!!)
    }

    /**
     * Blank notes are refused with a toast. Otherwise the note is sent or queued, and the dialog
     * closes and the result is marked OK without waiting for either.
     */
    private fun openAddNoteDialog() {
        val title = resources.getString(R.string.add_note_txt)
        val secondTitleText = resources.getString(R.string.add_a_comment_txt)
        DialogUtils.addDetailsDialog(activity, title, secondTitleText,
            object : DialogUtils.DetailsDialogListener {
                override fun onDetailsListener(dialog: Dialog, etNote: AppCompatEditText) {
                    if (!TextUtils.isEmpty(etNote.text!!.trim())) {
                        if (GlobalMethods.isCheckInternet(activity)) {
                            doRequestForAddNote(etNote)
                        } else {
                            saveOfflineNote(etNote)
                        }
                        GlobalMethods.hideKeyboard(activity, window.currentFocus?.windowToken)
                        dialog.dismiss()
                        setResult(RESULT_OK)
                    } else {
                        val msg = resources.getString(R.string.str_err_enter_notes)
                        GlobalMethods.showToast(activity, msg)
                    }
                }
            }
        )
    }

    /**
     * Queues the add-note request. After it is stored, the id of the last queued entry for this
     * url is looked up and passed to saveNoteInDatabase with the note, tying the local note to its
     * queued request.
     */
    private fun saveOfflineNote(etNote: AppCompatEditText) {
        val requestObject = HTTPMethods.addProjectNotes(
            projectEquipmentId,
            flag,
            etNote.text.toString()
        )

        val currentDateAndTime: String = GlobalMethods.getCurrentDateTime()
        val url = "api/addNotes".substringAfter("/")
        val requestBody = requestObject.toString()
        val saveOfflineData = offlineViewModel.saveDataOffline(
            requestBody,
            url,
            currentDateAndTime
        )
        saveOfflineData.observe(activity, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                if (it) {
                    camiApplication.offlineSyncOn = true
                    val lastAddedId = offlineViewModel.getLastAddedId(url)
                    lastAddedId.observe(activity, object : Observer<Int> {
                        override fun onChanged(it: Int) {
                            saveNoteInDatabase(etNote, it)
                            lastAddedId.removeObserver(this)
                        }
                    })
                }
                saveOfflineData.removeObserver(this)
            }
        })
    }

    /**
     * Stores the note for this equipment with the current time and the queued request id, then
     * toasts success and clears the input.
     */
    fun saveNoteInDatabase(etNote: AppCompatEditText, observeItemId: Int) {
        val currentDateTime = GlobalMethods.getCurrentDateTime()
        val addNoteInDatabase = DatabaseGlobalMethods.addNoteInDatabase(
            etNote.text.toString(),
            currentDateTime,
            projectId,
            projectEquipmentId,
            selectedEquipmentData?.equipmentName,
            selectedEquipmentData?.equipmentNameTag,
            camiApplication,
            noteViewModel,
            observeItemId,
            projectName
        )
        addNoteInDatabase.observe(activity, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                if (it) {
                    GlobalMethods.showToast(
                        activity,
                        resources.getString(R.string.note_added_successfully)
                    )
                    etNote.text?.clear()
                }
                addNoteInDatabase.removeObserver(this)
            }
        })

    }

    /**
     * A failure with an empty message goes to moveToLogIn without a toast; a failure with a
     * message shows it first.
     */
    private fun doRequestForAddNote(etNote: AppCompatEditText) {
        val strNotes = etNote.text.toString()
        viewModel = noteViewModel
        getNetworkState()

        val requestObject = HTTPMethods.addProjectNotes(projectEquipmentId, flag, strNotes)
        addNotesAttachmentCall = noteViewModel.addNotesAttachment(requestObject)
        addNotesAttachmentObserve = Observer {
            if (it.flag) {
                GlobalMethods.showToast(activity, it.message)
                etNote.text?.clear()
            } else if (it.message.isNullOrEmpty()) {
                GlobalMethods.moveToLogIn(activity, it.statusCode, "")
            } else {
                GlobalMethods.showToast(activity, it.message)
                GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
            }

            addNotesAttachmentCall?.removeObserver(addNotesAttachmentObserve!!)
        }
        addNotesAttachmentCall!!.observe(this, addNotesAttachmentObserve!!)
    }

    /**
     * Each view model's networkStates gets one observer, and the hasObservers check stops
     * duplicates when a view model is reused for later calls. handleApiCall drives the progress
     * dialog, and any state other than Running or Success detaches every pending result observer.
     */
    private fun getNetworkState() {
        if (!viewModel.networkStates.hasObservers()) {
            viewModel.networkStates.observe(activity) {
                GlobalMethods.handleApiCall(it, activity, progressDialog, true)
                if (it !is NetworkStatus.Running && it !is NetworkStatus.Success) {
                    removeObserver()
                }
            }
        }
    }
}
