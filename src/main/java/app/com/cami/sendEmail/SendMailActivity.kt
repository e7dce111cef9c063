/*
 * Lets the user write an email for a project, pick recipients from a user list loaded from the
 * server, and attach files, then sends the email through SendEmailViewModel. Setup reads the
 * intent extras first, because projectId, the toolbar mode and the maintenance prefill all depend
 * on them; it then requests the user list. Files arrive through two activity-result launchers: one
 * for an external document chooser and one for the in-app photo and PDF album. Both paths end in
 * setAttachmentPath, which keeps attachmentList and attachmentMultipart in step and adds each file
 * to the running size total in fileSize. Sending uses a multipart request when there are
 * attachments and a JSON request otherwise, and an observer that runs once finishes the activity
 * on success.
 */
package app.com.cami.sendEmail

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.attachments.ImagePreviewActivity
import app.com.cami.attachments.PhotoAndPDFAlbumActivity
import app.com.cami.databinding.ActivitySendMailBinding
import app.com.cami.model.EmailAttachmentModel
import app.com.cami.model.NewMaintenanceQueueDataList
import app.com.cami.model.RolePermission
import app.com.cami.model.SuccessMessageModel
import app.com.cami.model.UserListForEmailModel
import app.com.cami.model.UserListForEmailModelData
import app.com.cami.reports.UserListAdapter
import app.com.cami.reports.viewModel.DailyReportViewModel
import app.com.cami.sendEmail.adapter.EmailAttachmentAdapter
import app.com.cami.sendEmail.viewModel.SendEmailViewModel
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.DialogUtils.showEmailAttachmentDialog
import app.com.cami.utility.GlobalMethods
import app.com.cami.utility.GlobalMethods.changeMaintenanceDateFormat
import app.com.cami.utility.GlobalMethods.chooseDocumentForEmail
import app.com.cami.utility.GlobalMethods.getFileDisplayName
import app.com.cami.utility.GlobalMethods.getFileExtension
import app.com.cami.utility.GlobalMethods.getFileExtensionAndMimeType
import app.com.cami.utility.GlobalMethods.getFileFromUri
import app.com.cami.utility.GlobalMethods.handleApiCall
import app.com.cami.utility.GlobalMethods.hideKeyboard
import app.com.cami.utility.GlobalMethods.isFeatureAvailable
import app.com.cami.utility.GlobalMethods.moveToDashboard
import app.com.cami.utility.GlobalMethods.setScrollable
import app.com.cami.utility.GlobalMethods.showToast
import com.google.gson.JsonObject
import java.io.File
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Handles clicks on the toolbar and the buttons. It is also the item-click callback of
 * EmailAttachmentAdapter, which reports a tapped attachment row by its position.
 */
