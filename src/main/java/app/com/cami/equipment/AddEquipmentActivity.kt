/*
 * Runs the screen where a user picks one or more project items from a searchable multi-select
 * list, can pick a system check, and submits them with manufacturer, model, serial number and tag
 * prefix for a project. On create it reads the user's field naming and display settings from the
 * application object and the project and mode from the launch intent. It then builds both dropdown
 * adapters, relabels the inputs and fetches the item list through EquipmentViewModel. Each request
 * keeps its LiveData and observer in paired fields, so the observer can detach itself after its
 * first result, or be detached when the shared network status leaves running or success. On a
 * successful save it either returns the created items as JSON to the caller, opens the details
 * screen for a single item, or just closes.
 */
package app.com.cami.equipment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.databinding.ActivityAddEquipmentBinding
import app.com.cami.equipment.ViewModel.EquipmentViewModel
import app.com.cami.equipment.adapter.EquipmentDropDownAdapter1
import app.com.cami.equipment.adapter.SystemChecksDropDownAdapter
import app.com.cami.model.AllEquipmentData
import app.com.cami.model.EquipmentData
import app.com.cami.model.EquipmentDetailsData
import app.com.cami.model.EquipmentModel
import app.com.cami.model.FieldDisplay
import app.com.cami.model.FieldNaming
import app.com.cami.model.GetAllEquipments
import app.com.cami.model.GetAllSystemCheckData
import app.com.cami.model.GetAllSystemCheckModel
import app.com.cami.model.GetSystemCheckData
import app.com.cami.model.ProjectData
import app.com.cami.model.SelectedEquipmentData
import app.com.cami.model.SystemCheckDetailsData
import app.com.cami.systemChecks.AddSystemCheckActivity
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods
import app.com.cami.utility.getGson
import app.com.cami.utility.hide
import app.com.cami.utility.toJsonString
import app.com.cami.utility.toast
import com.google.gson.JsonSyntaxException
import java.io.Serializable
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The activity serves as its own click listener, as the query listener for the item search, and as
 * the check callback of EquipmentDropDownAdapter1; getActivity() returns this same instance
 * wherever a listener or context is passed.
 */
