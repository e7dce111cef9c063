/*
 * Fetches QR code download data and scanned-equipment details from the API inside coroutines, and
 * equipment details from the local database. Each API method posts Running to the inherited
 * networkStatus, calls the ApiClient, then posts Success, or maps the thrown exception to a Failed
 * or Internet status with a message. Afterwards it posts the response, or null after a failure,
 * into a LiveData held by the repository and returns that same instance. Repeated calls therefore
 * update one shared LiveData rather than creating new ones.
 */
package app.com.cami.scanOrDownloadQR.repository

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.DownloadQRCodeModel
import app.com.cami.model.EquipmentDetailsModel
import app.com.cami.roomDB.entity.ProjectItemDBModel
import com.google.gson.JsonObject
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class QRCodeRepository constructor(application: Application) : BaseRepository(application) {

    private val getDownloadQRCodeData = MutableLiveData<DownloadQRCodeModel>()
    private val scanQrData = MutableLiveData<EquipmentDetailsModel>()

    /**
     * Returns the shared download LiveData; because postValue is asynchronous, the new value
     * reaches observers after this returns, and if posts come quickly only the latest is
     * delivered.
     */
    suspend fun getDownloadQRCode(data: JsonObject): MutableLiveData<DownloadQRCodeModel> {
        var retrofitData: DownloadQRCodeModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient = ApiClient.apiClient(application)
            retrofitData = apiClient.getDownloadQrCode(data)
            networkStatus.postValue(NetworkStatus.Success())

        } catch (e: Exception) {
            // Rethrowing cancellation lets the coroutine stop normally instead of reporting
            // cancellation as a network error.
            if (e is CancellationException) throw e
            when (e) {
                is HttpException -> {
                    // When present, the error body is turned into the message by getErrorMessage
                    // from BaseRepository.
                    val errorBody = e.response()?.errorBody()
                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(errorBody)))
                }
                is SocketTimeoutException -> {
                    // SocketTimeoutException is an IOException, so this branch must stay above the
                    // IOException branch to keep its own message.
                    networkStatus.postValue(
                        NetworkStatus.Internet("Time out"))
                }
                is NoConnectivityException -> {
                    networkStatus.postValue(
                        NetworkStatus.Internet(e.message ?: "No Internet connection"))
                }
                is IOException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                }
                else ->
                {
                    networkStatus.postValue(
                        NetworkStatus.Failed(e.message ?: "Server might be down")
                    )
                }
            }

        }
        // Runs after both success and failure; after a failure retrofitData is still null, so
        // observers receive null.
        getDownloadQRCodeData.postValue(retrofitData)
        return getDownloadQRCodeData
    }


    /**
     * Uses the same status and error mapping as getDownloadQRCode, posting into its own shared
     * LiveData for scan results.
     */
    suspend fun getQrCodeDetails(data: JsonObject): MutableLiveData<EquipmentDetailsModel> {
        var retrofitData: EquipmentDetailsModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient = ApiClient.apiClient(application)
            retrofitData = apiClient.getQrCodeDetails(data)
            networkStatus.postValue(NetworkStatus.Success())

        } catch (e: Exception) {
            if (e is CancellationException) throw e
            when (e) {
                is HttpException -> {
                    val errorBody = e.response()?.errorBody()
                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(errorBody)))
                }
                is SocketTimeoutException -> {
                    networkStatus.postValue(
                        NetworkStatus.Internet("Time out"))
                }
                is NoConnectivityException -> {
                    networkStatus.postValue(
                        NetworkStatus.Internet(e.message ?: "No Internet connection"))
                }
                is IOException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                }
                else ->
                {
                    networkStatus.postValue(
                        NetworkStatus.Failed(e.message ?: "Server might be down")
                    )
                }
            }
        }
        // Posts null after a failure, just as the download method does.
        scanQrData.postValue(retrofitData)
        return scanQrData
    }


    /**
     * Delegates to the DAO with the project id and scanned text; the returned LiveData comes from
     * the database layer, not from either field above.
     */
    fun getEquipmentDetailsFromDatabase(projectId:Int, resultText: String): LiveData<ProjectItemDBModel> = database.allProjectItemDataDao.getEquipmentDetailsFromDatabase(
        projectId,resultText)


}
