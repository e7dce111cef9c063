/*
 * Lets the user type a support description and submit it, and closes the screen once the server
 * accepts it. onCreate inflates the binding, and initActivity wires the submit button, view model,
 * network-status observer and toolbar. A submit validates the text, asks the view model for a
 * LiveData and attaches an observer that handles one response. supportCall and supportObserver are
 * state shared by two paths: the response path sets them, and the network-status observer detaches
 * the response observer when a status is neither Running nor Success.
 */
package app.com.cami.support

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NetworkUtils
import app.com.cami.databinding.ActivitySupportBinding
import app.com.cami.model.SupportModel
import app.com.cami.support.viewModel.SupportViewModel
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.GlobalMethods

class SupportActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var binding: ActivitySupportBinding

    private lateinit var supportViewModel: SupportViewModel
    /**
     * These hold the latest request's LiveData and its observer so that removeObserver can detach
     * it. Both stay null until the first valid submit.
     */
    private var supportCall: LiveData<SupportModel>? = null
    private var supportObserver: Observer<SupportModel>? = null
    private lateinit var progressDialog: CustomProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySupportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initActivity()
    }

    private fun setToolbar() {
        binding.supportToolbar.tvTitle.text = resources.getString(R.string.support_txt)

        // Back closes the screen with no transition animation, the same way a successful submit
        // does.
        binding.supportToolbar.ivBack.setOnClickListener {
            onBackPressed()
            finish()
            overridePendingTransition(0, 0)
        }

        binding.supportToolbar.ivHome.visibility = View.GONE
    }

    private fun initActivity() {
        // This must be set before getNetworkState runs, because that observer reads this lateinit
        // field.
        progressDialog = CustomProgressDialog(getActivity())

        binding.btnSubmit.setOnClickListener(getActivity())

        // The view model is scoped to this activity, so it survives configuration changes of the
        // same screen.
        supportViewModel = ViewModelProvider(getActivity()).get(SupportViewModel::class.java)

        getNetworkState()

        setToolbar()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_submit -> {
                doRequestForSupport()
            }
        }
    }

    /**
     * This detaches the pending response observer. It does nothing before the first submit, while
     * either field is still null.
     */
    private fun removeObserver() {
        if (supportCall != null && supportObserver != null) {
            supportCall!!.removeObserver(supportObserver!!)
        }
    }

    private fun doRequestForSupport() {
        if (isValidate()) {
            // The text is trimmed so surrounding whitespace is not sent. isValidate has already
            // rejected text that is blank after trimming.
            val description = binding.etDescription.text.toString().trim()

            val requestData = HTTPMethods.getSupportJson(description)

            // Each submit replaces supportCall and supportObserver, so an earlier observer that is
            // still attached can no longer be reached through these fields.
            supportCall = supportViewModel.support(requestData)

            supportObserver = object : Observer<SupportModel> {
                override fun onChanged(model: SupportModel) {
                    // flag picks the outcome. On success the text is cleared, a toast is shown and
                    // the screen is closed. Otherwise the server message is shown, and statusCode
                    // and message go to moveToLogIn.
                    if (model.flag) {
                        binding.etDescription.text?.clear()
                        GlobalMethods.showToast(
                            getActivity(),
                            resources.getString(R.string.support_success_msg)
                        )
                        finish()
                        overridePendingTransition(0, 0)
                    } else {
                        GlobalMethods.showToast(getActivity(), model.message)

                        GlobalMethods.moveToLogIn(getActivity(), model.statusCode, model.message)
                    }

                    // The observer removes itself after its first value, so one submit handles one
                    // response.
                    supportCall!!.removeObserver(this)
                }
            }

            // This activity is the lifecycle owner, so values are delivered only while the screen
            // is started.
            supportCall!!.observe(getActivity(), supportObserver!!)
        }
    }

    private fun isConnectedToServer(): Boolean {
        if (!NetworkUtils.isOnline(getActivity())) {
            GlobalMethods.noConnectionMsg(getActivity())
            return false
        }
        return true
    }

    /**
     * The only rule is that the description is non-empty after trimming. For example, "   " fails
     * and shows the str_err_support toast.
     */
    private fun isValidate(): Boolean {
        return when {
            TextUtils.isEmpty(binding.etDescription.text.toString().trim()) -> {
                GlobalMethods.showToast(getActivity(), getString(R.string.str_err_support))
                false
            }
            else -> {
                true
            }
        }
    }


    private fun getNetworkState() {
        supportViewModel.networkStates.observe(getActivity()) {
            // Every status goes to handleApiCall together with the progress dialog, with true as
            // the last argument.
            GlobalMethods.handleApiCall(it, getActivity(), progressDialog, true)

            // Stop waiting for a support response once the call has not gone through
            if (it !is NetworkStatus.Running && it !is NetworkStatus.Success) {
                removeObserver()
            }
        }
    }

    /**
     * This returns this and serves as the context, lifecycle owner and click listener throughout
     * the screen.
     */
    private fun getActivity(): SupportActivity {
        return this
    }

}
