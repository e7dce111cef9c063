/*
 * Exposes FAQ loading to the UI as LiveData from the liveData builder, running the repository call
 * on Dispatchers.IO under a Job this ViewModel owns. Each new request cancels the previous Job,
 * and onCleared cancels the current one.
 */
package app.com.cami.faq.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.com.cami.api.NetworkViewModel
import app.com.cami.faq.repository.FaqRepository
import app.com.cami.model.FAQModel
import com.google.gson.JsonObject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class FaqViewModel(application: Application) : NetworkViewModel(application) {
    private var job: CompletableJob = Job()
    private val repository = FaqRepository(application)

    override fun getRepository(): FaqRepository {
        return this.repository
    }

    fun getFaqDataList(data : JsonObject): LiveData<FAQModel> {
        // Cancel any previous request before starting a new one
        job.cancel()
        // A cancelled Job can't start new children, so a fresh Job is needed before the next
        // liveData block.
        job = Job()
        return liveData<FAQModel>(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            // emitSource forwards whatever the repository's returned LiveData holds.
            emitSource(repository.getFaqDataList(data))
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
