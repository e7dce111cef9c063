/*
 * Sends a profile edit to the server and returns the result as LiveData, while reporting progress
 * on the inherited networkStatus. editProfile chooses one of two API calls depending on whether an
 * image value is given. It posts Running before the call and Success after it, or a failure status
 * that depends on the type of exception. Every call returns the same editProfileData instance, so
 * observers attached once receive each later result.
 */
package app.com.cami.profile.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.UserDetailModel
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class EditProfileRepository(application: Application) : BaseRepository(application) {

    /**
     * One holder is kept per repository and reused on every call; a failed call posts null into
     * it.
     */
    private val editProfileData: MutableLiveData<UserDetailModel> = MutableLiveData()

    suspend fun editProfile(
        userName: String,
        s: String,
        emp_id: String, imagePart: String?
    ): MutableLiveData<UserDetailModel> {
        // This stays null if the request throws, so observers receive null together with the
        // failure status.
        var response: UserDetailModel? = null
        try {

            // When an image value is present, HTTPMethods builds the request object first;
            // otherwise the three fields go straight to the API.
            if (imagePart != null) {
                /** Edit Profile with image request **/
                networkStatus.postValue(NetworkStatus.Running())
                val apiInterface = ApiClient.apiClient(application)
                val apiRequest = HTTPMethods.getEditProfile(userName, s, emp_id, imagePart)
                response = apiInterface.editProfile(apiRequest)
            } else {
                /** Edit Profile with no image request **/
                networkStatus.postValue(NetworkStatus.Running())
                val apiInterface = ApiClient.apiClient(application)
                response = apiInterface.editProfileWithoutImage(userName, s, emp_id)
            }
            networkStatus.postValue(NetworkStatus.Success())
        } catch (ex: Exception) {
            // Coroutine cancellation is thrown again so the scope stops, instead of being reported
            // as a network failure.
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
        // postValue hands the value to the main thread later, so the returned object may not yet
        // hold this response when the caller reads it.
        editProfileData.postValue(response)
        return editProfileData
    }
}
