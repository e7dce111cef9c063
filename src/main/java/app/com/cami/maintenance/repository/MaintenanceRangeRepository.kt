/*
 * Sends maintenance-related JSON requests through the shared API client and returns the results as
 * LiveData, while reporting progress and failure through the inherited networkStatus. All five
 * suspend methods follow the same path. Each posts Running, awaits the API call, then posts
 * Success, or maps a caught exception's type to a Failed or Internet status. Each then posts the
 * response (null on failure) into its own MutableLiveData field and returns that field. Because
 * these fields belong to the repository, repeated calls reuse one LiveData per operation, so
 * observers keep receiving the latest post.
 */
package app.com.cami.maintenance.repository

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.EquipmentDetailsModel
import app.com.cami.model.GetListForAssignModel
import app.com.cami.model.SuccessMessageModel

import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

/**
 * The constructor argument goes only to BaseRepository, which supplies the application,
 * networkStatus and getErrorMessage members used in every method here.
 */
class MaintenanceRangeRepository(application: Application) : BaseRepository(application) {

    /**
     * Created once per repository, so every addToMaintenanceQueue call posts into this same
     * instance, and a caller still holding an earlier return value also receives later results.
     */
    private val addToMaintenanceQueueData = MutableLiveData<EquipmentDetailsModel>()
    suspend fun addToMaintenanceQueue(data: JsonObject): MutableLiveData<EquipmentDetailsModel> {
        // Stays null unless the API call returns, so every caught failure ends with a null post
        // below.
        var addToMaintenanceQueueResponse: EquipmentDetailsModel? = null
        try {
            // postValue may be called off the main thread; the value is delivered to observers
            // later on the main thread.
            networkStatus.postValue(NetworkStatus.Running())
            addToMaintenanceQueueResponse =
                ApiClient.apiClient(application).addToMaintenanceQueue(data)
            // Reached only when the call did not throw. Success is posted before the data below,
            // so networkStatus observers can react before the result LiveData updates.
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation propagating instead of reporting it as a
            // network failure; on the JVM, kotlinx's CancellationException is this same class.
            if (e is CancellationException) throw e
            if (e is HttpException) {
                // Retrofit throws HttpException for a non-2xx response; its error body, which may
                // be null, is turned into the user-facing message by getErrorMessage.
                val errorMessage = getErrorMessage(e.response()?.errorBody())
                networkStatus.postValue(NetworkStatus.Failed(errorMessage))
            } else if (e is SocketTimeoutException) {
                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (e is NoConnectivityException) {
                // Uses the exception's own message when it has one and falls back to the fixed
                // text only when that message is null.
                networkStatus.postValue(NetworkStatus.Internet(e.message ?: "No Internet connection"))
            } else if (e is IOException) {
                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else {
                // Catch-all for any remaining exception type, reported as Failed rather than as a
                // connectivity problem.
                networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
            }
        }
        // Posted on success and failure alike; a null value means no result arrived and
        // networkStatus holds the reason.
        addToMaintenanceQueueData.postValue(addToMaintenanceQueueResponse)
        // Returned before the posted value is dispatched, so callers should observe it rather than
        // read its value immediately.
        return addToMaintenanceQueueData
    }

    private val editMaintenanceRangeData = MutableLiveData<EquipmentDetailsModel>()
    /**
     * Same flow as addToMaintenanceQueue against the edit endpoint, with its own result field, so
     * edit and add results never overwrite each other.
     */
    suspend fun editMaintenanceRange(data: JsonObject): MutableLiveData<EquipmentDetailsModel> {
        var editMaintenanceRangeResponse: EquipmentDetailsModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            editMaintenanceRangeResponse = ApiClient.apiClient(application).editMaintenanceRange(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e is HttpException) {
                val errorMessage = getErrorMessage(e.response()?.errorBody())
                networkStatus.postValue(NetworkStatus.Failed(errorMessage))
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
        // Null after any caught failure, even if an earlier edit had posted a real result.
        editMaintenanceRangeData.postValue(editMaintenanceRangeResponse)
        return editMaintenanceRangeData
    }

    private val deleteMaintenanceRangeData = MutableLiveData<EquipmentDetailsModel>()
    /**
     * Same flow for deletion; the result type is EquipmentDetailsModel, as for add and edit.
     */
    suspend fun deleteMaintenanceRange(data: JsonObject): MutableLiveData<EquipmentDetailsModel> {
        var deleteMaintenanceRangeResponse: EquipmentDetailsModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            deleteMaintenanceRangeResponse = ApiClient.apiClient(application).deleteMaintenanceRange(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e is HttpException) {
                val errorMessage = getErrorMessage(e.response()?.errorBody())
                networkStatus.postValue(NetworkStatus.Failed(errorMessage))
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
        // If two deletes overlap, the later postValue wins, and LiveData may deliver only the last
        // one.
        deleteMaintenanceRangeData.postValue(deleteMaintenanceRangeResponse)
        return deleteMaintenanceRangeData
    }

    private val getListForAssignMaintenanceData = MutableLiveData<GetListForAssignModel>()
    /**
     * Same flow but fetches data of type GetListForAssignModel, the list type returned before an
     * assignment is made.
     */
    suspend fun getListForAssignMaintenance(data: JsonObject): MutableLiveData<GetListForAssignModel> {
        var getListForAssignMaintenanceResponse: GetListForAssignModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            getListForAssignMaintenanceResponse = ApiClient.apiClient(application).getListForAssignMaintenance(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e is HttpException) {
                val errorMessage = getErrorMessage(e.response()?.errorBody())
                networkStatus.postValue(NetworkStatus.Failed(errorMessage))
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
        // Null here tells observers the list could not be loaded.
        getListForAssignMaintenanceData.postValue(getListForAssignMaintenanceResponse)
        return getListForAssignMaintenanceData
    }

    private val assignMaintenanceData = MutableLiveData<SuccessMessageModel>()
    /**
     * Same flow for performing the assignment; the server reply is read as a SuccessMessageModel
     * instead of equipment details.
     */
    suspend fun assignMaintenance(data: JsonObject): MutableLiveData<SuccessMessageModel> {
        var assignMaintenanceResponse: SuccessMessageModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            assignMaintenanceResponse = ApiClient.apiClient(application).assignMaintenance(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e is HttpException) {
                val errorMessage = getErrorMessage(e.response()?.errorBody())
                networkStatus.postValue(NetworkStatus.Failed(errorMessage))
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
        // As in the other methods, failure posts null here while the error text travels only
        // through networkStatus.
        assignMaintenanceData.postValue(assignMaintenanceResponse)
        return assignMaintenanceData
    }

}
