/*
 * Forwards the repository's edit-profile LiveData through a coroutine builder on the IO
 * dispatcher. A shared job lets each call cancel the previous request and lets onCleared stop the
 * current one.
 */
package app.com.cami.profile.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.com.cami.api.NetworkViewModel
import app.com.cami.model.UserDetailModel
import app.com.cami.profile.repository.EditProfileRepository
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 *View Model for EditProfileRepository
 * layer between Repository and View
 */
class EditProfileViewModel( application: Application): NetworkViewModel(application) {
    private val repository: EditProfileRepository = EditProfileRepository(application)
    override fun getRepository() = repository
    var job: CompletableJob = Job()

    /**
     * function to call edit profile api
     * @return LiveData of UserDetailModel
     */
    fun editProfile(
        userName: String,
        PhoneNumber: String,
        emp_id: String,
        imagePart: String?
    ): LiveData<UserDetailModel> {
        // Cancelling first stops an earlier call's block, so only the newest edit request keeps
        // emitting.
        job.cancel()
        job = Job()
        // Putting job in the context ties the block to it, so a later cancel ends it.
        return liveData(job + Dispatchers.IO) {
            emitSource(repository.editProfile(userName, PhoneNumber, emp_id, imagePart))
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
