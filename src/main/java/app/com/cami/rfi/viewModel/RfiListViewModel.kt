package app.com.cami.rfi.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.com.cami.api.NetworkViewModel
import app.com.cami.model.AddRfiCommentModel
import app.com.cami.model.EditRfiModel
import app.com.cami.model.GetListForAssignModel
import app.com.cami.model.GetRfiListModel
import app.com.cami.model.RfiCommentsModel
import app.com.cami.model.SuccessMessageModel
import app.com.cami.rfi.repository.RfiListRepository
import com.google.gson.JsonObject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class RfiListViewModel(application: Application) : NetworkViewModel(application) {

    private val repository = RfiListRepository(application)
    override fun getRepository(): RfiListRepository {
        return repository
    }

    // Each request cancels the previous one and runs on a fresh job
    private var job: CompletableJob = Job()

    fun getRFIComments(data: JsonObject): LiveData<RfiCommentsModel> {
        // The job is shared by every request method below, so calling any of them also cancels a
        // pending request of another kind, not just an earlier call of this one.
        job.cancel()
        job = Job()
        // The liveData block starts only once the returned LiveData has an active observer. If the
        // job is cancelled before then, the block never runs and nothing is emitted.
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().getRFIComments(data))
        }
    }

    fun addRFIComments(data: JsonObject): LiveData<AddRfiCommentModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().addRFIComments(data))
        }
    }

    fun getRFIList(data: JsonObject): LiveData<GetRfiListModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().getRFIList(data))
        }
    }

    fun addRfiItem(data: JsonObject): LiveData<EditRfiModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().addRfi(data))
        }
    }

    fun editRfiList(data: JsonObject): LiveData<EditRfiModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().editRfiList(data))
        }
    }

    fun deleteRfiItem(data: JsonObject): LiveData<SuccessMessageModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().deleteRfiList(data))
        }
    }

    fun getListForAssignRfi(data: JsonObject): LiveData<GetListForAssignModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().getListForAssignRfi(data))
        }
    }

    fun assignRfiItem(data: JsonObject): LiveData<SuccessMessageModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().assignRfiItem(data))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the newest job can still be active, because each earlier one was cancelled when it
        // was replaced.
        job.cancel()
    }
}
