/*
 * Lists, opens, adds, renames, replaces and deletes either the photos or the other files attached
 * to a project or a project item; which of the two is fixed once, from the launch intent. The list
 * comes from the server when online, and each server reply is then copied into the local database;
 * offline, the list is read from that database. Entries are split by documentType into
 * photoDataList and pdfDataList, and only the list for the current mode feeds the single
 * AttachmentAdapter. New files arrive through resultLauncher, photos pass through
 * EditImageActivity via photoEditorLauncher, and the result goes to FileUpload when online or to
 * OfflineDataViewModel and the local table when offline. The id and flag set by the intent readers
 * (flag 1 with a project id, flag 2 with a project-item id) identify the owner in every request.
 */
package app.com.cami.attachments

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.attachments.adapter.AttachmentAdapter
import app.com.cami.attachments.checklistMaintenanceAttachment.ProjectItemChecklistAttachment
import app.com.cami.attachments.viewModel.AttachmentViewModel
import app.com.cami.dashboard.viewmodel.OfflineDataViewModel
import app.com.cami.databinding.ActivityEquipmentPhotosBinding
import app.com.cami.model.AddEquipmentAttachmentModel
import app.com.cami.model.AttachmentDocumentData
import app.com.cami.model.DeleteDetailsModel
import app.com.cami.model.EditEquipmentAttachmentModel
import app.com.cami.model.GetEquipmentAttachmentModel
import app.com.cami.model.RolePermission
import app.com.cami.model.SuccessMessageModel
import app.com.cami.photoEditing.EditImageActivity
import app.com.cami.roomDB.entity.AttachmentDBModel
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.DialogUtils.DialogListener
import app.com.cami.utility.DialogUtils.EditRemoveDialogListener
import app.com.cami.utility.DialogUtils.EmailAttachmentDialogListener
import app.com.cami.utility.DialogUtils.showConfirmationDialog
import app.com.cami.utility.DialogUtils.showEditRemoveAttachmentDialog
import app.com.cami.utility.DialogUtils.showEmailAttachmentDialog
import app.com.cami.utility.DialogUtils.showInternetDialog
import app.com.cami.utility.FileUpload
import app.com.cami.utility.GlobalMethods
import app.com.cami.utility.GlobalMethods.handleApiCall
import app.com.cami.utility.GlobalMethods.isCheckInternet
import app.com.cami.utility.GlobalMethods.openGalleryWindow
import app.com.cami.utility.GlobalMethods.showCustomImagePickerDialog
import app.com.cami.utility.GlobalMethods.showSettingDialog
import app.com.cami.utility.GlobalMethods.showToast
import app.com.cami.utility.KeyConstants
import app.com.cami.utility.toJsonString
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import me.leolin.shortcutbadger.ShortcutBadger
import org.json.JSONObject

/**
 * Serves as the adapter's row callback (onItemClick, onEditClick) and as the click listener for
 * the back, home, add and checklist views, which onClick tells apart by view id.
 */
class PhotosAndPdfActivity : AppCompatActivity(), AttachmentAdapter.OnListItemClick, View.OnClickListener {

    val TAG: String = javaClass.simpleName
    /**
     * Receives documentType 1 entries, and only in photo mode, from setDataInList; rename, delete
     * and edit-existing look rows up here by adapter position.
     */
    var photoDataList: MutableList<AttachmentDocumentData> = mutableListOf()
    /**
     * Receives every entry whose documentType is not 1, in either mode, but is shown and changed
     * only in file mode.
     */
    private var pdfDataList: MutableList<AttachmentDocumentData> = mutableListOf()
    /**
     * Built by setAdapter for whichever mode is active, despite its name; the filter result checks
     * isInitialized because no list may have loaded yet when the filter returns.
     */
    lateinit var photoAdapter: AttachmentAdapter
    lateinit var binding: ActivityEquipmentPhotosBinding
    lateinit var progressDialog: CustomProgressDialog
    lateinit var rolePer: RolePermission
    lateinit var camiApplication: CamiApplication
    private lateinit var equipmentAttachmentViewModel: AttachmentViewModel
    private lateinit var offlineDataViewModel: OfflineDataViewModel
    /**
     * Each server request keeps its LiveData and Observer in a pair of fields, so that the
     * observer can remove itself after its first reply and removeObserver can detach every pair
     * after a network error; a new request of the same kind overwrites its pair.
     */
    private var viewEquipmentAttachmentCall: LiveData<GetEquipmentAttachmentModel>? = null
    private var viewEquipmentAttachmentObserve: Observer<GetEquipmentAttachmentModel>? = null
    private var addEquipmentAttachmentCall: LiveData<AddEquipmentAttachmentModel>? = null
    private var addEquipmentAttachmentObserve: Observer<AddEquipmentAttachmentModel>? = null
    private var editExistingImageAttachmentCall: LiveData<EditEquipmentAttachmentModel>? = null
    private var editExistingImageAttachmentObserve: Observer<EditEquipmentAttachmentModel>? = null
    private var editAttachmentNameCall: LiveData<SuccessMessageModel>? = null
    private var editAttachmentNameObserve: Observer<SuccessMessageModel>? = null
    private var deleteEquipmentAttachmentCall: LiveData<DeleteDetailsModel>? = null
    private var deleteEquipmentAttachmentObserve: Observer<DeleteDetailsModel>? = null
    /**
     * Read from the intent only on the project-detail path; when true, the checklist card stays
     * hidden.
     */
    var isProjectLevelPhoto = false
    private var isFromProjectDetail = false
    var isFromNotification = false
    private var isFromEquipment = false
    var equipmentName: String? = null
    var equipmentNameTag: String? = null
    /**
     * Owner of the attachments: a project-item id when flag is 2, a project id when flag is 1;
     * sent with every list request, add request and local database call.
     */
    var id = 0
    var projectId = 0
    private var notificationProjectId = 0
    private var notificationProjectEquipmentId = 0
    var flag = 0
    /**
     * Copied from GlobalMethods.isCameraImg on every picker result, so the camera branch takes the
     * URI and File kept in GlobalMethods instead of the result intent.
     */
    private var isCameraImg = false
    /**
     * From a notification it picks the mode (1 means photos); uploadAttachment overwrites it with
     * 1 or 2 before each upload, and deleteFromDB passes whatever value it currently holds.
     */
    var documentType = 0
    private var imageFile: File? = null
    private var outPutFileUri: Uri? = null
    /**
     * Mode switch set in setPhotoOrPdfList: true works on documentType 1 entries with the image
     * picker and editor, false works on all other entries with the document chooser.
     */
    var isFromPhoto = false
    var isFromEmail = false
    private var isFromRFI = false
    var selectedFileURI: Uri? = null
    /**
     * Attachment named by a notification, or 0; setAdapter passes it to the adapter and scrolls to
     * the matching row.
     */
    private var attachmentId = 0
    var displayFilename: String? = null
    private var mimeTypeMap: String? = null
    /**
     * Set when the role lacks the photos or attachments feature for the current mode; passed to
     * every adapter that setAdapter builds.
     */
    private var isViewer = false
    private var userAccessId = 0
    /**
     * Taken from the first entry of each loaded list and written onto rows saved offline, so a new
     * offline row carries the same equipment id as the rows already shown.
     */
    var equipmentId = 0
    var projectName: String? = null
    /**
     * When true, the editor result is uploaded over selectedExistingImageData instead of asking
     * for a name; doRequestForChooseGalleryOrDocument resets both fields before any new pick.
     */
    var isForExistingImage = false
    var selectedExistingImageData: AttachmentDocumentData? = null
    /**
     * Equipment names and ids chosen on the filter screen, sent back to it so the current choice
     * is preselected.
     */
    var checkedList: HashMap<String, Int> = HashMap()

