/*
 * Fetches the user's subscription details from the API and publishes them through a LiveData, with
 * the request's progress and outcome posted to the inherited networkStatus. On any failure, null
 * is posted as the data and the error category goes to networkStatus.
 */
package app.com.cami.dashboard.repository

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.SubscriptionDetailsModel

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import okhttp3.ResponseBody

import retrofit2.HttpException

class SubscriptionRepository(application: Application) :
    BaseRepository(application) {
    /**
     * One instance is returned from every call, so observers of an earlier result also see later
     * ones.
     */
    private val subscriptionData = MutableLiveData<SubscriptionDetailsModel>()

    /** This method will return data from the server */
    suspend fun getSubscriptionData(): MutableLiveData<SubscriptionDetailsModel> {
        // Remains null when the request throws, so observers receive null on failure.
        var subscriptionDetailsModel: SubscriptionDetailsModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            subscriptionDetailsModel = ApiClient.apiClient(application).getSubscriptionDetails()
            networkStatus.postValue(NetworkStatus.Success())

        } catch (e: Exception) {
            // Rethrown so coroutine cancellation is not reported as a network error.
            if (e is CancellationException) throw e
            // The timeout branch precedes the IOException branch, because SocketTimeoutException
            // is an IOException.
            when (e) {
                is HttpException -> {
                    val errorBody: ResponseBody? = e.response()?.errorBody()
                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(errorBody)))
                }
                is SocketTimeoutException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Time out"))
                }
                is NoConnectivityException -> {
                    networkStatus.postValue(NetworkStatus.Internet(e.message ?: "No Internet connection"))
                }

                is IOException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                }
                else -> {
                    networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
                }
            }
        }

        // Posted asynchronously, so it is safe to call from a background coroutine.
        subscriptionData.postValue(subscriptionDetailsModel)
        return subscriptionData
    }
}
