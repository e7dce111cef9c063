/*
 * Exposes repository requests for adding a manual checklist and fetching checkout categories as
 * LiveData. Both methods share one Job: each call cancels it and starts a fresh one, so starting
 * either request cancels whichever request is still running, and onCleared cancels the last.
 */
package app.com.cami.equipment.ViewModel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import app.com.cami.api.NetworkViewModel
import app.com.cami.equipment.repository.ManualChecklistRepository
import app.com.cami.model.CheckoutCategoryModel
import app.com.cami.model.SuccessMessageModel

import com.google.gson.JsonObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ManualChecklistViewModel(application: Application) : NetworkViewModel(application) {

    private val repository = ManualChecklistRepository(application)
    override fun getRepository() = repository
    private var job = Job()

    fun addManualChecklist(data: JsonObject): LiveData<SuccessMessageModel> {

        job.cancel()
        job = Job()

        // The liveData block runs on Dispatchers.IO as a child of job and forwards the
        // repository's LiveData via emitSource.
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(repository.addManualChecklist(data))
        }
    }

    fun getAllCheckoutCategoryList(): LiveData<CheckoutCategoryModel> {
        job.cancel()
        job = Job()

        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(repository.getAllCheckoutCategoryList())
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
