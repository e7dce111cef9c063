package app.com.cami.dashboard.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import app.com.cami.api.NetworkViewModel
import app.com.cami.dashboard.repository.ProjectRepository
import app.com.cami.model.AssignUsersToProjectModel
import app.com.cami.model.CompanyUserListModel
import app.com.cami.model.GetProjectModel
import app.com.cami.model.ProjectData
import app.com.cami.model.SelectedProjectModel
import app.com.cami.roomDB.entity.ProjectsDBModel

import com.google.gson.JsonObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProjectViewModel(application: Application) :
    NetworkViewModel(application) {


    private val repository = ProjectRepository(application)

    private var job = Job()
    private var databaseJob = Job()
    override fun getRepository(): ProjectRepository {
        return repository
    }

    /**
     * job is shared with edit, create and select, so starting any of these cancels whichever of
     * them is still running, and its LiveData stops emitting.
     */
    fun viewProjectData(): LiveData<GetProjectModel> {
        // Cancel the previous job if it is still running.
        job.cancel()

        // The new Job is stored before the builder starts, so the next call or onCleared can
        // cancel this request.
        val coroutineContext = CoroutineScope(Dispatchers.IO + Job()
            .also { job = it }).coroutineContext

        return liveData(coroutineContext) {
            emitSource(repository.getProjectData())
        }
    }

    fun getCompanyUserListData(params: JsonObject): LiveData<CompanyUserListModel> {
       Job().cancel()

        // This Job is not stored, so neither later calls nor onCleared cancel this request.
        val coroutineContext = CoroutineScope(Dispatchers.IO + Job()).coroutineContext

        return liveData(coroutineContext) {
            emitSource(repository.getSubscriptionData(params))
        }
    }
    fun assignUsersToProject(params: JsonObject): LiveData<AssignUsersToProjectModel> {
        Job().cancel()

        // The Job is not kept, so nothing in this class cancels this request.
        val coroutineContext = CoroutineScope(Dispatchers.IO + Job()).coroutineContext

        return liveData(coroutineContext) {
            emitSource(repository.assignUsersToAProject(params))
        }
    }
    fun editProjectData(data: JsonObject): LiveData<GetProjectModel> {
        // Cancel the previous job if it is still running.
        job.cancel()

        val coroutineContext = CoroutineScope(Dispatchers.IO + Job()
            .also { job = it }).coroutineContext

        return liveData(coroutineContext) {
            emitSource(repository.editProject(data))
        }
    }
    fun createProject(data: JsonObject): LiveData<GetProjectModel> {
        // Cancel the previous job if it is still running.
        job.cancel()

        val coroutineContext = CoroutineScope(Dispatchers.IO + Job()
            .also { job = it }).coroutineContext

        return liveData(coroutineContext) {
            emitSource(repository.createProject(data))
        }
    }
    fun selectProject(data: JsonObject): LiveData<SelectedProjectModel> {
        // Cancel the previous job if it is still running.
        job.cancel()

        val coroutineContext = CoroutineScope(Dispatchers.IO + Job()
            .also { job = it }).coroutineContext

        return liveData(coroutineContext) {
            emitSource(repository.selectedProject(data))
        }
    }

    /**
     * Called when this ViewModel is no longer used and will be destroyed.
     * <p>
     * It is useful when ViewModel observes some data and you need to clear this subscription to
     * prevent a leak of this ViewModel.
     */
    override fun onCleared() {
        // Cancelling both jobs stops pending network emissions and database writes started from
        // this ViewModel.
        super.onCleared()
        job.cancel()
        databaseJob.cancel()
    }
    /**
     * databaseJob is shared by every database write here; starting one cancels any write still in
     * progress, so only the latest call is sure to finish. Updating the selected project is the
     * exception: it runs alongside the writes already in progress.
     */
    fun addProjectsDataInDatabase(data: List<ProjectData>) {

        // Cancel the previous job if it is still running.
        databaseJob.cancel()

        val coroutineContext = CoroutineScope(Dispatchers.IO + Job()
            .also { databaseJob = it }).coroutineContext

        CoroutineScope(coroutineContext).launch{
            repository.addProjectDataInDatabase(data)
        }
    }
    /**
     * No job is involved; the repository's LiveData is returned as is and onCleared does not touch
     * it.
     */
    fun getProjectDataFromDatabase(): LiveData<List<ProjectsDBModel>>{

        return repository.getProjectDataFromDatabase()
    }
    fun updateSelectedProjectInDatabase(projectID:Int, isSelected:Int) {
        // Run under the current job so a write still in progress is not cancelled.
        val coroutineContext = CoroutineScope(Dispatchers.IO + databaseJob).coroutineContext

        CoroutineScope(coroutineContext).launch{
            repository.updateSelectedProjectData(projectID,isSelected)
        }
    }

    /**
     * Shares databaseJob with the other writes; the Boolean arrives only if no later write cancels
     * it first.
     */
    fun updateProjectDataInDB(projectId: Int, data: List<ProjectData>): LiveData<Boolean> {
        databaseJob.cancel()
        val coroutineContext = CoroutineScope(Dispatchers.IO + Job()
            .also { databaseJob = it }).coroutineContext
        return liveData(coroutineContext ){
            emitSource( repository.updateProjectDataInDB(projectId,data))
        }

    }
    fun setSelectedProjectInDatabase(projectData: ProjectData) {
        // Cancel the previous job if it is still running.
        databaseJob.cancel()
        val coroutineContext = CoroutineScope(Dispatchers.IO + Job()
            .also { databaseJob = it }).coroutineContext

        CoroutineScope(coroutineContext).launch{
            repository.setSelectedProjectInDatabase(projectData)
        }
    }
}
