/*
 * Exposes maintenance-item network operations to the UI as LiveData and hands each one to
 * MaintenanceItemRepository. Every request method follows the same steps. It cancels the shared
 * job, replaces it, and builds a liveData whose coroutine runs on Dispatchers.IO under the new
 * job, forwarding the repository's LiveData with emitSource. Because all methods share one job,
 * starting any request cancels the coroutine behind the LiveData returned by the previous call,
 * even when that call came from a different method. onCleared cancels whichever job is current
 * when the ViewModel is destroyed.
 */
package app.com.cami.maintenance.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.com.cami.api.NetworkViewModel
import app.com.cami.maintenance.repository.MaintenanceItemRepository
import app.com.cami.model.AddMaintenanceItemModel
import app.com.cami.model.DeleteDetailsModel
import app.com.cami.model.MaintenanceDefectiveDataSave
import app.com.cami.model.MaintenanceDefectiveStatusModel
import app.com.cami.model.MaintenanceTypeModel
import app.com.cami.model.PowerUpDownMaintenanceStatusModel
import app.com.cami.model.SuccessMessageModel
import app.com.cami.model.ViewMaintenanceItemModel
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class MaintenanceItemViewModel(
        application: Application
)  : NetworkViewModel(application) {


    /**
     * Built once from the application and used by every request method.
     */
    private val repository: MaintenanceItemRepository = MaintenanceItemRepository(application)

    /**
     * Overrides the NetworkViewModel hook with the same instance the request methods use, so both
     * sides work against one repository.
     */
    override fun getRepository(): MaintenanceItemRepository {
        return repository
    }

    /**
     * Parent of the coroutine for the most recently started request. It is replaced rather than
     * reused because a cancelled Job cannot start new children.
     */
    private var job = Job()

    fun addMaintenanceItem(data: JsonObject): LiveData<AddMaintenanceItemModel> {
        // Cancelling first means that calling viewMaintenanceItem and then deleteMaintenanceItem
        // cancels the view request's coroutine before the delete starts.
        job.cancel()
        job = Job()
        // The liveData block runs only once the result has an active observer. Its coroutine is a
        // child of job, so a later cancel stops it.
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(repository.addMaintenanceItem(data))
        }
    }

    fun editMaintenanceItem(data: JsonObject): LiveData<AddMaintenanceItemModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(repository.editMaintenanceItem(data))
        }
    }

    fun viewMaintenanceItem(data: JsonObject): LiveData<ViewMaintenanceItemModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(repository.viewMaintenanceItem(data))
        }
    }

    fun deleteMaintenanceItem(data: JsonObject): LiveData<DeleteDetailsModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(repository.deleteMaintenanceItem(data))
        }
    }

    fun applyForSimilarMaintenanceItem(data: JsonObject): LiveData<SuccessMessageModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(repository.applyForSimilarMaintenanceItem(data))
        }
    }

    fun getMaintenanceType(): LiveData<MaintenanceTypeModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(repository.getMaintenanceType())
        }
    }

    /**
     * Despite its name, the JsonObject is passed unchanged to the repository, with the same
     * cancel-and-replace steps as the other methods.
     */
    fun maintenanceDefectiveStatus(maintenanceRangeId: JsonObject): LiveData<MaintenanceDefectiveStatusModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(repository.getMaintenanceDefectiveStatus(maintenanceRangeId))
        }
    }

    fun maintenancePowerUpDownStatus(maintenanceRangeId: JsonObject): LiveData<PowerUpDownMaintenanceStatusModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(repository.getMaintenancePowerUpDownStatus(maintenanceRangeId))
        }
    }

    /**
     * Only the current job needs cancelling here, because every earlier job was already cancelled
     * when it was replaced.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * Follows the same steps as the other methods, so it also cancels any request that is still
     * running.
     */
    fun maintenanceDefectiveDataSave(defectiveDataSave: JsonObject): LiveData<MaintenanceDefectiveDataSave> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(repository.maintenanceDefectiveDataSave(defectiveDataSave))
        }
    }
}
