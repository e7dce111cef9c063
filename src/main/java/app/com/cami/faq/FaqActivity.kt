/*
 * Shows the FAQ list for the user's company. onCreate binds the layout, sets up the toolbar, reads
 * companyId from the application's user details, creates the view model and starts watching its
 * network state. Every onResume requests FAQ data for that companyId with a one-shot observer.
 * That observer fills the RecyclerView, or shows the no-data text and a toast, and then detaches
 * itself. If the network state reports anything other than Running or Success, the pending
 * observer is removed, so a failed request leaves no observer behind.
 */
package app.com.cami.faq

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.databinding.ActivityFaqBinding
import app.com.cami.faq.viewModel.FaqViewModel
import app.com.cami.model.FAQData
import app.com.cami.model.FAQModel
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.GlobalMethods

class FaqActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Stays 0 when no user details are loaded, and the FAQ request is then sent with 0.
     */
    private var companyId: Int = 0
    lateinit var binding: ActivityFaqBinding
    private lateinit var progressDialog: CustomProgressDialog
    private lateinit var faqViewModel: FaqViewModel
    /**
     * Kept in fields, together with faqListObserver, so that removeObserver can detach the current
     * request's observer from outside its own callback.
     */
    private var faqListCall: LiveData<FAQModel>? = null
    private var faqListObserver: Observer<FAQModel>? = null
    private lateinit var faqAdapter: FaqAdapter
    lateinit var camiApplication: CamiApplication
    private var faqDataList: MutableList<FAQData> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initActivity()

    }
    val activity: FaqActivity
        get() = this
    /**
     * method for set upp toolbar
     * */
    private fun setToolbar() {
        binding.faqToolbar.tvTitle.text = resources.getString(R.string.faq_text)
        binding.faqToolbar.ivBack.setOnClickListener(activity)
        binding.faqToolbar.ivHome.visibility = View.GONE
    }

    private fun initActivity() {
        setToolbar()
        camiApplication = applicationContext as CamiApplication
        progressDialog = CustomProgressDialog(activity)
        if (camiApplication.userDetails?.data != null) {
            companyId = camiApplication.userDetails!!.data.companyId
        }
        faqViewModel = ViewModelProvider(this).get(FaqViewModel::class.java)
        getNetworkState()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen fetches the FAQs again. Each call
        // replaces faqListCall and faqListObserver with new values.
        doRequestForGetFAQData()
    }

    private fun doRequestForGetFAQData(){
        val obj = HTTPMethods.setCompanyId(companyId)
        faqListCall = faqViewModel.getFaqDataList(obj)
        faqListObserver = object : Observer<FAQModel> {
            override fun onChanged(it: FAQModel) {
                if (it.flag) {
                    // A successful response with an empty list changes no views.
                    if (it.faqData.isNotEmpty()){
                        setList(it.faqData)
                    }
                } else {
                    binding.tvNoData.visibility = View.VISIBLE
                    GlobalMethods.showToast(activity, it.message)
                }
                // Removing itself after the first value makes the observer one-shot, so it handles
                // exactly one response.
                faqListCall!!.removeObserver(this)
            }
        }
        // Observing with the activity as lifecycle owner means the callback runs only while the
        // activity is started and is dropped when it is destroyed.
        faqListCall!!.observe(activity, faqListObserver!!)
    }
    private fun setList(faqData: List<FAQData>) {
        faqDataList = faqData as MutableList<FAQData>
        if (faqData.isNotEmpty()) {
            binding.tvNoData.visibility = View.GONE
            binding.rvFaq.visibility = View.VISIBLE
            setAdapter()
        } else {
            binding.tvNoData.visibility = View.VISIBLE
            binding.rvFaq.visibility = View.GONE
        }
    }

    private fun removeObserver() {
        // Both fields are null until the first request in onResume, so a network error reported
        // before that is ignored here.
        if (faqListCall != null && faqListObserver != null) {
            faqListCall!!.removeObserver(faqListObserver!!)
        }
    }

    private fun setAdapter() {
        // A new adapter and layout manager are attached on each successful load. This rebinds
        // every row, so any expanded answers collapse again.
        faqAdapter = FaqAdapter(activity, faqDataList)
        faqAdapter.doRefresh(faqDataList)
        binding.rvFaq.layoutManager = LinearLayoutManager(
            binding.rvFaq.context
        )
        binding.rvFaq.setHasFixedSize(true)
        binding.rvFaq.adapter = faqAdapter

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                onBackPressed()
                finish()
                overridePendingTransition(0, 0)
            }

        }
    }

    private fun getNetworkState() {
        faqViewModel.networkStates.observe(this) { networkStatus ->
            GlobalMethods.handleApiCall(networkStatus, this, progressDialog, true)
            // Any other state, such as Failed or Internet, means no usable FAQModel will arrive,
            // so the waiting observer is detached.
            if (networkStatus is NetworkStatus.Running ||
                networkStatus is NetworkStatus.Success) {
                //  doNothing
            } else {
                removeObserver()
            }
        }
    }
}
