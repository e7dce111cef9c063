/*
 * Exposes the repository's send calls to the UI as LiveData, running each request on
 * Dispatchers.IO under one replaceable Job. Starting either send cancels any earlier send still
 * running, and clearing the view model cancels the current one.
 */
package app.com.cami.sendEmail.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.com.cami.api.NetworkViewModel
import app.com.cami.model.SuccessMessageModel
import app.com.cami.sendEmail.repository.SendEmailRepository
import com.google.gson.JsonObject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import okhttp3.MultipartBody

class SendEmailViewModel(application: Application) : NetworkViewModel(application) {
    private val repository = SendEmailRepository(application)
    /**
     * Parent of the current liveData block. It is replaced on each send because a cancelled Job
     * cannot start new children.
     */
    private var job: CompletableJob = Job()

    override fun getRepository(): SendEmailRepository {
        return repository
    }

    fun sendEmail(data: JsonObject): LiveData<SuccessMessageModel> {
        job.cancel()
        job = Job()
        // The block runs once the returned LiveData has an active observer; emitSource forwards
        // the repository's shared LiveData.
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().sendEmail(data))
        }
    }

    fun sendEmailWithAttachment(
        projectId: Int,
        projectEquipmentId: Int,
        checkedList: String,
        subject: String,
        message: String,
        attachmentMultipart: MutableList<MultipartBody.Part>
    ): LiveData<SuccessMessageModel> {
        // Also cancels a request started by sendEmail, since both methods share this job.
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(
                getRepository().sendEmailWithAttachment(
                    projectId, projectEquipmentId, checkedList,
                    subject, message, attachmentMultipart)
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
