/*
 * Sends login, logout and account-deletion requests through the shared API client and turns each
 * outcome into network-status updates plus a per-operation LiveData result. Each call posts
 * Running, awaits the response, then posts Success or a status chosen by exception type to the
 * inherited networkStatus. Only a non-null response is posted to that operation's LiveData, which
 * is then returned.
 */
package app.com.cami.logIn.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.SuccessMessageModel
import app.com.cami.model.UserDetailModel
import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.CancellationException
import java.net.SocketTimeoutException

class UserRepository(application: Application) : BaseRepository(application) {

    /**
     * Created once per repository, so every call returns the same instance and an observer
     * attached after the first call also sees later results.
     */
    private val logInUserData = MutableLiveData<UserDetailModel>()
    private val logoutUserData = MutableLiveData<SuccessMessageModel>()
    private val deleteUserData = MutableLiveData<SuccessMessageModel>()

    /**
     * Suspends until the API call finishes. On failure the LiveData keeps whatever it last held,
     * so callers must read networkStatus to tell a failed attempt from a stale earlier success.
     */
    suspend fun logInUser(data: RequestBody?): MutableLiveData<UserDetailModel> {
        var response: UserDetailModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            response = ApiClient.apiClient(application).logInUser(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (ex: Exception) {
            // Order matters: SocketTimeoutException is itself an IOException, so it must come
            // before the IOException branch to get "Time out". Cancellation is rethrown because
            // Kotlin's coroutine CancellationException is this same JVM class, and swallowing it
            // would stop the coroutine from cancelling.
            when (ex) {
                is CancellationException -> throw ex
                is HttpException -> networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(ex.response()?.errorBody())))
                is SocketTimeoutException -> networkStatus.postValue(NetworkStatus.Internet("Time out"))
                is NoConnectivityException -> networkStatus.postValue(
                    NetworkStatus.Internet(
                        ex.message ?: "No Internet connection"
                    )
                )
                is IOException -> networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                else -> networkStatus.postValue(NetworkStatus.Failed(ex.message ?: "Server might be down"))
            }
        }
        // Response stays null whenever any branch above ran, so a failed call never overwrites an
        // earlier value.
        if (null != response) {
            logInUserData.postValue(response)
        }
        return logInUserData
    }

    /**
     * Same flow as logInUser, posting to logoutUserData. A failure after an earlier successful
     * logout leaves that old message in the returned LiveData.
     */
    suspend fun logoutUser(data: JsonObject): MutableLiveData<SuccessMessageModel> {
        var response: SuccessMessageModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            response = ApiClient.apiClient(application).logoutUser(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (ex: Exception) {
            when (ex) {
                is CancellationException -> throw ex
                is HttpException -> networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(ex.response()?.errorBody())))
                is SocketTimeoutException -> networkStatus.postValue(NetworkStatus.Internet("Time out"))
                is NoConnectivityException -> networkStatus.postValue(
                    NetworkStatus.Internet(
                        ex.message ?: "No Internet connection"
                    )
                )
                is IOException -> networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                else -> networkStatus.postValue(NetworkStatus.Failed(ex.message ?: "Server might be down"))
            }
        }
        if (null != response) {
            logoutUserData.postValue(response)
        }
        return logoutUserData
    }

    /**
     * Same flow as logInUser, posting to deleteUserData. The request body is passed to the client
     * unchanged, so any content checks fall to the server.
     */
    suspend fun deleteUser(data: JsonObject): MutableLiveData<SuccessMessageModel> {
        var response: SuccessMessageModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            response = ApiClient.apiClient(application).deleteUser(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (ex: Exception) {
            when (ex) {
                is CancellationException -> throw ex
                is HttpException -> networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(ex.response()?.errorBody())))
                is SocketTimeoutException -> networkStatus.postValue(NetworkStatus.Internet("Time out"))
                is NoConnectivityException -> networkStatus.postValue(
                    NetworkStatus.Internet(
                        ex.message ?: "No Internet connection"
                    )
                )
                is IOException -> networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                else -> networkStatus.postValue(NetworkStatus.Failed(ex.message ?: "Server might be down"))
            }
        }
        // Skips the post on failure, so an observer sees only successful delete messages here and
        // learns of errors through networkStatus.
        if (null != response) {
            deleteUserData.postValue(response)
        }
        return deleteUserData
    }
}
