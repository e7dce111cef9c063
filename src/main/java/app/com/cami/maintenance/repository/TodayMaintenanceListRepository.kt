/*
 * Runs three maintenance-list requests through ApiClient and reports each one in two places:
 * progress and failures go to the inherited networkStatus, and the result goes to a LiveData
 * holder owned by that method. Each method posts Running, awaits the call, then posts Success or a
 * status chosen by exception type, and finally posts the result, which stays null if the call
 * threw. The returned LiveData is the same object on every call, so an observer attached once also
 * sees later calls' results.
 */
package app.com.cami.maintenance.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.MaintenanceListModel
import app.com.cami.model.TodayMaintenanceListModel
import com.google.gson.JsonObject
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class TodayMaintenanceListRepository(application: Application) : BaseRepository(application){

    /**
     * One holder per method, created once and reused, so repeated requests update the same object
     * that callers already observe.
     */
    private val todayMaintenanceListData = MutableLiveData<TodayMaintenanceListModel>()
    private val maintenanceListData = MutableLiveData<MaintenanceListModel>()
    private val saveMaintenanceListData = MutableLiveData<MaintenanceListModel>()
    suspend fun todayMaintenanceList():MutableLiveData<TodayMaintenanceListModel> {
        var maintenanceListModel: TodayMaintenanceListModel? = null

        try {
            // Running and Success are both sent with postValue, which delivers later on the main
            // thread and keeps only the latest value, so a fast call may show observers only
            // Success.
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient = ApiClient.apiClient(application)
            maintenanceListModel = apiClient.todayMaintenanceList()
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            // Coroutine cancellation arrives as this type (kotlinx's CancellationException is an
            // alias of it on the JVM); rethrowing lets the calling coroutine stop instead of
            // reporting cancellation as a network failure.
            if (e is CancellationException) throw e
            // Branch order matters: SocketTimeoutException is a subclass of IOException, so it
            // must be tested first or timeouts would be reported as "Server might be down".
            when (e) {
                is HttpException -> {
                    //handle HTTP error response here
                    val error = e.response()?.errorBody()
                    // response() may be null, so getErrorMessage can receive a null error body.
                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(error)))
                }
                is SocketTimeoutException -> {
                    //handle socket timeout error here
                    networkStatus.postValue(NetworkStatus.Internet("Time out"))
                }
                is NoConnectivityException -> {
                    networkStatus.postValue(NetworkStatus.Internet(e.message ?: "No Internet connection"))
                }
                is IOException -> {
                    //Handle IO Exception error here
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                }
                else -> {
                    //Handle other exceptions
                    networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
                }
            }
        }
        // Posted even after a failure, so observers then receive null and must check networkStatus
        // to learn why.
        todayMaintenanceListData.postValue(maintenanceListModel)
        return todayMaintenanceListData
    }


    /**
     * Same flow as todayMaintenanceList; the JsonObject is passed unchanged to
     * apiClient.maintenanceList.
     */
    suspend fun maintenanceList(jsonObject: JsonObject):MutableLiveData<MaintenanceListModel> {
        var maintenanceListModel: MaintenanceListModel? = null

        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient = ApiClient.apiClient(application)
            maintenanceListModel = apiClient.maintenanceList(jsonObject)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            // Rethrown for the same reason as in todayMaintenanceList: cancellation must not be
            // turned into a Failed status.
            if (e is CancellationException) throw e
            when (e) {
                is HttpException -> {
                    //handle HTTP error response here
                    val error = e.response()?.errorBody()
                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(error)))
                }
                is SocketTimeoutException -> {
                    //handle socket timeout error here
                    networkStatus.postValue(NetworkStatus.Internet("Time out"))
                }
                is NoConnectivityException -> {
                    networkStatus.postValue(NetworkStatus.Internet(e.message ?: "No Internet connection"))
                }
                is IOException -> {
                    //Handle IO Exception error here
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                }
                else -> {
                    //Handle other exceptions
                    networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
                }
            }
        }
        // Null here means the request threw; the cause is only in networkStatus.
        maintenanceListData.postValue(maintenanceListModel)
        return maintenanceListData
    }


    /**
     * Uses the same model type as maintenanceList but posts to its own holder, so save results
     * never reach observers of the list holder.
     */
    suspend fun saveMaintenanceList(jsonObject: JsonObject):MutableLiveData<MaintenanceListModel> {
        var saveMaintenanceListModel: MaintenanceListModel? = null

        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient = ApiClient.apiClient(application)
            saveMaintenanceListModel = apiClient.saveMaintenanceList(jsonObject)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            // Rethrown so a cancelled save stops the coroutine rather than being reported as an
            // error.
            if (e is CancellationException) throw e
            when (e) {
                is HttpException -> {
                    //handle HTTP error response here
                    val error = e.response()?.errorBody()
                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(error)))
                }
                is SocketTimeoutException -> {
                    //handle socket timeout error here
                    networkStatus.postValue(NetworkStatus.Internet("Time out"))
                }
                is NoConnectivityException -> {
                    networkStatus.postValue(NetworkStatus.Internet(e.message ?: "No Internet connection"))
                }
                is IOException -> {
                    //Handle IO Exception error here
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                }
                else -> {
                    //Handle other exceptions
                    networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
                }
            }
        }
        // A null value signals that the save call threw; observers need networkStatus to tell
        // which failure occurred.
        saveMaintenanceListData.postValue(saveMaintenanceListModel)
        return saveMaintenanceListData
    }




}
