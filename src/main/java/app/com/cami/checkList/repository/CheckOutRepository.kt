/*
 * Sends check-out records to a remote API to add, edit or delete them, and reports progress and
 * errors through the inherited networkStatus LiveData. Each of the three suspend methods follows
 * the same path: post Running, build a service with ApiClient, await the call, then post Success.
 * Any failure is mapped by exception type to a Failed or Internet status. Whatever the outcome,
 * the method posts its result, or null, to a LiveData field owned by this repository and returns
 * that same object, so observers of networkStatus learn why a null arrived.
 */
package app.com.cami.checkList.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.CheckListDetailsModel
import app.com.cami.model.SuccessMessageModel
import com.google.gson.JsonObject
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * networkStatus, application and getErrorMessage come from BaseRepository; each instance keeps one
 * result LiveData per operation.
 */
class CheckOutRepository(application: Application) : BaseRepository(application) {
    /**
     * Returned by every addCheckOutDetails call, so a caller that observes it once also sees each
     * later result.
     */
    private val addCheckOutData = MutableLiveData<CheckListDetailsModel>()
    private var isSavedItemsOffline = MutableLiveData<Boolean>()
    private val editCheckOutData = MutableLiveData<SuccessMessageModel>()
    private val deleteCheckOutData = MutableLiveData<SuccessMessageModel>()

    /**
     * Takes the request body as a prebuilt JsonObject and passes it to the service unchanged; the
     * returned LiveData gets its value asynchronously through postValue, so reading value right
     * after return may still show the previous result.
     */
    suspend fun addCheckOutDetails(
        data: JsonObject

    ): MutableLiveData<CheckListDetailsModel> {
        var model: CheckListDetailsModel? = null
        try {
            // Running is posted before the request so a UI can show progress; Success is posted
            // only if the call returns without throwing.
            networkStatus.postValue(NetworkStatus.Running())

            val service = ApiClient.apiClient(application)
            val response = service.addCheckOutDetails(data)


            networkStatus.postValue(NetworkStatus.Success())
            model = response

        } catch (e: Exception) {
            // Coroutine cancellation must propagate, otherwise a cancelled scope would be reported
            // as a server failure and the coroutine would keep running.
            if (e is CancellationException) throw e
            // Branches are tested top-down; SocketTimeoutException is an IOException, so it must
            // stay above the IOException branch to get its own message.
            when (e) {

                is HttpException -> {
                    // For an HTTP error status, the server's error body, if any, is turned into
                    // text by getErrorMessage.
                    val body = e.response()?.errorBody()
                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(body)))

                }
                is SocketTimeoutException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Time out"))

                }
                is NoConnectivityException -> {
                    networkStatus.postValue(
                        NetworkStatus.Internet(
                            e.message ?: "No Internet connection"
                        )
                    )

                }
                is IOException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))

                }
                else -> {
                    networkStatus.postValue(
                        NetworkStatus.Failed(
                            e.message ?: "Server might be down"
                        )
                    )

                }
            }


        }

        // Posted even on failure, in which case the value is null
        addCheckOutData.postValue(model)
        return addCheckOutData
    }


    /**
     * Same flow as addCheckOutDetails, but the result is a SuccessMessageModel posted to
     * editCheckOutData.
     */
    suspend fun editCheckOutDetails(
        data: JsonObject

    ): MutableLiveData<SuccessMessageModel> {
        var model: SuccessMessageModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())

            val service = ApiClient.apiClient(application)
            val response = service.editCheckOutDetails(data)


            networkStatus.postValue(NetworkStatus.Success())
            model = response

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
                is NoConnectivityException -> {
                    networkStatus.postValue(
                        NetworkStatus.Internet(
                            e.message ?: "No Internet connection"
                        )
                    )

                }
                is IOException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))

                }
                else -> {
                    networkStatus.postValue(
                        NetworkStatus.Failed(
                            e.message ?: "Server might be down"
                        )
                    )

                }
            }


        }

        // Posted even on failure, in which case the value is null
        editCheckOutData.postValue(model)
        return editCheckOutData
    }




    /**
     * Same flow again for deletion; edit and delete share the model type but not the LiveData, so
     * their observers don't see each other's results.
     */
    suspend fun deleteCheckOutDetails(
        data: JsonObject

    ): MutableLiveData<SuccessMessageModel> {
        var model: SuccessMessageModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())

            val service = ApiClient.apiClient(application)
            val response = service.deleteCheckOutDetails(data)


            networkStatus.postValue(NetworkStatus.Success())
            model = response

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
                is NoConnectivityException -> {
                    networkStatus.postValue(
                        NetworkStatus.Internet(
                            e.message ?: "No Internet connection"
                        )
                    )

                }
                is IOException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))

                }
                else -> {
                    networkStatus.postValue(
                        NetworkStatus.Failed(
                            e.message ?: "Server might be down"
                        )
                    )

                }
            }


        }

        // Posted even on failure, in which case the value is null
        deleteCheckOutData.postValue(model)
        return deleteCheckOutData
    }



}
