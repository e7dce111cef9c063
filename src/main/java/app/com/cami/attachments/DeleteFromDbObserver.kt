/*
 * Handles one emission of the given LiveData, then unregisters itself and ignores the value.
 */
package app.com.cami.attachments

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class DeleteFromDbObserver(

private val deleteAttachmentFromDB: LiveData<Boolean>

) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        deleteAttachmentFromDB.removeObserver(this)
    }
}
