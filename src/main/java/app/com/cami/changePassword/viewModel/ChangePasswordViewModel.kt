/*
 * Exposes the change-password call to the UI as LiveData that runs in a ViewModel-owned job on the
 * IO dispatcher and forwards the repository's LiveData with emitSource.
 */
package app.com.cami.changePassword.viewModel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import app.com.cami.api.NetworkViewModel
import app.com.cami.changePassword.repository.ChangePasswordRepository
import app.com.cami.model.ChangePasswordModel

import com.google.gson.JsonObject

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ChangePasswordViewModel(application: Application) : NetworkViewModel(application) {
    private val repository = ChangePasswordRepository(application)
    private var job: CompletableJob = Job()
    override fun getRepository(): ChangePasswordRepository {
        return repository
    }

    fun changePassword(data: JsonObject): LiveData<ChangePasswordModel> =
        liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(repository.changePassword(data))
        }

    override fun onCleared() {
        super.onCleared()
        // Cancels every liveData block that changePassword started, so requests still running stop
        // once the ViewModel is cleared.
        job.cancel()
    }
}
