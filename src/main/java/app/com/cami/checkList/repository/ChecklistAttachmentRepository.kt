/*
 * Connects checklist attachment screens to both the remote API and the local Room database. The
 * four suspend methods share one pattern. Each posts Running to the inherited networkStatus and
 * calls one ApiClient endpoint. It then posts Success, or a Failed or Internet status chosen by
 * the exception type. Finally it posts the response, or null on failure, into that operation's own
 * MutableLiveData and returns it. The database methods map API models into Room entities and
 * insert them. Before equipment-linked attachments are saved, an album row with document type 1 is
 * created if none exists.
 */
package app.com.cami.checkList.repository

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.AddChecklistAttachmentModel
import app.com.cami.model.ChecklistAttachmentData
import app.com.cami.model.ChecklistAttachmentModel
import app.com.cami.model.EquipmentDetailsData
import app.com.cami.model.GetAllProjectItemChecklistAttachment
import app.com.cami.model.ProjectItemChecklistAttachmentData
import app.com.cami.model.SuccessMessageModel
import app.com.cami.roomDB.entity.AttachmentAlbumDBModel
import app.com.cami.roomDB.entity.ChecklistAttachmentDBModel
import app.com.cami.roomDB.entity.ProjectItemChecklistAttachmentDBModel

import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

/**
 * networkStatus, database, application and getErrorMessage are not declared here; they come from
 * BaseRepository and are shared with whatever else uses that base.
 */
class ChecklistAttachmentRepository(application: Application) : BaseRepository(application) {
    /**
     * One LiveData instance serves every call of addChecklistAttachmentObjectInDatabase, so an
     * observer attached after an earlier call also receives the results of later calls.
     */
    private var isSavedItemsOffline = MutableLiveData<Boolean>()
    /**
     * Each of these fields is the single LiveData returned on every call of its operation.
     * postValue delivers on the main thread later, so the value may reach observers after the
     * method has returned, and a failed call delivers null.
     */
    private val addChecklistAttachmentData = MutableLiveData<AddChecklistAttachmentModel>()
    private val getAllChecklistAttachmentData =
        MutableLiveData<ChecklistAttachmentModel>()
    private val getAllProjectItemChecklistAttachmentData =
        MutableLiveData<GetAllProjectItemChecklistAttachment>()
    private val deleteChecklistAttachmentData = MutableLiveData<SuccessMessageModel>()

