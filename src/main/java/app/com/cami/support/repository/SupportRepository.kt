/*
 * Sends a support request through the API client and reports both its progress and its result as
 * LiveData. support posts Running, calls the API and then posts Success. If the call throws, it
 * maps the exception to a Failed or Internet status. On every path that returns, the status is
 * posted before the response, and the same supportData instance is returned each time.
 */
package app.com.cami.support.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.com.cami.api.ApiClient
import app.com.cami.api.ApiInterface
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.SupportModel
import com.google.gson.JsonObject
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class SupportRepository(application: Application) : BaseRepository(application) {

    /**
     * One LiveData is reused by every call, so anyone observing it across calls sees the latest
     * posted value.
     */
    private var supportData = MutableLiveData<SupportModel>()

    suspend fun support(data: JsonObject): MutableLiveData<SupportModel> {
        var responseModel: SupportModel? = null

        try {
            // postValue is used rather than setValue because this suspend function may run off the
            // main thread.
            networkStatus.postValue(NetworkStatus.Running())

            val apiService: ApiInterface = ApiClient.apiClient(application)

            responseModel = apiService.support(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: CancellationException) {
            throw e
        } catch (e: java.lang.Exception) {

            // SocketTimeoutException is itself an IOException, so it must be tested before the
            // IOException branch to keep the "Time out" message.
            if (e is HttpException) {
                // The error body may be null when there is no response. Whatever it is goes to
                // getErrorMessage to build the Failed text.
                val responseBody = e.response()?.errorBody()
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(responseBody)))
            } else if (e is SocketTimeoutException) {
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

        // This line is reached on success and after every caught failure. After a failure,
        // responseModel is still null.
        supportData.postValue(responseModel)
        return supportData
    }
}