    /**
     * Receives the filter screen's choice: a non-empty map filters the loaded lists on the device,
     * while an empty map clears the adapter and reloads from the server.
     */
    private val filterResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                checkedList.clear()
                // The filter screen has to return data holding a FilterList map whenever it
                // reports RESULT_OK, since the data is dereferenced without a check and cast.
                checkedList = result.data!!.getSerializableExtra("FilterList") as HashMap<String, Int>

                if (checkedList.isNotEmpty()) {
                    setFilterResult(checkedList)

                } else {
                    //Empty filter: reload the full list
                    if (this::photoAdapter.isInitialized) {

                        // Reloads only when the adapter still holds rows; when the adapter exists
                        // but is already empty, nothing is reloaded.
                        if (photoAdapter.dataList.isNotEmpty()) {
                            photoAdapter.dataList.clear()
                            binding.rvPhotos.visibility = View.VISIBLE
                            doRequestForViewAttachment()
                        }

                    } else {
                        binding.rvPhotos.visibility = View.VISIBLE
                        doRequestForViewAttachment()
                    }

                }
            }
        }

    /**
     * Single receiver for camera, gallery and document-chooser results. A camera capture gets its
     * URI and File from GlobalMethods, because the result intent does not carry them, while a pick
     * reads result.data.data.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            Log.e("Result ", result.resultCode.toString())

            if (result.resultCode == AppCompatActivity.RESULT_OK) {

                // Progress stops and FLAG_NOT_TOUCHABLE is lifted from the window so the user can
                // answer the naming, editing or confirm dialogs that follow.
                progressDialog.stop()
                this@PhotosAndPdfActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

                isCameraImg = GlobalMethods.isCameraImg

                if (isCameraImg) {
                    outPutFileUri = GlobalMethods.outPutfileUri
                    imageFile = GlobalMethods.imageFile
                }

                val uri: Uri = if (isCameraImg) {
                    // In the camera branch, GlobalMethods.outPutfileUri has to be set, and in the
                    // pick branch the result has to carry a data URI; either one being null
                    // throws.
                    outPutFileUri!!

                } else {
                    result.data?.data!!
                }
                Log.e("uri", uri.toString())
                // The extension is looked up in the platform MIME map, for example jpg gives
                // image/jpeg; mimeTypeMap stays null for an extension the map does not know.
                val extension = GlobalMethods.getFileExtension(activity, uri)
                mimeTypeMap = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                Log.e("extension,", ".$extension" + "isFromPhoto " + isFromPhoto)

                // A camera capture already has its File; picked content is resolved through
                // getFileFromUri with the cache directory, and a null result, or a result without
                // data, ends in the file-not-found toast.
                val fileAttachment: File? = if (isCameraImg) {
                    imageFile

                } else {
                    if (result.data != null) {
                        GlobalMethods.getFileFromUri(
                            activity,
                            isFromPhoto,
                            activity.contentResolver,
                            uri,
                            activity.cacheDir
                        )

                    } else {
                        null
                    }
                }

                if (fileAttachment != null) {
                    // Photos always go to the editor first, under the display name up to its first
                    // dot, so "site.view.jpg" becomes "site"; other files go on to the upload
                    // confirmation in addAttachment.
                    if (isFromPhoto) {
                        displayFilename = GlobalMethods.getFileDisplayName(activity, uri)
                        displayFilename = displayFilename!!.split(".").toTypedArray()[0]
                        val intent = Intent(this, EditImageActivity::class.java)
                        intent.putExtra("CaMI_Selected_Image_Uri", uri.toString())
                        intent.putExtra("Image_Name", displayFilename)
                        photoEditorLauncher.launch(intent)

                    } else {
                        addAttachment(fileAttachment, uri)
                    }

                } else {
                    progressDialog.stop()
                    this@PhotosAndPdfActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    GlobalMethods.showToast(activity, activity.resources.getString(R.string.file_not_found))
                }

            } else {
                progressDialog.stop()
                this@PhotosAndPdfActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }

    /**
     * Handles the editor's return. Only result code 501 is acted on, and any other code leaves the
     * screen as it is. The edited image's URI arrives as a string under CaMI_IMG_EDITOR_URI and is
     * resolved to a File again before it is used.
     */
    val photoEditorLauncher: ActivityResultLauncher<Intent> =

        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.resultCode == 501) {

                // The editor has to put CaMI_IMG_EDITOR_URI into its result data with code 501,
                // because both the data and the extra are forced non-null here.
                val editedUriStr = result.data!!.getStringExtra("CaMI_IMG_EDITOR_URI")!!
                val editedUri = Uri.parse(editedUriStr)

                val fileAttachment = if (result.data != null) {

                    GlobalMethods.getFileFromUri(
                        activity,
                        isFromPhoto,
                        activity.contentResolver,
                        editedUri,
                        activity.cacheDir
                    )

                } else {
                    null
                }


                if (fileAttachment != null) {
                    Log.e("TAG", "Capture : $fileAttachment \n $editedUri: ")
                    if (isFromPhoto) {

                        // An edited existing photo is uploaded at once, under that attachment's
                        // current documentName and with isForEditExistingImage true. A new photo
                        // first opens the naming dialog, whose PhotoEditorEditRemoveListener holds
                        // the File and URI for the upload.
                        if (isForExistingImage) {

                            progressDialog.start()

                            // The keyboard is hidden before the upload starts so it does not stay
                            // over the progress dialog.
                            GlobalMethods.hideKeyboard(activity, currentFocus?.windowToken)
                            try {
                                uploadAttachment(selectedExistingImageData?.documentName,
                                    fileAttachment,
                                    editedUri,
                                    true)

                            } catch (e: Exception) {
                                Log.e("error in photo", e.message.toString())
                            }
                        } else {
                            showEditRemoveAttachmentDialog(
                                activity,
                                "",
                                true,
                                PhotoEditorEditRemoveListener(this, fileAttachment, editedUri),
                                isFromPhoto = isFromPhoto,
                                photoData = photoDataList
                            )
                        }

                    } else {

                        // The file branch names the file after its display name up to the first
                        // dot, sets RESULT_OK so the caller sees a change, shows progress and
                        // uploads without a naming dialog.
                        displayFilename = GlobalMethods.getFileDisplayName(activity, editedUri)
                        displayFilename = displayFilename!!.split(".").toTypedArray()[0]
                        setResult(Activity.RESULT_OK)
                        progressDialog.start()
                        doRequestForAddAttachment(displayFilename, fileAttachment, editedUri)
                    }

                } else {
                    progressDialog.stop()
                    this@PhotosAndPdfActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    GlobalMethods.showToast(activity, activity.resources.getString(R.string.file_not_found))
                }

            }

        }

    /**
     * Order matters here: the binding has to exist before initActivity touches views, and rolePer
     * has to be loaded before setViewOnUserAccess and the checklist check read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEquipmentPhotosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressDialog = CustomProgressDialog(activity)
        rolePer = GlobalMethods.getRolePermissions(this)
        initActivity()
        Log.e(TAG, "onCreate: isFromPhoto:$isFromPhoto")

    }

    private fun initActivity() {

        binding.cvChecklistAttachment.setOnClickListener(activity)
        camiApplication = applicationContext as CamiApplication
        // Both view models are scoped to this activity through ViewModelProvider, so they outlive
        // a configuration change of the screen.
        equipmentAttachmentViewModel = ViewModelProvider(activity)[AttachmentViewModel::class.java]
        offlineDataViewModel = ViewModelProvider(activity)[OfflineDataViewModel::class.java]
        binding.btnAddPhoto.setOnClickListener(activity)

        // The network-state observer is attached before any request. The intent is read next
        // because access, toolbar, checklist card and data loading all depend on the isFromPhoto,
        // id, flag and names that getIntentData sets; camiApplication is assigned earlier because
        // the notification path passes it to updateBadgeCount.
        getNetworkState()
        getIntentData()
        setViewOnUserAccess()
        setToolbar()
        setChecklistAttachmnetUI()
        getData()

    }

    /**
     * The checklist card shows only in photo mode when opened from project detail, not at project
     * level, not for email or RFI, with the checklist feature visible to the role and enabled for
     * the company. Otherwise the card is hidden and the list is pulled up by a negative top margin
     * to take its place.
     */
    private fun setChecklistAttachmnetUI() {
        if (isFromPhoto) {
            if (isFromProjectDetail && !isProjectLevelPhoto && !isFromEmail && !isFromRFI && !GlobalMethods.isFeatureHidden(
                    rolePer.checklist
                ) && GlobalMethods.isCompanyCheckListEnabled(this)
            ) {
                binding.cvChecklistAttachment.visibility = View.VISIBLE

            } else {
                binding.cvChecklistAttachment.visibility = View.GONE

                // The margin is changed on the existing layout params and assigned back, because
                // setting layoutParams again is what makes the view lay out anew.
                val marginParams: ViewGroup.MarginLayoutParams =
                    binding.rvPhotos.layoutParams as ViewGroup.MarginLayoutParams
                marginParams.topMargin =
                    resources.getDimension(R.dimen._minus52sdp).toInt()

                binding.rvPhotos.layoutParams = marginParams
            }

        } else {

            binding.cvChecklistAttachment.visibility = View.GONE

            val marginParams: ViewGroup.MarginLayoutParams =
                binding.rvPhotos.layoutParams as ViewGroup.MarginLayoutParams
            marginParams.topMargin =
                resources.getDimension(R.dimen._minus52sdp).toInt()
            binding.rvPhotos.layoutParams = marginParams

        }


    }

    /**
     * Online, the list comes from the server. Offline, the sync-required message replaces the list
     * and the checklist card unless the project has already been synced, in which case the local
     * table is read.
     */
    private fun getData() {

        if (GlobalMethods.isCheckInternet(activity)) {
            doRequestForViewAttachment()

        } else {
            if (camiApplication.isProjectSync == false) {
                binding.tvNoData.visibility = View.VISIBLE
                binding.rvPhotos.visibility = View.GONE
                binding.cvChecklistAttachment.visibility = View.GONE
                binding.tvNoData.text =
                    activity.resources.getString(R.string.sync_required)

            } else {
                getDataFromDB()
            }
        }
    }

    /**
     * Reads the local rows for id and flag, copies each row field by field into
     * AttachmentDocumentData, and hands the result to setDataInList; an empty result shows the
     * no-data text and hides the list.
     */
    private fun getDataFromDB() {
        val data = equipmentAttachmentViewModel.getAttachmentDataFromDB(
            id,
            flag
        )
        // An object expression is used instead of a lambda so that removeObserver(this) can refer
        // to the observer itself; removing it after the first emission keeps later table changes
        // from rebuilding the list.
        data.observe(activity, object : Observer<List<AttachmentDBModel>> {
            override fun onChanged(it: List<AttachmentDBModel>) {
                Log.e("List", it.toString())
                if (it.isNotEmpty()) {
                    val list = mutableListOf<AttachmentDocumentData>()

                    for (i in it) {
                        list.add(
                            AttachmentDocumentData(
                                i.documentName,
                                i.documentPath,
                                i.documentType,
                                i.documentURL,
                                i.attachmentId,
                                i.equipmentId,
                                i.equipmentName,
                                i.equipmentNameTag,
                                i.date,
                                i.projectEquipmentID,
                            )
                        )
                    }
                    binding.tvNoData.visibility = View.GONE
                    binding.rvPhotos.visibility = View.VISIBLE
                    setDataInList(list)

                } else {
                    binding.tvNoData.visibility = View.VISIBLE
                    binding.rvPhotos.visibility = View.GONE
                }

                data.removeObserver(this)
            }
        })

    }

    /**
     * Clears the launcher icon badge count through ShortcutBadger every time the screen comes back
     * to the foreground.
     */
    override fun onResume() {
        super.onResume()
        ShortcutBadger.removeCount(this)
    }

    private fun setViewOnUserAccess() {
        // Checks the photos permission in photo mode and the attachments permission otherwise;
        // without it, the add button is hidden and isViewer switches the adapter to viewer mode.
        if (GlobalMethods.isFeatureAvailable(if (isFromPhoto) rolePer.photos else rolePer.attachments)) {
            binding.btnAddPhoto.visibility = View.VISIBLE

        } else {
            isViewer = true
            binding.btnAddPhoto.visibility = View.GONE
        }
    }

    private fun setToolbar() {

        if (isFromPhoto) {
            binding.equipmentPhotosToolbar.tvTitle.text = resources.getString(R.string.photos_txt)

        } else {
            binding.equipmentPhotosToolbar.tvTitle.text = resources.getString(R.string.attachments_txt)
        }
        setToolbarText()

        binding.equipmentPhotosToolbar.tvSubTitle.setTextColor(ContextCompat.getColor(activity, R.color.app_green))
        binding.equipmentPhotosToolbar.ivMaintenance.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.filter))
        binding.equipmentPhotosToolbar.ivMaintenance.setOnClickListener {
            // Sends the current selection under CheckedList so the filter screen can show it
            // preselected.
            intent = Intent(this, AttachmentFilterActivity::class.java)
            intent.putExtra("CheckedList", checkedList)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            filterResultLauncher.launch(intent)
        }
        binding.equipmentPhotosToolbar.ivBack.setOnClickListener(activity)
        binding.equipmentPhotosToolbar.ivHome.setOnClickListener(activity)

    }

    /**
     * Shorthand for this, used inside listeners and observers where a bare this would mean the
     * anonymous object instead.
     */
    val activity: PhotosAndPdfActivity
        get() = this

    /**
     * The label takes the company's naming for a project item and title-cases its first letter.
     * Flag 2 shows two rows: opened from equipment, the title is the item name and the second row
     * is the tag under the item-tag label; otherwise the tag is the title and the name is the
     * second row. Flag 1 shows only the project name.
     */
    private fun setToolbarText() {
        binding.tvEquipmentName.text =
            activity.resources.getString(R.string.str_equipment_name, camiApplication.userDetails?.data?.fieldNaming?.projectItem)
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

        if (flag == 2) {
            binding.tvEquipmentName.visibility = View.VISIBLE
            binding.tvEquipmentNameTxt.visibility = View.VISIBLE

            if (isFromEquipment) {
                binding.tvProjectName.text = equipmentName
                binding.tvEquipmentName.text =
                    activity.resources.getString(
                        R.string.tag_txt, camiApplication.userDetails?.data?.fieldNaming?.itemTag
                    )
                binding.tvEquipmentNameTxt.text = equipmentNameTag
            } else {
                binding.tvProjectName.text = equipmentNameTag
                binding.tvEquipmentNameTxt.text = equipmentName
            }

        } else {
            binding.tvProjectName.text = projectName
            binding.tvEquipmentName.visibility = View.GONE
            binding.tvEquipmentNameTxt.visibility = View.GONE
        }
    }

    // when filter is applied and later again if applied list should be update according to the new filter applied

    private fun setFilterResult(filterList: HashMap<String, Int>?) {

        // Keeps entries whose equipmentId is one of the map's values; the keys, which are names,
        // are ignored. Filtering always starts from the full mode list, so a second filter does
        // not narrow the first one's result. With no match, the no-data text shows but the adapter
        // keeps its previous rows.
        if (filterList != null) {

            val list: MutableList<AttachmentDocumentData> = if (isFromPhoto) {
                photoDataList.filter { filterList.containsValue(it.equipmentId) }.toMutableList()

            } else {
                pdfDataList.filter { filterList.containsValue(it.equipmentId) }.toMutableList()
            }

            if (list.isNotEmpty()) {
                Log.e("New datalist", list.toString())
                binding.tvNoData.visibility = View.GONE
                binding.rvPhotos.visibility = View.VISIBLE
                // doRefresh gets a new filtered list, while photoDataList and pdfDataList stay
                // complete so that later filters and positions keep working from them.
                photoAdapter.doRefresh(list)

            } else {
                binding.tvNoData.visibility = View.VISIBLE
                binding.rvPhotos.visibility = View.GONE
            }

        }

    }

    private fun getIntentData() {
        if (intent.extras != null) {
            // The notification, project-detail and equipment readers run in this order, so when an
            // intent sets more than one of their flags, a later reader overwrites id, flag,
            // projectId and the names. With no extras at all, every field keeps its default and
            // isFromPhoto stays false.
            isFromNotification = intent?.getBooleanExtra("IsFromNotification", false) ?: false
            getDataFromNotification(isFromNotification)
            isFromProjectDetail = getIntent()?.getBooleanExtra("isFromProjectDetail", false) ?: false
            getDataFromProject(isFromProjectDetail)
            isFromEquipment = getIntent()?.getBooleanExtra("IsFromEquipment", false) ?: false
            getDataFromEquipment(isFromEquipment)
            isFromEmail = getIntent()?.getBooleanExtra("isFromEmail", false) ?: false
            isFromRFI = getIntent()?.getBooleanExtra("isFromRFI", false) ?: false
            setPhotoOrPdfList()

        }
    }

    /**
     * Opened from a project item: id is its ProjectEquipmentId and flag is 2.
     */
    private fun getDataFromEquipment(isFromEquipment: Boolean) {
        if (isFromEquipment) {
            id = intent.getIntExtra("ProjectEquipmentId", 0)
            flag = 2
            projectName = intent.getStringExtra("ProjectName")
            projectId = intent.getIntExtra("ProjectId", 0)
            equipmentNameTag = intent.getStringExtra("EquipmentTag")
            equipmentName = intent.getStringExtra("EquipmentName")
        }
    }

    /**
     * The IsFrom extra picks project level (flag 1) or project item (flag 2), and Id holds the
     * matching id, so one extra serves both kinds of owner.
     */
    private fun getDataFromProject(isFromProjectDetail: Boolean) {
        if (isFromProjectDetail) {
            val isFrom = intent.getBooleanExtra("IsFrom", false)
            isProjectLevelPhoto = intent.getBooleanExtra("isProjectLevelPhoto", false)
            id = intent.getIntExtra("Id", 0)
            projectId = intent.getIntExtra("ProjectId", 0)
            flag = if (isFrom) 1 else 2
            projectName = intent.getStringExtra("ProjectName")
            equipmentName = intent.getStringExtra("EquipmentName")
            equipmentNameTag =
                intent.getStringExtra("EquipmentTag")

        }
    }

    /**
     * A notification updates the badge count and hides the add button, then chooses the
     * project-item id when it is non-zero (flag 2) or otherwise the project id (flag 1). For
     * example, ProjectEquipmentId 0 and ProjectId 12 give id 12 with flag 1.
     */
    private fun getDataFromNotification(isFromNotification: Boolean) {
        if (isFromNotification) {
            GlobalMethods.updateBadgeCount(activity, camiApplication)
            notificationProjectEquipmentId = intent.getIntExtra("ProjectEquipmentId", 0)
            projectName = intent.getStringExtra("ProjectName")
            documentType = intent.getIntExtra("DocumentType", 0)
            attachmentId = intent.getIntExtra("AttachmentId", 0)
            notificationProjectId = intent.getIntExtra("ProjectId", 0)

            if (notificationProjectEquipmentId != 0) {
                id = notificationProjectEquipmentId
                flag = 2
            } else {
                id = notificationProjectId
                flag = 1
            }
            binding.btnAddPhoto.visibility = View.GONE
        }
    }

    private fun setPhotoOrPdfList() {
        // A notification decides the mode from documentType (1 gives photos, anything else gives
        // files); every other launch reads the IsFromPhoto extra, which defaults to false.
        isFromPhoto = if (isFromNotification) {
            documentType == 1
        } else {
            intent.getBooleanExtra("IsFromPhoto", false)
        }
        // The list for the other mode is cleared, and in file mode the add button is relabelled
        // for files.
        if (!isFromPhoto) {
            photoDataList.clear()
            binding.btnAddPhoto.text = resources.getString(R.string.add_files_txt)
        } else {
            pdfDataList.clear()

        }
    }

    //Remove the live data observers
    private fun removeObserver() {
        // Each pair is checked for both halves, because a pair stays null until its kind of
        // request has been made at least once.
        if (addEquipmentAttachmentCall != null && addEquipmentAttachmentObserve != null) {
            addEquipmentAttachmentCall!!.removeObserver(addEquipmentAttachmentObserve!!)
        }

        if (editExistingImageAttachmentCall != null && editExistingImageAttachmentObserve != null) {
            editExistingImageAttachmentCall!!.removeObserver(editExistingImageAttachmentObserve!!)
        }

        if (viewEquipmentAttachmentCall != null && viewEquipmentAttachmentObserve != null) {
            viewEquipmentAttachmentCall!!.removeObserver(viewEquipmentAttachmentObserve!!)
        }
        if (deleteEquipmentAttachmentCall != null && deleteEquipmentAttachmentObserve != null) {
            deleteEquipmentAttachmentCall!!.removeObserver(deleteEquipmentAttachmentObserve!!)
        }
        if (editAttachmentNameCall != null && editAttachmentNameObserve != null) {
            editAttachmentNameCall!!.removeObserver(editAttachmentNameObserve!!)
        }
    }

    /**
     * Builds the list request for id and flag and observes the reply once. On success with
     * entries, it shows them and then replaces the local copy for this owner, clearing before
     * adding so that offline reads match the server. A successful empty reply changes nothing on
     * screen.
     */
    private fun doRequestForViewAttachment() {
        val jsObj = HTTPMethods.viewEquipmentAttachment(
            id,
            flag
        )
        viewEquipmentAttachmentCall =
            equipmentAttachmentViewModel.viewEquipmentAttachment(jsObj)
        viewEquipmentAttachmentObserve = Observer {

            if (it.flag) {
                if (it.attachmentDocumentData.isNotEmpty()) {
                    // A notification launch carries no item names, so they are taken from the
                    // first entry and the toolbar text is drawn again.
                    if (isFromNotification) {
                        equipmentNameTag = it.attachmentDocumentData[0].equipmentNameTag
                        equipmentName = it.attachmentDocumentData[0].equipmentName
                        setToolbarText()
                    }

                    setDataInList(it.attachmentDocumentData)

                    equipmentAttachmentViewModel.clearDataFromDatabase(id, flag)
                    equipmentAttachmentViewModel.addAttachmentDataInDB(it.attachmentDocumentData)


                }
            } else {
                // moveToLogIn gets the status code and message, and then the no-data text shows
                // only when both lists are empty.
                GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
                GlobalMethods.showToast(activity, it.message)
                if (photoDataList.isNotEmpty()) {
                    binding.tvNoData.visibility = View.GONE
                } else if (pdfDataList.isNotEmpty()) {
                    binding.tvNoData.visibility = View.GONE
                } else {
                    binding.tvNoData.visibility = View.VISIBLE
                }
            }
            // The observer removes itself after one reply, so a later emission of the same
            // LiveData does not refill the list twice.
            viewEquipmentAttachmentCall!!.removeObserver(viewEquipmentAttachmentObserve!!)
        }
        viewEquipmentAttachmentCall!!.observe(activity, viewEquipmentAttachmentObserve!!)

    }

    private fun setDataInList(attachmentDocumentData: List<AttachmentDocumentData>) {
        clearList()
        // The list has to be non-empty, because equipmentId is read from index 0; both callers
        // check for emptiness before calling.
        equipmentId = attachmentDocumentData[0].equipmentId
        for (i in attachmentDocumentData) {
            // Type 1 entries are kept only in photo mode, while every other type goes to
            // pdfDataList in either mode; for example, types [1, 2, 1] in photo mode give two
            // photos and one file.
            if (i.documentType == 1) {
                if (isFromPhoto) photoDataList.add(i)

            } else pdfDataList.add(i)

        }

        //If there is no image and data is empty and same for the pdf as well then show no data found

        if ((isFromPhoto && photoDataList.isNotEmpty()) ||
            (!isFromPhoto && pdfDataList.isNotEmpty())
        ) {
            // A new adapter is built on every load, and the no-data text shows when the current
            // mode's list ended up empty.
            setAdapter()
            binding.tvNoData.visibility = View.GONE
        } else {
            binding.tvNoData.visibility = View.VISIBLE
        }
    }

    /**
     * In photo mode with entries present it empties photoDataList; in every other case it empties
     * pdfDataList.
     */
    private fun clearList() {
        if (isFromPhoto && photoDataList.isNotEmpty()) {
            photoDataList.clear()
        } else {
            pdfDataList.clear()
        }
    }

    /**
     * Builds a new adapter over the current mode's list. The photo adapter gets the activity as
     * context and the file adapter gets the application context; both get the notification flag,
     * viewer state, highlighted attachment id and this activity as row listener.
     */
    private fun setAdapter() {

        photoAdapter = if (isFromPhoto) {
            AttachmentAdapter(
                activity,
                isFromNotification,
                isViewer,
                attachmentId,
                photoDataList,
                activity as AttachmentAdapter.OnListItemClick,
                isFromPhoto
            )

        } else {
            AttachmentAdapter(
                applicationContext,
                isFromNotification,
                isViewer,
                attachmentId,
                pdfDataList,
                activity as AttachmentAdapter.OnListItemClick,
                isFromPhoto
            )

        }
        with(binding.rvPhotos) {
            layoutManager = LinearLayoutManager(context)
            // Item animations are off and fixed size is not assumed, since rows change in place
            // and are removed by position.
            itemAnimator = null
            setHasFixedSize(false)

            adapter = photoAdapter

            if (isFromNotification) {
                // indexOfFirst gives -1 when the notified attachment is not in the list, so no
                // scroll happens; for example, attachmentId 40 at index 3 scrolls to row 3.
                val targetPosition = (if (isFromPhoto) photoDataList else pdfDataList)
                    .indexOfFirst { it.attachmentId == attachmentId }
                if (targetPosition >= 0) smoothScrollToPosition(targetPosition)
            }
        }
    }

    /**
     * Opens the rename/remove dialog for one row. Rename sends the typed name, and remove asks for
     * confirmation first. Replacing the image itself needs network: progress shows on the UI
     * thread, and runBlocking waits until downloadAndEditPhoto returns for that position, which is
     * read from photoDataList.
     */
    override fun onEditClick(position: Int, documentName: String) {
        showEditRemoveAttachmentDialog(
            activity,
            documentName,
            false,
            object : EditRemoveDialogListener {
                override fun onEdit(dialog: Dialog, editedName: String) {
                    GlobalMethods.hideKeyboard(activity, currentFocus?.windowToken)

                    doRequestForEditAttachmentName(
                        position,
                        editedName
                    )
                    dialog.dismiss()

                }

                override fun onRemove(dialog: Dialog) {
                    showDeleteDialog(position, dialog)
                }
            },
            isFromPhoto = isFromPhoto,
            editExistingCallBack = {

                if (GlobalMethods.isCheckInternet(activity)) {
                    Log.e(TAG, "onEditClick: photo url:${photoDataList[position].documentURL}" )
                    Log.e(TAG, "onEditClick: photo documentPath:${photoDataList[position].documentPath}" )
                    Log.e(TAG, "onEditClick: photo url:${photoDataList[position].attachmentId}" )
                    runOnUiThread { progressDialog.start() }
                    runBlocking {
                        downloadAndEditPhoto(position)
                    }

                } else {
                    showInternetDialog(activity)
                }
            }
        )

    }

    private fun doRequestForEditAttachmentName(
        position: Int,
        editedAttachmentName: String,
    ) {
        if (isFromPhoto) {
            // The chosen attachment's id is stored in KeyConstants.attachmentId before the request
            // is built, so any other code reading that shared field sees this attachment.
            KeyConstants.attachmentId = photoDataList[position].attachmentId

        } else {
            KeyConstants.attachmentId = pdfDataList[position].attachmentId
        }
        val jsObj = HTTPMethods.editAttachmentName(
            KeyConstants.attachmentId,
            editedAttachmentName
        )
        editAttachmentNameCall =
            equipmentAttachmentViewModel.editAttachmentName(jsObj)
        editAttachmentNameObserve = Observer {
            if (it.flag) {
                showToast(activity, it.message)

                (photoAdapter.dataList[position] as AttachmentDocumentData).documentName =
                    editedAttachmentName
                photoAdapter.notifyItemChanged(position)

            } else {
                showToast(activity, it.message)
                GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)

            }
            editAttachmentNameCall!!.removeObserver(editAttachmentNameObserve!!)
        }
        editAttachmentNameCall!!.observe(activity, editAttachmentNameObserve!!)
    }

    /**
     * Confirming closes both this dialog and the edit dialog under it, starts the delete, and sets
     * RESULT_OK for the caller.
     */
    private fun showDeleteDialog(position: Int, editDialog: Dialog) {
        DialogUtils.showDeleteDialog(activity,
            resources.getString(R.string.remove_attachment_msg),
            object : DialogListener {
                override fun onConfirmListener(dialog: Dialog) {
                    doRequestForDelete(position)
                    dialog.dismiss()
                    editDialog.dismiss()
                    setResult(Activity.RESULT_OK)
                }

                override fun onEditListener(dialog: Dialog) {}

            })
    }

    private fun doRequestForDelete(position: Int) {
        // The attachment id is captured when the request is sent, while the reply removes the row
        // by position, so the list has to keep its order until the reply comes.
        val attachmentId: Int = if (isFromPhoto) {
            photoDataList[position].attachmentId

        } else {
            pdfDataList[position].attachmentId
        }
        val jsObj = HTTPMethods.deleteEquipmentAttachment(attachmentId)
        deleteEquipmentAttachmentCall =
            equipmentAttachmentViewModel.deleteEquipmentAttachment(jsObj)
        deleteEquipmentAttachmentObserve = Observer {

            if (it.flag) {
                if (isFromPhoto) {
                    photoDataList.removeAt(position)
                } else {
                    pdfDataList.removeAt(position)
                }
                // Clearing the recycled view pool before notifyItemRemoved keeps views bound to
                // the old positions from being reused for the shifted rows.
                binding.rvPhotos.recycledViewPool.clear()
                photoAdapter.notifyItemRemoved(position)
                deleteFromDB(
                    attachmentId
                )
                showToast(activity, it.message)
                // The no-data text follows the size of the current mode's list after the removal;
                // for example, deleting the only photo shows it.
                if ((isFromPhoto && photoDataList.size == 0) || (!isFromPhoto && pdfDataList.size == 0)) {
                    binding.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.tvNoData.visibility = View.GONE
                }
            } else {
                showToast(activity, it.message)
                GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
            }
            deleteEquipmentAttachmentCall!!.removeObserver(deleteEquipmentAttachmentObserve!!)
        }
        deleteEquipmentAttachmentCall!!.observe(activity, deleteEquipmentAttachmentObserve!!)
    }

    /**
     * Removes the local row for this owner and attachment, passing documentType as currently held;
     * DeleteFromDbObserver is given the LiveData it observes.
     */
    private fun deleteFromDB(attachmentId: Int) {
        val data = equipmentAttachmentViewModel.deleteAttachmentFromDB(
            id,
            flag,
            attachmentId,
            documentType
        )
        data.observe(activity, DeleteFromDbObserver(data))

    }

    override fun onItemClick(
        position: Int,
        documentURL: String,
        documentName: String,
        selectedDocumentType: Int
    ) {

        // From email or RFI, a choice dialog appears first. Confirm views the item. The other
        // action either returns the row to the RFI caller as JSON under fileUri with isFromBack
        // and finishes, or, for email, downloads the file and saves it on the device. Any other
        // launch opens the item directly.
        if (isFromEmail || isFromRFI) {

            showEmailAttachmentDialog(
                activity,
                isFromAttachment = true,
                isFromEmail = false,
                message = getString(R.string.select_action),
                object : EmailAttachmentDialogListener {
                    override fun onConfirmListener(dialog: Dialog) {
                        requestForViewAttachment(position, documentURL, documentName)
                        dialog.dismiss()
                    }

                    override fun onRemoveListener(dialog: Dialog) {

                        if (isFromRFI) {
                            val intent = Intent()
                            intent.putExtra("fileUri", photoAdapter.dataList[position].toJsonString())
                            intent.putExtra("isFromBack", true)
                            setResult(Activity.RESULT_OK, intent)
                            finish()


                        } else {
                            downloadAttachmentAndSaveLocally(
                                documentURL,
                                documentName,
                                selectedDocumentType
                            )
                        }
                        dialog.dismiss()

                    }
                })


        } else {
            requestForViewAttachment(position, documentURL, documentName)
        }


    }

    private fun downloadAttachmentAndSaveLocally(
        documentURL: String,
        documentName: String,
        selectedDocumentType: Int
    ) {
        // Progress starts only if it is not already showing and the activity is not finishing, so
        // the dialog is never shown twice or on a closing window.
        if (!isFinishing && !progressDialog.dialog.isShowing) {
            progressDialog.start()
        }
        // Runs the overload taking URL, type and name on the IO dispatcher, in a scope with its
        // own Job that the activity's lifecycle does not cancel.
        CoroutineScope(Dispatchers.IO + Job()).launch {
            downloadAttachmentAndSaveLocally(
                documentURL,
                selectedDocumentType,
                documentName
            )
        }
    }

    private fun requestForViewAttachment(position: Int, documentURL: String, documentName: String) {
        try {
            // Online photos open in the preview by URL. Offline photos open only if
            // filesDir/CaMI/<name>.<extension> exists, with the extension taken from the URL; for
            // example, name "pump" and a URL ending in .png look for CaMI/pump.png.
            if (isFromPhoto) {

                //if internet means open image preview
                if (GlobalMethods.isCheckInternet(activity)) {
                    moveToImagePreview(documentName, documentURL)

                } else {
                    val extension = GlobalMethods.getFileExtensionAndMimeType(documentURL).first
                    val file =
                        File("${activity.filesDir.absolutePath}/CaMI/$documentName.$extension")
                    //if no internet and file not exited then show toast message for the downloading
                    if (!file.exists()) {
                        showToast(activity, getString(R.string.not_download))

                    } else {
                        moveToImagePreview(documentName, documentURL)
                    }

                }

            } else {
                // Online files go to an outside viewer by URL, while offline ones open the saved
                // copy; this inner catch logs any exception raised on the file path.
                try {
                    if (GlobalMethods.isCheckInternet(activity)) {
                        viewAttachment(documentURL)

                    } else {
                        openFile(photoAdapter.dataList[position] as AttachmentDocumentData)
                    }
                } catch (e: Exception) {
                    Log.e("erre pdf", e.message.toString())

                }
            }
        } catch (e: ActivityNotFoundException) {
            // The outer catch handles ActivityNotFoundException from the photo path with the
            // no-viewer toast.
            Log.e("Error", e.message.toString())
            GlobalMethods.showToast(activity, resources.getString(R.string.no_pdf_viewer))
        }
    }

    private fun moveToImagePreview(imageName: String, documentURL: String) {
        val intent = Intent(activity, ImagePreviewActivity::class.java)
        intent.putExtra("Image_Url", documentURL)
        intent.putExtra("Image_Name", imageName)
        startActivity(intent)
    }

    //open intent for the viewing attachment
    private fun viewAttachment(documentURL: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A URL containing "pdf" anywhere is sent with the PDF MIME type; any other URL is sent
        // without a type, so the receiving app has to work it out from the URI.
        if (documentURL.contains("pdf")) intent.setDataAndType(
            Uri.parse(documentURL), "application/pdf"
        )
        else intent.data = Uri.parse(documentURL)
        startActivity(intent)
    }

    private fun openFile(attachmentDocumentData: AttachmentDocumentData) {

        // The MIME type comes from the document URL, while the local file is
        // filesDir/CaMI/<documentName> with no extension added, which differs from the photo
        // path's lookup.
        val mimeType = GlobalMethods.getFileExtensionAndMimeType(attachmentDocumentData.documentURL).second

        val downloadsDir = File("${activity.filesDir.absolutePath}/CaMI/${attachmentDocumentData.documentName}")

        // The file is shared through FileProvider with the package name as authority, and read
        // permission is granted on the intent so the outside viewer can open the content URI.
        val newFile: Uri = FileProvider.getUriForFile(activity, activity.packageName, downloadsDir)

        if (!downloadsDir.exists()) {
            //if no internet and file not exited then show toast message for the downloading
            showToast(activity, getString(R.string.not_download))
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(newFile, mimeType)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            try {
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> doRequestForBack()
            R.id.btnAddPhoto -> doRequestForChooseGalleryOrDocument()
            R.id.ivHome -> GlobalMethods.moveToDashboard(activity)
            R.id.cvChecklistAttachment -> moveToProjectItemChecklist()
        }
    }

    /**
     * Opens the checklist attachments screen, passing id as ProjectEquipmentId together with the
     * tag, without a transition animation.
     */
    private fun moveToProjectItemChecklist() {
        intent = Intent(activity, ProjectItemChecklistAttachment::class.java)
        intent.putExtra("ProjectEquipmentId", id)
        intent.putExtra("EquipmentNameTag", equipmentNameTag)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)

    }

    /**
     * Resets the existing-image state so the next editor result is treated as a new photo. Photos
     * use the image picker dialog and files the document chooser, and both report back to
     * resultLauncher.
     */
    private fun doRequestForChooseGalleryOrDocument() {
        isForExistingImage = false
        selectedExistingImageData = null
        if (isFromPhoto) {
            showCustomImagePickerDialog(activity, resultLauncher)
        } else {
            // isCameraImg is reset for documents, because the document chooser never produces a
            // camera capture.
            isCameraImg = false
            GlobalMethods.chooseDocument(resultLauncher)
        }
    }

    /**
     * Empties both lists, then runs the default back handling and finish, with the exit transition
     * turned off.
     */
    private fun doRequestForBack() {
        photoDataList.clear()
        pdfDataList.clear()
        super.onBackPressed()
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Asks the user to confirm the upload. In photo mode the dialog also offers edit, which opens
     * the editor, and confirm asks for a name through AddAttachmentEditRemoveListener. In file
     * mode, confirm names the file after its display name up to the first dot and uploads it. The
     * trailing lambda stops progress and restores touch input on the window.
     */
    private fun addAttachment(attachmentFile: File, attachmentUri: Uri) {

        showConfirmationDialog(
            activity,
            isFromDelete = false,
            isFromLogIn = false,
            isEditImage = isFromPhoto,
            resources.getString(R.string.upload_msg),
            object : DialogListener {
                override fun onEditListener(dialog: Dialog) {
                    displayFilename = GlobalMethods.getFileDisplayName(activity, attachmentUri)
                    displayFilename = displayFilename!!.split(".").toTypedArray()[0]
                    dialog.dismiss()
                    val intent = Intent(this@PhotosAndPdfActivity, EditImageActivity::class.java)
                    intent.putExtra("CaMI_Selected_Image_Uri", attachmentUri.toString())
                    intent.putExtra("Image_Name", displayFilename)
                    photoEditorLauncher.launch(intent)
                }

                override fun onConfirmListener(dialog: Dialog) {
                    //for the images where we will have name of attachment
                    if (isFromPhoto) {
                        dialog.dismiss()
                        showEditRemoveAttachmentDialog(
                            activity,
                            "",
                            true,
                            AddAttachmentEditRemoveListener(
                                this@PhotosAndPdfActivity,
                                attachmentFile,
                                attachmentUri
                            ),
                            isFromPhoto = isFromPhoto
                        )
                    } else {
                        displayFilename = GlobalMethods.getFileDisplayName(activity, attachmentUri)
                        displayFilename = displayFilename!!.split(".").toTypedArray()[0]
                        dialog.dismiss()
                        setResult(Activity.RESULT_OK)
                        progressDialog.start()
                        doRequestForAddAttachment(displayFilename, attachmentFile, attachmentUri)
                    }

                }
            }) {
            progressDialog.stop()
            this@PhotosAndPdfActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }

    }

    /**
     * Photo mode asks for a name and uploads under exactly the typed text; remove does nothing
     * here. File mode skips the dialog and uses the display name up to its first dot, for example
     * "report.final.pdf" becomes "report".
     */
    private fun showAddAttachmentNameDialog(attachmentFile: File, attachmentUri: Uri) {
        if (isFromPhoto) {
            showEditRemoveAttachmentDialog(
                activity,
                "",
                true,
                object : EditRemoveDialogListener {
                    override fun onEdit(dialog: Dialog, editedName: String) {
                        progressDialog.start()
                        GlobalMethods.hideKeyboard(activity, currentFocus?.windowToken)
                        displayFilename = editedName
                        dialog.dismiss()
                        doRequestForAddAttachment(displayFilename!!, attachmentFile, attachmentUri)
                    }

                    override fun onRemove(dialog: Dialog) {}
                },
                isFromPhoto = isFromPhoto
            )
        } else {
            displayFilename = GlobalMethods.getFileDisplayName(activity, attachmentUri)
            displayFilename = displayFilename!!.split(".").toTypedArray()[0]
            setResult(Activity.RESULT_OK)
            progressDialog.start()
            doRequestForAddAttachment(displayFilename, attachmentFile, attachmentUri)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 1 leads to the camera: a grant opens it into resultLauncher, and a denial
        // shows the settings dialog for that permission.
        if (requestCode == 1 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                GlobalMethods.openCamera(activity, resultLauncher)
            } else {
                showSettingDialog(activity, permissions[0])
            }
        }
        if (requestCode == 2 && grantResults.isNotEmpty()) {

            // For request code 2 the gallery opens when the permission was granted, or on Android
            // 13 and above whatever the grant result; below that, a denial shows the settings
            // dialog.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ) {
                openGalleryWindow(resultLauncher)
            } else {
                showSettingDialog(activity, permissions[0])
            }
        }


    }

    internal fun doRequestForAddAttachment(
        fileName: String?,
        attachmentFile: File?,
        attachmentUri: Uri?
    ) {
        // The try block catches only what uploadAttachment throws before its coroutine starts,
        // such as a null file offline; exceptions inside the launched coroutine are not caught
        // here.
        try {
            uploadAttachment(fileName, attachmentFile, attachmentUri)

        } catch (e: Exception) {
            Log.e("error in photo", e.message.toString())
        }
    }

    private fun uploadAttachment(
        fileName: String? = "",
        attachmentFile: File? = null,
        attachmentUri: Uri? = null,
        isForEditExistingImage: Boolean = false,
    ) {
        Log.e("TAG", "uploadAttachment: $fileName \n $attachmentFile \n $attachmentUri")

        // documentType is set from the mode before each upload, because the offline row and
        // deleteFromDB read it afterwards.
        documentType = if (isFromPhoto) 1 else 2
        if (isCheckInternet(activity)) {
            // Online, FileUpload runs on the IO dispatcher with the attachment folder resource and
            // the progress dialog, and reports to an UploadAttachmentCallback that holds the edit
            // flag and the name; fileName has to be non-null here.
            CoroutineScope(Dispatchers.IO).launch {

                FileUpload(
                    activity,
                    attachmentFile,
                    applicationContext.getString(R.string.aws_folder_project_attachment),
                    fileName!!,
                    progressDialog,
                    true,
                    isFromPhoto,
                    UploadAttachmentCallback(
                        isForEditExistingImage, this@PhotosAndPdfActivity,
                        fileName
                    )
                ).upload()
            }

        } else {

            // Offline, replacing an existing image is refused with the no-internet dialog, while a
            // new file is saved locally by its absolute path; attachmentFile has to be non-null on
            // this branch.
            if (isForEditExistingImage) {
                showInternetDialog(activity)
            } else {
                saveAttachmentInDB(
                    fileName,
                    attachmentFile!!.absolutePath,
                    attachmentUri
                )

            }
        }
    }

    private fun saveAttachmentInDB(
        fileName: String?,
        attachmentURL: String,
        attachmentUri: Uri?
    ) {
        val currentDateAndTime = GlobalMethods.getCurrentDateTime()
        // substringAfter("/") turns "api/addAttachment" into "addAttachment", the name under which
        // the offline request is stored.
        val apiUrl = "api/addAttachment".substringAfter("/")
        val jsonObject = JSONObject()
        // The body holds owner id, name, local file path, flag and mode, so the stored request
        // carries everything the add needs.
        jsonObject.put("Id", id)
        jsonObject.put("FileName", fileName)
        jsonObject.put("AttachmentUrl", attachmentURL)
        jsonObject.put("Flag", flag)
        jsonObject.put("IsFromPhoto", isFromPhoto)
        val data = offlineDataViewModel.saveAttachmentDataOffline(
            apiUrl,
            jsonObject,
            currentDateAndTime
        )
        data.observe(activity, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {

                // On true, progress stops, touch is restored, offlineSyncOn is set on the
                // application, and the display row is written; on false only the observer is
                // removed.
                if (it) {
                    progressDialog.stop()
                    this@PhotosAndPdfActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    camiApplication.offlineSyncOn = true

                    saveAttachmentInDatabase(
                        fileName!!,
                        attachmentURL,
                        currentDateAndTime,
                        attachmentUri
                    )
                }
                data.removeObserver(this)
            }
        })


    }

    private fun saveAttachmentInDatabase(
        fileName: String,
        attachmentURL: String,
        currentDateAndTime: String,
        attachmentUri: Uri?,
    ) {
        val extension = GlobalMethods.getFileExtensionAndMimeType(attachmentURL).first

        // Photos get a documentPath made of name and extension from the local path, for example
        // "site" and ".../x.jpg" give "site.jpg"; files keep the bare name.
        val attachmentWithExtension = if (isFromPhoto) "$fileName.$extension" else fileName

        val attachmentDocumentData = AttachmentDocumentData(
            documentName = fileName,
            documentPath = attachmentWithExtension,
            documentType = documentType,
            documentURL = attachmentURL,
            equipmentId = equipmentId,
            equipmentName = equipmentName,
            equipmentNameTag = equipmentNameTag,
            date = currentDateAndTime,
            projectEquipmentID = if (flag == 2) id else 0,
        )

        // projectName has to be set at this point, because it is forced non-null for the database
        // call.
        val data = equipmentAttachmentViewModel.addAttachmentObjectInDatabase(
            attachmentDocumentData,
            projectId,
            projectName!!
        )
        data.observe(activity, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                if (it) {

                    // After the row is stored, creteFileInLocal gets the source URI, the path and
                    // displayFilename, and then the table is read again so the new row shows.
                    GlobalMethods.creteFileInLocal(
                        activity,
                        isFromPhoto,
                        attachmentUri,
                        attachmentURL,
                        displayFilename
                    )

                    getDataFromDB()

                    showToast(
                        activity,
                        resources.getString(R.string.added_successfully)
                    )
                }

                data.removeObserver(this)
            }
        })

    }

    /**
     * Registers a file part for this owner and flag, with the given name and content type;
     * fileName has to be non-null. Progress stops and touch is restored on every reply.
     */
    internal fun saveAttachmentOnServer(fileName: String?, filePart: String, contentType: Int) {
        val jsObj = HTTPMethods.getEquipmentAttachment(
            id,
            fileName!!, filePart, flag, contentType
        )
        addEquipmentAttachmentCall =
            equipmentAttachmentViewModel.addEquipmentAttachment(jsObj)
        addEquipmentAttachmentObserve = Observer {
            progressDialog.stop()
            this@PhotosAndPdfActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

            // Success with data clears the mode's list and the cache directory, asks for the list
            // again and rebuilds the adapter; a success without equipmentAttachmentData only ends
            // the progress.
            if (it.flag) {
                if (it.equipmentAttachmentData != null) {
                    GlobalMethods.showToast(activity, it.message)
                    if (isFromPhoto) {
                        photoDataList.clear()
                    } else {
                        pdfDataList.clear()
                    }
                    GlobalMethods.clearCacheDir(activity)

                    doRequestForViewAttachment()
                    // The adapter is rebuilt at once over the emptied list so stale rows
                    // disappear, and the list reply rebuilds it again with fresh data through
                    // setDataInList.
                    setAdapter()
                }

            } else {
                showToast(activity, it.message)
                GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
            }
            progressDialog.stop()
            this@PhotosAndPdfActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            addEquipmentAttachmentCall!!.removeObserver(addEquipmentAttachmentObserve!!)
        }
        addEquipmentAttachmentCall!!.observe(activity, addEquipmentAttachmentObserve!!)
    }

    /**
     * Points an existing attachment at a new documentPath after its edited image has been
     * uploaded; on success it follows the same clear, reload and rebuild steps as
     * saveAttachmentOnServer.
     */
    internal fun updateExistingImageAttachmentOnServer(attachmentID: Int, documentPath: String) {

        val jsObj = HTTPMethods.getExistingImageUpdateEquipmentAttachment(
            attachmentID,
            documentPath
        )
        editExistingImageAttachmentCall = equipmentAttachmentViewModel.editExistingImageAttachment(jsObj)
        editExistingImageAttachmentObserve = Observer {
            progressDialog.stop()
            this@PhotosAndPdfActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

            if (it.flag) {
                GlobalMethods.showToast(activity, it.message)
                if (isFromPhoto) {
                    photoDataList.clear()
                } else {
                    pdfDataList.clear()
                }
                GlobalMethods.clearCacheDir(activity)

                doRequestForViewAttachment()
                setAdapter()
            } else {
                showToast(activity, it.message)
                GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
            }
            progressDialog.stop()
            this@PhotosAndPdfActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            editExistingImageAttachmentCall!!.removeObserver(editExistingImageAttachmentObserve!!)
        }
        editExistingImageAttachmentCall!!.observe(
            activity, editExistingImageAttachmentObserve!!
        )
    }

    /*Handle Network calls . */
    private fun getNetworkState() {
        // handleApiCall gets every state together with the progress dialog. Any state other than
        // Running or Success detaches all request observers, so a reply that arrives after an
        // error is not handled.
        equipmentAttachmentViewModel.networkStates.observe(activity) { status ->
            handleApiCall(status, activity, progressDialog, true)
            if (status !is NetworkStatus.Running && status !is NetworkStatus.Success) {
                removeObserver()
            }
        }
    }

    companion object {

        /**
         * Builds the intent a notification uses to open this screen. A null id leaves
         * getIntentData reading the default 0, so a null projectEquipmentId makes
         * getDataFromNotification fall back to the project id with flag 1, and a null documentType
         * opens file mode.
         */
        fun newInstance(
            context: Context,
            isFromNotification: Boolean,
            documentType: Int?,
            attachmentId: Int?,
            projectEquipmentId: Int?,
            projectId: Int?,
            projectName: String?,
        ): Intent {

            val intent = Intent(context, PhotosAndPdfActivity::class.java)
            intent.putExtra("IsFromNotification", isFromNotification)
            intent.putExtra("AttachmentId", attachmentId)
            intent.putExtra("DocumentType", documentType)
            intent.putExtra("ProjectEquipmentId", projectEquipmentId)
            intent.putExtra("ProjectId", projectId)
            intent.putExtra("ProjectName", projectName)

            return intent

        }

    }

}
