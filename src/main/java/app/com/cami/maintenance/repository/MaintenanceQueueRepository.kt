/*
 * Sends three maintenance-queue requests through the API client as suspend calls and hands each
 * parsed response to callers through LiveData. Every method runs the same sequence: post Running
 * on the inherited networkStatus, await the call, post Success, then post the result into its own
 * LiveData and return that LiveData. On failure the exception type picks a Failed or Internet
 * status and the result posted is null. Because postValue hands the value to the main thread
 * later, the returned LiveData may not hold the new value yet when the method returns, so callers
 * should observe it.
 */
package app.com.cami.maintenance.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.MaintenanceQueueV1Model
import app.com.cami.model.NewMaintenanceQueueModel
import app.com.cami.model.SuccessMessageModel
import com.google.gson.JsonObject
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class MaintenanceQueueRepository(application: Application) : BaseRepository(application) {
    /**
     * Each request type keeps one LiveData for the repository's lifetime, so repeated calls return
     * the same object and observers keep seeing the latest posted value, including null after a
     * failure.
     */
    private val includeMaintenanceQueueData = MutableLiveData<SuccessMessageModel>()
    private val maintenanceQueueData = MutableLiveData<NewMaintenanceQueueModel>()
    private val maintenanceQueueDataV1 = MutableLiveData<MaintenanceQueueV1Model>()


    /**
     * Posts the outcome of adding to the maintenance queue; the JSON body is passed to the API
     * unchanged.
     */
    suspend fun includeMaintenanceQueue(data: JsonObject): MutableLiveData<SuccessMessageModel> {
        var result: SuccessMessageModel?
        try {
            // Running is posted before the request so observers can show progress while the
            // suspend call is pending.
            networkStatus.postValue(NetworkStatus.Running())
            val call = ApiClient.apiClient(application).includeMaintenanceQueue(data)
            // Reached only when the call returned without throwing, so Success never follows a
            // failed request.
            networkStatus.postValue(NetworkStatus.Success())
            result = call
        } catch (ex: Exception) {
            // Cancellation is rethrown so the coroutine stops as cancelled instead of being
            // reported as a network error; nothing is posted in that case.
            if (ex is CancellationException) throw ex
            result = null

            // Branch order matters: SocketTimeoutException is an IOException, so it must be tested
            // before the IOException branch or timeouts would be reported as a server outage.
            when (ex) {
                /*when the server answers with an error status*/
                is HttpException -> {
                    // The message comes from the HTTP error body; if the exception carries no
                    // response, getErrorMessage is given null.
                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(ex.response()?.errorBody())))

                }
                is SocketTimeoutException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Time out"))
                }
                /*when there is no internet connection*/
                is NoConnectivityException -> {
                    networkStatus.postValue(NetworkStatus.Internet(ex.message ?: "No Internet connection"))
                }
                /*when server is down*/
                is IOException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))

                }
                else -> {
                    networkStatus.postValue(NetworkStatus.Failed(ex.message ?: "Server might be down"))

                }

            }
        }
        // On any handled failure this posts null, so observers must treat a null value as a failed
        // request.
        includeMaintenanceQueueData.postValue(result)
        return includeMaintenanceQueueData
    }

    /**
     * Same flow as includeMaintenanceQueue, but fetches the queue and publishes it as
     * NewMaintenanceQueueModel.
     */
    suspend fun maintenanceQueue(data: JsonObject): MutableLiveData<NewMaintenanceQueueModel> {
        var result: NewMaintenanceQueueModel?
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val call = ApiClient.apiClient(application).maintenanceQueue(data)

            networkStatus.postValue(NetworkStatus.Success())
            result = call
        } catch (ex: Exception) {
            if (ex is CancellationException) throw ex
            result = null

            when (ex) {
                /*when the server answers with an error status*/
                is HttpException -> {
                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(ex.response()?.errorBody())))
                }
                is SocketTimeoutException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Time out"))
                }
                /*when there is no internet connection*/
                is NoConnectivityException -> {
                    networkStatus.postValue(NetworkStatus.Internet(ex.message ?: "No Internet connection"))
                }
                /*when server is down*/
                is IOException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                }
                else -> {
                    networkStatus.postValue(NetworkStatus.Failed(ex.message ?: "Server might be down"))

                }
            }
        }
        // A failure replaces any earlier successful queue value in this LiveData with null.
        maintenanceQueueData.postValue(result)
        return maintenanceQueueData
    }

    /**
     * The v1 variant of the queue fetch, with the same status sequence and exception mapping,
     * stored in its own LiveData so it never overwrites the other queue result.
     */
    suspend fun maintenanceQueue_v1(data: JsonObject): MutableLiveData<MaintenanceQueueV1Model> {
        var result: MaintenanceQueueV1Model?
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val call = ApiClient.apiClient(application).maintenanceQueue_v1(data)
            networkStatus.postValue(NetworkStatus.Success())
            result = call
        } catch (ex: Exception) {
            if (ex is CancellationException) throw ex
            result = null

            when (ex) {
                /*when the server answers with an error status*/
                is HttpException -> {
                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(ex.response()?.errorBody())))

                }
                is SocketTimeoutException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Time out"))
                }
                /*when there is no internet connection*/
                is NoConnectivityException -> {
                    networkStatus.postValue(NetworkStatus.Internet(ex.message ?: "No Internet connection"))
                }
                /*when server is down*/
                is IOException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))

                }
                else -> {
                    networkStatus.postValue(NetworkStatus.Failed(ex.message ?: "Server might be down"))

                }

            }
        }
        maintenanceQueueDataV1.postValue(result)
        return maintenanceQueueDataV1
    }
}
