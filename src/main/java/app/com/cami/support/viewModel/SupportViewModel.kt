/*
 * Exposes a support request as LiveData, running the repository call in a coroutine on the IO
 * dispatcher whose parent job is replaced on each request and cancelled when the view model is
 * cleared.
 */
package app.com.cami.support.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.com.cami.api.NetworkViewModel
import app.com.cami.model.SupportModel
import app.com.cami.support.repository.SupportRepository
import com.google.gson.JsonObject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class SupportViewModel(application: Application) : NetworkViewModel(application) {

    private val repository = SupportRepository(application)
    override fun getRepository() = repository
    var job: CompletableJob = Job()

    fun support(data: JsonObject): LiveData<SupportModel> {
        // Cancelling the old job first stops the previous request's coroutine, so only the latest
        // call keeps emitting.
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(repository.support(data))
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
