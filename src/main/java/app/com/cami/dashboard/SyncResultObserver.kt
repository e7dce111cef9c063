/*
 * Handles a single sync result for ProjectsFragment. On true it marks the project as synced and
 * reloads data from the database; in every case it hides the sync progress views, clears the
 * syncing flag and unregisters itself.
 */
package app.com.cami.dashboard

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class SyncResultObserver(private val fragment: ProjectsFragment, private val result:LiveData<Boolean>) : Observer<Boolean> {
    override fun onChanged(resultBoolean: Boolean) {
        if (resultBoolean) {
            fragment.camiApplication.setProjectSync(true)
            fragment.setDataFromDatabase()
        }
        fragment.binding.tvSyncProgress.visibility =  View.GONE
        fragment.binding.syncProgress.visibility =  View.GONE
        fragment.isDataSyncing = false
        result.removeObserver(this)
    }
}
