/*
 * Wraps two API calls, one that submits a manual checklist JSON body and one that fetches the
 * checkout category list. Each call reports progress through the inherited networkStatus and hands
 * back its parsed response through a LiveData owned by the repository. A call posts Running, then
 * either Success or a failure state chosen by exception type, and finally posts the response,
 * which is null if the call threw. Callers are expected to observe both networkStatus and the
 * returned LiveData. The same LiveData instance is returned on every call, so it always carries
 * the latest result.
 */
package app.com.cami.equipment.repository

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.com.cami.api.ApiClient
import app.com.cami.api.ApiInterface
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.CheckoutCategoryModel
import app.com.cami.model.SuccessMessageModel

import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

class ManualChecklistRepository(application: Application) : BaseRepository(application) {
    /**
     * Returned by every addManualChecklist call; it holds the last response, or null after a
     * failed call.
     */
    private val addManualChecklistData = MutableLiveData<SuccessMessageModel>()
    private val getAllCheckoutCategoryData = MutableLiveData<CheckoutCategoryModel>()

    /**
     * Suspends while the request runs. The result is delivered with postValue, so an observer may
     * receive it after this function has already returned.
     */
    suspend fun addManualChecklist(data: JsonObject): MutableLiveData<SuccessMessageModel> {
        var response: SuccessMessageModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterfaceService: ApiInterface = ApiClient.apiClient(application)
            response = apiInterfaceService.createManualCheckList(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation working. Without it, a cancelled call would
            // be reported as a failure and would still post a null response.
            if (e is CancellationException) throw e
            // SocketTimeoutException is a subclass of IOException, so it has to be tested before
            // the IOException branch, or timeouts would be reported as "Server might be down".
            if (e is HttpException)
                // For an HTTP error status, the message comes from getErrorMessage reading the
                // error body, which may be null.
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(e.response()?.errorBody())))
            else if (e is SocketTimeoutException) {
                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (e is NoConnectivityException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        e.message ?: "No Internet connection"
                    )
                )
            } else if (e is IOException) {
                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else {
                networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
            }
        }
        // This runs on both paths, so observers receive null when the request failed and must
        // check for it.
        addManualChecklistData.postValue(response)
        return addManualChecklistData
    }

    /**
     * Follows the same status and error mapping as addManualChecklist, but for the category fetch,
     * which takes no request body.
     */
    suspend fun getAllCheckoutCategoryList(): MutableLiveData<CheckoutCategoryModel> {
        var response: CheckoutCategoryModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterfaceService: ApiInterface = ApiClient.apiClient(application)
            response = apiInterfaceService.getAllCheckoutCategory()
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e is HttpException)
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(e.response()?.errorBody())))
            else if (e is SocketTimeoutException) {
                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (e is NoConnectivityException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        e.message ?: "No Internet connection"
                    )
                )
            } else if (e is IOException) {
                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else {
                networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
            }
        }
        // Posted even when it is null, for the same reason as in addManualChecklist.
        getAllCheckoutCategoryData.postValue(response)
        return getAllCheckoutCategoryData
    }
}
