/*
 * Shows one screen that either edits an existing project or creates a new one, chosen by intent
 * extras, and sends the form to a project view model whose LiveData results are each observed once
 * and then detached. onCreate inflates the layout and runs initActivity, which reads role
 * permissions, wires the servicing switches, gets the view models, loads the intent data and sets
 * what is visible for the mode. Save runs isValidate and then the edit or create request. The
 * toolbar home icon loads company users for an assign dialog. The add-equipment link checks the
 * subscription's remaining assets, launches AddEquipmentActivity and adds the count it returns to
 * the shown total, while network states from the project view model drive the progress dialog.
 */
package app.com.cami.dashboard

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.dashboard.viewmodel.ProjectViewModel
import app.com.cami.dashboard.viewmodel.SubscriptionViewModel
import app.com.cami.databinding.ActivityEditProjectDetailBinding
import app.com.cami.equipment.AddEquipmentActivity
import app.com.cami.model.AssignUsersToProjectModel
import app.com.cami.model.CompanyUserListModel
import app.com.cami.model.GetProjectModel
import app.com.cami.model.ProjectData
import app.com.cami.model.RolePermission
import app.com.cami.model.SubscriptionData
import app.com.cami.model.SubscriptionDetailsModel
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods
import app.com.cami.utility.containsSpecialCharactersOrEmoji
import app.com.cami.utility.toast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Also serves as the click listener for save, add equipment and the toolbar home icon, so onClick
 * dispatches on the clicked view's id.
 */
class EditProjectDetailActivity : AppCompatActivity(),View.OnClickListener {

    lateinit var binding: ActivityEditProjectDetailBinding
    lateinit var camiApplication: CamiApplication
    private val TAG = javaClass.simpleName
    /**
     * Project handed in by the caller; it is null in create mode, which setIntentData enforces
     * even when a project extra was also sent.
     */
    private var selectedProjectData: ProjectData? = null
    /**
     * Stays false until setIntentData reads the extra, so any code that runs before that call sees
     * edit mode.
     */
    private var isForCreateProject = false
    /**
     * Server id of the project being edited, copied from selectedProjectData in setIntentData; it
     * stays 0 when creating.
     */
    var projectId = 0
    private lateinit var progressDialog: CustomProgressDialog
    /**
     * Kept in fields so removeObserver can detach the edit observer when a network state reports
     * neither running nor success.
     */
    private var editProjectCall: LiveData<GetProjectModel>?=null
    private var editProjectObserve: Observer<GetProjectModel>?=null
    lateinit var rolePer : RolePermission
    /**
     * True when the role's project accessibility feature is available; it gates the save button,
     * the servicing switch wiring, the assign icon, the add-equipment link and the servicing check
     * in isValidate.
     */
    private var isProjectAccessibilityAvailable  = false
    private lateinit var editProjectViewModel :ProjectViewModel
    /**
     * Each request keeps its LiveData and observer in a pair of fields so the observer can remove
     * itself from that same LiveData after its first result.
     */
    private var subscriptionCall: LiveData<SubscriptionDetailsModel>? = null
    private var subscriptionObserver: Observer<SubscriptionDetailsModel>? = null
    /**
     * Last subscription read from the server; the same value is also stored on the application
     * object.
     */
    private var subscriptionDetails: SubscriptionData? = null
    private lateinit var subscriptionViewModel: SubscriptionViewModel

