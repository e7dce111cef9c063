/*
 * Shows one equipment record received through the intent, lets the user edit its tag,
 * manufacturer, model, serial number and system check, and sends the edit to the server. onCreate
 * calls initActivity, which reads the user's field naming and display settings, starts watching
 * network state, fills the form from the intent, labels and shows or hides fields, and requests
 * the system check list. Picking a dropdown entry maps its name to an id through two lists kept in
 * the same order. The save button checks that a tag is present, posts the edit and closes the
 * screen on success.
 */
package app.com.cami.equipment

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.databinding.ActivityEditEquipmentDetailsBinding
import app.com.cami.equipment.ViewModel.EquipmentViewModel
import app.com.cami.model.EquipmentDetailsData
import app.com.cami.model.FieldDisplay
import app.com.cami.model.FieldNaming
import app.com.cami.model.GetAllSystemCheckData
import app.com.cami.model.GetAllSystemCheckModel
import app.com.cami.model.SuccessMessageModel
import app.com.cami.systemChecks.viewModel.SystemChecksViewModel
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.GlobalMethods
import kotlin.math.roundToInt

class EditEquipmentDetailsActivity : AppCompatActivity(), View.OnClickListener,
    AdapterView.OnItemClickListener {
    lateinit var binding: ActivityEditEquipmentDetailsBinding

    /**
     * The edit request's LiveData and observer are kept as fields so that removeObserver can
     * detach them when a network state reports failure.
     */
    private lateinit var equipmentViewModel: EquipmentViewModel
    private var editEquipmentDetailsCall: LiveData<SuccessMessageModel>? = null
    private var editEquipmentDetailsObserver: Observer<SuccessMessageModel>? = null

    private lateinit var progressDialog: CustomProgressDialog
    lateinit var camiApplication: CamiApplication
    var selectedEquipmentData: EquipmentDetailsData? = null
    private var fieldNaming: FieldNaming? = null
    private var fieldDisplay: FieldDisplay? = null

    /**
     * Starts as the intent's id, or 0 without one; only onItemClick changes it, and
     * doRequestForEditEquipment sends its current value.
     */
    var systemCheckId = 0
    /**
     * Taken from the selected equipment in setDataInView; it stays 0 when the intent carries no
     * equipment.
     */
    var projectEquipmentId = 0
    var systemCheck: String? = null

    /**
     * Parallel to systemChecksData: entry i here is the systemCheck name of systemChecksData[i],
     * which onItemClick relies on to find the id.
     */
    private var systemCheckList = ArrayList<String?>()
    private var systemChecksData = ArrayList<GetAllSystemCheckData?>()
    private var systemChecksCall: LiveData<GetAllSystemCheckModel>? = null
    private var systemChecksObserver: Observer<GetAllSystemCheckModel>? = null
    private lateinit var systemChecksViewModel: SystemChecksViewModel

    /**
     * Kept after setTagName so isValidate can use the same label in its error message.
     */
    private var serverTagText: String? = ""

    private var serverFieldValue: Pair<String, Boolean>? = null
    /**
     * Scratch values that the set*Value methods overwrite one after another; each holds only the
     * last field's settings.
     */
    private var serverFieldText: String? = ""
    private var isFieldVisible: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditEquipmentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initActivity()
    }

    /**
     * Order matters: fieldNaming and fieldDisplay must be read before the toolbar and field labels
     * use them. Both view models must exist before the network observer and the system check
     * request.
     */
    private fun initActivity() {
        camiApplication = applicationContext as CamiApplication
        progressDialog = CustomProgressDialog(activity)
        fieldNaming = camiApplication.userDetails?.data?.fieldNaming
        fieldDisplay = camiApplication.userDetails?.data?.fieldDisplay
        binding.btnEditEquipment.setOnClickListener(activity)
        equipmentViewModel = ViewModelProvider(activity)[EquipmentViewModel::class.java]
        systemChecksViewModel = ViewModelProvider(activity)[SystemChecksViewModel::class.java]
        // Subscribes before any request starts, so the first state of each call reaches
        // handleApiCall.
        getNetworkState()
        getIntentData()
        setToolbar()
        setFieldNamingValue()
        doRequestForGetAllSystemCheck()

    }

    private fun setToolbar() {
        binding.toolbarEditEquipmentDetails.tvTitle.text =
            resources.getString(R.string.edit_equipment, fieldNaming?.projectItem)
        binding.toolbarEditEquipmentDetails.ivBack.setOnClickListener {
            onBackPressed()
            finish()
            overridePendingTransition(0, 0)
        }
        binding.toolbarEditEquipmentDetails.ivHome.setOnClickListener(activity)


    }

    private fun getIntentData() {
        // Without extras, selectedEquipmentData stays null and setDataInView does nothing, leaving
        // the form empty.
        if (intent.extras != null) {
            selectedEquipmentData =
                intent.getSerializableExtra("Selected_EquipmentList") as EquipmentDetailsData?
            systemCheckId = intent.getIntExtra("SystemCheckId", 0)
            systemCheck = intent.getStringExtra("SystemCheck")

        }
        setDataInView(selectedEquipmentData)
    }


    private fun setDataInView(selectedEquipmentData: EquipmentDetailsData?) {
        selectedEquipmentData?.let {
            binding.tvProjectNameTxt.text = selectedEquipmentData.projectName
            binding.tvEquipmentName.text = selectedEquipmentData.equipmentName
            binding.etTag.setText(selectedEquipmentData.equipmentNameTag)
            binding.etManufacturer.setText(selectedEquipmentData.manufacturer)
            binding.etModel.setText(selectedEquipmentData.model)
            binding.etSerialNumber.setText(selectedEquipmentData.serialNumber)
            // Shows the system check name from the intent; systemCheckId from the same intent goes
            // with it until the user picks another entry.
            binding.tvSystemCheck.setText(systemCheck)
            projectEquipmentId = selectedEquipmentData.projectEquipmentId
        }
    }

    /**
     * Each call sets a label from fieldNaming; the manufacturer, model and serial number calls
     * also apply a visibility flag from fieldDisplay.
     */
    private fun setFieldNamingValue() {
            setTagName()
            settSystemCheckName()
            setManufacturerValue()
            setModelValue()
            setSerialNumberValue()
    }

    private fun setTagName() {
        serverTagText = fieldNaming?.itemTag
        binding.textInputTag.hint = ""
        binding.textInputTag.hint = getString(R.string.str_tag_text, serverTagText)

    }

    private fun settSystemCheckName() {
        var itemSystemCheckId = fieldNaming?.systemCheck
        binding.systemCheckTextInput.hint =
            getString(R.string.str_system_check, itemSystemCheckId)
    }


    private fun setSerialNumberValue() {
        serverFieldText = fieldNaming?.serialNumber
        // fieldDisplay must be non-null here; the !! throws if the user details carried no display
        // settings.
        isFieldVisible = fieldDisplay!!.showSerialNumber
        binding.textInputSerialnumber.placeholderText =
            resources.getString(R.string.enter_serial_no, serverFieldText)
        binding.textInputSerialnumber.hint = ""
        binding.textInputSerialnumber.hint =
            resources.getString(R.string.serialNumber_text, serverFieldText)

        // Hiding only changes the layout: doRequestForEditEquipment still reads and sends whatever
        // text the hidden field holds.
        if (isFieldVisible) {
            binding.textInputSerialnumber.visibility = View.VISIBLE
        } else {
            binding.textInputSerialnumber.visibility = View.GONE
        }
    }

    private fun setModelValue() {
        serverFieldText = fieldNaming?.model
        isFieldVisible = fieldDisplay!!.showModel
        binding.textInputModel.placeholderText =
            resources.getString(R.string.enter_model_no, serverFieldText)
        binding.textInputModel.hint = ""
        binding.textInputModel.hint =
            resources.getString(R.string.modelNumber_text, serverFieldText)

        if (isFieldVisible) {
            binding.textInputModel.visibility = View.VISIBLE
        } else {
            binding.textInputModel.visibility = View.GONE
        }

    }

    private fun setManufacturerValue() {
        serverFieldText = fieldNaming?.manufacturer
        isFieldVisible = fieldDisplay!!.showManufacturer
        binding.textInputManufacturer.placeholderText =
            resources.getString(R.string.enter_manufacturer, serverFieldText)
        binding.textInputManufacturer.hint = ""
        binding.textInputManufacturer.hint =
            resources.getString(R.string.manufacturer_text, serverFieldText)

        if (isFieldVisible) {
            binding.textInputManufacturer.visibility = View.VISIBLE
        } else {
            binding.textInputManufacturer.visibility = View.GONE
        }

    }


    /**
     * Each pair is checked because either request may not have started yet; detaching stops a late
     * result from reaching this screen.
     */
    private fun removeObserver() {
        if (editEquipmentDetailsCall != null && editEquipmentDetailsObserver != null) {
            editEquipmentDetailsCall!!.removeObserver(editEquipmentDetailsObserver!!)
        }
        if (systemChecksCall != null && systemChecksObserver != null) {
            systemChecksCall!!.removeObserver(systemChecksObserver!!)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnEditEquipment -> {
                doRequestForEditEquipment()
            }

            R.id.ivHome -> {
                GlobalMethods.moveToDashboard(activity)

            }

        }
    }

    private fun doRequestForGetAllSystemCheck() {
        systemChecksCall = systemChecksViewModel.getAllSystemChecks()
        // Detaches itself after the first delivery, because setList appends, and a second delivery
        // would add every name to systemCheckList again.
        systemChecksObserver = Observer { it2 ->
            if (it2.flag) {
                setList(it2.getAllSystemCheckData)
            } else {
                GlobalMethods.showToast(activity, it2.message)
                GlobalMethods.moveToLogIn(activity, it2.statusCode, it2.message)
            }
            systemChecksCall!!.removeObserver(systemChecksObserver!!)
        }

        systemChecksCall!!.observe(this, systemChecksObserver!!)
    }

    /**
     * Names are appended, not replaced, and each entry must be non-null for the !!; the cast needs
     * the list to be an ArrayList at runtime.
     */
    private fun setList(allSystemCheckData: List<GetAllSystemCheckData?>) {
        for (getAllSystemCheckData in allSystemCheckData) {
            systemCheckList.add(getAllSystemCheckData!!.systemCheck)
        }
        systemChecksData = allSystemCheckData as ArrayList<GetAllSystemCheckData?>
        setAdapter()
    }

    private fun setAdapter() {
        val arrayAdapter =
            ArrayAdapter(this, R.layout.custom_list_item, systemCheckList)
        binding.tvSystemCheck.setAdapter(arrayAdapter)
        // The activity handles clicks itself, so onItemClick maps the chosen name back to its id.
        binding.tvSystemCheck.onItemClickListener = this
        setDropdownHeight()
    }

    private fun setDropdownHeight() {
        // Above six entries the dropdown is capped at dim_250, so seven entries give a
        // fixed-height scrolling list. With six or fewer it keeps its default height.
        if (systemCheckList.size > 6)
            binding.tvSystemCheck.dropDownHeight =
                resources.getDimension(R.dimen.dim_250).roundToInt()
    }

    /**
     * The keyboard is hidden first so the toast and the result are not covered; only the tag is
     * checked before sending.
     */
    private fun doRequestForEditEquipment() {
        GlobalMethods.hideKeyboard(activity, currentFocus?.windowToken)
        if (isValidate()) {
            // Every value is trimmed, so " AB-12 " is sent as "AB-12", and a field left blank is
            // sent as an empty string.
            val manufacturer = binding.etManufacturer.text.toString().trim()
            val modelNo = binding.etModel.text.toString().trim()
            val tag = binding.etTag.text.toString().trim()
            val serialNumber = binding.etSerialNumber.text.toString().trim()

            val jsonObject = HTTPMethods.editEquipmentDetails(
                projectEquipmentId,
                systemCheckId,
                tag,
                manufacturer,
                modelNo,
                serialNumber
            )
            editEquipmentDetailsCall = equipmentViewModel.editEquipment(jsonObject)
            // On success the screen closes; on failure the message is shown and moveToLogIn gets
            // the status code. In both cases the observer detaches after one result.
            editEquipmentDetailsObserver = Observer { it2 ->
                if (it2.flag) {
                    GlobalMethods.showToast(activity, it2.message)
                    finish()
                } else {
                    GlobalMethods.showToast(activity, it2.message)
                    GlobalMethods.moveToLogIn(activity, it2.statusCode, it2.message)
                }
                editEquipmentDetailsCall!!.removeObserver(editEquipmentDetailsObserver!!)
            }

            editEquipmentDetailsCall!!.observe(this, editEquipmentDetailsObserver!!)

        }

    }


    /**
     * Only the tag is required; an empty manufacturer, model or serial number passes.
     */
    private fun isValidate(): Boolean {


        if (binding.etTag.text.toString().trim().isEmpty()) {
            GlobalMethods.showToast(
                activity,
                resources.getString(R.string.str_err_enter_equipment_tag, serverTagText)
            )
            return false
        }

        return true
    }

    /**
     * Only equipmentViewModel's states are observed here, and they drive the progress dialog
     * through handleApiCall.
     */
    private fun getNetworkState() {
        val networkStates = equipmentViewModel.networkStates
        networkStates.observe(this) {
            GlobalMethods.handleApiCall(it, activity, progressDialog, true)
            // Drop the pending call observers unless the request is still running or succeeded
            if (!(it is NetworkStatus.Running || it is NetworkStatus.Success)) {
                removeObserver()
            }
        }

    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The picked name is looked up in systemCheckList, which was built from systemChecksData in
        // the same order. Only a picked item changes systemCheckId; typed text in the field does not.
        val index = systemCheckList.indexOf(parent?.getItemAtPosition(position))
        // indexOf gives -1 when the picked text is not in systemCheckList, and then the id stays
        // as it was.
        if (index >= 0) {
            systemCheckId = systemChecksData[index]!!.systemCheckId
        }
    }

    /**
     * Returns this activity, for calls that need it as a context or click listener.
     */
    val activity: EditEquipmentDetailsActivity
        get() = this
}
