/*
 * Fetches project, company-user and selected-project data over the API, and stores project rows
 * through a local DAO. Each suspend method posts Running to the inherited networkStatus, awaits
 * one ApiClient request, then posts either Success or a failure status mapped from the exception.
 * It then posts the result, or null, into a LiveData field owned by this repository and returns
 * that same instance. The database methods convert ProjectData into ProjectsDBModel and delegate
 * to projectsDataDao, mostly logging errors instead of throwing them. Callers observe
 * networkStatus for the outcome and the returned LiveData for the payload.
 */
package app.com.cami.dashboard.repository

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.AssignUsersToProjectModel
import app.com.cami.model.CompanyUserListModel
import app.com.cami.model.GetProjectModel
import app.com.cami.model.ProjectData
import app.com.cami.model.SelectedProjectModel
import app.com.cami.roomDB.entity.ProjectsDBModel

import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * application, networkStatus, database and getErrorMessage come from BaseRepository. networkStatus
 * is shared by every network method here, so overlapping calls overwrite each other's status.
 */
class ProjectRepository(application: Application) : BaseRepository(application) {
    /**
     * There is one LiveData per operation, created once and reused. Every call to the matching
     * method posts into the same instance, so an observer kept from an earlier call also receives
     * later results.
     */
    private val projectData = MutableLiveData<GetProjectModel>()
    /**
     * Reports whether updateProjectDataInDB finished all its writes. Only true or false is ever
     * posted here.
     */
    private var isSavedItemsOffline = MutableLiveData<Boolean>()
    private val companyUserListData = MutableLiveData<CompanyUserListModel>()
    private val assignUsersToAProjectData = MutableLiveData<AssignUsersToProjectModel>()
    private val editProjectData = MutableLiveData<GetProjectModel>()
    private val createProjectData = MutableLiveData<GetProjectModel>()
    private val selectedProjectData = MutableLiveData<SelectedProjectModel>()

    // On failure the LiveData still receives null, so observers learn the call ended.
    suspend fun getProjectData(): MutableLiveData<GetProjectModel> {
        // This is assigned only after the request returns, so any caught failure leaves it at its
        // initial value.
        var model: GetProjectModel? = null
        try {
            // postValue hands the value to the main thread. If Success is posted before that
            // dispatch runs, observers may see only Success and never Running.
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient = ApiClient.apiClient(application)

            // Suspends until the response body is parsed. With Retrofit's suspend support, a
            // non-2xx status is thrown as HttpException rather than returned.
            val data = apiClient.getProjectDetails()

            networkStatus.postValue(NetworkStatus.Success())
            model = data

        } catch (e: Exception) {
            // Coroutine cancellation uses this exception type. Rethrowing it lets the caller's
            // scope cancel normally instead of reporting a network failure, and in that case
            // neither LiveData is posted.
            if (e is CancellationException) throw e
            // when takes the first matching branch, so order matters. SocketTimeoutException is an
            // IOException subtype and must stay above the IOException branch to keep its own
            // message. For example, a read timeout gives Internet("Time out"), a refused
            // connection gives Internet("Server might be down"), and an HTTP 401 gives Failed with
            // whatever getErrorMessage reads from the error body.
            networkStatus.postValue(
                when (e) {
                    is retrofit2.HttpException -> {
                        // response() or its errorBody() can be null, so getErrorMessage may be
                        // handed null.
                        NetworkStatus.Failed(getErrorMessage(e.response()?.errorBody()))
                    }
                    is SocketTimeoutException -> {
                        NetworkStatus.Internet("Time out")
                    }
                    is NoConnectivityException -> {
                        NetworkStatus.Internet(e.message ?: "No Internet connection")
                    }
                    is IOException -> {
                        NetworkStatus.Internet("Server might be down")
                    }
                    else -> {
                        NetworkStatus.Failed(e.message ?: "Server might be down")
                    }
                }
            )
        }
        // Runs on both the success and the failure path, always after networkStatus has been
        // posted.
        projectData.postValue(model)
        return projectData
    }


