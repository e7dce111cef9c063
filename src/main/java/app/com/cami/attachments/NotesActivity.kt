/*
 * Shows the notes attached to a project, an equipment item or a maintenance record, and lets the
 * user add or delete notes. When online it loads notes from the server and caches each response in
 * the local database; when offline it reads that cache, and writes queued requests through
 * OfflineDataViewModel. onCreate reads role permissions, then initActivity creates the view
 * models, reads the launch extras into id, flag, projectId and maintenanceId, sets the toolbar and
 * loads the notes, in that order. Each server call keeps its LiveData and Observer in fields so
 * the observer can remove itself after the first response, and removeObserver can detach them
 * after a failed network status. A filter screen returns a map of equipment names that narrows the
 * list shown.
 */
package app.com.cami.attachments

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.attachments.adapter.NotesAdapter
import app.com.cami.attachments.viewModel.NoteViewModel
import app.com.cami.dashboard.viewmodel.OfflineDataViewModel
import app.com.cami.databinding.ActivityNotesBinding
import app.com.cami.model.DeleteDetailsModel
import app.com.cami.model.GetNotesData
import app.com.cami.model.GetNotesModel
import app.com.cami.model.RolePermission
import app.com.cami.model.SuccessMessageModel
import app.com.cami.roomDB.entity.NotesDBModel
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.DatabaseGlobalMethods
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.DialogUtils.showDeleteDialog
import app.com.cami.utility.GlobalMethods.getCurrentDateTime
import app.com.cami.utility.GlobalMethods.getRolePermissions
import app.com.cami.utility.GlobalMethods.handleApiCall
import app.com.cami.utility.GlobalMethods.hideKeyboard
import app.com.cami.utility.GlobalMethods.isCheckInternet
import app.com.cami.utility.GlobalMethods.isFeatureAvailable
import app.com.cami.utility.GlobalMethods.moveToDashboard
import app.com.cami.utility.GlobalMethods.moveToLogIn
import app.com.cami.utility.GlobalMethods.showToast
import app.com.cami.utility.GlobalMethods.updateBadgeCount
import app.com.cami.utility.KeyConstants
import com.google.gson.JsonObject
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Acts as the click listener for the toolbar and send buttons, and as NotesAdapter.OnItemClick so
 * that delete taps on a row come back to onDeleteClick.
 */
