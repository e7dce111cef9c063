/*
 * Shows one of two lists: albums of attachments or notes, grouped by project and by equipment, or,
 * when DocumentTypeFlag is 4, the project's documents. When online, each list comes from a network
 * request through a view model. When offline, it is rebuilt from rows the view models keep in a
 * local database. Every request stores its LiveData and Observer in a pair of fields, and the
 * observer detaches itself after the first value. removeObserver also detaches the album and
 * attachment pairs when the network state leaves Running or Success. A download first gathers URLs
 * into documentURLList, then saves only those whose type equals documentType. Filter, editor and
 * attachment-picker screens report back through result launchers declared as properties.
 */
package app.com.cami.attachments

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.com.cami.R
import app.com.cami.api.ApiClient
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NetworkViewModel
import app.com.cami.attachments.adapter.AlbumAdapter
import app.com.cami.attachments.adapter.ProjectDocumentsAdapter
import app.com.cami.attachments.viewModel.AttachmentAlbumViewModel
import app.com.cami.attachments.viewModel.AttachmentViewModel
import app.com.cami.checkList.viewModel.ChecklistAttachmentViewModel
import app.com.cami.dashboard.ProjectDocumentEditorActivity
import app.com.cami.databinding.ActivityPhotoAndPdfalbumBinding
import app.com.cami.model.AttachedDocumentsList
import app.com.cami.model.AttachmentAlbumData
import app.com.cami.model.AttachmentAlbumModel
import app.com.cami.model.DocumentEditDeleteModel
import app.com.cami.model.DownloadAttachmentModel
import app.com.cami.model.GetAllProjectItemChecklistAttachment
import app.com.cami.model.GetEquipmentAttachmentModel
import app.com.cami.model.ProjectDocument
import app.com.cami.model.ProjectDocumentsModel
import app.com.cami.model.RolePermission
import app.com.cami.roomDB.entity.AttachmentAlbumDBModel
import app.com.cami.roomDB.entity.ProjectDocumentsDBModel
import app.com.cami.utility.CaMIEnum
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods
import app.com.cami.utility.hide
import app.com.cami.utility.invisible
import app.com.cami.utility.show
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.Serializable

/**
 * Acts as the click listener for the toolbar back button and as the AlbumAdapter callback for row
 * taps and download taps.
 */
class PhotoAndPDFAlbumActivity : AppCompatActivity(), View.OnClickListener, AlbumAdapter.OnItemClick {
    lateinit var binding: ActivityPhotoAndPdfalbumBinding
    lateinit var rolePer: RolePermission
    private var albumAdapter: AlbumAdapter? = null
    /**
     * These flags are read from intent extras in getIntentData and pick the title, the note or
     * attachment request, and the screen a tapped row opens.
     */
    private var isFromPhoto = false
    private var isFromNote = false
    private var isFromProjectDetail = false
    private var isFromEmail = false
    private var isFromRFI = false
    var projectId = 0
    var projectName: String? = null
    /**
     * Set by appAttachmenttResultLauncher when a picked attachment comes back; onResume then
     * passes selectedFileURI back to the caller and closes this screen.
     */
    private var isFromBack = false
    private var selectedFileURI: String? = null
    private lateinit var attachmentViewModel: AttachmentViewModel
    private lateinit var checklistAttachmentViewModel: ChecklistAttachmentViewModel
    lateinit var viewModel: NetworkViewModel
    lateinit var progressDialog: CustomProgressDialog
    lateinit var camiApplication: CamiApplication
    /**
     * Set in onItemClick to whether the tapped row is at position 0, which is independent of the
     * row's projectEquipmentId.
     */
    var isProjectLevelPhoto: Boolean? = false
    val TAG = javaClass.simpleName

    //Filter Params
    var checkedList: HashMap<String, Int> = HashMap()
    /**
     * The full list last given to setAlbumList. setFilterResult always filters from this list, so
     * a new filter starts from every album rather than from the previous filtered result.
     */
    private var albumDataList: MutableList<AttachmentAlbumData> = ArrayList()

    /**
     * Each LiveData is stored next to its Observer so the observer can remove itself after one
     * value and removeObserver can detach it from outside.
     */
    private var attachmentAlbumCall: LiveData<AttachmentAlbumModel>? = null
    private var attachmentAlbumObserve: Observer<AttachmentAlbumModel>? = null
    var viewAttachmentCall: LiveData<GetEquipmentAttachmentModel>? = null
    private var viewAttachmentObserve: Observer<GetEquipmentAttachmentModel>? = null
    private var getProjectItemChecklistAttachmentCall: LiveData<GetAllProjectItemChecklistAttachment>? = null
    private var getProjectItemChecklistAttachmentObserver: Observer<GetAllProjectItemChecklistAttachment>? = null
    /**
     * Collects download URLs across two requests, the attachment list and then the checklist
     * attachments. doRequestForDownloadAllAttachment clears it before each download.
     */
    var documentURLList: ArrayList<DownloadAttachmentModel> = ArrayList()
    private lateinit var attachmentAlbumViewModel: AttachmentAlbumViewModel
    /**
     * Taken from DocumentTypeFlag. A value of 4 switches the screen to project documents.
     * getNoteAlbum sets it to 3 when offline, and saveDataLocally keeps only attachments of this
     * type.
     */
    var documentType = 0
    private var projectDocumentsCall: LiveData<ProjectDocumentsModel>? = null
    private var projectDocumentsObserve: Observer<ProjectDocumentsModel>? = null

