/*
 * Exposes equipment checklist list, details, save and delete requests as LiveData backed by
 * GetEquipmentCheckListRepository. The four request methods share one job that each call cancels
 * and replaces, so only the most recent request keeps its coroutine. For example, loading details
 * right after the list cancels the list request if it is still running. Each returned LiveData
 * runs its block on IO when observed and forwards the repository's LiveData through emitSource.
 */
package app.com.cami.checkList.viewModel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import app.com.cami.api.NetworkViewModel
import app.com.cami.checkList.repository.GetEquipmentCheckListRepository
import app.com.cami.model.CheckListDetailsModel
import app.com.cami.model.DeleteDetailsModel
import app.com.cami.model.GetEquipmentCheckListModel

import com.google.gson.JsonObject

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class GetEquipmentCheckListViewModel(application: Application) : NetworkViewModel(application) {

    private val repository = GetEquipmentCheckListRepository(application)
    private var job: CompletableJob = Job()
    private var databaseJob: CompletableJob = Job()

    override fun getRepository(): GetEquipmentCheckListRepository {
        return repository
    }

    //region server APIs
    fun getEquipmentCheckList(data: JsonObject): LiveData<GetEquipmentCheckListModel> {
        // Cancelling first ends any pending list, details, save or delete request, whichever
        // started it.
        job.cancel()
        job = Job()
        // The context is taken from a scope built on the fresh job, so this block is cancelled by
        // the next request or by onCleared.
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().getEquipmentCheckList(data))
        }
    }

    fun getCheckListDetails(data: JsonObject): LiveData<CheckListDetailsModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().getCheckListDetails(data))
        }
    }

    fun saveCheckListDetails(data: JsonObject): LiveData<CheckListDetailsModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().saveCheckListDetails(data))
        }
    }

    fun deleteCheckList(data: JsonObject): LiveData<DeleteDetailsModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().deleteCheckList(data))
        }
    }
    //endregion

    override fun onCleared() {
        super.onCleared()
        // Cancelling both jobs on destruction stops any coroutine still running under either of
        // them.
        job.cancel()
        databaseJob.cancel()
    }
}
