/*
 * Exposes the login, logout and delete-account calls of a UserRepository as LiveData for the UI.
 * Every request cancels the shared job, creates a new one and builds its LiveData in a coroutine
 * on the IO dispatcher under that job, which forwards the repository's LiveData through
 * emitSource.
 */
package app.com.cami.logIn.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.com.cami.api.NetworkViewModel
import app.com.cami.logIn.repository.UserRepository
import app.com.cami.model.SuccessMessageModel
import app.com.cami.model.UserDetailModel
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import okhttp3.RequestBody

class UserViewModel(application: Application) : NetworkViewModel(application) {

    private val repository: UserRepository = UserRepository(application)

    override fun getRepository(): UserRepository {
        return repository
    }

    /**
     * Replaced on each request, so cancelling it stops only the coroutine of the latest LiveData
     * builder; earlier builders were already cancelled when it was replaced.
     */
    private var job = Job()

    fun logInUser(data: RequestBody?): LiveData<UserDetailModel> {
        job.cancel()
        job = Job()

        // The builder block starts only once the returned LiveData has an active observer.
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            val repoResponse: LiveData<UserDetailModel> = getRepository().logInUser(data)
            // forward the repository's LiveData to the observers
            emitSource(repoResponse)
        }
    }

    fun logoutUser(data: JsonObject): LiveData<SuccessMessageModel>{

        job.cancel()
        job = Job()

        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            val repoResponse: LiveData<SuccessMessageModel> = getRepository().logoutUser(data)
            // forward the repository's LiveData to the observers
            emitSource(repoResponse)
        }
    }

    fun deleteUser(data: JsonObject): LiveData<SuccessMessageModel> {
        job.cancel()
        job = Job()

        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            val repositoryResponse: LiveData<SuccessMessageModel> = getRepository().deleteUser(data)
            // forward the repository's LiveData to the observers
            emitSource(repositoryResponse)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the most recent request's builder when the view model is discarded.
        job.cancel()
    }

}
