/*
 * Runs one attachment screen from intent extras through to server calls. getIntentData picks the
 * checklist-line or maintenance-item path and fills the IDs that later calls use. getData loads
 * the list from the server or, for checklists while offline, from the local database. setList then
 * filters it by document type and hands that same mutable list to the adapter. Adding goes from
 * btnAddPhoto through the picker and resultLauncher to uploadAttachment, and
 * saveAttachmentOnServer records the uploaded file and reloads the list on success. Deleting goes
 * through a confirm dialog to doRequestForDelete or doRequestForDeleteMaintenance, and
 * deleteObserver removes the row in place.
 */
package app.com.cami.attachments.checklistMaintenanceAttachment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.attachments.ImagePreviewActivity
import app.com.cami.attachments.adapter.AttachmentAdapter
import app.com.cami.attachments.viewModel.MaintenanceAttachmentViewModel
import app.com.cami.checkList.viewModel.ChecklistAttachmentViewModel
import app.com.cami.databinding.ActivityChecklistMaintennacePhotoBinding
import app.com.cami.model.AddChecklistAttachmentModel
import app.com.cami.model.AddMaintenanceAttachmentModel
import app.com.cami.model.AttachmentDocumentData
import app.com.cami.model.AttachmentDownloadModel
import app.com.cami.model.ChecklistAttachmentData
import app.com.cami.model.ChecklistAttachmentModel
import app.com.cami.model.ChecklistDetailsData
import app.com.cami.model.EquipmentDetailsData
import app.com.cami.model.MaintenanceAttachmentData
import app.com.cami.model.MaintenanceAttachmentModel
import app.com.cami.model.NewMaintenanceQueueDataList
import app.com.cami.model.SuccessMessageModel
import app.com.cami.model.ViewMaintenanceData
import app.com.cami.roomDB.entity.ChecklistAttachmentDBModel
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.FileUpload
import app.com.cami.utility.GlobalMethods
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Lists, adds, downloads and deletes the attachments of one checklist line or, with
 * IsFromMaintenance, of one maintenance item. IsFromPhoto picks photos rather than files, and
 * DocumentTypeFlag (sent with IsFromIntent) keeps only that document type in the list.
 */