class AddEquipmentActivity : AppCompatActivity(), View.OnClickListener,
    SearchView.OnQueryTextListener, EquipmentDropDownAdapter1.OnItemClick {
    private val TAG = this.javaClass.simpleName
    var selectedEquipmentData: EquipmentData? = null
    lateinit var binding: ActivityAddEquipmentBinding
    private lateinit var progressDialog: CustomProgressDialog
    private lateinit var equipmentViewModel: EquipmentViewModel
    lateinit var newAdapter: EquipmentDropDownAdapter1

    /**
     * One flag is shared by the item panel and the system-check panel. Opening either panel sets
     * it, so the next handleDropDown call closes both panels, whichever one was open.
     */
    private var isDropDownOpen: Boolean = false
    private var isCheckListVisible: Boolean = false
    lateinit var systemChecksAdapter: SystemChecksDropDownAdapter
    /**
     * Each request's LiveData and observer are held together so that removeObserver can detach
     * whichever ones are still attached.
     */
    private var getEquipmentListCall: LiveData<GetAllEquipments>? = null
    private var getEquipmentListObserver: Observer<GetAllEquipments>? = null
    private var addEquipmentListCall: LiveData<EquipmentModel>? = null
    private var addEquipmentListObserver: Observer<EquipmentModel>? = null
    private var systemChecksCall: LiveData<GetAllSystemCheckModel>? = null
    private var systemChecksObserver: Observer<GetAllSystemCheckModel>? = null
    private var serverFieldValue: Pair<String, Boolean>? = null

    /**
     * Holds the rows shown in the item dropdown, with a select-all row at index 0 whose id is 0;
     * the isCheck flags read at save time come from this list, which the adapter callback can
     * replace.
     */
    private var equipmentList: MutableList<SelectedEquipmentData> = java.util.ArrayList()
    /**
     * Holds the raw server items without the select-all row, so the same item sits one index lower
     * here than in equipmentList.
     */
    private var equipmentListModel: ArrayList<AllEquipmentData> = ArrayList()
    /**
     * Holds the ids sent in the add request; it is cleared and rebuilt on every save attempt.
     */
    private var selectedEquipmentIdList: ArrayList<Int> = ArrayList()

    /**
     * Holds the system checks stored as SelectedEquipmentData, with the system check id kept in
     * equipmentId and its name in equipmentName.
     */
    private var systemChecksList: MutableList<SelectedEquipmentData> = java.util.ArrayList()
    private var systemChecksListModel: ArrayList<GetAllSystemCheckData> = ArrayList()

    private var selectedEquipmentId = 0
    /**
     * Defaults to 1 when the intent carries no project.
     */
    private var projectId = 1
    /**
     * Holds 0 when no system check is chosen; isValidate rejects 0 only in create/edit-project
     * mode.
     */
    private var systemCheckId = 0

    private var selectedProjectData: ProjectData? = null
    private var selectedSystemCheckData: GetSystemCheckData? = null
    var projectItemText: String? = ""
    var systemCheckText: String? = ""
    /**
     * Scratch value that each of the three field setters overwrites before using it.
     */
    private var serverFieldText: String? = ""
    var fieldNaming: FieldNaming? = null
    var fieldDisplay: FieldDisplay? = null
    /**
     * Decides whether the system-check field and button are shown, whether a system check is
     * required, and whether a successful save returns a result or navigates on.
     */
    private var isFromCreateEditProject: Boolean = false
    var equipmentData: EquipmentDetailsData? = null
    lateinit var camiApplication: CamiApplication
    /**
     * Scratch visibility flag that each field setter overwrites from fieldDisplay.
     */
    private var isFieldVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set before initActivity, because every step there reads
        // views through binding.
        binding = ActivityAddEquipmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initActivity()
    }

    /**
     * Detaches each of the three request observers if both its LiveData and its observer have been
     * created; pairs still null belong to requests that have not started.
     */
    private fun removeObserver() {
        if (getEquipmentListCall != null && getEquipmentListObserver != null)
            getEquipmentListCall!!.removeObserver(getEquipmentListObserver!!)

        if (systemChecksCall != null && systemChecksObserver != null)
            systemChecksCall!!.removeObserver(systemChecksObserver!!)

        if (addEquipmentListCall != null && addEquipmentListObserver != null)
            addEquipmentListCall!!.removeObserver(addEquipmentListObserver!!)
    }

    /**
     * The title is formatted with projectItemText, so this must run after setProjectItemValue has
     * assigned that text.
     */
    private fun setToolbar() {
        binding.addEquipmentToolbar.tvTitle.text =
            resources.getString(R.string.add_equipment_txt, projectItemText)
        binding.addEquipmentToolbar.ivBack.setOnClickListener {
            onBackPressed()
            finish()
        }
        binding.addEquipmentToolbar.ivHome.setOnClickListener(getActivity())
    }

    private fun initActivity() {
        // The application's userDetails must already be set: the !! below throws if it is null,
        // and the naming and display settings read here drive every label and visibility on the
        // screen.
        camiApplication = applicationContext as CamiApplication
        fieldNaming = camiApplication.userDetails!!.data.fieldNaming
        fieldDisplay = camiApplication.userDetails!!.data.fieldDisplay

        progressDialog = CustomProgressDialog(getActivity())
        binding.btnSave.setOnClickListener(getActivity())
        binding.tvEquipment.setOnClickListener(getActivity())
        binding.tvProjectItem.setOnClickListener(getActivity())
        binding.etSearch.setOnQueryTextListener(getActivity())
        // The system-check search gets its own listener because the activity's listener methods
        // filter the item adapter.
        binding.etSystemChecksSearch.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                Log.i(TAG, "systemChecksAdapter: onQueryTextSubmit: query-->$query")
                // The filter runs once for each name that contains the query, with a
                // case-sensitive match. With no match nothing is filtered, and with three matches
                // the same query is filtered three times.
                systemChecksList.forEach {
                    if (it.equipmentName.contains(query))
                        systemChecksAdapter.filter.filter(query)
                }
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                Log.i(TAG, "systemChecksAdapter: onQueryTextChange: newText-->$newText")
                // Each keystroke refilters the system-check adapter with the current text.
                systemChecksAdapter.filter.filter(newText)
                return false
            }
        })
        binding.cvContent.setOnClickListener(getActivity())
        binding.btnAddSystemCheck.setOnClickListener(getActivity())
        binding.rootView.setOnClickListener(getActivity())

        GlobalMethods.customSearchViewClose(getActivity(), binding.etSearch)

        // The ViewModel must exist before getNetworkState and getAllEquipments, which both read
        // it.
        equipmentViewModel = ViewModelProvider(getActivity()).get(EquipmentViewModel::class.java)

        // Network status is observed before any request starts, so the progress dialog follows the
        // first fetch.
        getNetworkState()
        // getIntentData must come before setViewIfItsFromCreateProject, because it sets the mode
        // flag that method reads.
        getIntentData()
        setViewIfItsFromCreateProject()
        setBothAdapters()
        // Field names are set before setToolbar, which formats its title with projectItemText.
        setFieldNamingValue()
        setToolbar()
        // The adapters already exist over empty lists; this fetch fills equipmentList and replaces
        // the item adapter.
        getAllEquipments()
    }

    /**
     * Shows the system-check field and its add button only in create/edit-project mode; GONE
     * removes them from the layout entirely.
     */
    private fun setViewIfItsFromCreateProject() {
        binding.apply {
            textInputProjectItem.visibility = if (isFromCreateEditProject) View.VISIBLE else View.GONE
            btnAddSystemCheck.visibility = if (isFromCreateEditProject) View.VISIBLE else View.GONE
        }
    }

    /**
     * Each setter overwrites the shared serverFieldText and isFieldVisible, so no value carries
     * over from one field to the next.
     */
    private fun setFieldNamingValue() {
        setProjectItemValue()
        setManufacturerValue()
        setModelValue()
        setSerialNumberValue()
    }

    /**
     * Sets projectItemText and systemCheckText, which are later used by the toolbar, the
     * select-all row, the save button and the validation toasts.
     */
    private fun setProjectItemValue() {
        projectItemText = fieldNaming?.projectItem
        systemCheckText = fieldNaming?.systemCheck
        val tag = fieldNaming?.itemTag
        binding.apply {
            textInputTagPrefix.hint = ""
            textInputTagPrefix.hint = getActivity().resources.getString(R.string.tag_prefix, tag)
            tvEquipmentText.setPlaceholderText(
                resources.getString(
                    R.string.select_project_item,
                    projectItemText
                )
            )
            tvEquipmentText.hint = ""
            // The formatted hint gets its first character title-cased in the default locale; if
            // the formatted text were "asset type", the hint would read "Asset type".
            tvEquipmentText.hint =
                resources.getString(R.string.project_item_txt, projectItemText)
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            btnSave.text = resources.getString(R.string.add_equipment_txt, projectItemText)
            textInputProjectItem.setPlaceholderText(
                resources.getString(
                    R.string.select_system_check_for_create_equipment,
                    systemCheckText
                )
            )
            textInputProjectItem.hint = ""
            textInputProjectItem.hint = resources.getString(R.string.project_item_txt, systemCheckText)
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        }
    }

    private fun setSerialNumberValue() {
        serverFieldText = fieldNaming?.serialNumber
        // fieldDisplay must be non-null here or the !! throws. A false showSerialNumber hides the
        // field with GONE, but its text is still read and sent on save.
        isFieldVisible = fieldDisplay!!.showSerialNumber
        binding.textInputSerialNumber.apply {
            setPlaceholderText(this@AddEquipmentActivity.resources.getString(R.string.enter_serial_no,
                serverFieldText))
            hint = ""
            hint = this@AddEquipmentActivity.resources.getString(R.string.serialNumber_text,
                serverFieldText)
            if (isFieldVisible){
                visibility = View.VISIBLE
            }else{
                visibility = View.GONE
            }
        }
    }

    private fun setModelValue() {
        serverFieldText = fieldNaming?.model
        isFieldVisible = fieldDisplay!!.showModel
        binding.textInputModelNumber.apply {
            setPlaceholderText(this@AddEquipmentActivity.resources.getString(R.string.enter_model_no,
                serverFieldText))
            hint = ""
            hint = this@AddEquipmentActivity.resources.getString(R.string.modelNumber_text,
                serverFieldText)
            if (isFieldVisible){
                visibility = View.VISIBLE
            }else{
                visibility = View.GONE
            }
        }
    }

    private fun setManufacturerValue() {
        serverFieldText = fieldNaming?.manufacturer
        // If fieldDisplay is null, the safe call yields null and the trailing !! throws, the same
        // outcome as in the other two setters.
        isFieldVisible = fieldDisplay?.showManufacturer!!
        binding.textInputManufacturer.apply {
            setPlaceholderText(this@AddEquipmentActivity.resources.getString(R.string.enter_manufacturer,
                serverFieldText))
            hint = ""
            hint = this@AddEquipmentActivity.resources.getString(R.string.manufacturer_text,
                serverFieldText)
            if (isFieldVisible){
                visibility = View.VISIBLE
            }else{
                visibility = View.GONE
            }
        }
    }

    /**
     * Reads extras only when the intent has any. Without extras, projectId stays 1, systemCheckId
     * stays 0 and the screen is not in create/edit-project mode.
     */
    private fun getIntentData() {
        if (intent.extras != null) {
            selectedProjectData =
                intent?.getSerializableExtra("Selected_ProjectList") as ProjectData?
            isFromCreateEditProject =
                intent?.getBooleanExtra("isForCreateProject", false) ?: false
            selectedSystemCheckData =
                intent?.getSerializableExtra("Selected_System_Check") as GetSystemCheckData?

            selectedProjectData?.let {
                projectId = it.projectID
                binding.tvProjectName.text = selectedProjectData!!.projectName
                binding.tvLocation.text = selectedProjectData!!.location
                binding.tvMobile.text = selectedProjectData!!.phoneNumber
            }

            // A missing SystemCheckId extra leaves 0, which counts as no system check chosen.
            systemCheckId = intent?.getIntExtra("SystemCheckId", 0)!!
        }
    }

    /**
     * Fetches all items once. On success with a non-empty list it fills equipmentList and rebuilds
     * the item adapter; an empty list changes nothing. On failure it shows the message and passes
     * the status code to moveToLogIn. The try block only logs exceptions thrown while starting the
     * request.
     */
    private fun getAllEquipments() {
        try {
            getEquipmentListCall = equipmentViewModel.getAllEquipments()
            getEquipmentListObserver = object : Observer<GetAllEquipments> {
                override fun onChanged(it: GetAllEquipments) {
                    if (it.flag) {
                        if (it.allEquipmentData.isNotEmpty()) {
                            setEquipmentsList(it.allEquipmentData)
                            setEquipmentAdapter()
                        }

                    } else {
                        GlobalMethods.showToast(getActivity(), it.message)
                        GlobalMethods.moveToLogIn(getActivity(), it.statusCode, it.message)
                    }
                    // The observer removes itself after the first value, so a later emission from
                    // the same LiveData does not add the rows again.
                    getEquipmentListCall!!.removeObserver(this)
                }
            }
            getEquipmentListCall!!.observe(this, getEquipmentListObserver!!)
        } catch (e: Exception) {
            Log.e(TAG, "getAllEquipments: error:${e.message}")
        }
    }

    /**
     * Starts a new request on every tap of the system-check field. Only a non-empty result refills
     * the list, rebuilds the adapter and opens the panel.
     */
    private fun getAllSystemChecks() {
        systemChecksCall = equipmentViewModel.getAllSystemChecks()
        systemChecksObserver = object : Observer<GetAllSystemCheckModel> {
            override fun onChanged(it: GetAllSystemCheckModel) {
                if (it.flag) {
                    if (it.getAllSystemCheckData.isNotEmpty()) {
                        setSystemChecksList(it.getAllSystemCheckData)
                        setSystemCheckAdapter()
                        // onClick has already run handleDropDown, which clears the shared flag, so
                        // this call opens the system-check panel.
                        openSelectSystemCheckDropDown()
                    }

                } else {
                    GlobalMethods.showToast(getActivity(), it.message)
                    GlobalMethods.moveToLogIn(getActivity(), it.statusCode, it.message)
                }
                systemChecksCall!!.removeObserver(this)
            }
        }
        systemChecksCall!!.observe(this, systemChecksObserver!!)
    }

    /**
     * Builds both adapters over the still-empty lists and gives each RecyclerView its layout
     * manager. The later set*Adapter methods only swap adapters and rely on these layout managers
     * staying in place.
     */
    private fun setBothAdapters() {
        Log.d(TAG, "setAdapter: equipmentList:" + equipmentList.size)
        newAdapter = EquipmentDropDownAdapter1(
            getActivity(),
            equipmentList,
            getActivity()
        ){
            // The adapter hands back its list, which replaces equipmentList; the cast assumes that
            // list is a MutableList of SelectedEquipmentData.
            equipmentList = it as MutableList<SelectedEquipmentData>
        }
        binding.rvEquipment1.apply {
            // the layout's app:layoutManager can't reach RecyclerView in this build (README)
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            // With no item animator, rows rebind after a check or a filter without change
            // animations.
            itemAnimator = null
            setHasFixedSize(false)
            adapter = newAdapter
        }

        systemChecksAdapter = SystemChecksDropDownAdapter(
            getActivity(),
            systemChecksList
        ) { selectedSystemCheck, updatedSystemChecksList ->
            systemCheckId = selectedSystemCheck.equipmentId
            binding.tvProjectItem.setText(selectedSystemCheck.equipmentName)
            handleDropDown()
        }
        binding.rvSystemChecks.apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            itemAnimator = null
            setHasFixedSize(false)
            adapter = systemChecksAdapter
        }

        setDropdownHeight()
        getSelectedEquipmentId()
    }

    /**
     * Replaces the item adapter with one over the filled equipmentList; the RecyclerView keeps the
     * layout manager set in setBothAdapters.
     */
    private fun setEquipmentAdapter() {
        Log.d(TAG, "setAdapter: equipmentList:" + equipmentList.size)
        newAdapter = EquipmentDropDownAdapter1(
            getActivity(),
            equipmentList,
            getActivity()
        ){
            equipmentList = it as MutableList<SelectedEquipmentData>
        }
        binding.rvEquipment1.apply {
            itemAnimator = null
            setHasFixedSize(false)
            adapter = newAdapter
        }
        setDropdownHeight()
        getSelectedEquipmentId()
    }

    /**
     * Replaces the system-check adapter after each fetch, with the same selection callback as the
     * one in setBothAdapters.
     */
    private fun setSystemCheckAdapter() {
        Log.d(TAG, "setAdapter: systemChecksList:" + systemChecksList.size)
        systemChecksAdapter = SystemChecksDropDownAdapter(
            getActivity(),
            systemChecksList
        ) { selectedSystemCheck, updatedSystemChecksList ->
            systemCheckId = selectedSystemCheck.equipmentId
            binding.tvProjectItem.setText(selectedSystemCheck.equipmentName)
            handleDropDown()
        }
        binding.rvSystemChecks.apply {
            itemAnimator = null
            setHasFixedSize(false)
            adapter = systemChecksAdapter
        }
        setDropdownHeight()
        getSelectedEquipmentId()
    }

    /**
     * Caps a dropdown at the dim_250 height once its list has more than six entries. equipmentList
     * counts the select-all row, so six server items plus that row make seven entries and are
     * capped.
     */
    private fun setDropdownHeight() {
        if (equipmentList.size > 6) {
            binding.tvEquipment.dropDownHeight =
                resources.getDimension(R.dimen.dim_250).roundToInt()
        }
        if (systemChecksList.size > 6) {
            binding.tvProjectItem.dropDownHeight =
                resources.getDimension(R.dimen.dim_250).roundToInt()
        }
    }

    private fun setEquipmentsList(equipmentData: List<AllEquipmentData>) {
        // The cast needs the list to be an ArrayList at runtime, otherwise it throws
        // ClassCastException. Rows are appended without clearing; this method is reached only from
        // getAllEquipments, which initActivity calls once.
        equipmentListModel = equipmentData as ArrayList<AllEquipmentData>
        for (i in equipmentListModel) {
            equipmentList.add(
                SelectedEquipmentData(
                    equipmentId = i.equipmentId,
                    equipmentName = i.equipmentName
                )
            )
        }
        // Puts the select-all row first with id 0. For server items A(5) and B(9), the list
        // becomes [select-all(0), A(5), B(9)], and removeEquipmentId relies on id 0 meaning
        // select-all.
        equipmentList.add(
            0, SelectedEquipmentData(
                equipmentId = 0,
                equipmentName = getActivity().resources.getString(R.string.select_all_project_item,projectItemText)
            )
        )
        Log.i("Equipment List", equipmentList.toString())
    }

    private fun setSystemChecksList(systemChecksData: List<GetAllSystemCheckData>) {
        // This cast has the same runtime ArrayList requirement as the one in setEquipmentsList.
        systemChecksListModel = systemChecksData as ArrayList<GetAllSystemCheckData>
        // The list is reloaded on every open of the dropdown
        systemChecksList.clear()
        for (i in systemChecksListModel) {
            systemChecksList.add(
                SelectedEquipmentData(
                    equipmentId = i.systemCheckId,
                    equipmentName = i.systemCheck
                )
            )
        }
        Log.i("systemChecksList List", systemChecksList.toString())
    }




    /**
     * A null view is ignored. Otherwise the action is chosen by view id; ivHome reaches here
     * through the listener set in setToolbar.
     */
    override fun onClick(view: View?) {
        view?.let {
            when (view.id) {
                R.id.ivHome -> {
                    GlobalMethods.moveToDashboard(getActivity())
                }
                R.id.btnSave -> {
                    doRequestForAddEquipment()
                }
                R.id.tvEquipment -> {
                    // handleDropDown clears the shared flag first, so openDropDown takes its
                    // opening branch and the item panel ends up open even if it was open before.
                    handleDropDown()
                    openDropDown()
                }
                R.id.tvProjectItem -> {
                    handleDropDown()
                    getAllSystemChecks()
                }
                R.id.cvContent -> {
                    handleDropDown()
                }
                R.id.rootView -> {
                    handleDropDown()
                }
                R.id.btnAddSystemCheck -> {
                    openAddSystemCheckScreen()
                }
            }
        }
    }

    /**
     * For open Add System Check Screen
     * */
    private fun openAddSystemCheckScreen() {
        // Opens the add-system-check screen only when online, passing the project and the create
        // flag; otherwise the internet dialog is shown.
        if (GlobalMethods.isCheckInternet(getActivity())) {
            val intent = Intent(getActivity(), AddSystemCheckActivity::class.java).apply {
                putExtra("Selected_ProjectList", selectedProjectData)
                putExtra("isForCreateProject", true)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            addSystemCheckActivityResult.launch(intent)
        } else {
            DialogUtils.showInternetDialog(getActivity())
        }
    }

    /**
     * The launcher is registered as a property initializer, so registration happens while the
     * activity is being constructed, before it is started, as the Activity Result API requires.
     */
    private val addSystemCheckActivityResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // A missing extra and malformed JSON both give null, and null leads to the generic
            // error toast below.
            val newSystemCheck = try {
                data?.getStringExtra(
                    "Selected_System_Check_From_Add"
                )?.run {
                    getGson().fromJson(
                        this,
                        SystemCheckDetailsData::class.java
                    )
                }
            } catch (e: JsonSyntaxException) {
                null
            }
            Log.i(TAG, "newSystemCheck:$newSystemCheck: ")
            newSystemCheck?.let {
                // The newly created system check fills the field as if it had been picked from the
                // dropdown.
                systemCheckId = newSystemCheck.systemCheckId
                binding.tvProjectItem.setText(newSystemCheck.systemCheck ?: "")
                handleDropDown()
            } ?: kotlin.run {
                toast(getActivity(), getString(R.string.err_something_went_wrong))
            }
        }
    }

    /**
     * Does nothing unless the shared flag is set. When it is, it closes both panels, restores all
     * four corner radii to 25 and clears both search queries.
     */
    private fun handleDropDown() {
        if (isDropDownOpen) {
            binding.apply {
                tvEquipmentText.setBoxCornerRadii(25F, 25F, 25F, 25F)
                clSearchView.hide()
                isDropDownOpen = false
                textInputProjectItem.setBoxCornerRadii(25F, 25F, 25F, 25F)
                clSystemChecksSearchView.hide()
                isDropDownOpen = false
                // Clearing a query without submitting changes the SearchView text, which calls
                // onQueryTextChange with an empty string and refilters that adapter with no query.
                etSearch.setQuery("", false)
                etSystemChecksSearch.setQuery("", false)
            }
        }
    }

    /**
     * Toggles the item panel. Opening it zeroes the last two corner radii of the item field and
     * hides the keyboard before showing the search panel.
     */
    private fun openDropDown() {
        if (isDropDownOpen) {
            binding.apply {
                tvEquipmentText.setBoxCornerRadii(25F, 25F, 25F, 25F)
                clSearchView.visibility = View.GONE
                isDropDownOpen = false
            }
        } else {
            binding.apply {
                tvEquipmentText.setBoxCornerRadii(25F, 25F, 0F, 0F)
                GlobalMethods.hideKeyboard(getActivity(), getActivity().currentFocus?.windowToken)
                clSearchView.visibility = View.VISIBLE
                isDropDownOpen = true
            }
        }
    }

    private fun openSelectSystemCheckDropDown() {
        if (isDropDownOpen) {
            binding.apply {
                textInputProjectItem.setBoxCornerRadii(25F, 25F, 25F, 25F)
                clSystemChecksSearchView.visibility = View.GONE
                isDropDownOpen = false
            }
        } else {
            binding.apply {
                // This zeroes the first two corner radii, whereas the item panel zeroes the last
                // two.
                textInputProjectItem.setBoxCornerRadii(0F, 0F, 25F, 25F)
                GlobalMethods.hideKeyboard(getActivity(), getActivity().currentFocus?.windowToken)
                clSystemChecksSearchView.visibility = View.VISIBLE
                isDropDownOpen = true
            }
        }
    }

    /**
     * To do Request for equipment list.
     * */
    private fun doRequestForAddEquipment() {

        // Rebuild the selection from scratch on every attempt
        selectedEquipmentIdList.clear()
        // Collects the ids of checked rows; a checked select-all row contributes 0.
        for (item in equipmentList) {
            if (item.isCheck)
                selectedEquipmentIdList.add(item.equipmentId)
        }
        // Must run before validation, so that the list checked and sent is the one already reduced
        // to select-all.
        removeEquipmentId()

        Log.e("id array", selectedEquipmentIdList.toString())
        if (isValidate()) {

            val manufacturer = binding.etManufacturer.text.toString().trim()
            val model = binding.etModelNumber.text.toString().trim()
            val serialNo = binding.etSerialNumber.text.toString().trim()
            val tagNofix = binding.etTagPrefix.text.toString().trim()

            // Hidden fields are still read above, so they send whatever text they hold, trimmed.
            val `object` = HTTPMethods.addEquipment(
                projectId, systemCheckId,
                selectedEquipmentIdList, manufacturer, model, serialNo, tagNofix
            )
            addEquipmentListCall = equipmentViewModel.addEquipment(`object`)
            addEquipmentListObserver = object : Observer<EquipmentModel> {
                override fun onChanged(it: EquipmentModel) {
                    if (it.flag) {
                        Log.e("response data", it.data.toString())
                        // selectedProjectData must be non-null here or the !! throws. Its part
                        // count grows by the number of items created: 4 existing parts plus 3
                        // created items gives 7.
                        val tagNo = selectedProjectData!!.noOfParts
                        selectedProjectData!!.noOfParts = tagNo + it.data.size
                        Log.e("size", it.data.size.toString())
                        // The created items are saved to the local store before any navigation or
                        // result.
                        equipmentViewModel.addProjectItemDatabase(it.data)
                        // In create/edit-project mode the caller receives the created items as a
                        // JSON string and their count, then this screen closes.
                        if (isFromCreateEditProject) {
                            val intent = Intent().apply {
                                putExtra(
                                    "Selected_EquipmentList",
                                    it.data.toJsonString()
                                )
                                putExtra("Newly_Added_EquipmentList_size", it.data.size)
                            }
                            setResult(RESULT_OK, intent)
                            finish()
                        } else {
                            // A single created item is copied into EquipmentDetailsData and opened
                            // in the details screen. With several items the screen just closes.
                            if (it.data.size == 1) {
                                equipmentData = it.data[0].run {
                                    EquipmentDetailsData(
                                        equipmentName,
                                        projectEquipmentId,
                                        maintenanceRangeID,
                                        projectId,
                                        isMaintenance,
                                        addedDate,
                                        startDate,
                                        endDate,
                                        tag,
                                        projectName,
                                        equipmentNameTag,
                                        manufacturer,
                                        model,
                                        systemCheckId,
                                        systemCheck,
                                        assignMaintenanceStatus = assignMaintenanceStatus,
                                        equipmentId = equipmentId
                                    )
                                }
                                Log.e("new data", equipmentData.toString())
                                val intent = Intent(getActivity(), EquipmentDetailsActivity::class.java)
                                    .apply {
                                        putExtra(
                                            "Selected_EquipmentList",
                                            equipmentData as Serializable?
                                        )
                                    }
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                                startActivity(intent)
                                finish()
                                // Passing 0 for both animations removes the transition as this
                                // screen closes.
                                overridePendingTransition(0, 0)
                            } else {
                                finish()
                                overridePendingTransition(0, 0)
                            }
                        }
                    } else {
                        GlobalMethods.showToast(getActivity(), it.message)
                        GlobalMethods.moveToLogIn(getActivity(), it.statusCode, it.message)
                    }
                    // The observer detaches after its first result, so each save attempt handles
                    // exactly one response.
                    addEquipmentListCall!!.removeObserver(this)

                }
            }
            addEquipmentListCall!!.observe(this, addEquipmentListObserver!!)
        }

    }

    /**
     * When the "select all" option is selected, all other options will be automatically deselected.
     * */
    private fun removeEquipmentId() {
        // While select-all stays at index 0 of equipmentList, its 0 is first in the id list, so
        // everything after it is dropped: [0, 5, 9] becomes [0].
        if (selectedEquipmentIdList.contains(0)) {
            selectedEquipmentIdList.subList(1, selectedEquipmentIdList.size).clear()
        }
    }

    /**
     * Requires at least one checked row. In create/edit-project mode it also requires a system
     * check; each failure shows a toast and returns false.
     */
    private fun isValidate(): Boolean {
        if (selectedEquipmentIdList.isEmpty()) {
            toast(
                getActivity(),
                getString(R.string.str_select_equipment, projectItemText)
            )
            return false
        }

        if (isFromCreateEditProject && systemCheckId == 0) {
            toast(
                getActivity(),
                getString(R.string.err_select_system_check, systemCheckText)
            )
            return false
        }
        return true
    }

    /**
     * To get selected equipment id.
     * */
    private fun getSelectedEquipmentId() {
        // Both dropdown fields use the clicked position to index equipmentListModel, the raw
        // server list that has no select-all row.
        binding.tvEquipment.onItemClickListener =
            AdapterView.OnItemClickListener { parent, arg1, position, id ->
                selectedEquipmentId = equipmentListModel[position].equipmentId
                Log.e("Selected equipment id", selectedEquipmentId.toString())
            }
        binding.tvProjectItem.onItemClickListener =
            AdapterView.OnItemClickListener { parent, arg1, position, id ->
                selectedEquipmentId = equipmentListModel[position].equipmentId
                Log.e("Selected equipment id", selectedEquipmentId.toString())
            }
    }

    /**
     * Observes the state of the network calls.
     * */
    private fun getNetworkState() {
        // Every status goes to handleApiCall, which drives the progress dialog. Any status other
        // than Running or Success, including null, detaches all three request observers.
        equipmentViewModel.networkStates.observe(
            getActivity()
        ) { networkStatus: NetworkStatus? ->
            GlobalMethods.handleApiCall(
                networkStatus,
                getActivity(),
                progressDialog,
                true
            )
            if (networkStatus !is NetworkStatus.Running && networkStatus !is NetworkStatus.Success) {
                removeObserver()
            }
        }
    }

    /**
     * To filter equipment.
     * */
    override fun onQueryTextSubmit(query: String): Boolean {
        Log.i(TAG, "onQueryTextSubmit: query-->$query")
        // Like the system-check search, the item filter runs once for each case-sensitive name
        // match and not at all when nothing matches.
        equipmentList.forEach {
            if (it.equipmentName.contains(query))
                newAdapter.filter.filter(query)
        }
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        Log.i(TAG, "onQueryTextChange: newText-->$newText")
        // The query may be null, and it is passed to the adapter's filter unchanged.
        newAdapter.filter.filter(newText)
        return false
    }

    /**
     * Shows the checked names joined by ", " with all whitespace then removed: ["Air Pump", "Fan"]
     * becomes "Air Pump, Fan" and then "AirPump,Fan".
     */
    override fun onItemCheck(equipmentName: ArrayList<String>) {
        val selectedEquipment = equipmentName.toTypedArray()
        val text = selectedEquipment.joinToString() { "$it" }.replace("\\s".toRegex(), "")
        binding.tvEquipment.setText(text)
        Log.e("select list", text)
    }

    /**
     * Returns this instance typed as AddEquipmentActivity, so the same value serves as context,
     * lifecycle owner and listener in the calls above.
     */
    fun getActivity(): AddEquipmentActivity {
        return this
    }

}
