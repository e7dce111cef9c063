/*
 * Exposes system-check network operations as LiveData and reads and writes a local database copy
 * through SystemChecksRepository. The six network methods share one job: each call cancels the
 * previous job and makes a new one, so only the latest request's liveData block keeps running.
 * Database writes use a second job with the same cancel-and-replace rule. Database deletes run on
 * a third job that is never replaced, and onCleared cancels all three.
 */
package app.com.cami.systemChecks.viewModel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import app.com.cami.api.NetworkViewModel
import app.com.cami.model.EquipmentModel
import app.com.cami.model.GetAllSystemCheckModel
import app.com.cami.model.GetSystemCheckData
import app.com.cami.model.GetSystemCheckModel
import app.com.cami.model.SuccessMessageModel
import app.com.cami.model.SystemCheckDetailsData
import app.com.cami.model.SystemCheckDetailsModel
import app.com.cami.roomDB.entity.SystemCheckDBModel
import app.com.cami.systemChecks.repository.SystemChecksRepository

import com.google.gson.JsonObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SystemChecksViewModel(application: Application) : NetworkViewModel(application) {

    private val repository = SystemChecksRepository(application)
    /**
     * Replaced on every network call, because a cancelled Job cannot start new children. A screen
     * still observing an earlier call's LiveData loses that call's block once any other network
     * method runs.
     */
    private var job = Job()
    /**
     * Shared by both database write methods. Calling either one cancels a write the other may
     * still be running, so a bulk insert can be cut short by a later single insert.
     */
    private var databaseJob = Job()
    /**
     * Used by deleteSystemCheckFromDB, so a pending delete is never cancelled by a network call.
     */
    private val deleteJob = Job()

    override fun getRepository(): SystemChecksRepository {
        return repository
    }

    fun getAllSystemChecks(): LiveData<GetAllSystemCheckModel> {
        job.cancel()
        job = Job()

        // The liveData block runs under the fresh job on the IO dispatcher. emitSource forwards
        // whatever the repository's LiveData emits.
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(repository.getAllSystemChecks())
        }
    }

    fun addSystemCheck(data: JsonObject): LiveData<SystemCheckDetailsModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(repository.addSystemCheck(data))
        }
    }

    fun getSystemChecks(data: JsonObject): LiveData<GetSystemCheckModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(repository.getSystemChecks(data))
        }
    }

    fun editSystemCheck(data: JsonObject): LiveData<SuccessMessageModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(repository.editSystemCheck(data))
        }
    }

    fun systemCheckEquipmentList(data: JsonObject): LiveData<EquipmentModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(repository.systemCheckEquipmentList(data))
        }
    }

    fun deleteSystemCheck(data: JsonObject): LiveData<SuccessMessageModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(repository.deleteSystemCheck(data))
        }
    }

    /**
     * All three jobs are cancelled here, since their scopes are not tied to the ViewModel's own
     * scope.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancel()
        databaseJob.cancel()
        deleteJob.cancel()
    }

    fun addSystemCheckDatabase(systemCheckData : List<GetSystemCheckData>): Unit {
        databaseJob.cancel()
        databaseJob = Job()
        // A cancellation caused by a later database write is also an Exception, so it lands in
        // this catch and is logged.
        CoroutineScope(databaseJob + Dispatchers.IO).launch {
            try {
                repository.addSystemCheckToDatabase(systemCheckData)
            } catch (e: Exception) {
                Log.e("Error in system check", e.message.toString())
            }
        }
    }

    fun getSystemCheakListFromDatabase(): LiveData<List<SystemCheckDBModel>> {
        // No job is involved, so this LiveData is never cancelled by the other methods.
        return getRepository().getSystemCheakListFromDatabase()
    }

    fun addNewSystemCheckInDB(systemCheckDetailsData : SystemCheckDetailsData): Unit {
        databaseJob.cancel()
        databaseJob = Job()
        // Unlike the bulk insert, failures from the repository are not caught here.
        CoroutineScope(databaseJob + Dispatchers.IO).launch {
            repository.addNewSystemCheckInDB(systemCheckDetailsData)
        }
    }

    /**
     * This uses its own job, so it neither cancels nor can be cancelled by the network calls above.
     */
    fun deleteSystemCheckFromDB(systemCheckId :Int): LiveData<Boolean> {
        return liveData(CoroutineScope(deleteJob + Dispatchers.IO).coroutineContext) {
            emitSource(repository.deleteSystemCheckFromDB(systemCheckId))
        }
    }
}
