/*
 * Puts the reason picked in the mark-as-defective dialog into the defective-details field, then
 * closes that dialog.
 */
package app.com.cami.utility

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.com.cami.model.PowerUpDownMaintenanceStatusModel

class DefectiveReasonSelectListener(
    private val tvSelectItemDefectiveDetails: AppCompatAutoCompleteTextView,
    private val powerUpDownStatusModel: PowerUpDownMaintenanceStatusModel?
) : DialogUtils.EditMaintenanceMarkasDefectiveDialogListener {
    override fun onItemSelect(position: Int) {
        // A null model, data or reason list makes setText receive null, which leaves the field
        // empty; the dialog is dismissed either way.
        tvSelectItemDefectiveDetails.setText(powerUpDownStatusModel?.data?.powerUpDownReason?.get(
            position
        )?.value)
        DialogUtils.showMarkAsDefectivedialog.dismiss()
    }
}