class NotesActivity : AppCompatActivity(), View.OnClickListener,
    NotesAdapter.OnItemClick {

    /**
     * Gives anonymous observers and listeners a way to reach the activity, where this would refer
     * to the inner object.
     */
    val activity: NotesActivity
        get() = this

    companion object {
        /**
         * Builds the launch intent used when a notification opens project or equipment notes; the
         * keys must match the ones read in getDataFromNotification. A null id is read back as 0
         * through getIntExtra's default.
         */
        fun newInstance(
            context: Context,
            isFromNotification: Boolean,
            projectName: String?,
            noteId: Int?,
            projectId: Int?,
            projectEquipmentId: Int?
        ): Intent {
            val intent = Intent(context, NotesActivity::class.java)
            intent.putExtra("IsFromNotification", isFromNotification)
            intent.putExtra("ProjectName", projectName)
            intent.putExtra("NotesId", noteId)
            intent.putExtra("ProjectId", projectId)
            intent.putExtra("ProjectEquipmentId", projectEquipmentId)
            return intent
        }

        /**
         * Builds the launch intent for maintenance notes. Title is set to an empty string because
         * getDataFromMaintenance reads "Title" with a non-null assertion.
         */
        fun newInstanceMaintenance(
            context: Context,
            isFromNotification: Boolean,
            projectName: String?,
            noteId: Int?,
            projectId: Int?,
            maintenanceId: Int?,
            isFromMaintenance: Boolean
        ): Intent {
            val intent = Intent(context, NotesActivity::class.java)
            intent.putExtra("IsFromNotification", isFromNotification)
            intent.putExtra("ProjectName", projectName)
            intent.putExtra("NotesId", noteId)
            intent.putExtra("ProjectId", projectId)
            intent.putExtra("MaintenanceId", maintenanceId)
            intent.putExtra("IsFromMaintenance", isFromMaintenance)
            intent.putExtra("Title", "")
            return intent
        }
    }

    //Bind layout
    lateinit var binding: ActivityNotesBinding
    /**
     * Application object that holds the user details, the sync flags and offlineSyncOn, all read
     * or set below.
     */
    lateinit var camiApplication: CamiApplication
    private lateinit var progressDialog: CustomProgressDialog
    /**
     * Source of every notes request and local notes query, and of networkStates.
     */
    private lateinit var notesAttachmentViewModel: NoteViewModel
    /**
     * Id of the project or equipment whose notes are shown; it is sent with flag in every
     * non-maintenance request and database query.
     */
    var id: Int = 0
    /**
     * 1 selects project notes and 2 selects equipment notes, as set in getDataFromProject,
     * getDataFromEquipment and getDataFromNotification.
     */
    var flag: Int = 0
    /**
     * Note id from a notification; it is only passed to NotesAdapter.
     */
    private var noteId: Int = 0
    lateinit var rolePer: RolePermission

    private var noteAdapter: NotesAdapter? = null
    var projectName: String? = null
    var equipmentNameTag: String? = null
    var equipmentName: String? = null
    private var projectId: Int = 0
    private var projectEquipmentId: Int = 0
    private var userAccessId: Int = 0
    /**
     * Each Call/Observe pair holds the pending request and its one-shot observer, so the observer
     * can detach itself and removeObserver can detach it after a network error.
     */
    private var deleteNotesAttachmentCall: LiveData<DeleteDetailsModel>? = null
    private var deleteNotesAttachmentObserve: Observer<DeleteDetailsModel>? = null
    private var viewNotesAttachmentCall: LiveData<GetNotesModel>? = null
    private var viewNotesAttachmentObserve: Observer<GetNotesModel>? = null

    private var viewMaintenanceNotesAttachmentCall: LiveData<GetNotesModel>? = null
    private var viewMaintenanceNotesAttachmentObserve: Observer<GetNotesModel>? = null
    private var addNotesAttachmentCall: LiveData<SuccessMessageModel>? = null
    private var addNotesAttachmentObserve: Observer<SuccessMessageModel>? = null
    private var isFromProjectDetail: Boolean = false
    private var isFromEquipment: Boolean = false
    private var isFromMaintenance: Boolean = false
    var isFromNotification: Boolean = false
    /**
     * Set after a successful add so that setAdapter scrolls to the newest note.
     */
    var isFromAdd: Boolean = false
    private var maintenanceId: Int = 0
    /**
     * List that backs the adapter; setNotesList replaces the reference rather than copying the
     * items.
     */
    var notesDataList: MutableList<GetNotesData> = ArrayList()
    /**
     * Filter selection keyed by equipment name. It is sent to the filter screen and replaced by
     * that screen's result.
     */
    var checkedList = HashMap<String, Int>()
    private var maintenanceTitle: String = ""
    private lateinit var offlineDataViewModel: OfflineDataViewModel

    /**
     * For get Result from Filter screen
     */
    private val filterResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // On RESULT_OK the returned map replaces the old selection. A non-empty map filters
            // the current list. An empty map means the filter was cleared, so the full list is
            // fetched again from the matching endpoint.
            checkedList.clear()
            val data: Intent = result.data!!
            // The filter screen returns its selection under "FilterList" as a serializable
            // HashMap.
            checkedList = data.getSerializableExtra("FilterList") as HashMap<String, Int>
            if (checkedList.isNotEmpty()) {
                setFilterResult(checkedList)
            } else {
                if (noteAdapter != null) {
                    if (noteAdapter!!.dataList.isNotEmpty()) {
                        noteAdapter!!.dataList.clear()
                        binding.rvNotes.visibility = View.VISIBLE
                        if (isFromMaintenance) {
                            doRequestForViewMaintenanceNotes()
                        } else {
                            doRequestForViewNotes()
                        }

                    }
                } else {
                    binding.rvNotes.visibility = View.VISIBLE
                    if (isFromMaintenance) {
                        doRequestForViewMaintenanceNotes()
                    } else {
                        doRequestForViewNotes()
                    }

                }
            }
        }
    }

    /**
     * rolePer must be set before initActivity, because setViewOnUserAccess reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        rolePer = getRolePermissions(this)
        initActivity()

    }

    /**
     * The order matters. camiApplication and the view models must exist before getNetworkState and
     * getIntentData, which uses camiApplication for the badge update. getIntentData must fill id,
     * flag and the isFrom flags before setToolbar and getNotesData read them.
     */
    private fun initActivity() {
        camiApplication = (applicationContext as CamiApplication)
        progressDialog = CustomProgressDialog(activity)
        binding.bottomView.ivSend.setOnClickListener(activity)
        notesAttachmentViewModel = ViewModelProvider(activity)[NoteViewModel::class.java]
        offlineDataViewModel = ViewModelProvider(activity)[OfflineDataViewModel::class.java]
        setViewOnUserAccess()
        getNetworkState()
        getIntentData()
        setToolbar()
        getNotesData()
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun getNotesData() {
        if (isCheckInternet(activity)) {
            if (isFromMaintenance) {
                doRequestForViewMaintenanceNotes()
            } else {
                doRequestForViewNotes()
            }
        } else {
            if (camiApplication.isProjectSync == false) {
                binding.tvNoData.visibility = View.VISIBLE
                binding.rvNotes.visibility = View.GONE
                binding.tvNoData.text = resources.getString(R.string.sync_required)
            } else {
                getDataFromDB()
            }
        }
    }

    /**
     * Reads the cached notes for id and flag and maps each NotesDBModel row into a GetNotesData.
     * The fifth and ninth constructor arguments are given null and 0 because the row does not
     * store them. The observer removes itself after the first emission, so later database changes
     * do not refresh the screen; getNotesData must be called again.
     */
    internal fun getDataFromDB() {
        val response = notesAttachmentViewModel.getNotesDataFromDatabase(id, flag)
        response.observe(this, object : Observer<List<NotesDBModel>> {
            override fun onChanged(it: List<NotesDBModel>) {
                Log.e("Note Data", it.toString())
                if (it.isNotEmpty()) {
                    val noteList: MutableList<GetNotesData> = ArrayList()
                    for (notesDataModel in it) {
                        val notesId = notesDataModel.NotesId
                        val notes = notesDataModel.Notes
                        val image = notesDataModel.Image
                        val profilePictureURL = notesDataModel.ProfilePictureURL
                        val equipmentName = notesDataModel.EquipmentName
                        val equipmentNameTag = notesDataModel.EquipmentNameTag
                        val userId = notesDataModel.UserID
                        val userName = notesDataModel.UserName
                        val dateTime = notesDataModel.DateTime
                        val projectEquipmentId = notesDataModel.ProjectEquipmentId
                        val projectId = notesDataModel.ProjectID
                        // The offline request-table id travels with the note, so deleting it
                        // offline can either cancel its pending add or queue a delete.
                        val observeNoteTableId = notesDataModel.ObserveTableId
                        val getNotesData =
                            GetNotesData(
                                image,
                                notes,
                                notesId,
                                profilePictureURL,
                                null,
                                equipmentName,
                                equipmentNameTag,
                                userId,
                                0,
                                userName,
                                dateTime,
                                projectEquipmentId,
                                projectId,
                                observeNoteTableId
                            )
                        noteList.add(getNotesData)

                    }

                    binding.tvNoData.visibility = View.GONE
                    binding.rvNotes.visibility = View.VISIBLE
                    setNotesList(noteList)
                } else {
                    binding.tvNoData.visibility = View.VISIBLE
                    binding.rvNotes.visibility = View.GONE
                }
                response.removeObserver(this)
            }
        })

    }

    /**
     * set views for enable/disable according to user permission
     */
    private fun setViewOnUserAccess() {
        // The bottom input bar is shown only when the notes feature is available for the user's
        // role.
        val notes = rolePer.notes
        binding.bottomView.cvMain.visibility =
            if (isFeatureAvailable(notes)) View.VISIBLE else View.GONE
    }

    //set toolbar
    private fun setToolbar() {
        // The home shortcut is hidden when the screen was opened from project detail.
        if (isFromProjectDetail) {
            binding.toolbarNotes.ivHome.visibility = View.GONE
        } else {
            binding.toolbarNotes.ivHome.visibility = View.VISIBLE
        }
        binding.toolbarNotes.apply {
            // The toolbar's maintenance icon is reused as the filter button; its clicks reach
            // doRequestForOpenFilterScreen through onClick.
            ivMaintenance.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.filter
                )
            )
            tvSubTitle.setTextColor(
                ContextCompat.getColor(
                    activity, R.color.app_green
                )
            )

            setToolbarText()
            ivMaintenance.setOnClickListener(activity)
            ivBack.setOnClickListener(activity)
            ivHome.setOnClickListener(activity)
        }


    }

    /**
     * Fills the title and the project/equipment labels. It is called again after a
     * notification-opened load sets equipmentName and equipmentNameTag, so it must be safe to
     * repeat. The equipment label is formatted from the user's projectItem naming, and its first
     * character is title-cased, so "item name" becomes "Item name".
     */
    private fun setToolbarText() {
        binding.toolbarNotes.tvTitle.text = resources.getString(R.string.notes_txt)
        binding.tvEquipmentName.text =
            activity.resources.getString(
                R.string.str_equipment_name,
                camiApplication.userDetails?.data?.fieldNaming?.projectItem
            ).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        // For equipment notes from the equipment screen, the title shows the equipment name and
        // the second label shows the tag under the itemTag caption. From other screens the tag
        // becomes the title and the name becomes the second label.
        if (flag == 2) {
            //In case of equipment
            binding.tvEquipmentName.visibility = View.VISIBLE
            binding.tvEquipmentNameTxt.visibility = View.VISIBLE
            if (isFromEquipment) {
                binding.tvProjectName.text = equipmentName
                binding.tvEquipmentName.text =
                    activity.resources.getString(
                        R.string.tag_txt,
                        camiApplication.userDetails?.data?.fieldNaming?.itemTag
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
        // Maintenance runs last, so its project name and maintenance title override whatever the
        // flag branches set.
        if (isFromMaintenance) {
            binding.tvProjectName.text = KeyConstants.projectNamePublic
            binding.tvEquipmentName.text = maintenanceTitle
            binding.tvEquipmentName.visibility = View.VISIBLE
        }


    }

    /**
     * The readers run in a fixed order: project, notification, equipment, maintenance. A later
     * reader overwrites id, flag, projectId or isFromMaintenance set by an earlier one.
     * projectName is read last, so the "ProjectName" extra always wins.
     */
    private fun getIntentData() {
        if (intent.extras != null) {
            isFromProjectDetail = intent.getBooleanExtra("isFromProjectDetail", false)
            getDataFromProject(isFromProjectDetail)
            isFromNotification = intent.getBooleanExtra("IsFromNotification", false)
            getDataFromNotification(isFromNotification)
            isFromEquipment = intent.getBooleanExtra("IsFromEquipment", false)
            getDataFromEquipment(isFromEquipment)
            isFromMaintenance = intent.getBooleanExtra("IsFromMaintenance", false)
            getDataFromMaintenance(isFromMaintenance)
            projectName = intent.getStringExtra("ProjectName")
        }

    }

    /**
     * get data from Maintenance detail
     */
    private fun getDataFromMaintenance(isFromMaintenance: Boolean) {
        // A maintenance launch must include a "Title" extra; the non-null assertion throws if it
        // is absent.
        if (isFromMaintenance) {
            maintenanceId = intent.getIntExtra("MaintenanceId", 0)
            maintenanceTitle = intent.getStringExtra("Title")!!

        }
    }

    /**
     * get data from Notification
     */
    private fun getDataFromNotification(isFromNotification: Boolean) {
        if (isFromNotification) {
            // Opening from a notification refreshes the notification badge count first.
            updateBadgeCount(activity, camiApplication)

//            flag can have 2 values as 1 and 2 where 1 is use for project and 2 is used for equipment
            noteId = intent.getIntExtra("NotesId", 0)
            projectEquipmentId = intent.getIntExtra("ProjectEquipmentId", 0)
            projectId = intent.getIntExtra("ProjectId", 0)
            maintenanceId = intent.getIntExtra("MaintenanceId", 0)
            isFromMaintenance = intent.getBooleanExtra("IsFromMaintenance", false)

            // Without a maintenance id, a non-zero equipment id selects equipment notes, otherwise
            // project notes are used. For example, ProjectEquipmentId 15 with ProjectId 3 gives id
            // 15 and flag 2; ProjectEquipmentId 0 gives id 3 and flag 1.
            if (maintenanceId == 0) {
                if (projectEquipmentId != 0) {
                    id = projectEquipmentId
                    flag = 2
                } else {
                    id = projectId
                    flag = 1
                }
            } else {
                isFromMaintenance = true
            }

            // Hides the note input for notification launches. This overrides the permission-based
            // visibility set earlier in setViewOnUserAccess.
            binding.bottomView.root.visibility = View.GONE

        }

    }

    /**
     * get data from Equipment detail
     */
    private fun getDataFromEquipment(isFromEquipment: Boolean) {
        // Equipment launches always use flag 2, with the equipment id taken from
        // "ProjectEquipmentId".
        if (isFromEquipment) {
            projectId = intent.getIntExtra("ProjectId", 0)
            id = intent.getIntExtra("ProjectEquipmentId", 0)
            flag = 2
            equipmentNameTag = intent.getStringExtra("EquipmentTag")
            equipmentName = intent.getStringExtra("EquipmentName")
        }

    }

    /**
     * get data from Project detail
     */
    private fun getDataFromProject(isFromProject: Boolean) {
        if (isFromProject) {
            val isFrom = intent.getBooleanExtra("IsFrom", false)
            id = intent.getIntExtra("Id", 0)
            // "IsFrom" true means project notes (flag 1); false means equipment notes (flag 2) for
            // the "Id" extra.
            flag = if (isFrom) {
                1
            } else {
                2
            }

            projectName = intent.getStringExtra("ProjectName")
            equipmentName = intent.getStringExtra("EquipmentName")
            equipmentNameTag = intent.getStringExtra("EquipmentTag")
            projectId = intent.getIntExtra("ProjectId", 0)
        }

    }

    //this method is use to remove live data observer
    private fun removeObserver() {
        // Detaches every stored Call/Observe pair that has been created. Only getNetworkState
        // calls this, for statuses other than Running and Success, so pending one-shot observers
        // do not stay attached after a failed request.
        if (addNotesAttachmentCall != null && addNotesAttachmentObserve != null) {
            addNotesAttachmentCall!!.removeObserver(addNotesAttachmentObserve!!)
        }
        if (viewNotesAttachmentCall != null && viewNotesAttachmentObserve != null) {
            viewNotesAttachmentCall!!.removeObserver(viewNotesAttachmentObserve!!)
        }

        if (deleteNotesAttachmentCall != null && deleteNotesAttachmentObserve != null) {
            deleteNotesAttachmentCall!!.removeObserver(deleteNotesAttachmentObserve!!)
        }
    }

    //to view notes from serve
    private fun doRequestForViewNotes() {
        // Posts id and flag to the server and handles the first response once. On success the list
        // is replaced; for notification launches the toolbar is also refilled from the first
        // note's equipment name and tag. On failure the no-data text follows the current list, and
        // moveToLogIn receives the status code. A non-null response is cached in the database in
        // either branch, so the offline path can show it later.
        progressDialog.start()
        val jsonObject = HTTPMethods.viewNotes(id, flag)
        viewNotesAttachmentCall = notesAttachmentViewModel.viewNotesAttachment(jsonObject)
        viewNotesAttachmentObserve = Observer {

            if (it.flag) {
                if (isFromNotification) {
                    equipmentName = it.getNotesData[0].equipmentName
                    equipmentNameTag = it.getNotesData[0].equipmentNameTag
                    setToolbarText()
                }
                setNotesList(it.getNotesData)



            } else {
                if (notesDataList.isNotEmpty()) {
                    binding.tvNoData.visibility = View.GONE

                } else {
                    binding.tvNoData.visibility = View.VISIBLE

                }
                showToast(activity, it.message)
                moveToLogIn(activity, it.statusCode, it.message)


            }
            val response = it.getNotesData
            if (response != null) {
                notesAttachmentViewModel.addNotesDetailsInDatabase(response)
            }
            // Removing the observer before stopping the dialog makes each request deliver to this
            // handler only once.
            viewNotesAttachmentCall!!.removeObserver(viewNotesAttachmentObserve!!)
            progressDialog.stop()

        }
        viewNotesAttachmentCall!!.observe(this, viewNotesAttachmentObserve!!)
    }

    //to view maintenance notes from server
    private fun doRequestForViewMaintenanceNotes() {
        progressDialog.start()
        // Posts only maintenanceId. It reuses the same Call/Observe fields as
        // doRequestForViewNotes, so removeObserver also covers this request, and the response
        // handling is the same.
        val jsonObject = HTTPMethods.viewMaintenanceNotes(maintenanceId)
        viewNotesAttachmentCall =
            notesAttachmentViewModel.viewMaintenanceNotesAttachment(jsonObject)
        viewNotesAttachmentObserve = Observer {

            if (it.flag) {
                if (isFromNotification) {
                    equipmentName = it.getNotesData[0].equipmentName
                    equipmentNameTag = it.getNotesData[0].equipmentNameTag
                    setToolbarText()
                }
                setNotesList(it.getNotesData)



            } else {
                if (notesDataList.isNotEmpty()) {
                    binding.tvNoData.visibility = View.GONE

                } else {
                    binding.tvNoData.visibility = View.VISIBLE

                }
                showToast(activity, it.message)
                moveToLogIn(activity, it.statusCode, it.message)


            }
            val response = it.getNotesData
            if (response != null) {
                notesAttachmentViewModel.addNotesDetailsInDatabase(response)
            }
            viewNotesAttachmentCall!!.removeObserver(viewNotesAttachmentObserve!!)
            progressDialog.stop()

        }
        viewNotesAttachmentCall!!.observe(this, viewNotesAttachmentObserve!!)
    }

    //to set response in list
    private fun setNotesList(getEquipmentData: List<GetNotesData>?) {
        // The response list itself becomes notesDataList, and the adapter is rebuilt with it. An
        // empty list only shows the no-data text and leaves the previous adapter attached.
        notesDataList = getEquipmentData as MutableList<GetNotesData>
        if (notesDataList.isNotEmpty()) {
            binding.tvNoData.visibility = View.GONE
            setAdapter()
        } else {
            binding.tvNoData.visibility = View.VISIBLE
        }
    }

    // to set adapter of notes
    @SuppressLint("NotifyDataSetChanged")
    private fun setAdapter() {
        // Requires logged-in user details; the user id and noteId are passed to the adapter along
        // with the launch flags.
        val user = camiApplication.userDetails!!
        val userId = user.data.userId
        Log.e("userid", userId.toString())
        noteAdapter =
            NotesAdapter(
                applicationContext,
                isFromNotification,
                isFromProjectDetail,
                userId,
                noteId,
                notesDataList,
                this
            )
        val tokenDetailAdapter = binding.rvNotes
        tokenDetailAdapter.layoutManager = LinearLayoutManager(tokenDetailAdapter.context)
        tokenDetailAdapter.itemAnimator = null
        tokenDetailAdapter.setHasFixedSize(false)
        tokenDetailAdapter.adapter = noteAdapter
        // After an add or a notification launch, the list scrolls to the last note; with 5 notes
        // that is position 4.
        if (isFromAdd || isFromNotification) {
            binding.rvNotes.smoothScrollToPosition(notesDataList.size - 1)
        }
    }

    //on item delete click
    override fun onDeleteClick(position: Int) {
        doRequestForOpenConfirmationDialog(position)
    }

    /**
     * open confirmation dialog for sure to delete note
     */
    private fun doRequestForOpenConfirmationDialog(position: Int) {

        showDeleteDialog(this, resources.getString(R.string.remove_notes_msg), object :
            DialogUtils.DialogListener {
            override fun onEditListener(dialog: Dialog) {

            }

            // Online deletes go to the server first and then to the local cache. Offline deletes
            // only touch the cache and the request queue. In both cases the activity result is set
            // to RESULT_OK for the screen that launched it.
            override fun onConfirmListener(dialog: Dialog) {
                                if (isCheckInternet(activity)) {
                    doRequestForDelete(position)
                }else{
                    deleteNoteFromDatabase(position, true)
                }
                dialog.dismiss()
                setResult(RESULT_OK)
            }

        })


    }

    /**
     * The note and request-table ids are read before the asynchronous delete, while position still
     * points at the tapped note. On a successful offline delete the list is cleared and reloaded
     * from the cache. A zero request-table id means no pending offline row is linked, so a delete
     * request is queued; otherwise the pending row is removed instead. getNotesData then reloads
     * on both paths.
     */
    private fun deleteNoteFromDatabase(position: Int, isOffline: Boolean) {
        val notesId = notesDataList[position].notesId
        val observeNoteTableId= notesDataList[position].observeNoteTableId
        notesAttachmentViewModel.deleteNoteFromDatabase(id, flag, notesId).observe(activity) {
            if (it) {
                if(isOffline){
                notesDataList.clear()
                getDataFromDB()
                showToast(activity,resources.getString(R.string.note_delete_msg))
                    if(observeNoteTableId==0){
                        addDeletedNoteDetailsInObservationTable(notesId)
                    }else{
                        deleteNoteFromObserverTable(observeNoteTableId)
                    }
                }
                getNotesData()
            }
        }
    }
    internal fun addDeletedNoteDetailsInObservationTable(noteId: Int) {
        // substringAfter("/") turns "api/deleteNotes" into "deleteNotes", the endpoint name stored
        // with the queued request.
        val dataURL = "api/deleteNotes".substringAfter("/")
        val jsonObject = HTTPMethods.deleteNotes(noteId)
        val currentDateAndTime = getCurrentDateTime()
        val data =
            offlineDataViewModel.addDeleteNoteDetailsInDatabase(
                dataURL,
                jsonObject.toString(),
                currentDateAndTime
            )
        // Whatever the insert result, offlineSyncOn is raised; the observer runs once and
        // detaches.
        data.observe(activity, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                camiApplication.offlineSyncOn = true
                data.removeObserver(this)
            }
        })
    }

    /**
     * Removes the queued request row for a note that was created offline. The observer only runs
     * the call once and then detaches.
     */
    internal fun deleteNoteFromObserverTable(observationTableId: Int) {
        val data = offlineDataViewModel.deleteNoteFromObservationTable(observationTableId)
        data.observe(activity, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                data.removeObserver(this)
            }
        })
    }

    //to delete note
    private fun doRequestForDelete(position: Int) {
        // On success, the note is removed from the cache (isOffline false, which reloads through
        // getNotesData), and its row is dropped from the visible list straight away. On failure, a
        // non-empty message is only toasted; an empty message also goes to moveToLogIn with the
        // status code.
        val notesId = notesDataList[position].notesId
        val jsonObject = HTTPMethods.deleteNotes(notesId)
        deleteNotesAttachmentCall = notesAttachmentViewModel.deleteNotesAttachment(jsonObject)
        deleteNotesAttachmentObserve = Observer {
            if (it.flag) {
                showToast(activity, it.message)
                deleteNoteFromDatabase(position, false)
                setNewList(position)
            } else {
                if (it.message.isNotEmpty()) {
                    showToast(activity, it.message)
                } else {
                    showToast(activity, it.message)
                    moveToLogIn(activity, it.statusCode, it.message)
                }
            }
            deleteNotesAttachmentCall!!.removeObserver(deleteNotesAttachmentObserve!!)
        }
        deleteNotesAttachmentCall!!.observe(this, deleteNotesAttachmentObserve!!)
    }

    //to update delete item
    @SuppressLint("NotifyDataSetChanged")

    private fun setNewList(position: Int) {
        // position must still be valid in notesDataList; the adapter is told about the single
        // removed row rather than the whole set.
        notesDataList.removeAt(position)
        noteAdapter!!.notifyItemRemoved(position)
        if (notesDataList.size == 0) {
            binding.tvNoData.visibility = View.VISIBLE
        } else {
            binding.tvNoData.visibility = View.GONE
        }
    }

    //on click
    override fun onClick(view: View?) {
        // Routes the toolbar and send buttons by view id; other ids are ignored.
        view?.let {
            when (it.id) {
                R.id.ivBack -> doRequestForBack()
                R.id.ivSend -> doRequestForAddNotes()
                R.id.ivHome -> moveToDashboard(activity)
                R.id.ivMaintenance -> doRequestForOpenFilterScreen()
            }
        }
    }

    /**
     *open filter screen
     */
    private fun doRequestForOpenFilterScreen() {
        // Sends the current selection so the filter screen can pre-check it; the result returns
        // through filterResultLauncher.
        intent = Intent(this, AttachmentFilterActivity::class.java)
        intent.putExtra("CheckedList", checkedList)
        intent.putExtra("IsFromAlbum", false)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        filterResultLauncher.launch(intent)
    }

    /**
     * to set filter item
     */
    @SuppressLint("NotifyDataSetChanged", "DefaultLocale")
    private fun setFilterResult(filterList: HashMap<String, Int>) {
        // Keeps notes whose equipmentName is a key of the map; the map's values are not used. For
        // example, keys {"Pump A"} and notes named "Pump A" and "Fan" leave only the Pump A note.
        // notesDataList itself is not changed, so each new filter starts from the full list. An
        // adapter must already exist.
        if (filterList.isNotEmpty()) {
            val keysToLookup: Set<String> = filterList.keys
            val filteredList = notesDataList.filter { it.equipmentName in keysToLookup }
            if (filteredList.isNotEmpty()) {
                binding.tvNoData.visibility = View.GONE
                binding.rvNotes.visibility = View.VISIBLE
                noteAdapter!!.doRefresh(filteredList as MutableList<GetNotesData>)
            } else {
                binding.tvNoData.visibility = View.VISIBLE
                binding.rvNotes.visibility = View.GONE
            }
        }
    }

    private fun doRequestForBack() {
        // Runs the default back handling, then finishes with no transition animation.
        @Suppress("DEPRECATION")
        super.onBackPressed()
        finish()
        overridePendingTransition(0, 0)
    }

    //to add notes
    private fun doRequestForAddNotes() {
        // Input that is empty after trimming shows an error. Otherwise the note is posted when
        // online, to the maintenance or the project/equipment endpoint, or queued locally when
        // offline. The offline path builds the same project-notes body from id and flag.
        hideKeyboard(
            activity,
            currentFocus?.windowToken
        )
        if (TextUtils.isEmpty(binding.bottomView.etComment.text!!.trim())) {
            showToast(activity, resources.getString(R.string.str_err_enter_notes))
        } else {
            val notesMessage: String = binding.bottomView.etComment.text.toString().trim()
            if (isCheckInternet(activity)) {
                if (isFromMaintenance) {
                    addMaintenanceNoteOnServer(notesMessage)
                } else {
                    addNoteOnServer(notesMessage)
                }
            } else {
                saveDataInDatabase(notesMessage)
            }


        }
    }

    /**
     * Runs three steps in order: store the queued request, fetch the id of the last row stored for
     * "addNotes", then save the local note with that id, which links the note to its request for a
     * later offline delete. Each observer detaches after its first value. "api/addNotes" becomes
     * "addNotes" through substringAfter.
     */
    private fun saveDataInDatabase(notesMessage: String) {
        val jsonObject: JsonObject =
            HTTPMethods.addProjectNotes(id, flag, notesMessage)
        val currentDateAndTime = getCurrentDateTime()
        val dataURL = "api/addNotes".substringAfter("/")
        val data =
            offlineDataViewModel.saveDataOffline(jsonObject.toString(), dataURL, currentDateAndTime)
        data.observe(activity, object : Observer<Boolean> {
            override fun onChanged(isDataAdded: Boolean) {
                if (isDataAdded) {
                    camiApplication.offlineSyncOn = true

                    val response = offlineDataViewModel.getLastAddedId(dataURL)
                    response.observe(activity, object : Observer<Int> {
                        override fun onChanged(observeId: Int) {
                            saveNoteDataInDatabase(notesMessage, currentDateAndTime, observeId)
                            response.removeObserver(this)
                        }
                    })

                }
                data.removeObserver(this)
            }
        })

    }

    /**
     * flag decides which id column gets id. For example, flag 2 with id 15 sets projectEquipmentId
     * to 15, while projectId keeps its value from the intent. projectName must be non-null. On
     * success the input is cleared, isFromAdd makes the refreshed list scroll to the end, and
     * getNotesData reloads.
     */
    internal fun saveNoteDataInDatabase(
        description: String,
        currentDateAndTime: String,
        observeId: Int
    ) {
        if (flag == 2) {
            projectEquipmentId = id
        } else {
            projectId = id

        }
        val response = DatabaseGlobalMethods.addNoteInDatabase(
            description,
            currentDateAndTime,
            projectId,
            projectEquipmentId,
            equipmentName,
            equipmentNameTag,
            camiApplication,
            notesAttachmentViewModel,
            observeId,
            projectName!!
        )
        response.observe(this, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                if (it) {
                    val etComment = binding.bottomView.etComment.text
                    etComment?.clear()

                    isFromAdd = true
                    showToast(activity,resources.getString(R.string.note_added_successfully))
                    getNotesData()
                }
                response.removeObserver(this)
            }
        })
    }

    //add maintenance notes on server
    private fun addMaintenanceNoteOnServer(notesMessage: String) {
        // On success the dialog is stopped before the reload, which starts the dialog again
        // itself. On failure the dialog is stopped only after the observer is removed.
        progressDialog.start()
        val jsonObject = HTTPMethods.addMaintenanceNotes(maintenanceId, notesMessage)

        addNotesAttachmentCall = notesAttachmentViewModel.addMaintenanceNotesAttachment(jsonObject)
        addNotesAttachmentObserve = Observer {
            val success = it.flag
            if (success) {
                isFromAdd = true
                if (isFromMaintenance) {
                    progressDialog.stop()
                    doRequestForViewMaintenanceNotes()
                } else {
                    progressDialog.stop()
                    doRequestForViewNotes()
                }
                showToast(activity, it.message)
                val etComment = binding.bottomView.etComment.text
                etComment?.clear()

            } else {
                showToast(activity, it.message)
                moveToLogIn(activity, it.statusCode, it.message)
            }
            addNotesAttachmentCall!!.removeObserver(addNotesAttachmentObserve!!)
            if (!success) progressDialog.stop()
        }
        addNotesAttachmentCall!!.observe(this, addNotesAttachmentObserve!!)
    }

    //add Notes on server
    private fun addNoteOnServer(notesMessage: String) {
        // Same flow as the maintenance add, without a progress dialog; a successful add reloads
        // the list, toasts and clears the input.
        val jsonObject = HTTPMethods.addProjectNotes(id, flag, notesMessage)
        addNotesAttachmentCall = notesAttachmentViewModel.addNotesAttachment(jsonObject)
        addNotesAttachmentObserve = Observer {
            if (it.flag) {
                isFromAdd = true
                if (isFromMaintenance) {
                    doRequestForViewMaintenanceNotes()
                } else {
                    doRequestForViewNotes()
                }
                showToast(activity, it.message)
                val etComment = binding.bottomView.etComment.text
                etComment?.clear()

            } else {
                showToast(activity, it.message)
                moveToLogIn(activity, it.statusCode, it.message)
            }
            addNotesAttachmentCall!!.removeObserver(addNotesAttachmentObserve!!)
        }
        addNotesAttachmentCall!!.observe(this, addNotesAttachmentObserve!!)
    }

    //to handle Network calls
    private fun getNetworkState() {
        // Every status goes to handleApiCall along with the progress dialog. Running and Success
        // need nothing more; any other status detaches all stored request observers.
        val networkStates = notesAttachmentViewModel.networkStates
        networkStates.observe(activity) { status ->
            handleApiCall(status, activity, progressDialog, true)
            when (status) {
                is NetworkStatus.Running -> {

                }

                is NetworkStatus.Success -> {

                }
                else -> removeObserver()
            }
        }
    }

}
