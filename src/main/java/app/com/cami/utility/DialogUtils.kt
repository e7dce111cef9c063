/*
 * Builds and shows the app's modal dialogs from one singleton object: confirmations and deletions,
 * name editors, checklist and checkout forms, attachment and RFI choices, user and department
 * assignment, and maintenance failure or power up/down records. Nearly every builder follows the
 * same sequence: create a Dialog with R.style.Theme_Dialog, drop the title bar, set a layout,
 * apply the rounded_corner background, look up views by id, wire clicks to a caller-supplied
 * listener interface or lambda, then show it. Most callbacks receive the open Dialog, so the
 * caller decides when to dismiss it. The maintenance dialog shares state with AppConstants and
 * with this object's own fields, so a QR scan can interrupt entry and a later call can rebuild the
 * dialog with the same values.
 */
package app.com.cami.utility

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.R
import app.com.cami.attachments.adapter.CheckListHistoryAdapter
import app.com.cami.checkList.checkListDetails.adapter.ChecklistCategoryAdapter
import app.com.cami.databinding.DialogAddRfiBinding
import app.com.cami.databinding.DialogSelectRfiAttechmentBinding
import app.com.cami.maintenance.maintenanceList.adapter.EditMaintenanceItemMarkasDefectiveListAdapter
import app.com.cami.model.AttachmentDocumentData
import app.com.cami.model.ChecklistCategoryData
import app.com.cami.model.CompanyUserListModel
import app.com.cami.model.EquipmentData
import app.com.cami.model.GetListForAssignToDoData
import app.com.cami.model.GetRfiListModel
import app.com.cami.model.MaintenanceDefectiveStatusModel
import app.com.cami.model.PowerUpDownMaintenanceStatusModel
import app.com.cami.model.SubAdminApprovalListModel
import app.com.cami.projectReports.adapter.SubAdminApprovalAdapter
import app.com.cami.scanOrDownloadQR.ScanQRFragment
import app.com.cami.systemChecks.adapter.SystemCheckEquipmentListAdapter
import app.com.cami.todoList.adapter.UserDeptForAssignToDoAdapter
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.math.roundToInt

object DialogUtils {
    /**
     * Reason picker opened from the maintenance dialog. It is reassigned each time
     * showMaintenanceMarkAsDefectiveSelectItemListDialog runs and is dismissed from the
     * item-select callback in showEditMaintenanceItemDialog. Because it is lateinit, reading it
     * before any picker has been opened throws UninitializedPropertyAccessException. Only the
     * latest picker is held, so an earlier picker still on screen can no longer be reached through
     * this field.
     */
    lateinit var showMarkAsDefectivedialog: Dialog
    /**
     * Holds 1 when the mark-as-defective switch is on and 0 when off; set when the dialog opens
     * and by the switch listener.
     */
    private var isCheckedDefective = 0
    /**
     * Power direction sent by the maintenance dialog's save: 1 for power up, 0 for power down,
     * starting at 1. It lives on the object rather than on a dialog, so a new dialog starts with
     * whatever the previous one left. It changes only when a radio button is clicked or when power
     * up/down details are loaded.
     */
    private var radioPowerUpDown = 1

