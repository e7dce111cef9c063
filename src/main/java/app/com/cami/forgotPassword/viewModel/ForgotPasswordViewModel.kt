/*
 * Exposes the forgot-password call to the UI as LiveData, running each request in its own job on
 * the IO dispatcher.
 */
package app.com.cami.forgotPassword.viewModel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import app.com.cami.api.NetworkViewModel
import app.com.cami.forgotPassword.repository.ForgotPasswordRepository
import app.com.cami.model.ForgotPasswordModel

import com.google.gson.JsonObject

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ForgotPasswordViewModel(application: Application)
    : NetworkViewModel(application) {

    private val repository = ForgotPasswordRepository(application)
    override fun getRepository() = repository
    private var job: CompletableJob = Job()

    fun forgotPassword(data: JsonObject): LiveData<ForgotPasswordModel> {
        // Cancelling the previous job before replacing it stops any request still in flight, so
        // only the latest call keeps running.
        job.cancel()
        job = Job()
        return liveData(CoroutineScope(job + Dispatchers.IO).coroutineContext) {
            emitSource(repository.forgotPassword(data))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any pending request once the ViewModel is destroyed.
        job.cancel()
    }
}
