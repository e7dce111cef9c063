/*
 * Wraps the system-check web calls and a local system-check table for its callers. Each suspend
 * method posts Running to the inherited networkStatus, calls the service from
 * ApiClient.apiClient(application), then posts Success or a failure status chosen by exception
 * type. The result, or null on failure, is then posted into that operation's own MutableLiveData
 * field, and that same field is returned, so every call of one method hands back the same holder.
 * The database methods map network models to SystemCheckDBModel rows and pass them to
 * database.systemCheckDataDao, which also serves the stored rows back as LiveData.
 */
package app.com.cami.systemChecks.repository

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.EquipmentModel
import app.com.cami.model.GetAllSystemCheckModel
import app.com.cami.model.GetSystemCheckData
import app.com.cami.model.GetSystemCheckModel
import app.com.cami.model.SuccessMessageModel
import app.com.cami.model.SystemCheckDetailsData
import app.com.cami.model.SystemCheckDetailsModel
import app.com.cami.roomDB.entity.SystemCheckDBModel

import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException

import retrofit2.HttpException

/**
 * networkStatus, application, database and getErrorMessage used below come from BaseRepository.
 */
class SystemChecksRepository(application: Application) :
    BaseRepository(application) {

    /**
     * Each holder is created once per repository and reused, so a second call overwrites the value
     * that observers of the first call's returned LiveData see.
     */
    private val getAllSystemChecksData = MutableLiveData<GetAllSystemCheckModel>()
    /**
     * Only deleteSystemCheckFromDB writes here, and it only ever posts true.
     */
    private val isSavedLocally  = MutableLiveData<Boolean?>()
    private val addSystemChecksData = MutableLiveData<SystemCheckDetailsModel>()
    private val getSystemChecksData = MutableLiveData<GetSystemCheckModel>()
    private val editSystemChecksData = MutableLiveData<SuccessMessageModel>()
    private val systemChecksEquipmentData = MutableLiveData<EquipmentModel>()
    private val deleteSystemChecksData = MutableLiveData<SuccessMessageModel>()

    suspend fun getAllSystemChecks(): MutableLiveData<GetAllSystemCheckModel> {

        // Stays null after any failure, so a null value in the returned LiveData is how callers
        // learn the call failed; the status message goes to networkStatus instead.
        var list: GetAllSystemCheckModel?

        try {
            // postValue is used because a suspend function may run off the main thread; LiveData
            // delivers the last value posted before the main thread runs, so on a fast call
            // Running can be replaced by Success without ever being seen.
            networkStatus.postValue(NetworkStatus.Running())
            val service = ApiClient.apiClient(application)
            list = service.getAllSystemChecks()
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            // Rethrowing cancellation lets the coroutine stop normally; without it a cancelled
            // scope would post a failure status and a null result.
            if (e is CancellationException) throw e
            // SocketTimeoutException is itself an IOException, so its branch has to stay above the
            // IOException branch or timeouts would be reported as "Server might be down".
            when (e) {
                is HttpException -> {
                    // response() or errorBody() can be null, and that null is passed on to
                    // getErrorMessage as is.
                    val body = e.response()?.errorBody()
                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(body)))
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
                    // Any other exception, such as a parsing error, ends up here and uses its own
                    // message when it has one.
                    networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))

                }
            }
            list = null
        }
        // Posted after the try/catch, so observers get exactly one result per call, a model or
        // null.
        getAllSystemChecksData.postValue(list)
        return getAllSystemChecksData
    }

    // add
    suspend fun addSystemCheck(data: JsonObject): MutableLiveData<SystemCheckDetailsModel> {

        // Same flow as getAllSystemChecks; data is handed to the service unchanged and the reply
        // lands in addSystemChecksData.
        var list: SystemCheckDetailsModel?

        try {
            networkStatus.postValue(NetworkStatus.Running())
            val service = ApiClient.apiClient(application)
            list = service.addSystemCheck(data)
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
            list = null
        }
        addSystemChecksData.postValue(list)
        return addSystemChecksData
    }

    // getSystemChecks
    suspend fun getSystemChecks(data: JsonObject): MutableLiveData<GetSystemCheckModel> {

        // Same flow as getAllSystemChecks, with the data object sent through and the reply posted
        // to getSystemChecksData.
        var list: GetSystemCheckModel?

        try {
            networkStatus.postValue(NetworkStatus.Running())
            val service = ApiClient.apiClient(application)
            list = service.getSystemChecks(data)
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
            list = null
        }
        getSystemChecksData.postValue(list)
        return getSystemChecksData
    }

    // edit

    suspend fun editSystemCheck(data: JsonObject): MutableLiveData<SuccessMessageModel> {

        // Same flow again; the edit reply is a SuccessMessageModel posted to editSystemChecksData.
        var list: SuccessMessageModel?

        try {
            networkStatus.postValue(NetworkStatus.Running())
            val service = ApiClient.apiClient(application)
            list = service.editSystemCheck(data)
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
            list = null
        }
        editSystemChecksData.postValue(list)
        return editSystemChecksData
    }

    /**
     * Fetches equipment for the system check described by data, following the same status and
     * null-on-failure flow as the methods above.
     */
    suspend fun systemCheckEquipmentList(data: JsonObject): MutableLiveData<EquipmentModel> {

        var list: EquipmentModel?

        try {
            networkStatus.postValue(NetworkStatus.Running())
            val service = ApiClient.apiClient(application)
            list = service.systemCheckEquipmentList(data)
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
            list = null
        }
        systemChecksEquipmentData.postValue(list)
        return systemChecksEquipmentData
    }

    //delete System Check
    suspend fun deleteSystemCheck(data: JsonObject): MutableLiveData<SuccessMessageModel> {

        // Same flow; the delete reply shares the SuccessMessageModel type with edit but goes to
        // its own holder, so the two results never overwrite each other.
        var list: SuccessMessageModel?

        try {
            networkStatus.postValue(NetworkStatus.Running())
            val service = ApiClient.apiClient(application)
            list = service.deleteSystemCheck(data)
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
            list = null
        }
        deleteSystemChecksData.postValue(list)
        return deleteSystemChecksData
    }

    /**
     * Not a suspend function, so it runs on whatever thread the caller uses.
     */
    fun addSystemCheckToDatabase(systemCheckList: List<GetSystemCheckData>) {
        try {
            // Rows are gathered first so the DAO gets one insertAll call instead of one insert per
            // check; an empty input still makes that call with an empty list.
            val systemCheckDBList = arrayListOf<SystemCheckDBModel>()
            for (systemCheckData in systemCheckList) {
                // Fields are copied one for one, keeping the server's counts and custom flag.
                val systemCheckDBModel = SystemCheckDBModel(
                    systemCheckId = systemCheckData.systemCheckId,
                    systemCheck = systemCheckData.systemCheck,
                    totalEquipments = systemCheckData.totalEquipments,
                    totalCheckList = systemCheckData.totalCheckList,
                    completedCheckList = systemCheckData.completedCheckList,
                    customSystemCheck = systemCheckData.customSystemCheck
                )
                systemCheckDBList.add(systemCheckDBModel)
            }
            database.systemCheckDataDao.insertAll(systemCheckDBList)

        } catch (e: Exception) {
            // If message is null, toString() logs the text "null"; the exception is rethrown so
            // the caller still sees the failure, unlike in addNewSystemCheckInDB.
            Log.e("Error in system check",e.message.toString())
            throw e
        }
    }

    /**
     * Returns the DAO's LiveData directly rather than one of the repository's holders.
     */
    fun getSystemCheakListFromDatabase(): LiveData<List<SystemCheckDBModel>> {
        return database.systemCheckDataDao.getAllOfflineSystemCheck()

    }

    fun addNewSystemCheckInDB(systemCheckDetailsData: SystemCheckDetailsData) {

        try {
            // Only id and name come from the details, so a check stored here starts with zero
            // equipment, zero checklist items and customSystemCheck set to true.
            val systemCheckDBModel = SystemCheckDBModel(
                systemCheckId = systemCheckDetailsData.systemCheckId,
                systemCheck = systemCheckDetailsData.systemCheck,
                totalEquipments = 0,
                totalCheckList = 0,
                completedCheckList = 0,
                customSystemCheck = true
            )
            database.systemCheckDataDao.insert(systemCheckDBModel)


        } catch (e: Exception) {
            // The error is logged and swallowed, so a caller cannot tell whether the row was
            // stored.
            Log.e("Error in addsystem check",e.message.toString())
        }
    }

    /**
     * The delete runs before anything is posted; if the DAO throws, the exception leaves the
     * method and true is never posted.
     */
    fun deleteSystemCheckFromDB(systemCheckId: Int) :LiveData<Boolean>{
        database.systemCheckDataDao.deleteSystemCheckFromDB(systemCheckId = systemCheckId)
        isSavedLocally.postValue(true)
        // The cast only narrows the type from Boolean? to Boolean; generic types are not checked
        // at runtime, so the holder still has no value until the post arrives.
        @Suppress("UNCHECKED_CAST")
        return isSavedLocally as LiveData<Boolean>
    }
}
