/*
 * Exposes equipment operations to the UI as LiveData by wrapping calls on an EquipmentRepository.
 * Each network call builds its LiveData on Dispatchers.IO under the shared job, and each new call
 * cancels the one still running, so only the latest request keeps emitting. Local database writes
 * run under databaseJob or writeJob, while database reads return the repository's LiveData
 * directly. onCleared cancels all three jobs.
 */
package app.com.cami.equipment.ViewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.com.cami.api.NetworkViewModel
import app.com.cami.equipment.repository.EquipmentRepository
import app.com.cami.model.AllEquipmentData
import app.com.cami.model.DeleteDetailsModel
import app.com.cami.model.EquipmentData
import app.com.cami.model.EquipmentModel
import app.com.cami.model.GetAllEquipments
import app.com.cami.model.GetAllSystemCheckModel
import app.com.cami.model.SuccessMessageModel
import app.com.cami.roomDB.entity.AllEquipmentDataDBModel
import app.com.cami.roomDB.entity.ProjectItemDBModel
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class EquipmentViewModel(application: Application) : NetworkViewModel(application) {

    /**
     * Shared by the six network methods. Each one cancels it and swaps in a fresh Job, so starting
     * addEquipment while getEquipmentList is still loading stops the earlier block, and its
     * LiveData gets no more values.
     */
    private var job = Job()
    /**
     * Database work shares this job the same way: addProjectItemDatabase or addNewProjectItemDatabase
     * cancels one still in progress, so two such calls issued back to back can leave the first unfinished.
     */
    private var databaseJob = Job()
    /**
     * Deletes and equipment-list saves run under this job, so a later call does not cancel them.
     */
    private val writeJob = SupervisorJob()

    /**
     * Returns the instance created at construction, so every method works on the same repository.
     */
    override fun getRepository(): EquipmentRepository = repository

    private val repository = EquipmentRepository(application)

    fun getEquipmentList(data: JsonObject): LiveData<EquipmentModel> {
        job.cancel()
        job = Job()
        // The block starts only once the LiveData is observed. The scope's coroutineContext is
        // just job plus Dispatchers.IO, and emitSource forwards every value from the repository's
        // LiveData.
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().getEquipmentList(data))
        }
    }

    /**
     * This network delete uses the shared job, so a following network call can cancel it, unlike
     * deleteEquipmentFromDB.
     */
    fun deleteEquipment(data: JsonObject): LiveData<DeleteDetailsModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().deleteEquipment(data))
        }
    }

    fun getAllEquipments(): LiveData<GetAllEquipments> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().getALlEquipments())
        }
    }

    fun getAllSystemChecks(): LiveData<GetAllSystemCheckModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().getAllSystemChecks())
        }
    }

    fun addEquipment(data: JsonObject): LiveData<EquipmentModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().addEquipment(data))
        }
    }

    fun editEquipment(data: JsonObject): LiveData<SuccessMessageModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().editEquipment(data))
        }
    }

    /**
     * These jobs live outside viewModelScope, so they have to be cancelled here to stop work once
     * the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancel()
        databaseJob.cancel()
        writeJob.cancel()
    }

    /**
     * Fire-and-forget: callers get no result or completion signal for the insert.
     */
    fun addProjectItemDatabase(data: List<EquipmentData>) {
        databaseJob.cancel()
        databaseJob = Job()
        CoroutineScope(databaseJob + Dispatchers.IO).launch {
            getRepository().addProjectItemDatabase(data)
        }
    }

    /**
     * Not tied to any job. The repository's LiveData is handed back unchanged.
     */
    fun getProjectItemFromDatabase(projectId: Int, systemCheckId: Int): LiveData<List<ProjectItemDBModel>> = getRepository().getProjectItemFromDatabase(projectId, systemCheckId)

    /**
     * Cancels a pending addProjectItemDatabase or an earlier call to this method, because both
     * share databaseJob.
     */
    fun addNewProjectItemDatabase(equipmentData: EquipmentData, systemCheckId: Int): LiveData<Boolean> {
        databaseJob.cancel()
        databaseJob = Job()
        return liveData(CoroutineScope(databaseJob + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().addNewProjectItemDatabase(equipmentData, systemCheckId))
        }
    }

    /**
     * Because writeJob is a SupervisorJob, a failure in this launch does not cancel writeJob, so
     * later or concurrent writes still run.
     */
    fun deleteEquipmentFromDB(projectEquipmentId: Int, systemCheckId: Int, projectId: Int) {
        CoroutineScope(writeJob + Dispatchers.IO).launch {
            getRepository().deleteEquipmentFromDB(projectEquipmentId, systemCheckId, projectId)
        }
    }

    /**
     * Runs beside deletes under writeJob, with no ordering between the two.
     */
    fun addEquipmentListInDB(allEquipmentData: List<AllEquipmentData>) {
        CoroutineScope(writeJob + Dispatchers.IO).launch {
            getRepository().addEquipmentListInDB(allEquipmentData)
        }
    }

    /**
     * Like getProjectItemFromDatabase, this returns the repository's LiveData without any job or
     * dispatcher.
     */
    fun getAllEquipmentsFromDB(): LiveData<List<AllEquipmentDataDBModel>> = getRepository().getAllEquipmentFromDB()
}