    /**
     * Sends postData to the add endpoint and returns addChecklistAttachmentData, which carries the
     * parsed model on success and null on any caught failure; the reason for a failure is reported
     * only through networkStatus.
     */
    suspend fun addChecklistAttachment(postData: JsonObject): LiveData<AddChecklistAttachmentModel> {
        var response: AddChecklistAttachmentModel? = null
        try {
            // Running is posted before the client is built, so a failure while building the client
            // still ends in a Failed or Internet status rather than leaving Running in place.
            networkStatus.postValue(NetworkStatus.Running())
            val apiCall = ApiClient.apiClient(application)
            val result = apiCall.addChecklistAttachment(postData)
            // Reached only if the call returned without throwing, so Success never follows a
            // caught failure.
            networkStatus.postValue(NetworkStatus.Success())
            response = result
        } catch (throwable: Exception) {
            // Rethrown so coroutine cancellation still propagates; without this a cancelled scope
            // would be reported to the UI as a server failure.
            if (throwable is CancellationException) throw throwable
            // Branch order matters: SocketTimeoutException extends IOException, so it must be
            // tested before the IOException branch or a timeout would show "Server might be down".
            if (throwable is HttpException) {
                // An HTTP error status yields an HttpException; its error body is turned into a
                // message by getErrorMessage, and a null response() passes a null body along.
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(throwable.response()?.errorBody())))
            } else if (throwable is SocketTimeoutException) {
                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (throwable is NoConnectivityException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        throwable.message ?: "No Internet connection"
                    )
                )

            } else if (throwable is IOException) {
                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else {
                networkStatus.postValue(
                    NetworkStatus.Failed(
                        throwable.message ?: "Server might be down"
                    )
                )
            }
        }
        // Posted even on failure, so observers must expect null and should read networkStatus to
        // learn why.
        addChecklistAttachmentData.postValue(response)
        return addChecklistAttachmentData
    }

    /**
     * Same flow as addChecklistAttachment, but for the list endpoint; the result lands in
     * getAllChecklistAttachmentData.
     */
    suspend fun getAllAChecklistAttachment(data: JsonObject): LiveData<ChecklistAttachmentModel> {
        var response: ChecklistAttachmentModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiCall = ApiClient.apiClient(application)
            val result = apiCall.getAllChecklistAttachment(data)
            networkStatus.postValue(NetworkStatus.Success())
            response = result
        } catch (throwable: Exception) {
            if (throwable is CancellationException) throw throwable
            if (throwable is HttpException) {
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(throwable.response()?.errorBody())))
            } else if (throwable is SocketTimeoutException) {
                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (throwable is NoConnectivityException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        throwable.message ?: "No Internet connection"
                    )
                )

            } else if (throwable is IOException) {
                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else {
                networkStatus.postValue(
                    NetworkStatus.Failed(
                        throwable.message ?: "Server might be down"
                    )
                )
            }
        }
        getAllChecklistAttachmentData.postValue(response)
        return getAllChecklistAttachmentData
    }

    /**
     * Same flow, for attachments listed per project item; the result or null goes to
     * getAllProjectItemChecklistAttachmentData.
     */
    suspend fun getAllProjectItemAChecklistAttachment(data: JsonObject): LiveData<GetAllProjectItemChecklistAttachment> {
        var response: GetAllProjectItemChecklistAttachment? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiCall = ApiClient.apiClient(application)
            val result = apiCall.getAllProjectItemChecklistAttachment(data)
            networkStatus.postValue(NetworkStatus.Success())
            response = result
        } catch (throwable: Exception) {
            if (throwable is CancellationException) throw throwable
            if (throwable is HttpException) {
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(throwable.response()?.errorBody())))
            } else if (throwable is SocketTimeoutException) {
                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (throwable is NoConnectivityException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        throwable.message ?: "No Internet connection"
                    )
                )

            } else if (throwable is IOException) {
                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else {
                networkStatus.postValue(
                    NetworkStatus.Failed(
                        throwable.message ?: "Server might be down"
                    )
                )
            }
        }
        getAllProjectItemChecklistAttachmentData.postValue(response)
        return getAllProjectItemChecklistAttachmentData
    }

    /**
     * Same flow for deletion on the server; it does not touch the local table, which
     * deleteChecklistAttachmentFromDb handles separately.
     */
    suspend fun deleteChecklistAttachment(data: JsonObject): LiveData<SuccessMessageModel> {
        var response: SuccessMessageModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiCall = ApiClient.apiClient(application)
            val result = apiCall.deleteChecklistAttachment(data)
            networkStatus.postValue(NetworkStatus.Success())
            response = result
        } catch (throwable: Exception) {
            if (throwable is CancellationException) throw throwable
            if (throwable is HttpException) {
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(throwable.response()?.errorBody())))
            } else if (throwable is SocketTimeoutException) {
                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (throwable is NoConnectivityException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        throwable.message ?: "No Internet connection"
                    )
                )

            } else if (throwable is IOException) {
                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else {
                networkStatus.postValue(
                    NetworkStatus.Failed(
                        throwable.message ?: "Server might be down"
                    )
                )
            }
        }
        deleteChecklistAttachmentData.postValue(response)
        return deleteChecklistAttachmentData
    }

    /**
     * Copies server rows into Room and keeps their server ids. A failure while mapping or
     * inserting is logged and swallowed, so the caller gets no signal; an empty list just inserts
     * an empty batch.
     */
    fun addChecklistAttachmentDataInDB(checklistAttachmentData: List<ChecklistAttachmentData>) {
        try {
            val checklistattachmentDBModel = checklistAttachmentData.map {
                ChecklistAttachmentDBModel(
                    it.checkListAttachmentId,
                    it.checklistAttachmentName,
                    it.documentsPath,
                    it.addedDate,
                    it.checkListDetailsId
                )
            }
            database.checklistAttachmentDataDao.insertAll(ArrayList(checklistattachmentDBModel))
        } catch (e: Exception) {
            Log.e("Error attachment ", e.message.toString())
        }
    }

    /**
     * Returns the DAO's LiveData directly, so observers are driven by the DAO query for that
     * checklistDetailsId rather than by any state kept here.
     */
    fun getAllChecklistAttachmentDataFromDB(checklistDetailsId: Int): LiveData<List<ChecklistAttachmentDBModel>> {
        return database.checklistAttachmentDataDao.getAllChecklistAttachmentDataFromDB(
            checklistDetailsId
        )
    }

    /**
     * The returned flag is set to true on success. On failure false is posted, so the LiveData
     * never keeps a value from an earlier call.
     */
    fun addChecklistAttachmentObjectInDatabase(
        selectedEquipmentData: EquipmentDetailsData?,
        checklistAttachmentData: ChecklistAttachmentData
    ): LiveData<Boolean> {

        try {
            Log.e("equipment data", selectedEquipmentData.toString())
            // A null selectedEquipmentData throws here. The catch below then posts false, and
            // neither an album nor an attachment is written.
            val projectEquipmentId = selectedEquipmentData!!.projectEquipmentId
            // No attachment id is passed, so the entity's default for that field is used, unlike
            // the batch methods, which copy the server id.
            val newChecklistAttachmentData = ChecklistAttachmentDBModel(
                CheckListAttachmentName = checklistAttachmentData.checklistAttachmentName,
                DocumentsPath = checklistAttachmentData.documentsPath,
                AddedDate = checklistAttachmentData.addedDate,
                CheckListDetailsId = checklistAttachmentData.checkListDetailsId
            )
            // The album is looked up with document type 1, the value createNewAlbumInDB stores.
            // Any result other than projectEquipmentId means no album exists yet, so one is
            // created before the attachment row is inserted.
            if (database.attachmentAlbumDataDao.checkAlbum(
                    projectEquipmentId,
                    1
                ) != projectEquipmentId
            ) {
                // If album creation throws, control jumps to the catch, so the attachment insert
                // is skipped and false is posted.
                createNewAlbumInDB(selectedEquipmentData)
            }
            // Inserted only after the album check, so an album row for this equipment exists
            // before its first attachment.
            database.checklistAttachmentDataDao.insert(newChecklistAttachmentData)
            isSavedItemsOffline.postValue(true)
        } catch (e: Exception) {
            Log.e("Error in addattachment ", e.message.toString())
            isSavedItemsOffline.postValue(false)
        }
        return isSavedItemsOffline
    }

    /**
     * Has no try/catch, so any DAO exception reaches the caller, unlike the insert methods that
     * log and swallow.
     */
    fun deleteChecklistAttachmentFromDb(checkListAttachmentId: Int) {
        database.checklistAttachmentDataDao.deleteChecklistAttachmentFromDb(
            checkListAttachmentId
        )
    }

    /**
     * Maps the per-project-item server rows field by field into the Room entity and inserts them
     * as one batch; errors are logged only.
     */
    fun addProjectItemChecklistAttachmentInDB(projectItemChecklistAttachment: List<ProjectItemChecklistAttachmentData>) {
        try {
            val projectItemChecklistAttachmentDBModel = projectItemChecklistAttachment.map {
                ProjectItemChecklistAttachmentDBModel(
                    it.checkListAttachmentId,
                    it.projectEquipmentId,
                    it.categoryName,
                    it.checkListAttachmentAddedDate,
                    it.checkListAttachmentName,
                    it.checkListDetailsName,
                    it.checklistAddedDate,
                    it.documentsCFPath,
                    it.documentsPath
                )
            }
            database.projectItemChecklistAttachmentDataDao.insertAll(
                ArrayList(projectItemChecklistAttachmentDBModel)
            )
        } catch (e: Exception) {
            Log.e("Error attachment ", e.message.toString())
        }
    }

    /**
     * Returns the DAO's LiveData for that projectEquipmentId unchanged.
     */
    fun getProjectItemChecklistAttachmentData(projectEquipmentId: Int): LiveData<List<ProjectItemChecklistAttachmentDBModel>> {
        return database.projectItemChecklistAttachmentDataDao.getProjectItemChecklistAttachmentData(
            projectEquipmentId
        )
    }

    /**
     * Batch counterpart of addChecklistAttachmentObjectInDatabase. It keeps the server ids and
     * returns no status, so a null equipment or a DAO error is only logged and nothing is
     * inserted.
     */
    fun addNewChecklistAttachmentDataInDB(
        selectedEquipmentData: EquipmentDetailsData?,
        checklistAttachmentData: List<ChecklistAttachmentData>
    ) {

        try {
            val projectEquipmentId = selectedEquipmentData!!.projectEquipmentId
            val checklistattachmentDBModel = checklistAttachmentData.map {
                ChecklistAttachmentDBModel(
                    it.checkListAttachmentId,
                    it.checklistAttachmentName,
                    it.documentsPath,
                    it.addedDate,
                    it.checkListDetailsId
                )
            }
            // Example: for projectEquipmentId 42, a checkAlbum result of 42 skips creation, and
            // any other result creates the album first.
            if (database.attachmentAlbumDataDao.checkAlbum(
                    projectEquipmentId,
                    1
                ) != projectEquipmentId
            ) {
                createNewAlbumInDB(selectedEquipmentData)
            }
            // Runs after the album check, inside the same try, so a failed album insert also skips
            // this batch.
            database.checklistAttachmentDataDao.insertAll(ArrayList(checklistattachmentDBModel))
        } catch (e: Exception) {
            Log.e("Error attachment ", e.message.toString())
        }
    }

    /**
     * documentType = 1 must match the value passed to checkAlbum. Otherwise the album
     * would not be found and a new one would be created on every insert.
     */
    private fun createNewAlbumInDB(selectedEquipmentData: EquipmentDetailsData) {
        // Copies the equipment and project fields that the album row records.
        val equipmentNameTag = selectedEquipmentData.equipmentNameTag
        val equipmentName = selectedEquipmentData.equipmentName
        val equipmentId = selectedEquipmentData.equipmentId
        val projectEquipmentId = selectedEquipmentData.projectEquipmentId
        val projectId = selectedEquipmentData.projectId
        val projectName = selectedEquipmentData.projectName

        val newAlbum = AttachmentAlbumDBModel(
            equipmentName = equipmentName,
            equipmentNameTag = equipmentNameTag,
            projectEquipmentId = projectEquipmentId,
            projectId = projectId,
            projectName = projectName,
            equipmentId = equipmentId,
            documentType = 1
        )
        // Not guarded here; an exception propagates into the caller's try block, which then skips
        // its attachment insert.
        database.attachmentAlbumDataDao.insert(newAlbum)
    }
}
