package app.com.cami.api

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

abstract class NetworkViewModel(application: Application) : AndroidViewModel(application) {

    abstract val repository: BaseRepository

    /**
     * Lazy because repository is an abstract property set by the subclass after this constructor
     * runs.
     */
    private val networkStatus: LiveData<NetworkStatus> by lazy {
        repository.networkStatus
    }

    val networkStates: LiveData<NetworkStatus>
        get() = networkStatus
}
