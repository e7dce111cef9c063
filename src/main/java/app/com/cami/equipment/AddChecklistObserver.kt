/*
 * One-shot LiveData observer: on the first value it receives, it detaches itself from
 * addChecklistInDB.
 */
package app.com.cami.equipment

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class AddChecklistObserver(private val addChecklistInDB: LiveData<Boolean>) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        addChecklistInDB.removeObserver(this)
    }
}
