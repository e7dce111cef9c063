/*
 * Runs the sign-up and invite-user network calls and turns their outcome into state for observers.
 * Each call posts Running, then Success or a failure kind, to the inherited networkStatus. Only a
 * successful response is posted to a LiveData that the repository holds and returns on every call,
 * so a failed call leaves the last value in place.
 */
package app.com.cami.signUp.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.InviteUserModel
import app.com.cami.model.SignUpModel
import com.google.gson.JsonObject
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import okhttp3.ResponseBody
import retrofit2.HttpException

class SignUpRepository(application: Application) : BaseRepository(application) {
    /**
     * Returned by every signUpUser call, so it only ever carries the latest successful response.
     */
    private val userModelData = MutableLiveData<SignUpModel>()
    private val inviteUserData = MutableLiveData<InviteUserModel>()
    suspend fun signUpUser(
        data: JsonObject
    ): MutableLiveData<SignUpModel> {

        // Stays null when an exception is caught, which is how the posting step below is skipped.
        var result: SignUpModel? = null
        try {
            // postValue is used because the view model calls this on the IO dispatcher, not the
            // main thread.
            networkStatus.postValue(NetworkStatus.Running())

            val service = ApiClient.apiClient(application)
            val response = service.signUpUser(data)
            networkStatus.postValue(NetworkStatus.Success())
            result = response


        } catch (e: java.lang.Exception) {
            // Rethrown so that cancelling the view model's job stops the coroutine instead of
            // being reported as a network failure.
            if (e is CancellationException) throw e
            if (e is HttpException) {
                // Retrofit throws this for non-2xx responses, and the error body, which may be
                // null, is turned into the message.
                val body: ResponseBody? = e.response()?.errorBody()
                networkStatus.postValue(
                    NetworkStatus.Failed(getErrorMessage(body))
                )
            } else if (e is SocketTimeoutException) {
                // SocketTimeoutException is an IOException, so this check must stay ahead of the
                // IOException branch or timeouts would read as the server being down.
                networkStatus.postValue(
                    NetworkStatus.Internet("Time out")
                )
            } else if (e is NoConnectivityException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(e.message ?: "No Internet connection")
                )
            } else if (e is IOException) {
                networkStatus.postValue(
                    NetworkStatus.Internet("Server might be down")
                )
            } else {
                networkStatus.postValue(
                    NetworkStatus.Failed(
                        e.message ?: "Server might be down"
                    )
                )
            }
        }

        // On failure nothing is posted, so observers keep whatever value the shared LiveData
        // already held.
        result?.let {
            userModelData.postValue(it)
        }

        return userModelData
    }

    /**
     * Follows the same flow as signUpUser, with results kept in inviteUserData.
     */
    suspend fun inviteUser(
        data: JsonObject
    ): MutableLiveData<InviteUserModel> {

        var result: InviteUserModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val service = ApiClient.apiClient(application)
            val response = service.inviteUser(data)
            networkStatus.postValue(NetworkStatus.Success())
            result = response


        } catch (e: java.lang.Exception) {
            if (e is CancellationException) throw e
            if (e is HttpException) {
                val body: ResponseBody? = e.response()?.errorBody()
                networkStatus.postValue(
                    NetworkStatus.Failed(getErrorMessage(body))
                )
            } else if (e is SocketTimeoutException) {
                networkStatus.postValue(
                    NetworkStatus.Internet("Time out")
                )
            } else if (e is NoConnectivityException) {
                networkStatus.postValue(
                    NetworkStatus.Internet(e.message ?: "No Internet connection")
                )
            } else if (e is IOException) {
                networkStatus.postValue(
                    NetworkStatus.Internet("Server might be down")
                )
            } else {
                networkStatus.postValue(
                    NetworkStatus.Failed(
                        e.message ?: "Server might be down"
                    )
                )
            }
        }

        result?.let {
            inviteUserData.postValue(it)
        }

        return inviteUserData
    }
}
