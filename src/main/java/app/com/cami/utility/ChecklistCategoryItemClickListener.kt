/*
 * Passes a checklist category item click on to the dialog listener, along with the dialog this
 * object was built with and the clicked position.
 */
package app.com.cami.utility

import android.app.Dialog
import app.com.cami.checkList.checkListDetails.adapter.ChecklistCategoryAdapter

class ChecklistCategoryItemClickListener(
    private val listener: DialogUtils.ChecklistCategoryDialogListener,
    private val dialog: Dialog
) : ChecklistCategoryAdapter.OnCategoryItemClick {
    override fun onChecklistCategoryItemClick(position: Int) {
        listener.onItemClick(dialog, position)
    }
}
