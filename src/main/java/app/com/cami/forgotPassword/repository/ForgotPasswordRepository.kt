/*
 * Sends a forgot-password request through the API service and reports progress on the inherited
 * networkStatus, while the parsed response goes to a separate LiveData. Status moves from Running
 * to Success or to a Failed or Internet value; a failed call posts nothing to the result LiveData.
 */
package app.com.cami.forgotPassword.repository

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.ForgotPasswordModel

import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

class ForgotPasswordRepository(application: Application) : BaseRepository(application) {

    /**
     * One LiveData is shared by every call, so a later call's result replaces an earlier one for
     * the same observers.
     */
    private val forgotPasswordData = MutableLiveData<ForgotPasswordModel>()

    suspend fun forgotPassword(data: JsonObject): MutableLiveData<ForgotPasswordModel> {
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiService = ApiClient.apiClient(application)
            val response = apiService.forgotPassword(data)
            networkStatus.postValue(NetworkStatus.Success())
            forgotPasswordData.postValue(response)
        } catch (ex: Exception) {
            // Cancellation is rethrown so the caller's job really stops instead of being reported
            // as a network failure.
            if (ex is CancellationException) throw ex
            // The first matching branch wins, so SocketTimeoutException, itself an IOException,
            // must stay above the IOException branch to keep its own message.
            when (ex) {
                is HttpException -> {
                    val errorBody = ex.response()?.errorBody()
                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(errorBody)))
                }
                is SocketTimeoutException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Time out" ))
                }
                is NoConnectivityException -> {
                    networkStatus.postValue(NetworkStatus.Internet(ex.message ?: "No Internet connection" ))
                }
                is IOException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down" ))
                }
                else -> {
                    networkStatus.postValue(NetworkStatus.Failed(ex.message ?: "Server might be down" ))
                }
            }
        }

        return forgotPasswordData
    }
}
