/*
 * Shows a bottom-sheet menu for a checklist entry and reports the chosen row through one of four
 * callbacks. The sheet opens fully expanded with a see-through container, and the caller's
 * settings object decides which rows appear. The layout is inflated into the binding in
 * onCreateView, and only then does onViewCreated set row visibility and attach one shared click
 * listener. Each click closes the sheet before running its callback.
 */
package app.com.cami.utility

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.com.cami.R
import app.com.cami.checkList.checkListDetails.adapter.CheckListAdapter
import app.com.cami.databinding.LayoutChecklistMenuPopupBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CheckListBottomSheetFragment(
    val mContext: Context,
    private val uiVisibilitySettings: CheckListAdapter.ChecklistBsUiVisibilitySettings,
    val onCheckoutDetailsClick: () -> Unit,
    val onEditClick: () -> Unit,
    val onDeleteClick: () -> Unit,
    val onAttachmentClick: () -> Unit
) : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView; reading it before then throws, so initView and initClickListeners
     * must run after inflation.
     */
    private lateinit var mBinding: LayoutChecklistMenuPopupBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The behaviour and the sheet container are set up only once the dialog is showing.
        dialog.setOnShowListener {
            setupBottomSheet(it)
        }
        return dialog
    }

    @SuppressLint("RestrictedApi")
    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // With skipCollapsed set, dragging the sheet down hides it instead of stopping at a peek
        // height.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.skipCollapsed = true
        // If the container view is missing, the method returns early and the default background
        // stays, but the expanded state set above still applies.
        val bottomSheet = bottomSheetDialog
            .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?: return
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = LayoutChecklistMenuPopupBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initClickListeners()
    }

    private fun initView() {
        // The checkout-details row follows isImageItemVisible, not a flag of its own name.
        mBinding.cvCheckoutDetails.visibility = if (uiVisibilitySettings.isImageItemVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mBinding.tvCheckoutDetailsTitle.visibility = if (uiVisibilitySettings.isImageItemVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mBinding.tvEdit.visibility = if (uiVisibilitySettings.isEditItemVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mBinding.tvEditTitle.visibility = if (uiVisibilitySettings.isEditItemVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The delete row follows isEditItemVisible, so edit and delete are always shown or hidden
        // together.
        mBinding.ivDelete.visibility = if (uiVisibilitySettings.isEditItemVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mBinding.tvDeleteTitle.visibility = if (uiVisibilitySettings.isEditItemVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        mBinding.ivPhoto.visibility = if (uiVisibilitySettings.isPhotoAttachmentItemVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mBinding.tvPhotoTitle.visibility = if (uiVisibilitySettings.isPhotoAttachmentItemVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        mBinding.clCheckedByInfo.visibility =
            if (uiVisibilitySettings.isCheckedByItemVisible) View.VISIBLE else View.GONE
        // The text is filled in even when the checked-by row is hidden, so it is ready if that
        // row's visibility changes later.
        mBinding.tvCheckedBy.text = getString(R.string.checked_by, uiVisibilitySettings.checkedByItemText)
    }

    private fun initClickListeners() {
        // All eight views route to onClick; the checked-by row gets no listener, so it only
        // displays information.
        mBinding.cvCheckoutDetails.setOnClickListener(this)
        mBinding.tvCheckoutDetailsTitle.setOnClickListener(this)
        mBinding.tvEdit.setOnClickListener(this)
        mBinding.tvEditTitle.setOnClickListener(this)
        mBinding.ivDelete.setOnClickListener(this)
        mBinding.tvDeleteTitle.setOnClickListener(this)
        mBinding.ivPhoto.setOnClickListener(this)
        mBinding.tvPhotoTitle.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Each action matches both its icon and its title by view equality, so tapping either one
        // gives the same result; any other view does nothing.
        when (v) {
            mBinding.cvCheckoutDetails,
            mBinding.tvCheckoutDetailsTitle -> {
                // The sheet is dismissed before the callback runs, so a callback that opens
                // another screen or dialog does not appear under this sheet.
                this.dismiss()
                onCheckoutDetailsClick()
            }
            mBinding.tvEdit,
            mBinding.tvEditTitle -> {
                this.dismiss()
                onEditClick()
            }
            mBinding.ivDelete,
            mBinding.tvDeleteTitle -> {
                this.dismiss()
                onDeleteClick()
            }
            mBinding.ivPhoto,
            mBinding.tvPhotoTitle -> {
                this.dismiss()
                onAttachmentClick()
            }
            else -> { }
        }
    }
}
