/*
 * Exposes the offline store to the UI: each method starts a coroutine on the IO dispatcher under
 * one of three jobs and hands back LiveData that mirrors the LiveData the repository returns for
 * that call. A server fetch runs under its own job, which each new fetch cancels and replaces.
 * Deletes from the observation table get a separate job. Every other database call shares one job,
 * which is rebuilt only after it has been cancelled. onCleared cancels all three jobs.
 */
package app.com.cami.dashboard.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.com.cami.api.NetworkViewModel
import app.com.cami.dashboard.repository.OfflineDataRepository
import app.com.cami.model.GetAllDataForOfflineModel
import app.com.cami.model.ServerData
import com.google.gson.JsonObject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.json.JSONObject

class OfflineDataViewModel(application: Application):NetworkViewModel(application) {

    /**
     * Built once per ViewModel. Every call below reaches it through getRepository, so they all
     * share this one instance.
     */
    private val repository = OfflineDataRepository(application)

    override fun getRepository(): OfflineDataRepository {
        return repository
    }

    /**
     * Used by getServerData. Starting it again cancels the earlier fetch's pending work.
     */
    private var job: CompletableJob = Job()

    /**
     * Used by deleteNoteFromObservationTable, so a pending delete is never cancelled by a fetch.
     */
    private val deleteJob: CompletableJob = Job()

    /**
     * A second call cancels the first call's block if it is still running, so the first returned
     * LiveData stops receiving values and only the latest fetch delivers. emitSource keeps
     * forwarding the repository's LiveData for as long as the job lives.
     */
    fun getServerData(data: JsonObject): LiveData<GetAllDataForOfflineModel> {
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            val response = getRepository().getServerData(data)
            emitSource(response)
        }
    }

    /**
     * Shared by every database call below. Starting one leaves any call still running, so an
     * insert still in flight finishes; the job is cancelled only when the ViewModel is discarded.
     */
    private var databaseJob: CompletableJob = Job()

    /**
     * The shown code cancels databaseJob only in onCleared, so the replacement happens only when a
     * call arrives after the ViewModel has been cleared.
     */
    fun insertDataInDatabase(data: ServerData): LiveData<Boolean> {
        if (databaseJob.isCancelled) databaseJob = Job()
        return liveData(CoroutineScope(databaseJob + Dispatchers.IO).coroutineContext) {
            val response = getRepository().insertDataInDatabase(data)
            emitSource(response)
        }
    }

    /**
     * Stops whatever is still pending on any of the jobs once the ViewModel is discarded.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancel()
        deleteJob.cancel()
        databaseJob.cancel()
    }

    /**
     * The three strings reach the repository in the same order they are received.
     */
    fun saveDataOffline(dataObj: String,apiName: String,currentDateTime:String): LiveData<Boolean> {
        // Leaves any earlier database call that is still running, such as an insert or save.
        if (databaseJob.isCancelled) databaseJob = Job()
        return liveData(CoroutineScope(databaseJob + Dispatchers.IO).coroutineContext) {
            val response = getRepository().saveDataOffline(dataObj,apiName,currentDateTime)
            emitSource(response)
        }
    }

    /**
     * Emits whatever the repository's LiveData holds for this apiName. The caller gets no value
     * until that source emits.
     */
    fun getLastAddedId(apiName: String): LiveData<Int> {
        if (databaseJob.isCancelled) databaseJob = Job()
        return liveData(CoroutineScope(databaseJob + Dispatchers.IO).coroutineContext) {
            val response = getRepository().getLastAddedId(apiName)
            emitSource(response)
        }
    }

    /**
     * Runs under deleteJob, which is never reassigned and is not checked for cancellation the way
     * databaseJob is.
     */
    fun deleteNoteFromObservationTable(observationTableId: Int): LiveData<Boolean> {
        return liveData(CoroutineScope(deleteJob + Dispatchers.IO).coroutineContext) {
            val response = getRepository().deleteNoteFromDatabase(observationTableId)
            emitSource(response)
        }
    }

    /**
     * The order changes on the way through: data goes first and apiName second in the repository
     * call.
     */
    fun addDeleteNoteDetailsInDatabase(apiName: String,data: String,currentDateAndTime: String): LiveData<Boolean> {
        if (databaseJob.isCancelled) databaseJob = Job()
        return liveData(CoroutineScope(databaseJob + Dispatchers.IO).coroutineContext) {
            val response = getRepository().addDeleteNoteDetailsInDatabase(data,apiName,currentDateAndTime)
            emitSource(response)
        }
    }

    /**
     * The JSONObject goes first to the repository, ahead of apiName. The call shares databaseJob
     * with the other database writes.
     */
    fun saveChecklistAttachmentDataOffline(
        apiName: String,
        checklistAttachmentObject: JSONObject,
        currentDateAndTime: String
    ): LiveData<Boolean> {
        if (databaseJob.isCancelled) databaseJob = Job()
        return liveData(CoroutineScope(databaseJob + Dispatchers.IO).coroutineContext) {
            val response = getRepository().saveChecklistAttachmentDataOffline(checklistAttachmentObject,apiName,currentDateAndTime)
            emitSource(response)
        }
    }

    /**
     * Same flow as the checklist variant above, but it goes to the repository's general attachment
     * save.
     */
    fun saveAttachmentDataOffline(
        apiName: String,
        attachmentObject: JSONObject,
        currentDateAndTime: String
    ):LiveData<Boolean> {
        if (databaseJob.isCancelled) databaseJob = Job()
        return liveData(CoroutineScope(databaseJob + Dispatchers.IO).coroutineContext) {
            val response = getRepository().saveAttachmentDataOffline(attachmentObject,apiName,currentDateAndTime)
            emitSource(response)
        }
    }
}
