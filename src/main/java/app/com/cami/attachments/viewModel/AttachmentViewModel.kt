package app.com.cami.attachments.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.com.cami.api.NetworkViewModel
import app.com.cami.attachments.repository.AttachmentRepository
import app.com.cami.model.AddEquipmentAttachmentModel
import app.com.cami.model.AttachmentDocumentData
import app.com.cami.model.DeleteDetailsModel
import app.com.cami.model.EditEquipmentAttachmentModel
import app.com.cami.model.GetEquipmentAttachmentModel
import app.com.cami.model.SuccessMessageModel
import app.com.cami.roomDB.entity.AttachmentDBModel
import com.google.gson.JsonObject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AttachmentViewModel(application: Application) : NetworkViewModel(application) {

    private val repository = AttachmentRepository(application)
    /**
     * Holds the job of the latest request; each request cancels it and installs a fresh one, so
     * only the most recent call keeps running. Database inserts and clears run in their own jobs.
     */
    private var job: CompletableJob = Job()
    /**
     * The last database insert or clear; the next one waits for it, so a clear followed by an
     * insert runs in that order.
     */
    private var dbWriteJob: Job? = null

    fun addEquipmentAttachment(data: JsonObject): LiveData<AddEquipmentAttachmentModel> {
        // Cancelling here stops the previous request and the LiveData it returned, even if it is
        // still observed.
        job.cancel()
        return liveData(
            CoroutineScope(Job().also { job = it } + Dispatchers.IO).coroutineContext
        ) {
            val source = repository.addEquipmentAttachment(data)
            emitSource(source)
        }
    }

    fun editExistingImageAttachment(data: JsonObject): LiveData<EditEquipmentAttachmentModel> {
        job.cancel()
        return liveData(
            CoroutineScope(Job().also { job = it } + Dispatchers.IO).coroutineContext
        ) {
            val source = repository.editExistingImageAttachment(data)
            emitSource(source)
        }
    }

    fun viewEquipmentAttachment(data: JsonObject): LiveData<GetEquipmentAttachmentModel> {
        job.cancel()
        return liveData(
            CoroutineScope(Job().also { job = it } + Dispatchers.IO).coroutineContext
        ) {
            val source = repository.viewEquipmentAttachment(data)
            emitSource(source)
        }
    }

    fun deleteEquipmentAttachment(data: JsonObject): LiveData<DeleteDetailsModel> {
        job.cancel()
        return liveData(
            CoroutineScope(Job().also { job = it } + Dispatchers.IO).coroutineContext
        ) {
            val source = repository.deleteEquipmentAttachment(data)
            emitSource(source)
        }
    }

    fun editAttachmentName(data: JsonObject): LiveData<SuccessMessageModel> {
        job.cancel()
        return liveData(
            CoroutineScope(Job().also { job = it } + Dispatchers.IO).coroutineContext
        ) {
            val source = repository.editAttachmentName(data)
            emitSource(source)
        }
    }

    /**
     * Only the latest job needs cancelling here, since every earlier one was cancelled when it was
     * replaced. Database inserts and clears are left to finish in their own jobs.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * Fire-and-forget: nothing reports completion; the insert runs in its own job, so a following
     * request does not cancel it.
     */
    fun addAttachmentDataInDB(attachmentDocumentData : List<AttachmentDocumentData>) {
        job.cancel()
        job = Job()
        val previousWrite = dbWriteJob
        dbWriteJob = CoroutineScope(Job() + Dispatchers.IO).launch {
            previousWrite?.join()
            repository.addAttachmentDataInDB(attachmentDocumentData)

        }
    }

    fun getAttachmentDataFromDB(id : Int,flag: Int): LiveData<List<AttachmentDBModel>> {
        job.cancel()
        return liveData(
        CoroutineScope(Job().also { job = it } + Dispatchers.IO).coroutineContext
    ){
            val source = repository.getAttachmentDataFromDB(id,flag)
            emitSource(source)
        }
    }

    fun addAttachmentObjectInDatabase(attachmentData : AttachmentDocumentData,
                                      projectId : Int, projectName: String):LiveData<Boolean> {
        job.cancel()
        return liveData(
            CoroutineScope(Job().also { job = it } + Dispatchers.IO).coroutineContext
        ) {
            // The repository posts true or false for this save before its LiveData is forwarded.
            emitSource(repository.addAttachmentObjectInDatabase(attachmentData,projectId,projectName))
        }
    }

    /**
     * Runs in the current job rather than a new one, so the next request that cancels the job also
     * stops this update.
     */
    fun updateAttachmentPath(attachmentId : Int,localPath : String): LiveData<Boolean> = liveData(
        CoroutineScope(job + Dispatchers.IO).coroutineContext)
    {
        val source = repository.updateAttachmnetLoaclPath(attachmentId, localPath)
        emitSource(source)
    }

    fun deleteAttachmentFromDB(id : Int,flag : Int,attachmentId : Int,documentType : Int): LiveData<Boolean> {
        job.cancel()
        return liveData(
            CoroutineScope(Job().also { job = it } + Dispatchers.IO).coroutineContext
        ){
            val source = repository.deleteAttachmentFromDB(id,flag,attachmentId,documentType)
            emitSource(source)
        }
    }

    /**
     * Runs in its own job, so another request starting before the clear completes does not cancel it.
     */
    fun clearDataFromDatabase(id : Int,flag : Int) {
        job.cancel()
        job = Job()
        val previousWrite = dbWriteJob
        dbWriteJob = CoroutineScope(Job() + Dispatchers.IO).launch {
            previousWrite?.join()
            repository.clearDataFromDatabase(id,flag)
        }
    }

    override fun getRepository(): AttachmentRepository = repository

}
