/*
 * Exposes maintenance-range network calls as LiveData. Each public method cancels the previous
 * request's Job, creates a fresh one, and builds a liveData block on the IO dispatcher that
 * forwards the repository's LiveData through emitSource. All five methods share the single job
 * field, so starting any call cancels whichever earlier call is still running, even one of a
 * different kind.
 */
package app.com.cami.maintenance.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.com.cami.api.NetworkViewModel
import app.com.cami.maintenance.repository.MaintenanceRangeRepository
import app.com.cami.model.EquipmentDetailsModel
import app.com.cami.model.GetListForAssignModel
import app.com.cami.model.SuccessMessageModel
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class MaintenanceRangeViewModel(application: Application) : NetworkViewModel(application) {
    private val repository = MaintenanceRangeRepository(application)
    override fun getRepository() = repository
    private var job = Job()

    fun addToMaintenanceQueueData(data: JsonObject): LiveData<EquipmentDetailsModel> {
        // A cancelled Job cannot be restarted, so it is replaced with a new one before building
        // the block.
        job.cancel()
        job = Job()
        // The job is the parent of this context, so a later job.cancel() stops this block.
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().addToMaintenanceQueue(data))
        }
    }

    fun editMaintenanceRangeData(data: JsonObject): LiveData<EquipmentDetailsModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().editMaintenanceRange(data))
        }
    }

    fun deleteMaintenanceRangeData(data: JsonObject): LiveData<EquipmentDetailsModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().deleteMaintenanceRange(data))
        }
    }

    fun getListForAssignMaintenance(data: JsonObject): LiveData<GetListForAssignModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().getListForAssignMaintenance(data))
        }
    }

    fun assignMaintenance(data: JsonObject): LiveData<SuccessMessageModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().assignMaintenance(data))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the latest job is still live here, because every call has already cancelled the
        // jobs before it.
        job.cancel()
    }
}
