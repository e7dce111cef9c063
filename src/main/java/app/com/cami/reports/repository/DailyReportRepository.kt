/*
 * Runs two API calls, fetching the user list and submitting a daily report, with the same flow:
 * post Running to the inherited networkStatus, call the client, post Success or a failure status,
 * then post the body into a LiveData field and return that field. Failures are sorted by exception
 * type into Failed, carrying the parsed HTTP error body or the message, or Internet for network
 * trouble, and on any failure the posted body is null.
 */
package app.com.cami.reports.repository

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.SuccessMessageModel
import app.com.cami.model.UserListForEmailModel
import com.google.gson.JsonObject
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class DailyReportRepository (application: Application) : BaseRepository(application) {
     /**
      * Each field is created once, so every call of the matching method returns the same LiveData
      * instance and replaces the value that earlier observers see.
      */
     private val userListData= MutableLiveData<UserListForEmailModel>()
    private val dailyReportData = MutableLiveData<SuccessMessageModel>()


    suspend fun userList(data: JsonObject): MutableLiveData<UserListForEmailModel> {
        var body: UserListForEmailModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            // A client is built from the application context on each call.
            val apIcam = ApiClient.apiClient(application as Context)
            body = apIcam.userList(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            // Cancellation is rethrown rather than reported, so a cancelled call ends the
            // coroutine without posting a failure status or a null body.
            if (e is CancellationException) throw e
            if (e is HttpException) {
                val responseBody = (e as HttpException).response()
                    ?.errorBody()
                networkStatus.postValue(
                    NetworkStatus.Failed(
                        getErrorMessage(
                            responseBody
                        )
                    )
                )

            } else if (e is SocketTimeoutException)
                // SocketTimeoutException is an IOException, so this check must come before the
                // IOException branch, or timeouts would be reported as "Server might be down".
                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            else if (e is NoConnectivityException)
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        e.message ?: "No Internet connection"
                    )
                )
            else if (e is IOException)
                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            else
                networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
        }
        // Posted even when the call failed, so observers receive null. postValue hands the value
        // to the main thread, so it may arrive after the field is returned.
        userListData.postValue(body)
        return userListData
    }

    suspend fun dailyReport(data: JsonObject): MutableLiveData<SuccessMessageModel> {
        var body: SuccessMessageModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apIcam = ApiClient.apiClient(application as Context)
            body = apIcam.dailyReport(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            // Rethrown here too, so a report call cancelled by a newer request does not post a
            // stale status.
            if (e is CancellationException) throw e
            if (e is HttpException) {
                val responseBody = (e as HttpException).response()
                    ?.errorBody()
                networkStatus.postValue(
                    NetworkStatus.Failed(
                        getErrorMessage(
                            responseBody
                        )
                    )
                )

            } else if (e is SocketTimeoutException)
                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            else if (e is NoConnectivityException)
                networkStatus.postValue(
                    NetworkStatus.Internet(
                        e.message ?: "No Internet connection"
                    )
                )
            else if (e is IOException)
                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            else
                networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
        }
        dailyReportData.postValue(body)
        return dailyReportData
    }

}
