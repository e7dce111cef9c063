/*
 * Fetches, adds, edits, renames and deletes equipment attachments through the API client, and
 * mirrors attachments and their albums in the local database. Each network method marks
 * networkStatus as running, awaits one suspend API call, then posts either success or a sorted
 * failure status. It then posts the response, or null on failure, to a LiveData field it owns and
 * returns that field. The local methods read and write through the attachment and album DAOs, and
 * the write methods report completion on one shared Boolean LiveData. Flag 2 selects item-level
 * data keyed by an id, while any other flag works on project-level data.
 */
package app.com.cami.attachments.repository

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.AddEquipmentAttachmentModel
import app.com.cami.model.AttachmentDocumentData
import app.com.cami.model.DeleteDetailsModel
import app.com.cami.model.EditEquipmentAttachmentModel
import app.com.cami.model.GetEquipmentAttachmentModel
import app.com.cami.model.SuccessMessageModel
import app.com.cami.roomDB.entity.AttachmentAlbumDBModel
import app.com.cami.roomDB.entity.AttachmentDBModel

import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

/**
 * The application, database and networkStatus used by the methods are not declared here, so they
 * are members inherited from BaseRepository, together with getErrorMessage.
 */
class AttachmentRepository(application: Application) : BaseRepository(application) {

    /**
     * This one instance is shared by the three local write methods. They post true on success, and
     * addAttachmentObjectInDatabase posts false when it fails.
     * LiveData replays the last value, so a new observer may see true left over from an earlier
     * write.
     */
    private var isSavedItemsOffline = MutableLiveData<Boolean>()

    /**
     * Each of these five fields backs exactly one network method, which posts into it and returns
     * the same instance on every call. Repeated callers therefore observe one stream, and LiveData
     * replays its last value to them.
     */
    private val addEquipmentAttachmentData = MutableLiveData<AddEquipmentAttachmentModel>()
    private val editExistingImageAttachmentData =
        MutableLiveData<EditEquipmentAttachmentModel>()
    private val viewEquipmentAttachmentData = MutableLiveData<GetEquipmentAttachmentModel>()
    private val deleteEquipmentAttachmentData = MutableLiveData<DeleteDetailsModel>()
    private val editAttachmentData = MutableLiveData<SuccessMessageModel>()

    //This Api for Add Images To Server
    suspend fun addEquipmentAttachment(data: JsonObject): MutableLiveData<AddEquipmentAttachmentModel> {
        var addEquipmentAttachmentApi: AddEquipmentAttachmentModel? = null
        try {
            // postValue hands the value to the main thread. When Running and Success are both
            // posted before the main thread runs, observers may see only Success, because LiveData
            // delivers just the last pending post.
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface = ApiClient.apiClient(application)
            // Retrofit throws HttpException here for a non-2xx response, which lands in the first
            // catch branch; on success the parsed body is kept for the post after the try.
            addEquipmentAttachmentApi = apiInterface.addEquipmentAttachment(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (exception: Exception) {
            // Rethrowing cancellation lets the calling coroutine be cancelled normally; without it
            // the broad Exception catch would swallow the cancellation and post a failure status.
            if (exception is CancellationException) throw exception
            if (exception is HttpException) {
                // response() can be null, so a null error body may be handed to getErrorMessage.
                val responseBody = exception.response()?.errorBody()
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(responseBody)))
            } else if (exception is SocketTimeoutException) {
                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (exception is NoConnectivityException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        exception.message ?: "No Internet connection"
                    )
                )
            } else if (exception is IOException) {
                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else {
                // Any exception not matched above is reported as Failed rather than Internet,
                // using its own message when it has one.
                networkStatus.postValue(
                    NetworkStatus.Failed(exception.message ?: "Server might be down")
                )
            }
        }
        // Reached on both paths: after a failure the local is still null, so observers receive
        // null and must read networkStatus to learn why.
        addEquipmentAttachmentData.postValue(addEquipmentAttachmentApi)
        return addEquipmentAttachmentData
    }

