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
import kotlinx.coroutines.launch

/**
 * Every method shares one job: each call cancels the previous call's job before starting its own,
 * so only the most recent request stays active, whether it is a network load or a database write.
 */
class ChecklistAttachmentViewModel(application: Application) : NetworkViewModel(application) {

    private val repository = ChecklistAttachmentRepository(application)
    private var isSavedItemsOffline = MutableLiveData<Boolean>()
    private var job: CompletableJob = Job()

    override fun getRepository() = repository

    fun addChecklistAttachment(postData: JsonObject): LiveData<AddChecklistAttachmentModel> {
        job.cancel()
        job = Job()
        // The builder runs in the new job's context, so cancelling that job stops this block and
        // the source it forwards.
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            val data = getRepository().addChecklistAttachment(postData)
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
        // one stops all remaining work.
        job.cancel()
    }

    fun addChecklistAttachmentDataInDB(selectedEquipmentData: EquipmentDetailsData?, checklistAttachmentData: List<ChecklistAttachmentData>) {
        job.cancel()
        job = Job()
        // Nothing is returned to wait on, and any later call on this view model cancels this write
        // if it has not finished.
        CoroutineScope(job + Dispatchers.IO).launch {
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
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            val source = getRepository().getAllProjectItemAChecklistAttachment(data)
            emitSource(source)
        }
    }

    fun addChecklistAttachmentObjectInDatabase(selectedEquipmentData: EquipmentDetailsData?, checklistAttachmentData: ChecklistAttachmentData): LiveData<Boolean> {
        job.cancel()
        job = Job()
        CoroutineScope(job + Dispatchers.IO).launch {
            getRepository().addChecklistAttachmentObjectInDatabase(selectedEquipmentData, checklistAttachmentData)
            // postValue is used because this runs on an IO thread; it is sent only after the
            // repository call returns.
            isSavedItemsOffline.postValue(true)
        }
        // The same LiveData is returned on every call, so observers from earlier calls also see
        // the new value, and it is never reset to false.
        return isSavedItemsOffline
    }

    fun deleteChecklistAttachmentFromDb(checkListAttachmentId: Int) {
        job.cancel()
        job = Job()
        CoroutineScope(job + Dispatchers.IO).launch {
            getRepository().deleteChecklistAttachmentFromDb(checkListAttachmentId)
        }
    }

    fun addProjectItemChecklistAttachmentInDB(data: List<ProjectItemChecklistAttachmentData>) {
        job.cancel()
        job = Job()
        CoroutineScope(job + Dispatchers.IO).launch {
            getRepository().addProjectItemChecklistAttachmentInDB(data)
        }
    }

    fun getProjectItemChecklistAttachmentData(projectEquipmentId: Int): LiveData<List<ProjectItemChecklistAttachmentDBModel>> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().getProjectItemChecklistAttachmentData(projectEquipmentId))
        }
    }
}