    /**
     * Shows the non-cancelable remove confirmation with message as its body text. Both buttons
     * dismiss first and then call back: remove runs onYesClick, and the close icon runs onNoClick
     * when one was given. setCancelable(false) blocks the back key and outside taps, so one of
     * these two buttons is the only way out.
     */
    fun showDeleteDialog(activity: Activity, message: String, onYesClick: () -> Unit, onNoClick: (() -> Unit)? = null) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_remove)
        // Replaces the window's default background so the rounded_corner shape shows; the ?. call
        // skips this when the dialog has no window.
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )
        val ivClose = dialog.findViewById<AppCompatImageView>(R.id.ivClose)
        val btnRemove = dialog.findViewById<AppCompatButton>(R.id.btnRemove)
        val subText = dialog.findViewById<AppCompatTextView>(R.id.tvSubText)
        subText.text = message
        ivClose.setOnClickListener {
            dialog.dismiss()
            onNoClick?.invoke()
        }
        btnRemove.setOnClickListener {
            dialog.dismiss()
            onYesClick()
        }
        dialog.show()
    }

    /**
     * Same layout and texts as the lambda overload, but remove does not dismiss here. It hands the
     * open dialog to listener.onConfirmListener, which has to dismiss it, for example once a
     * request has finished. The close icon only dismisses and notifies nobody, and onEditListener
     * is not called by this dialog.
     */
    fun showDeleteDialog(activity: Activity, message: String, listener: DialogListener) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_remove)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )
        val ivClose = dialog.findViewById<AppCompatImageView>(R.id.ivClose)
        val btnRemove = dialog.findViewById<AppCompatButton>(R.id.btnRemove)
        val subText = dialog.findViewById<AppCompatTextView>(R.id.tvSubText)
        subText.text = message
        ivClose.setOnClickListener { dialog.dismiss() }
        btnRemove.setOnClickListener { listener.onConfirmListener(dialog) }
        dialog.show()
    }

    /**
     * Confirms deleting a system check. Its texts use the user's own names for system checks and
     * project items, taken from setnewFieldValue. When totalEquipment is 0 the warning text and
     * the link to the item list are hidden, leaving only the remove prompt. Any other count,
     * negative ones included, shows both.
     */
    fun showDeleteSystemCheckDialog(activity: Activity, camiApplication: CamiApplication, totalEquipment: Int, listener: SystemCheckDialogListener) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.delete_system_check)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                activity,
                R.drawable.rounded_corner
            )
        )
        val ivClose = dialog.findViewById<AppCompatImageView>(R.id.ivClose)
        val btnRemove = dialog.findViewById<AppCompatButton>(R.id.btnRemove)
        val viewProjectItem = dialog.findViewById<AppCompatTextView>(R.id.tvViewProjectItem)
        val tvSubText = dialog.findViewById<AppCompatTextView>(R.id.tvSubText)
        val progressBar = dialog.findViewById<ProgressBar>(R.id.dialogProgressBar)
        setnewFieldValue(activity, tvSubText, viewProjectItem, camiApplication)
        if (totalEquipment == 0) {
            viewProjectItem.visibility = View.GONE
            tvSubText.visibility = View.GONE
        } else {
            viewProjectItem.visibility = View.VISIBLE
            tvSubText.visibility = View.VISIBLE
        }
        ivClose.setOnClickListener { dialog.dismiss() }
        btnRemove.setOnClickListener { listener.onConfirmListener(dialog) }
        // Shows the dialog's progress bar and passes it to the listener along with the dialog.
        // Nothing in this dialog hides the bar again, so the listener owns hiding it once the list
        // has loaded or failed.
        viewProjectItem.setOnClickListener {
            progressBar.visibility = View.VISIBLE
            listener.onViewEquipmentListListener(dialog, progressBar)
        }
        dialog.show()
    }

    /**
     * Fills the warning and link texts from camiApplication.userDetails.data.fieldNaming. A null
     * anywhere along that chain passes null as the format argument, and String formatting renders
     * a null %s argument as the text null. This helper differs only in letter case from
     * setNewFieldValue below, which serves the system-check edit dialog.
     */
    private fun setnewFieldValue(activity: Activity,tvSubText: AppCompatTextView,viewProjectItem: AppCompatTextView,camiApplication: CamiApplication) {
        val projectItem = camiApplication.userDetails?.data?.fieldNaming?.projectItem
        val systemCheck = camiApplication.userDetails?.data?.fieldNaming?.systemCheck
        tvSubText.text = activity.resources.getString(R.string.delete_system_check_msg, systemCheck, projectItem)
        viewProjectItem.text = activity.resources.getString(R.string.system_check_project_item_list,projectItem)

    }

    /**
     * Lists the equipment with SystemCheckEquipmentListAdapter in a dialog that can be cancelled.
     * Its height depends on the item count: more than three items gives dim_350 and three or fewer
     * gives dim_250, so 4 items give dim_350 and 3 give dim_250. An empty list still opens at
     * dim_250.
     */
    fun showEquipmentListDialog (activity: Activity, systemCheckEquipmentList: ArrayList<EquipmentData>) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_euipment_list)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )
        val ivCancel = dialog.findViewById<AppCompatImageView>(R.id.ivClose)
        val rvEquipmentList = dialog.findViewById<RecyclerView>(R.id.rvEquipmentList)
        val layoutParams = WindowManager.LayoutParams()
        // The window attributes are copied, the height is changed on the copy, and assigning the
        // copy back through window.attributes applies it. The !! relies on a Dialog built from an
        // Activity having a window.
        layoutParams.copyFrom(dialog.window!!.attributes)
        if (systemCheckEquipmentList.size > 3) {
            layoutParams.height = activity.resources.getDimension(R.dimen.dim_350).roundToInt()
        } else {
            layoutParams.height = activity.resources.getDimension(R.dimen.dim_250).roundToInt()
        }
        dialog.window!!.attributes = layoutParams

        val systemCheckEquipmentListAdapter = SystemCheckEquipmentListAdapter(activity, systemCheckEquipmentList)
        val layoutManager = LinearLayoutManager(rvEquipmentList.context)
        rvEquipmentList.layoutManager = layoutManager
        // With no item animator, rows change without animation; setHasFixedSize(false) lets the
        // list size follow its content inside the fixed dialog height.
        rvEquipmentList.itemAnimator = null
        rvEquipmentList.setHasFixedSize(false)
        rvEquipmentList.adapter = systemCheckEquipmentListAdapter
        ivCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Reuses the dialog_logout layout as a general yes/no prompt. isEditImage shows an extra edit
     * button that calls onEditListener. The title appears only for the delete or login flows; when
     * both flags are true the delete texts are used because isFromDelete is tested first. In the
     * plain case the yes and no buttons keep the layout's own texts. Yes calls onConfirmListener
     * without dismissing, while No runs onDismissClick and then dismisses.
     */
    fun showConfirmationDialog(activity: Activity, isFromDelete: Boolean, isFromLogIn: Boolean, isEditImage: Boolean, message: String, listener: DialogListener, onDismissClick: () -> Unit) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_logout)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                activity,
                R.drawable.rounded_corner
            )
        )
        val btnEdit = dialog.findViewById<Button>(R.id.btnEdit)
        val btnYes = dialog.findViewById<Button>(R.id.btn_yes)
        val btnNo = dialog.findViewById<Button>(R.id.btnNo)
        val tvLogoutText = dialog.findViewById<AppCompatTextView>(R.id.tvLogoutText)
        val tvTitle = dialog.findViewById<AppCompatTextView>(R.id.tvTitle)
        tvLogoutText.text = message
        btnEdit.visibility = if (isEditImage) View.VISIBLE else View.GONE

        if (isFromDelete || isFromLogIn) {
            tvTitle.visibility = View.VISIBLE
            if (isFromDelete) {
                tvTitle.text = activity.resources.getString(R.string.delete_account_txt)
                btnYes.text = activity.resources.getString(R.string.delete_txt)
                btnNo.text = activity.resources.getString(R.string.cancel_txt)
            } else {
                tvTitle.text = activity.resources.getString(R.string.password_expired_txt)
                btnYes.text = activity.resources.getString(R.string.reset_password_txt)
                btnNo.text = activity.resources.getString(R.string.cancel_txt)
            }
        } else {
            tvTitle.visibility = View.GONE
        }

        btnEdit.setOnClickListener { listener.onEditListener(dialog) }
        btnYes.setOnClickListener { listener.onConfirmListener(dialog) }
        btnNo.setOnClickListener {
            onDismissClick()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The same dialog_logout prompt, with button texts chosen by the caller. The title view and
     * the edit button keep whatever the layout sets, since neither is changed here. Yes goes to
     * onConfirmListener undismissed; No runs onDismissClick before it dismisses the dialog.
     */
    fun showCustomDialog(
        activity: Activity,
        saveBtnText: String,
        cancelBtnText: String,
        message: String,
        listener: DialogListener,
        onDismissClick: () -> Unit
    ) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_logout)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                activity,
                R.drawable.rounded_corner
            )
        )
        val btnEdit = dialog.findViewById<Button>(R.id.btnEdit)
        val btnYes = dialog.findViewById<Button>(R.id.btn_yes)
        val btnNo = dialog.findViewById<Button>(R.id.btnNo)
        val tvLogoutText = dialog.findViewById<AppCompatTextView>(R.id.tvLogoutText)
        val tvTitle = dialog.findViewById<AppCompatTextView>(R.id.tvTitle)
        tvLogoutText.text = message
        btnYes.text = saveBtnText
        btnNo.text = cancelBtnText

        btnEdit.setOnClickListener { listener.onEditListener(dialog) }
        btnYes.setOnClickListener { listener.onConfirmListener(dialog) }
        btnNo.setOnClickListener {
            onDismissClick()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Single-button notice. A null message shows empty text. OK passes the dialog to
     * onConfirmListener without dismissing it, and the dialog cannot be cancelled any other way,
     * so the listener has to dismiss it.
     */
    fun projectUnassignedDialog(activity: Activity, message: String?, listener: DialogListener) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_project_unassigned)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )
        val tvOk = dialog.findViewById<AppCompatTextView>(R.id.tvOk)
        val tvMessage = dialog.findViewById<AppCompatTextView>(R.id.tvMessage)
        tvMessage.text = message
        tvOk.setOnClickListener { listener.onConfirmListener(dialog) }
        dialog.show()
    }

    /**
     * Builds the progress dialog but does not show it; the caller shows and dismisses the returned
     * instance. It is non-cancelable, so only the caller's dismiss closes it.
     */
    fun downloadProgressDialog(activity: Activity): Dialog {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.download_progress)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )
        return dialog
    }

    /**
     * Note-entry dialog whose title and hint come from the caller. Save passes the dialog and the
     * edit field itself to onDetailsListener, which reads the text and dismisses. No input check
     * happens here, so an empty note also reaches the listener.
     */
    fun addDetailsDialog(
        activity: Activity,
        title: String,
        hintText: String,
        listener: DetailsDialogListener
    ) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_add_note)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )
        val ivClose = dialog.findViewById<AppCompatImageView>(R.id.ivClose)
        val btnSave = dialog.findViewById<AppCompatButton>(R.id.btnSave)
        val etAddNote = dialog.findViewById<AppCompatEditText>(R.id.etAddNote)
        val tvTitle = dialog.findViewById<AppCompatTextView>(R.id.tvTitle)
        tvTitle.text = title
        etAddNote.hint = hintText
        ivClose.setOnClickListener { dialog.dismiss() }
        btnSave.setOnClickListener { listener.onDetailsListener(dialog,etAddNote) }
        dialog.show()
    }

    /**
     * Shows the RFI entry dialog and returns its binding together with the dialog, so the caller
     * can read the text, fill the attachment list and dismiss later. With rfiData null it opens
     * empty. For existing data it prefills the details and shows the attachment-list views only
     * when attachmentList is non-empty. When RFIDocumentPath is non-blank it also shows the delete
     * icon, the file name and an icon chosen by file extension. Tapping the name or the icon runs
     * onSelectAttachmentClick, and close dismisses before it runs onDismissClick.
     */
    fun addRfiDetailsDialog(
        activity: Activity,rfiData: GetRfiListModel.RfiData?,
        onSelectAttachmentClick: () -> Unit,
        onDismissClick: () -> Unit
    ): Pair<DialogAddRfiBinding, Dialog> {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val dialogRfiBinding = DialogAddRfiBinding.inflate(activity.layoutInflater)
        dialog.setContentView(dialogRfiBinding.root)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )
        rfiData?.let {
            dialogRfiBinding.edtAddRfi.setText(it.RFIDetails)
            it.attachmentList?.let { dataList ->
                if (dataList.isNotEmpty()) {
                    dialogRfiBinding.rvSelectedAttachments.visibility = View.VISIBLE
                    dialogRfiBinding.tvAttachmentListTitle.visibility = View.VISIBLE
                }

            }
            it.RFIDocumentPath?.let { path ->
                if (path.isNotBlank()) {
                    // Drops any colour filter and the tint list from the icon so that a loaded
                    // image or file icon shows in its own colours rather than tinted.
                    dialogRfiBinding.ivAttachmentIcon.clearColorFilter()
                    dialogRfiBinding.ivAttachmentIcon.setColorFilter(null)
                    dialogRfiBinding.ivAttachmentIcon.imageTintList = null
                    dialogRfiBinding.ivDelete.show()
                    // Shows only the last path segment, so docs/rfi/plan.pdf is shown as plan.pdf;
                    // a path without a slash is shown whole. A path ending in a slash gives an
                    // empty name.
                    dialogRfiBinding.tvRFIAttachmentThumb.text = if (path.contains("/")) {
                        path.split("/").last()
                    } else {
                        path
                    }

                    when {
                        // Extension checks ignore case, so photo.JPG is loaded as an image. Images
                        // are fetched from ATTACHMENTS_URL followed by the stored path, .pdf gets
                        // the pdf_file drawable, and every other extension gets the xls drawable.
                        path.endsWith(".png", true) || path.endsWith(".jpg", true) || path.endsWith(".jpeg", true) || path.endsWith(".webp",true) -> {
                            // Glide tied to the application context does not cancel the load when
                            // the activity stops; photo_image shows while loading and again if the
                            // load fails.
                            Glide.with(activity.applicationContext)
                                .load(app.com.cami.BuildConfig.ATTACHMENTS_URL + path)
                                .placeholder(R.drawable.photo_image)
                                .centerCrop()
                                .error(R.drawable.photo_image)
                                .into(dialogRfiBinding.ivAttachmentIcon)
                        }

                        path.endsWith(".pdf", true) -> {
                            dialogRfiBinding.ivAttachmentIcon.setImageResource(R.drawable.pdf_file)
                        }

                        else -> {
                            dialogRfiBinding.ivAttachmentIcon.setImageResource(R.drawable.xls)
                        }
                    }
                }
            }
        }
        dialogRfiBinding.tvRFIAttachmentThumb.setOnClickListener {
            onSelectAttachmentClick.invoke()
        }
        dialogRfiBinding.ivAttachmentIcon.setOnClickListener {
            onSelectAttachmentClick.invoke()
        }
        dialogRfiBinding.ivClose.setOnClickListener {
            dialog.dismiss()
            onDismissClick.invoke()
        }

        dialog.show()
        return Pair(dialogRfiBinding, dialog)
    }

    /**
     * Offers four attachment sources. Each source button dismisses first and then passes the
     * matching CaMIEnum.RFIAttachmentType id to onOptionSelected, so the callback is free to open
     * another screen or dialog. Close only dismisses and runs no callback.
     */
    fun showChooseActionForRFIDialog(activity: Activity,onOptionSelected: (Int) -> Unit) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val dialogRfiBinding = DialogSelectRfiAttechmentBinding.inflate(activity.layoutInflater)
        dialog.setContentView(dialogRfiBinding.root)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )

        dialogRfiBinding.ivClose.setOnClickListener { dialog.dismiss() }

        dialogRfiBinding.btnFromGallery.setOnClickListener {
            dialog.dismiss()
            onOptionSelected.invoke(CaMIEnum.RFIAttachmentType.FromGallery.id)
        }
        dialogRfiBinding.btnCamiImages.setOnClickListener {
            dialog.dismiss()
            onOptionSelected.invoke(CaMIEnum.RFIAttachmentType.CamiImage.id)
        }
        dialogRfiBinding.btnFromDocuments.setOnClickListener {
            dialog.dismiss()
            onOptionSelected.invoke(CaMIEnum.RFIAttachmentType.FromDocuments.id)
        }
        dialogRfiBinding.btnCamiAttachments.setOnClickListener {
            dialog.dismiss()
            onOptionSelected.invoke(CaMIEnum.RFIAttachmentType.CamiAttachment.id)
        }
        dialog.show()
    }

    /**
     * Yes/no prompt on dialog_logout where both buttons hand the open dialog to the listener. The
     * back key and outside taps are blocked, so one of the two callbacks must close it. The title
     * and button texts keep the layout's defaults.
     */
    fun showMaintenanceConfirmationDialog(
        activity: Activity,
        message: String,
        listener: MaintenanceDialogListener
    ) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_logout)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )
        val btnYes = dialog.findViewById<Button>(R.id.btn_yes)
        val btnNo = dialog.findViewById<Button>(R.id.btnNo)
        val tvLogoutText = dialog.findViewById<AppCompatTextView>(R.id.tvLogoutText)
        tvLogoutText.text = message
        btnYes.setOnClickListener { listener.onConfirmListener(dialog) }
        btnNo.setOnClickListener { listener.onNotConfirmListener(dialog) }
        dialog.show()
    }

    /**
     * Two-way choice between QR verification and the checklist. Both callbacks receive the open
     * dialog and decide on dismissal themselves. The close icon dismisses without a callback.
     */
    fun showChooseActionDialog(
        activity: Activity,
        listener: ChooseActionDialogListener
    ) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_choose_list)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )
        val ivClose = dialog.findViewById<AppCompatImageView>(R.id.ivClose)
        val btnVerify = dialog.findViewById<AppCompatButton>(R.id.btnVerifyQR)
        val btnGotoChecklist = dialog.findViewById<AppCompatButton>(R.id.btnGotoChecklist)
        ivClose.setOnClickListener { dialog.dismiss() }
        btnVerify.setOnClickListener { listener.onVerifyScan(dialog) }
        btnGotoChecklist.setOnClickListener{ listener.onChecklist(dialog)}
        dialog.show()
    }

    /**
     * Name editor with three modes. With isFromAdd it names a new attachment and the remove button
     * is hidden. With isForDocumentEdit, and not adding, the title, hint, placeholder and remove
     * button use document wording. Otherwise it edits or removes an existing attachment. The
     * edit-image button appears only for an existing photo, meaning isFromPhoto is true and
     * isFromAdd is false; it runs editExistingCallBack and then dismisses.
     */
    fun showEditRemoveAttachmentDialog(
        activity: Activity,
        documentName: String,
        isFromAdd: Boolean,
        listener: EditRemoveDialogListener,
        isForDocumentEdit: Boolean = false,
        isFromPhoto : Boolean = false,
        editExistingCallBack: (() -> Unit)? = null,
        photoData : List<AttachmentDocumentData>? = null
    ) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_edit_attachment)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )
        val etEdittedValue = dialog.findViewById<AppCompatEditText>(R.id.etAttachmentName)
        val tvTitle = dialog.findViewById<AppCompatTextView>(R.id.tvTitle)
        val ivClose = dialog.findViewById<AppCompatImageView>(R.id.ivClose)
        val btnSaveAttachment = dialog.findViewById<AppCompatButton>(R.id.btnSaveAttachment)
        val btnRemoveAttachment = dialog.findViewById<AppCompatButton>(R.id.btnRemoveAttachment)
        val btnEditImage = dialog.findViewById<AppCompatButton>(R.id.btnEditImage)
        val textAttachmentName = dialog.findViewById<TextInputLayout>(R.id.textInputAttachmentName)
        etEdittedValue.setText(documentName)
        ivClose.setOnClickListener { dialog.dismiss() }
        btnEditImage.visibility = if (isFromPhoto && !isFromAdd) View.VISIBLE else View.GONE
        btnEditImage.setOnClickListener {
            editExistingCallBack?.invoke()
            dialog.dismiss()
        }
        if (isFromAdd) {
            btnRemoveAttachment.visibility = View.GONE
            tvTitle.text = activity.resources.getString(R.string.add_attachment_name)
        } else if(isForDocumentEdit) {
            btnRemoveAttachment.visibility = View.VISIBLE
            tvTitle.text = activity.resources.getString(R.string.edit_document)
            textAttachmentName.placeholderText = activity.getString(R.string.enter_document_name)
            textAttachmentName.hint = activity.getString(R.string.document_name)
            btnRemoveAttachment.text = activity.resources.getString(R.string.delete_document)
        }else {
            btnRemoveAttachment.visibility = View.VISIBLE
            tvTitle.text = activity.resources.getString(R.string.edit_remove_attachment)
        }

        // Trims the name and then checks in order. An empty name gives a toast worded for
        // documents or attachments. When adding, and photoData is given, a case-insensitive match
        // with any existing documentName gives the duplicate toast, so Report clashes with report.
        // Otherwise onEdit receives the trimmed name and the still-open dialog. Renames are never
        // compared against other names, because the duplicate check runs only when adding.
        btnSaveAttachment.setOnClickListener {
            val editedName = etEdittedValue.text.toString().trim()
            if (TextUtils.isEmpty(editedName)) {
                val msg = if (isForDocumentEdit){
                    activity.resources.getString(R.string.str_err_documentName)
                } else{
                    activity.resources.getString(R.string.str_err_attachmentName)
                }
                GlobalMethods.showToast(activity, msg)
            }else if (isFromAdd && photoData != null &&
                photoData.any { it.documentName.equals(editedName, ignoreCase = true) }
            ) {
                GlobalMethods.showToast(activity, "File name already exists")
            }
            else {
                listener.onEdit(dialog, editedName)
            }
        }
        // Remove passes the dialog undismissed; the listener confirms or performs the removal and
        // closes it.
        btnRemoveAttachment.setOnClickListener { listener.onRemove(dialog) }
        dialog.show()
    }

    /**
     * Renames or deletes a system check, with labels built from the user's own term for system
     * checks by setNewFieldValue. Save passes the raw text to onEdit, untrimmed and unchecked, so
     * the listener handles blank names and dismissal. Delete goes to onRemove with the dialog
     * still open.
     */
    fun showEditRemoveSystemCheckDialog(activity: Activity, camiApplication: CamiApplication, systemCheckName: String, listener: EditRemoveDialogListener) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_edit_system_check)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )
        val textAttachmentName = dialog.findViewById<TextInputLayout>(R.id.textInputAttachmentName)
        val tvTitle = dialog.findViewById<AppCompatTextView>(R.id.tvTitle)
        val etEdittedValue = dialog.findViewById<AppCompatEditText>(R.id.etSystemCheckName)
        val ivClose = dialog.findViewById<AppCompatImageView>(R.id.ivClose)
        val btnEditSystemCheck = dialog.findViewById<AppCompatButton>(R.id.btnEditSystemCheck)
        val btnRemoveSystemCheck = dialog.findViewById<AppCompatButton>(R.id.btnRemoveSystemCheck)
        setNewFieldValue(activity, camiApplication, tvTitle, btnRemoveSystemCheck, textAttachmentName)
        etEdittedValue.setText(systemCheckName)
        ivClose.setOnClickListener { dialog.dismiss() }
        btnEditSystemCheck.setOnClickListener { listener.onEdit(dialog, etEdittedValue.text.toString()) }
        btnRemoveSystemCheck.setOnClickListener { listener.onRemove(dialog) }
        dialog.show()
    }

    /**
     * Applies the user's field name for system checks to the title, the delete button text, the
     * placeholder and the hint. A null fieldNaming passes null into each format. This helper
     * differs only in letter case from setnewFieldValue above, which fills the delete dialog.
     */
    private fun setNewFieldValue(activity: Activity,camiApplication: CamiApplication,tvTitle: AppCompatTextView,btnRemoveSystemCheck: AppCompatButton,textAttachmentName: TextInputLayout) {
        val systemCheck = camiApplication.userDetails?.data?.fieldNaming?.systemCheck
        tvTitle.text = activity.getString(R.string.edit_system_check,systemCheck)
        btnRemoveSystemCheck.text = activity.resources.getString(R.string.delete_system_check,systemCheck)
        textAttachmentName.placeholderText = activity.getString(R.string.enter_system_check,systemCheck)
        textAttachmentName.hint = ""
        textAttachmentName.hint = activity.getString(R.string.system_checks_name_txt,systemCheck)
    }

    /**
     * Email entry for an invitation. Verify passes the dialog and the email field to
     * onVerifyEmailListener, which reads the address, validates it and dismisses. The close icon
     * only dismisses.
     */
    fun showVerifyInvitationDialog(
        activity: Activity,
        listener: VerifyEmailDialogListener
    ) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_invite_user)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )
        val btnVerify = dialog.findViewById<Button>(R.id.btnVerify)
        val ivClose = dialog.findViewById<AppCompatImageView>(R.id.ivClose)
        val etTag = dialog.findViewById<TextInputEditText>(R.id.et_email)

        btnVerify.setOnClickListener { listener.onVerifyEmailListener(dialog, etTag) }
        ivClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Form for a new checkout item under checkoutCategory. Its state lives in three local vars
     * that the checkbox listeners capture and save reads: inputTypeStatus, isChecklist and
     * isMandatory, starting at 0, 0 and 1. Photo handling is delegated: the image asks the
     * listener to pick a photo, and the attachment text and delete icon pass their views on so the
     * listener can update them. Close goes to onCloseClick instead of dismissing here.
     */
    fun addCheckoutDetails(
        activity: Activity,
        checkoutCategory: String?,
        listener: AddCheckoutDialogListener
    ) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_check_out)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )

        val ivClose = dialog.findViewById<AppCompatImageView>(R.id.ivClose)
        val btnSave = dialog.findViewById<AppCompatButton>(R.id.btnSave)
        val tvCheckout = dialog.findViewById<AppCompatEditText>(R.id.etCheckout)
        val cbMandatory = dialog.findViewById<AppCompatCheckBox>(R.id.checkboxMandatory)
        val cbIsInputType = dialog.findViewById<AppCompatCheckBox>(R.id.checkboxInputType)
        val cbIsChecked = dialog.findViewById<AppCompatCheckBox>(R.id.Cb_isChecked)
        val etInputType = dialog.findViewById<AppCompatEditText>(R.id.etInputType)
        val tvCheckoutCategory = dialog.findViewById<AppCompatTextView>(R.id.tvCheckoutCategory)
        val tvCheckListType = dialog.findViewById<AppCompatTextView>(R.id.tvCheckListType)
        val radioButtonCheckListType = dialog.findViewById<RadioGroup>(R.id.rgCheckListType)
        val rbCheckboxNormal = dialog.findViewById<AppCompatRadioButton>(R.id.rbCheckboxNormal)
        val rbCheckboxYesNoNA = dialog.findViewById<AppCompatRadioButton>(R.id.rbCheckboxYesNoNA)
        val ivAddCheckoutDetails = dialog.findViewById<AppCompatImageView>(R.id.ivAddCheckoutDetails)
        val ivCheckoutPhotoDelete = dialog.findViewById<AppCompatImageView>(R.id.ivCheckoutPhotoDelete)
        val tvCheckoutAttachment = dialog.findViewById<AppCompatTextView>(R.id.tvCheckoutAttachment)

        // Shows the landscape drawable, tinted with icon_tint, as the photo button's image.
        val myDrawable: Drawable? = ContextCompat.getDrawable(activity, R.drawable.landscape)
        myDrawable?.setTint(ContextCompat.getColor(activity, R.color.icon_tint))
        ivAddCheckoutDetails.setImageDrawable(myDrawable)

        var inputTypeStatus = 0
        var isChecklist = 0
        var isMandatory = 1
        tvCheckoutCategory.text = checkoutCategory
        // Setting buttonView.isChecked to the state it already has does not fire this listener
        // again, so these assignments cannot loop.
        cbMandatory.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                isMandatory = 0
                buttonView.isChecked = true
            } else {
                isMandatory = 1
                buttonView.isChecked = false
            }
        }
        // Switches between two modes. When checked, input mode is on: inputTypeStatus becomes 1,
        // the input field shows, the isChecked box becomes INVISIBLE but keeps its space, and the
        // checklist-type radio group and its label hide. When unchecked, inputTypeStatus becomes
        // 0, the field is GONE and the box and radio group show again. isChecklist keeps its last
        // value while the box is hidden and is still sent on save.
        cbIsInputType.setOnCheckedChangeListener { _, isChecked ->
            radioButtonCheckListType.visibility = if (!isChecked) View.VISIBLE else View.GONE
            tvCheckListType.visibility = if (!isChecked) View.VISIBLE else View.GONE

            if (isChecked) {
                inputTypeStatus = 1
                etInputType.visibility = View.VISIBLE
                cbIsChecked.visibility = View.INVISIBLE
                // Each time input mode is switched on, the field starts empty.
                if (!TextUtils.isEmpty(etInputType.text.toString().trim())) {
                    etInputType.text?.clear()
                }
            } else {
                inputTypeStatus = 0
                etInputType.visibility = View.GONE
                cbIsChecked.visibility = View.VISIBLE
            }
        }
        // isChecklist follows the box: 1 when checked and 0 when not.
        cbIsChecked.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                isChecklist = 1
                buttonView.isChecked = true
            } else {
                isChecklist = 0
                buttonView.isChecked = false
            }
        }
        ivAddCheckoutDetails.setOnClickListener { listener.onSelectedPhotoClick() }
        tvCheckoutAttachment.setOnClickListener {
            listener.onPhotoClick(
                tvCheckoutAttachment,
                ivAddCheckoutDetails, ivCheckoutPhotoDelete
            )
        }
        ivCheckoutPhotoDelete.setOnClickListener {
            listener.oDeleteClick(
                tvCheckoutAttachment,
                ivAddCheckoutDetails
            )
        }

        ivClose.setOnClickListener { listener.onCloseClick(dialog) }
        btnSave.setOnClickListener {
            // type is 0 when the normal checkbox radio button is selected and 1 for any other
            // selection, such as the yes/no/NA option.
            val type = if (dialog.findViewById<RadioButton>(radioButtonCheckListType.checkedRadioButtonId).id == rbCheckboxNormal.id) 0 else 1
            Log.e(
                "TAG",
                "addCheckoutDetails: ",
            )
            // Passes the edit fields themselves rather than their text, so the listener reads and
            // validates them and dismisses the dialog.
            listener.onConfirmListener(
                dialog,
                tvCheckout,
                etInputType,
                inputTypeStatus,
                isChecklist,
                isMandatory,
                type
            )
        }

        dialog.show()
    }

    /**
     * Save or don't-save prompt. It is non-cancelable and has no close icon wired, so it only
     * closes when one of the two callbacks dismisses the dialog it receives.
     */
    fun saveChecklistDialog(activity: Activity, listener: SaveChecklistDialogListener) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_save_checklist)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )
        val btnSave = dialog.findViewById<AppCompatButton>(R.id.btnSave)
        val btnDontSave = dialog.findViewById<AppCompatButton>(R.id.btnDontSave)
        btnSave.setOnClickListener { listener.onSave(dialog) }
        btnDontSave.setOnClickListener { listener.onDontSave(dialog) }
        dialog.show()
    }

    /**
     * Edits either an item's text or a user's input value. When isFromEditClick is true, the title
     * depends on isFromTodo: checkout details with the edit message, or a to-do with a to-do hint.
     * The text field is then prefilled with detailsItem. When false, detailsItem becomes a
     * read-only label, selectedValue prefills the input field, and checkListHistory is listed
     * below it. Save reads the visible field trimmed, validates it with isValidate, and on success
     * hands it to onEdit without dismissing.
     */
    fun editCheckoutDetail(
        activity: Activity,
        detailsItem: String,
        selectedValue: String,
        isFromEditClick: Boolean,
        isFromTodo: Boolean,
        listener: EditCheckoutDialogListener,
        checkListHistory: ArrayList<String> = ArrayList()
    ) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_edit_checkout_detail)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )
        val ivClose = dialog.findViewById<AppCompatImageView>(R.id.ivClose)
        val btnSave = dialog.findViewById<AppCompatButton>(R.id.btnSave)
        val etEditChecklistValue = dialog.findViewById<AppCompatEditText>(R.id.etEditChecklistValue)
        val etEditInputType = dialog.findViewById<AppCompatEditText>(R.id.etEditInputType)
        val tvTitle = dialog.findViewById<AppCompatTextView>(R.id.tvTitle)
        val tvCkeckoutDetails = dialog.findViewById<AppCompatTextView>(R.id.tvCheckout)
        val tvEditMessage = dialog.findViewById<AppCompatTextView>(R.id.tvEditMessage)
        val rvCheckoutHistory = dialog.findViewById<RecyclerView>(R.id.rvCheckListDetailsHistory)
        if (isFromEditClick) {
            if (!isFromTodo) {
                tvTitle.text = activity.resources.getString(R.string.edit_checkout_details)
                tvEditMessage.visibility = View.VISIBLE
            } else {
                tvTitle.text = activity.resources.getString(R.string.dialog_edit_todo)
                etEditChecklistValue.hint = activity.resources.getString(R.string.str_add_todo_hint)
            }
            etEditInputType.visibility = View.GONE
            tvCkeckoutDetails.visibility = View.GONE
            etEditChecklistValue.visibility = View.VISIBLE
            etEditChecklistValue.setText(detailsItem)
        } else {
            tvTitle.text = activity.resources.getString(R.string.edit_input_value)
            etEditInputType.visibility = View.VISIBLE
            tvCkeckoutDetails.visibility = View.VISIBLE
            etEditChecklistValue.visibility = View.GONE
            tvEditMessage.visibility = View.GONE
            // An empty history hides the list, but the adapter is attached either way.
            rvCheckoutHistory.visibility = if (checkListHistory.isNotEmpty()) View.VISIBLE else View.GONE
            val checkoutHistoryAdapter = CheckListHistoryAdapter(checkListHistory)
            rvCheckoutHistory.layoutManager = LinearLayoutManager(activity)
            rvCheckoutHistory.adapter = checkoutHistoryAdapter
            etEditInputType.setText(selectedValue)
            tvCkeckoutDetails.text = detailsItem
        }

        ivClose.setOnClickListener { dialog.dismiss() }
        btnSave.setOnClickListener {
            val etEditedName =
                if (isFromEditClick) etEditChecklistValue.text.toString().trim() else etEditInputType.text.toString().trim()
            if (isValidate(
                    activity,
                    isFromEditClick,
                    etEditChecklistValue,
                    etEditInputType,
                    isFromTodo
                )
            ) {
                listener.onEdit(dialog, etEditedName)
            }
        }
        dialog.show()
    }

    /**
     * Camera or gallery choice; each callback receives the open dialog and dismisses it itself.
     * The close icon only dismisses.
     */
    fun showImagePickerDialog(
        activity: Activity,
        listener: ImagePickerDialogListener
    ) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.image_picker_dialog)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )
        val ivClose = dialog.findViewById<AppCompatImageView>(R.id.ivClose)
        val ivCamera = dialog.findViewById<AppCompatImageView>(R.id.ivCamera)
        val ivGallery = dialog.findViewById<AppCompatImageView>(R.id.ivGallery)
        ivClose.setOnClickListener { dialog.dismiss() }
        ivCamera.setOnClickListener { listener.onCameraListener(dialog) }
        ivGallery.setOnClickListener { listener.onGalleryListener(dialog) }
        dialog.show()
    }

    /**
     * Checks only the field in use. With isEditClick the checklist text must be non-blank, and the
     * toast wording depends on isTodoDialog; otherwise the input value must be non-blank. Text of
     * spaces only counts as empty because it is trimmed first. At most one toast is shown, and
     * false is returned at the first failure.
     */
    private fun isValidate(
        activity: Activity,
        isEditClick: Boolean,
        etEditChecklistValue: AppCompatEditText,
        etEditInputType: AppCompatEditText,
        isTodoDialog: Boolean
    ): Boolean {
        if (isEditClick && TextUtils.isEmpty(etEditChecklistValue.text.toString().trim())) {
            if (!isTodoDialog) {
                GlobalMethods.showToast(activity, activity.resources.getString(R.string.str_err_add_check_out))
            } else {
                GlobalMethods.showToast(activity, activity.resources.getString(R.string.str_err_enter_todo_details))
            }
            return false
        } else if (!isEditClick && TextUtils.isEmpty(etEditInputType.text.toString().trim())) {
            GlobalMethods.showToast(activity, activity.resources.getString(R.string.str_err_enter_user_input))
            return false
        }
        return true
    }

    /**
     * Uses a platform-style AlertDialog instead of a custom layout. Only outside-tap cancelling is
     * turned off, so the back key still closes it. OK just dismisses.
     */
    fun showInternetDialog(activity: Activity) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.resources.getString(R.string.require_internet))
        builder.setMessage(activity.resources.getString(R.string.require_internet_message))
        builder.setPositiveButton(activity.resources.getString(R.string.ok_text)) { dialog, _ -> dialog.dismiss() }
        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    /**
     * Explains the denied permission named by deniedPermissionText. Each button callback gets the
     * DialogInterface cast to Dialog, which holds because AlertDialog extends Dialog. AlertDialog
     * closes itself after either button. Cancelling with the back key remains possible, and in
     * that case neither callback runs.
     */
    fun showPermissionDialog(activity: Activity, deniedPermissionText: String,listener: PermissionDialogListener) {
        val builder = AlertDialog.Builder(activity)

        builder.setMessage(activity.resources.getString(R.string.denied_permission_text,deniedPermissionText))
        builder.setPositiveButton(activity.getString(R.string.str_setting)) { dialog, _ ->
            listener.onSettingListener(dialog as Dialog)
        }
        builder.setNegativeButton(activity.getString(R.string.str_cancel)) { dialog, _ ->
            listener.onCancleListener(dialog as Dialog)
        }
        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    /**
     * Yes/no prompt on dialog_logout. With isFromAssign it becomes a user-or-department choice:
     * the buttons are relabelled to user and department, and the back key or an outside tap can
     * cancel it without any callback. Otherwise it is non-cancelable and keeps the layout's texts.
     * Both callbacks receive the dialog undismissed.
     */
    fun toDoTaskDialog(activity: Activity, isFromAssign: Boolean, message: String, listener: ToDoDialogListener) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (isFromAssign) {
            dialog.setCancelable(true)
        } else {
            dialog.setCancelable(false)
        }
        dialog.setContentView(R.layout.dialog_logout)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )
        val btnYes = dialog.findViewById<Button>(R.id.btn_yes)
        val btnNo = dialog.findViewById<Button>(R.id.btnNo)
        val tvLogoutText = dialog.findViewById<AppCompatTextView>(R.id.tvLogoutText)
        tvLogoutText.text = message
        btnYes.setOnClickListener { listener.onYes(dialog) }
        btnNo.setOnClickListener { listener.onNo(dialog) }
        if (isFromAssign) {
            btnYes.text = activity.getString(R.string.str_user)
            btnNo.text = activity.getString(R.string.str_department)
        }
        dialog.show()
    }

    /**
     * Lists checklist categories, with height dim_350 for more than three and dim_200 otherwise.
     * The adapter gets its own mutable copy of dataList, so changes it makes do not reach the
     * caller's list. A tap passes the row position and the open dialog to onItemClick, and the
     * listener maps the position back to its data and dismisses.
     */
    fun showChecklistCategoryDialog(activity: Activity, dataList: List<ChecklistCategoryData>,listener: ChecklistCategoryDialogListener) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_checklist_category)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        if (dataList.size > 3) {
            layoutParams.height = activity.resources.getDimension(R.dimen.dim_350).roundToInt()
        } else {
            layoutParams.height = activity.resources.getDimension(R.dimen.dim_200).roundToInt()
        }
        dialog.window!!.attributes = layoutParams
        val rvChecklistCategory = dialog.findViewById<RecyclerView>(R.id.rvChecklistCategory)
        val ivClose = dialog.findViewById<AppCompatImageView>(R.id.ivClose)
        val checkListAdapter =
            ChecklistCategoryAdapter(activity, dataList.toMutableList(), object : ChecklistCategoryAdapter.OnCategoryItemClick {
                override fun onChecklistCategoryItemClick(position: Int) {
                    listener.onItemClick(dialog, position)
                }
            })
        val layoutManager = LinearLayoutManager(rvChecklistCategory.context)
        rvChecklistCategory.layoutManager = layoutManager
        rvChecklistCategory.itemAnimator = null
        rvChecklistCategory.setHasFixedSize(false)
        rvChecklistCategory.adapter = checkListAdapter
        ivClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Two-choice prompt whose labels depend on the flags. Neither flag gives view and remove,
     * attachment alone gives view and select, email alone gives from app and from device, and both
     * give photos and attachment. The four conditions exclude each other, so exactly one labelling
     * applies. Whatever the labels say, the first button calls onConfirmListener and the second
     * calls onRemoveListener. The dialog can be cancelled, and then no callback runs.
     */
    fun showEmailAttachmentDialog(
        activity: Activity,
        isFromAttachment: Boolean,
        isFromEmail: Boolean,
        message: String,
        listener: EmailAttachmentDialogListener
    ) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_logout)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )
        val btnYes = dialog.findViewById<Button>(R.id.btn_yes)
        val btnNo = dialog.findViewById<Button>(R.id.btnNo)
        val tvLogoutText = dialog.findViewById<AppCompatTextView>(R.id.tvLogoutText)
        tvLogoutText.text = message

        if (!isFromAttachment && !isFromEmail) {
            btnYes.text = activity.resources.getString(R.string.view)
            btnNo.text = activity.resources.getString(R.string.remove_txt)
        }
        if (isFromAttachment && !isFromEmail) {
            btnYes.text = activity.resources.getString(R.string.view)
            btnNo.text = activity.resources.getString(R.string.select_txt)
        }
        if (isFromEmail && !isFromAttachment) {
            btnYes.text = activity.resources.getString(R.string.fromApp)
            btnNo.text = activity.resources.getString(R.string.fromDevice)
        }
        if (isFromEmail && isFromAttachment) {
            btnYes.text = activity.resources.getString(R.string.photos_txt)
            btnNo.text = activity.resources.getString(R.string.attachment_txt)
        }
        btnYes.setOnClickListener { listener.onConfirmListener(dialog) }
        btnNo.setOnClickListener { listener.onRemoveListener(dialog) }
        dialog.show()
    }

    /**
     * Uses the same labelling table as showEmailAttachmentDialog, but with lambdas instead of a
     * listener. The first button runs onViewClick and the second runs onSelectClick, regardless of
     * the labels shown; both receive the open dialog.
     */
    fun showAttachmentActionDialog(
        activity: Activity,
        isFromAttachment: Boolean,
        isFromEmail: Boolean,
        message: String,
        onViewClick: (dialog: Dialog) -> Unit,
        onSelectClick: (dialog: Dialog) -> Unit
    ) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_logout)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )
        val btnYes = dialog.findViewById<Button>(R.id.btn_yes)
        val btnNo = dialog.findViewById<Button>(R.id.btnNo)
        val tvLogoutText = dialog.findViewById<AppCompatTextView>(R.id.tvLogoutText)
        tvLogoutText.text = message

        if (!isFromAttachment && !isFromEmail) {
            btnYes.text = activity.resources.getString(R.string.view)
            btnNo.text = activity.resources.getString(R.string.remove_txt)
        }
        if (isFromAttachment && !isFromEmail) {
            btnYes.text = activity.resources.getString(R.string.view)
            btnNo.text = activity.resources.getString(R.string.select_txt)
        }
        if (isFromEmail && !isFromAttachment) {
            btnYes.text = activity.resources.getString(R.string.fromApp)
            btnNo.text = activity.resources.getString(R.string.fromDevice)
        }
        if (isFromEmail && isFromAttachment) {
            btnYes.text = activity.resources.getString(R.string.photos_txt)
            btnNo.text = activity.resources.getString(R.string.attachment_txt)
        }
        btnYes.setOnClickListener { onViewClick(dialog) }
        btnNo.setOnClickListener { onSelectClick(dialog) }
        dialog.show()
    }

    fun userDeptDailog(
        activity: Activity,
        titleValue: String,
        assignDataList: List<GetListForAssignToDoData>,
        toDoDetails: String,
        assignToDoListener: AssignToDoListener,
        isFromRfi: Boolean = false,
        isForSingleUserAssign: Boolean
    ) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_todo_user_dept)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )
        var userDept = assignDataList

        var todoAssignList = ArrayList<GetListForAssignToDoData>()
        // Reused across assign taps; it is cleared before each tap fills it, so a second tap does
        // not append the same ids twice. Listeners that keep it should copy it.
        val selectedTodoIds = mutableListOf<Int>()
        val messege = activity.resources.getString(R.string.str_assign_to_user_dept, titleValue)
        val btnClose = dialog.findViewById<AppCompatButton>(R.id.btnClose)
        val btnAssign = dialog.findViewById<AppCompatButton>(R.id.btnAssign)
        val rvUserList = dialog.findViewById<RecyclerView>(R.id.rvUserDeptList)
        val tvTitle = dialog.findViewById<AppCompatTextView>(R.id.tvTitle)
        val tvToDoTitle = dialog.findViewById<AppCompatTextView>(R.id.tv_ToDoTitle)
        val etSearch = dialog.findViewById<SearchView>(R.id.etSearch)
        GlobalMethods.customSearchViewClose(activity,etSearch)
        // An RFI assignment has no to-do text to show, so the to-do title is hidden for it.
        tvToDoTitle.visibility = if (isFromRfi) View.GONE else View.VISIBLE
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        dialog.window!!.attributes = layoutParams

        tvTitle.text = messege
        tvToDoTitle.text = toDoDetails

        if (isFromRfi) {
            if (!isForSingleUserAssign) {
                userDept = assignDataList.filter { it.departmentTotalUserCount != 0 }
            }
        }

        // The callback's list replaces the selection wholesale rather than being merged, so the
        // adapter's latest report is what Assign uses.
        val userDeptAdapter = UserDeptForAssignToDoAdapter(activity, userDept,isFromRfi) { updatedTodoAssignList ->
            todoAssignList = updatedTodoAssignList
        }
        val layoutManager = LinearLayoutManager(rvUserList.context)
        rvUserList.layoutManager = layoutManager
        rvUserList.itemAnimator = null
        rvUserList.setHasFixedSize(false)
        rvUserList.adapter = userDeptAdapter

        etSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            // Filtering always starts from userDept and not from the last result, so deleting
            // characters widens the list again. A null or empty query keeps every entry, because
            // every name contains the empty string.
            override fun onQueryTextChange(newText: String?): Boolean {
                // Filters the complete list by name
                val filteredList = userDept.filter {
                    it.name.contains(newText.orEmpty(), ignoreCase = true)
                }
                userDeptAdapter.updateList(filteredList)
                return true
            }
        })

        btnClose.setOnClickListener { dialog.dismiss() }
        btnAssign.setOnClickListener {
            selectedTodoIds.clear()
            for (item in todoAssignList) {
                selectedTodoIds.add(item.id)
            }
            assignToDoListener.onAssignListener(dialog, selectedTodoIds)
        }
        dialog.show()
    }

    /**
     * Accepts a Context rather than an Activity and shows the approval list. The adapter gets a
     * copy of subAdminList. Each row's send-mail action forwards its item to onSendMailClick while
     * the dialog stays open; only the close button dismisses it.
     */
    fun subAdminApprovalListDialog(
        activity: Context,
        subAdminList: ArrayList<SubAdminApprovalListModel.Data>,
        onSendMailClick: (SubAdminApprovalListModel.Data) -> Unit
    ) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_sub_admin_approval_list)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )
        val btnClose = dialog.findViewById<AppCompatButton>(R.id.btnClose)
        val rvSubAdminList = dialog.findViewById<RecyclerView>(R.id.rvSubAdminList)
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        dialog.window!!.attributes = layoutParams
        val userDeptAdapter =
            SubAdminApprovalAdapter(activity, ArrayList(subAdminList)) { subAdminUserDetails ->
                onSendMailClick(subAdminUserDetails)
            }
        val layoutManager = LinearLayoutManager(rvSubAdminList.context)
        rvSubAdminList.layoutManager = layoutManager
        rvSubAdminList.itemAnimator = null
        rvSubAdminList.setHasFixedSize(false)
        rvSubAdminList.adapter = userDeptAdapter
        btnClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Reuses the to-do assignment layout for adding company users to a project. The users are
     * mapped into GetListForAssignToDoData so that UserDeptForAssignToDoAdapter can show them,
     * with its RFI flag set to true. Assign collects the ids of the adapter's last reported
     * selection. If there are any, it calls onAssignClick and then dismisses here, unlike
     * userDeptDailog; if there are none, it shows a toast and stays open.
     */
    fun assignCompanyUserToAProject(
        activity: Activity,
        assignDataList: ArrayList<CompanyUserListModel.Data>?, onAssignClick: (List<Int>) -> Unit) {
        var todoList = ArrayList<GetListForAssignToDoData>()
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_todo_user_dept)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )
        val messege =
            activity.resources.getString(R.string.str_assign_to_user_dept, "${activity.getString(R.string.str_user)}s")
        val btnClose = dialog.findViewById<AppCompatButton>(R.id.btnClose)
        val btnAssign = dialog.findViewById<AppCompatButton>(R.id.btnAssign)
        val rvUserList = dialog.findViewById<RecyclerView>(R.id.rvUserDeptList)
        val dialogTitle = dialog.findViewById<AppCompatTextView>(R.id.tvTitle)
        val tvToDoTitle = dialog.findViewById<AppCompatTextView>(R.id.tv_ToDoTitle)
        val etSearch = dialog.findViewById<SearchView>(R.id.etSearch)
        GlobalMethods.customSearchViewClose(activity, etSearch)
        tvToDoTitle.hide()
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        dialog.window!!.attributes = layoutParams
        dialogTitle.text = messege
        val companyList = ArrayList<GetListForAssignToDoData>()
        // Maps each company user to the to-do model: isAssign as checked, userID as id and
        // userName as name. Missing values become 0 or "". A null list gives an empty
        // dialog.
        assignDataList?.forEach {
            companyList.add(
                GetListForAssignToDoData(
                    checked = it?.isAssign ?: 0,
                    email = it?.email ?: "",
                    id = it?.userID ?: 0,
                    name = it?.userName ?: "",
                    false,
                    0,
                    false
                )
            )
        }
        val userDeptAdapter = UserDeptForAssignToDoAdapter(activity, companyList,true) { updatedList ->
            todoList = updatedList
        }
        val layoutManager = LinearLayoutManager(rvUserList.context)
        rvUserList.layoutManager = layoutManager
        rvUserList.itemAnimator = null
        rvUserList.setHasFixedSize(false)
        rvUserList.adapter = userDeptAdapter

        etSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            // Same name filtering as in userDeptDailog, run over the full companyList each time.
            override fun onQueryTextChange(newText: String?): Boolean {
                // Filters the complete list by name
                val filteredList = companyList.filter {
                    it.name.contains(newText.orEmpty(), ignoreCase = true)
                }
                userDeptAdapter.updateList(filteredList)
                return true
            }
        })

        btnClose.setOnClickListener { dialog.dismiss() }
        btnAssign.setOnClickListener {
            val selectedTodoIds = mutableListOf<Int>()
            for (item in todoList) {
                selectedTodoIds.add(item.id)
            }
            // An empty selection never reaches onAssignClick.
            if (selectedTodoIds.isNotEmpty()) {
                onAssignClick(selectedTodoIds)
                dialog.dismiss()
            } else {
                activity.toast(activity.getString(R.string.err_assign_to_do,"User"))
            }
        }
        dialog.show()
    }

    /**
     * Records either an item failure or a power up/down event, chosen by isPowerUpDownDialog.
     * Failure mode shows the tag title and the mark-as-defective switch, while power mode shows
     * the clItemDetails and clPowerLocation sections. Opening the QR scanner stores the typed
     * values in AppConstants and sets maintenanceDefectiveClickFlag, and the next call restores
     * those values instead of loading the models. Save validates the fields, clears the flag and
     * passes every value, the scanned tag and the current date-time to btnDialogSave, which owns
     * dismissal.
     */
    fun showEditMaintenanceItemDialog(
        activity: Activity,
        camiApplication: CamiApplication,
        tagText: String,
        defectiveStatusModel: MaintenanceDefectiveStatusModel? = null,
        powerUpDownStatusModel: PowerUpDownMaintenanceStatusModel? = null,
        listener: EditMaintenanceItemDialogListener,
        isPowerUpDownDialog: Boolean
    ) {
        // Filled by the location callback whenever it arrives. Save reads these at click time, so
        // a location that has not arrived yet is sent as 0.0.
        var latitude = 0.0
        var longitude = 0.0
        GlobalMethods.getCurrentLocation(activity) { loc ->
            latitude = loc.latitude
            longitude = loc.longitude
        }
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_edit_maintenance_item)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )
        // The failure dialog always clears the flag here, so values saved before a scan are
        // restored only in power up/down mode.
        if (!isPowerUpDownDialog) {
            AppConstants.maintenanceDefectiveClickFlag = false
        }
        Log.e("TAG", "chkchk:isPowerUpDownDialog:$isPowerUpDownDialog")
        Log.e("TAG", "chkchk:defectiveStatusModel:${defectiveStatusModel}")
        Log.e("TAG", "chkchk:powerUpDownStatusModel:${powerUpDownStatusModel}")

        val etItemDefectiveDetails = dialog.findViewById<AppCompatEditText>(R.id.etItemDefectiveDetails)
        val textItemDetails = dialog.findViewById<TextInputLayout>(R.id.textItemDetails)
        val tvPowerStatus = dialog.findViewById<AppCompatTextView>(R.id.tvPowerStatus)
        val etLocationDetails = dialog.findViewById<AppCompatEditText>(R.id.etLocationDetails)
        val btnSave = dialog.findViewById<AppCompatButton>(R.id.btnSave)
        val tvTagTitle = dialog.findViewById<AppCompatTextView>(R.id.tvTagTitle)
        val tvSelectItemDefectiveDetails = dialog.findViewById<AppCompatAutoCompleteTextView>(R.id.tvSelectItemDefectiveDetails)
        val markasDefectiveSwitch = dialog.findViewById<SwitchCompat>(R.id.swMarkDefective)

        val clItemDetails = dialog.findViewById<ConstraintLayout>(R.id.clItemDetails)
        val ivCancel = dialog.findViewById<AppCompatImageView>(R.id.ivClose)
        val ivScanQR = dialog.findViewById<AppCompatImageView>(R.id.ivScanQRPower)
        val radioPowerUp = dialog.findViewById<RadioButton>(R.id.radioPowerUp)
        val radioPowerDown = dialog.findViewById<RadioButton>(R.id.radioPowerDown)

        val clMarkDetails = dialog.findViewById<ConstraintLayout>(R.id.clMarkDetails)
        val clPowerLocation = dialog.findViewById<ConstraintLayout>(R.id.clPowerLocation)
        val clMarkAsDefective = dialog.findViewById<ConstraintLayout>(R.id.clMarkAsDefective)
        val tvDialogTitle = dialog.findViewById<AppCompatTextView>(R.id.tvDialogTitle)

        // The two modes show complementary sections: the tag title and the defective switch only
        // for failures, and the item details and power/location blocks only for power up/down.
        tvTagTitle.visibility = if (isPowerUpDownDialog) View.GONE else View.VISIBLE
        clMarkAsDefective.visibility = if (isPowerUpDownDialog) View.GONE else View.VISIBLE
        clItemDetails.visibility = if (isPowerUpDownDialog) View.VISIBLE else View.GONE
        clPowerLocation.visibility = if (isPowerUpDownDialog) View.VISIBLE else View.GONE
        tvDialogTitle.text = activity.getString(if(isPowerUpDownDialog) R.string.equipment_details else R.string.equipment_failure_record_txt)

        tvTagTitle.text = tagText

        // Clearing the flag on close makes the next dialog load from its models rather than
        // restore stale values.
        ivCancel.setOnClickListener {
            AppConstants.maintenanceDefectiveClickFlag = false
            dialog.dismiss()
        }

        // Only user clicks update the shared radioPowerUpDown field. Setting isChecked in code
        // does not fire an OnClickListener, which is why the loading branch below sets the field
        // itself.
        radioPowerUp.setOnClickListener { radioPowerUpDown = 1 }
        radioPowerDown.setOnClickListener { radioPowerUpDown = 0 }

        // Set before the listener below is attached, so isCheckedDefective is synced to this
        // initial state directly.
        markasDefectiveSwitch.isChecked = defectiveStatusModel?.data?.defectiveStatus == 1
        isCheckedDefective = if (markasDefectiveSwitch.isChecked) 1 else 0
        markasDefectiveSwitch.setOnCheckedChangeListener { _, isChecked -> isCheckedDefective = if (isChecked) 1 else 0 }

        // In the restore path the switch is set after its change listener is attached, so
        // isCheckedDefective follows the saved state. The tag text comes from
        // AppConstants.caMI_QRScanCode, and radioPowerUpDown keeps the value it had before the
        // scan.
        if (AppConstants.maintenanceDefectiveClickFlag) {
            // Restores the values saved before opening the QR scanner
            markasDefectiveSwitch.isChecked = AppConstants.CaMI_DefectiveStatus
            tvSelectItemDefectiveDetails.setText(AppConstants.CaMI_DefectiveReason)
            etItemDefectiveDetails.setText(AppConstants.CaMI_DefectiveReasonNote)
            etLocationDetails.setText(AppConstants.CaMI_DefectiveLocation)
            radioPowerUp.isChecked = AppConstants.CaMI_DefectivePowerUp
            radioPowerDown.isChecked = AppConstants.CaMI_DefectivePowerDown
            tvPowerStatus.text = AppConstants.caMI_QRScanCode
        } else {
            // Failure mode fills only the notes and the location; the reason field stays empty.
            // The stored coordinates go to AppConstants rather than to the save callback.
            if (!isPowerUpDownDialog) {
                val details = defectiveStatusModel?.data?.defectiveStatusDetails
                if (details != null) {
                    etItemDefectiveDetails.setText(details.defectiveReasonNotes)
                    etLocationDetails.setText(details.defectiveLocation)
                    AppConstants.caMI_DefectiveLatitude = details.powerUpOrDownLatitude
                    AppConstants.caMI_DefectiveLongitude = details.powerUpOrDownLongitude
                }
            } else {
                // Power mode fills the reason, note, location and scanned tag. isPowerUpOrDown is
                // compared with the string 1: 1 selects power up with radioPowerUpDown 1, and
                // anything else, null included, selects power down with 0. Null coordinates become
                // the text null through string templates.
                val powerUpDownDetails = powerUpDownStatusModel?.data?.powerUpDownDetails
                if (powerUpDownDetails != null) {
                    tvSelectItemDefectiveDetails.setText(powerUpDownDetails.powerUpOrDownReason)
                    etItemDefectiveDetails.setText(powerUpDownDetails.powerUpOrDownReasonNote)
                    etLocationDetails.setText(powerUpDownDetails.powerUpOrDownLocation)
                    AppConstants.caMI_DefectiveLatitude = "${powerUpDownDetails.latitude}"
                    AppConstants.caMI_DefectiveLongitude = "${powerUpDownDetails.longitude}"
                    val isPowerUp = powerUpDownDetails.isPowerUpOrDown

                    tvPowerStatus.text = powerUpDownDetails.scanTag
                    if (isPowerUp == "1") {
                        radioPowerUp.isChecked = true
                        radioPowerUpDown = 1
                    } else {
                        radioPowerDown.isChecked = true
                        radioPowerUpDown = 0
                    }
                }
            }
        }

        // Copies the available reasons; a missing model or reason list leaves it empty, and the
        // picker then opens with no rows.
        val selectMaintenanceList = ArrayList<PowerUpDownMaintenanceStatusModel.Data.PowerUpDownReason?>()
        powerUpDownStatusModel?.data?.powerUpDownReason?.let { selectMaintenanceList.addAll(it) }


        // The picked position is looked up again in powerUpDownStatusModel, which holds the same
        // items in the same order as the copy. A position out of range gives null, which clears
        // the field. The picker is closed through the showMarkAsDefectivedialog field.
        tvSelectItemDefectiveDetails.setOnClickListener {
            showMaintenanceMarkAsDefectiveSelectItemListDialog(
                activity,
                camiApplication,
                selectMaintenanceList,
                object : EditMaintenanceMarkasDefectiveDialogListener {
                    override fun onItemSelect(position: Int) {
                        tvSelectItemDefectiveDetails.setText(
                            powerUpDownStatusModel?.data?.powerUpDownReason?.getOrNull(position)?.value
                        )
                        showMarkAsDefectivedialog.dismiss()
                    }
                }
            )
        }

        ivScanQR.setOnClickListener {
            // Keeps the entered values so they can be restored after scanning
            AppConstants.maintenanceDefectiveClickFlag = true
            AppConstants.CaMI_DefectiveStatus = markasDefectiveSwitch.isChecked
            AppConstants.CaMI_DefectiveReason = tvSelectItemDefectiveDetails.text.toString()
            AppConstants.CaMI_DefectiveReasonNote = etItemDefectiveDetails.text.toString()
            AppConstants.CaMI_DefectiveLocation = etLocationDetails.text.toString()
            AppConstants.CaMI_DefectivePowerUp = radioPowerUp.isChecked
            AppConstants.CaMI_DefectivePowerDown = radioPowerDown.isChecked
            // moveToScan needs a selected project and dismisses this dialog; coming back after the
            // scan requires a new call to this method to rebuild it from the saved values.
            moveToScan(activity, camiApplication, dialog)
        }

        btnSave.setOnClickListener {
            if (isValidateSave(
                    activity,
                    tvSelectItemDefectiveDetails,
                    etItemDefectiveDetails,
                    etLocationDetails,
                    tvPowerStatus,
                    isPowerUpDownDialog
                )
            ) {
                AppConstants.maintenanceDefectiveClickFlag = false
                // Sends isCheckedDefective as 1 or 0 and radioPowerUpDown as 1 for up or 0 for
                // down. The coordinates are the current location as Double text, so 12.5 becomes
                // 12.5, and not the stored AppConstants values. The dialog and the tag view are
                // passed so the listener can update the tag and dismiss.
                listener.btnDialogSave(
                    isCheckedDefective,
                    tvSelectItemDefectiveDetails.text.toString(),
                    etItemDefectiveDetails.text.toString(),
                    etLocationDetails.text.toString(),
                    radioPowerUpDown,
                    latitude.toString(),
                    longitude.toString(),
                    tvPowerStatus.text.toString(),
                    GlobalMethods.getCurrentDateTime(),
                    dialog,
                    tvPowerStatus
                )
            }
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Returns false at the first blank field after trimming and shows one toast. The checks run in
     * order: the reason, required only in power mode, then the details, then the location. The
     * details message depends on the mode; in failure mode a blank note shows the
     * defective-reason-details error.
     */
    private fun isValidateSave(activity: Activity, tvSelectItemDefectiveDetails: AppCompatAutoCompleteTextView, etItemDefectiveDetails: AppCompatEditText, etLocationDetails: AppCompatEditText, tvPowerStatus: AppCompatTextView, isPowerUpDownDialog: Boolean): Boolean {
        if (isPowerUpDownDialog && TextUtils.isEmpty(tvSelectItemDefectiveDetails.text.toString().trim())) {
            GlobalMethods.showToast(activity, activity.getString(R.string.str_err_select_maintenance_defective_reason))
            return false
        } else if (TextUtils.isEmpty(etItemDefectiveDetails.text.toString().trim())) {
            GlobalMethods.showToast(
                activity,
                activity.getString(if(isPowerUpDownDialog) R.string.str_err_maintenance_item_details else R.string.str_err_maintenance_defective_reason_details)
            )
            return false
        } else if (TextUtils.isEmpty(etLocationDetails.text.toString().trim())) {
            GlobalMethods.showToast(activity, activity.getString(R.string.str_err_maintenance_defective_location))
            return false
        }
        return true
    }

    /**
     * Builds the reason picker on the equipment-list layout and stores it in
     * showMarkAsDefectivedialog so the caller's item callback can dismiss it. Its height is
     * dim_350 for more than three reasons and dim_250 otherwise. It can be cancelled, and the
     * listener is passed straight to EditMaintenanceItemMarkasDefectiveListAdapter.
     */
    private fun showMaintenanceMarkAsDefectiveSelectItemListDialog(
        activity: Activity,
        camiApplication: CamiApplication,
        selectMaintenanceList: List<PowerUpDownMaintenanceStatusModel.Data.PowerUpDownReason?>,
        listener: EditMaintenanceMarkasDefectiveDialogListener
    ) {
        showMarkAsDefectivedialog = Dialog(activity, R.style.Theme_Dialog)
        showMarkAsDefectivedialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        showMarkAsDefectivedialog.setCancelable(true)
        showMarkAsDefectivedialog.setContentView(R.layout.dialog_euipment_list)
        showMarkAsDefectivedialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
        )
        val ivCancel = showMarkAsDefectivedialog.findViewById<AppCompatImageView>(R.id.ivClose)
        val rvEquipmentList = showMarkAsDefectivedialog.findViewById<RecyclerView>(R.id.rvEquipmentList)
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(showMarkAsDefectivedialog.window!!.attributes)
        if (selectMaintenanceList.size > 3) {
            layoutParams.height = activity.resources.getDimension(R.dimen.dim_350).roundToInt()
        } else {
            layoutParams.height = activity.resources.getDimension(R.dimen.dim_250).roundToInt()
        }
        showMarkAsDefectivedialog.window!!.attributes = layoutParams
        val editMaintenanceItemMarkasDefectiveListAdapter = EditMaintenanceItemMarkasDefectiveListAdapter(activity, selectMaintenanceList, listener)
        val layoutManager = LinearLayoutManager(rvEquipmentList.context)
        rvEquipmentList.layoutManager = layoutManager
        rvEquipmentList.itemAnimator = null
        rvEquipmentList.setHasFixedSize(false)
        rvEquipmentList.adapter = editMaintenanceItemMarkasDefectiveListAdapter
        ivCancel.setOnClickListener { showMarkAsDefectivedialog.dismiss() }
        showMarkAsDefectivedialog.show()
    }

    /**
     * One-button notice with the permission_needed text and no callback after OK.
     */
    fun showPermissionNeededDialog(context: Context) {
        val msg = context.getString(R.string.permission_needed)
        camiInformationDialog(context,msg)
    }

    /**
     * Same layout as projectUnassignedDialog, but OK dismisses here first and then runs
     * onOkayClick when one was given. It takes any Context rather than an Activity.
     */
    fun camiInformationDialog(context: Context, message: String, onOkayClick: (() -> Unit)? = null) {
        val dialog = Dialog(context, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_project_unassigned)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(context, R.drawable.rounded_corner)
        )
        val tvOk = dialog.findViewById<AppCompatTextView>(R.id.tvOk)
        val tvMessage = dialog.findViewById<AppCompatTextView>(R.id.tvMessage)
        tvMessage.text = message
        tvOk.setOnClickListener {
            dialog.dismiss()
            onOkayClick?.invoke()
        }
        dialog.show()
    }
    /**
     * Starts the ScanQRFragment class through an Intent with the project id and the
     * IsFromMaintenanceDefective extra, then dismisses the dialog. selectedProjectId must be set,
     * since !! throws when it is null.
     */
    private fun moveToScan(activity: Activity, camiApplication: CamiApplication,dialog: Dialog) {
        val projectId: Int = camiApplication.selectedProjectId!!
        val intent = Intent(activity, ScanQRFragment::class.java)
        intent.putExtra("ProjectId",projectId)
        intent.putExtra("IsFromMaintenanceDefective",true)
        activity.startActivity(intent)
        dialog.dismiss()

    }

    /**
     * Shared by several builders. Each call receives the open dialog, and the implementation
     * dismisses it. onEditListener is only reachable where an edit button is wired, in
     * showConfirmationDialog and showCustomDialog.
     */
    interface DialogListener {
        fun onConfirmListener(dialog: Dialog)
        fun onEditListener(dialog: Dialog)
    }

    /**
     * onViewEquipmentListListener is called with the progress bar already visible, and the
     * implementation hides it.
     */
    interface SystemCheckDialogListener {
        fun onConfirmListener(dialog: Dialog)
        fun onViewEquipmentListListener(dialog: Dialog, dialogProgressBar: ProgressBar)
    }

    /**
     * onEdit gets a trimmed, non-empty name from the attachment dialog but the raw, unchecked text
     * from the system-check dialog; onRemove gets the dialog undismissed.
     */
    interface EditRemoveDialogListener {
        fun onRemove(dialog: Dialog)
        fun onEdit(dialog: Dialog, editedName: String)
    }

    /**
     * Receives views as well as values so the implementation can update the attachment views and
     * read the edit fields. In onConfirmListener, inputTypeStatus is 1 for input mode and 0
     * otherwise, isChecklistChecked is 1 or 0, and checkListType is 0 for the normal checkbox and
     * 1 otherwise. onCloseClick has to dismiss the dialog.
     */
    interface AddCheckoutDialogListener {
        fun onSelectedPhotoClick()
        fun oDeleteClick(
            tvCheckoutAttachment: AppCompatTextView,
            ivAddCheckoutDetails: AppCompatImageView
        )

        fun onPhotoClick(
            tvCheckoutAttachment: AppCompatTextView,
            ivAddCheckoutDetails: AppCompatImageView,
            ivCheckoutPhotoDelete: AppCompatImageView
        )

        fun onCloseClick(dialog: Dialog)
        fun onConfirmListener(
            dialog: Dialog,
            checkoutDetails: AppCompatEditText,
            inputTypeValue: AppCompatEditText,
            inputTypeStatus: Int,
            isChecklistChecked: Int,
            isMandatory: Int,
            checkListType: Int
        )
    }

    /**
     * editedName is already trimmed and non-empty, having passed isValidate.
     */
    interface EditCheckoutDialogListener {
        fun onEdit(dialog: Dialog, editedName: String)
    }

    /**
     * Gets the edit field rather than its text, and no emptiness check has been made.
     */
    interface DetailsDialogListener {
        fun onDetailsListener(dialog: Dialog, etEditedValue: AppCompatEditText)
    }

    /**
     * Gets the email field unvalidated, and the implementation dismisses on success.
     */
    interface VerifyEmailDialogListener {
        fun onVerifyEmailListener(dialog: Dialog, etTag: TextInputEditText)
    }

    /**
     * The only exits from the non-cancelable save prompt; both methods dismiss the dialog.
     */
    interface SaveChecklistDialogListener {
        fun onDontSave(dialog: Dialog)
        fun onSave(dialog: Dialog)
    }

    /**
     * Either choice leaves the dialog open until the implementation dismisses it.
     */
    interface ImagePickerDialogListener {
        fun onCameraListener(dialog: Dialog)
        fun onGalleryListener(dialog: Dialog)
    }

    /**
     * The dialog is the AlertDialog, which closes itself after the button click.
     */
    interface PermissionDialogListener {
        fun onSettingListener(dialog: Dialog)
        fun onCancleListener(dialog: Dialog)
    }

    /**
     * With isFromAssign, onYes means user and onNo means department.
     */
    interface ToDoDialogListener {
        fun onYes(dialog: Dialog)
        fun onNo(dialog: Dialog)
    }

    /**
     * position indexes the adapter's copy of the category list, which starts in the caller's
     * order.
     */
    interface ChecklistCategoryDialogListener {
        fun onItemClick(dialog: Dialog, position: Int)
    }

    /**
     * onConfirmListener is the first button and onRemoveListener the second, whatever labels the
     * flags chose.
     */
    interface EmailAttachmentDialogListener {
        fun onConfirmListener(dialog: Dialog)
        fun onRemoveListener(dialog: Dialog)
    }

    /**
     * Both methods must close the dialog, because it cannot be cancelled otherwise.
     */
    interface MaintenanceDialogListener {
        fun onConfirmListener(dialog: Dialog)
        fun onNotConfirmListener(dialog: Dialog)
    }

    /**
     * selectedId may be empty, and it is the dialog's reused list, cleared on the next Assign tap.
     */
    interface AssignToDoListener {
        fun onAssignListener(dialog: Dialog, selectedId: List<Int>)
    }

    /**
     * Both choices receive the open dialog.
     */
    interface ChooseActionDialogListener {
        fun onVerifyScan(dialog: Dialog)
        fun onChecklist(dialog: Dialog)
    }

    /**
     * position indexes powerUpDownReason of the power up/down model.
     */
    interface EditMaintenanceMarkasDefectiveDialogListener {
        fun onItemSelect(position: Int)
    }

    /**
     * btnDialogSave has an empty default body, so implementations need not override it.
     */
    interface EditMaintenanceItemDialogListener {
        fun onEditMaintenanceItem(dialog: Dialog)
        fun onRemove(dialog: Dialog)
        /**
         * checked is 1 or 0; radioPowerUpDown is 1 for up and 0 for down; latitude and longitude
         * are the current location as text, or 0.0 when no location has arrived yet.
         */
        fun btnDialogSave(
            checked: Int,
            defectiveReason: String,
            defectiveReasonDetails: String,
            defectiveLocation: String,
            radioPowerUpDown: Int,
            latitude: String,
            longitude: String,
            qrCodeTag: String,
            qrCodeScanedDatetime: String,
            dialog: Dialog,
            tvPowerStatus: AppCompatTextView
        ) {
        }
    }
}
