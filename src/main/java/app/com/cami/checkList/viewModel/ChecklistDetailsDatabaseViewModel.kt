/*
 * Routes checklist and checkout reads and writes from the UI to
 * ChecklistDetailsDatabaseRepository. Reads hand back the repository's LiveData unchanged. Most
 * writes are wrapped in a liveData builder whose coroutine runs on Dispatchers.IO as a child of
 * databaseJob, and re-emits the repository's LiveData<Boolean>. The two list inserts launch on
 * writeJob and return nothing. Each wrapped write first cancels and replaces databaseJob, so only
 * the latest one stays alive, and onCleared cancels both jobs.
 */
package app.com.cami.checkList.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.com.cami.api.NetworkViewModel
import app.com.cami.checkList.repository.ChecklistDetailsDatabaseRepository
import app.com.cami.model.CheckListData
import app.com.cami.model.ChecklistDetailsData
import app.com.cami.model.SelectedCheckedItemListOffline
import app.com.cami.model.SuccessData
import app.com.cami.roomDB.entity.ChecklistDBModel
import app.com.cami.roomDB.entity.CheckoutDetailsDBModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ChecklistDetailsDatabaseViewModel (application: Application): NetworkViewModel(application) {
    /**
     * Built once from the same Application, and exposed to NetworkViewModel through getRepository.
     */
    private val repository = ChecklistDetailsDatabaseRepository(application)

    override fun getRepository(): ChecklistDetailsDatabaseRepository {
        return repository
    }

    // Each database operation cancels the previous one and runs on a fresh job
    private var databaseJob = Job()

    // Fire-and-forget writes run on this job, so a later operation does not cut them short
    private val writeJob = SupervisorJob()

    // Checklist data
    fun addChecklistDataInDatabase(data: List<CheckListData>) {
        // Cancelling here also stops any unfinished operation on databaseJob started by another
        // method of this class. The write below runs on writeJob and is not cancelled by later calls.
        databaseJob.cancel()
        // A cancelled Job cannot be reused: children started under it are cancelled at once. Every
        // cancel is therefore followed by a new Job before the next launch.
        databaseJob = Job()
        CoroutineScope(writeJob + Dispatchers.IO).launch {
            repository.addChecklistDataInDatabase(data)
        }
    }
    /**
     * Reads bypass both jobs, so cancelling databaseJob never affects an observer of this
     * LiveData.
     */
    fun getDataFromDatabase(projectEquipmentId: Int): LiveData<List<ChecklistDBModel>> {
        return repository.getDataFromDatabase(projectEquipmentId)
    }

    // Checklist details data
    fun addChecklistDetailsInDatabase(checklistDetailsData: List<ChecklistDetailsData>) {
        databaseJob.cancel()
        databaseJob = Job()
        CoroutineScope(writeJob + Dispatchers.IO).launch {
            // This goes through the repository's manual-details insert, and it does so for any
            // list passed in.
            repository.addManualChecklistDetailsInDatabase(checklistDetailsData)
        }
    }
    fun getChecklistDetailsDataFromDatabase(checkListId: Int): LiveData<List<CheckoutDetailsDBModel>> {
        return repository.getChecklistDetailsDataFromDatabase(checkListId)
    }

    // Update the selected checklist items
    fun updateChecklistDetailsDataInDatabase(selectedCheckListList: ArrayList<SelectedCheckedItemListOffline>): LiveData<Boolean>{
        databaseJob.cancel()
        databaseJob = Job()
        // The throwaway CoroutineScope only supplies its context, databaseJob plus IO. The builder
        // block starts when the LiveData gains an active observer, and it ends when databaseJob is
        // cancelled.
        return liveData(CoroutineScope(databaseJob + Dispatchers.IO).coroutineContext) {
            emitSource(repository.updateChecklistDataInDatabase(selectedCheckListList))
        }
    }

    /**
     * ViewModel lifecycle hook, called once when the owner is finished with this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        databaseJob.cancel()
        // Pending inserts on writeJob are cancelled here too, so writes not yet finished when the
        // screen closes may not complete.
        writeJob.cancel()
    }

    /**
     * Example: if this is called while the LiveData from updateChecklistDetailsDataInDatabase is
     * still being observed, the earlier block is cancelled before this one starts.
     */
    fun updateChecklistCount(
        projectId: Int,
        systemCheckId: Int,
        projectEquipmentId: Int,
        checkListId: Int
    ): LiveData<Boolean> {
        databaseJob.cancel()
        databaseJob = Job()
        return liveData(CoroutineScope(databaseJob + Dispatchers.IO).coroutineContext) {
            emitSource(repository.updateChecklistCount(projectId,systemCheckId,projectEquipmentId,checkListId))
        }
    }

    fun addCheckoutDetailsInDatabase(
        projectEquipmentId: Int,
        checklistDetailsData: ChecklistDetailsData
    ): LiveData<Boolean> {
        databaseJob.cancel()
        databaseJob = Job()
        return liveData(CoroutineScope(databaseJob + Dispatchers.IO).coroutineContext) {
            emitSource(repository.addCheckoutDetailsInDatabase(projectEquipmentId,checklistDetailsData))
        }
    }

    /**
     * Inserts from a SuccessData, unlike the list-based insert methods above.
     */
    fun addManualChecklistDataInDatabase(successData: SuccessData): LiveData<Boolean> {
        databaseJob.cancel()
        databaseJob = Job()
        return liveData(CoroutineScope(databaseJob + Dispatchers.IO).coroutineContext) {
            emitSource(repository.addManualChecklistDataInDatabase(successData))
        }
    }

    /**
     * The Boolean comes from the repository's own LiveData; this method adds no success check of
     * its own.
     */
    fun deleteChecklistInDB(checkListId: Int): LiveData<Boolean> {
        databaseJob.cancel()
        databaseJob = Job()
        return liveData(CoroutineScope(databaseJob + Dispatchers.IO).coroutineContext) {
            emitSource(repository.deleteChecklistInDB(checkListId))
        }
    }

    fun updateChecklistDetailsInDatabase(checklistDetailsData: List<ChecklistDetailsData>): LiveData<Boolean> {
        databaseJob.cancel()
        databaseJob = Job()
        return liveData(CoroutineScope(databaseJob + Dispatchers.IO).coroutineContext) {
            emitSource(repository.updateChecklistDetailsInDatabase(checklistDetailsData))
        }
    }

    /**
     * The updated details arrive as a single String, which is passed to the repository unchanged.
     */
    fun updateCheckoutDetailsInDB(updateCheckoutDetailsId: Int, updatedCheckoutDetails: String): LiveData<Boolean> {
        databaseJob.cancel()
        databaseJob = Job()
        return liveData(CoroutineScope(databaseJob + Dispatchers.IO).coroutineContext) {
            emitSource(repository.updateCheckoutDetailsInDB(updateCheckoutDetailsId,updatedCheckoutDetails))
        }
    }

    /**
     * Both ids are forwarded in this order; like every wrapped write, this cancels whatever
     * databaseJob was running.
     */
    fun deleteCheckoutItemFromDB(checkListId: Int, deletedCheckoutItemId: Int): LiveData<Boolean> {
        databaseJob.cancel()
        databaseJob = Job()
        return liveData(CoroutineScope(databaseJob + Dispatchers.IO).coroutineContext) {
            emitSource(repository.deleteCheckoutItemFromDB(checkListId, deletedCheckoutItemId))
        }
    }
}
