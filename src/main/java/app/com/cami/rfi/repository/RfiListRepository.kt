/*
 * Wraps each RFI-related API call in one repeated pattern: post a Running status, call the service
 * built by ApiClient, then post Success or a failure status chosen by exception type. Every method
 * then posts the result, or null on failure, into its own LiveData field and returns that same
 * field. All methods report progress through the one networkStatus inherited from BaseRepository,
 * so overlapping calls interleave their statuses on a single stream. Cancellation is re-thrown
 * rather than reported, so a cancelled caller sees neither a status change nor a posted result.
 */
package app.com.cami.rfi.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.AddRfiCommentModel
import app.com.cami.model.EditRfiModel
import app.com.cami.model.GetListForAssignModel
import app.com.cami.model.GetRfiListModel
import app.com.cami.model.RfiCommentsModel
import app.com.cami.model.SuccessMessageModel
import com.google.gson.JsonObject
import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * Each public method is a suspend function meant to be called from a coroutine; the LiveData it
 * returns is filled asynchronously through postValue, so callers should observe it rather than
 * read its value right away.
 */
class RfiListRepository(application: Application) : BaseRepository(application) {


    /**
     * Each field is created once and shared by every call of its method, so an observer attached
     * after an earlier call keeps receiving the results of later calls.
     */
    private val addRfiCommentsListData = MutableLiveData<AddRfiCommentModel>()
    private val rfiCommentsListData = MutableLiveData<RfiCommentsModel>()

    private val rfiListData = MutableLiveData<GetRfiListModel>()
    private val addNewRfiData = MutableLiveData<EditRfiModel>()

    /**
     * Kept apart from addNewRfiData even though both hold EditRfiModel, so observers of an edit
     * never receive the result of an add, and the reverse.
     */
    private val editRfiListData = MutableLiveData<EditRfiModel>()
    private val deleteRfiData = MutableLiveData<SuccessMessageModel>()

    private val getListForAssignRfiData = MutableLiveData<GetListForAssignModel>()
    private val assignRfiItemData = MutableLiveData<SuccessMessageModel>()




    /**
     * Sends the comment payload as given and yields the same addRfiCommentsListData instance on
     * every call; its value becomes the parsed response, or null after any handled failure.
     */
    suspend fun addRFIComments(data: JsonObject): MutableLiveData<AddRfiCommentModel> {
        var response: AddRfiCommentModel? = null
        try {
            // Posted before the client is built, so observers see the loading state even when
            // building the client itself throws.
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface = ApiClient.apiClient(application)

            // Only a completed call assigns response; on any caught exception it stays null, and
            // that null is what gets posted below.
            response = apiInterface.addRFIComments(data)

            networkStatus.postValue(NetworkStatus.Success())


        } catch (e: Exception) {
            // Without this re-throw a cancelled coroutine would be reported as a failure and would
            // post null into the result LiveData after its scope had gone away.
            if (e is CancellationException) throw e
            // A non-2xx reply arrives as HttpException; its error body goes to the inherited
            // getErrorMessage to build the Failed text.
            if (e is HttpException) {

                // response() can be null, hence the safe call; in that case a null body is passed
                // on to getErrorMessage.
                var error = e.response()
                var body = error?.errorBody()

                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(body)))

            } else if (e is SocketTimeoutException) {

                // This check must stay above the IOException branch, since SocketTimeoutException
                // is an IOException and would otherwise be reported as "Server might be down".
                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (e is NoConnectivityException) {

                // Checked before the generic IOException branch, so this exception's own message
                // wins whenever it would also match that branch; a null message falls back to the
                // fixed text.
                networkStatus.postValue(NetworkStatus.Internet(e.message ?: "No Internet connection"))
            } else if (e is IOException) {

                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else {

                // Anything not matched above, such as an error raised while parsing, is reported
                // as Failed rather than Internet, using the exception message when there is one.
                networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
            }


        }

        // postValue hands the value to the main thread later, so two quick calls may be merged and
        // only the last value is delivered to observers.
        addRfiCommentsListData.postValue(response)
        return addRfiCommentsListData
    }



