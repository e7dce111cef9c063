/*
 * Shows the selected project's reports in a list and lets the user create a report, download a
 * report's PDF, or view its sub-admin approvals and send a reminder email. Each server request
 * follows the same pattern: the view model returns a LiveData, a one-shot Observer is stored
 * beside it and attached to the activity's lifecycle, and the observer removes itself after the
 * first value. A separate observer on the view model's network states calls removeObserver on
 * every state other than Running or Success. A RESULT_OK from the editor screen reloads the list.
 */
package app.com.cami.projectReports

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import app.com.cami.R
import app.com.cami.api.ApiClient
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NetworkViewModel
import app.com.cami.databinding.ActivityPhotoAndPdfalbumBinding
import app.com.cami.model.ProjectReportsModel
import app.com.cami.model.RolePermission
import app.com.cami.model.SubAdminApprovalListModel
import app.com.cami.model.SubAdminRemainderEmailModel
import app.com.cami.projectReports.adapter.ProjectReportsAdapter
import app.com.cami.projectReports.viewModel.ProjectReportsViewModel
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods
import app.com.cami.utility.hide
import app.com.cami.utility.invisible
import app.com.cami.utility.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProjectReportsActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var binding: ActivityPhotoAndPdfalbumBinding
    val TAG = this::class.java.simpleName
    lateinit var progressDialog: CustomProgressDialog
    private lateinit var projectReportsAdapter: ProjectReportsAdapter
    lateinit var camiApplication: CamiApplication
    lateinit var rolePer: RolePermission

    private lateinit var projectReportsViewModel: ProjectReportsViewModel
    lateinit var viewModel: NetworkViewModel

    /**
     * Each LiveData is kept with its Observer so that the observer can detach itself and
     * removeObserver can reach the pending pair. A new request overwrites both fields.
     */
    private var projectReportsCall: LiveData<ProjectReportsModel>? = null
    private var projectReportsObserve: Observer<ProjectReportsModel>? = null

    private var subAdminApprovalListCall: LiveData<SubAdminApprovalListModel>? = null
    private var subAdminApprovalListObserve: Observer<SubAdminApprovalListModel>? = null

    private var sendEmailToSubAdminCall: LiveData<SubAdminRemainderEmailModel>? = null
    private var sendEmailToSubAdminObserve: Observer<SubAdminRemainderEmailModel>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoAndPdfalbumBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initActivity()

    }

    private fun initActivity() {

        // getActivity() returns this activity, so the dialog is bound to it.
        progressDialog = CustomProgressDialog(getActivity())
        camiApplication = applicationContext as CamiApplication
        rolePer = GlobalMethods.getRolePermissions(this)

        // The provider is scoped to this activity. The same instance is stored again as
        // NetworkViewModel, so getNetworkState can read networkStates from it.
        projectReportsViewModel = ViewModelProvider(getActivity()).get(ProjectReportsViewModel::class.java)
        viewModel = projectReportsViewModel
        // Must run after viewModel and progressDialog are assigned, because the network observer
        // reads both lateinit fields.
        getNetworkState()

        setToolbar()

        binding.clBottom.show()
        binding.tvMessage.invisible()
        binding.messageView.invisible()
        binding.equipmentPhotosToolbar.ivHome.hide()
        Log.e("TAG", "initActivity:${0} ")



        Log.e("TAG", "initActivity:${1} ")
        binding.equipmentPhotosToolbar.tvTitle.text = resources.getString(R.string.reports)

        binding.equipmentPhotosToolbar.ivMaintenance.hide()
        binding.btnCreateNewDoc.text = resources.getString(R.string.create_report)
        binding.btnCreateNewDoc.show()

        // Nothing opens while offline. When no project is selected, the editor receives project id
        // 0 together with the create flag.
        binding.btnCreateNewDoc.setOnClickListener {
            if (GlobalMethods.isNoInternet(getActivity())) return@setOnClickListener
             val intent =
                 Intent(getActivity(), ProjectReportsEditorActivity::class.java).apply {
                     putExtra("CaMI_IsForCreateProjectReport", true)
                     putExtra("ProjectId", camiApplication.selectedProjectId?:0)
                 }

            projectReportScreenLauncher.launch(intent)

        }

        // Turning off change animations and their duration stops rows from cross-fading when
        // doRefresh updates them. The cast works because the default RecyclerView animator is a
        // SimpleItemAnimator.
        binding.rvAlbum.itemAnimator?.changeDuration = 0
        (binding.rvAlbum.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false


        // return@ProjectReportsAdapter leaves only the click lambda. A row with a null reportID
        // requests approvals for id 0. Each download is named with the current time in
        // milliseconds, so repeated downloads do not share a name.
        projectReportsAdapter = ProjectReportsAdapter(

            onReportApprovalStatusClick = {

                    ProjectReportsModel ->
                if (GlobalMethods.isNoInternet(getActivity())) return@ProjectReportsAdapter
                    doRequestForGetSubAdminApprovalList(ProjectReportsModel.reportID?:0)

            },
            onDownloadReportClick = { it ->
                if (GlobalMethods.isNoInternet(getActivity())) return@ProjectReportsAdapter
                Log.i(TAG, "initActivity: ")
                downloadReportAndSaveLocally(it.downloadReportPDF.toString(),"Report_${System.currentTimeMillis()}")
            }
        )


        // the layout's app:layoutManager can't reach RecyclerView in this build (README)
        binding.rvAlbum.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        // The adapter starts empty; the first request below fills it through doRefresh.
        binding.rvAlbum.adapter = projectReportsAdapter

        doRequestForGetProjectReports()
    }

    //  region to click on download pdf button
    private fun downloadReportAndSaveLocally(documentURL: String,documentName:String) {
        // The dialog is started on the calling thread. The coroutine on Dispatchers.IO only
        // enqueues the Retrofit call, whose callback then arrives asynchronously.
        progressDialog.start()

        CoroutineScope(Job() + Dispatchers.IO).launch {
            ApiClient.apiClientForConnectionCheck(getActivity())
                .downloadFileWithDynamicUrlSync(documentURL!!).enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        if (response.isSuccessful) {
                            val body = response.body()
                            if(body!=null) {
                                // The Pair's first value is checked and its second is logged as
                                // the saved location. The response body, the name and the "pdf"
                                // extension are passed through.
                                val pair = GlobalMethods.writeToExternalDisk(
                                    getActivity(),
                                    body,
                                    documentName,
                                    "pdf",
                                    true
                                )

                                Log.e("uri", "${pair.second}")
                                // Every branch in onResponse and onFailure stops the dialog, so it
                                // never stays up after a result, whether the write succeeded or
                                // failed.
                                if (pair.first) {
                                    progressDialog.stop()
                                } else progressDialog.stop()
                            } else progressDialog.stop()

                        } else progressDialog.stop()
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        Log.e("Error", t.message.toString())
                        progressDialog.stop()
                    }
                })

        }


    }
    //  endregion

 private fun doRequestForGetSubAdminApprovalList(reportId:Int) {
        // The dialog starts only after the offline check, so an early return leaves nothing to
        // stop.
        if (GlobalMethods.isNoInternet(getActivity())) return
        val parameters = HTTPMethods.getSubAdminApprovalListParams(reportId)
        progressDialog.start()

        subAdminApprovalListCall = projectReportsViewModel.getSubAdminApprovalList(parameters)
        // The observer stops the dialog before branching, so the dialog closes on both success and
        // failure.
        subAdminApprovalListObserve =  Observer {
            progressDialog.stop()

                // Only flag == true opens the approval dialog, and only when data is non-null. Any
                // other flag, including null, goes to moveToLogIn with status code 0 and an empty
                // message as fallbacks, followed by a toast.
                if (it.flag == true) {
                    Log.e("TAG", "onChanged: subAdminApprovalListCall:--->${it.data}")
                    it.data?.apply {
                        // The dialog's send-mail callback passes the chosen approval entry on to
                        // the reminder request below.
                        DialogUtils.subAdminApprovalListDialog(
                            getActivity(),
                            this,
                            onSendMailClick = {

                                doRequestForSendSubAdminAReminderEmail(it)
                            }
                        )
                    }
                }else{
                    GlobalMethods.moveToLogIn(
                        getActivity(),
                        it.statusCode ?: 0,
                        it.message ?: ""
                    )
                    GlobalMethods.showToast(
                        getActivity(),
                        it.message ?: ""
                    )
                }

            // Detaching after the first value keeps a later emission from opening a second dialog.
            subAdminApprovalListCall?.removeObserver(subAdminApprovalListObserve!!)

        }
        subAdminApprovalListCall?.observe(getActivity(), subAdminApprovalListObserve!!)





    }



    private fun doRequestForSendSubAdminAReminderEmail(subAdminData:SubAdminApprovalListModel.Data) {
        if(GlobalMethods.isNoInternet(getActivity())) return
       // The request pairs the selected project with the chosen sub-admin; either id becomes 0
       // when null.
       val   parameters   = HTTPMethods.getSendEmailToSubAdminParams(camiApplication.selectedProjectId?:0,subAdminData.subAdminID?:0)
        progressDialog.start()

        sendEmailToSubAdminCall = projectReportsViewModel.sendEmailToSubAdmin(parameters)
        sendEmailToSubAdminObserve = Observer {
            progressDialog.stop()
            // A flag of true shows only the server message. Any other flag also goes through
            // moveToLogIn before the same toast.
            if (it.flag == true) {

                    GlobalMethods.showToast(getActivity(), it.message ?: "")

            } else {

                GlobalMethods.moveToLogIn(
                    getActivity(),
                    it.statusCode ?: 0,
                    it.message ?: ""
                )
                GlobalMethods.showToast(getActivity(), it.message ?: "")
            }

            // Same one-shot detach as the other requests. removeObserver does not cover this pair.
            sendEmailToSubAdminCall?.removeObserver(sendEmailToSubAdminObserve!!)
        }

        sendEmailToSubAdminCall?.observe(getActivity(), sendEmailToSubAdminObserve!!)
    }

    /*Result Launcher*/
    private val projectReportScreenLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The launcher is created as a property initializer, during construction, before the
        // activity starts, which registerForActivityResult requires. Only RESULT_OK reloads, so
        // cancelling the editor leaves the list unchanged.
        if (it.resultCode == Activity.RESULT_OK) {
            doRequestForGetProjectReports()
        }
    }

    private fun doRequestForGetProjectReports() {
        if (GlobalMethods.isNoInternet(getActivity())) return



        // With no selected project, the request is sent for project 0.
        val parameters = HTTPMethods.getProjectReportsParams(camiApplication.selectedProjectId?:0)


        projectReportsCall = projectReportsViewModel.getProjectReports(parameters)
        projectReportsObserve = Observer {

            binding.tvNoData.text = getActivity().resources.getString(R.string.str_no_data)
            // Visibility depends only on data, not on flag. A failed response with null data
            // therefore shows the no-data text as well as the toast.
            binding.tvNoData.visibility = if (it.data.isNullOrEmpty()) View.VISIBLE else View.GONE


                if (it.flag == true) {
                    Log.e("TAG", "onChanged: projectReportsCall:--->${it.data}")
                    it.data?.apply {
                        // The adapter is refreshed only on success with non-null data, so on
                        // failure the previous rows stay.
                        projectReportsAdapter.doRefresh(this)
                    }
                }else{
                    GlobalMethods.moveToLogIn(
                        getActivity(),
                        it.statusCode ?: 0,
                        it.message ?: ""
                    )
                    GlobalMethods.showToast(
                        getActivity(),
                        it.message ?: ""
                    )
                }

            // Removed after the first value, so a later reload attaches a fresh observer instead
            // of stacking them.
            projectReportsCall?.removeObserver(projectReportsObserve!!)
        }

        projectReportsCall?.observe(getActivity(), projectReportsObserve!!)
    }

    private fun setToolbar() {
        binding.equipmentPhotosToolbar.tvSubTitle.setTextColor(
            ContextCompat.getColor(
                getActivity(),
                R.color.dark_orange
            )
        )

        binding.equipmentPhotosToolbar.ivMaintenance.setImageDrawable(
            ContextCompat.getDrawable(
                getActivity(),
                R.drawable.filter
            )
        )
        // The activity is the click listener, so the back icon reaches onClick below.
        binding.equipmentPhotosToolbar.ivBack.setOnClickListener(getActivity())
    }

    /**
     * Detaches the report and approval-list observers when their request did not run or succeed,
     * so a stale observer cannot act on a later value.
     */
    private fun removeObserver() {
        if (projectReportsCall != null && projectReportsObserve != null)
            projectReportsCall?.removeObserver(projectReportsObserve!!)

        if (subAdminApprovalListCall != null && subAdminApprovalListObserve != null)
            subAdminApprovalListCall?.removeObserver(subAdminApprovalListObserve!!)

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                // Finishing with a zero transition closes the screen without an exit animation.
                finish()
                overridePendingTransition(0, 0)
            }
        }
    }


    private fun getNetworkState() {
        // Bound to the activity's lifecycle. handleApiCall receives every status together with the
        // shared progressDialog before the when below decides whether to detach.
        viewModel.networkStates.observe(getActivity(),
            Observer<NetworkStatus> { status ->
                GlobalMethods.handleApiCall(status, getActivity(), progressDialog,true)
                when (status) {
                    is NetworkStatus.Running, is NetworkStatus.Success -> {
                    }
                    else -> removeObserver()
                }
            })
    }
    /**
     * Gives a reference to the activity that still works inside anonymous objects and lambdas,
     * where this would mean something else.
     */
    fun getActivity(): ProjectReportsActivity {
        return this
    }

}
