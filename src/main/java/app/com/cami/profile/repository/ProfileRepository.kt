/*
 * Loads the current user's profile with a single API call and publishes it through a reused
 * LiveData. Progress goes to the inherited networkStatus in order: Running, then either Success or
 * a failure status chosen by exception type.
 */
package app.com.cami.profile.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.ViewProfileModel
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class ProfileRepository(application: Application) : BaseRepository(application) {

    private val profileData: MutableLiveData<ViewProfileModel> = MutableLiveData()

    suspend fun viewProfile(): MutableLiveData<ViewProfileModel> {

        // This stays null when the call fails, and that null is still posted to observers.
        var response: ViewProfileModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface = ApiClient.apiClient(application)
            response = apiInterface.viewProfile()
            networkStatus.postValue(NetworkStatus.Success())
        } catch (ex: Exception) {
            // Cancellation is thrown again so a cancelled coroutine is not shown as a network
            // error.
            if (ex is CancellationException) throw ex
            if (ex is HttpException) {
                val errorResponse = ex.response()?.errorBody()
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(errorResponse)))
            }
            else if (ex is SocketTimeoutException) {
                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            }
            else if (ex is NoConnectivityException) {
                networkStatus.postValue(NetworkStatus.Internet(ex.message ?: "No Internet connection"))
            }
            else if (ex is IOException) {
                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            }
            else
                networkStatus.postValue(NetworkStatus.Failed(ex.message ?: "Server might be down"))
        }
        // The value is posted asynchronously, so the returned LiveData may still hold the previous
        // result right after return.
        profileData.postValue(response)
        return profileData
    }
}