class ChecklistMaintenanceAttachmentActivity : AppCompatActivity(), AttachmentAdapter.OnListItemClick,
    View.OnClickListener {

    lateinit var binding: ActivityChecklistMaintennacePhotoBinding
    lateinit var progressDialog: CustomProgressDialog
    private lateinit var checklistAttachmentViewModel: ChecklistAttachmentViewModel
    private lateinit var maintenanceAttachmentViewModel: MaintenanceAttachmentViewModel
    /**
     * Rows shown after the documentTypeFlag filter. The adapter is given this very list object, so
     * positions from adapter callbacks index into it.
     */
    private var attachmentList: MutableList<AttachmentDocumentData> = mutableListOf()
    private var selectedEquipmentData: EquipmentDetailsData? = null
    private var checkListDetailsData: ChecklistDetailsData? = null
    /**
     * Read from the intent only on the checklist path, so it stays false for maintenance items and
     * their add button stays visible.
     */
    private var isCompleted = false
    private var isFromPhoto = false
    private var isFromMaintenance = false
    /**
     * 0 shows every document type. Any other value keeps only rows whose documentType equals it
     * (see setList).
     */
    private var documentTypeFlag = 0
    /**
     * Filled from whichever maintenance class arrives in MaintenanceDetails; it stays 0 when the
     * extra is of neither type.
     */
    private var maintenanceId = 0
    private var maintenanceTitle = ""

    /** Camera, gallery or document result: the picked file is uploaded under its display name. */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            progressDialog.stop()
            // This runs before the result code is checked, so a cancelled pick also stops the
            // dialog and lets touches through again.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            if (result.resultCode == Activity.RESULT_OK) {
                // For a camera shot, the Uri and File come from shared GlobalMethods fields rather
                // than the result Intent. The Intent's data is read only for gallery or document
                // picks.
                val isCameraImg = GlobalMethods.isCameraImg
                val uri = if (isCameraImg) GlobalMethods.outPutfileUri else result.data?.data
                val file = if (isCameraImg) GlobalMethods.imageFile else uri?.let {
                    GlobalMethods.getFileFromUri(activity, isFromPhoto, contentResolver, it, cacheDir)
                }
                if (uri == null || file == null) {
                    GlobalMethods.showToast(activity, getString(R.string.file_not_found))
                } else {
                    // Only the text before the first dot is kept as the name: a display name of
                    // report.v2.pdf is uploaded as report.
                    uploadAttachment(file, GlobalMethods.getFileDisplayName(activity, uri)!!.split(".")[0], isCameraImg)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChecklistMaintennacePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressDialog = CustomProgressDialog(activity)
        checklistAttachmentViewModel = ViewModelProvider(activity)[ChecklistAttachmentViewModel::class.java]
        maintenanceAttachmentViewModel = ViewModelProvider(activity)[MaintenanceAttachmentViewModel::class.java]
        // getIntentData must run first, because setToolbar and getData read the flags and IDs it
        // sets.
        getIntentData()
        setToolbar()
        // The network-state observers are attached before getData starts any request.
        getNetworkState()
        getData()
    }

    /**
     * DocumentTypeFlag is read only when IsFromIntent is true. Otherwise documentTypeFlag stays 0
     * and no type filter applies.
     */
    private fun getIntentData() {
        isFromMaintenance = intent.getBooleanExtra("IsFromMaintenance", false)
        isFromPhoto = intent.getBooleanExtra("IsFromPhoto", false)
        if (intent.getBooleanExtra("IsFromIntent", false)) {
            documentTypeFlag = intent.getIntExtra("DocumentTypeFlag", 0)
        }
        if (isFromMaintenance) {
            // The queue screens send a NewMaintenanceQueueDataList, the maintenance screen a
            // ViewMaintenanceData.
            when (val details = intent.getSerializableExtra("MaintenanceDetails")) {
                is ViewMaintenanceData -> {
                    maintenanceId = details.maintenanceItemId
                    maintenanceTitle = details.title
                }
                is NewMaintenanceQueueDataList -> {
                    maintenanceId = details.maintenanceId
                    maintenanceTitle = details.title
                }
            }
        } else {
            // These are casts to nullable types, so a missing extra leaves the field null, and
            // doRequestForChecklistAttachment then returns without a request.
            selectedEquipmentData = intent.getSerializableExtra("Selected_EquipmentList") as EquipmentDetailsData?
            checkListDetailsData = intent.getSerializableExtra("CheckListDetailsData") as ChecklistDetailsData?
            isCompleted = intent.getBooleanExtra("is_completed", false)
        }
    }

    private fun setToolbar() {
        binding.checklistPhotosToolbar.tvTitle.text =
            getString(if (isFromMaintenance) R.string.attachments_txt else R.string.checklist_photos)
        binding.tvCheckoutDetails.text = if (isFromMaintenance) maintenanceTitle else checkListDetailsData?.details
        binding.checklistPhotosToolbar.ivBack.setOnClickListener(activity)
        binding.checklistPhotosToolbar.ivHome.setOnClickListener(activity)
        binding.ivDownload.setOnClickListener(activity)
        binding.btnAddPhoto.setOnClickListener(activity)
        // A completed checklist can be viewed but not changed.
        binding.btnAddPhoto.visibility = if (isCompleted) View.GONE else View.VISIBLE
    }

    /**
     * There are three cases. Online, either path loads from the server. Offline, a checklist line
     * loads from the database. An offline maintenance item only gets the internet dialog, and the
     * current list stays as it was.
     */
    private fun getData() {
        if (GlobalMethods.isCheckInternet(activity)) {
            if (isFromMaintenance) doRequestForMaintenanceAttachment() else doRequestForChecklistAttachment()
        } else if (!isFromMaintenance) {
            // Offline, the checklist line's attachments come from the copy saved by the last fetch.
            val data = checklistAttachmentViewModel.getAllChecklistAttachmentDataFromDB(
                checkListDetailsData?.checkListDetailsId ?: 0
            )
            data.observe(activity, object : Observer<List<ChecklistAttachmentDBModel>> {
                override fun onChanged(it: List<ChecklistAttachmentDBModel>) {
                    setList(it.map {
                        // Every stored row is mapped with document type 1, which onItemClick opens
                        // in ImagePreviewActivity.
                        AttachmentDocumentData(it.CheckListAttachmentName, it.DocumentsPath, 1, it.DocumentsPath, it.CheckListAttachmentId, date = it.AddedDate)
                    })
                    // The observer detaches after its first emission, so later database writes do
                    // not rebuild the list.
                    data.removeObserver(this)
                }
            })
        } else {
            DialogUtils.showInternetDialog(activity)
        }
    }

    private fun doRequestForChecklistAttachment() {
        // Without checklist details no request is made and the list keeps whatever was set before.
        val details = checkListDetailsData ?: return
        val call = checklistAttachmentViewModel.getAllChecklistAttachment(
            HTTPMethods.checklistAttachmentData(details.checkListID, details.checkListDetailsId, details.detailsId, details.apiRandomId ?: "")
        )
        call.observe(activity, object : Observer<ChecklistAttachmentModel> {
            override fun onChanged(it: ChecklistAttachmentModel) {
                if (it.flag) {
                    setList(it.checklistAttachmentData.map { toDocument(it) })
                    // The fetched rows are also passed to the view model's database save, together
                    // with the selected equipment.
                    checklistAttachmentViewModel.addChecklistAttachmentDataInDB(selectedEquipmentData, it.checklistAttachmentData)
                } else {
                    setList(listOf())
                    GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
                }
                // Each request returns its own LiveData, so the observer removes itself after one
                // answer instead of staying attached for the activity's lifetime.
                call.removeObserver(this)
            }
        })
    }

    private fun doRequestForMaintenanceAttachment() {
        val call = maintenanceAttachmentViewModel.getMaintenanceAttachment(HTTPMethods.getMaintenanceItemId(maintenanceId))
        call.observe(activity, object : Observer<MaintenanceAttachmentModel> {
            override fun onChanged(it: MaintenanceAttachmentModel) {
                if (it.flag) {
                    setList(it.data.map { toDocument(it) })
                } else {
                    setList(listOf())
                    GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
                }
                call.removeObserver(this)
            }
        })
    }

    /**
     * Checklist attachments carry no type of their own and are always typed 1. The document path
     * fills both the name-side path and the URL fields.
     */
    private fun toDocument(data: ChecklistAttachmentData) = AttachmentDocumentData(
        data.checklistAttachmentName, data.documentsPath, 1, data.documentsPath, data.checkListAttachmentId, date = data.addedDate
    )

    /**
     * Maintenance attachments keep the server's documentType, so documentTypeFlag can filter them.
     */
    private fun toDocument(data: MaintenanceAttachmentData) = AttachmentDocumentData(
        data.imageName, data.imagePath, data.documentType, data.imagePath, data.maintenanceItemAttachmentID, date = data.addedDate
    )

    /**
     * Example: with documentTypeFlag 2 and rows typed 1, 2 and 2, only the two type-2 rows are
     * kept; with flag 0 all three stay.
     */
    private fun setList(list: List<AttachmentDocumentData>) {
        attachmentList = list.filter { documentTypeFlag == 0 || it.documentType == documentTypeFlag }.toMutableList()
        binding.tvNoData.visibility = if (attachmentList.isEmpty()) View.VISIBLE else View.GONE
        // A new adapter is built on every call and bound to the new filtered list, replacing the
        // previous adapter and list.
        binding.rvCheckoutPhotos.layoutManager = LinearLayoutManager(activity)
        binding.rvCheckoutPhotos.adapter = AttachmentAdapter(
            activity, false, isCompleted, 0, attachmentList, activity, isFromPhoto
        )
    }

    /**
     * documentType 1 opens the in-app image preview. Any other type goes to an outside app through
     * ACTION_VIEW, with a toast when no app can handle the URL.
     */
    override fun onItemClick(position: Int, documentURL: String, documentName: String, documentType: Int) {
        if (documentType == 1) {
            val intent = Intent(activity, ImagePreviewActivity::class.java)
            intent.putExtra("Image_Url", documentURL)
            intent.putExtra("Image_Name", documentName)
            startActivity(intent)
        } else {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(documentURL)))
            } catch (e: ActivityNotFoundException) {
                GlobalMethods.showToast(activity, getString(R.string.no_pdf_viewer))
            }
        }
    }

    /** The row's edit icon offers removal: these attachments cannot be renamed. */
    override fun onEditClick(position: Int, documentName: String) {
        // An online check comes first because the removal is a server call.
        if (GlobalMethods.isCheckInternet(activity)) {
            DialogUtils.showDeleteDialog(
                activity, getString(R.string.remove_attachment_msg),
                OpenDeleteDialogListener(isFromMaintenance, activity, position)
            )
        } else {
            DialogUtils.showInternetDialog(activity)
        }
    }

    /**
     * position indexes attachmentList, the list the adapter shows, so it must be a current adapter
     * position.
     */
    fun doRequestForDelete(position: Int) {
        val call = checklistAttachmentViewModel.deleteChecklistAttachment(
            HTTPMethods.deleteChecklistAttachment(attachmentList[position].attachmentId)
        )
        call.observe(activity, deleteObserver(call, position))
    }

    fun doRequestForDeleteMaintenance(position: Int) {
        val call = maintenanceAttachmentViewModel.deleteMaintenanceAttachment(
            HTTPMethods.deleteMaintenanceAttachment(attachmentList[position].attachmentId)
        )
        call.observe(activity, deleteObserver(call, position))
    }

    /**
     * Both delete paths share this observer. The local database row is deleted only for checklist
     * attachments, since getData reads only those from the database.
     */
    private fun deleteObserver(call: LiveData<SuccessMessageModel>, position: Int) =
        object : Observer<SuccessMessageModel> {
            override fun onChanged(it: SuccessMessageModel) {
                GlobalMethods.showToast(activity, it.message)
                if (it.flag) {
                    if (!isFromMaintenance) {
                        // The ID is read before removeAt, which would shift the next row into this
                        // position.
                        checklistAttachmentViewModel.deleteChecklistAttachmentFromDb(attachmentList[position].attachmentId)
                    }
                    // The adapter holds this same list, so the row goes from both at once.
                    attachmentList.removeAt(position)
                    binding.rvCheckoutPhotos.adapter?.notifyItemRemoved(position)
                    binding.tvNoData.visibility = if (attachmentList.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
                }
                call.removeObserver(this)
            }
        }

    /**
     * Example: a picked file with display name plan.pdf is uploaded as plan into the checklist or
     * project attachment folder, whichever the string resource names.
     */
    private fun uploadAttachment(file: File, fileName: String, isCameraImg: Boolean) {
        if (!GlobalMethods.isCheckInternet(activity)) {
            DialogUtils.showInternetDialog(activity)
            return
        }
        val folder = getString(
            if (isFromMaintenance) R.string.aws_folder_project_attachment else R.string.aws_folder_checklist_attachment
        )
        // A camera photo is saved under its own file name, a picked file under its display name.
        val listener = if (isCameraImg) AddAttachmentUploadListener(activity, file)
        else UploadAttachmentUploadListener(activity, fileName)
        // The upload runs on the IO dispatcher in a new scope that is not tied to the activity's
        // lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            FileUpload(activity, file, folder, fileName, progressDialog, true, isFromPhoto, listener).upload()
        }
    }

    /** Records the uploaded file (its last two path segments) with the checklist line or maintenance item. */
    fun saveAttachmentOnServer(fileName: String, filePart: String) {
        // runOnUiThread is needed because LiveData.observe must be called on the main thread.
        runOnUiThread {
            if (isFromMaintenance) {
                val call = maintenanceAttachmentViewModel.addMaintenanceAttachment(
                    HTTPMethods.getMaintenanceAttachment(maintenanceId, fileName, filePart)
                )
                call.observe(activity, object : Observer<AddMaintenanceAttachmentModel> {
                    override fun onChanged(it: AddMaintenanceAttachmentModel) {
                        onAttachmentSaved(it.flag, it.statusCode, it.message)
                        call.removeObserver(this)
                    }
                })
            } else {
                val details = checkListDetailsData ?: return@runOnUiThread
                val call = checklistAttachmentViewModel.addChecklistAttachment(
                    HTTPMethods.getCheckListAttachment(
                        details.checkListID, details.checkListDetailsId, details.detailsId, fileName, filePart,
                        if (isFromPhoto) 1 else 2
                    )
                )
                call.observe(activity, object : Observer<AddChecklistAttachmentModel> {
                    override fun onChanged(it: AddChecklistAttachmentModel) {
                        onAttachmentSaved(it.flag, it.statusCode, it.message)
                        call.removeObserver(this)
                    }
                })
            }
        }
    }

    /**
     * Stops the dialog and lets touches through for both outcomes. On success it sets RESULT_OK
     * for the calling activity, clears the cache directory and reloads the list with getData.
     */
    private fun onAttachmentSaved(flag: Boolean, statusCode: Int, message: String) {
        progressDialog.stop()
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        GlobalMethods.showToast(activity, message)
        if (flag) {
            setResult(Activity.RESULT_OK)
            GlobalMethods.clearCacheDir(activity)
            getData()
        } else {
            GlobalMethods.moveToLogIn(activity, statusCode, message)
        }
    }

    /**
     * Launches one IO coroutine per listed attachment. All of them share one progress dialog and
     * one BooleanRef, which are passed to downloadAttachmentFile.
     */
    private fun downloadAllAttachment() {
        if (!GlobalMethods.isCheckInternet(activity)) {
            DialogUtils.showInternetDialog(activity)
            return
        }
        // When the list is empty, no dialog is shown and nothing is launched.
        if (attachmentList.isEmpty()) return
        val dialog = DialogUtils.downloadProgressDialog(activity)
        dialog.show()
        val isDownload = Ref.BooleanRef()
        attachmentList.forEach {
            CoroutineScope(Dispatchers.IO + Job()).launch {
                downloadAttachmentFile(AttachmentDownloadModel(it.documentURL, it.documentName), activity, isDownload, dialog)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                finish()
                overridePendingTransition(0, 0)
            }
            R.id.ivHome -> GlobalMethods.moveToDashboard(activity)
            R.id.ivDownload -> downloadAllAttachment()
            R.id.btnAddPhoto -> {
                if (isFromPhoto) GlobalMethods.showCustomImagePickerDialog(activity, resultLauncher)
                else {
                    // Cleared before a document pick so that resultLauncher reads the Uri from the
                    // result Intent rather than from the camera fields.
                    GlobalMethods.isCameraImg = false
                    GlobalMethods.chooseDocument(resultLauncher)
                }
            }
        }
    }

    /**
     * Both view models drive the same progress bar, since either one may run requests on this
     * screen.
     */
    private fun getNetworkState() {
        checklistAttachmentViewModel.networkStates.observe(activity) {
            GlobalMethods.handleApiCall(it, activity, binding.progressBar, true)
        }
        maintenanceAttachmentViewModel.networkStates.observe(activity) {
            GlobalMethods.handleApiCall(it, activity, binding.progressBar, true)
        }
    }

    /**
     * Lets the anonymous observers and lambdas pass this activity without writing a qualified
     * this.
     */
    val activity: ChecklistMaintenanceAttachmentActivity
        get() = this
}
