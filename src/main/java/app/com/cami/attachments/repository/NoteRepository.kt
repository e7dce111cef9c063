/*
 * Sends note create, list and delete requests to the server and keeps notes and their attachment
 * albums in the local database. Each network method posts Running to the inherited networkStatus,
 * then Success or a failure sorted by exception type. It then posts the response, or null on
 * failure, into a holder field for that kind of call and returns that same holder. The database
 * methods turn GetNotesData into NotesDBModel rows and add or remove a type 3 album row as notes
 * come and go. Holders are fields reused across calls, so observers always see the latest call's
 * result.
 */
package app.com.cami.attachments.repository

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.com.cami.api.ApiClient
import app.com.cami.api.ApiInterface
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.DeleteDetailsModel
import app.com.cami.model.GetNotesData
import app.com.cami.model.GetNotesModel
import app.com.cami.model.SuccessMessageModel
import app.com.cami.roomDB.entity.AttachmentAlbumDBModel
import app.com.cami.roomDB.entity.NotesDBModel

import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

class NoteRepository(application: Application) : BaseRepository(application) {

    /**
     * Shared by addNotesAttachment and addMaintenanceNotesAttachment, so observers of either
     * returned holder also receive the other method's results.
     */
    private val addNotesData: MutableLiveData<SuccessMessageModel> = MutableLiveData()
    /**
     * Shared by addNoteObjectInDatabase and deleteNoteFromDatabase. A value posted by one reaches
     * observers of the holder returned by the other.
     */
    private var isSavedItemsOffline = MutableLiveData<Boolean>()
    private val viewNotesData: MutableLiveData<GetNotesModel> = MutableLiveData()
    /**
     * Kept apart from viewNotesData, so plain and maintenance note lists do not overwrite each
     * other, unlike the two add methods.
     */
    private val viewMaintenanceNotesData: MutableLiveData<GetNotesModel> = MutableLiveData()
    private val deleteNotesData: MutableLiveData<DeleteDetailsModel> = MutableLiveData()

