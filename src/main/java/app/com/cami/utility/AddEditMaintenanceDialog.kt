/*
 * Builds and shows three modal maintenance dialogs: one to add or edit a maintenance item, one to
 * add an item to the maintenance queue by start and end date, and one to edit or remove a queued
 * item. Each dialog reads its input views, checks them with a private validator, and hands the
 * dialog and values to a caller listener, which then decides what to do with the dialog. The
 * frequency id and maintenance type id live in the object, so they carry over between dialogs.
 * openAddMaintenanceDialog sets both ids when it opens, the dropdown listeners overwrite them on
 * each pick, and its save button reads them.
 */
package app.com.cami.utility

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import app.com.cami.R
import app.com.cami.maintenance.maintenanceList.MaintenanceItemListActivity
import app.com.cami.model.EquipmentDetailsData
import app.com.cami.model.MaintenanceTypeData
import app.com.cami.model.ViewMaintenanceData
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * As a singleton, its two id fields are shared by every dialog opened from it, so only one
 * add/edit item dialog should be in use at a time.
 */
object AddEditMaintenanceDialog {

    /**
     * Frequency id for the dialog now open; 0 means no frequency is chosen and fails validation.
     */
    private var selectedFrequencyTypeId = 0
    /**
     * Maintenance type id for the dialog now open; 0 means no type is chosen and fails validation.
     */
    private var selectedMaintenanceTypeId = 0

    interface AddEditDialogListener{
        /**
         * Called only after isValidate passes; the dialog is handed over undismissed, so the
         * implementer closes it. isKeyTask arrives as 1 or 0, and frequencyCount is 1 unless the
         * hours field is shown and filled.
         */
        fun onSaveListener(
            dialog: Dialog,
            maintenanceItemTitle: String,
            selectedFrequencyTypeId: Int,
            frequencyCount: Int,
            maintenanceItemId: Int,
            selectedMaintenanceTypeId: Int,
            isKeyTask: Int
        )
    }

    /**
     * Shared by the add-queue and edit-queue dialogs; only the edit dialog has a remove button, so
     * only it ever calls onRemoveMaintenanceListner.
     */
    interface addToMaintenanceQueueListner {
        fun onAddMaintenanceListener(dialog: Dialog, startDate: String, endDate: String)

        fun onRemoveMaintenanceListner(dialog: Dialog)
    }

