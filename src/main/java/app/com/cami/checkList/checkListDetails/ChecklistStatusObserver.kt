/*
 * Acts as a one-shot observer: on the first status value it unregisters itself from the LiveData
 * and ignores the value.
 */
package app.com.cami.checkList.checkListDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class ChecklistStatusObserver(val updateChecklistStatusInDatabase: LiveData<Boolean>):Observer<Boolean> {
   override fun onChanged(it: Boolean) {
      updateChecklistStatusInDatabase.removeObserver(this)
   }
}