    /**
     * Calls addNotes with the given JSON body and reports progress through networkStatus. It
     * returns addNotesData, which gets null when the request fails.
     */
    suspend fun addNotesAttachment(data: JsonObject): MutableLiveData<SuccessMessageModel> {
        var addNotes: SuccessMessageModel? = null
        try {
            // Running is posted before the client is built, so a failure while building the client
            // is also caught and reported below.
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface: ApiInterface =
                ApiClient.apiClient(application)
            // addNotes is assigned only when this call returns normally. After any exception it
            // stays null and null is posted.
            addNotes = apiInterface.addNotes(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (ex: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of reporting a failure. The
            // kotlinx coroutines cancellation type is this class on the JVM.
            if (ex is CancellationException) throw ex
            // An HttpException carries the server's error response. Its error body, which may be
            // null, is turned into text by getErrorMessage.
            if (ex is HttpException) {
                networkStatus.postValue(
                    NetworkStatus.Failed(
                        getErrorMessage(
                            ex.response()?.errorBody()
                        )
                    )
                )
            } else if (ex is SocketTimeoutException) {
                // SocketTimeoutException is a subclass of IOException, so this check must stay
                // above the IOException branch or timeouts would be reported as "Server might be
                // down".
                networkStatus.postValue(
                    NetworkStatus.Internet("Time out")
                )
            } else if (ex is NoConnectivityException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        ex.message ?: "No Internet connection"
                    )
                )
            } else if (ex is IOException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        "Server might be down"
                    )
                )
            } else {
                // Any other exception is reported as Failed with its own message, or the fallback
                // text when the message is null.
                networkStatus.postValue(
                    NetworkStatus.Failed(
                        ex.message ?: "Server might be down"
                    )
                )
            }
        }
        // postValue delivers on the main thread later, so a caller reading value straight after
        // this return may still see the previous result.
        addNotesData.postValue(addNotes)

        return addNotesData
    }

    /**
     * Follows the same steps as addNotesAttachment but calls addMaintenanceNotes. It posts into
     * the same addNotesData holder.
     */
    suspend fun addMaintenanceNotesAttachment(data: JsonObject): MutableLiveData<SuccessMessageModel> {
        var addNotes: SuccessMessageModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface: ApiInterface =
                ApiClient.apiClient(application)
            addNotes = apiInterface.addMaintenanceNotes(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (ex: Exception) {
            if (ex is CancellationException) throw ex
            if (ex is HttpException) {
                networkStatus.postValue(
                    NetworkStatus.Failed(
                        getErrorMessage(
                            ex.response()?.errorBody()
                        )
                    )
                )
            } else if (ex is SocketTimeoutException) {
                networkStatus.postValue(
                    NetworkStatus.Internet("Time out")
                )
            } else if (ex is NoConnectivityException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        ex.message ?: "No Internet connection"
                    )
                )
            } else if (ex is IOException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        "Server might be down"
                    )
                )
            } else {
                networkStatus.postValue(
                    NetworkStatus.Failed(
                        ex.message ?: "Server might be down"
                    )
                )
            }
        }
        addNotesData.postValue(addNotes)

        return addNotesData
    }

    /**
     * Fetches notes for the filter in the JSON body. The result, or null on failure, goes to
     * viewNotesData, and that holder is returned.
     */
    suspend fun viewNotesAttachment(data: JsonObject): MutableLiveData<GetNotesModel> {
        var viewNotes: GetNotesModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface: ApiInterface =
                ApiClient.apiClient(application)
            viewNotes = apiInterface.viewNotes(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (ex: Exception) {
            if (ex is CancellationException) throw ex
            if (ex is HttpException) {
                networkStatus.postValue(
                    NetworkStatus.Failed(
                        getErrorMessage(
                            ex.response()?.errorBody()
                        )
                    )
                )
            } else if (ex is SocketTimeoutException) {
                networkStatus.postValue(
                    NetworkStatus.Internet("Time out")
                )
            } else if (ex is NoConnectivityException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        ex.message ?: "No Internet connection"
                    )
                )
            } else if (ex is IOException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        "Server might be down"
                    )
                )
            } else {
                networkStatus.postValue(
                    NetworkStatus.Failed(
                        ex.message ?: "Server might be down"
                    )
                )
            }
        }
        viewNotesData.postValue(viewNotes)

        return viewNotesData
    }

    /**
     * Maintenance counterpart of viewNotesAttachment. Its results go only to
     * viewMaintenanceNotesData.
     */
    suspend fun viewMaintenanceNotesAttachment(data: JsonObject): MutableLiveData<GetNotesModel> {
        var viewNotes: GetNotesModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface: ApiInterface =
                ApiClient.apiClient(application)
            viewNotes = apiInterface.viewMaintenanceNotes(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (ex: Exception) {
            if (ex is CancellationException) throw ex
            if (ex is HttpException) {
                networkStatus.postValue(
                    NetworkStatus.Failed(
                        getErrorMessage(
                            ex.response()?.errorBody()
                        )
                    )
                )
            } else if (ex is SocketTimeoutException) {
                networkStatus.postValue(
                    NetworkStatus.Internet("Time out")
                )
            } else if (ex is NoConnectivityException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        ex.message ?: "No Internet connection"
                    )
                )
            } else if (ex is IOException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        "Server might be down"
                    )
                )
            } else {
                networkStatus.postValue(
                    NetworkStatus.Failed(
                        ex.message ?: "Server might be down"
                    )
                )
            }
        }
        viewMaintenanceNotesData.postValue(viewNotes)

        return viewMaintenanceNotesData
    }

    /**
     * Sends a delete request with the given body. The server's DeleteDetailsModel, or null on
     * failure, is posted to deleteNotesData, and that holder is returned.
     */
    suspend fun deleteNotesAttachment(data: JsonObject): MutableLiveData<DeleteDetailsModel> {
        var deleteNotes: DeleteDetailsModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface: ApiInterface =
                ApiClient.apiClient(application)
            deleteNotes = apiInterface.deleteNotes(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (ex: Exception) {
            if (ex is CancellationException) throw ex
            if (ex is HttpException) {
                networkStatus.postValue(
                    NetworkStatus.Failed(
                        getErrorMessage(
                            ex.response()?.errorBody()
                        )
                    )
                )
            } else if (ex is SocketTimeoutException) {
                networkStatus.postValue(
                    NetworkStatus.Internet("Time out")
                )
            } else if (ex is NoConnectivityException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        ex.message ?: "No Internet connection"
                    )
                )
            } else if (ex is IOException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        "Server might be down"
                    )
                )
            } else {
                networkStatus.postValue(
                    NetworkStatus.Failed(
                        ex.message ?: "Server might be down"
                    )
                )
            }
        }

        deleteNotesData.postValue(deleteNotes)

        return deleteNotesData
    }

    /**
     * Turns each server note into a NotesDBModel row and stores them all in one batch. Unlike
     * addNoteObjectInDatabase, it passes no observeNoteTableId. It gives no result, so the caller
     * cannot tell whether the insert worked.
     */
    fun addNotesDetailsInDatabase(projectAndItemNotes: List<GetNotesData>) {
        try {

            val imageslist = ArrayList<NotesDBModel>()
            for (itemImages in projectAndItemNotes) {
                imageslist.add(
                    NotesDBModel(
                        itemImages.notesId,
                        itemImages.notes,
                        itemImages.userID,
                        itemImages.userName,
                        itemImages.image,
                        itemImages.profilePictureURL,
                        itemImages.dateTime,
                        itemImages.equipmentName,
                        itemImages.equipmentNameTag,
                        itemImages.projectEquipmentId,
                        itemImages.projectID
                    )
                )
            }

            // An empty input list reaches insertAll as an empty list.
            database.notesDao.insertAll(imageslist)
        } catch (ex: Exception) {
            // A failure is only logged. No LiveData is updated, so observers never learn of it.
            Log.e("Error Notes detials", ex.message.toString())
        }

    }

    /**
     * With flag 1 it returns all project notes and ignores id. Any other flag returns notes
     * filtered by id. The DAO supplies the LiveData, so it stays live as rows change.
     */
    fun getNotesDataFromDatabase(
        id: Int,
        flag: Int
    ): LiveData<List<NotesDBModel>> {
        return if (flag == 1) {
            database.notesDao.getProjectsNotesDataFromDatabase()
        } else {
            database.notesDao.getProjectItemsNotesDataFromDatabase(id)
        }
    }

    /**
     * Stores one note locally. When the note belongs to an equipment item that has no type 3 album
     * yet, it creates one. It posts true or false to isSavedItemsOffline and returns that holder.
     */
    fun addNoteObjectInDatabase(noteData: GetNotesData, projectName: String): LiveData<Boolean> {

        try {
            val noteItem = NotesDBModel(
                noteData.notesId,
                noteData.notes,
                noteData.userID,
                noteData.userName,
                noteData.image,
                noteData.profilePictureURL,
                noteData.dateTime,
                noteData.equipmentName,
                noteData.equipmentNameTag,
                noteData.projectEquipmentId,
                noteData.projectID,
                noteData.observeNoteTableId
            )

            database.notesDao.insert(noteItem)

            // checkAlbum is asked about this equipment id with album type 3. The result is
            // compared with the id itself to decide whether an album already exists.
            val albumCheck = database.attachmentAlbumDataDao.checkAlbum(
                noteData.projectEquipmentId,
                3
            )

            // For example, projectEquipmentId 0 never creates an album. For id 42, a checkAlbum
            // result of 42 skips creation and any other result creates the album.
            if (noteData.projectEquipmentId != 0 && albumCheck != noteData.projectEquipmentId) {
                createNewAlbumInDB(noteData, projectName)
            }
            // This is reached only if the insert and the album step both succeed. After an
            // exception false is posted instead.
            isSavedItemsOffline.postValue(true)

        } catch (ex: Exception) {
            Log.e("Error Notes detials", ex.message.toString())
            isSavedItemsOffline.postValue(false)
        }

        return isSavedItemsOffline
    }

    /**
     * Builds a type 3 album row passing 0 as its first field, with the project name supplied by
     * the caller. It has no try block, so an insert failure reaches the caller's catch, which
     * posts false.
     */
    private fun createNewAlbumInDB(noteData: GetNotesData, projectName: String) {

        val noteItem = AttachmentAlbumDBModel(
            0,
            noteData.equipmentName,
            noteData.equipmentNameTag,
            noteData.projectEquipmentId,
            noteData.projectID,
            projectName,
            noteData.equipmentId,
            3
        )

        database.attachmentAlbumDataDao.insert(noteItem)
    }

    /**
     * Deletes one note by noteId. When no notes remain for projectEquipmentId and flag is 2, it
     * also deletes that item's type 3 album.
     */
    fun deleteNoteFromDatabase(
        projectEquipmentId: Int,
        flag: Int,
        noteId: Int
    ): LiveData<Boolean> {

        database.notesDao.deleteNoteFromDatabase(noteId)

        // The count is read after the delete, so removing the last note gives 0. With flag 1 the
        // album is kept even then.
        if (database.notesDao.getTotalNotes(projectEquipmentId) == 0) {
            if (flag == 2) {
                database.attachmentAlbumDataDao.deleteAlbum(projectEquipmentId, 3)

            }
        }

        // Nothing here catches exceptions. true is posted only when the deletes finish without
        // throwing, and a thrown exception goes to the caller without any post.
        isSavedItemsOffline.postValue(true)

        return isSavedItemsOffline

    }
}