    private var projectDocumentsEditCall: LiveData<DocumentEditDeleteModel>? = null
    private var projectDocumentsEditObserve: Observer<DocumentEditDeleteModel>? = null

    /**
     * Copied from camiApplication.isProjectSync just before it is read. When false, the offline
     * paths show the sync_required message instead of an empty-list message.
     */
    var isProjectDataSync: Boolean? = false
    var isOnline: Boolean? = false
    private lateinit var projectDocumentsAdapter: ProjectDocumentsAdapter
    /**
     * The binding must be set before initActivity, because every step after it reads views from
     * the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoAndPdfalbumBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        initActivity()
    }

    /**
     * Order matters here. The view models come first, because getNetworkState observes viewModel,
     * which is attachmentAlbumViewModel. getIntentData runs before setToolbar and the visibility
     * checks, because they read the flags and documentType it fills. The documents branch runs
     * after setToolbar, so its title replaces the one set there.
     */
    private fun initActivity() {
        progressDialog = CustomProgressDialog(activity)
        camiApplication = applicationContext as CamiApplication
        rolePer = GlobalMethods.getRolePermissions(this@PhotoAndPDFAlbumActivity)
        checklistAttachmentViewModel = ViewModelProvider(activity)[ChecklistAttachmentViewModel::class.java]
        attachmentAlbumViewModel = ViewModelProvider(activity)[AttachmentAlbumViewModel::class.java]
        attachmentViewModel = ViewModelProvider(activity)[AttachmentViewModel::class.java]
        viewModel = attachmentAlbumViewModel
        getNetworkState()
        getIntentData()
        setToolbar()
        // With documentType 4 this first hides clBottom and the next block shows it again. For a
        // notes screen whose type is not 4, clBottom stays hidden. Every other screen keeps it
        // visible.
        binding.clBottom.visibility = if (isFromNote || documentType == 4) View.GONE else View.VISIBLE
        if (documentType == 4) {
            binding.clBottom.show()
            binding.tvMessage.invisible()
            binding.messageView.invisible()
        }
        binding.equipmentPhotosToolbar.ivHome.hide()
        Log.e("TAG", "initActivity:0 ")
        if (documentType == 4) {
            Log.e("TAG", "initActivity:1 ")
            binding.equipmentPhotosToolbar.tvTitle.text = resources.getString(R.string.str_documents)
            binding.equipmentPhotosToolbar.ivMaintenance.hide()
            // Shown only when rolePer.documents passes GlobalMethods.isFeatureAvailable.
            binding.btnCreateNewDoc.visibility = if ((documentType == 4) && GlobalMethods.isFeatureAvailable(rolePer.documents)) View.VISIBLE else View.GONE
            // Opens the editor in create mode through documentScreenLauncher, so a RESULT_OK
            // return reloads the list. If no project is selected, the project id sent is 0.
            binding.btnCreateNewDoc.setOnClickListener {
                if (GlobalMethods.isNoInternet(this)) return@setOnClickListener
                val intent = Intent(activity, ProjectDocumentEditorActivity::class.java)
                intent.putExtra("CaMI_IsForDocumentCreate", true)
                intent.putExtra("ProjectId", camiApplication.selectedProjectId ?: 0)
                documentScreenLauncher.launch(intent)
            }

            // With change animations off, a doRefresh call redraws rows in place without the
            // default cross-fade.
            binding.rvAlbum.itemAnimator?.changeDuration = 0
            (binding.rvAlbum.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // The adapter receives four callbacks: open the editor, download the HTML version,
            // download the PDF version, and show the rename/remove dialog. Each one returns at
            // once when GlobalMethods.isNoInternet is true. The editor opened here uses
            // startActivity, not a launcher, so returning from it does not reload the list.
            projectDocumentsAdapter = ProjectDocumentsAdapter(rolePer, {
                if (GlobalMethods.isNoInternet(this)) return@ProjectDocumentsAdapter
                val intent = Intent(activity, ProjectDocumentEditorActivity::class.java)
                intent.putExtra("documentId", it.id)
                intent.putExtra("DocumentName", it.fileName)
                intent.putExtra("DocumentPreviewUrl", it.copyUrl)
                startActivity(intent)
            }, {

                if (GlobalMethods.isNoInternet(this)) return@ProjectDocumentsAdapter
                // The user id goes in as a query parameter; for example, htmlUrl ".../doc" and
                // userId 7 give ".../doc?user=7". Adding the current millisecond time to the file
                // name gives each download its own name.
                val url = "${it.htmlUrl}?user=${camiApplication.userDetails?.data?.userId}"
                downloadAttachmentAndSaveLocally(url, it.fileName + "_" + System.currentTimeMillis(), CaMIEnum.DocumentType.Html.id)
            }, {
                if (GlobalMethods.isNoInternet(this)) return@ProjectDocumentsAdapter
                // Builds the PDF URL and name the same way as the HTML callback, with the Pdf type
                // id in place of Html.
                Log.e(TAG, "initActivity:pdf-> ${it.pdfUrl}?user=${camiApplication.userDetails?.data?.userId}")
                val url = "${it.pdfUrl}?user=${camiApplication.userDetails?.data?.userId}"
                downloadAttachmentAndSaveLocally(url, it.fileName + "_" + System.currentTimeMillis(), CaMIEnum.DocumentType.Pdf.id)
            }, { document ->
                if (GlobalMethods.isNoInternet(this)) return@ProjectDocumentsAdapter
                // Rename sends the typed name. Remove asks for confirmation, then sends the delete
                // request.
                DialogUtils.showEditRemoveAttachmentDialog(activity, document.fileName, false, ProjectDocumentDialogListener(activity, document), true, isFromPhoto)
            })
            // the layout's app:layoutManager can't reach RecyclerView in this build (README)
            binding.rvAlbum.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
            // The adapter is attached before getProjectDocuments, because both the network and the
            // database result call projectDocumentsAdapter.doRefresh.
            binding.rvAlbum.adapter = projectDocumentsAdapter
            getProjectDocuments()
        } else {
            // Every screen whose type is not 4 loads albums: notes or attachments, chosen by
            // isFromNote.
            Log.e("TAG", "initActivity:2 ")
            getAlbumData()
        }
    }

    /**
     * Starts progressDialog on the main thread, then runs the four-argument download overload on
     * an IO coroutine. That overload takes its arguments in a different order. The scope is built
     * from a new Job, so it is not tied to this activity's lifecycle.
     */
    private fun downloadAttachmentAndSaveLocally(url: String, fileName: String, selectedDocumentType: Int) {
        progressDialog.start()
        CoroutineScope(Job() + Dispatchers.IO).launch { downloadAttachmentAndSaveLocally(selectedDocumentType, url, this@PhotoAndPDFAlbumActivity, fileName) }
    }

    /**
     * GlobalMethods.isCheckInternet picks the source: the server when it is true, otherwise the
     * rows cached by doRequestForViewProjectDocuments.
     */
    private fun getProjectDocuments() {
        if (GlobalMethods.isCheckInternet(activity)) {
            doRequestForViewProjectDocuments()
        } else {
            getProjectDocumentDataFromDB()
        }
    }

    /**
     * Builds one request for both rename and delete, switched by isForDeleteDoc. After a success
     * it shows the message and refetches the whole list from the server instead of patching the
     * adapter. After a failure it passes the status code to GlobalMethods.moveToLogIn and shows
     * the message. Each call replaces the stored LiveData and observer pair.
     */
    fun doRequestForEditDeleteProjectDocuments(docId: Int, updatedName: String, isForDeleteDoc: Boolean = false) {
        val params = HTTPMethods.getDocumentEditDeleteParams(docId, updatedName, isForDeleteDoc)
        projectDocumentsEditCall = attachmentAlbumViewModel.editProjectDocument(docId, params) { runOnUiThread { } }
        projectDocumentsEditObserve = Observer {
            if (it.flag) {
                GlobalMethods.showToast(this, it.message)
                Log.e("TAG", "onChanged:  projectDocumentsEditDelete:--->" + it.data)
                doRequestForViewProjectDocuments()
            } else {
                GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
                GlobalMethods.showToast(activity, it.message)
            }
            // Detaching after the first value keeps a later emission on the same LiveData from
            // running this handler again.
            projectDocumentsEditCall!!.removeObserver(projectDocumentsEditObserve!!)
        }
        projectDocumentsEditCall!!.observe(activity, projectDocumentsEditObserve!!)
    }

    /**
     * On success it refreshes the adapter, shows the no-data text only for an empty list, and
     * stores the list in the local database. That stored copy is what the offline path
     * getProjectDocumentDataFromDB reads later.
     */
    private fun doRequestForViewProjectDocuments() {
        projectDocumentsCall = attachmentAlbumViewModel.viewProjectDocument()
        projectDocumentsObserve = Observer {
            if (it.flag) {
                Log.e("TAG", "onChanged: projectDocumentsCall:--->" + it.data)
                binding.tvNoData.text = resources.getString(R.string.str_no_data)
                binding.tvNoData.visibility = if (it.data.isEmpty()) View.VISIBLE else View.GONE
                projectDocumentsAdapter.doRefresh(it.data)
                attachmentAlbumViewModel.addProjectDocumentsDataInDB(it.data) // added data in local DB
            } else {
                GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
                GlobalMethods.showToast(activity, it.message)
            }
            projectDocumentsCall!!.removeObserver(projectDocumentsObserve!!)
        }
        projectDocumentsCall!!.observe(activity, projectDocumentsObserve!!)
    }

    /**
     * Notes use their own request and offline type. Every other album uses the attachment request
     * with the documentType from the intent.
     */
    private fun getAlbumData() {
        if (!isFromNote) {
            getAttachmentAlbum()
        } else {
            getNoteAlbum()
        }
    }

    private fun getNoteAlbum() {
        if (GlobalMethods.isCheckInternet(activity)) {
            doRequestForViewNoteAlbum()
        } else {
            // Changing documentType here also changes which attachment type saveDataLocally keeps
            // later on this screen.
            documentType = 3
            getAlbumDataFromDB()
        }
    }

    private fun getAttachmentAlbum() {
        if (GlobalMethods.isCheckInternet(activity)) {
            doRequestForViewAttachmentAlbum()
        } else {
            getAlbumDataFromDB()
        }
    }

    /**
     * Offline documents. If the project has not been synced, it shows sync_required and hides the
     * list without querying the database. Otherwise it observes the cached rows once and rebuilds
     * each ProjectDocument. The attachedDocuments field is stored as JSON text and is parsed back
     * with Gson.
     */
    private fun getProjectDocumentDataFromDB() {
        isProjectDataSync = camiApplication.isProjectSync
        if (isProjectDataSync == false) {
            binding.tvNoData.show()
            binding.rvAlbum.hide()
            binding.tvNoData.text = activity.resources.getString(R.string.sync_required)
        } else {
            // The observer is an anonymous object, so removeObserver(this) at the end detaches
            // this exact observer after the first list.
            val albumDataFromDB = attachmentAlbumViewModel.getProjectDocumentsDataFromDB()
            albumDataFromDB.observe(activity, object : Observer<List<ProjectDocumentsDBModel>> {
                override fun onChanged(list: List<ProjectDocumentsDBModel>) {
                    if (list.isNotEmpty()) {
                        binding.tvNoData.hide()
                        binding.rvAlbum.show()
                        Log.e("album data", list.toString())
                        val tempDataList = ArrayList<ProjectDocument>()
                        val gson = Gson()
                        list.forEach {
                            tempDataList.add(
                                ProjectDocument(
                                    attachedDocuments = gson.fromJson(it.attachedDocuments, AttachedDocumentsList::class.java),
                                    fileHtmlText = it.fileHtmlText,
                                    fileName = it.fileName,
                                    id = it.id,
                                    projectId = it.projectId,
                                    userId = it.userId,
                                    copyUrl = it.copyUrl,
                                    htmlUrl = it.htmlUrl,
                                    pdfUrl = it.pdfUrl,
                                )
                            )
                        }
                        projectDocumentsAdapter.doRefresh(tempDataList)
                        binding.tvNoData.visibility = View.GONE
                        binding.rvAlbum.visibility = View.VISIBLE
                    } else {
                        // An empty result re-reads the sync state, so the message tells the user
                        // whether to sync or that there is simply no data.
                        binding.tvNoData.visibility = View.VISIBLE
                        binding.rvAlbum.visibility = View.GONE
                        isProjectDataSync = camiApplication.isProjectSync
                        if (isProjectDataSync == false) {
                            binding.tvNoData.text = activity.resources.getString(R.string.sync_required)
                        } else {
                            binding.tvNoData.text = activity.resources.getString(R.string.str_no_data)
                        }
                    }
                    albumDataFromDB.removeObserver(this)
                }
            })
        }
    }

    /**
     * Offline albums for projectId and documentType. Only the six fields below are copied from
     * each row into AttachmentAlbumData; any other fields keep their default values.
     */
    private fun getAlbumDataFromDB() {
        val albumDataFromDB = attachmentAlbumViewModel.getAlbumDataFromDB(projectId, documentType)
        albumDataFromDB.observe(activity, object : Observer<List<AttachmentAlbumDBModel>> {
            override fun onChanged(list: List<AttachmentAlbumDBModel>) {
                if (list.isNotEmpty()) {
                    Log.e("album data", list.toString())
                    val tempDataList = ArrayList<AttachmentAlbumData>()
                    list.forEach {
                        tempDataList.add(
                            AttachmentAlbumData(
                                projectName = it.projectName,
                                projectId = it.projectId,
                                equipmentNameTag = it.equipmentNameTag,
                                equipmentId = it.equipmentId,
                                projectEquipmentId = it.projectEquipmentId,
                                equipmentName = it.equipmentName
                            )
                        )
                    }
                    binding.tvNoData.visibility = View.GONE
                    binding.rvAlbum.visibility = View.VISIBLE
                    // The views are switched before setAlbumList, and setAlbumList builds a new
                    // adapter each time.
                    setAlbumList(tempDataList)
                } else {
                    binding.tvNoData.visibility = View.VISIBLE
                    binding.rvAlbum.visibility = View.GONE
                    isProjectDataSync = camiApplication.isProjectSync
                    if (isProjectDataSync == false) {
                        binding.tvNoData.text = activity.resources.getString(R.string.sync_required)
                    } else {
                        binding.tvNoData.text = activity.resources.getString(R.string.str_no_data)
                    }
                }
                albumDataFromDB.removeObserver(this)
            }
        })
    }

    /**
     * Same flow as doRequestForViewAttachmentAlbum, but with note parameters built from projectId
     * alone. A successful but empty response leaves the list and the no-data text as they were.
     */
    private fun doRequestForViewNoteAlbum() {
        val albumParams = HTTPMethods.getNotesAlbum(projectId)
        attachmentAlbumCall = attachmentAlbumViewModel.viewNotesAlbum(albumParams)
        attachmentAlbumObserve = Observer {
            if (it.flag) {
                if (it.attachmentAlbumData.isNotEmpty()) {
                    setAlbumList(it.attachmentAlbumData)
                }
                Log.e("album data", it.attachmentAlbumData.toString())
            } else {
                GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
                GlobalMethods.showToast(activity, it.message)
            }
            attachmentAlbumCall!!.removeObserver(attachmentAlbumObserve!!)
        }
        attachmentAlbumCall!!.observe(activity, attachmentAlbumObserve!!)
    }

    /**
     * The filter icon is made visible only for a screen opened from project details. Its click
     * sends the current checkedList, projectId and projectName to AttachmentFilterActivity, and
     * the selection comes back through filterResultLauncher.
     */
    private fun setToolbar() {
        if (isFromProjectDetail) binding.equipmentPhotosToolbar.ivMaintenance.visibility = View.VISIBLE
        setToolbarText()
        binding.equipmentPhotosToolbar.tvSubTitle.setTextColor(ContextCompat.getColor(activity, R.color.dark_orange))
        binding.equipmentPhotosToolbar.ivMaintenance.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.filter))
        binding.equipmentPhotosToolbar.ivBack.setOnClickListener(activity)
        binding.equipmentPhotosToolbar.ivMaintenance.setOnClickListener {
            intent = Intent(this, AttachmentFilterActivity::class.java)
            intent.putExtra("CheckedList", checkedList as Serializable)
            intent.putExtra("IsFromAlbum", true)
            intent.putExtra("ProjectId", projectId)
            intent.putExtra("ProjectName", projectName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            filterResultLauncher.launch(intent)
        }
    }

