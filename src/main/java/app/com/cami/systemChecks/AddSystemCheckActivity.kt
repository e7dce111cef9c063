/*
 * Lets the user create a named system check for a project chosen on an earlier screen. Setup in
 * initActivity wires the click listeners and view model, starts observing network state, reads the
 * intent extras, then sets the toolbar and the configurable labels. On a button click with a
 * non-blank name, a JSON request goes through the view model. Its LiveData is observed once. On
 * success the returned record is saved locally and the screen either returns it to the caller or
 * opens the equipment screen. On failure a toast is shown and the status code is passed to
 * moveToLogIn.
 */
package app.com.cami.systemChecks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.databinding.ActivityAddSystemCheckBinding
import app.com.cami.equipment.EquipmentActivity
import app.com.cami.model.ProjectData
import app.com.cami.model.SystemCheckDetailsData
import app.com.cami.model.SystemCheckDetailsModel
import app.com.cami.systemChecks.viewModel.SystemChecksViewModel
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.GlobalMethods
import app.com.cami.utility.toJsonString

class AddSystemCheckActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var binding: ActivityAddSystemCheckBinding
    /**
     * Stays null when no project extra is passed, and then projectId stays 0 and projectName stays
     * null.
     */
    private var selectedProjectData: ProjectData? = null
    private lateinit var progressDialog: CustomProgressDialog
    private lateinit var systemChecksViewModel: SystemChecksViewModel
    private var isFromCreateEditProject: Boolean = false
    /**
     * Only the most recent request's LiveData and observer are tracked, so removeObserver can
     * detach only that pair.
     */
    private var addSystemChecksCall: LiveData<SystemCheckDetailsModel>? = null
    private var addSystemChecksObserver: Observer<SystemCheckDetailsModel>? = null
    /**
     * Label from the user's field naming, put into every button, title, hint and error string; it
     * is null when user details or field naming are missing.
     */
    private var systemCheckText: String? = ""
    lateinit var camiApplication: CamiApplication
    var projectId: Int = 0
    var projectName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddSystemCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initActivity()
    }

    private fun setToolbar() {
        binding.addSystemCheckToolbar.tvSubTitle.visibility = View.VISIBLE
        binding.addSystemCheckToolbar.tvSubTitle.setTextColor(
            ContextCompat.getColor(
                this@AddSystemCheckActivity,
                R.color.app_green
            )
        )
        binding.addSystemCheckToolbar.tvSubTitle.text = projectName
        binding.addSystemCheckToolbar.tvTitle.text =
            resources.getString(R.string.add_system_checks_txt)
        // Back runs onBackPressed and then finish, with the exit transition disabled.
        binding.addSystemCheckToolbar.ivBack.setOnClickListener {
            onBackPressed()
            finish()
            overridePendingTransition(0, 0)
        }
        binding.addSystemCheckToolbar.ivHome.setOnClickListener(this@AddSystemCheckActivity)
    }

    private fun initActivity() {
        camiApplication = this@AddSystemCheckActivity.applicationContext as CamiApplication
        progressDialog = CustomProgressDialog(this@AddSystemCheckActivity)

        binding.btnAddSystemCheck.setOnClickListener(this@AddSystemCheckActivity)
        systemChecksViewModel = ViewModelProvider(this@AddSystemCheckActivity)[SystemChecksViewModel::class.java]
        // Network state is observed before any request so the progress dialog reacts to the first
        // call.
        getNetworkState()
        getIntentData()
        // Must follow getIntentData because the subtitle reads projectName; setNewFieldName then
        // overwrites the title set here with the field-named version.
        setToolbar()
        setNewFieldName()
    }

    /******************* set field naming **************************/

    private fun setNewFieldName() {
        val userData = camiApplication.userDetails
        systemCheckText = userData?.data?.fieldNaming?.systemCheck
        binding.btnAddSystemCheck.text = resources.getString(R.string.add_system_checks_txt, systemCheckText)
        binding.addSystemCheckToolbar.tvTitle.text = resources.getString(R.string.add_system_checks_txt, systemCheckText)
        binding.textInputAddSystemCheck.placeholderText = resources.getString(R.string.enter_system_check, systemCheckText)
        binding.textInputAddSystemCheck.hint = ""
        binding.textInputAddSystemCheck.hint = resources.getString(R.string.system_checks_name_txt, systemCheckText)
    }

    /**
     * Remove observers
     */
    private fun removeObserver() {
        // Both fields are set together in doRequestForAddSystemCheck, so before the first request
        // this does nothing.
        if (addSystemChecksCall != null && addSystemChecksObserver != null) {
            addSystemChecksCall?.removeObserver(addSystemChecksObserver!!)
        }
    }

    /**
     * <p>Get data which was passed from Previous Activity</p>
     */
    private fun getIntentData() {
        if (intent.extras != null) {
            // The cast to a nullable type leaves selectedProjectData null when the extras bundle
            // exists but has no such key.
            selectedProjectData =
                intent.getSerializableExtra("Selected_ProjectList") as ProjectData?

            isFromCreateEditProject =
                intent.getBooleanExtra("isForCreateProject", false)
        }
        if (selectedProjectData != null) {
            projectId = selectedProjectData!!.projectID
            projectName = selectedProjectData!!.projectName
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnAddSystemCheck -> {
                if (isValidate()) {
                    doRequestForAddSystemCheck()
                }
            }
            R.id.ivHome -> {
                GlobalMethods.moveToDashboard(this@AddSystemCheckActivity)
            }

        }
    }

    /******************* Validation **************************/

    private fun isValidate(): Boolean {
        // Trimming makes whitespace-only input fail too, so a name of "   " shows the error toast
        // and sends no request.
        if (binding.etAddSystemCheck.text.toString().trim().isEmpty()) {
            GlobalMethods.showToast(
                this@AddSystemCheckActivity,
                resources.getString(R.string.err_enter_system_check, systemCheckText)
            )
            return false
        }
        return true
    }

    /**
     * Api call for add system check
     */
    private fun doRequestForAddSystemCheck() {
        val systemCheckName = binding.etAddSystemCheck.text.toString().trim()
        // The same trimmed text that passed validation is sent with the project id, which is 0 if
        // no project was passed.
        val jsonObject = HTTPMethods.addSystemChecks(projectId, systemCheckName)
        val call = systemChecksViewModel.addSystemCheck(jsonObject)
        addSystemChecksCall = call
        // The observer is a nullable var declared before its lambda so the lambda can refer to
        // itself and detach after the first value, making each request one-shot.
        var observer: Observer<SystemCheckDetailsModel>? = null
        observer = Observer {
            if (it.flag) {
                GlobalMethods.showToast(this@AddSystemCheckActivity, it.message)
                addNewSystemCheckInDB(it.systemCheckDetailsData)
                moveToNextScreen(it.systemCheckDetailsData)
            } else {
                GlobalMethods.showToast(this@AddSystemCheckActivity, it.message)
                GlobalMethods.moveToLogIn(this@AddSystemCheckActivity, it.statusCode, it.message)
            }
            call.removeObserver(observer!!)
        }
        addSystemChecksObserver = observer
        // Observing with the activity as lifecycle owner stops delivery once the activity is
        // destroyed.
        call.observe(this@AddSystemCheckActivity, observer!!)
    }

    private fun addNewSystemCheckInDB(systemCheckDetailsData: SystemCheckDetailsData) {
        systemChecksViewModel.addNewSystemCheckInDB(systemCheckDetailsData)

    }

    /**
     * Check if activity is called while creating or editing a project or not
     * If yes - move to previous activity
     * If no - move to next activity i.e equipment activity
     */
    private fun moveToNextScreen(systemCheckDetailsData: SystemCheckDetailsData?) {
        // When opened from project creation or editing, the new record goes back to the caller as
        // a JSON string under the same key that the equipment path fills with the record itself.
        if (isFromCreateEditProject) {
            val returnIntent = Intent()
            returnIntent.putExtra(
                "Selected_System_Check_From_Add", systemCheckDetailsData.toJsonString()
            )
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        } else {
            // This replaces the activity's own intent property rather than using a local variable.
            intent = Intent(this@AddSystemCheckActivity, EquipmentActivity::class.java)
            intent.putExtra("Selected_ProjectList", selectedProjectData)
            intent.putExtra(
                "Selected_System_Check_From_Add",
                systemCheckDetailsData
            )
            intent.putExtra("IsFromAdd", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
            finish()
            overridePendingTransition(0, 0)
        }
    }

    private fun getNetworkState() {
        systemChecksViewModel.networkStates.observe(this@AddSystemCheckActivity) {
            // Every status, including Running, is passed to handleApiCall along with the progress
            // dialog.
            GlobalMethods.handleApiCall(it, this@AddSystemCheckActivity, progressDialog, true)
            when (it) {
                is NetworkStatus.Running -> {
                }
                is NetworkStatus.Success -> {
                }
                else -> {
                    // Any status other than Running or Success detaches the pending request's
                    // observer, so a failed call delivers nothing more to this screen.
                    removeObserver()
                }
            }
        }
    }

    fun getActivity(): AddSystemCheckActivity {
        return this
    }
}
