/*
 * Runs suspending API calls while posting their progress and outcome to a shared LiveData of
 * NetworkStatus, and builds a CaMIDatabase for the application. runApi posts Running, then Success
 * and returns the result; on failure it maps the exception to a Failed or Internet status and
 * returns null. getErrorMessage supplies the text for HTTP failures.
 */
package app.com.cami.api

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.com.cami.roomDB.CaMIDatabase
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException

open class BaseRepository(
    val application: Application
) : Repository {

    val database = CaMIDatabase(application)

    override val networkStatus = MutableLiveData<NetworkStatus>()

    /**
     * Every caught error ends in a null return, so callers must treat null as failure; postValue
     * allows posting from any thread.
     */
    suspend inline fun <T> runApi(apiCall: suspend () -> T): T? {
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val response = apiCall()
            networkStatus.postValue(NetworkStatus.Success())
            return response
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation still propagates instead of being reported as a
            // network error.
            if (e is CancellationException) throw e
            when (e) {
                is HttpException -> {
                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(e.response()?.errorBody())))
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
                    networkStatus.postValue(NetworkStatus.Failed(e.message?:"Server might be down"))
                }
            }
        }
        return null
    }

    fun getErrorMessage(responseBody: ResponseBody?): String {
        return try {
            // A null or non-JSON body throws here and yields the fallback text; for {"error":"bad
            // token"} the result is "bad token", and "message" wins when both keys exist.
            val jsonObject = JSONObject(responseBody!!.string())
            when {
                jsonObject.has(MESSAGE_KEY) -> {
                    jsonObject.getString(MESSAGE_KEY)
                }
                jsonObject.has(ERROR_KEY) -> {
                    jsonObject.getString(ERROR_KEY)
                }
                else -> {
                    "Something went wrong."
                }
            }
        } catch (e: Exception) {
            "Something went wrong."
        }
    }

    companion object{
        private const val MESSAGE_KEY = "message"
        private const val ERROR_KEY = "error"
    }

}
