/*
 * Exposes adding, fetching and deleting maintenance attachments as LiveData, running each
 * repository call in a liveData block on the IO dispatcher. All three share one Job field: each
 * call cancels and replaces it, and onCleared cancels whichever is current.
 */
package app.com.cami.attachments.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.com.cami.api.NetworkViewModel
import app.com.cami.attachments.repository.MaintenanceAttachmentRepository
import app.com.cami.model.AddMaintenanceAttachmentModel
import app.com.cami.model.MaintenanceAttachmentModel
import app.com.cami.model.SuccessMessageModel
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class MaintenanceAttachmentViewModel(application: Application) : NetworkViewModel(application) {

    private val repository = MaintenanceAttachmentRepository(application)
    override fun getRepository() = repository
    /**
     * Parent of the newest request's liveData block; replaced on every call.
     */
    private var job = Job()

    fun addMaintenanceAttachment(data: JsonObject) : LiveData<AddMaintenanceAttachmentModel> {
        // Cancelling first stops an earlier request of any of the three kinds that is still
        // running, since they share this job.
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            val source = repository.addMaintenanceAttachment(data)
            // Forwards every value of the repository's LiveData, not one result.
            emitSource(source)
        }
    }
    fun getMaintenanceAttachment(data:JsonObject): LiveData<MaintenanceAttachmentModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            val source = repository.getMaintenanceAttachment(data)
            emitSource(source)
        }
    }

    fun deleteMaintenanceAttachment(data: JsonObject): LiveData<SuccessMessageModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            val source = repository.deleteMaintenanceAttachment(data)
            emitSource(source)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Earlier jobs were already cancelled when replaced, so only the newest remains here.
        job.cancel()
    }
}