    //This Api for Update Images To Server
    suspend fun editExistingImageAttachment(data: JsonObject): MutableLiveData<EditEquipmentAttachmentModel> {
        // Same status and error handling as addEquipmentAttachment; only the API call and the
        // LiveData that receives the result differ.
        var editExistingImageAttachmentApi: EditEquipmentAttachmentModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface = ApiClient.apiClient(application)
            editExistingImageAttachmentApi = apiInterface.editExistingImageAttachment(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            if (exception is HttpException) {
                val responseBody = exception.response()?.errorBody()
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(responseBody)))
            } else if (exception is SocketTimeoutException) {
                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (exception is NoConnectivityException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        exception.message ?: "No Internet connection"
                    )
                )
            } else if (exception is IOException) {
                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else {
                networkStatus.postValue(
                    NetworkStatus.Failed(exception.message ?: "Server might be down")
                )
            }
        }
        editExistingImageAttachmentData.postValue(editExistingImageAttachmentApi)
        return editExistingImageAttachmentData
    }

    //This Api for Get Images From Server
    suspend fun viewEquipmentAttachment(data: JsonObject): MutableLiveData<GetEquipmentAttachmentModel> {
        // Same flow as addEquipmentAttachment: the returned LiveData receives the fetched model,
        // or null when the call failed.
        var viewEquipmentAttachmentApi: GetEquipmentAttachmentModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface = ApiClient.apiClient(application)
            viewEquipmentAttachmentApi = apiInterface.viewEquipmentAttachment(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            if (exception is HttpException) {
                val responseBody = exception.response()?.errorBody()
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(responseBody)))
            } else if (exception is SocketTimeoutException) {
                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (exception is NoConnectivityException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        exception.message ?: "No Internet connection"
                    )
                )
            } else if (exception is IOException) {
                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else {
                networkStatus.postValue(
                    NetworkStatus.Failed(exception.message ?: "Server might be down")
                )
            }
        }
        viewEquipmentAttachmentData.postValue(viewEquipmentAttachmentApi)
        return viewEquipmentAttachmentData
    }

    //This Api for Delete Images From Server
    suspend fun deleteEquipmentAttachment(data: JsonObject): MutableLiveData<DeleteDetailsModel> {
        // Same flow as addEquipmentAttachment, posting the delete response or null into
        // deleteEquipmentAttachmentData.
        var deleteEquipmentAttachmentApi: DeleteDetailsModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface = ApiClient.apiClient(application)
            deleteEquipmentAttachmentApi = apiInterface.deleteEquipmentAttachment(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            if (exception is HttpException) {
                val responseBody = exception.response()?.errorBody()
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(responseBody)))
            } else if (exception is SocketTimeoutException) {
                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (exception is NoConnectivityException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        exception.message ?: "No Internet connection"
                    )
                )
            } else if (exception is IOException) {
                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else {
                networkStatus.postValue(
                    NetworkStatus.Failed(exception.message ?: "Server might be down")
                )
            }
        }
        deleteEquipmentAttachmentData.postValue(deleteEquipmentAttachmentApi)
        return deleteEquipmentAttachmentData
    }

    //This Api for Edit Images Name
    suspend fun editAttachmentName(data: JsonObject): MutableLiveData<SuccessMessageModel> {
        // Same flow as addEquipmentAttachment, posting the rename response or null into
        // editAttachmentData.
        var renameAttachmentApi: SuccessMessageModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface = ApiClient.apiClient(application)
            renameAttachmentApi = apiInterface.editAttachmentName(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            if (exception is HttpException) {
                val responseBody = exception.response()?.errorBody()
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(responseBody)))
            } else if (exception is SocketTimeoutException) {
                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (exception is NoConnectivityException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        exception.message ?: "No Internet connection"
                    )
                )
            } else if (exception is IOException) {
                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else {
                networkStatus.postValue(
                    NetworkStatus.Failed(exception.message ?: "Server might be down")
                )
            }
        }
        editAttachmentData.postValue(renameAttachmentApi)
        return editAttachmentData
    }

    //This Function Saves Attachments Received From Server In Database
    fun addAttachmentDataInDB(attachmentDocumentData: List<AttachmentDocumentData>) {
        try {
            val attachmentList: ArrayList<AttachmentDBModel> = arrayListOf()
            attachmentDocumentData.forEach {
                val id = it.attachmentId
                val documentName = it.documentName
                val documentURL = it.documentURL
                val equipmentNameTag = it.equipmentNameTag
                val equipmentName = it.equipmentName
                val equipmentId = it.equipmentId
                val date = it.date
                val documentPath = it.documentPath
                val documentType = it.documentType
                val projectEquipmentID = it.projectEquipmentID
                // Arguments are positional, so their order must match the AttachmentDBModel
                // constructor. Unlike addAttachmentObjectInDatabase, the server attachmentId is
                // kept as the row id.
                val attachmentModel = AttachmentDBModel(
                    id, documentName, documentPath, documentType, documentURL, projectEquipmentID,
                    equipmentId, equipmentName, equipmentNameTag, date
                )
                attachmentList.add(attachmentModel)
            }
            // All rows go in with one insertAll call after the whole list is mapped; an empty
            // input still calls insertAll with an empty list.
            database.getAttachmentDataDao().insertAll(attachmentList)
        } catch (e: Exception) {
            // Failures are only logged and the caller gets no signal. If an exception comes while
            // mapping, insertAll is never reached.
            Log.e("Error attachment ", e.message.toString())
        }
    }

    //This Function fetch images from Database, flag 2 selects Item Level
    fun getAttachmentDataFromDB(id: Int, flag: Int): LiveData<List<AttachmentDBModel>> {
        // Example: flag 2 with id 15 returns the item-level rows for 15, while flag 1 or 0 returns
        // the project-level rows and ignores id.
        return if (flag == 2) {
            database.getAttachmentDataDao().getProjectItemLevelAttachment(id)
        } else {
            database.getAttachmentDataDao().getProjectLevelAttachment()
        }
    }

    //This Function Saves a New Attachment in Database and Creates its Album if Needed
    fun addAttachmentObjectInDatabase(
        attachmentData: AttachmentDocumentData,
        projectId: Int,
        projectName: String
    ): LiveData<Boolean> {
        try {
            val documentName = attachmentData.documentName
            val documentURL = attachmentData.documentURL
            val equipmentNameTag = attachmentData.equipmentNameTag
            val equipmentName = attachmentData.equipmentName
            val equipmentId = attachmentData.equipmentId
            val date = attachmentData.date
            val documentPath = attachmentData.documentPath
            val documentType = attachmentData.documentType
            val projectEquipmentID = attachmentData.projectEquipmentID
            // No id is passed, so the row takes whatever id AttachmentDBModel defaults to rather
            // than the server attachmentId.
            val attachmentModel = AttachmentDBModel(
                documentName = documentName, documentPath = documentPath, documentType = documentType,
                documentURL = documentURL, projectEquipmentID = projectEquipmentID, equipmentId = equipmentId,
                equipmentName = equipmentName, equipmentNameTag = equipmentNameTag, date = date
            )
            // The attachment is inserted before the album check, so an exception in the album step
            // still leaves this row saved, although false is posted.
            database.getAttachmentDataDao().insert(attachmentModel)
            //Create Album
            val rowId = database.attachmentAlbumDataDao
                .checkAlbum(attachmentData.projectEquipmentID, attachmentData.documentType)
            // checkAlbum looks up projectEquipmentID and documentType, and its result is compared
            // with projectEquipmentID. Example: for 15, a result of 15 keeps the existing album
            // and any other result creates one. A projectEquipmentID of 0 never creates one,
            // whatever checkAlbum returns.
            if (attachmentData.projectEquipmentID == 0 || rowId == attachmentData.projectEquipmentID) {
                // * No Album needed or Album is already Present with this Id
            } else {
                createNewAlbumInDB(attachmentData, projectId, projectName)
            }
            // This is reached only if every step above succeeded. After an exception false is
            // posted instead.
            isSavedItemsOffline.postValue(true)
        } catch (e: Exception) {
            Log.e("Error in addattachment ", e.message.toString())
            isSavedItemsOffline.postValue(false)
        }
        return isSavedItemsOffline
    }

    //This Function Creates a New Album in Database
    private fun createNewAlbumInDB(
        attachmentData: AttachmentDocumentData,
        projectId: Int,
        projectName: String
    ) {
        val equipmentNameTag = attachmentData.equipmentNameTag
        val equipmentName = attachmentData.equipmentName
        val equipmentId = attachmentData.equipmentId
        val documentType = attachmentData.documentType
        val projectEquipmentID = attachmentData.projectEquipmentID
        // projectId and projectName come from the caller; attachmentData supplies only the
        // equipment fields and documentType copied here.
        val attachmentAlbumModel = AttachmentAlbumDBModel(
            equipmentName = equipmentName, equipmentNameTag = equipmentNameTag,
            projectEquipmentId = projectEquipmentID, projectId = projectId, projectName = projectName,
            equipmentId = equipmentId, documentType = documentType
        )
        database.attachmentAlbumDataDao.insert(attachmentAlbumModel)
    }

    //This Function Updates the Local Path of an Attachment
    fun updateAttachmnetLoaclPath(attachmentId: Int, localPath: String): LiveData<Boolean> {
        // There is no try block here. If the update throws, the exception reaches the caller and
        // nothing is posted to isSavedItemsOffline.
        database.getAttachmentDataDao().updateAttachmentPath(attachmentId, localPath)
        isSavedItemsOffline.postValue(true)
        return isSavedItemsOffline
    }

    //This Function Deletes an Image and its Album once the Album is Empty
    fun deleteAttachmentFromDB(
        id: Int,
        flag: Int,
        attachmentId: Int,
        documentType: Int
    ): LiveData<Boolean> {
        // The attachment is deleted before counting, so the count reflects only what remains for
        // id.
        database.getAttachmentDataDao().deleteAttachmentFromDB(attachmentId)
        val totalAttachments = database.getAttachmentDataDao().getTotalAttachments(id)
        // Example: id 15 holds two attachments. Deleting one leaves 1 and the album stays;
        // deleting the second leaves 0, and with flag 2 deleteAlbum(15, documentType) runs. With
        // any other flag no album is removed.
        if (totalAttachments == 0) {
            if (flag == 2) {
                database.attachmentAlbumDataDao
                    .deleteAlbum(id, documentType)
            }
        }
        // Posted on every call that completes, whether or not an album was removed.
        isSavedItemsOffline.postValue(true)
        return isSavedItemsOffline
    }

    /**
     * Mirrors getAttachmentDataFromDB: flag 2 clears item-level rows for id, while any other flag
     * clears project-level rows and ignores id.
     */
    fun clearDataFromDatabase(id: Int, flag: Int) {
        if (flag == 2) {
            database.getAttachmentDataDao().clearProjectItemAttachment(id)
        } else {
            database.getAttachmentDataDao().clearProjectLevelAttachment()
        }
    }
}
