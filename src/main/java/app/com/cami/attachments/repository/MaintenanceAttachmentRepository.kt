/*
 * Wraps three maintenance-attachment calls (add, view, delete) as suspend functions that send a
 * JsonObject through ApiClient and report progress on the inherited networkStatus LiveData. Each
 * call posts Running, then either Success or a failure state chosen by exception type, and then
 * posts the result or null into its own MutableLiveData field. It returns that same field each
 * time, so one observable per operation carries every later result. Server-side errors and unknown
 * errors become Failed, while timeouts, lost connectivity and other I/O errors become Internet.
 */
package app.com.cami.attachments.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.AddMaintenanceAttachmentModel
import app.com.cami.model.MaintenanceAttachmentModel
import app.com.cami.model.SuccessMessageModel
import com.google.gson.JsonObject
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class MaintenanceAttachmentRepository(application: Application) : BaseRepository(application) {

    /**
     * Each field is created once and handed back by every call of its method, so an observer
     * attached after the first call still receives later results. postValue delivers on the main
     * thread later, so the value is not readable right after return.
     */
    private val addMaintenanceAttachmentData = MutableLiveData<AddMaintenanceAttachmentModel>()
    private val getMaintenanceAttachmentData = MutableLiveData<MaintenanceAttachmentModel>()
    private val deleteMaintenanceAttachmentData = MutableLiveData<SuccessMessageModel>()


    suspend fun addMaintenanceAttachment(data: JsonObject): MutableLiveData<AddMaintenanceAttachmentModel> {

        // Stays null on failure, so observers also receive null then
        var addMaintenanceAttachment: AddMaintenanceAttachmentModel? = null

        try {
            // Running is posted before the client is built, so an error while building the client
            // also reaches the catch and replaces Running with a failure state.
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient = ApiClient.apiClient(application)
            addMaintenanceAttachment = apiClient.addMaintenanceAttachment(data)
            networkStatus.postValue(NetworkStatus.Success())

        } catch (e: Exception) {
            // Rethrowing cancellation lets a cancelled coroutine stop here instead of posting a
            // failure state and a null result as if the network had failed.
            if (e is CancellationException) throw e

            // The order of checks matters: SocketTimeoutException is an IOException, so it must be
            // tested before the IOException branch or a timeout would be reported as "Server might
            // be down".
            if (e is HttpException) {
                // The response, and so the body handed to getErrorMessage, may be null.
                val body = e.response()?.errorBody()
                val errorMsg = getErrorMessage(body)
                networkStatus.postValue(NetworkStatus.Failed(errorMsg))

            } else if (e is SocketTimeoutException) {
                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (e is NoConnectivityException) {
                networkStatus.postValue(NetworkStatus.Internet(e.message ?: "No Internet connection"))
            } else if (e is IOException) {
                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else {
                // Any exception not matched above lands here. Its own message is used when
                // present.
                networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
            }
        }

        // This runs on both paths, so a failed call still overwrites the previous result with
        // null.
        addMaintenanceAttachmentData.postValue(addMaintenanceAttachment)
        return addMaintenanceAttachmentData

    }

    /**
     * Same flow as addMaintenanceAttachment, calling the view endpoint and filling
     * getMaintenanceAttachmentData.
     */
    suspend fun getMaintenanceAttachment(data: JsonObject): MutableLiveData<MaintenanceAttachmentModel> {

        // Stays null on failure, so observers also receive null then
        var maintenanceAttachment: MaintenanceAttachmentModel? = null

        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient = ApiClient.apiClient(application)
            maintenanceAttachment = apiClient.viewMaintenanceAttachment(data)
            networkStatus.postValue(NetworkStatus.Success())

        } catch (e: Exception) {
            // Rethrown for the same reason as in addMaintenanceAttachment.
            if (e is CancellationException) throw e

            if (e is HttpException) {
                val body = e.response()?.errorBody()
                val errorMsg = getErrorMessage(body)
                networkStatus.postValue(NetworkStatus.Failed(errorMsg))

            } else if (e is SocketTimeoutException) {
                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (e is NoConnectivityException) {
                networkStatus.postValue(NetworkStatus.Internet(e.message ?: "No Internet connection"))
            } else if (e is IOException) {
                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else {
                networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
            }
        }

        getMaintenanceAttachmentData.postValue(maintenanceAttachment)
        return getMaintenanceAttachmentData

    }

    /**
     * Same flow again for deletion. The server's success message model is the only result.
     */
    suspend fun deleteMaintenanceAttachment(data: JsonObject): MutableLiveData<SuccessMessageModel> {

        // Stays null on failure, so observers also receive null then
        var deleteMaintenanceAttachmentModel: SuccessMessageModel? = null

        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient = ApiClient.apiClient(application)
            deleteMaintenanceAttachmentModel = apiClient.deleteMaintenanceAttachment(data)
            networkStatus.postValue(NetworkStatus.Success())

        } catch (e: Exception) {
            if (e is CancellationException) throw e

            if (e is HttpException) {
                val body = e.response()?.errorBody()
                val errorMsg = getErrorMessage(body)
                networkStatus.postValue(NetworkStatus.Failed(errorMsg))

            } else if (e is SocketTimeoutException) {
                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (e is NoConnectivityException) {
                networkStatus.postValue(NetworkStatus.Internet(e.message ?: "No Internet connection"))
            } else if (e is IOException) {
                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else {
                networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
            }
        }

        // Posts null after any failure, so observers must treat null as "deletion not confirmed".
        deleteMaintenanceAttachmentData.postValue(deleteMaintenanceAttachmentModel)
        return deleteMaintenanceAttachmentData

    }

}
