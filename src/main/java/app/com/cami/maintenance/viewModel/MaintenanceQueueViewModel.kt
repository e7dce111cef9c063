/*
 * Turns maintenance-queue requests into LiveData by passing each JsonObject to the repository and
 * relaying its LiveData through emitSource on an IO context. All three requests share one job, so
 * starting any of them cancels the builder of the one before.
 */
package app.com.cami.maintenance.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.com.cami.api.NetworkViewModel
import app.com.cami.maintenance.repository.MaintenanceQueueRepository
import app.com.cami.model.MaintenanceQueueV1Model
import app.com.cami.model.NewMaintenanceQueueModel
import app.com.cami.model.SuccessMessageModel
import com.google.gson.JsonObject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class MaintenanceQueueViewModel(application: Application): NetworkViewModel(application) {

    private val repository: MaintenanceQueueRepository = MaintenanceQueueRepository(application)

    /**
     * Replaced on every request; cancelling it stops only the liveData builder tied to it.
     */
    private var job: CompletableJob = Job()

    override fun getRepository(): MaintenanceQueueRepository {
        return repository
    }

    fun includeMaintenanceQueue(data: JsonObject): LiveData<SuccessMessageModel> {
        // Cancel before replacing, because after reassignment the old job can no longer be reached
        // to cancel.
        job.cancel()
        job = Job()
        // Only the context of this throwaway scope is used, which gives the builder the new job as
        // parent and runs it on the IO dispatcher.
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().includeMaintenanceQueue(data))
        }
    }

    fun maintenanceQueue(data: JsonObject): LiveData<NewMaintenanceQueueModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().maintenanceQueue(data))
        }
    }

    fun maintenanceQueue_v1(data: JsonObject): LiveData<MaintenanceQueueV1Model> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().maintenanceQueue_v1(data))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the builder of whichever request ran last.
        job.cancel()
    }
}
