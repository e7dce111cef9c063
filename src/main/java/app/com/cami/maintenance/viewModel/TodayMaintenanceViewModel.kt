/*
 * Exposes today's maintenance list, a filtered maintenance list and a save call as LiveData, each
 * relaying the repository's LiveData from a coroutine on the IO dispatcher. All three share one
 * job, so starting any request cancels whichever one was still running, and clearing the view
 * model cancels the last one.
 */
package app.com.cami.maintenance.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.com.cami.api.NetworkViewModel
import app.com.cami.maintenance.repository.TodayMaintenanceListRepository
import app.com.cami.model.MaintenanceListModel
import app.com.cami.model.TodayMaintenanceListModel
import com.google.gson.JsonObject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class TodayMaintenanceViewModel(application: Application) : NetworkViewModel(application) {

    private val repository = TodayMaintenanceListRepository(application)
    // Replaced on every request so that only the latest request stays active
    private var job: CompletableJob = Job()

    override fun getRepository(): TodayMaintenanceListRepository {
        return repository
    }

    fun todayMaintenanceList(): LiveData<TodayMaintenanceListModel> {
        job.cancel()
        job = Job()
        // The builder runs in job plus Dispatchers.IO, so a later request's job.cancel() stops
        // this block.
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            val data = repository.todayMaintenanceList()
            // emitSource forwards every value of the repository's LiveData, not just one.
            emitSource(data)
        }
    }
    /**
     * In the block, the inner val shadows the parameter, but its initializer still passes the
     * parameter on.
     */
    fun maintenanceList(data : JsonObject): LiveData<MaintenanceListModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            val data = repository.maintenanceList(data)
            emitSource(data)
        }
    }
    fun saveMaintenanceList(data : JsonObject): LiveData<MaintenanceListModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            val data = repository.saveMaintenanceList(data)
            emitSource(data)
        }
    }



    override fun onCleared() {
        super.onCleared()
        // Only the latest job is still live here, since each request cancelled the job before it.
        job.cancel()
    }
}