    /**
     * Activity results are delivered before onResume, so a picked attachment recorded by
     * appAttachmenttResultLauncher is handed straight back to this screen's caller. If
     * selectedFileURI is null, toString() sends the text "null".
     */
    override fun onResume() {
        super.onResume()
        if (isFromBack) {
            val intent = Intent()
            intent.putExtra("fileUri", selectedFileURI.toString())
            setResult(RESULT_OK, intent)
            finish()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * The checks run in sequence, so a screen flagged as both note and photo gets the photos
     * title. The documents title set later in initActivity replaces any of these.
     */
    private fun setToolbarText() {
        if (isFromNote) {
            binding.equipmentPhotosToolbar.tvTitle.text = resources.getString(R.string.notes_txt)
        }
        if (isFromPhoto) {
            binding.equipmentPhotosToolbar.tvTitle.text = resources.getString(R.string.photos_txt)
        }
        if (!isFromPhoto && !isFromNote) {
            binding.equipmentPhotosToolbar.tvTitle.text = resources.getString(R.string.attachments_txt)
        }
    }

    /**
     * Only the map keys are used; each key is a name. A row is kept if it is project-level
     * (equipmentId 0) with a selected projectName, or if its equipmentName is selected. For
     * example, keys {"Pump A"} keep the equipment row named "Pump A" and drop project rows unless
     * a project has that name. An empty map changes nothing.
     */
    private fun setFilterResult(filterList: HashMap<String, Int>) {
        val projectNameArrayList: Set<String> = filterList.keys
        if (filterList.isNotEmpty()) {
            Log.e("tempDataList datalist", albumDataList.toString())
            val newDataList = albumDataList.filter {
                (it.projectName in projectNameArrayList && it.equipmentId == 0) || it.equipmentName in projectNameArrayList
            }
            if (newDataList.isNotEmpty()) {
                Log.e("New datalist", newDataList.toString())
                binding.tvNoData.visibility = View.GONE
                binding.rvAlbum.visibility = View.VISIBLE
                albumAdapter!!.doRefresh(newDataList as MutableList<AttachmentAlbumData>)
            } else {
                binding.tvNoData.visibility = View.VISIBLE
                binding.rvAlbum.visibility = View.GONE
            }
        }
    }

    /**
     * Fields are read only when the intent has extras; otherwise every flag stays false, the ids
     * stay 0 and projectName stays null.
     */
    private fun getIntentData() {
        intent.extras?.let {
            isFromPhoto = intent.getBooleanExtra("IsFromPhoto", false)
            isFromNote = intent.getBooleanExtra("IsFromNote", false)
            isFromProjectDetail = intent.getBooleanExtra("isFromProjectDetail", false)
            documentType = intent.getIntExtra("DocumentTypeFlag", 0)
            projectId = intent.getIntExtra("ProjectId", 0)
            projectName = intent.getStringExtra("ProjectName") ?: ""
            isFromEmail = intent.getBooleanExtra("isFromEmail", false)
            isFromRFI = intent.getBooleanExtra("isFromRFI", false)
        }
    }

    /**
     * Detaches only the album, attachment-list and checklist pairs. The project document pairs are
     * not touched here. Each pair is checked for null because any of them may not have been
     * requested yet.
     */
    private fun removeObserver() {
        if (attachmentAlbumCall != null && attachmentAlbumObserve != null) attachmentAlbumCall!!.removeObserver(attachmentAlbumObserve!!)
        if (viewAttachmentCall != null && viewAttachmentObserve != null) viewAttachmentCall!!.removeObserver(viewAttachmentObserve!!)
        if (getProjectItemChecklistAttachmentCall != null && getProjectItemChecklistAttachmentObserver != null) getProjectItemChecklistAttachmentCall!!.removeObserver(getProjectItemChecklistAttachmentObserver!!)
    }

    /**
     * Sends projectId and documentType. On success it replaces the album list only when data is
     * non-empty. On failure it passes the status code to GlobalMethods.moveToLogIn and shows the
     * message.
     */
    private fun doRequestForViewAttachmentAlbum() {
        val albumParams = HTTPMethods.getAttachmentAlbum(projectId, documentType)
        attachmentAlbumCall = attachmentAlbumViewModel.viewAttachmentAlbum(albumParams)
        attachmentAlbumObserve = Observer {
            if (it.flag) {
                if (it.attachmentAlbumData.isNotEmpty()) {
                    setAlbumList(it.attachmentAlbumData)
                }
                Log.e("album data", it.attachmentAlbumData.toString())
            } else {
                GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
                GlobalMethods.showToast(activity, it.message)
            }
            attachmentAlbumCall!!.removeObserver(attachmentAlbumObserve!!)
        }
        attachmentAlbumCall!!.observe(activity, attachmentAlbumObserve!!)
    }

    /**
     * Stores the response as the unfiltered list and rebuilds the adapter around it.
     */
    private fun setAlbumList(albumResponse: List<AttachmentAlbumData>) {
        albumDataList = albumResponse as MutableList<AttachmentAlbumData>
        setAdapter()
    }

    /**
     * Each call creates a new adapter and layout manager, so a reload replaces the list instead of
     * updating the existing adapter.
     */
    private fun setAdapter() {
        albumAdapter = AlbumAdapter(applicationContext, isFromNote, isFromPhoto, albumDataList, this)
        binding.rvAlbum.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            adapter = albumAdapter
        }
    }

    /**
     * Notes rows open NotesActivity. Other rows open PhotosAndPdfActivity with the id and level
     * from getIdAndFlag. For email or RFI screens the photo screen is opened through
     * appAttachmenttResultLauncher, so the picked file can come back; otherwise it is opened with
     * plain startActivity.
     */
    override fun onItemClick(position: Int) {
        val albumDataList = albumAdapter!!.dataList
        val (id, isProjectLevel, _) = getIdAndFlag(position)
        if (isFromNote) {
            val intent = Intent(activity, NotesActivity::class.java)
            intent.putExtra("isFromProjectDetail", true)
            intent.putExtra("Id", id)
            intent.putExtra("ProjectId", projectId)
            intent.putExtra("ProjectName", projectName)
            intent.putExtra("EquipmentTag", albumDataList[position].equipmentNameTag)
            intent.putExtra("IsFrom", isProjectLevel)
            intent.putExtra("EquipmentName", albumDataList[position].equipmentName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
        } else {
            isProjectLevelPhoto = position == 0
            val intent = Intent(activity, PhotosAndPdfActivity::class.java)
            intent.putExtra("isFromProjectDetail", true)
            intent.putExtra("IsFromPhoto", isFromPhoto)
            intent.putExtra("Id", id)
            intent.putExtra("isProjectLevelPhoto", isProjectLevelPhoto)
            // This branch sends the tapped row's projectId, while the notes branch sends this
            // screen's projectId.
            intent.putExtra("ProjectId", albumDataList[position].projectId)
            intent.putExtra("ProjectName", projectName)
            intent.putExtra("IsFrom", isProjectLevel)
            intent.putExtra("isFromEmail", isFromEmail)
            intent.putExtra("isFromRFI", isFromRFI)
            intent.putExtra("EquipmentTag", albumDataList[position].equipmentNameTag)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.putExtra("EquipmentName", albumDataList[position].equipmentName)
            if (!isFromEmail && !isFromRFI) {
                startActivity(intent)
            } else {
                appAttachmenttResultLauncher.launch(intent)
            }
        }
    }

    /**
     * A row whose projectEquipmentId is 0 is project-level. For example, projectId 12 with
     * projectEquipmentId 0 gives (12, true, 1), and projectEquipmentId 45 gives (45, false, 2).
     */
    private fun getIdAndFlag(position: Int): Triple<Int, Boolean, Int> {
        val albumDataList = albumAdapter!!.dataList
        var id: Int
        val isProjectLevel: Boolean
        val flag: Int
        if (albumDataList[position].projectEquipmentId == 0) {
            //for project level flag is 1
            id = albumDataList[position].projectId
            isProjectLevel = true
            flag = 1
        } else {
            //for equipment level flag is 2
            id = albumDataList[position].projectEquipmentId
            isProjectLevel = false
            flag = 2
        }
        return Triple(id, isProjectLevel, flag)
    }

    /**
     * Downloads start only when GlobalMethods.isCheckInternet is true; otherwise
     * DialogUtils.showInternetDialog is shown.
     */
    override fun onDownloadClick(position: Int) {
        val albumDataList = albumAdapter!!.dataList
        val (id, _, flag) = getIdAndFlag(position)
        if (GlobalMethods.isCheckInternet(activity)) {
            doRequestForDownloadAllAttachment(id, flag, albumDataList[position].projectEquipmentId)
        } else {
            DialogUtils.showInternetDialog(activity)
        }
    }

    /**
     * The download dialog stays open across both requests. getNetworkState is registered again so
     * a failed network state detaches these observers. documentURLList is cleared first so URLs
     * from an earlier download are not saved again. Flag 1 asks for project-level attachments and
     * flag 2 for equipment-level ones.
     */
    private fun doRequestForDownloadAllAttachment(id: Int, flag: Int, projectEquipmentId: Int) {
        val dialog = DialogUtils.downloadProgressDialog(activity)
        dialog.show()
        getNetworkState()
        documentURLList.clear()
        val parameter = HTTPMethods.viewEquipmentAttachment(id, flag)
        viewAttachmentCall = attachmentViewModel.viewEquipmentAttachment(parameter)
        viewAttachmentObserve = object : Observer<GetEquipmentAttachmentModel> {
            override fun onChanged(model: GetEquipmentAttachmentModel) {
                if (model.flag) {
                    model.attachmentDocumentData.forEach { attachment ->
                        documentURLList.add(DownloadAttachmentModel(attachment.documentURL, attachment.documentName, attachment.documentType))
                    }
                    // equipment level downloads also fetch the checklist attachments
                    if (projectEquipmentId != 0) {
                        // On this path the flag is 2, so id is the row's projectEquipmentId, and
                        // it is sent as the checklist id.
                        doRequestForprojectItemChecklistAttachment(id, dialog)
                    } else {
                        saveDataLocally(documentURLList, dialog)
                    }
                } else {
                    // On failure nothing is saved, and the status code is passed to
                    // GlobalMethods.moveToLogIn.
                    dialog.dismiss()
                    GlobalMethods.moveToLogIn(activity, model.statusCode, model.message)
                }
                viewAttachmentCall!!.removeObserver(this)
            }
        }
        viewAttachmentCall!!.observe(activity, viewAttachmentObserve!!)
    }

    /**
     * Adds every checklist attachment with type 1, so saveDataLocally keeps these only when
     * documentType is 1. On success it saves the combined list.
     */
    fun doRequestForprojectItemChecklistAttachment(projectChecklistId: Int, dialog: Dialog) {
        val setProjectEquipmentId = HTTPMethods.setProjectEquipmentId(projectChecklistId)
        getProjectItemChecklistAttachmentCall = checklistAttachmentViewModel.getAllProjectItemAChecklistAttachment(setProjectEquipmentId)
        getProjectItemChecklistAttachmentObserver = Observer {
            if (it.flag) {
                it.data.forEach { checklistAttachments ->
                    documentURLList.add(DownloadAttachmentModel(checklistAttachments.documentsCFPath, checklistAttachments.checkListAttachmentName, 1))
                }
                saveDataLocally(documentURLList, dialog)
            } else {
                // The dialog is dismissed before the status 400 save below, so that save runs with
                // an already dismissed dialog.
                dialog.dismiss()
                //on status 400, still download the attachments fetched so far
                if (it.statusCode == 400 && documentURLList.isNotEmpty()) {
                    saveDataLocally(documentURLList, dialog)
                }
                GlobalMethods.moveToLogIn(activity, it.statusCode, it.message)
            }
            getProjectItemChecklistAttachmentCall!!.removeObserver(getProjectItemChecklistAttachmentObserver!!)
        }
        getProjectItemChecklistAttachmentCall!!.observe(activity, getProjectItemChecklistAttachmentObserver!!)
    }

    /**
     * Example: with documentType 1 and entries of types [1, 2, 1], two coroutines start and the
     * type-2 entry is dropped. Each coroutine receives the same dialog.
     */
    fun saveDataLocally(attachmentDocumentData: ArrayList<DownloadAttachmentModel>, dialog: Dialog) {
        // Entries of any other type are skipped. Each matching entry runs in its own IO coroutine.
        // If none match, nothing starts and the dialog is dismissed here.
        if (attachmentDocumentData.none { it.documentType == documentType }) dialog.dismiss()
        attachmentDocumentData.forEach { attachmentDocument ->
            if (attachmentDocument.documentType == documentType) CoroutineScope(Job() + Dispatchers.IO).launch { saveDocumentLocally(attachmentDocument, this@PhotoAndPDFAlbumActivity, dialog) }
        }
    }

    /**
     * The dialog is dismissed once the call ends: on a network failure, an unsuccessful HTTP
     * status, an empty body, or after the write.
     */
    fun downloadAttachment(url: String, documentName: String, documentType: Int, ext: String, dialog: Dialog) {
        // enqueue runs the request off the main thread. On Android, Retrofit delivers onResponse
        // and onFailure on the main thread, so writeToDisk runs there.
        val apiInterface = ApiClient.apiClientForConnectionCheck(activity)
        val call = apiInterface.downloadFileWithDynamicUrlSync(url)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) response.body()?.let { responseBody -> GlobalMethods.writeToDisk(activity, responseBody, documentName, ext, documentType, false) }
                dialog.dismiss()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e("Error", t.message.toString())
                dialog.dismiss()
            }
        })
    }

    /**
     * Only the toolbar back button is registered with this listener; it closes the screen without
     * a transition animation.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Earlier observers owned by this activity are removed first, so repeated calls, such as the
     * one at each download start, do not stack handlers. Every state goes to
     * GlobalMethods.handleApiCall with progressDialog. Any state other than Running or Success
     * detaches the pending request observers.
     */
    private fun getNetworkState() {
        viewModel.networkStates.removeObservers(activity)
        viewModel.networkStates.observe(activity) {
            GlobalMethods.handleApiCall(it, activity, progressDialog, true)
            if (it !is NetworkStatus.Running && it !is NetworkStatus.Success) removeObserver()
        }
    }

    /**
     * Returns this activity; it is used as the Context, the ViewModelStoreOwner and the
     * LifecycleOwner throughout.
     */
    val activity: PhotoAndPDFAlbumActivity
        get() {
            return this
        }

    /**
     * Launchers are registered as property initializers, because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    private val filterResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            checkedList.clear()
            // Replaces the map with the returned selection; a missing FilterList extra would fail
            // here.
            checkedList = it.data!!.getSerializableExtra("FilterList") as HashMap<String, Int>
            if (checkedList.isNotEmpty()) {
                setFilterResult(checkedList)
            } else {
                //After unchecking all selection in filter check that if there any pre selected data is present
                if (albumAdapter != null) {
                    // When the filter is cleared, the adapter's rows are emptied and the albums
                    // are loaded again from the server or the database. If the adapter already has
                    // no rows, nothing is reloaded.
                    if (albumAdapter!!.dataList.isNotEmpty()) {
                        (albumAdapter!!.dataList as MutableList).clear()
                        binding.tvNoData.visibility = View.GONE
                        binding.rvAlbum.visibility = View.VISIBLE
                        getAlbumData()
                    }
                } else {
                    binding.tvNoData.visibility = View.GONE
                    binding.rvAlbum.visibility = View.VISIBLE
                    getAlbumData()
                }
            }
        }
    }
    /**
     * Only a RESULT_OK return from the document editor reloads the documents, using the same
     * online or offline choice as the first load.
     */
    private val documentScreenLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            getProjectDocuments()
        }
    }

    /**
     * Only records the returned URI and isFromBack; onResume, which runs next, does the hand-back
     * and closes the screen.
     */
    private var appAttachmenttResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            selectedFileURI = it.data!!.getStringExtra("fileUri")
            isFromBack = it.data!!.getBooleanExtra("isFromBack", false)
            Log.i("uri", selectedFileURI.toString())
        }
    }

}
