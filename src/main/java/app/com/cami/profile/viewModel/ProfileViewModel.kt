/*
 * Fetches the profile as LiveData by forwarding the repository's result from a coroutine builder
 * on the IO dispatcher. A private job is replaced on each call, so a newer request cancels the
 * older one and onCleared cancels the last.
 */
package app.com.cami.profile.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.com.cami.api.NetworkViewModel
import app.com.cami.model.ViewProfileModel
import app.com.cami.profile.repository.ProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 *View Model for ProfileRepository
 * layer between Repository and View
 */
class ProfileViewModel(application: Application): NetworkViewModel(application) {
    private val repository: ProfileRepository = ProfileRepository(application)
    override fun getRepository() = repository
    private var job = Job()

    /**
     * function to call view profile API
     * @return LiveData of ViewProfileModel
     */
    fun viewProfile(): LiveData<ViewProfileModel> {
        // A fresh job is needed on each call, since a cancelled job cannot run new children.
        job.cancel()
        job = Job()
        return liveData(job + Dispatchers.IO) {
            emitSource(repository.viewProfile())
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }


}
