/*
 * Turns note and attachment requests into LiveData by running repository calls on the IO
 * dispatcher and forwarding whatever LiveData the repository hands back. Network calls and
 * single-note database writes share one replaceable job, so each new call cancels the previous
 * one. The bulk note write uses its own fixed job instead. Reads of stored notes skip coroutines
 * entirely. onCleared cancels both jobs.
 */
package app.com.cami.attachments.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.com.cami.api.NetworkViewModel
import app.com.cami.attachments.repository.NoteRepository
import app.com.cami.model.DeleteDetailsModel
import app.com.cami.model.GetNotesData
import app.com.cami.model.GetNotesModel
import app.com.cami.model.SuccessMessageModel
import app.com.cami.roomDB.entity.NotesDBModel
import com.google.gson.JsonObject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NoteViewModel(application: Application) : NetworkViewModel(application) {

    private val repository: NoteRepository = NoteRepository(application)
    /**
     * The base class gets the repository through this override.
     */
    override fun getRepository() = repository
    /**
     * One job is shared by every call below except the bulk note write, so starting any request
     * cancels whichever request or database write is still running from the previous call.
     */
    private var job: CompletableJob = Job()
    /**
     * Never replaced, so a new bulk write does not cancel an earlier one, and both may run at
     * once.
     */
    private val notesWriteJob: CompletableJob = Job()

    fun addNotesAttachment(data: JsonObject): LiveData<SuccessMessageModel> {
        // A cancelled Job cannot be reused: a block started on it would be cancelled at once, so a
        // fresh Job must be made after cancelling.
        job.cancel()
        job = Job()
        // The block starts once the result is observed, and emitSource makes the returned LiveData
        // forward each value the repository's LiveData emits.
        return liveData(job + Dispatchers.IO) {
            emitSource(repository.addNotesAttachment(data))
        }
    }

    fun addMaintenanceNotesAttachment(data: JsonObject): LiveData<SuccessMessageModel> {
        job.cancel()
        job = Job()
        return liveData(job + Dispatchers.IO) {
            emitSource(repository.addMaintenanceNotesAttachment(data))
        }
    }

    fun viewNotesAttachment(data: JsonObject): LiveData<GetNotesModel> {
        job.cancel()
        job = Job()
        return liveData(job + Dispatchers.IO) {
            emitSource(repository.viewNotesAttachment(data))
        }
    }

    fun viewMaintenanceNotesAttachment(data: JsonObject): LiveData<GetNotesModel> {
        job.cancel()
        job = Job()
        return liveData(job + Dispatchers.IO) {
            emitSource(repository.viewMaintenanceNotesAttachment(data))
        }
    }

    fun deleteNotesAttachment(data: JsonObject): LiveData<DeleteDetailsModel> {
        job.cancel()
        job = Job()
        return liveData(job + Dispatchers.IO) {
            emitSource(repository.deleteNotesAttachment(data))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the most recent job and the bulk note write job are still active here.
        job.cancel()
        notesWriteJob.cancel()
    }

    //*************************ROOM DB QUERY****************************************//

    fun getNotesDataFromDatabase(id: Int, flag: Int): LiveData<List<NotesDBModel>> {
        // The repository's LiveData is returned as is, so other calls never cancel this read.
        return repository.getNotesDataFromDatabase(id, flag)
    }

    fun addNoteObjectInDatabase(noteData: GetNotesData, projectName: String): LiveData<Boolean> {
        job.cancel()
        job = Job()
        return liveData(job + Dispatchers.IO) {
            // A later request started before this write finishes cancels it, like any network call
            // here.
            emitSource(repository.addNoteObjectInDatabase(noteData, projectName))
        }
    }

    fun deleteNoteFromDatabase(projectEquipmentId: Int, flag: Int, noteId: Int) : LiveData<Boolean> {
        job.cancel()
        job = Job()
        return liveData(job + Dispatchers.IO) {
            emitSource(repository.deleteNoteFromDatabase(projectEquipmentId,flag, noteId))
        }
    }

    fun addNotesDetailsInDatabase(newData: List<GetNotesData>) {
        // Nothing is returned; the write runs until it finishes or onCleared.
        CoroutineScope(notesWriteJob + Dispatchers.IO).launch {
            // The list is handed over whole, and an empty list is passed on unchecked.
            repository.addNotesDetailsInDatabase(newData)
        }
    }
}
