/*
 * Downloads a full data set for offline use, writes it into local database tables, and queues
 * outgoing requests as rows in the offline data table. getServerData makes a suspend API call,
 * reports progress through the inherited networkStatus, and posts the result, or null on failure,
 * to a LiveData. insertDataInDatabase takes a ServerData and, for each non-empty list, clears the
 * matching DAO table and passes the list to a feature repository to refill it. The save and delete
 * methods write to the offline data table. Every method returning LiveData<Boolean> reports
 * through the one shared isSavedItemsOffline instance.
 */
package app.com.cami.dashboard.repository

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.attachments.repository.AttachmentAlbumRepository
import app.com.cami.attachments.repository.AttachmentRepository
import app.com.cami.attachments.repository.NoteRepository
import app.com.cami.checkList.repository.ChecklistAttachmentRepository
import app.com.cami.checkList.repository.ChecklistDetailsDatabaseRepository
import app.com.cami.equipment.repository.EquipmentRepository
import app.com.cami.model.AllEquipmentData
import app.com.cami.model.AttachmentAlbumData
import app.com.cami.model.AttachmentDocumentData
import app.com.cami.model.CheckListData
import app.com.cami.model.ChecklistAttachmentData
import app.com.cami.model.ChecklistDetailsData
import app.com.cami.model.EquipmentData
import app.com.cami.model.GetAllDataForOfflineModel
import app.com.cami.model.GetNotesData
import app.com.cami.model.GetSystemCheckData
import app.com.cami.model.ProjectData
import app.com.cami.model.ProjectDocument
import app.com.cami.model.ProjectItemChecklistAttachmentData
import app.com.cami.model.ServerData
import app.com.cami.roomDB.entity.OfflineDataDBModel
import app.com.cami.systemChecks.repository.SystemChecksRepository

import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.ArrayList
import java.util.concurrent.CancellationException

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.HttpException

