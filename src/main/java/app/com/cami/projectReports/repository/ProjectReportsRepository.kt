/*
 * Runs three suspend API calls through ApiClient, and each follows the same pattern. It posts
 * Running to the inherited networkStatus, awaits the call, then posts Success or a status chosen
 * by the exception type. Each method then posts the response, or null when the call threw, to its
 * own LiveData field and returns that same field, so repeated calls hand back one shared instance.
 * Callers watch networkStatus for progress and errors and the returned LiveData for data.
 */
package app.com.cami.projectReports.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.ProjectReportsModel
import app.com.cami.model.SubAdminApprovalListModel
import app.com.cami.model.SubAdminRemainderEmailModel
import com.google.gson.JsonObject
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class ProjectReportsRepository(application: Application) : BaseRepository(application) {

    /**
     * Created once per repository and reused by every getProjectReports call, so an observer
     * attached earlier also receives later results, including null after an error.
     */
    private val projectReportsData = MutableLiveData<ProjectReportsModel>()
    //Get sub admin list for reminder
    private val subAdminApprovalListData = MutableLiveData<SubAdminApprovalListModel>()
    //Send remainder to selected sub admin
    private val sendEmailToSubAdminData = MutableLiveData<SubAdminRemainderEmailModel>()

    /**
     * The JsonObject params go unchanged to fetchProjectReportList; when the call throws,
     * responseObj stays null and that null is still posted.
     */
    suspend fun getProjectReports(params: JsonObject): MutableLiveData<ProjectReportsModel> {
        var responseObj: ProjectReportsModel? = null
        try {
            // postValue hands values to the main thread, so Running and Success posted in quick
            // succession may reach observers as Success alone.
            networkStatus.postValue(NetworkStatus.Running())
            responseObj = ApiClient.apiClient(application).fetchProjectReportList(params)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            // Rethrowing lets coroutine cancellation propagate; otherwise it would fall through to
            // the else branch and be reported as a Failed status.
            if (e is CancellationException) throw e
            when (e) {
                is HttpException -> {
                    // HttpException means the server answered with a non-2xx code; the error body,
                    // which may be null, is turned into a message by the inherited
                    // getErrorMessage.
                    val body = e.response()?.errorBody()
                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(body)))
                }
                is SocketTimeoutException -> {
                    // SocketTimeoutException extends IOException, so this branch must stay above
                    // the IOException one or timeouts would be reported as "Server might be down".
                    networkStatus.postValue(NetworkStatus.Internet("Time out"))
                }
                is NoConnectivityException -> networkStatus.postValue(
                    NetworkStatus.Internet(
                        e.message ?: "No Internet connection"
                    )
                )
                is IOException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                }

                else -> {
                    // Any other exception keeps its own message when it has one.
                    networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
                }
            }
        }
        // Posted after the status and whether or not the call succeeded, so an error overwrites
        // any earlier report data with null.
        projectReportsData.postValue(responseObj)
        return projectReportsData
    }

    //Get sub admin list
    suspend fun getSubAdminApprovalList(params: JsonObject): MutableLiveData<SubAdminApprovalListModel> {
        var response: SubAdminApprovalListModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            response = ApiClient.apiClient(application).getSubAdminApprovalList(params)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            // Same handling as getProjectReports, with the result posted to
            // subAdminApprovalListData and that field returned.
            if (e is CancellationException) throw e
            when (e) {
                is HttpException -> {
                    val body = e.response()?.errorBody()
                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(body)))
                }
                is SocketTimeoutException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Time out"))
                }
                is NoConnectivityException -> networkStatus.postValue(
                    NetworkStatus.Internet(
                        e.message ?: "No Internet connection"
                    )
                )
                is IOException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                }

                else -> {
                    networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
                }
            }
        }
        subAdminApprovalListData.postValue(response)
        return subAdminApprovalListData
    }

    suspend fun sendEmailToSubAdmin(params: JsonObject) : MutableLiveData<SubAdminRemainderEmailModel>{
        var responseObj: SubAdminRemainderEmailModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            // params is passed unchanged; the reply model, or null when the call throws, ends up
            // in sendEmailToSubAdminData.
            responseObj = ApiClient.apiClient(application).sendEmailToSubAdmin(params)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            when (e) {
                is HttpException -> {
                    val body = e.response()?.errorBody()
                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(body)))
                }
                is SocketTimeoutException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Time out"))
                }
                is NoConnectivityException -> networkStatus.postValue(
                    NetworkStatus.Internet(
                        e.message ?: "No Internet connection"
                    )
                )
                is IOException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                }

                else -> {
                    networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
                }
            }
        }
        // Callers can tell an error from success only through networkStatus or through the null
        // posted here.
        sendEmailToSubAdminData.postValue(responseObj)
        return sendEmailToSubAdminData
    }

}
