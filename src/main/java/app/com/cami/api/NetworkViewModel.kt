package app.com.cami.api

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

abstract class NetworkViewModel(application: Application) : AndroidViewModel(application) {

    abstract fun getRepository(): BaseRepository

    /**
     * Lazy because the subclass sets its repository after this constructor runs.
     */
    private val networkStatus: LiveData<NetworkStatus> by lazy {
        getRepository().networkStatus
    }

    val networkStates: LiveData<NetworkStatus>
        get() = networkStatus
}