class OfflineDataRepository(application: Application) :
    BaseRepository(application) {

    /**
     * The same instance is returned on every getServerData call, so an observer attached after an
     * earlier call also receives later results, including null after a failed fetch.
     */
    private val getServerData = MutableLiveData<GetAllDataForOfflineModel>()

    /**
     * This flag is shared by insertDataInDatabase, the save methods and deleteNoteFromDatabase. A
     * save that throws posts nothing, so observers keep whatever value an earlier call left, which
     * may be true.
     */
    private var isSavedItemsOffline = MutableLiveData<Boolean>()

    /** This method will return data from the server */
    suspend fun getServerData(data: JsonObject): MutableLiveData<GetAllDataForOfflineModel> {
        // Stays null if the API call throws, so the posted null together with a Failed or Internet
        // networkStatus marks the failure.
        var getDataForOffline: GetAllDataForOfflineModel? = null
        try {
            // Running is posted before the request so observers can show progress while the
            // suspend call waits.
            networkStatus.postValue(NetworkStatus.Running())
            getDataForOffline = ApiClient.apiClient(application).getAllData(data)
            networkStatus.postValue(NetworkStatus.Success())

        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation propagates instead of being
            // reported as a network error.
            if (e is CancellationException) throw e
            // Branches are tested in order. SocketTimeoutException is an IOException, so it must
            // come before the IOException branch or a timeout would read "Server might be down".
            // NoConnectivityException is also checked before that general branch.
            when (e) {
                is HttpException -> {
                    // The response can be absent, so getErrorMessage may receive a null body.
                    val errorBody: ResponseBody? = e.response()?.errorBody()
                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(errorBody)))
                }
                is SocketTimeoutException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Time out"))
                }
                is NoConnectivityException -> {
                    networkStatus.postValue(NetworkStatus.Internet(e.message ?: "No Internet connection"))
                }

                is IOException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                }
                else -> {
                    networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
                }
            }
        }

        // postValue lets this run off the main thread, but observers get the value later, on the
        // main thread.
        getServerData.postValue(getDataForOffline)
        return getServerData
    }

    /**
     * An empty list is skipped, leaving that table's existing rows untouched, while a non-empty
     * list replaces the whole table. For example, with projects present and system checks empty,
     * the project table is rewritten and the system-check table keeps its previous sync. If any
     * step throws, the remaining lists are not written, tables already replaced stay replaced, and
     * false is posted.
     */
    fun insertDataInDatabase(serverData: ServerData): MutableLiveData<Boolean> {
        try {
            if (serverData.projectList.isNotEmpty()) {
                setProjectData(serverData.projectList)
            }

            if (serverData.projectSystemChecks.isNotEmpty()) {
                setSystemCheckData(serverData.projectSystemChecks)
            }

            if (serverData.projectItemList.isNotEmpty()) {
                setProjectItem(serverData.projectItemList)
            }

            if (serverData.projectItemCheckList.isNotEmpty()) {
                setChecklistData(serverData.projectItemCheckList)
            }

            if (serverData.projectItemChecklistDetail.isNotEmpty()) {
                setChecklistDetails(serverData.projectItemChecklistDetail)
            }

            if (serverData.projectAndItemNotes.isNotEmpty()) {
                setNotesData(serverData.projectAndItemNotes)
            }

            if (serverData.projectAttachmentAlbums.isNotEmpty()) {
                setAttachmentAlbumsData(serverData.projectAttachmentAlbums)
            }

            if (serverData.projectAttachments.isNotEmpty()) {
                setAttachmentData(serverData.projectAttachments)
            }

            if (serverData.checklistAttachments.isNotEmpty()) {
                setChecklistAttachmentData(serverData.checklistAttachments)
            }

            if (serverData.projectEquipmentList.isNotEmpty()) {
                setAllEquipmentData(serverData.projectEquipmentList)
            }

            if (serverData.project_item_checklist_detail_images.isNotEmpty()) {
                setAllProjectItemChecklistAttachmentData(serverData.project_item_checklist_detail_images)
            }

            if (serverData.projectDocumentList.isNotEmpty()) {
                setAllProjectDocumentsData(serverData.projectDocumentList)
            }

            // Reached only after every non-empty list has been written.
            isSavedItemsOffline.postValue(true)
        } catch (e: Exception) {
            // A null exception message is logged as the text "null".
            Log.e("Error in server data", e.message.toString())
            isSavedItemsOffline.postValue(false)
        }

        return isSavedItemsOffline
    }

    /**
     * Uses ChecklistAttachmentRepository to fill the project item checklist attachment table after
     * clearing it.
     */
    private fun setAllProjectItemChecklistAttachmentData(projectItemChecklistDetailImages: List<ProjectItemChecklistAttachmentData>) {
        val projectDocumentRepository = ChecklistAttachmentRepository(
            application
        )
        // Clearing first makes the insert a replacement, so rows from an earlier sync that are
        // missing from this one do not remain.
        database.projectItemChecklistAttachmentDataDao.clearData()
        projectDocumentRepository.addProjectItemChecklistAttachmentInDB(projectItemChecklistDetailImages)
    }

    private fun setAllProjectDocumentsData(projectDocumentList: List<ProjectDocument>) {
        // The table is cleared before the cast below. If the list is not a java.util.ArrayList,
        // the ClassCastException reaches insertDataInDatabase's catch, and this table is left
        // empty.
        database.projectDocumentsDataDao.clearData()
        val attachmentAlbumRepository = AttachmentAlbumRepository(
            application
        )
        attachmentAlbumRepository.addProjectDocumentsDataInDB(
            projectDocumentList as ArrayList<ProjectDocument>
        )
    }

    /**
     * EquipmentRepository is also used by setProjectItem, but this method clears and fills the
     * all-equipment table.
     */
    private fun setAllEquipmentData(projectEquipmentList: List<AllEquipmentData>) {
        val projectItemRepository = EquipmentRepository(
            application
        )
        database.allEquipmentDataDao.clearData()
        projectItemRepository.addEquipmentListInDB(projectEquipmentList)
    }

    private fun setChecklistAttachmentData(checklistAttachments: List<ChecklistAttachmentData>) {
        val checklistAttachmentRepository = ChecklistAttachmentRepository(
            application
        )
        // The checklist attachment table is separate from the project item checklist attachment
        // table cleared in setAllProjectItemChecklistAttachmentData.
        database.checklistAttachmentDataDao.clearData()
        checklistAttachmentRepository.addChecklistAttachmentDataInDB(checklistAttachments)
    }

    private fun setAttachmentData(projectAttachments: List<AttachmentDocumentData>) {
        val attachmentRepository = AttachmentRepository(application)
        database.getAttachmentDataDao().clearData()
        attachmentRepository.addAttachmentDataInDB(projectAttachments)
    }

    private fun setAttachmentAlbumsData(projectAttachmentAlbums: List<AttachmentAlbumData>) {
        val attachmentAlbumRepository = AttachmentAlbumRepository(
            application
        )
        // Albums and project documents both go through AttachmentAlbumRepository, but into
        // different tables.
        database.attachmentAlbumDataDao.clearData()
        attachmentAlbumRepository.addAlbumDataInDB(projectAttachmentAlbums)
    }

    private fun setNotesData(projectAndItemNotes: List<GetNotesData>) {
        val notesRepository = NoteRepository(application)
        database.notesDao.clearData()
        notesRepository.addNotesDetailsInDatabase(projectAndItemNotes)
    }

    private fun setChecklistDetails(projectItemChecklistDetail: List<ChecklistDetailsData>) {
        val checklistDataRepository = ChecklistDetailsDatabaseRepository(
            application
        )
        // ChecklistDetailsDatabaseRepository fills both this details table and, in
        // setChecklistData, the checklist table.
        database.checklistDetailsDao.clearData()
        checklistDataRepository.addChecklistDetailsInDatabase(projectItemChecklistDetail)
    }

    private fun setChecklistData(projectItemCheckList: List<CheckListData>) {
        val checklistDataRepository = ChecklistDetailsDatabaseRepository(
            application
        )
        database.checklistDataDao.clearData()
        checklistDataRepository.addChecklistDataInDatabase(projectItemCheckList)
    }

    private fun setProjectItem(projectItemList: List<EquipmentData>) {
        val projectItemRepository = EquipmentRepository(
            application
        )
        database.allProjectItemDataDao.clearData()
        projectItemRepository.addProjectItemDatabase(projectItemList)
    }

    private fun setSystemCheckData(projectSystemChecks: List<GetSystemCheckData>) {
        val systemCheckRepository = SystemChecksRepository(
            application
        )
        database.systemCheckDataDao.clearData()
        systemCheckRepository.addSystemCheckToDatabase(projectSystemChecks)
    }

    private fun setProjectData(projectList: List<ProjectData>) {
        val projectRepository = ProjectRepository(application)
        database.projectsDataDao.clearData()
        projectRepository.addProjectDataInDatabase(projectList)
    }

    /** This method will save the given data in the offline data table */
    fun saveDataOffline(dataObj: String, apiName: String, currentDataTime: String): LiveData<Boolean> {
        // Stores the request text with its API name and timestamp as one queued row. True is
        // posted only after the insert succeeds; on an exception the error is only logged.
        try {
            val offlineDataDBModel = OfflineDataDBModel(
                request = dataObj,
                api_name = apiName,
                timestamp = currentDataTime
            )
            // The DAO insert is called directly on the caller's thread.
            database.offlineDataDao.insert(offlineDataDBModel)
            // Notify observers that the data has been saved
            isSavedItemsOffline.postValue(true)
        } catch (e: Exception) {
            Log.e("Error in offline data", e.message.toString())
        }
        return isSavedItemsOffline
    }

    /**
     * Delegates to the DAO, filtered by apiName, and returns its LiveData as is.
     */
    fun getLastAddedId(apiName: String): LiveData<Int> {
        return database.offlineDataDao.getLastAddedId(apiName)
    }

    fun deleteNoteFromDatabase(observationTableId: Int): LiveData<Boolean> {
        // No try here, so a DAO exception propagates to the caller. When the call returns, true is
        // posted without any check of what was deleted.
        database.offlineDataDao.deleteNoteFromObservationTable(observationTableId)
        isSavedItemsOffline.postValue(true)
        return isSavedItemsOffline
    }

    fun addDeleteNoteDetailsInDatabase(
        data: String,
        apiName: String,
        currentDateAndTime: String
    ): LiveData<Boolean> {
        // Builds the same row layout as saveDataOffline, so queued delete requests sit in the same
        // table and are told apart by apiName.
        try {
            val offlineDataDBModel = OfflineDataDBModel(
                request = data,
                api_name = apiName,
                timestamp = currentDateAndTime
            )
            database.offlineDataDao.insert(offlineDataDBModel)
            // Notify observers that the data has been saved
            isSavedItemsOffline.postValue(true)
        } catch (e: Exception) {
            Log.e("Error in offline data", e.message.toString())
        }
        return isSavedItemsOffline
    }

    fun saveChecklistAttachmentDataOffline(
        checklistAttachmentObject: JSONObject,
        apiName: String,
        currentDateAndTime: String
    ): LiveData<Boolean> {
        try {
            val offlineDataDBModel = OfflineDataDBModel(
                request = checklistAttachmentObject.toString(),
                api_name = apiName,
                timestamp = currentDateAndTime
            )
            database.offlineDataDao.insert(offlineDataDBModel)
            // Notify observers that the data has been saved
            isSavedItemsOffline.postValue(true)
        } catch (e: Exception) {
            Log.e("Error in offline data", e.message.toString())
        }
        return isSavedItemsOffline
    }

    fun saveAttachmentDataOffline(
        attachmentObject: JSONObject,
        apiName: String,
        currentDateAndTime: String
    ): LiveData<Boolean> {
        try {
            val offlineDataDBModel = OfflineDataDBModel(
                request = attachmentObject.toString(),
                api_name = apiName,
                timestamp = currentDateAndTime
            )
            database.offlineDataDao.insert(offlineDataDBModel)
            // Notify observers that the data has been saved
            isSavedItemsOffline.postValue(true)
        } catch (e: Exception) {
            Log.e("Error in offline data", e.message.toString())
        }
        return isSavedItemsOffline
    }
}
