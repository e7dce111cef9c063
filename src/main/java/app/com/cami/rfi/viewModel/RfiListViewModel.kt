/*
 * Exposes the RFI network operations (comments, list, add, edit, delete, assign) to the UI as
 * LiveData. Each public method gets a fresh child job from newRequestJob, keyed by its own name,
 * and runs a liveData block in that job's context that forwards the repository's LiveData through
 * emitSource. The requestJobs map and the parent job are shared state: calling a method again
 * cancels its earlier request, and onCleared cancels them all.
 */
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

    /**
     * Created once per view model; getRepository returns this instance with the narrower
     * RfiListRepository type.
     */
    private val repository = RfiListRepository(application)
    override fun getRepository(): RfiListRepository {
        return repository
    }

    // Parent of every request job; each request cancels only the previous call of the same method
    private var job: CompletableJob = Job()

    /**
     * Holds the latest job for each method name. Entries are overwritten, never removed, so there
     * is at most one per key.
     */
    private val requestJobs = HashMap<String, Job>()

    /**
     * Cancels the job stored under key, if any, then stores a new child of job there. On the first
     * call for a key nothing is cancelled. Calling getRFIList twice cancels the first call's
     * liveData block.
     */
    private fun newRequestJob(key: String): Job {
        requestJobs[key]?.cancel()
        return Job(job).also { requestJobs[key] = it }
    }

    fun getRFIComments(data: JsonObject): LiveData<RfiCommentsModel> {
        // Each request method has its own job, so a call cancels only an earlier call of the same
        // method, not a pending request of another kind.
        val requestJob = newRequestJob("getRFIComments")
        // Only the scope's context is used: the block runs on Dispatchers.IO under requestJob once
        // the returned LiveData is observed, and emitSource relays each repository value.
        return liveData(CoroutineScope(requestJob + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().getRFIComments(data))
        }
    }

    fun addRFIComments(data: JsonObject): LiveData<AddRfiCommentModel> {
        val requestJob = newRequestJob("addRFIComments")
        return liveData(CoroutineScope(requestJob + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().addRFIComments(data))
        }
    }

    fun getRFIList(data: JsonObject): LiveData<GetRfiListModel> {
        val requestJob = newRequestJob("getRFIList")
        return liveData(CoroutineScope(requestJob + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().getRFIList(data))
        }
    }

    /**
     * The key must differ from every other method's key, or two kinds of request would cancel each
     * other.
     */
    fun addRfiItem(data: JsonObject): LiveData<EditRfiModel> {
        val requestJob = newRequestJob("addRfiItem")
        return liveData(CoroutineScope(requestJob + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().addRfi(data))
        }
    }

    fun editRfiList(data: JsonObject): LiveData<EditRfiModel> {
        val requestJob = newRequestJob("editRfiList")
        return liveData(CoroutineScope(requestJob + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().editRfiList(data))
        }
    }

    fun deleteRfiItem(data: JsonObject): LiveData<SuccessMessageModel> {
        val requestJob = newRequestJob("deleteRfiItem")
        return liveData(CoroutineScope(requestJob + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().deleteRfiList(data))
        }
    }

    fun getListForAssignRfi(data: JsonObject): LiveData<GetListForAssignModel> {
        val requestJob = newRequestJob("getListForAssignRfi")
        return liveData(CoroutineScope(requestJob + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().getListForAssignRfi(data))
        }
    }

    fun assignRfiItem(data: JsonObject): LiveData<SuccessMessageModel> {
        val requestJob = newRequestJob("assignRfiItem")
        return liveData(CoroutineScope(requestJob + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().assignRfiItem(data))
        }
    }

    /**
     * A request made after this gets a child of a cancelled parent, so its block does not run.
     */
    override fun onCleared() {
        super.onCleared()
        // Cancelling the parent job also cancels every request job still active.
        job.cancel()
    }
}
