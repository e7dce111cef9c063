/*
 * Handles a tap in the checklist category dialog by requesting a manual checklist for the tapped
 * category, then closing the dialog and marking the activity result OK.
 */
package app.com.cami.equipment

import android.app.Activity
import android.app.Dialog

import app.com.cami.model.CheckoutCategoryModel
import app.com.cami.utility.DialogUtils

class ChecklistCategoryClickListener(private val equipmentActivity: EquipmentDetailsActivity, private val categoryModel: CheckoutCategoryModel) : DialogUtils.ChecklistCategoryDialogListener {
    override fun onItemClick(dialog: Dialog, position: Int) {
        equipmentActivity.viewModel = equipmentActivity.addManualChecklistViewModel
        // The tapped position indexes checklistCategoryData, so it must be within that list's
        // bounds; that entry's id is what the request receives.
        equipmentActivity.doRequestForAddManualChecklist(categoryModel.checklistCategoryData[position].id)
        dialog.dismiss()
        equipmentActivity.setResult(Activity.RESULT_OK)
    }
}
