/*
 * Connects the equipment screens to the remote equipment API and to the local Room tables for
 * project items and equipment. Each suspend network method follows the same steps. It posts
 * Running to the shared networkStatus and calls one API endpoint. It then posts Success or a
 * failure type chosen from the exception. Last, it posts the result, or null on failure, into its
 * own MutableLiveData field and returns that same instance. The database methods map API models to
 * entities before inserting them, and recount project items after a single insert or delete. Reads
 * return Room LiveData.
 */
package app.com.cami.equipment.repository

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.AllEquipmentData
import app.com.cami.model.DeleteDetailsModel
import app.com.cami.model.EquipmentData
import app.com.cami.model.EquipmentModel
import app.com.cami.model.GetAllEquipments
import app.com.cami.model.GetAllSystemCheckModel
import app.com.cami.model.SuccessMessageModel
import app.com.cami.roomDB.entity.AllEquipmentDataDBModel
import app.com.cami.roomDB.entity.ProjectItemDBModel
import app.com.cami.utility.DatabaseGlobalMethods

import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

/**
 * networkStatus, application, database and getErrorMessage are used here but not declared in this
 * class; they come from BaseRepository.
 */
class EquipmentRepository(application: Application) : BaseRepository(application) {


    /**
     * Only addNewProjectItemDatabase writes this, and every call to that method returns this same
     * instance.
     */
    private val isSavedLocally = MutableLiveData<Boolean>()
    /**
     * Each network method owns one of these fields and always returns the same object, so
     * observers stay attached across repeated calls. Values arrive through postValue, so reading
     * value right after the call returns may still give the earlier result.
     */
    private val getEquipmentListData = MutableLiveData<EquipmentModel>()
    private val deleteEquipmentData = MutableLiveData<DeleteDetailsModel>()
    private val getAllEquipmentData = MutableLiveData<GetAllEquipments>()
    private val getAllSystemChecksData = MutableLiveData<GetAllSystemCheckModel>()
    private val addEquipmentData = MutableLiveData<EquipmentModel>()
    private val editEquipmentData = MutableLiveData<SuccessMessageModel>()


