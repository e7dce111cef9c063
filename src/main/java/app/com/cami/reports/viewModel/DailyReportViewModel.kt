/*
 * Exposes both repository calls as LiveData that run on the IO dispatcher under a single shared
 * Job. Starting either call cancels the previous job, so only the latest request keeps running,
 * and clearing the ViewModel cancels it as well.
 */
package app.com.cami.reports.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.com.cami.api.NetworkViewModel
import app.com.cami.model.SuccessMessageModel
import app.com.cami.model.UserListForEmailModel
import app.com.cami.reports.repository.DailyReportRepository
import com.google.gson.JsonObject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class DailyReportViewModel(application: Application) : NetworkViewModel(application) {
    private val repository= DailyReportRepository(application)

    override fun getRepository(): DailyReportRepository {
        return repository
    }

    private var job: CompletableJob = Job()

    fun userList(data: JsonObject): LiveData<UserListForEmailModel>{
        job.cancel()
        job = Job()
        // The block starts once the result is observed. emitSource forwards the repository's
        // shared LiveData, including the null it posts on failure.
        return liveData (context = CoroutineScope(job + Dispatchers.IO).coroutineContext){
                emitSource(getRepository().userList(data))
        }
    }

    fun dailyReport(data: JsonObject): LiveData<SuccessMessageModel>{
        job.cancel()
        job = Job()
        return liveData (context = CoroutineScope(job + Dispatchers.IO).coroutineContext){
            emitSource(getRepository().dailyReport(data))
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
