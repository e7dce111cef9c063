/*
 * Shows one fixed web page in a WebView under a toolbar whose title and subtitle depend on a
 * boolean intent extra. onCreate creates the binding and the progress dialog, reads the extra, and
 * only then calls setToolbar and initView, because both depend on that state. The WebViewClient
 * hides the page and starts the dialog whenever a page begins loading, and reverses both when it
 * finishes. Back, from the system or the toolbar icon, steps through the WebView's history before
 * it closes the screen.
 */
package app.com.cami.privacyPolicy

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.com.cami.R
import app.com.cami.databinding.ActivityPrivacyPolicyBinding
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.hide
import app.com.cami.utility.show

class PrivacyPolicyActivity : AppCompatActivity(), View.OnClickListener {

    private var isFromDocument = false
    private lateinit var binding: ActivityPrivacyPolicyBinding
    private lateinit var progressDialog: CustomProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The dialog must exist before initView runs, because initView starts it straight away.
        progressDialog = CustomProgressDialog(activity)

        if (intent.hasExtra("documentId"))
            // The extra is read as a boolean; if it is missing, the flag stays false and the
            // privacy policy title is shown.
            isFromDocument = intent.getBooleanExtra("documentId", false)

        setToolbar()
        initView()
    }


    /**
     * Back moves to the previous page while the WebView has history, and finishes the activity
     * only when there is no earlier page.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun setToolbar() {
        if (isFromDocument) {
            binding.privacyPolicyToolbar.tvSubTitle.visibility = View.VISIBLE
            binding.privacyPolicyToolbar.tvSubTitle.text = "document name"
        }

        binding.privacyPolicyToolbar.tvTitle.text = if (isFromDocument) {
            resources.getString(R.string.str_documents)
        } else
            resources.getString(R.string.privacy_policy_txt)

        // This is the activity itself, so a tap on the back icon goes to onClick below.
        binding.privacyPolicyToolbar.ivBack.setOnClickListener(activity)
        binding.privacyPolicyToolbar.ivHome.visibility = View.GONE
    }

    val activity: PrivacyPolicyActivity
        get() = this


    private fun initView() {

        val webView = binding.webView
        webView.settings.javaScriptEnabled = false
        webView.setBackgroundColor(Color.TRANSPARENT)
        // The dialog is shown and the view hidden before the first load, so no blank or half-drawn
        // page appears; onPageStarted repeats this for later navigations such as followed links.
        progressDialog.start()
        binding.webView.hide()

        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.webView.hide()
                progressDialog.start()
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.webView.show()
                progressDialog.stop()
            }
        }

        webView.loadUrl("https://dashboard.sample-app.example/privacy-policy")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                // Going through onBackPressed lets the toolbar icon also step back through web
                // history.
                onBackPressed()
            }
        }
    }
}
