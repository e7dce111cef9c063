/*
 * Sends email requests through ApiInterface, either as a JSON body or as multipart fields with
 * attachments, and reports progress through the inherited networkStatus LiveData. Each call posts
 * Running, then Success or a failure state chosen by exception type. It then posts the response,
 * or null on failure, into one LiveData that both methods return.
 */
package app.com.cami.sendEmail.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.com.cami.api.ApiClient
import app.com.cami.api.ApiInterface
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.SuccessMessageModel
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.CancellationException
import java.net.SocketTimeoutException

class SendEmailRepository(application: Application) : BaseRepository(application) {

    /**
     * Shared by both send methods, so callers of either get this same instance and see whichever
     * result was posted last.
     */
    private val sendEmailData = MutableLiveData<SuccessMessageModel>()

    suspend fun sendEmail(data: JsonObject): MutableLiveData<SuccessMessageModel> {
        // Stays null when an exception is caught, so observers must handle a null value after a
        // failed request.
        var apiResult: SuccessMessageModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient: ApiInterface = ApiClient.apiClient(application)
            val response = apiClient.sendEmail(data)
            networkStatus.postValue(NetworkStatus.Success())
            apiResult = response
        } catch (exception: CancellationException) {
            // Rethrown so that cancelling the calling coroutine still stops it. On the JVM,
            // kotlinx's CancellationException is this same class, so without this clause the
            // Exception catch below would swallow the cancellation.
            throw exception
        } catch (exception: Exception) {
            exception.run {
                // Order matters: SocketTimeoutException is itself an IOException, so it is matched
                // first to get its own "Time out" message. HTTP error responses are turned into a
                // message from the error body by getErrorMessage.
                when (this) {
                    is HttpException ->
                        networkStatus.postValue(
                            NetworkStatus.Failed(getErrorMessage(response()?.errorBody()))
                        )
                    is SocketTimeoutException ->
                        networkStatus.postValue(
                            NetworkStatus.Internet("Time out")
                        )
                    is NoConnectivityException ->
                        networkStatus.postValue(
                            NetworkStatus.Internet(this.message ?: "No Internet connection")
                        )
                    is IOException ->
                        networkStatus.postValue(
                            NetworkStatus.Internet("Server might be down")
                        )
                    else ->
                        networkStatus.postValue(
                            NetworkStatus.Failed(this.message ?: "Server might be down")
                        )
                }
            }
        }
        // Posted even after a failure, so the returned LiveData receives null in that case.
        // postValue delivers on the main thread later, and only the last of several quick posts
        // may arrive.
        sendEmailData.postValue(apiResult)
        return sendEmailData
    }

    /**
     * Same flow as sendEmail, with every field and attachment part passed unchanged to the
     * multipart endpoint.
     */
    suspend fun sendEmailWithAttachment(
        projectId: Int,
        projectEquipmentId: Int,
        checkedList: String,
        subject: String,
        message: String,
        attachmentMultipart: MutableList<MultipartBody.Part>
    ): MutableLiveData<SuccessMessageModel> {
        var apiResult: SuccessMessageModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient: ApiInterface = ApiClient.apiClient(application)
            val response = apiClient.sendEmailWithAttachment(
                projectId,
                projectEquipmentId,
                checkedList,
                subject,
                message,
                attachmentMultipart
            )
            networkStatus.postValue(NetworkStatus.Success())
            apiResult = response
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            exception.run {
                when (this) {
                    is HttpException ->
                        networkStatus.postValue(
                            NetworkStatus.Failed(getErrorMessage(response()?.errorBody()))
                        )
                    is SocketTimeoutException ->
                        networkStatus.postValue(
                            NetworkStatus.Internet("Time out")
                        )
                    is NoConnectivityException ->
                        networkStatus.postValue(
                            NetworkStatus.Internet(this.message ?: "No Internet connection")
                        )
                    is IOException ->
                        networkStatus.postValue(
                            NetworkStatus.Internet("Server might be down")
                        )
                    else ->
                        networkStatus.postValue(
                            NetworkStatus.Failed(this.message ?: "Server might be down")
                        )
                }
            }
        }
        // Writes into the same sendEmailData as sendEmail, so an observer of either call also
        // receives this result.
        sendEmailData.postValue(apiResult)
        return sendEmailData
    }
}
