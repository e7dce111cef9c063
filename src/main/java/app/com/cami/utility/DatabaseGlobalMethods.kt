/*
 * Collects queued offline requests from the Room database into one JSON upload payload, and also
 * offers helpers that recount project items, store a note and wipe local tables. getPostData reads
 * five request groups by key, turns each group into a JsonArray through a private helper, and
 * hands the arrays to HTTPMethods.getPostDataJson. The helpers share the object-wide hasValue
 * flag. getPostData clears it first, and any helper that finds rows sets it, so the returned
 * Boolean says whether anything is pending. getAttachmentPostData reads the same flag without
 * clearing it.
 */
package app.com.cami.utility

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LiveData
import app.com.cami.api.HTTPMethods
import app.com.cami.attachments.viewModel.NoteViewModel
import app.com.cami.model.GetNotesData
import app.com.cami.model.PostDataModel
import app.com.cami.roomDB.CaMIDatabase
import app.com.cami.roomDB.entity.OfflineDataDBModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DatabaseGlobalMethods {
    val gson = Gson()
    /**
     * Shared by every conversion helper and by getAttachmentPostData; only getPostData resets it
     * to false.
     */
    private var hasValue = false

    /**
     * Reads the current item count for the system check from the item table and writes it back
     * onto the system check row, so the stored count matches the rows.
     */
    fun updateProjectItemCountInSystemCheck(database: CaMIDatabase, systemCheckId: Int) {
        val projectItemCount =
            database.allProjectItemDataDao.getSystemCheckProjectItemCount(systemCheckId)
        database.systemCheckDataDao.updateProjectItemCount(systemCheckId, projectItemCount)
    }

    /**
     * Same recount as for system checks, but keyed by project and written to the project row.
     */
    fun updateProjectItemCountInProject(database: CaMIDatabase, projectId: Int) {
        val projectItemCount =
            database.allProjectItemDataDao.getProjectTableProjectItemCount(projectId)
        database.projectsDataDao.updateProjectItemCount(projectId, projectItemCount)
    }

    fun getPostData(database: CaMIDatabase): Pair<JsonObject, Boolean> {
        // Each key drops everything up to the first slash, so "api/addNotes" becomes "addNotes";
        // queued rows must be stored under this shortened name to be found.
        val addNoteKey =
            "api/addNotes".substringAfter("/")
        val addChecklistKey =
            "api/saveCheckList".substringAfter("/")
        val addCheckoutKey =
            "api/addCheckOutDetails".substringAfter("/")
        val deleteNoteKey =
            "api/deleteNotes".substringAfter("/")
        val qrCodeURL =
            "api/QRCode".substringAfter("/")

        val addNoteDataList = database.offlineDataDao.getObserveDataFromDB(addNoteKey)
        val addChecklistDataList = database.offlineDataDao.getObserveDataFromDB(addChecklistKey)
        val addCheckoutDataList = database.offlineDataDao.getObserveDataFromDB(addCheckoutKey)
        val deleteNoteDataList = database.offlineDataDao.getObserveDataFromDB(deleteNoteKey)
        val qrCodeDataList = database.offlineDataDao.getObserveDataFromDB(qrCodeURL)

        // Cleared before the helpers run, so the flag reflects only this call's five lists and
        // nothing left from earlier calls.
        hasValue = false

        val noteDataList = getNoteDataListFromDB(addNoteDataList)
        val deleteNoteList = getDeleteNoteDataFromDB(deleteNoteDataList)
        val addChecklist = getCheckListDataFromDB(addChecklistDataList)
        val addAddAcheckOutList = getAddCheckoutDataFromDB(addCheckoutDataList)
        val addQRCodeList = qrCodeDataFromDB(qrCodeDataList)

        // Empty groups still arrive as empty arrays, so the payload keeps the same five parts
        // whatever is queued.
        val postDataJson = HTTPMethods.getPostDataJson(
            noteDataList,
            addChecklist,
            addAddAcheckOutList,
            deleteNoteList,
            addQRCodeList
        )
        Log.e("hasValue", hasValue.toString())
        // For example, one queued note and four empty groups give a payload with one note entry
        // and true.
        return Pair(
            postDataJson,
            hasValue
        )
    }

    /**
     * Each row's stored request string is parsed back into a JsonObject and wrapped with its api
     * name and timestamp. A request string that is not valid JSON makes Gson throw. An empty input
     * yields an empty JsonArray and leaves hasValue as it was.
     */
    private fun qrCodeDataFromDB(qrCodeDataList: List<OfflineDataDBModel>): JsonArray {
        val qrCodeList = ArrayList<PostDataModel>()
        if (qrCodeDataList.isNotEmpty()) {
            for (i in qrCodeDataList) {
                val request = PostDataModel(
                    gson.fromJson(i.request, JsonObject::class.java),
                    i.api_name,
                    i.timestamp
                )
                qrCodeList.add(request)
            }
            hasValue = true
        }
        return gson.toJsonTree(qrCodeList).asJsonArray
    }

    /**
     * Same conversion as qrCodeDataFromDB, applied to queued checkout rows.
     */
    private fun getAddCheckoutDataFromDB(addAddAcheckOutList: List<OfflineDataDBModel>): JsonArray {
        val addAcheckOutList = ArrayList<PostDataModel>()
        if (addAddAcheckOutList.isNotEmpty()) {
            for (i in addAddAcheckOutList) {
                val request: PostDataModel = PostDataModel(
                    gson.fromJson(i.request, JsonObject::class.java),
                    i.api_name,
                    i.timestamp
                )
                addAcheckOutList.add(request)
            }
            hasValue = true
        }
        return gson.toJsonTree(addAcheckOutList).asJsonArray
    }

    /**
     * Same conversion, applied to queued checklist saves.
     */
    private fun getCheckListDataFromDB(checklist: List<OfflineDataDBModel>): JsonArray {
        val addChecklistList = ArrayList<PostDataModel>()
        if (checklist.isNotEmpty()) {
            for (i in checklist) {
                val request = PostDataModel(
                    gson.fromJson(i.request, JsonObject::class.java),
                    i.api_name,
                    i.timestamp
                )
                addChecklistList.add(request)
            }
            hasValue = true
        }
        return gson.toJsonTree(addChecklistList).asJsonArray
    }

    /**
     * Same conversion, applied to queued note deletions.
     */
    private fun getDeleteNoteDataFromDB(deleteNoteList: List<OfflineDataDBModel>): JsonArray {
        val deleteNote = ArrayList<PostDataModel>()
        if (deleteNoteList.isNotEmpty()) {
            for (i in deleteNoteList) {
                val request = PostDataModel(
                    gson.fromJson(i.request, JsonObject::class.java),
                    i.api_name,
                    i.timestamp
                )
                deleteNote.add(request)
            }
            hasValue = true
        }
        return gson.toJsonTree(deleteNote).asJsonArray
    }

    /**
     * Same conversion, applied to queued new notes.
     */
    private fun getNoteDataListFromDB(noteDataList: List<OfflineDataDBModel>): JsonArray {
        val addNoteList = ArrayList<PostDataModel>()
        if (noteDataList.isNotEmpty()) {
            for (i in noteDataList) {
                val request: PostDataModel = PostDataModel(
                    gson.fromJson(i.request, JsonObject::class.java),
                    i.api_name,
                    i.timestamp
                )
                addNoteList.add(request)
            }
            hasValue = true
        }
        return gson.toJsonTree(addNoteList).asJsonArray
    }

    /**
     * Builds a note for the current user and stores it through the view model, which supplies the
     * returned LiveData result.
     */
    fun addNoteInDatabase(
        noteText: String,
        dateTime: String,
        projectId: Int,
        projectEquipmentId: Int,
        equipmentName: String?,
        equipmentNameTag: String?,
        camiApplication: CamiApplication,
        notesAttachmentViewModel: NoteViewModel,
        observeItemId: Int,
        projectName: String
    ): LiveData<Boolean> {
        // The user id is read with !!, so this throws when no user details are loaded; the other
        // user fields may simply be null.
        val model = GetNotesData(
            camiApplication.userDetails?.data?.image,
            noteText,
            0,
            camiApplication.userDetails?.data?.profilePictureURL,
            null,
            equipmentName,
            equipmentNameTag,
            camiApplication.userDetails!!.data.userId,
            0,
            camiApplication.userDetails?.data?.userName,
            dateTime,
            projectEquipmentId,
            projectId,
            observeItemId
        )
        return notesAttachmentViewModel.addNoteObjectInDatabase(model, projectName)
    }

    /**
     * The Boolean is true exactly when at least one attachment row is queued; it does not touch
     * hasValue.
     */
    fun getChecklistAttachmentPostData(database: CaMIDatabase): Pair<Boolean, List<OfflineDataDBModel>> {
        val addChecklistKey =
            "api/addChecklistAttachment".substringAfter("/")
        val addChecklistDataList = database.offlineDataDao.getObserveDataFromDB(addChecklistKey)
        return Pair(addChecklistDataList.isNotEmpty(), addChecklistDataList)

    }

    /**
     * Returns at once; clearing happens later on a Default-dispatcher coroutine that callers
     * cannot wait on or cancel.
     */
    fun clearDatabase(activity: Activity) {
        val db = CaMIDatabase(activity)
        CoroutineScope(Dispatchers.Default).launch {
            db.clearAllTables()
        }
    }

    /**
     * Wipes the listed data tables in the background, like clearDatabase. The offline request
     * queue is not among them, so pending uploads survive.
     */
    fun clearData(activity: Activity){
        val db = CaMIDatabase(activity)
        CoroutineScope(Dispatchers.Default).launch {
            db.projectsDataDao.clearData()
            db.systemCheckDataDao.clearData()
            db.allProjectItemDataDao.clearData()
            db.checklistDataDao.clearData()
            db.checklistDetailsDao.clearData()
            db.notesDao.clearData()
            db.attachmentAlbumDataDao.clearData()
            db.getAttachmentDataDao().clearData()
            db.checklistAttachmentDataDao.clearData()
            db.allEquipmentDataDao.clearData()
            db.projectItemChecklistAttachmentDataDao.clearData()
        }
    }

    /**
     * Uses the same key shortening, so "api/addAttachment" looks up "addAttachment".
     */
    fun getAttachmentPostData(database: CaMIDatabase): Pair<Boolean, List<OfflineDataDBModel>> {
        val addAttachmentKey = "api/addAttachment".substringAfter("/")
        val addAttachmentDataList = database.offlineDataDao.getObserveDataFromDB(addAttachmentKey)
        // hasValue is only ever set here, never cleared. The result is therefore also true if the
        // last getPostData call found pending rows, even when no attachment is queued.
        if (addAttachmentDataList.isNotEmpty())
            hasValue = true
        return Pair(hasValue, addAttachmentDataList)
    }
}
