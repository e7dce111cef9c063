/*
 * Wraps four checklist endpoints (list equipment checklists, load checklist details, save details,
 * delete a checklist) as suspend calls that each report progress through the inherited
 * networkStatus LiveData and publish the response through a per-endpoint LiveData. Every method
 * follows the same path: post Running, build an API client from the application, await the call,
 * post Success, then post the result. A failure instead posts a status chosen by exception type
 * and leaves the result null. Cancellation is rethrown rather than reported.
 */
package app.com.cami.checkList.repository

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.CheckListDetailsModel
import app.com.cami.model.DeleteDetailsModel
import app.com.cami.model.GetEquipmentCheckListModel

import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

/**
 * application, networkStatus and getErrorMessage all come from BaseRepository; only the four
 * result holders below are declared here.
 */
class GetEquipmentCheckListRepository(application: Application): BaseRepository(application) {
    /**
     * Each holder lives as long as the repository, so every call to the matching method posts into
     * and returns this same instance; observers attached after an earlier call will also receive
     * later results.
     */
    private val getEquipmentCheckListData = MutableLiveData<GetEquipmentCheckListModel>()
    private val getCheckListDetailsData = MutableLiveData<CheckListDetailsModel>()
    private val saveCheckListDetailsData = MutableLiveData<CheckListDetailsModel>()
    private val deleteCheckListData = MutableLiveData<DeleteDetailsModel>()

    suspend fun getEquipmentCheckList(data: JsonObject): MutableLiveData<GetEquipmentCheckListModel> {
        var responseData: GetEquipmentCheckListModel? = null
        try {
            // postValue hands the value to the main thread, so if Success follows quickly,
            // observers may only ever see Success and never Running.
            networkStatus.postValue(NetworkStatus.Running())
            // A client is requested on every call rather than kept in a field, so it always uses
            // the current application instance.
            val apiInterface = ApiClient.apiClient(application)
            responseData = apiInterface.getEquipmentCheckList(data)
            // Reached only when the call returned without throwing, so Success never follows a
            // failure within one call.
            networkStatus.postValue(NetworkStatus.Success())
        } catch (error: Exception) {
            // This must run before the when block, whose else branch would otherwise turn a
            // cancelled coroutine into a Failed status and let the method continue.
            if (error is CancellationException) throw error
            // SocketTimeoutException is itself an IOException, so its branch must stay above the
            // IOException branch; otherwise a timeout would be reported as "Server might be down".
            when (error) {
                is HttpException -> {
                    // response() or its errorBody can be null, and that null is passed straight to
                    // getErrorMessage.
                    val body = error.response()?.errorBody()
                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(body)))
                }
                is SocketTimeoutException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Time out"))
                }
                is NoConnectivityException -> {
                    networkStatus.postValue(NetworkStatus.Internet(error.message ?: "No Internet connection"))
                }
                is IOException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                }
                else -> {
                    // Catches anything outside the listed types, falling back to a fixed text when
                    // the exception carries no message.
                    networkStatus.postValue(NetworkStatus.Failed(error.message ?: "Server might be down"))
                }
            }
        }
        // On any failure responseData is still null, so observers receive null alongside the
        // failure status and must handle it.
        this.getEquipmentCheckListData.postValue(responseData)
        // Because postValue is asynchronous, the returned holder may still contain the previous
        // call's value at the moment it is returned.
        return getEquipmentCheckListData
    }

    /**
     * Same flow as getEquipmentCheckList, but the response is a CheckListDetailsModel published
     * through getCheckListDetailsData.
     */
    suspend fun getCheckListDetails(data: JsonObject): MutableLiveData<CheckListDetailsModel> {
        var responseData: CheckListDetailsModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface = ApiClient.apiClient(application)
            responseData = apiInterface.getCheckListDetails(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (error: Exception) {
            if (error is CancellationException) throw error
            when (error) {
                is HttpException -> {
                    val body = error.response()?.errorBody()
                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(body)))
                }
                is SocketTimeoutException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Time out"))
                }
                is NoConnectivityException -> {
                    networkStatus.postValue(NetworkStatus.Internet(error.message ?: "No Internet connection"))
                }
                is IOException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                }
                else -> {
                    networkStatus.postValue(NetworkStatus.Failed(error.message ?: "Server might be down"))
                }
            }
        }
        this.getCheckListDetailsData.postValue(responseData)
        return getCheckListDetailsData
    }

    /**
     * Uses the same response type as getCheckListDetails but its own holder, so a save result
     * never overwrites the loaded details an observer is showing.
     */
    suspend fun saveCheckListDetails(data: JsonObject): MutableLiveData<CheckListDetailsModel> {
        var responseData: CheckListDetailsModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface = ApiClient.apiClient(application)
            responseData = apiInterface.saveCheckListDetails(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (error: Exception) {
            if (error is CancellationException) throw error
            when (error) {
                is HttpException -> {
                    val body = error.response()?.errorBody()
                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(body)))
                }
                is SocketTimeoutException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Time out"))
                }
                is NoConnectivityException -> {
                    networkStatus.postValue(NetworkStatus.Internet(error.message ?: "No Internet connection"))
                }
                is IOException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                }
                else -> {
                    networkStatus.postValue(NetworkStatus.Failed(error.message ?: "Server might be down"))
                }
            }
        }
        // A failed save posts null here, which also clears any earlier successful save result held
        // for late observers.
        this.saveCheckListDetailsData.postValue(responseData)
        return saveCheckListDetailsData
    }

    /**
     * Same flow again, with the deletion outcome delivered as a DeleteDetailsModel.
     */
    suspend fun deleteCheckList(data: JsonObject): MutableLiveData<DeleteDetailsModel> {
        var responseData: DeleteDetailsModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface = ApiClient.apiClient(application)
            responseData = apiInterface.deleteCheckList(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (error: Exception) {
            if (error is CancellationException) throw error
            when (error) {
                is HttpException -> {
                    val body = error.response()?.errorBody()
                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(body)))
                }
                is SocketTimeoutException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Time out"))
                }
                is NoConnectivityException -> {
                    networkStatus.postValue(NetworkStatus.Internet(error.message ?: "No Internet connection"))
                }
                is IOException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                }
                else -> {
                    networkStatus.postValue(NetworkStatus.Failed(error.message ?: "Server might be down"))
                }
            }
        }
        // Posts null on failure, just like the other three methods.
        this.deleteCheckListData.postValue(responseData)
        return deleteCheckListData
    }
}