    /**
     * A position of 0 or more selects edit mode and fills the form from viewMaintenanceItemList at
     * that index; a negative position opens an empty add form.
     */
    fun openAddMaintenanceDialog(
        activity: MaintenanceItemListActivity,
        position: Int,
        viewMaintenanceItemList: ArrayList<ViewMaintenanceData>,
        maintenanceTypeList: ArrayList<MaintenanceTypeData>,
        listener: AddEditDialogListener
    ){
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back and outside taps do not dismiss the dialog, so it closes only through the close
        // button or the listener.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_add_maintenance_item)
        dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.rounded_corner))

        val closeButton: AppCompatImageView = dialog.findViewById(R.id.ivClose)
        val saveButton: AppCompatButton = dialog.findViewById(R.id.btnMaintenanceSave)
        val spFrequency : AppCompatAutoCompleteTextView = dialog.findViewById(R.id.spFrequency)
        val spMaintenanceType : AppCompatAutoCompleteTextView = dialog.findViewById(R.id.spMaintenanceType)
        val swIsKeyTask: SwitchCompat = dialog.findViewById(R.id.swIsKeyTask)

        val etNoOfHours : TextInputEditText = dialog.findViewById(R.id.etNoOfHours)
        val frequencyTextInput : TextInputLayout = dialog.findViewById(R.id.frequency_text_input)
        val tvTitle: AppCompatTextView = dialog.findViewById(R.id.tvTitle)
        val noOfHourTextInput: TextInputLayout = dialog.findViewById(R.id.noOfHour_text_input)
        val etMaintenanceItem: AppCompatEditText = dialog.findViewById(R.id.etMaintenanceItem)
        // Stays 0 in add mode, which tells the listener this is a new item; edit mode replaces it
        // with the stored item's id.
        var maintenanceItemId ="0".toInt()
        // Defaults to 1 and is overwritten only when the hours field is shown and has text, so a
        // non-hourly item sends 1.
        var noOfHourText = 1

        if(position >= 0) {
            // In edit mode the frequency field is disabled, so the frequency id loaded below
            // cannot change through the dropdown.
            frequencyTextInput.isEnabled = false
            tvTitle.text = activity.resources.getString(R.string.edit_maintenance_item_txt)
            etMaintenanceItem.setText(viewMaintenanceItemList[position].title)
            spFrequency.setText(viewMaintenanceItemList[position].frequencyType)
            etNoOfHours.setText(viewMaintenanceItemList[position].qty.toString())
            spMaintenanceType.setText(viewMaintenanceItemList[position].maintenanceType)
            // The stored flag counts as a key task only when it equals 1; any other value leaves
            // the switch off.
            swIsKeyTask.isChecked = viewMaintenanceItemList[position].isKeyTask == 1
            maintenanceItemId = viewMaintenanceItemList[position].maintenanceItemId

            // The ids are seeded from the stored item so that save passes validation without a
            // fresh pick from either dropdown.
            selectedFrequencyTypeId = viewMaintenanceItemList[position].frequencyId
            selectedMaintenanceTypeId = viewMaintenanceItemList[position].maintenanceTypeId

            // The hours field shows only when the stored frequency name equals the hourly string
            // resource, the same test the frequency dropdown applies on a pick.
            if (viewMaintenanceItemList[position].frequencyType == activity.resources.getString(R.string.hourly_txt)){
                noOfHourTextInput.visibility = View.VISIBLE
                etNoOfHours.visibility = View.VISIBLE
            } else {
                noOfHourTextInput.visibility = View.GONE
                etNoOfHours.visibility = View.GONE
            }

        }else{
            // Add mode clears both the frequency id and the maintenance type id, so a fresh pick is
            // required.
            selectedFrequencyTypeId = 0
            selectedMaintenanceTypeId = 0
        }

        // Adapters and pick listeners are attached after the fields are filled, so setText above
        // does not trigger a pick.
        getAndSetFrequencyData(activity,spFrequency,noOfHourTextInput,etNoOfHours)
        getAndSetMaintenanceTYpe(activity,spMaintenanceType,maintenanceTypeList)


        saveButton.setOnClickListener {
        // The value is read on each click, so hiding the field after typing makes the item save
        // with 1.
        noOfHourText = if (etNoOfHours.visibility == View.VISIBLE && !TextUtils.isEmpty(etNoOfHours.text))
            etNoOfHours.text.toString().toInt() else 1

            // The id fields are passed as arguments, so isValidate checks the values current at
            // the moment of the click.
            val isValid = isValidate(activity,selectedMaintenanceTypeId,etMaintenanceItem,etNoOfHours,selectedFrequencyTypeId)
            Log.e("TAG", "openAddMaintenanceDialog: swIsKeyTask.isChecked:" +swIsKeyTask.isChecked )
            if(isValid){
                Log.e("TAG", "openAddMaintenanceDialog: valid data:true" )
                listener.onSaveListener(dialog,etMaintenanceItem.text.toString(),selectedFrequencyTypeId,noOfHourText,maintenanceItemId,selectedMaintenanceTypeId,if (swIsKeyTask.isChecked) 1 else 0)
            }else{
                Log.e("TAG", "openAddMaintenanceDialog: valid data:false" )
            }

        }
        // Closing discards all edits; the listener is not told.
        closeButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Fills the type dropdown with the type names in list order and stores the id of whichever
     * name the user picks.
     */
    private fun getAndSetMaintenanceTYpe(
        activity: MaintenanceItemListActivity,
        spMaintenanceType: AppCompatAutoCompleteTextView,
        maintenanceTypeList: ArrayList<MaintenanceTypeData>
    ) {
        val itemList = ArrayList<String>()
        for (item in maintenanceTypeList){
            itemList.add(item.maintenanceType)
        }
        // The dropdown shows plain strings, so the list position of the picked text is the only
        // link back to its MaintenanceTypeData entry.
        val adapter = ArrayAdapter(activity, R.layout.custom_list_item, itemList)
        spMaintenanceType.setAdapter(adapter)
        spMaintenanceType.setOnItemClickListener { adapterView, view, i, l ->
            GlobalMethods.hideKeyboard(activity, activity.currentFocus?.windowToken)
            // The picked name is looked up in itemList, which was built from maintenanceTypeList in
            // the same order; the picked id is stored as a side effect of also.
            val index = itemList.indexOf(adapter.getItem(i))
            Log.e("Miantenance Type:", maintenanceTypeList[index].maintenanceTypeId.also { selectedMaintenanceTypeId = it }.toString())
        }
    }


    /**
     * Fills the frequency dropdown from two parallel resource arrays, one of names and one of ids,
     * which must have the same length and order.
     */
    private fun getAndSetFrequencyData(
        activity: MaintenanceItemListActivity,
        spFrequency: AppCompatAutoCompleteTextView,
        noOfHourTextInput: TextInputLayout,
        etNoOfHours: TextInputEditText
    ) {
        val frequencyTypeArray = activity.resources.getStringArray(R.array.frequency_type_array)
        val frequencyTypeIdArray = activity.resources.getIntArray(R.array.frequency_type_id_array)
        val adapter = ArrayAdapter(activity, R.layout.custom_list_item, frequencyTypeArray)
        spFrequency.setAdapter(adapter)
        // Each pick hides the keyboard, shows or hides the hours field, and stores the matching
        // id.
        spFrequency.setOnItemClickListener { adapterView, view, i, l ->
            GlobalMethods.hideKeyboard(activity, activity.currentFocus?.windowToken)
            // Index i belongs to the adapter, so the picked text is mapped back to its slot in the
            // name array, and that slot is then read from the id array.
            val index = frequencyTypeArray.indexOf(adapter.getItem(i))
            if (frequencyTypeArray[index] == activity.resources.getString(R.string.hourly_txt)) {
                noOfHourTextInput.visibility = View.VISIBLE
                etNoOfHours.visibility = View.VISIBLE
            } else {
                noOfHourTextInput.visibility = View.GONE
                etNoOfHours.visibility = View.GONE
            }
            // Example: if the third name is picked, the third entry of frequencyTypeIdArray
            // becomes the selected id.
            selectedFrequencyTypeId = frequencyTypeIdArray[index]
        }
    }

    /**
     * Requires non-null startDate and endDate, since both are force-unwrapped;
     * selectedEquipmentData is only forwarded by the edit button.
     */
    fun showEditMaintenanceQueueDialog(
        activity: Activity,
        startDate: String?,
        endDate: String?,
        selectedEquipmentData: EquipmentDetailsData?,
        listener: addToMaintenanceQueueListner
    ) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_maintenance_queue)
        // Keeps the soft keyboard hidden when the dialog opens.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.rounded_corner))

        val closeButton: AppCompatImageView = dialog.findViewById(R.id.ivClose)
        val editButton: AppCompatButton = dialog.findViewById(R.id.btnEditMaintenanceItem)
        val saveButton: AppCompatButton = dialog.findViewById(R.id.btnSave)
        val removeButton: AppCompatButton = dialog.findViewById(R.id.btnRemove)

        val etStartDate: AppCompatEditText = dialog.findViewById(R.id.etStartDate)
        val etEndDate: AppCompatEditText = dialog.findViewById(R.id.etEndDate)

        // The parse further down reads the start field as yyyy-MM-dd, so the text set into it here
        // must come out in that form.
        val formattedStartDate = GlobalMethods.changeScanDateFormat(startDate!!)
        val formattedEndDate = GlobalMethods.changeScanDateFormat(endDate!!)

        // The end date always opens a picker, whatever the start date is.
        GlobalMethods.transformIntoDatePicker(etEndDate, activity, "yyyy-MM-dd", Date(), false)
        SimpleDateFormat("yyyy-MM-dd", Locale.US).isLenient = false
        etStartDate.setText(formattedStartDate)
        etEndDate.setText(formattedEndDate)

        // A start date that has already passed can no longer be changed
        val currentStartDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(etStartDate.text.toString().trim())
        // Today is compared at midnight, the same as the parsed start day, so a start date of
        // today stays editable.
        if (SimpleDateFormat("yyyy-MM-dd", Locale.US).let { it.parse(it.format(Date())) }.compareTo(currentStartDate) > 0) {
            // Tapping a start date that has already passed shows an explanatory message instead of
            // a picker; its confirm button only closes that message.
            etStartDate.setOnClickListener {
                DialogUtils.projectUnassignedDialog(
                    activity,
                    activity.resources.getString(R.string.start_date_maintenance),
                    object : DialogUtils.DialogListener {
                        override fun onConfirmListener(dialog: Dialog) {
                            dialog.dismiss()
                        }

                        override fun onEditListener(dialog: Dialog) {
                        }
                    })
            }
        } else {
            // Only a start date of today or later gets a picker here.
            GlobalMethods.transformIntoDatePicker(etStartDate, activity, "yyyy-MM-dd", Date(), false)
        }

        closeButton.setOnClickListener { dialog.dismiss() }

        // Both validators must pass before the listener gets the two dates, passed exactly as the
        // fields show them.
        saveButton.setOnClickListener {
            Log.e("startdate", etStartDate.text.toString())
            Log.e("enddate", etEndDate.text.toString())
            // Checks that both dates are present and, as in the add path, that start is not after
            // end.
            if (isEditValidate(activity, etStartDate, etEndDate) && isValidateDate(activity, etStartDate, etEndDate)) {
                listener.onAddMaintenanceListener(dialog, etStartDate.text.toString(), etEndDate.text.toString())
            }
        }

        // Opens the item list for the selected equipment with isFromEdit set to true, then closes
        // this dialog; the listener is not told.
        editButton.setOnClickListener {
            val intent = Intent(activity, MaintenanceItemListActivity::class.java)
            intent.putExtra("Selected_EquipmentList", selectedEquipmentData as Serializable?)
            intent.putExtra("isFromEdit", true)
            activity.startActivity(intent)
            dialog.dismiss()
        }

        // Removal is left entirely to the listener, which also decides whether to dismiss the
        // dialog.
        removeButton.setOnClickListener { listener.onRemoveMaintenanceListner(dialog) }

        dialog.show()
    }

    /**
     * Returns false at the first empty field, start before end, with one toast for that field.
     */
    private fun isEditValidate(
        activity: Activity,
        etStartDate: AppCompatEditText,
        etEndDate: AppCompatEditText
    ): Boolean {
        if (TextUtils.isEmpty(etStartDate.text.toString().trim())) {
            GlobalMethods.showToast(activity, activity.resources.getString(R.string.err_start_date))
            return false
        }

        if (TextUtils.isEmpty(etEndDate.text.toString().trim())) {
            GlobalMethods.showToast(activity, activity.resources.getString(R.string.err_end_date))
            return false
        }

        return true
    }

    /**
     * The checks run in a fixed order (type, title, frequency, then hours), and only the first
     * failure shows a toast.
     */
    private fun isValidate(
        activity: MaintenanceItemListActivity,
        selectedMaintenanceTypeId: Int,
        etMaintenanceItem: AppCompatEditText,
        etNoOfHours: TextInputEditText,
        selectedFrequencyTypeId: Int
    ): Boolean {

        // 0 is the value stored when no type has been picked in add mode, so an empty type is
        // caught here.
        if (selectedMaintenanceTypeId == 0) {
            GlobalMethods.showToast(activity, activity.resources.getString(R.string.err_select_maintenance_type))
            return false
        }

        if (TextUtils.isEmpty(etMaintenanceItem.text.toString().trim())) {
            GlobalMethods.showToast(activity, activity.resources.getString(R.string.maintenance_details_text))
            return false
        }

        if (selectedFrequencyTypeId == 0) {
            GlobalMethods.showToast(activity, activity.resources.getString(R.string.err_frequency_type))
            return false
        }

        // The hours check runs only while the field is visible, so non-hourly items skip it.
        if (etNoOfHours.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(etNoOfHours.text)) {
                GlobalMethods.showToast(activity, activity.resources.getString(R.string.err_number_of_hour))
                // The bounds are inclusive: 1 and 23 pass, while 0 and 24 show the range error.
                return false
            } else if (etNoOfHours.text.toString().toInt() < 1 || etNoOfHours.text.toString()
                    .toInt() > 23) {
                GlobalMethods.showToast(activity, activity.resources.getString(R.string.err_more_number_of_hour))
                return false
            }
        }

        return true
    }

    /**
     * Opens an empty add form for the queue in which both dates are set through pickers; save runs
     * only the date check.
     */
    fun openAddMaintenanceQueueDialog(
        activity: Activity,
        listener: addToMaintenanceQueueListner
    ) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_add_maintenance)
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.rounded_corner))

        val closeButton: AppCompatImageView = dialog.findViewById(R.id.ivClose)
        val saveButton: AppCompatButton = dialog.findViewById(R.id.btnSave)

        val etStartDate: AppCompatEditText = dialog.findViewById(R.id.etStartDate)
        val etEndDate: AppCompatEditText = dialog.findViewById(R.id.etEndDate)

        // Each date field gets its own picker, with the same pattern as the parse in
        // isValidateDate.
        GlobalMethods.transformIntoDatePicker(etStartDate, activity, "yyyy-MM-dd", Date(), false)
        GlobalMethods.transformIntoDatePicker(etEndDate, activity, "yyyy-MM-dd", Date(), false)

        closeButton.setOnClickListener { dialog.dismiss() }

        // On a failed check the dialog stays open with a toast; on success the listener gets the
        // dialog and both date strings.
        saveButton.setOnClickListener {
            if (isValidateDate(activity, etStartDate, etEndDate)) {
                listener.onAddMaintenanceListener(dialog, etStartDate.text.toString(), etEndDate.text.toString())
            }
        }

        dialog.show()
    }

    /**
     * Checks that both fields have text, then parses them with the yyyy-MM-dd pattern and rejects
     * a start date after the end date.
     */
    private fun isValidateDate(
        activity: Activity,
        etStartDate: AppCompatEditText,
        etEndDate: AppCompatEditText
    ): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val startDate = etStartDate.text.toString()
        val endDate = etEndDate.text.toString()

        if (TextUtils.isEmpty(etStartDate.text.toString().trim())) {
            GlobalMethods.showToast(activity, activity.resources.getString(R.string.err_start_date))
            return false
        }

        if (TextUtils.isEmpty(etEndDate.text.toString().trim())) {
            GlobalMethods.showToast(activity, activity.resources.getString(R.string.err_end_date))
            return false
        }

        // after is strict, so equal dates pass: a start and end on the same day are accepted,
        // while a start one day after the end is rejected.
        if (sdf.parse(startDate).after(sdf.parse(endDate))) {
            GlobalMethods.showToast(
                activity,
                activity.resources.getString(R.string.err_end_date_smaller)
            )
            return false
        }

        return true
    }

}