    /**
     * Sends the caller's JsonObject unchanged as the request. The returned LiveData gets null when
     * any exception other than cancellation is caught, and the reason is then only in
     * networkStatus.
     */
    suspend fun getEquipmentList(data: JsonObject): MutableLiveData<EquipmentModel> {
        var equipmentList: EquipmentModel? = null
        try {
            // Running is posted before the client is built, so a failure inside
            // ApiClient.apiClient is also reported through the catch below.
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface = ApiClient.apiClient(application)
            equipmentList = apiInterface.getEquipmentList(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cancelled coroutine stops instead of being
            // reported as a network failure and posting a null result.
            if (e is CancellationException) throw e
            // Branches are tested from top to bottom. SocketTimeoutException is a subclass of
            // IOException, so it must come before the IOException branch or every timeout would
            // read "Server might be down".
            when (e) {
                is HttpException -> {
                    // The response or its error body can be null, and getErrorMessage then
                    // receives null.
                    val responseError = e.response()?.errorBody()

                    // A non-2xx HTTP reply is reported as Failed, with the server's error text,
                    // rather than as an Internet problem.
                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(responseError)))
                }
                is SocketTimeoutException -> {
                    // Timeouts, missing connectivity and other I/O errors use the Internet status,
                    // which keeps connection problems apart from server-side Failed results.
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
        // Posted in both outcomes. After a failure, observers receive null and must check
        // networkStatus to learn why.
        getEquipmentListData.postValue(equipmentList)
        return getEquipmentListData
    }


    /**
     * Only calls the delete endpoint. Removing the local row and recounting happen in
     * deleteEquipmentFromDB, which the caller must invoke on its own.
     */
    suspend fun deleteEquipment(data: JsonObject): MutableLiveData<DeleteDetailsModel> {
        var deleteEquipment: DeleteDetailsModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface = ApiClient.apiClient(application)
            deleteEquipment = apiInterface.deleteEquipment(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            when (e) {
                is HttpException -> {
                    val responseError = e.response()?.errorBody()

                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(responseError)))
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
        deleteEquipmentData.postValue(deleteEquipment)
        return deleteEquipmentData
    }

    /**
     * Takes no request body. The result goes into getAllEquipmentData, which addEquipmentListInDB
     * can then cache.
     */
    suspend fun getALlEquipments(): MutableLiveData<GetAllEquipments> {
        var allEquipments: GetAllEquipments? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface = ApiClient.apiClient(application)
            allEquipments = apiInterface.getAllEquipments()
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            when (e) {
                is HttpException -> {
                    val responseError = e.response()?.errorBody()

                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(responseError)))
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
        getAllEquipmentData.postValue(allEquipments)
        return getAllEquipmentData
    }

    /**
     * Same flow as the other network calls, with no request body; the result is posted to
     * getAllSystemChecksData.
     */
    suspend fun getAllSystemChecks(): MutableLiveData<GetAllSystemCheckModel> {
        var getAllSystemCheck: GetAllSystemCheckModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface = ApiClient.apiClient(application)
            getAllSystemCheck = apiInterface.getAllSystemChecks()
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            when (e) {
                is HttpException -> {
                    val responseError = e.response()?.errorBody()

                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(responseError)))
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
        getAllSystemChecksData.postValue(getAllSystemCheck)
        return getAllSystemChecksData
    }

    /**
     * Returns the same model type as getEquipmentList but through a separate field, so an add
     * result never overwrites what list observers see.
     */
    suspend fun addEquipment(data: JsonObject): MutableLiveData<EquipmentModel> {
        var addEquipment: EquipmentModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface = ApiClient.apiClient(application)
            addEquipment = apiInterface.addEquipment(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            when (e) {
                is HttpException -> {
                    val responseError = e.response()?.errorBody()

                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(responseError)))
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
        addEquipmentData.postValue(addEquipment)
        return addEquipmentData
    }

    /**
     * The server's reply is a SuccessMessageModel, not the edited equipment, so the caller has to
     * refresh local data itself.
     */
    suspend fun editEquipment(data: JsonObject): MutableLiveData<SuccessMessageModel> {
        var editEquipment: SuccessMessageModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiInterface = ApiClient.apiClient(application)
            editEquipment = apiInterface.editEquipment(data)
            networkStatus.postValue(NetworkStatus.Success())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            when (e) {
                is HttpException -> {
                    val responseError = e.response()?.errorBody()

                    networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(responseError)))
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
        editEquipmentData.postValue(editEquipment)
        return editEquipmentData
    }

    /**
     * Copies every API item into a ProjectItemDBModel and stores them all at once. Unlike the
     * single-item insert, it does not recount totals. Any exception is logged and swallowed, so
     * the caller cannot tell whether anything was saved.
     */
    fun addProjectItemDatabase(equipmentData: List<EquipmentData>) {
        try {
            val equipmentList = arrayListOf<ProjectItemDBModel>()

            equipmentData.forEach {
                // The arguments are positional, so their order must match the constructor
                // parameters. Swapping two of the same type, such as startDate and endDate, would
                // still compile but store the values in the wrong columns.
                val model = ProjectItemDBModel(
                    it.projectEquipmentId,
                    it.equipmentName,
                    it.projectId,
                    it.equipmentId,
                    it.projectName,
                    it.addedDate,
                    it.tag,
                    it.equipmentNameTag,
                    it.totalChecklist,
                    it.completedChecklist,
                    it.manufacturer,
                    it.model,
                    it.serialNumber,
                    it.systemCheckId,
                    it.systemCheck,
                    it.maintenanceRangeID,
                    it.isMaintenance,
                    it.startDate,
                    it.endDate,
                    it.assignMaintenanceStatus
                )
                equipmentList.add(model)
            }
            // The insert runs only after the whole list has been mapped, so an exception while
            // mapping any item means no rows are written. An empty input reaches insertAll with an
            // empty list.
            database.allProjectItemDataDao.insertAll(equipmentList)
        } catch (e: Exception) {
            Log.e("Error in project item:", e.message.toString())
        }
    }

    /**
     * Filters by both ids. Because it returns Room LiveData, it emits again whenever the table
     * changes, for example after the inserts and deletes in this class.
     */
    fun getProjectItemFromDatabase(
        projectId: Int,
        systemCheckId: Int
    ): LiveData<List<ProjectItemDBModel>> {
        return database.allProjectItemDataDao
            .getAllProjectItemData(projectId, systemCheckId)
    }


    /**
     * Recounts using the systemCheckId parameter, not data.systemCheckId. Callers must pass the
     * matching id, or the count of another system check is refreshed instead.
     */
    fun addNewProjectItemDatabase(
        data: EquipmentData,
        systemCheckId: Int
    ): MutableLiveData<Boolean> {

        try {
            // Read before the insert so the project recount below targets the project this item
            // belongs to.
            val projectId = data.projectId
            val model = ProjectItemDBModel(
                data.projectEquipmentId,
                data.equipmentName,
                data.projectId,
                data.equipmentId,
                data.projectName,
                data.addedDate,
                data.tag,
                data.equipmentNameTag,
                data.totalChecklist,
                data.completedChecklist,
                data.manufacturer,
                data.model,
                data.serialNumber,
                data.systemCheckId,
                data.systemCheck,
                data.maintenanceRangeID,
                data.isMaintenance,
                data.startDate,
                data.endDate,
                data.assignMaintenanceStatus
            )
            // The insert comes before both recounts so the new row is included in the totals. If
            // the insert throws, no recount runs.
            database.allProjectItemDataDao.insert(model)
            DatabaseGlobalMethods.updateProjectItemCountInSystemCheck(
                database,
                systemCheckId
            )
            DatabaseGlobalMethods.updateProjectItemCountInProject(database, projectId)
            // True is posted only when the insert and both recounts succeed. On failure the value is
            // posted as false, replacing whatever it held from an earlier call.
            isSavedLocally.postValue(true)
        } catch (e: Exception) {
            Log.e("Error in project item:", e.message.toString())
            isSavedLocally.postValue(false)
        }
        // Returned at once, but the posted Boolean reaches observers later through the main
        // thread.
        return isSavedLocally
    }

    /**
     * Has no try/catch, unlike the other database writes, so a DAO or recount exception propagates
     * to the caller.
     */
    fun deleteEquipmentFromDB(
        projectEquipmentId: Int,
        systemCheckId: Int,
        projectId: Int
    ) {
        // The row is deleted before recounting, so both totals drop by this item. If the delete
        // fails, no count is updated.
        database.allProjectItemDataDao.deleteProjectItemFromDB(projectEquipmentId)
        DatabaseGlobalMethods.updateProjectItemCountInSystemCheck(database, systemCheckId)
        DatabaseGlobalMethods.updateProjectItemCountInProject(database, projectId)

    }


    /**
     * Keeps only each equipment's id and name from the API model. Errors are logged and swallowed,
     * as in addProjectItemDatabase.
     */
    fun addEquipmentListInDB(allEquipmentData: List<AllEquipmentData>) {
        try {
            val equipmentList = arrayListOf<AllEquipmentDataDBModel>()
            allEquipmentData.forEach {
                val model = AllEquipmentDataDBModel(it.equipmentId, it.equipmentName)
                equipmentList.add(model)
            }
            database.allEquipmentDataDao.insertAll(equipmentList)
        } catch (e: Exception) {
            Log.e("Errorinaddequipment:", e.message.toString())
        }
    }

    /**
     * Returns every cached equipment row as Room LiveData, with no filter applied.
     */
    fun getAllEquipmentFromDB(): LiveData<List<AllEquipmentDataDBModel>> {
        return database.allEquipmentDataDao.getAllEquipmentDataFromDB()
    }
}
