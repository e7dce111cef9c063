/*
 * Requires a repository to expose a mutable LiveData of NetworkStatus updates.
 */
package app.com.cami.api

import androidx.lifecycle.MutableLiveData

interface Repository {
    val networkStatus: MutableLiveData<NetworkStatus>
}