    /**
     * Follows the same flow as getProjectData. params is passed to getCompanyUserList unchanged,
     * even when it is null.
     */
    suspend fun getSubscriptionData(params: JsonObject?): MutableLiveData<CompanyUserListModel> {
        var model: CompanyUserListModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient = ApiClient.apiClient(application)

            val modifiedData = apiClient.getCompanyUserList(params)

            networkStatus.postValue(NetworkStatus.Success())
            model = modifiedData

        } catch (e: Exception) {
            if (e is CancellationException) throw e
            networkStatus.postValue(
                when (e) {
                    is retrofit2.HttpException -> {
                        NetworkStatus.Failed(getErrorMessage(e.response()?.errorBody()))
                    }
                    is SocketTimeoutException -> {
                        NetworkStatus.Internet("Time out")
                    }
                    is NoConnectivityException -> {
                        NetworkStatus.Internet(e.message ?: "No Internet connection")
                    }
                    is IOException -> {
                        NetworkStatus.Internet("Server might be down")
                    }
                    else -> {
                        NetworkStatus.Failed(e.message ?: "Server might be down")
                    }
                }
            )
        }
        companyUserListData.postValue(model)
        return companyUserListData
    }


    /**
     * Follows the same flow. The returned LiveData holds the server's response to the assignment,
     * or null if the call failed.
     */
    suspend fun assignUsersToAProject(params: JsonObject?): MutableLiveData<AssignUsersToProjectModel> {
        var model: AssignUsersToProjectModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient = ApiClient.apiClient(application)

            val modifiedData = apiClient.assignUsersToAProject(params)

            networkStatus.postValue(NetworkStatus.Success())
            model = modifiedData

        } catch (e: Exception) {
            if (e is CancellationException) throw e
            networkStatus.postValue(
                when (e) {
                    is retrofit2.HttpException -> {
                        NetworkStatus.Failed(getErrorMessage(e.response()?.errorBody()))
                    }
                    is SocketTimeoutException -> {
                        NetworkStatus.Internet("Time out")
                    }
                    is NoConnectivityException -> {
                        NetworkStatus.Internet(e.message ?: "No Internet connection")
                    }
                    is IOException -> {
                        NetworkStatus.Internet("Server might be down")
                    }
                    else -> {
                        NetworkStatus.Failed(e.message ?: "Server might be down")
                    }
                }
            )
        }
        assignUsersToAProjectData.postValue(model)
        return assignUsersToAProjectData
    }


    /**
     * The result goes to editProjectData, not projectData, even though both carry GetProjectModel.
     * Observers of the project list are therefore not notified by an edit.
     */
    suspend fun editProject(data: JsonObject?): MutableLiveData<GetProjectModel> {
        var model: GetProjectModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient = ApiClient.apiClient(application)

            val modifiedData = apiClient.editProject(data)

            networkStatus.postValue(NetworkStatus.Success())
            model = modifiedData

        } catch (e: Exception) {
            if (e is CancellationException) throw e
            networkStatus.postValue(
                when (e) {
                    is retrofit2.HttpException -> {
                        NetworkStatus.Failed(getErrorMessage(e.response()?.errorBody()))
                    }
                    is SocketTimeoutException -> {
                        NetworkStatus.Internet("Time out")
                    }
                    is NoConnectivityException -> {
                        NetworkStatus.Internet(e.message ?: "No Internet connection")
                    }
                    is IOException -> {
                        NetworkStatus.Internet("Server might be down")
                    }
                    else -> {
                        NetworkStatus.Failed(e.message ?: "Server might be down")
                    }
                }
            )
        }
        editProjectData.postValue(model)
        return editProjectData
    }


    /**
     * Posts into createProjectData, a third GetProjectModel holder kept apart from the fetch and
     * edit results.
     */
    suspend fun createProject(data: JsonObject?): MutableLiveData<GetProjectModel> {
        var model: GetProjectModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient = ApiClient.apiClient(application)

            val modifiedData = apiClient.createProject(data)

            networkStatus.postValue(NetworkStatus.Success())
            model = modifiedData

        } catch (e: Exception) {
            if (e is CancellationException) throw e
            networkStatus.postValue(
                when (e) {
                    is retrofit2.HttpException -> {
                        NetworkStatus.Failed(getErrorMessage(e.response()?.errorBody()))
                    }
                    is SocketTimeoutException -> {
                        NetworkStatus.Internet("Time out")
                    }
                    is NoConnectivityException -> {
                        NetworkStatus.Internet(e.message ?: "No Internet connection")
                    }
                    is IOException -> {
                        NetworkStatus.Internet("Server might be down")
                    }
                    else -> {
                        NetworkStatus.Failed(e.message ?: "Server might be down")
                    }
                }
            )
        }
        createProjectData.postValue(model)
        return createProjectData
    }


    /**
     * Unlike the other request methods, data is non-null here. The outcome is still reported
     * through networkStatus and a possibly null SelectedProjectModel.
     */
    suspend fun selectedProject(data: JsonObject): MutableLiveData<SelectedProjectModel> {
        var model: SelectedProjectModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient = ApiClient.apiClient(application)

            val modifiedData = apiClient.selectedProject(data)

            networkStatus.postValue(NetworkStatus.Success())
            model = modifiedData

        } catch (e: Exception) {
            if (e is CancellationException) throw e
            networkStatus.postValue(
                when (e) {
                    is retrofit2.HttpException -> {
                        NetworkStatus.Failed(getErrorMessage(e.response()?.errorBody()))
                    }
                    is SocketTimeoutException -> {
                        NetworkStatus.Internet("Time out")
                    }
                    is NoConnectivityException -> {
                        NetworkStatus.Internet(e.message ?: "No Internet connection")
                    }
                    is IOException -> {
                        NetworkStatus.Internet("Server might be down")
                    }
                    else -> {
                        NetworkStatus.Failed(e.message ?: "Server might be down")
                    }
                }
            )
        }
        selectedProjectData.postValue(model)
        return selectedProjectData
    }

    /**
     * This is not a suspend function, so the DAO insert runs on whichever thread calls it.
     */
    fun addProjectDataInDatabase(projectData: List<ProjectData>) {
        try {
            val projectsDBModel = arrayListOf<ProjectsDBModel>()
            // Constructor arguments follow ProjectsDBModel's parameter order. Reordering fields in
            // either class can silently shift values wherever the types match.
            projectData.forEach {
                projectsDBModel.add(
                    ProjectsDBModel(
                        it.projectID, it.projectName, it.contactName, it.contactEmail,
                        it.phoneNumber, it.location, it.noOfParts, it.isSelected,
                        it.totalChecklist, it.completedChecklist, it.maintenanceStatus,
                        it.startDate, it.endDate, it.checklistStatus
                    )
                )
                // Logs the whole accumulated list on every pass, so n projects produce n log lines
                // of growing size.
                Log.e("insertList", projectsDBModel.toString())
            }

            // A single batch insert runs after mapping. An empty input still reaches insertAll
            // with no rows.
            database.projectsDataDao.insertAll(projectsDBModel)

        } catch (e: Exception) {
            // The error is only logged. The caller gets no signal that the insert failed.
            Log.e("Error in project data", e.message.toString())
        }
    }

    fun getProjectDataFromDatabase(): LiveData<List<ProjectsDBModel>> {
        // Returned as-is from the DAO, with no mapping or filtering in this class.
        return database.projectsDataDao.getSelectedProjectDataFromDatabase()
    }

    fun updateSelectedProjectData(projectID: Int, isSelected: Int) {
        // There is no try/catch here, so unlike the other database methods any DAO exception
        // reaches the caller.
        database.projectsDataDao.updateSelectedProjectData(projectID, isSelected)
    }

    fun updateProjectDataInDB(
        projectId: Int,
        projectData: List<ProjectData>
    ): LiveData<Boolean> {
        try {
            val projectList = mutableListOf<ProjectData>()
            // Every entry updates the row for the same projectId, in list order. An empty list
            // performs no writes but still posts true below.
            for (obj in projectData) {
                database.projectsDataDao.updateProjectDetails(
                    projectId, obj.projectName, obj.startDate, obj.endDate,
                    obj.location, obj.phoneNumber, obj.contactName, obj.contactEmail
                )
            }
            isSavedItemsOffline.postValue(true)
        } catch (e: Exception) {
            Log.e("Error in project data", e.message.toString())
            // Updates that ran before the failure are not undone here, so the row may hold
            // partially applied values while false is posted.
            isSavedItemsOffline.postValue(false)
        }

        // Returns the shared LiveData, so all callers of this method observe the same true or
        // false stream.
        return isSavedItemsOffline
    }

    /**
     * Writes one row built field by field from projectData, keeping its isSelected value as given.
     */
    fun setSelectedProjectInDatabase(projectData: ProjectData) {
        try {
            val projectsDBModel = mutableListOf<ProjectsDBModel>()
            Log.e("project data", projectData.toString())
            val projects = ProjectsDBModel(
                projectData.projectID,
                projectData.projectName,
                projectData.contactName,
                projectData.contactEmail,
                projectData.phoneNumber,
                projectData.location,
                projectData.noOfParts,
                projectData.isSelected,
                projectData.totalChecklist,
                projectData.completedChecklist,
                projectData.maintenanceStatus,
                projectData.startDate,
                projectData.endDate,
                projectData.checklistStatus
            )
            // Exceptions from this insert are caught and logged below, so the caller cannot tell
            // whether the row was written.
            database.projectsDataDao.insert(projects)
        } catch (e: Exception) {
            Log.e("Error in project data", e.message.toString())
        }
    }
}