class SendMailActivity : AppCompatActivity(), View.OnClickListener,
    EmailAttachmentAdapter.OnListItemClick {

    lateinit var camiApplication: CamiApplication
    lateinit var binding: ActivitySendMailBinding
    /**
     * initActivity reads this to decide whether the bottom controls are shown.
     */
    lateinit var rolePer: RolePermission
    private lateinit var progressDialog: CustomProgressDialog

    private lateinit var dailyReportViewModel: DailyReportViewModel
    private var userListCall: LiveData<UserListForEmailModel>? = null
    private var userListObserver: Observer<UserListForEmailModel>? = null
    private var userListAdapter: UserListAdapter? = null
    /**
     * setList replaces this list with the one from the response, and setAdapter binds it to the
     * recipient list.
     */
    private var userDataList: MutableList<UserListForEmailModelData> = ArrayList()
    private var isFromProjectDetail: Boolean = false
    private var projectName: String? = null
    /**
     * Set from the intent and left at 0 when the extra is absent. It is sent unchanged in both the
     * user-list request and the send requests.
     */
    var projectId: Int = 0
    var projectEquipmentId: Int = 0

    private lateinit var sendEmailViewModel: SendEmailViewModel
    private var sendEmailCall: LiveData<SuccessMessageModel>? = null
    private var sendEmailObserver: Observer<SuccessMessageModel>? = null

    private var isFromMaintenanceSendEmail: Boolean = false
    private var maintenanceData: NewMaintenanceQueueDataList? = null

    private var emailAttachmentAdapter: EmailAttachmentAdapter? = null
    /**
     * Entry i here describes the same file as part i of attachmentMultipart. setAttachmentPath
     * appends to both lists in one branch, and removeAttachment removes the same index from both.
     */
    private var attachmentList: MutableList<EmailAttachmentModel> = ArrayList()
    private var attachmentMultipart: MutableList<MultipartBody.Part> = ArrayList()
    /**
     * Running total of attached sizes in MB, with each file rounded to one decimal by setFileSize.
     * Its toInt() value is compared with 10 before a file is chosen and again after each file is
     * added.
     */
    private var fileSize: Double = 0.0
    private var displayFileSize: String = ""
    /**
     * Working values for the file being added. setAttachmentData or addFileInList sets them, then
     * setAttachmentPath and setAttachmentAdapter read them, so they must be set before those
     * calls.
     */
    private var isPhoto: Boolean = false
    private var attachmentName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySendMailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Loaded before initActivity, because the bottom-controls visibility there reads
        // rolePer.project.
        rolePer = GlobalMethods.getRolePermissions(this)
        initActivity()
    }

    private fun initActivity() {
        camiApplication = applicationContext as CamiApplication
        // activity is this activity, returned by the getter at the end of the class.
        progressDialog = CustomProgressDialog(activity)
        binding.toolbarSendMail.ivBack.setOnClickListener(activity)
        binding.toolbarSendMail.ivHome.setOnClickListener(activity)
        binding.toolbarSendMail.ivMaintenance.setOnClickListener(activity)
        binding.btnEmailAttachment.setOnClickListener(activity)
        binding.btnSend.setOnClickListener(activity)

        binding.etMessage.setScrollable()
        dailyReportViewModel = ViewModelProvider(activity)[DailyReportViewModel::class.java]
        // The send-email view model must exist before getNetworkState below observes its
        // networkStates.
        sendEmailViewModel = ViewModelProvider(activity)[SendEmailViewModel::class.java]

        getNetworkState()
        // The intent data is read before the toolbar is set and the user list is requested,
        // because those steps use isFromProjectDetail and projectId.
        getIntentData()
        setToolbar()
        doRequestForGetUserList()

        // Bottom Controls
        binding.clBottom.visibility =
            if (isFeatureAvailable(rolePer.project))
                View.VISIBLE
            else View.GONE

        // The prefill runs last so that it can use maintenanceData from getIntentData. It only
        // happens when the flag extra was true and the serialized item was present.
        if (isFromMaintenanceSendEmail && maintenanceData != null)
            maintenanceData?.let { composeEmailForItemMaintenance(it) }
    }

    private fun composeEmailForItemMaintenance(item: NewMaintenanceQueueDataList) {
        Log.e("TAG", "initActivity: maintenanceData:$item")
        val equipmentName = item.parentItemDetail?.equipmentName
        val equipmentTag = item.parentItemDetail?.equipmentNameTag
        val maintitle = item.title
        val maintenanceTime = changeMaintenanceDateFormat(item.createdDate)
        val loggedInUserName = camiApplication.userDetails?.data?.userName

        // Any null nested value is written by the string template as the text null. A tag of AB12
        // gives the subject "Issue with - #AB12".
        binding.etSubject.setText("Issue with - #$equipmentTag")
        binding.etMessage.setText(
            "Hello Team," +
                    "\nMaintenance: $maintitle" +
                    "\nEquipment Tag: $equipmentTag" +
                    "\nMaintenance Time: $maintenanceTime" +
                    "\n\nThanks," +
                    "\n$loggedInUserName"
        )
    }

    private fun doRequestForGetUserList() {
        // The request body carries the selected projectId, which is 0 when the ProjectId extra was
        // missing.
        val jsonObject: JsonObject = HTTPMethods.getSelectedProject(projectId)
        userListCall = dailyReportViewModel!!.userList(jsonObject)
        userListObserver = object : Observer<UserListForEmailModel> {
            override fun onChanged(value: UserListForEmailModel) {
                if (value.flag) {
                    setList(value.userListForEmailModelData)
                } else {
                    GlobalMethods.showToast(activity, value.message)
                    // On failure the message is shown as a toast, and statusCode and message are
                    // passed to moveToLogIn.
                    GlobalMethods.moveToLogIn(
                        activity,
                        value.statusCode,
                        value.message
                    )
                }
                // The observer removes itself after the first value, so each request handles
                // exactly one response.
                userListCall!!.removeObserver(this)
            }
        }
        userListCall!!.observe(activity, userListObserver as Observer<UserListForEmailModel>)
    }

    private fun setList(UserListData: List<UserListForEmailModelData>?) {
        // The cast does not copy, so the adapter works on the same list object that came in the
        // response.
        userDataList = UserListData as MutableList<UserListForEmailModelData>
        setAdapter()
    }

    private fun setAdapter() {
        // A new adapter is built on each load. doRequestForSendEmail later reads the chosen
        // recipients from it through getSelectedMapData.
        userListAdapter = UserListAdapter(applicationContext, userDataList)
        binding.rvUserList.layoutManager = LinearLayoutManager(applicationContext)
        binding.rvUserList.layoutManager =
            LinearLayoutManager(binding.rvUserList.context)
        binding.rvUserList.setHasFixedSize(false)
        binding.rvUserList.adapter = userListAdapter
    }

    private fun getIntentData() {
        // Each extra is read only when its key is present; otherwise the field keeps its default
        // of false, 0 or null.
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("isFromMaintenanceSendEmail"))
                isFromMaintenanceSendEmail =
                    intent.getBooleanExtra("isFromMaintenanceSendEmail", false)
            if (intent.extras!!.containsKey("isFromProjectDetail"))
                isFromProjectDetail =
                    intent.getBooleanExtra("isFromProjectDetail", false)
            if (intent.extras!!.containsKey("ProjectEquipmentId"))
                projectEquipmentId =
                    intent.getIntExtra("ProjectEquipmentId", 0)
            if (intent.extras!!.containsKey("ProjectId"))
                projectId = intent.getIntExtra("ProjectId", 0)
            if (intent.extras!!.containsKey("ProjectName"))
                projectName = intent.getStringExtra("ProjectName")
            if (intent.extras!!.containsKey("maintenanceDataForSendEmail"))
                maintenanceData =
                    intent.getSerializableExtra("maintenanceDataForSendEmail") as NewMaintenanceQueueDataList?
            Log.e(
                "TAG",
                "send email::getIntentData: projectId:$projectId, projectName:$projectName"
            )
        }
    }

    private fun setToolbar() {
        binding.toolbarSendMail.tvTitle.text = resources.getString(R.string.send_email_txt)
        // The ivMaintenance slot is reused to show the attachment icon, tinted white.
        binding.toolbarSendMail.ivMaintenance.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_attachment))
        binding.toolbarSendMail.ivMaintenance.setColorFilter(
            ContextCompat.getColor(
                activity,
                R.color.white
            )
        )
        // The home button is hidden when the screen was opened from project detail.
        if (isFromProjectDetail) {
            binding.toolbarSendMail.ivHome.visibility = View.GONE
        } else {
            binding.toolbarSendMail.ivHome.visibility = View.VISIBLE
        }
    }

    /**
     * Removes the send-email observer. getNetworkState calls this for every status other than
     * Running or Success, so a pending send observer no longer receives later values.
     */
    private fun removeObserver() {
        if ((sendEmailCall != null) && (sendEmailObserver != null)) {
            sendEmailCall!!.removeObserver(sendEmailObserver as Observer<SuccessMessageModel>)
        }
    }

    override fun onClick(view: View?) {
        if (view != null) {
            when (view.id) {
                R.id.ivBack -> onBackPressed()
                R.id.ivHome -> moveToDashboard(activity)
                R.id.btnEmailAttachment -> {
                    // The attachment button depends on the current total. A total of 9.9 truncates
                    // to 9 and opens the chooser, while 10.2 truncates to 10 and shows the
                    // file-limit toast.
                    if (fileSize.toInt() < 10) {
                        openDialogForGetAttachment()
                    } else {
                        val msg = resources.getString(R.string.file_limit_msg)
                        GlobalMethods.showToast(activity, msg)
                    }
                }
                R.id.btnSend -> doRequestForSendEmail()
            }
        }
    }

    //    ****************************** add attachments from chooser or gallery *****************************
    private fun openDialogForGetAttachment() {
        val title = resources.getString(R.string.select_attachment_source)
        // The dialog offers two choices. The confirm callback opens the in-app album choice, and
        // the remove callback opens an external document chooser whose result comes back to
        // resultLauncher.
        showEmailAttachmentDialog(
            this,
            isFromAttachment = false,
            isFromEmail = true,
            title,
            object : DialogUtils.EmailAttachmentDialogListener {
                override fun onConfirmListener(dialog: Dialog) {
                    openAppAttachment()
                    dialog.dismiss()
                }

                override fun onRemoveListener(dialog: Dialog) {
                    chooseDocumentForEmail(resultLauncher)
                    dialog.dismiss()
                }
            })
    }

    private fun openAppAttachment() {
        val title = resources.getString(R.string.select_attachment_type)
        // This second dialog picks the kind of album content: confirm opens photos with
        // DocumentTypeFlag 1, and remove opens documents with DocumentTypeFlag 2.
        showEmailAttachmentDialog(
            this,
            isFromAttachment = true,
            isFromEmail = true,
            title,
            object : DialogUtils.EmailAttachmentDialogListener {
                override fun onConfirmListener(dialog: Dialog) {
                    openAttachmentAlbumActivity(false, true, 1)
                    dialog.dismiss()
                }

                override fun onRemoveListener(dialog: Dialog) {
                    openAttachmentAlbumActivity(false, false, 2)
                    dialog.dismiss()
                }
            })
    }

    /**
     * The result comes back to appAttachmentResultLauncher as a fileUri string extra.
     * isFromProjectDetail and isFromEmail are always sent as true here.
     */
    private fun openAttachmentAlbumActivity(isFromNote: Boolean, isFromPhoto: Boolean, flag: Int) {
        val intent = Intent(activity, PhotoAndPDFAlbumActivity::class.java)
        intent.putExtra("isFromProjectDetail", true)
        intent.putExtra("IsFromPhoto", isFromPhoto)
        intent.putExtra("IsFromNote", isFromNote)
        intent.putExtra("DocumentTypeFlag", flag)
        intent.putExtra("ProjectId", projectId)
        intent.putExtra("ProjectName", projectName)
        intent.putExtra("isFromEmail", true)
        appAttachmentResultLauncher.launch(intent)
    }

    //    file choose from supported external app
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // With multiple selection the picked items come in clipData. Each item is added in
            // turn, and the list view is rebuilt once after the loop.
            val clipData = result.data?.clipData
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    val photoUri = clipData.getItemAt(i).uri
                    Log.e("no", photoUri.toString())
                    setAttachmentData(photoUri, result)
                }
                setAttachmentAdapter(attachmentList)
            } else {
                // A single selection comes back as data; nothing is added when both clipData and
                // data are absent.
                val photoUri = result.data?.data
                if (photoUri != null) {
                    setAttachmentData(photoUri, result)
                    setAttachmentAdapter(attachmentList)
                }
                else {
                    Log.e("no data", "no data")
                }
            }
        }
    }

    //    file choose from app photo and pdf
    private fun addFileInList(uri: Uri?) {
        // The URI's path is used directly as a local file path, so the album must return a URI
        // whose path points at a readable file.
        val file = File(uri!!.path!!)
        attachmentName = file.name
        val attchmentExtention =
            getFileExtensionAndMimeType(uri.toString()).first as String
        Log.e("DeviceattchExtention", attchmentExtention)
        Log.e("DEviceattchmentName", attachmentName.toString())
        // Every extension except pdf, xls and xlsx is treated as a photo, and viewAttachment later
        // opens photo entries in the image preview.
        isPhoto = !(attchmentExtention.equals("pdf") || attchmentExtention.equals(
            "xls"
        ) || attchmentExtention.equals("xlsx"))
        // isFromApp is true here, so viewAttachment looks the file up under filesDir/CaMI and
        // opens it through FileProvider.
        setAttachmentPath(uri, file, attchmentExtention, true)
        setAttachmentAdapter(attachmentList)
    }

    private val appAttachmentResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK is handled, and the non-null assertions require the album to return
            // the fileUri extra.
            val fileUri = result.data!!.getStringExtra("fileUri")
            Log.e("mail uri", fileUri.toString())
            addFileInList(fileUri!!.toUri())
        }
    }

    //    file choose from device file explorer
    private fun setAttachmentData(photoUri: Uri, result: ActivityResult) {
        // The name and extension come from the content URI through helpers. A local file is then
        // made with getFileFromUri, which receives cacheDir.
        attachmentName = getFileDisplayName(activity, photoUri)
        val attchmentExtention = getFileExtension(activity, photoUri)
        isPhoto = !(attchmentExtention.equals("pdf") || attchmentExtention.equals(
            "xls"
        ) || attchmentExtention.equals("xlsx"))

        val file = if (result.data != null) {
            getFileFromUri(activity, isPhoto, contentResolver, photoUri, cacheDir)
        } else null

        if (file != null)
            setAttachmentPath(photoUri, file, attchmentExtention, false)
        else {
            // When no file could be made, the progress dialog is stopped and FLAG_NOT_TOUCHABLE is
            // cleared so the window accepts touches again, and a toast reports the missing file.
            progressDialog.stop()
            window.clearFlags(FLAG_NOT_TOUCHABLE)
            val msg = resources.getString(R.string.file_not_found)
            showToast(activity, msg)
        }
    }

    private fun setAttachmentPath(
        photoUri: Uri,
        file: File,
        attchmentExtention: String?,
        isFromApp: Boolean
    ) {
        val file1 = File(file.absoluteFile.path!!)
        // setFileSize has already added this file to fileSize, so the check below sees the new
        // total, and the else branch subtracts the file again on rejection. For example, 9.5 plus
        // 0.8 gives 10.3, which truncates to 10, so the file is refused and the total returns to
        // 9.5.
        val size = setFileSize(file1)
        Log.e("file size while added", fileSize.toString())
        if (fileSize.toInt() < 10) {

            val actualFilePath = getFileActualSize(file1)
            Log.e("File actual size", actualFilePath)

            attachmentList.add(
                EmailAttachmentModel(
                    photoUri.toString(),
                    attachmentName!!,
                    isPhoto,
                    attchmentExtention!!,
                    size,
                    displayFileSize,
                    isFromApp
                )
            )
            // The MIME type is taken from the file path's extension; a null type produces a
            // request body with no media type.
            val mimeType = getFileExtensionAndMimeType(file.absoluteFile.path!!).second as String?
            val requestBodyFile = file1.asRequestBody(
                mimeType?.let { it.toMediaTypeOrNull() }
            )

            // Every file is sent under the same form field, Attachments[], with attachmentName as
            // its file name.
            val filePart = MultipartBody.Part.createFormData(
                "Attachments[]",
                attachmentName,
                requestBodyFile
            )
            attachmentMultipart.add(filePart)
        } else {
            fileSize -= size
            val msg = resources.getString(R.string.file_limit_msg)
            showToast(activity, msg)
        }
    }

    /**
     * Queries the SIZE column for the file's URI and returns the first row's value as a string. It
     * returns an empty string when the query gives no cursor.
     */
    private fun getFileActualSize(photoFilePath: File): String {
        // which columns to return
        val projection = arrayOf(MediaStore.Images.ImageColumns.SIZE)
        val cursor = contentResolver.query(photoFilePath.toUri(), projection, null, null, null) ?: return ""
        val column =
            cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE)
        cursor.moveToFirst()
        val sizeInBytes = cursor.getString(column)
        cursor.close()
        return sizeInBytes
    }

    /**
     * Converts bytes to KB and to MB in steps of 1000, rounds the MB value to one decimal, adds it
     * to fileSize, sets displayFileSize and returns the rounded MB. For example, 456,789 bytes
     * gives 0.456789 MB, rounded to 0.5, with the label 456.8 KB. 2,345,678 bytes gives 2.3 with
     * the label 2.3 MB. Files under 50,000 bytes round to 0.0 and add nothing to the total.
     */
    private fun setFileSize(file: File): Double {
        // Size in KB and MB, rounded to one decimal place
        val sizeInKbLength = file.length().toDouble() / 1000
        val sizeInMbLength = sizeInKbLength / 1000
        val df2 = String.format(Locale.US, "%.1f", sizeInMbLength)
        val length = df2.toDouble()
        fileSize += String.format(Locale.US, "%.1f", length).toDouble()
        displayFileSize = if (String.format(Locale.US, "%.1f", length).toDouble() < 1) {
            String.format(Locale.US, "%.1f", sizeInKbLength).toDouble().toString() + " " + "KB"
        } else {
            String.format(Locale.US, "%.1f", length).toDouble().toString() + " " + "MB"
        }
        return length
    }

    private fun setAttachmentAdapter(attachmentList: MutableList<EmailAttachmentModel>) {
        // The adapter is rebuilt with the full list each time and receives the isPhoto value of
        // the most recently added file. Item animations are turned off.
        emailAttachmentAdapter = EmailAttachmentAdapter(
            applicationContext,
            attachmentList,
            isPhoto,
            this
        )
        binding.rvEmailAttachment.layoutManager =
            LinearLayoutManager(applicationContext)
        binding.rvEmailAttachment.layoutManager =
            LinearLayoutManager(binding.rvEmailAttachment.context)
        binding.rvEmailAttachment.setHasFixedSize(false)
        binding.rvEmailAttachment.itemAnimator = null
        binding.rvEmailAttachment.adapter = emailAttachmentAdapter
        binding.rvEmailAttachment.visibility = View.VISIBLE
        binding.tvEmailAttachment.visibility = View.VISIBLE
    }

    //    --------------------------------  send email ---------------------------------------------
    private fun doRequestForSendEmail() {
        hideKeyboard(activity, currentFocus?.windowToken)
        // Recipients are the values of the adapter's selected map. Before the user list loads, the
        // adapter is null, the list stays empty and validation fails.
        val checkedList: ArrayList<String> = ArrayList()
        if (userListAdapter != null)
            checkedList.addAll(userListAdapter!!.getSelectedMapData().values)

        if (isValidData(checkedList)) {
            val subject = binding.etSubject.text.toString().trim()
            val message = binding.etMessage.text.toString().trim()
            val jsonObject: JsonObject = HTTPMethods.sendEmail(
                projectId,
                projectEquipmentId,
                checkedList,
                subject,
                message
            )
            val emailToSend = checkedList.joinToString { it }
                .replace("\\s".toRegex(), "") // regex for removing spaces
            // When there are attachments the multipart call is used; otherwise the JSON body built
            // above is sent.
            sendEmailCall = if (attachmentMultipart.isNotEmpty())
                sendEmailViewModel.sendEmailWithAttachment(
                    projectId, projectEquipmentId, emailToSend, subject, message, attachmentMultipart
                )
            else
                sendEmailViewModel.sendEmail(jsonObject)

            // This observer runs for one response. On success it shows the message and finishes
            // the activity; on failure it only shows the message, so the user stays on the screen.
            // In both cases it removes itself.
            sendEmailObserver = object : Observer<SuccessMessageModel> {
                override fun onChanged(value: SuccessMessageModel) {
                    if (value.flag) {
                        showToast(activity, value.message)
                        finish()
                    } else
                        showToast(activity, value.message)
                    sendEmailCall!!.removeObserver(this)
                }
            } as Observer<SuccessMessageModel>?
            sendEmailCall!!.observe(activity, sendEmailObserver!!)
        }
    }

    /**
     * The checks run in order: subject, then message, then recipients. The first failure shows its
     * toast and skips the remaining checks.
     */
    private fun isValidData(checkedList: ArrayList<String>): Boolean {
        if (binding.etSubject.text.toString().trim().isEmpty()) {
            showToast(activity, getString(R.string._err_subject))
            return false
        }
        if (binding.etMessage.text.toString().trim().isEmpty()) {
            showToast(activity, getString(R.string._err_message))
            return false
        }
        if (checkedList.isEmpty()) {
            val msg = resources.getString(R.string.select_email_address)
            showToast(activity, msg)
            return false
        }
        return true
    }

    private fun getNetworkState() {
        val networkState = sendEmailViewModel.networkStates
        // Every status first goes through handleApiCall with the progress dialog; Running and
        // Success need no further handling here.
        networkState.observe(activity,
            Observer { status ->
                handleApiCall(status, activity, progressDialog, true)
                when (status) {
                    is NetworkStatus.Running -> {
                    }
                    is NetworkStatus.Success -> {}
                    else -> {
                        removeObserver()
                    }
                }
            })
    }

    /**
     * A tapped row opens an action dialog. Confirm views the attachment at that position, and
     * remove deletes it.
     */
    override fun onItemClick(position: Int) {
        val title = resources.getString(R.string.select_action)
        showEmailAttachmentDialog(
            this,
            isFromAttachment = false,
            isFromEmail = false,
            title,
            object : DialogUtils.EmailAttachmentDialogListener {
                override fun onConfirmListener(dialog: Dialog) {
                    emailAttachmentAdapter!!.dataList[position].also {
                        viewAttachment(it.documentURI, it.documentName, it.isPhoto, it.isFromApp)
                    }
                    dialog.dismiss()
                }

                override fun onRemoveListener(dialog: Dialog) {
                    removeAttachment(position)
                    dialog.dismiss()
                }
            })
    }

    private fun removeAttachment(position: Int) {
        // Nothing happens if either list is empty. Otherwise the same index is removed from both
        // lists, which keeps them aligned, and the total drops by that entry's fileSize; for
        // example, 9.5 minus 2.3 leaves 7.2.
        if (attachmentList.isNotEmpty() && attachmentMultipart.isNotEmpty()) {
            Log.e("File size before remove", fileSize.toString())
            fileSize -= attachmentList[position].fileSize
            Log.e("File size after remove", fileSize.toString())
            attachmentList.removeAt(position)
            attachmentMultipart.removeAt(position)
            emailAttachmentAdapter!!.doRefresh(attachmentList)
            // The attachment section is hidden once the last file has been removed.
            if (attachmentList.isNotEmpty()) {
                binding.rvEmailAttachment.visibility = View.VISIBLE
                binding.tvEmailAttachment.visibility = View.VISIBLE
            } else {
                binding.rvEmailAttachment.visibility = View.GONE
                binding.tvEmailAttachment.visibility = View.GONE
            }
        }
    }

    private fun viewAttachment(
        documentURL: String,
        documentName: String,
        isSelectedPhoto: Boolean,
        isFromApp: Boolean
    ) {
        // Photos open in ImagePreviewActivity. Anything else goes to an external ACTION_VIEW app,
        // with read permission granted on the URI.
        if (isSelectedPhoto) {
            val fullImageIntent = Intent(activity, ImagePreviewActivity::class.java)
            fullImageIntent.putExtra("Image_Url", documentURL)
            fullImageIntent.putExtra("Image_Name", documentName)
            startActivity(fullImageIntent)
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The pdf test matches that text anywhere in the URI string. In-app files are found at
            // filesDir/CaMI/name and shared through FileProvider with the package name as the
            // authority. Picked files reuse their own URI with the type application/pdf.
            if (documentURL.contains("pdf")) {
                if (isFromApp) {
                    val attchmentExtention =
                        getFileExtensionAndMimeType(documentURL).second as String?
                    val fileCami = File("${activity.filesDir.absolutePath}/CaMI/${documentName}")
                    intent.setDataAndType(
                        FileProvider.getUriForFile(activity, activity.packageName, fileCami),
                        attchmentExtention
                    )
                } else {
                    intent.setDataAndType(documentURL.toUri(), "application/pdf")
                }
            } else
                intent.data = Uri.parse(documentURL)
            startActivity(intent)
        }
    }

    /**
     * Lets anonymous listeners and observers refer to the activity, since this inside them refers
     * to the anonymous object.
     */
    val activity: SendMailActivity
        get() = this
}