    /**
     * Same flow as addRFIComments, but the result goes into rfiCommentsListData; a failed fetch
     * posts null, which replaces any previously loaded comments for observers.
     */
    suspend fun getRFIComments(data: JsonObject): MutableLiveData<RfiCommentsModel> {
        var response: RfiCommentsModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface = ApiClient.apiClient(application)

            response = apiInterface.getRFIComments(data)

            networkStatus.postValue(NetworkStatus.Success())


        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e is HttpException) {

                var error = e.response()
                var body = error?.errorBody()

                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(body)))

            } else if (e is SocketTimeoutException) {

                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (e is NoConnectivityException) {

                networkStatus.postValue(NetworkStatus.Internet(e.message ?: "No Internet connection"))
            } else if (e is IOException) {

                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else {

                networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
            }


        }

        rfiCommentsListData.postValue(response)
        return rfiCommentsListData
    }


    /**
     * Same flow; the payload is forwarded untouched, so any filters or paging fields must already
     * be in data.
     */
    suspend fun getRFIList(data: JsonObject): MutableLiveData<GetRfiListModel> {
        var response: GetRfiListModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface = ApiClient.apiClient(application)

            response = apiInterface.getRFIList(data)

            networkStatus.postValue(NetworkStatus.Success())


        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e is HttpException) {

                var error = e.response()
                var body = error?.errorBody()

                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(body)))

            } else if (e is SocketTimeoutException) {

                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (e is NoConnectivityException) {

                networkStatus.postValue(NetworkStatus.Internet(e.message ?: "No Internet connection"))
            } else if (e is IOException) {

                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else {

                networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
            }


        }

        // A failure posts null here, so an observer of the list receives null rather than keeping
        // the previous list.
        rfiListData.postValue(response)

        return rfiListData
    }



    /**
     * Calls addNewRfi and reports through addNewRfiData; the same status and exception handling
     * apply.
     */
    suspend fun addRfi(data: JsonObject): MutableLiveData<EditRfiModel> {
        var response: EditRfiModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface = ApiClient.apiClient(application)

            response = apiInterface.addNewRfi(data)

            networkStatus.postValue(NetworkStatus.Success())


        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e is HttpException) {

                var error = e.response()
                var body = error?.errorBody()

                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(body)))

            } else if (e is SocketTimeoutException) {

                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (e is NoConnectivityException) {

                networkStatus.postValue(NetworkStatus.Internet(e.message ?: "No Internet connection"))
            } else if (e is IOException) {

                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else {

                networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
            }


        }

        // Posted even on failure, so observers must treat null as "not created" and read
        // networkStatus for the reason.
        addNewRfiData.postValue(response)
        return addNewRfiData
    }



    /**
     * Calls editRfiItem; the result type matches addRfi but travels through editRfiListData.
     */
    suspend fun editRfiList(data: JsonObject): MutableLiveData<EditRfiModel> {
        var response: EditRfiModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface = ApiClient.apiClient(application)

            response = apiInterface.editRfiItem(data)

            networkStatus.postValue(NetworkStatus.Success())


        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e is HttpException) {

                var error = e.response()
                var body = error?.errorBody()

                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(body)))

            } else if (e is SocketTimeoutException) {

                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (e is NoConnectivityException) {

                networkStatus.postValue(NetworkStatus.Internet(e.message ?: "No Internet connection"))
            } else if (e is IOException) {

                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else {

                networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
            }


        }

        editRfiListData.postValue(response)
        return editRfiListData
    }


    /**
     * Calls deleteRfiItem; on success the posted SuccessMessageModel is the reply as parsed, and
     * on failure the value is null.
     */
    suspend fun deleteRfiList(data: JsonObject): MutableLiveData<SuccessMessageModel> {
        var response: SuccessMessageModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface = ApiClient.apiClient(application)

            response = apiInterface.deleteRfiItem(data)

            networkStatus.postValue(NetworkStatus.Success())


        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e is HttpException) {

                var error = e.response()
                var body = error?.errorBody()

                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(body)))

            } else if (e is SocketTimeoutException) {

                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (e is NoConnectivityException) {

                networkStatus.postValue(NetworkStatus.Internet(e.message ?: "No Internet connection"))
            } else if (e is IOException) {

                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else {

                networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
            }


        }

        // deleteRfiData is not shared with assignRfiItemData even though both carry
        // SuccessMessageModel, so each operation's observers see only their own replies.
        deleteRfiData.postValue(response)
        return deleteRfiData
    }


    /**
     * Fetches whatever the server returns for the assign step; the caller presumably uses it
     * before calling assignRfiItem, but this class enforces no order between the two.
     */
    suspend fun getListForAssignRfi(data: JsonObject): MutableLiveData<GetListForAssignModel> {
        var response: GetListForAssignModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface = ApiClient.apiClient(application)

            response = apiInterface.getListForAssignRfi(data)

            networkStatus.postValue(NetworkStatus.Success())


        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e is HttpException) {

                var error = e.response()
                var body = error?.errorBody()

                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(body)))

            } else if (e is SocketTimeoutException) {

                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (e is NoConnectivityException) {

                networkStatus.postValue(NetworkStatus.Internet(e.message ?: "No Internet connection"))
            } else if (e is IOException) {

                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else {

                networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
            }


        }


        getListForAssignRfiData.postValue(response)
        return getListForAssignRfiData
    }




    /**
     * Calls assignRfiItem with the caller's payload and posts the reply, or null, to
     * assignRfiItemData.
     */
    suspend fun assignRfiItem(data: JsonObject): MutableLiveData<SuccessMessageModel> {
        var response: SuccessMessageModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface = ApiClient.apiClient(application)

            response = apiInterface.assignRfiItem(data)

            networkStatus.postValue(NetworkStatus.Success())


        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e is HttpException) {

                var error = e.response()
                var body = error?.errorBody()

                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(body)))

            } else if (e is SocketTimeoutException) {

                networkStatus.postValue(NetworkStatus.Internet("Time out"))
            } else if (e is NoConnectivityException) {

                networkStatus.postValue(NetworkStatus.Internet(e.message ?: "No Internet connection"))
            } else if (e is IOException) {

                networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
            } else {

                networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
            }


        }


        // As in every method here, Success has already been posted on networkStatus before this
        // value is queued, so observers of the two streams may see them in either order on the
        // main thread.
        assignRfiItemData.postValue(response)
        return assignRfiItemData
    }




}