    private var companyUserListCall: LiveData<CompanyUserListModel>? = null
    private var companyUserListObserver: Observer<CompanyUserListModel>? = null
    private var assignUsersToAProjectCall: LiveData<AssignUsersToProjectModel>? = null
    private var assignUsersToAProjectObserver: Observer<AssignUsersToProjectModel>? = null
    private var createProjectCall: LiveData<GetProjectModel>?=null
    private var createProjectObserve: Observer<GetProjectModel>?=null
    /**
     * Mirror the CV and reporting switches so each switch's listener can read the other switch's
     * state without touching the view.
     */
    private var isCVServiceEnabled=false
    private var isReportingServiceEnabled=false
    /**
     * Equipment added through AddEquipmentActivity while this screen is open, summed over every
     * launch and added to the project's stored part count.
     */
    private var addedEquipmentCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProjectDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The application object is read for the user's field naming and holds the shared
        // subscription plan details.
        camiApplication = getActivity().applicationContext as CamiApplication
        initActivity()
    }

    private fun setToolbar() {
        binding.toolbarEditProject.tvTitle.text = getString(if (isForCreateProject) R.string.create_project else R.string.edit_details_txt)
        binding.toolbarEditProject.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initActivity() {
        progressDialog = CustomProgressDialog(getActivity())
        // Permissions are read before anything else because the next line and most visibility
        // choices depend on them.
        rolePer =GlobalMethods.getRolePermissions(getActivity())
        isProjectAccessibilityAvailable= GlobalMethods.isFeatureAvailable(rolePer.projectAccessibility)
        Log.i(TAG,"setToolbar: isFeatureAvailable(projectAccessibility):"+isProjectAccessibilityAvailable)
        // setIntentData has not run yet, so isForCreateProject still holds false and
        // selectedProjectData is null here; the listeners are attached first, so the isChecked
        // assignments in setIntentData pass through them and keep both flags and the CV and
        // reporting coupling in step.
        if (isForCreateProject || isProjectAccessibilityAvailable) {
            if(isProjectAccessibilityAvailable && !isForCreateProject){
                binding.swMaintenanceServicing.isChecked = selectedProjectData?.maintenanceStatus == 1
                binding.swCVServicing.isChecked = selectedProjectData?.checklistStatus ?: false
                binding.swReportingOnly.isChecked = selectedProjectData?.reportingStatus == 1
            }
            isCVServiceEnabled = binding.swCVServicing.isChecked
            isReportingServiceEnabled = binding.swReportingOnly.isChecked
            // Turning CV off also turns reporting off; setting that switch fires the reporting
            // listener below, so its flag follows.
            binding.swCVServicing.setOnCheckedChangeListener { _, isChecked ->
                isCVServiceEnabled = isChecked
                if(!isChecked && isReportingServiceEnabled){
                    binding.swReportingOnly.isChecked = false
                }
            }
            // Reporting needs CV: switching reporting on while CV is off turns CV on too, and the
            // CV listener then sets isCVServiceEnabled to true.
            binding.swReportingOnly.setOnCheckedChangeListener { _, isChecked ->
                isReportingServiceEnabled = isChecked
                if(isChecked && !isCVServiceEnabled){
                    binding.swCVServicing.isChecked = true
                }
            }
        }
        binding.btnSave.setOnClickListener(this)
        binding.tvAddEquipment.setOnClickListener(this)
        binding.toolbarEditProject.ivHome.setOnClickListener(this)
        // Without project accessibility the form can be seen but never submitted, since save is
        // hidden.
        binding.btnSave.visibility = if(isProjectAccessibilityAvailable) View.VISIBLE else View.GONE
        // Both view models are scoped to this activity, so the network states observed in
        // getNetworkState come from the same ProjectViewModel that runs the edit, create and user
        // requests.
        editProjectViewModel= ViewModelProvider(getActivity())[ProjectViewModel::class.java]
        subscriptionViewModel = ViewModelProvider(getActivity())[SubscriptionViewModel::class.java]
        // Runs after the switch listeners exist and before setToolbar and
        // setUIForCreateProjectView, which both read isForCreateProject and selectedProjectData
        // set here.
        setIntentData()
        setToolbar()
        getNetworkState()
        setUIForCreateProjectView()
        // The pickers fill the date fields as yyyy-MM-dd, the same pattern isValidate parses when
        // comparing start and end.
        GlobalMethods.transformIntoDatePicker(binding.etProjectStartDate,getActivity(),"yyyy-MM-dd",Date(),true)
        GlobalMethods.transformIntoDatePicker(binding.etProjectEndDate,getActivity(),"yyyy-MM-dd",Date(),true)
    }

    private fun setUIForCreateProjectView() {
        // In edit mode with accessibility the home icon is repurposed as the assign-user button,
        // tinted white; onClick then routes it to the user list request.
        if(isProjectAccessibilityAvailable && !isForCreateProject){
            binding.toolbarEditProject.ivHome.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.assign_user))
            binding.toolbarEditProject.ivHome.setColorFilter(ContextCompat.getColor(getActivity(), R.color.white), android.graphics.PorterDuff.Mode.SRC_IN)
        }
        binding.tvEquipment.visibility =  if(isForCreateProject) View.GONE else View.VISIBLE
        // Add equipment and the assign icon show only in edit mode, with project accessibility,
        // for a project whose isCreatedByThisUser is true; a null project counts as not created by
        // this user.
        val isProjectCreateByUser = isProjectAccessibilityAvailable && selectedProjectData != null && selectedProjectData?.isCreatedByThisUser == true && !isForCreateProject
        binding.tvAddEquipment.visibility = if(isProjectCreateByUser) View.VISIBLE else View.GONE
        binding.toolbarEditProject.ivHome.visibility = if(isProjectCreateByUser) View.VISIBLE else View.GONE
        // The servicing switches stay visible when creating; in edit mode they need the same three
        // conditions as the line above.
        binding.clServicingContainer.visibility = if((!isProjectAccessibilityAvailable || selectedProjectData == null || selectedProjectData?.isCreatedByThisUser != true) && !isForCreateProject) View.GONE else View.VISIBLE
        if(isForCreateProject){
            binding.tvProjectName.text = getString(R.string.create_a_new_project)
            binding.btnSave.text = getString(R.string.create_project)
        }
    }

    private fun removeObserver() {
        // Detaches only the edit-project observer, and only once a request has set both fields.
        if (editProjectCall !=null && editProjectObserve !=null) {
            editProjectCall!!.removeObserver(editProjectObserve!!)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setIntentData() {
        if (intent.extras != null) {
            if (intent.hasExtra("Selected_ProjectList")) {
                // The extra is cast straight to ProjectData, so the caller must put a ProjectData
                // under this key.
                selectedProjectData = intent.getSerializableExtra("Selected_ProjectList") as ProjectData

            }
            if (intent.hasExtra("isForCreateProject")) {
                isForCreateProject = intent.getBooleanExtra("isForCreateProject",false)
                // Create mode discards any project extra, so the block below is skipped, the
                // fields stay empty and projectId stays 0.
                if(isForCreateProject){
                    selectedProjectData = null
                }
            }
            selectedProjectData?.let { projectData->
                val strStartDate =GlobalMethods.changeScanDateFormat(projectData.startDate)
                val strEndDate=GlobalMethods.changeScanDateFormat(projectData.endDate)

                projectId = projectData.projectID
                binding.tvProjectName.text = projectData.projectName
                // The item noun comes from the user's field naming, lowercased, and follows the
                // part count; a project with 5 parts shows text beginning with "5 ".
                binding.tvEquipment.text = "${projectData.noOfParts} ${resources.getString(R.string.equipment_instrumentation_txt,camiApplication.userDetails?.data?.fieldNaming?.projectItem).lowercase()}"
                binding.tvAddEquipment.text = getString(R.string.add_asset, resources.getString(R.string.equipment_instrumentation_txt,camiApplication.userDetails?.data?.fieldNaming?.projectItem).lowercase())
                //set intent data
                binding.etProjectName.setText(projectData.projectName)
                binding.etProjectStartDate.setText(strStartDate)
                binding.etProjectEndDate.setText(strEndDate)
                binding.etAddress.setText(projectData.location)
                binding.etContactName.setText(projectData.contactName)
                binding.etContactEmail.setText(projectData.contactEmail)
                binding.etPhone.setText(projectData.phoneNumber)
                // maintenanceStatus and reportingStatus arrive as ints where 1 means on;
                // checklistStatus is already a Boolean.
                binding.swMaintenanceServicing.isChecked = projectData.maintenanceStatus == 1
                binding.swCVServicing.isChecked = projectData.checklistStatus
                binding.swReportingOnly.isChecked = projectData.reportingStatus == 1

            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back -> onBackPressed()
            // Save picks the request by mode; both requests run isValidate first and send nothing
            // if it fails.
            R.id.btnSave -> if (isForCreateProject) doRequestForCreateProject() else doRequestForEditProject()
            // ivHome belongs to the included toolbar, so it is matched by its id read from the
            // binding.
            binding.toolbarEditProject.ivHome.id -> doRequestForGetCompanyUserListApi()
            R.id.tvAddEquipment -> {
                // Without a connection a dialog is shown and no subscription request starts.
                if (GlobalMethods.isCheckInternet(getActivity()))
                    doRequestForGetSubscriptionPlanDetails()
                else
                    DialogUtils.showInternetDialog(getActivity())
            }
        }
    }

    private fun doRequestForGetCompanyUserListApi() {
        // Falls back to project id 0 when no project is held.
        val params = HTTPMethods.getCompanyUserListParams(selectedProjectData?.projectID ?: 0)
        companyUserListCall = editProjectViewModel.getCompanyUserListData(params)
        companyUserListObserver = object : Observer<CompanyUserListModel> {
            override fun onChanged(it: CompanyUserListModel) {
                if (it.flag == true) {
                    // On success the list is cast to ArrayList for the dialog; any other flag
                    // shows a generic error toast.
                    openAssignUserDialog(it.data as ArrayList<CompanyUserListModel.Data>)
                } else {
                    val msg = getString(R.string.err_something_went_wrong)
                    toast(this@EditProjectDetailActivity, msg)
                }
                // remove observer
                companyUserListCall!!.removeObserver(this)
            }
        }

        // Observed with this activity as owner, so nothing is delivered while it is stopped, and
        // the observer goes away when it is destroyed.
        companyUserListCall!!.observe(this@EditProjectDetailActivity, companyUserListObserver!!)
    }

    private fun openAssignUserDialog(companyUserList: ArrayList<CompanyUserListModel.Data>) {
        // The dialog calls back with the ids of the users that were ticked, which go straight into
        // the assign request.
        DialogUtils.assignCompanyUserToAProject(getActivity(), companyUserList) {
            Log.i(TAG, "openAssignUserDialog: onAssignClick checkedUserList:" + it)
            doRequestForAssignUsersToThisProject(it)
        }
    }

    private fun doRequestForAssignUsersToThisProject(checkedUserList: List<Int>) {
        // Reuses the user-list params builder, this time with the checked ids cast to ArrayList as
        // a second argument.
        val params = HTTPMethods.getCompanyUserListParams(selectedProjectData?.projectID ?: 0, checkedUserList as ArrayList<Int>)
        assignUsersToAProjectCall = editProjectViewModel.assignUsersToProject(params)

        assignUsersToAProjectObserver = object : Observer<AssignUsersToProjectModel> {
            override fun onChanged(it: AssignUsersToProjectModel) {
                // Success is silent; only a result whose flag is not true shows a toast.
                if (it.flag != true) {
                    val msg = getString(R.string.err_something_went_wrong)
                    toast(this@EditProjectDetailActivity, msg)
                }
                // remove observer
                assignUsersToAProjectCall!!.removeObserver(this)
            }
        }

        assignUsersToAProjectCall!!.observe(this@EditProjectDetailActivity, assignUsersToAProjectObserver!!)
    }


    // Get Subscription plan Details
    private fun doRequestForGetSubscriptionPlanDetails() {
        // Each call starts a new request and cancels one still running.
        subscriptionCall = subscriptionViewModel.getSubscriptionData()

        subscriptionObserver = object : Observer<SubscriptionDetailsModel> {
            override fun onChanged(it: SubscriptionDetailsModel) {
                setSubscriptionData(it)

                // remove observer
                subscriptionCall!!.removeObserver(this)
            }
        }

        subscriptionCall!!.observe(this@EditProjectDetailActivity, subscriptionObserver!!)
    }
    private fun setSubscriptionData(it: SubscriptionDetailsModel) {
        // Stored on the application object first so it is shared beyond this screen, then read
        // back into the field.
        camiApplication.subscriptionPlanDetails = it.subscriptionData
        subscriptionDetails = camiApplication.subscriptionPlanDetails

        // check if remaining equipments
        if(subscriptionDetails != null && subscriptionDetails?.remainAssets == 0){
            GlobalMethods.showToast(getActivity(), resources.getString(R.string.str_project_item_limit_over))
        } else {
            // Sends isForCreateProject as true together with the selected project, and asks for no
            // transition animation.
            val intent = Intent(applicationContext, AddEquipmentActivity::class.java).apply {
                putExtra("isForCreateProject", true)
                putExtra("Selected_ProjectList", selectedProjectData)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            addEquipmentLauncher.launch(intent)
        }
    }
    /**
     * Registered in a field initializer so it exists before the activity is started, which the
     * activity result API requires.
     */
    private val addEquipmentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Cancelled results or results with no data leave the count unchanged.
        if(it.resultCode == Activity.RESULT_OK && it.data != null) {
            //refresh the list
            val newlyAddedEquipmentListSize = it.data!!.getIntExtra("Newly_Added_EquipmentList_size",0)
            addedEquipmentCount += newlyAddedEquipmentListSize

            // The new count is the project's stored count plus the number added from this screen
            // so far, for example 5 + 3 shows "8 …". selectedProjectData is non-null here because
            // tvAddEquipment is only visible when a project is selected.
            binding.tvEquipment.text = "${selectedProjectData!!.noOfParts+addedEquipmentCount} ${resources.getString(R.string.equipment_instrumentation_txt,camiApplication.userDetails?.data?.fieldNaming?.projectItem).lowercase()}"
        }
    }

    /**
     * True when at least one of the three servicing switches is on; isValidate applies it only
     * with project accessibility.
     */
    private fun isServicingValid(): Boolean {
        val isMaintenanceChecked = binding.swMaintenanceServicing.isChecked
        val isCVServiceChecked = binding.swCVServicing.isChecked
        val isReportingChecked = binding.swReportingOnly.isChecked
        return isMaintenanceChecked || isCVServiceChecked || isReportingChecked
    }

    private fun doRequestForEditProject() {
        // The keyboard is hidden before validation so error toasts are not covered.
        GlobalMethods.hideKeyboard(getActivity(),window.currentFocus?.windowToken)
        if(isValidate()){
            // Switch states go into the request as 1 for on and 0 for off.
            val maintenanceStatus = if (binding.swMaintenanceServicing.isChecked) { 1 } else { 0 }
            val cvServicingStatus = if (binding.swCVServicing.isChecked) { 1 } else { 0 }
            val reportingOnlyStatus = if (binding.swReportingOnly.isChecked) { 1 } else { 0 }

            val projectName=binding.etProjectName.text.toString().trim()
            val location=binding.etAddress.text.toString().trim()
            val contactNameName=binding.etContactName.text.toString().trim()
            val contactEmailStr=binding.etContactEmail.text.toString().trim()
            val contactPhone=binding.etPhone.text.toString().trim()
            // Dates are sent as the text in the fields, in the pickers' yyyy-MM-dd form, and may
            // be empty since isValidate does not require them.
            val startDate=binding.etProjectStartDate.text.toString().trim()
            val endDate=binding.etProjectEndDate.text.toString().trim()
            // Unlike getCreateProjectJson, this builder takes the project id first and the phone
            // after the email.
            val getProjectLocationJson =
                HTTPMethods.getEditProject(projectId, projectName,location,contactNameName,contactEmailStr,contactPhone,startDate,endDate,maintenanceStatus,cvServicingStatus,reportingOnlyStatus)

            editProjectCall = editProjectViewModel.editProjectData(getProjectLocationJson)
            editProjectObserve = object : Observer<GetProjectModel> {
                override fun onChanged(it: GetProjectModel) {
                    // On success the returned project list is written to the local store, and the
                    // server message appears in a dialog whose confirm closes the screen.
                    if (it.flag) {
                        updateProjectDataInDB(it.data)
                        openDialog(it.message)
                    }else{
                        GlobalMethods.showToast(getActivity(),it.message)
                        // On failure the message is toasted and also passed with the status code
                        // to moveToLogIn.
                        GlobalMethods.moveToLogIn(getActivity(),it.statusCode,it.message)
                    }
                    // The observer removes itself so a later emission on this LiveData is not
                    // handled a second time.
                    editProjectCall!!.removeObserver(this)
                }
            }
            editProjectCall!!.observe(this, editProjectObserve!!)
        }
    }

    private fun doRequestForCreateProject() {
        GlobalMethods.hideKeyboard(getActivity(),window.currentFocus?.windowToken)
        if(isValidate()){
            val maintenanceStatus = if (binding.swMaintenanceServicing.isChecked) { 1 } else { 0 }
            val cvServicingStatus = if (binding.swCVServicing.isChecked) { 1 } else { 0 }
            val reportingOnlyStatus = if (binding.swReportingOnly.isChecked) { 1 } else { 0 }

            val projectName=binding.etProjectName.text.toString().trim()
            val location=binding.etAddress.text.toString().trim()
            val contactNameName=binding.etContactName.text.toString().trim()
            val contactEmailStr=binding.etContactEmail.text.toString().trim()
            val contactPhone=binding.etPhone.text.toString().trim()
            val startDate=binding.etProjectStartDate.text.toString().trim()
            val endDate=binding.etProjectEndDate.text.toString().trim()
            // Here the phone comes before contact name and email, and no project id is sent.
            val getProjectLocationJson =
                HTTPMethods.getCreateProjectJson(projectName,location,contactPhone,contactNameName,contactEmailStr,startDate,endDate,maintenanceStatus,cvServicingStatus,reportingOnlyStatus)

            createProjectCall = editProjectViewModel.createProject(getProjectLocationJson)
            createProjectObserve = object : Observer<GetProjectModel> {
                override fun onChanged(it: GetProjectModel) {
                    // Success only shows the dialog; a new project is not written to the local
                    // store from this screen.
                    if (it.flag) {
                        openDialog(it.message)
                    }else{
                        GlobalMethods.showToast(getActivity(),it.message)
                        GlobalMethods.moveToLogIn(getActivity(),it.statusCode,it.message)
                    }
                    createProjectCall!!.removeObserver(this)
                }
            }
            createProjectCall!!.observe(this, createProjectObserve!!)
        }
    }

    private fun updateProjectDataInDB(data: List<ProjectData>) {
        // The Boolean result is observed once and then detached; its value is not used here.
        val dbArrayResponse = editProjectViewModel.updateProjectDataInDB(projectId,data)
        dbArrayResponse.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                dbArrayResponse.removeObserver(this)
            }
        })
    }

    private fun openDialog(message: String) {
        // Confirm dismisses the dialog and finishes with no transition, returning to the previous
        // screen; the edit callback does nothing.
        DialogUtils.projectUnassignedDialog(getActivity(),message,object : DialogUtils.DialogListener{
            override fun onConfirmListener(dialog: Dialog) {
                dialog.dismiss()
                finish()
                overridePendingTransition(0,0)
            }
            override fun onEditListener(dialog: Dialog) {

            }
        })

    }

    @SuppressLint("SimpleDateFormat")
    private fun isValidate(): Boolean {
        // Locale.US keeps parsing of the yyyy-MM-dd text independent of the device language.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val startDate=binding.etProjectStartDate.text.toString()
        val endDate=binding.etProjectEndDate.text.toString()
        val contactPhone=binding.etPhone.text.toString().trim()
        if (TextUtils.isEmpty(binding.etProjectName.text.toString().trim())) {
            GlobalMethods.showToast(getActivity(), getString(R.string.str_err_project_name))
            return false
        } else if (binding.etProjectName.text.toString().trim().containsSpecialCharactersOrEmoji()) {
            GlobalMethods.showToast(getActivity(), getString(R.string.please_enter_a_valid_project_name))
            return false
        }else if (TextUtils.isEmpty(binding.etProjectName.text.toString().trim())) {
            GlobalMethods.showToast(getActivity(), getString(R.string.str_err_project_name))
            return false
        }else if (TextUtils.isEmpty(binding.etAddress.text.toString().trim())) {
            GlobalMethods.showToast(getActivity(), getString(R.string.str_err_address))
            return false
        }
        else if (TextUtils.isEmpty(binding.etContactName.text.toString().trim())) {
            GlobalMethods.showToast(getActivity(), getString(R.string.str_err_contactName))
            return false
        }

        else if (TextUtils.isEmpty(binding.etContactEmail.text.toString().trim())) {
            GlobalMethods.showToast(getActivity(), getString(R.string.str_err_contactEmail))
            return false
        } else if (!GlobalMethods.isValidEmail(binding.etContactEmail.text.toString().trim())) {
            GlobalMethods.showToast(getActivity(), getString(R.string.str_err_valid_email))
            return false
        }
        else if (TextUtils.isEmpty(binding.etPhone.text.toString().trim())) {
            GlobalMethods.showToast(getActivity(), getString(R.string.str_err_phone_num))
            return false
        }
        else if (binding.etPhone.length() != 10) {
            GlobalMethods.showToast(getActivity(), getString(R.string.str_err_valid_phone_num_10))
            return false
        }
        else if (!Regex("^[2-9]\\d{9}$").matches(contactPhone)){
            GlobalMethods.showToast(getActivity(),getString(R.string.str_err_zero_valid_phone_num))
            return false
        }
        else if (startDate.isNotEmpty() && endDate.isNotEmpty() && simpleDateFormat.parse(startDate).after(simpleDateFormat.parse(endDate))){
            GlobalMethods.showToast(getActivity(),getActivity().resources.getString(R.string.err_end_date_smaller))
            return false
        }
        else if (isProjectAccessibilityAvailable && !isServicingValid()) {
            toast(
                this,
                resources.getString(R.string.please_enable_any_single_service)
            )
            return false
        }

        return true
    }

    private fun getNetworkState() {
        // Observed for the activity's whole life with no self-removal, unlike the request
        // observers.
        val networkStates = editProjectViewModel.networkStates
        networkStates.observe(this) { networkState ->
            GlobalMethods.handleApiCall(networkState, getActivity(), progressDialog, true)

            // Any state other than running or success detaches the edit observer, so a failed edit
            // request delivers nothing more to it.
            if (networkState !is NetworkStatus.Running && networkState !is NetworkStatus.Success) {
                removeObserver()
            }
        }
    }

    /**
     * Returns this activity; used wherever a Context, lifecycle owner or the activity itself is
     * passed.
     */
    fun getActivity(): EditProjectDetailActivity {
        return this
    }
}
