/*
 * Exposes checklist attachment operations to the UI: server requests to add, list and delete
 * attachments, plus reads and writes of attachment rows in the local Room database, all passed to
 * ChecklistAttachmentRepository. Reads return a LiveData made by the liveData builder on the IO
 * dispatcher, which forwards the repository's own LiveData through emitSource. Writes are launched
 * without anything to wait on, except one that reports completion through a Boolean LiveData.
 * Because calls replace one shared job, starting any call cancels work another call may still be
 * running.
 */
package app.com.cami.checkList.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.com.cami.api.NetworkViewModel
import app.com.cami.checkList.repository.ChecklistAttachmentRepository
import app.com.cami.model.AddChecklistAttachmentModel
import app.com.cami.model.ChecklistAttachmentData
import app.com.cami.model.ChecklistAttachmentModel
import app.com.cami.model.EquipmentDetailsData
import app.com.cami.model.GetAllProjectItemChecklistAttachment
import app.com.cami.model.ProjectItemChecklistAttachmentData
import app.com.cami.model.SuccessMessageModel
import app.com.cami.roomDB.entity.ChecklistAttachmentDBModel
import app.com.cami.roomDB.entity.ProjectItemChecklistAttachmentDBModel
import com.google.gson.JsonObject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Every method shares one job: each call cancels the previous call's job before starting its own,
 * so only the most recent request stays active. Offline attachment data writes run in a separate
 * job that is cancelled only when the view model is cleared.
 */
class ChecklistAttachmentViewModel(application: Application) : NetworkViewModel(application) {

    private val repository = ChecklistAttachmentRepository(application)
    /**
     * Points at the LiveData most recently returned by addChecklistAttachmentObjectInDatabase,
     * since each call of that method swaps it.
     */
    private var isSavedItemsOffline = MutableLiveData<Boolean>()
    /**
     * A var because each call cancels it and assigns a fresh Job; a cancelled Job cancels any
     * child started under it at once, so it cannot be reused.
     */
    private var job: CompletableJob = Job()
    /**
     * As a SupervisorJob, one failing write does not cancel the other writes running under it.
     */
    private val dbWriteJob = SupervisorJob()

    override fun getRepository() = repository

    fun addChecklistAttachment(postData: JsonObject): LiveData<AddChecklistAttachmentModel> {
        job.cancel()
        job = Job()
        // The block runs once the returned LiveData has an active observer; if a later call
        // cancels this job first, the block is cancelled and this LiveData gets no value.
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            val data = getRepository().addChecklistAttachment(postData)
            // From here the returned LiveData passes on each value the repository's LiveData sets.
            emitSource(data)
        }
    }

    fun getAllChecklistAttachment(data: JsonObject): LiveData<ChecklistAttachmentModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            val source = getRepository().getAllAChecklistAttachment(data)
            emitSource(source)
        }
    }

    fun deleteChecklistAttachment(data: JsonObject): LiveData<SuccessMessageModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            val source = getRepository().deleteChecklistAttachment(data)
            emitSource(source)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Earlier jobs were already cancelled when they were replaced, so cancelling the current
        // one and the write job stops all remaining work.
        job.cancel()
        dbWriteJob.cancel()
    }

    fun addChecklistAttachmentDataInDB(selectedEquipmentData: EquipmentDetailsData?, checklistAttachmentData: List<ChecklistAttachmentData>) {
        // The write below runs under dbWriteJob, but the shared job is still replaced, so a
        // request another caller is waiting on is cancelled.
        job.cancel()
        job = Job()
        // Nothing is returned to wait on; this write is cancelled only when the view model is
        // cleared.
        CoroutineScope(dbWriteJob + Dispatchers.IO).launch {
            getRepository().addNewChecklistAttachmentDataInDB(selectedEquipmentData, checklistAttachmentData)
        }
    }

    fun getAllChecklistAttachmentDataFromDB(checklistDetailsId: Int): LiveData<List<ChecklistAttachmentDBModel>> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().getAllChecklistAttachmentDataFromDB(checklistDetailsId))
        }
    }

    fun getAllProjectItemAChecklistAttachment(data: JsonObject): LiveData<GetAllProjectItemChecklistAttachment> {
        job.cancel()
        job = Job()
        job.cancel()
        job = Job()
        // Both pairs above leave one fresh job, so this behaves like the other calls.
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            val source = getRepository().getAllProjectItemAChecklistAttachment(data)
            emitSource(source)
        }
    }

    fun addChecklistAttachmentObjectInDatabase(selectedEquipmentData: EquipmentDetailsData?, checklistAttachmentData: ChecklistAttachmentData): LiveData<Boolean> {
        job.cancel()
        job = Job()
        val savedOffline = MutableLiveData<Boolean>()
        // The field now refers to this call's LiveData, not the one an earlier call returned.
        isSavedItemsOffline = savedOffline
        CoroutineScope(job + Dispatchers.IO).launch {
            getRepository().addChecklistAttachmentObjectInDatabase(selectedEquipmentData, checklistAttachmentData)
            // postValue is used because this runs on an IO thread. It is reached only if the
            // repository call returns normally, so a thrown error leaves the LiveData empty.
            savedOffline.postValue(true)
        }
        // A new LiveData is returned on every call, so it holds a value only after this call's
        // write finishes.
        return savedOffline
    }

    fun deleteChecklistAttachmentFromDb(checkListAttachmentId: Int) {
        job.cancel()
        job = Job()
        // Runs under the shared job, so any later call of another method cancels this delete if it
        // has not finished.
        CoroutineScope(job + Dispatchers.IO).launch {
            getRepository().deleteChecklistAttachmentFromDb(checkListAttachmentId)
        }
    }

    fun addProjectItemChecklistAttachmentInDB(data: List<ProjectItemChecklistAttachmentData>) {
        job.cancel()
        job = Job()
        // Like the delete above, this insert is cancelled if another call replaces the job first.
        CoroutineScope(job + Dispatchers.IO).launch {
            getRepository().addProjectItemChecklistAttachmentInDB(data)
        }
    }

    fun getProjectItemChecklistAttachmentData(projectEquipmentId: Int): LiveData<List<ProjectItemChecklistAttachmentDBModel>> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            // A read for one project equipment id, forwarded the same way as the other database
            // reads.
            emitSource(getRepository().getProjectItemChecklistAttachmentData(projectEquipmentId))
        }
    }
}
