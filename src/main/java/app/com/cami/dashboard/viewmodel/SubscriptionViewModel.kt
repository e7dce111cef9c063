/*
 * Serves subscription details from SubscriptionRepository as LiveData, tying each fetch to a
 * replaceable job so a newer request or clearing the view model cancels the one in flight.
 */
package app.com.cami.dashboard.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import app.com.cami.api.NetworkViewModel
import app.com.cami.dashboard.repository.SubscriptionRepository
import app.com.cami.model.SubscriptionDetailsModel

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class SubscriptionViewModel(application: Application) : NetworkViewModel(application) {
    private val repository = SubscriptionRepository(application)

    //region Jobs
    private var job: CompletableJob = Job()
    //endregion

    override fun getRepository(): SubscriptionRepository = repository

    fun getSubscriptionData(): LiveData<SubscriptionDetailsModel> {
        // Cancel any earlier request and run this one on a fresh job
        job.cancel()
        // The block starts on IO once the returned LiveData gets an active observer, and
        // emitSource relays the repository's LiveData, so its later updates also reach observers.
        return liveData(CoroutineScope(Job().also { job = it } + Dispatchers.IO).coroutineContext) {
            val data = getRepository().getSubscriptionData()
            emitSource(data)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the latest job is held here, since each new fetch cancels the previous one first.
        job.cancel()
    }
}
