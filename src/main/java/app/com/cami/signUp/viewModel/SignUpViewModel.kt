/*
 * Exposes the sign-up and invite-user requests as LiveData, each run on the IO dispatcher under
 * one shared Job. Starting either request cancels any request still running, and clearing the view
 * model cancels the last one.
 */
package app.com.cami.signUp.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.com.cami.api.NetworkViewModel
import app.com.cami.model.InviteUserModel
import app.com.cami.model.SignUpModel
import app.com.cami.signUp.repository.SignUpRepository
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class SignUpViewModel(application: Application) : NetworkViewModel(application) {
    private val repository: SignUpRepository = SignUpRepository(application)
    override fun getRepository() = repository
    private var job = Job()

    fun signUpUser(data: JsonObject): LiveData<SignUpModel> {
        // Cancelling before replacing the job means a new sign-up or invite call stops an earlier
        // one still in flight.
        job.cancel()
        job = Job()

        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            // emitSource forwards the repository's shared LiveData, so later posts to it also
            // reach this LiveData.
            emitSource(repository.signUpUser(data))
        }
    }

    fun inviteUser(data: JsonObject): LiveData<InviteUserModel> {
        job.cancel()
        job = Job()

        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(repository.inviteUser(data))
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
