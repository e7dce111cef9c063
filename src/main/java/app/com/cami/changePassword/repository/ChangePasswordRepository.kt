/*
 * Sends a change-password request through the API client and delivers the response body, or null
 * on failure, through LiveData held by the repository. Each call posts Running on the inherited
 * networkStatus, then either Success or a failure status chosen by exception type, and finally
 * posts the result.
 */
package app.com.cami.changePassword.repository

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.ChangePasswordModel

import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

class ChangePasswordRepository(application: Application) : BaseRepository(application) {
    /**
     * The same instance is returned by every call, so an observer of it also sees later results.
     */
    private var changePasswordData = MutableLiveData<ChangePasswordModel>()

    suspend fun changePassword(data: JsonObject): MutableLiveData<ChangePasswordModel> {
        var result: ChangePasswordModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val api = ApiClient.apiClient(application)
            val model = api.changePassword(data)
            networkStatus.postValue(NetworkStatus.Success())
            result = model
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation is not reported as a network failure.
            if (e is CancellationException) throw e
            if (e is HttpException) {
                val response = e.response()
                val error = response?.errorBody()
                // HTTP error statuses report the message derived from the error body.
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(error)))
            } else {
                // SocketTimeoutException is an IOException, so it must be checked before the
                // IOException branch or it would report "Server might be down".
                if (e is SocketTimeoutException) {
                    networkStatus.postValue(NetworkStatus.Internet("Time out"))
                } else {
                    if(e is NoConnectivityException){
                        networkStatus.postValue(NetworkStatus.Internet(e.message?:"No Internet connection"))
                    } else {
                        if (e is IOException) {
                            networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                        } else {
                            networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
                        }
                    }
                }
            }
        }
        // A failure leaves result null, so observers receive null alongside the failure status.
        changePasswordData.postValue(result)
        return changePasswordData
    }
}
