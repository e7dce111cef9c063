/*
 * Acts as a one-shot observer: on the first Int emitted, it hands the note field and that value to
 * the activity's saveNoteInDatabase, then unregisters itself.
 */
package app.com.cami.checkList.checkListDetails

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class SaveOfflineNoteObserver(val checkListActivity: ManualCheckListsActivity,
   val etNote:AppCompatEditText, val observeData:LiveData<Int>
): Observer<Int> {
   override fun onChanged(it: Int) {
      checkListActivity.saveNoteInDatabase(etNote, it)
      observeData.removeObserver(this)
   }
}
