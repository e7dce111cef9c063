/*
 * Shows the users of one project with checkboxes and sends a daily report email to the checked
 * addresses. On creation it reads the project id from the intent, gets the DailyReportViewModel
 * and requests the user list at once. The response fills a RecyclerView through UserListAdapter.
 * Pressing send reads the checked emails from the adapter and, if there are any, posts a request
 * built from the project id, the photo switch, the emails, an offset and today's date. Each
 * request observer detaches itself after its first value, and one shared networkStates observer
 * drives the progress dialog.
 */
package app.com.cami.reports

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.databinding.ActivityCreateReportBinding
import app.com.cami.model.SuccessMessageModel
import app.com.cami.model.UserListForEmailModel
import app.com.cami.model.UserListForEmailModelData
import app.com.cami.reports.viewModel.DailyReportViewModel
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.GlobalMethods
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CreateReportActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Kept in fields so removeObserver can detach the report request when the network status
     * leaves Running or Success.
     */
    private var dailyReportObserver: Observer<SuccessMessageModel>? = null
    private var dailyReportCall: LiveData<SuccessMessageModel>? = null
    /**
     * Sent as an int in the report request: 1 while the photo switch is on, 0 otherwise.
     */
    private var isAddPhotos = 0
    private var userListObserver: Observer<UserListForEmailModel>? = null
    private var userListCall: LiveData<UserListForEmailModel>? = null
    /**
     * Replaced by setList with the list from the response.
     */
    private var userDataList: MutableList<UserListForEmailModelData> = ArrayList()
    /**
     * Stays 0 when the intent has no extras or no "ProjectId" extra, and that 0 is then sent in
     * both requests.
     */
    var projectId = 0

    lateinit var binding: ActivityCreateReportBinding
    private lateinit var dailyReportViewModel: DailyReportViewModel
    private lateinit var progressDialog: CustomProgressDialog
    private lateinit var userListAdapter: UserListAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initActivity()
    }

    private fun setToolbar() {
        binding.apply {
            toolbarCreateReport.tvTitle.text =
                resources.getString(R.string.create_daily_report_txt)
            toolbarCreateReport.ivBack.setOnClickListener {
                onBackPressed()
            }
            toolbarCreateReport.ivHome.visibility = View.GONE
        }
    }

    /**
     * Each pair is checked for null because either request may not have been made yet when a
     * failing status arrives.
     */
    private fun removeObserver() {
        if (dailyReportCall != null && dailyReportObserver != null) dailyReportCall!!.removeObserver(
            dailyReportObserver!!
        )
        if (userListCall != null && userListObserver != null) userListCall!!.removeObserver(
            userListObserver!!
        )
    }

    /**
     * The order matters: progressDialog and the view model must exist before
     * doRequestForGetUserList calls getNetworkState, and projectId must be read before that
     * request is built.
     */
    private fun initActivity() {
        setToolbar()
        progressDialog = CustomProgressDialog(getActivity())
        getIntentData()
        binding.btnSend.setOnClickListener(getActivity())
        dailyReportViewModel = ViewModelProvider(getActivity()).get(
            DailyReportViewModel::class.java
        )
        setCheckedChangeListener()
        doRequestForGetUserList()
    }

    private fun getIntentData() {
        if (intent.extras != null) {
            projectId = intent.getIntExtra("ProjectId", 0)
        }
    }

    private fun setCheckedChangeListener() {
        binding.switchPhoto.setOnCheckedChangeListener { _, isChecked ->
            isAddPhotos = if (isChecked) 1 else 0
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnSend -> {
                doRequestForCreteDailyReport()
            }
        }
    }

    /**
     * When flag is true, the response's list goes to setList. Otherwise the message is shown and
     * the status code goes to moveToLogIn. The observer removes itself after the first value, so
     * later emissions of the same LiveData are ignored.
     */
    private fun doRequestForGetUserList() {
        getNetworkState()
        val `object` = HTTPMethods.getSelectedProject(projectId)
        userListCall = dailyReportViewModel.userList(`object`)
        userListObserver = object : Observer<UserListForEmailModel> {
            override fun onChanged(it: UserListForEmailModel) {
                if (it.flag) {
                    setList(it.userListForEmailModelData)
                } else {
                    GlobalMethods.showToast(getActivity(), it.message)
                    GlobalMethods.moveToLogIn(getActivity(), it.statusCode, it.message)
                }
                userListCall!!.removeObserver(this)
            }
        }
        userListCall!!.observe(getActivity(), userListObserver!!)
    }

    /**
     * Builds a new adapter each time, so any earlier checkbox selection is dropped along with the
     * old adapter.
     */
    private fun setList(userListForEmailModelData: List<UserListForEmailModelData>?) {
        userDataList =
            userListForEmailModelData as MutableList<UserListForEmailModelData>
        setAdapter()
    }

    /**
     * setHasFixedSize(false) lets the list resize as its content changes.
     */
    private fun setAdapter() {
        val applicationContext = applicationContext
        userListAdapter = UserListAdapter(applicationContext, userDataList)
        binding.userListAdapter.layoutManager = LinearLayoutManager(applicationContext)
        binding.userListAdapter.apply {
            this.layoutManager = LinearLayoutManager(binding.userListAdapter.context)
            setHasFixedSize(false)
            adapter = userListAdapter

        }
    }

    /**
     * Recipients are the values of the adapter's position-to-email map. For example, checking rows
     * 0 and 2 sends those two emails, in HashMap order rather than row order. With no rows
     * checked, only a toast asking for an address is shown and no request is made.
     */
    private fun doRequestForCreteDailyReport() {
        val list: ArrayList<String> = ArrayList()
        // The adapter only exists once the user list has been loaded
        if (::userListAdapter.isInitialized) {
            list.addAll(userListAdapter.getSelectedMapData().values)
        }

        if (list.isNotEmpty()) {
            getNetworkState()
            val offset = GlobalMethods.getOffset()
            val date = Date()
            // Uses the device's default locale and time zone, giving the year, month and day
            // joined by hyphens.
            val todayDate =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
            // The offset is logged at error level before it is sent.
            Log.e("offset", offset)
            val `object` = HTTPMethods.sendEmailForDailyReport(
                projectId,
                isAddPhotos,
                list,
                offset,
                todayDate
            )
            dailyReportCall = dailyReportViewModel.dailyReport(`object`)
            dailyReportObserver = object : Observer<SuccessMessageModel> {
                override fun onChanged(it: SuccessMessageModel) {
                    if (it.flag) {
                        GlobalMethods.showToast(getActivity(), it.message)
                    } else {
                        GlobalMethods.showToast(getActivity(), it.message)
                        GlobalMethods.moveToLogIn(getActivity(), it.statusCode, it.message)
                    }
                    // Detaching after the first value means a second send press creates a fresh
                    // LiveData and observer, not a duplicate callback on the old one.
                    dailyReportCall!!.removeObserver(this)
                }
            }
            dailyReportCall!!.observe(getActivity(), dailyReportObserver!!)
        } else {
            val string =
                resources.getString(R.string.select_email_address)
            GlobalMethods.showToast(getActivity(), string)
        }
    }

    /**
     * Only the first call registers an observer on networkStates. The progress dialog follows each
     * status, and any status other than Running or Success detaches the request observers.
     */
    private fun getNetworkState() {
        if (dailyReportViewModel.networkStates.hasObservers()) return
        dailyReportViewModel.networkStates
            .observe(getActivity(), Observer<NetworkStatus?> { status ->
                GlobalMethods.handleApiCall(status,
                    getActivity(),
                    progressDialog,
                    true)
                if (status !is NetworkStatus.Running && status !is NetworkStatus.Success) {
                    removeObserver()
                }
            })
    }

    /**
     * Returns this activity where a Context, LifecycleOwner, ViewModelStoreOwner or click listener
     * is needed.
     */
    fun getActivity(): CreateReportActivity {
        return this
    }

}
