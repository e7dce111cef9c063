/*
 * Exposes check-out add, edit and delete requests as LiveData backed by CheckOutRepository. All
 * three methods share one job. Each call cancels the previous job and installs a fresh one, so a
 * new request cancels the coroutine of any earlier request still running. onCleared cancels
 * whichever job is current.
 */
package app.com.cami.checkList.viewModel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import app.com.cami.api.NetworkViewModel
import app.com.cami.checkList.repository.CheckOutRepository
import app.com.cami.model.CheckListDetailsModel
import app.com.cami.model.SuccessMessageModel

import com.google.gson.JsonObject

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class CheckOutViewModel(application: Application) : NetworkViewModel(application) {

    private val repository = CheckOutRepository(application)
    /**
     * Replaced on every request, so it always refers to the newest request's coroutine.
     */
    private var job: CompletableJob = Job()

    override fun getRepository(): CheckOutRepository {
        return repository
    }

    fun addCheckOutDetails(data: JsonObject): LiveData<CheckListDetailsModel> {
        // A cancelled Job cannot be started again, so a new one is created right after cancelling
        // the old one.
        job.cancel()
        job = Job()
        // The builder runs on IO under the current job once the returned LiveData is observed, and
        // emitSource forwards each value the repository's LiveData produces.
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().addCheckOutDetails(data))
        }
    }

    fun editCheckOutDetails(data: JsonObject): LiveData<SuccessMessageModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().editCheckOutDetails(data))
        }
    }

    fun deleteCheckOutDetails(data: JsonObject): LiveData<SuccessMessageModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(getRepository().deleteCheckOutDetails(data))
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
