/*
 * Fetches FAQ data from the API for a JSON request body and reports progress through the inherited
 * networkStatus LiveData. It posts Running before the call and Success after it, or on failure a
 * status chosen by the exception's type. The result is posted to a private LiveData and also
 * returned in a new LiveData, so callers observe the returned object while status travels
 * separately through networkStatus.
 */
package app.com.cami.faq.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.com.cami.api.ApiClient
import app.com.cami.api.ApiInterface
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.FAQModel
import com.google.gson.JsonObject
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import okhttp3.ResponseBody
import retrofit2.HttpException

class FaqRepository(application: Application) : BaseRepository(application) {
    private val getFaqData = MutableLiveData<FAQModel>()

    suspend fun getFaqDataList(data : JsonObject): MutableLiveData<FAQModel> {
        var mResponse: FAQModel? = null

        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient: ApiInterface = ApiClient.apiClient(application)
            mResponse = apiClient.getFAQData(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (exception: Exception) {
            // Cancellation is rethrown, not reported, so a request cancelled by the ViewModel's
            // job ends without posting a failure status.
            if (exception is CancellationException) throw exception

            // Order matters: SocketTimeoutException is an IOException, so the IOException branch
            // must stay below it or timeouts would lose their own message.
            if (exception is HttpException) {
                val errorBody: ResponseBody? = exception.response()?.errorBody()
                // An HTTP error reply becomes a Failed status carrying the text that
                // getErrorMessage builds from the server's error body.
                networkStatus.postValue(NetworkStatus.Failed(msg = getErrorMessage(errorBody)))
            } else if (exception is SocketTimeoutException) {
                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (exception is NoConnectivityException) {
                networkStatus.postValue(NetworkStatus.Internet(exception.message ?: "No Internet connection"))
            } else if (exception is IOException) {
                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else {
                networkStatus.postValue(NetworkStatus.Failed(msg = exception.message ?: "Server might be down"))
            }
        }

        // After any failure mResponse is still null, so null is posted here and also held by the
        // returned LiveData.
        getFaqData.postValue(mResponse)

        // Each call returns a new LiveData that already holds this call's result.
        return MutableLiveData<FAQModel>(mResponse)
    }
}
