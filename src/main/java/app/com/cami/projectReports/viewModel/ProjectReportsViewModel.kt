/*
 * Wraps three repository calls (project reports, sub-admin approval list, reminder email to a
 * sub-admin) as LiveData whose builder coroutines run on the IO dispatcher. All three share one
 * Job field: each call cancels the current Job and installs a new one, so only the most recent
 * request's builder keeps running.
 */
package app.com.cami.projectReports.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.com.cami.api.NetworkViewModel
import app.com.cami.model.ProjectReportsModel
import app.com.cami.model.SubAdminApprovalListModel
import app.com.cami.model.SubAdminRemainderEmailModel
import app.com.cami.projectReports.repository.ProjectReportsRepository
import com.google.gson.JsonObject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ProjectReportsViewModel(application: Application) : NetworkViewModel(application) {
    private val repository: ProjectReportsRepository = ProjectReportsRepository(application)
    /**
     * Replaced on every request; it is the parent of the active liveData builder.
     */
    private var job: CompletableJob = Job()

    override fun getRepository(): ProjectReportsRepository {
        return repository
    }

    fun getProjectReports(params: JsonObject): LiveData<ProjectReportsModel> {
        // Cancelling here stops the builder from any earlier call, including one started by a
        // different method.
        job.cancel()
        job = Job()
        return liveData(Dispatchers.IO + job) {
            // Forwards the repository's LiveData, so its values reach observers of the returned
            // LiveData.
            emitSource(repository.getProjectReports(params))
        }
    }

    fun getSubAdminApprovalList(params: JsonObject): LiveData<SubAdminApprovalListModel> {
        job.cancel()
        job = Job()
        return liveData(Dispatchers.IO + job) {
            emitSource(repository.getSubAdminApprovalList(params))
        }
    }

    fun sendEmailToSubAdmin(params: JsonObject): LiveData<SubAdminRemainderEmailModel> {
        job.cancel()
        job = Job()
        return liveData(Dispatchers.IO + job) {
            emitSource(repository.sendEmailToSubAdmin(params))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a builder still running when the ViewModel is destroyed.
        job.cancel()
    }
}
