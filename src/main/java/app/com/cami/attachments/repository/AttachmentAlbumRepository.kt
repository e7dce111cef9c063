/*
 * Repository for attachment albums and project documents that fetches them from the network and
 * stores them locally. Each suspend fetch posts Running to the inherited networkStatus, calls the
 * client from ApiClient.apiClient, then posts Success or a status mapped from the caught
 * exception. It then posts the result, or null after a failure, into a MutableLiveData field kept
 * for that method and returns that same object. Callers that keep observing it therefore see every
 * later call's result. The DB methods turn API models into entity models for the DAOs, and the
 * getters hand back the DAOs' LiveData.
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
import app.com.cami.model.AttachmentAlbumData
import app.com.cami.model.AttachmentAlbumModel
import app.com.cami.model.DocumentEditDeleteModel
import app.com.cami.model.ProjectDocument
import app.com.cami.model.ProjectDocumentsModel
import app.com.cami.roomDB.entity.AttachmentAlbumDBModel
import app.com.cami.roomDB.entity.ProjectDocumentsDBModel

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

class AttachmentAlbumRepository(application: Application) : BaseRepository(application) {
    /**
     * One holder per fetch method, reused on every call rather than created per request, so two
     * overlapping calls post into the same object and the later post wins.
     */
    private val editDeleteProjectDocumentData = MutableLiveData<DocumentEditDeleteModel>()
    private val viewProjectDocumentData = MutableLiveData<ProjectDocumentsModel>()
    private val viewAttachmentAlbumData = MutableLiveData<AttachmentAlbumModel>()
    private val viewNotesAlbumData = MutableLiveData<AttachmentAlbumModel>()
    /**
     * Failures are not thrown to the caller, except coroutine cancellation. They show up only as a
     * networkStatus value and a null result.
     */
    suspend fun editProjectDocument(
        docId: Int,
        data: JsonObject,
        onEditDeleteSuccess: () -> Unit
    ): MutableLiveData<DocumentEditDeleteModel> {
        var result: DocumentEditDeleteModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient = ApiClient.apiClient(application)
            // The document id goes into the request path, so docId 42 gives "api/documentEdit/42".
            result = apiClient.editDeleteProjectDocument(data, "api/documentEdit/${docId}")
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            // This is the same class as the coroutines CancellationException, so rethrowing lets a
            // cancelled scope stop as it should instead of being reported as a network failure.
            if (e is CancellationException) throw e
            // The order matters because SocketTimeoutException is a subclass of IOException. If
            // the IOException branch came first, timeouts would read "Server might be down"
            // instead of "Time out".
            if (e is HttpException) {
                // The response or its error body may be absent, so getErrorMessage can receive
                // null here.
                val body = e.response()?.errorBody()
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(body)))
            } else if (e is SocketTimeoutException) {
                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (e is NoConnectivityException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        e.message ?: "No Internet connection"
                    )
                )
            } else if (e is IOException) {
                // Any other I/O failure, such as a refused connection, is reported as a
                // connectivity-type status rather than Failed.
                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else
                networkStatus.postValue(
                    NetworkStatus.Failed(
                        e.message ?: "Server might be down"
                    )
                )
        }
        // This runs after the try/catch, so the callback fires on both success and failure, before
        // the result is posted.
        onEditDeleteSuccess()
        // postValue hands the value to the main thread later, so the returned LiveData may still
        // hold the previous value when this method returns.
        editDeleteProjectDocumentData.postValue(result)
        return editDeleteProjectDocumentData
    }

    /**
     * Same flow as editProjectDocument, but with no request body, path or callback.
     */
    suspend fun viewProjectDocument(): MutableLiveData<ProjectDocumentsModel> {
        var result: ProjectDocumentsModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient = ApiClient.apiClient(application)
            result = apiClient.viewProjectDocument()
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e is HttpException) {
                val body = e.response()?.errorBody()
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(body)))
            } else if (e is SocketTimeoutException) {
                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (e is NoConnectivityException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        e.message ?: "No Internet connection"
                    )
                )
            } else if (e is IOException) {
                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else
                networkStatus.postValue(
                    NetworkStatus.Failed(
                        e.message ?: "Server might be down"
                    )
                )
        }
        // After a failure this posts null, so observers must handle a null model.
        viewProjectDocumentData.postValue(result)
        return viewProjectDocumentData
    }

    /**
     * The JsonObject is passed to the client unchanged, and the same error mapping applies.
     */
    suspend fun viewAttachmentAlbum(data: JsonObject): MutableLiveData<AttachmentAlbumModel> {
        var result: AttachmentAlbumModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient = ApiClient.apiClient(application)
            result = apiClient.viewAttachmentAlbum(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e is HttpException) {
                val body = e.response()?.errorBody()
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(body)))
            } else if (e is SocketTimeoutException) {
                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (e is NoConnectivityException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        e.message ?: "No Internet connection"
                    )
                )
            } else if (e is IOException) {
                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else
                networkStatus.postValue(
                    NetworkStatus.Failed(
                        e.message ?: "Server might be down"
                    )
                )
        }
        viewAttachmentAlbumData.postValue(result)
        return viewAttachmentAlbumData
    }

    /**
     * Same as viewAttachmentAlbum, but it calls the notes endpoint and fills its own holder, so
     * the two results never overwrite each other.
     */
    suspend fun viewNotesAlbum(data: JsonObject): MutableLiveData<AttachmentAlbumModel> {
        var result: AttachmentAlbumModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient = ApiClient.apiClient(application)
            result = apiClient.viewNotesAlbum(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e is HttpException) {
                val body = e.response()?.errorBody()
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(body)))
            } else if (e is SocketTimeoutException) {
                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (e is NoConnectivityException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        e.message ?: "No Internet connection"
                    )
                )
            } else if (e is IOException) {
                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else
                networkStatus.postValue(
                    NetworkStatus.Failed(
                        e.message ?: "Server might be down"
                    )
                )
        }
        viewNotesAlbumData.postValue(result)
        return viewNotesAlbumData
    }

    /**
     * Maps every album item field by field into an entity, then inserts the whole list in one
     * call. Existing rows are not cleared first.
     */
    fun addAlbumDataInDB(attachmentAlbumData: List<AttachmentAlbumData>) {
        try {
            val dataList = arrayListOf<AttachmentAlbumDBModel>()
            attachmentAlbumData.forEach {
                dataList.add(
                    AttachmentAlbumDBModel(
                        equipmentName = it.equipmentName,
                        equipmentNameTag = it.equipmentNameTag,
                        projectEquipmentId = it.projectEquipmentId,
                        projectId = it.projectId,
                        projectName = it.projectName,
                        equipmentId = it.equipmentId,
                        documentType = it.documentType,
                    )
                )
            }
            // An empty input list still reaches insertAll, as an empty list.
            database.attachmentAlbumDataDao.insertAll(dataList)
        } catch (e: Exception) {
            // Any exception from mapping or inserting is only logged and swallowed. A null message
            // is logged as the text "null".
            Log.e("Error attachment ", e.message.toString())
        }
    }

    /**
     * Filters by both project and document type. The returned LiveData comes straight from the
     * DAO, not from the network holders above.
     */
    fun getAlbumDataFromDB(projectId: Int, documentType: Int): LiveData<List<AttachmentAlbumDBModel>> {
        return database.attachmentAlbumDataDao.getAlbumDataFromDB(projectId, documentType)
    }

    fun addProjectDocumentsDataInDB(projectDocumentsData: ArrayList<ProjectDocument>) {
        try {
            val dataList = arrayListOf<ProjectDocumentsDBModel>()
            // One Gson instance serves the whole loop. Each document's attachedDocuments is stored
            // as its JSON text, so readers must parse it back with Gson.
            val gson=Gson()
            projectDocumentsData.forEach {
                dataList.add(
                    ProjectDocumentsDBModel(
                        id = it.id,
                        attachedDocuments = gson.toJson(it.attachedDocuments),
                        fileHtmlText = it.fileHtmlText,
                        fileName = it.fileName,
                        projectId = it.projectId,
                        userId = it.userId,
                        copyUrl = it.copyUrl,
                        htmlUrl = it.htmlUrl,
                        pdfUrl = it.pdfUrl
                    )
                )
            }
            // Clearing before inserting makes the stored documents match the latest list. An empty
            // input therefore leaves no stored documents.
            database.projectDocumentsDataDao.clearData()
            database.projectDocumentsDataDao.insertAll(dataList)
        } catch (e: Exception) {
            Log.e("Error attachment ", e.message.toString())
        }
    }

    /**
     * Returns the DAO's LiveData of all stored project documents, unfiltered.
     */
    fun getProjectDocumentsDataFromDB():LiveData<List<ProjectDocumentsDBModel>> {
        return database.projectDocumentsDataDao.getAllProjectDocumentsFromDB()
    }
}
