package app.com.cami.attachments.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.com.cami.api.NetworkViewModel
import app.com.cami.attachments.repository.AttachmentAlbumRepository
import app.com.cami.model.AttachmentAlbumData
import app.com.cami.model.AttachmentAlbumModel
import app.com.cami.model.DocumentEditDeleteModel
import app.com.cami.model.ProjectDocument
import app.com.cami.model.ProjectDocumentsModel
import app.com.cami.roomDB.entity.AttachmentAlbumDBModel
import app.com.cami.roomDB.entity.ProjectDocumentsDBModel
import com.google.gson.JsonObject
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * All operations share one job field, so only the most recent call stays active. Starting any
 * method cancels whatever the previous one launched, such as a LiveData another observer is still
 * watching. DB inserts run outside the shared job, so they are not cancelled.
 */
class AttachmentAlbumViewModel(application: Application) : NetworkViewModel(application) {

    private val repository = AttachmentAlbumRepository(application)
    override fun getRepository() = repository

    // Coroutine's background job
    private var job = Job()

    // Run the coroutine on the IO dispatcher with its own job
    fun editProjectDocument(
        docId: Int, data: JsonObject,
        onEditDeleteSuccess: () -> Unit
    ):
            LiveData<DocumentEditDeleteModel> {

        // Cancel old job if having one
        job.cancel()

        // Create the new job for this particular statement.
        job = Job()

        // The scope is built only to pass its context. The job becomes the parent of the liveData
        // block, so cancelling it stops emission, and Dispatchers.IO replaces the builder's
        // default main dispatcher.
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            // The success callback goes to the repository, which decides when and on which thread
            // it runs.
            val getData = (repository as AttachmentAlbumRepository)
                .editProjectDocument(
                    docId, data
                ) { onEditDeleteSuccess() }

            // Forward the repository's LiveData
            emitSource(getData)
        }
    }

    // Run the coroutine on the IO dispatcher with its own job
    fun viewProjectDocument(): LiveData<ProjectDocumentsModel> {

        // Cancel old job if having one
        job.cancel()

        // Create the new job for this particular statement.
        job = Job()

        // Like every other method here, this cancels any earlier request before returning a new
        // LiveData, so callers should observe only the latest returned instance.
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            val getData = (repository as AttachmentAlbumRepository)
                .viewProjectDocument()

            // Forward the repository's LiveData
            emitSource(getData)
        }
    }

    // Run the coroutine on the IO dispatcher with its own job
    fun viewAttachmentAlbum(data: JsonObject): LiveData<AttachmentAlbumModel> {

        // Cancel old job if having one
        job.cancel()

        // Create the new job for this particular statement.
        job = Job()

        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            val getData = (repository as AttachmentAlbumRepository)
                .viewAttachmentAlbum(data)

            // Forward the repository's LiveData
            emitSource(getData)
        }
    }

    // Run the coroutine on the IO dispatcher with its own job
    fun viewNotesAlbum(data: JsonObject): LiveData<AttachmentAlbumModel> {

        // Cancel old job if having one
        job.cancel()

        // Create the new job for this particular statement.
        job = Job()

        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            val getData = (repository as AttachmentAlbumRepository)
                .viewNotesAlbum(data)

            // Forward the repository's LiveData
            emitSource(getData)
        }
    }

    /**
     * Only the last job needs cancelling, because each earlier one was cancelled when it was
     * replaced.
     */
    override fun onCleared() {
        super.onCleared()
        // Cancel the client job when view model is no longer in use
        job.cancel()
    }

    // Define Coroutine to insert/store AttachmentAlbumData in DB
    fun addAlbumDataInDB(attachmentAlbumData: MutableList<AttachmentAlbumData>) {

        // Cancel old job if having one
        job.cancel()

        // Create the new job for this particular statement.
        job = Job()

        // Background thread as IO, independent of the shared job
        CoroutineScope(Dispatchers.IO).launch {
            // Calling repository function to insert in DB
            (repository as AttachmentAlbumRepository)
                .addAlbumDataInDB(attachmentAlbumData)
        }
    }

    // Define Coroutine to get AttachmentAlbumData from DB
    fun getAlbumDataFromDB(projectId: Int, documentType: Int):
            LiveData<List<AttachmentAlbumDBModel>> {
        // Cancel old job if having one
        job.cancel()
        // Create the new job for this particular statement.
        job = Job()
        // Background thread as IO and add job
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            // emitSource forwards every update of the DB LiveData until this block is cancelled or
            // stays inactive past the builder's timeout.
            emitSource(
                (repository as AttachmentAlbumRepository)
                    .getAlbumDataFromDB(projectId, documentType)
            )
        }
    }

    // Define Coroutine to insert/store ProjectDocumentsData in DB
    fun addProjectDocumentsDataInDB(projectDocumentsData: ArrayList<ProjectDocument>) {

        // Cancel old job if having one
        job.cancel()

        // Create the new job for this particular statement.
        job = Job()

        // Background thread as IO, independent of the shared job
        CoroutineScope(Dispatchers.IO).launch {
            // Calling repository function to insert in DB
            (repository as AttachmentAlbumRepository)
                .addProjectDocumentsDataInDB(projectDocumentsData)
        }
    }

    // Define Coroutine to get ProjectDocumentsData from DB
    fun getProjectDocumentsDataFromDB():
            LiveData<List<ProjectDocumentsDBModel>> {
        // Cancel old job if having one
        job.cancel()
        // Create the new job for this particular statement.
        job = Job()
        // Background thread as IO and add job
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            // A later call to any method here cancels this job, after which this LiveData stops
            // receiving DB changes.
            emitSource(
                (repository as AttachmentAlbumRepository).getProjectDocumentsDataFromDB()
            )
        }
    }
}
