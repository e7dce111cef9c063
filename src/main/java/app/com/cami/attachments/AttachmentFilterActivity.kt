/*
 * Shows a list of equipment entries the user can tick and returns the ticked set to the activity
 * that started it. On creation it loads equipment from the server when the device is online, also
 * storing the result in the local database through the view model. When offline it reads the
 * stored list from the database instead. Either source ends in setEquipmentsList, which builds the
 * adapter seeded with the selections passed in the intent. Reset clears those selections; Show
 * Result returns the adapter's checkedEquipmentList as "FilterList" with RESULT_OK and closes.
 */
package app.com.cami.attachments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.cami.R
import app.com.cami.api.NetworkStatus
import app.com.cami.attachments.adapter.AttachmentFilterAdapter
import app.com.cami.databinding.ActivityAttachmentFilterBinding
import app.com.cami.equipment.ViewModel.EquipmentViewModel
import app.com.cami.model.AllEquipmentData
import app.com.cami.model.GetAllEquipments
import app.com.cami.roomDB.entity.AllEquipmentDataDBModel
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.GlobalMethods

class AttachmentFilterActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var binding: ActivityAttachmentFilterBinding
    private lateinit var equipmentViewModel: EquipmentViewModel

    /**
     * Kept as fields so removeObserver can detach the server observer from outside its own
     * callback.
     */
    private var getEquipmentListCall: LiveData<GetAllEquipments>? = null
    private var getEquipmentListObserver: Observer<GetAllEquipments>? = null

    private var attachmentFilterAdapter: AttachmentFilterAdapter? = null
    /**
     * Rows handed to the adapter; when opened from an album, index 0 is a project row and the
     * equipment follows it.
     */
    private var filterDataList: MutableList<AllEquipmentData> = ArrayList()
    /**
     * Selections received under "CheckedList" and shared with the adapter; resetAllCheckBox clears
     * it.
     */
    var checkedList: HashMap<String, Int> = HashMap()

    /**
     * Set only by getIntentData; decides whether setAdapter adds the project row and is passed on
     * to the adapter.
     */
    private var isFromAlbum: Boolean = false

    private lateinit var progressDialog: CustomProgressDialog
    var projectId: Int = 0
    var projectName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAttachmentFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initActivity()
    }

    private fun initActivity() {
        progressDialog = CustomProgressDialog(getActivity())
        equipmentViewModel = ViewModelProvider(getActivity()).get(EquipmentViewModel::class.java)

        // The load starts before getIntentData runs. LiveData delivers to these observers only
        // once the activity is started, so isFromAlbum, projectId and checkedList are already set
        // when setAdapter reads them.
        getAllEquipments()

        binding.apply {
            ivBack.setOnClickListener(getActivity())
            btnShowResult.setOnClickListener(getActivity())
        }

        getNetworkState()
        setToolbar()
        getIntentData()
    }

    private fun setToolbar() {
        binding.run {
            tvReset.setOnClickListener(getActivity())
            ivHome.setOnClickListener(getActivity())
        }
    }

    private fun getIntentData() {
        // Defaults to false when the extra is absent; projectId and projectName are read only when
        // it is true.
        isFromAlbum = intent?.getBooleanExtra("IsFromAlbum", false)!!
        checkedList = intent?.getSerializableExtra("CheckedList") as HashMap<String, Int>
        if (isFromAlbum) {
            projectId = intent?.getIntExtra("ProjectId", 0)!!
            projectName = intent?.getStringExtra("ProjectName")
        }

    }

    private fun removeObserver() {
        // Only the server observer is detached here; the database observer removes itself after
        // its first value.
        getEquipmentListCall?.let { getEquipmentListObserver?.let { it1 -> it.removeObserver(it1) } }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivHome -> {
                GlobalMethods.moveToDashboard(getActivity())
            }

            R.id.ivBack -> {
                onBackPressed()
            }
            R.id.tvReset -> {
                resetAllCheckBox()
            }
            R.id.btnShowResult -> {
                doRequestForFilter()
            }
        }
    }

    private fun resetAllCheckBox() {
        // Unticks every row and empties both the shared map and the adapter's own list, so Show
        // Result afterwards returns an empty selection.
        Log.e("list size", filterDataList.size.toString())

        var adapter = attachmentFilterAdapter
        adapter?.let {
            for (i in it.dataList) {
                i.checked = false
            }
            checkedList.clear()
            it.checkedEquipmentList.clear()
            it.notifyDataSetChanged()
        }
    }

    private fun doRequestForFilter() {
        var adapter = attachmentFilterAdapter
        adapter?.let {

            // The adapter's checkedEquipmentList, not checkedList, is what goes back to the
            // caller.
            var newList = it.checkedEquipmentList

            Log.e("checkedListon button", newList.toString())
            val returnIntent = Intent()
            returnIntent.putExtra("FilterList", newList)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
            overridePendingTransition(0, 0)
        }

    }

    private fun getAllEquipments() {
        // Online uses the server and caches its result; offline falls back to whatever that cache
        // last held.
        if (GlobalMethods.isCheckInternet(getActivity())) {
            getEquipmentDataFromServer()
        } else {
            getEquipmentDataFromDb()
        }
    }

    private fun getEquipmentDataFromDb() {
        val getDataFromDB = equipmentViewModel.getAllEquipmentsFromDB()
        getDataFromDB.observe(getActivity(), object : Observer<List<AllEquipmentDataDBModel>> {
            override fun onChanged(it: List<AllEquipmentDataDBModel>) {
                // Rows are rebuilt from each stored entity's equipmentId and equipmentName only.
                if (it.isNotEmpty()) {

                    val allEquipmentList: MutableList<AllEquipmentData> = ArrayList()
                    for (i in it) {
                        allEquipmentList.add(
                            AllEquipmentData(i.equipmentId, i.equipmentName)
                        )
                    }
                    binding.rvResult.visibility = View.VISIBLE
                    binding.tvNoData.visibility = View.GONE
                    setEquipmentsList(allEquipmentList)

                } else {
                    binding.rvResult.visibility = View.GONE
                    binding.tvNoData.visibility = View.VISIBLE
                }
                // Self-removal makes this a one-shot read, so later database writes do not rebuild
                // the adapter.
                getDataFromDB.removeObserver(this)
            }
        })
    }

    private fun getEquipmentDataFromServer() {
        getEquipmentListCall = equipmentViewModel.getAllEquipments()
        getEquipmentListObserver = object : Observer<GetAllEquipments> {
            override fun onChanged(it: GetAllEquipments) {
                // An empty successful list changes nothing on screen and is not written to the
                // database. A failed call shows the message and hands the status code to
                // moveToLogIn.
                if (it.flag) {
                    if (it.allEquipmentData.isNotEmpty()) {
                        setEquipmentsList(ArrayList(it.allEquipmentData))
                        equipmentViewModel.addEquipmentListInDB(it.allEquipmentData)
                    }
                } else {
                    GlobalMethods.showToast(getActivity(), it.message)
                    GlobalMethods.moveToLogIn(getActivity(), it.statusCode, it.message)
                }
                // One-shot like the database read; each call to this method registers a fresh
                // observer.
                getEquipmentListCall!!.removeObserver(this)
            }
        }
        getEquipmentListCall!!.observe(this, getEquipmentListObserver!!)
    }

    private fun setEquipmentsList(equipmentData: List<AllEquipmentData>) {
        // Both callers pass an ArrayList: the server path copies into one and the database path
        // builds one.
        filterDataList = equipmentData as ArrayList<AllEquipmentData>

        if (filterDataList.isNotEmpty()) {
            binding.rvResult.visibility = View.VISIBLE
            binding.tvNoData.visibility = View.GONE
            setAdapter()
        } else {
            binding.rvResult.visibility = View.GONE
            binding.tvNoData.visibility = View.VISIBLE
        }

    }

    private fun setAdapter() {
        Log.e("projectId", projectId.toString())
        Log.e("projectName", projectName.toString())
        if (isFromAlbum) {
            // Adds a row with only projectName and projectId at the top, before the equipment
            // rows.
            filterDataList.add(
                0,
                AllEquipmentData(projectName = projectName.toString(), projectId = projectId)
            )
        }

        attachmentFilterAdapter = AttachmentFilterAdapter(
            applicationContext,
            isFromAlbum,
            filterDataList, checkedList
        )

        binding.rvResult.layoutManager = LinearLayoutManager(applicationContext)
        binding.rvResult.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            adapter = attachmentFilterAdapter
        }
    }

    private fun getNetworkState() {
        val networkStates: LiveData<NetworkStatus> = equipmentViewModel.networkStates
        networkStates.observe(getActivity(),
            Observer<NetworkStatus> {
                GlobalMethods.handleApiCall(it, getActivity(), progressDialog, true)
                // On any status other than Running or Success, the server observer is detached so
                // a late response is not handled. Every status still goes to handleApiCall, which
                // receives the progress dialog.
                if (it !is NetworkStatus.Running && it !is NetworkStatus.Success) {
                    removeObserver()
                }
            })
    }

    fun getActivity(): AttachmentFilterActivity {
        return this
    }
}
