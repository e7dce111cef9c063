/*
 * Shows a project document in a WebView, in one of three ways: creating a new document, editing
 * one by id, or opening its preview link when the user's document permission is read-only.
 * onCreate reads the launch extras into the mode fields, and setToolbar and initView then rely on
 * those fields, so the extras must be parsed first. initView sets up the WebView and installs a
 * client that shows a progress dialog around each page load, hands PDF links to an external app
 * and finishes with RESULT_OK once the create page reports success. isDocumentEditorPage is set
 * after each page finishes and decides whether back moves through the web history or leaves the
 * activity.
 */
package app.com.cami.dashboard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import app.com.cami.R
import app.com.cami.databinding.ActivityWebviewBinding
import app.com.cami.model.RolePermission
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.GlobalMethods
import app.com.cami.utility.hide
import app.com.cami.utility.show
import app.com.cami.utility.toast

class ProjectDocumentEditorActivity : AppCompatActivity(), View.OnClickListener {
    private val TAG = javaClass.simpleName
    private lateinit var binding: ActivityWebviewBinding
    /**
     * Stays -1 unless the document branch of onCreate runs, and -1 is also the value that branch
     * rejects as having no id.
     */
    private var documentId: Int = -1
    private var documentName: String = ""
    private var documentPreviewURL: String = ""
    private var isForDocumentCreate = false
    private var isForProjectReport = false
    private var isDocumentEditorPage = false
    private lateinit var progressDialog: CustomProgressDialog
    private val EDIT_DOCUMENT_ENDPOINT_URL = "documentWebView/"
    private val CREATE_DOCUMENT_ENDPOINT_URL = "createDocumentWebView"
    private val PREVIEW_DOCUMENT_IN_READ_ONLY_MODE = "shared-document-link"
    private lateinit var rolePer : RolePermission

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        rolePer = GlobalMethods.getRolePermissions(this)
        progressDialog = CustomProgressDialog(this)

        // The flags are checked in this order, so a true project-report flag wins over the create
        // flag. The document branch needs an id other than -1 and a preview URL extra; if none of
        // the branches match, the activity shows an error and closes before any view is set up.
        if (intent.hasExtra("CaMI_IsForProjectReport") && intent.getBooleanExtra("CaMI_IsForProjectReport", false)){
            isForProjectReport = true
        }else if (intent.hasExtra("CaMI_IsForDocumentCreate") && intent.getBooleanExtra("CaMI_IsForDocumentCreate", false)){
            isForDocumentCreate = true
        }else if (intent.hasExtra("documentId") && intent.getIntExtra("documentId", -1) != -1 && intent.hasExtra("DocumentPreviewUrl")){
            documentId = intent.getIntExtra("documentId", -1)
            // A missing name extra, or a null preview value, becomes the text "null" through
            // toString instead of staying null.
            documentName = intent.getStringExtra("DocumentName").toString()
            documentPreviewURL = intent.getStringExtra("DocumentPreviewUrl").toString()
        }else{
            GlobalMethods.showToast(this@ProjectDocumentEditorActivity, getString(R.string.err_something_went_wrong))
            finish()
            return
        }

        setToolbar()
        initView()
    }

    override fun onBackPressed() {
        // Web history is used only outside the editor page and the create flow; in those cases
        // back always leaves the activity.
        if (binding.webView.canGoBack() && !isDocumentEditorPage && !isForDocumentCreate)
            binding.webView.goBack()
        else
            super.onBackPressed()
    }

    private fun setToolbar() {
        binding.privacyPolicyToolbar.tvSubTitle.visibility = if(isForDocumentCreate) View.GONE else View.VISIBLE
        binding.privacyPolicyToolbar.tvSubTitle.text = documentName
        // Create mode gets the create title; otherwise read-only document permission gives the
        // plain document title and any other permission gives the edit title.
        binding.privacyPolicyToolbar.tvTitle.text = if (isForDocumentCreate) resources.getString(R.string.create_document) else resources.getString(if (GlobalMethods.isFeatureReadOnly(rolePer.documents)) R.string.str_document else R.string.edit_document)
        binding.privacyPolicyToolbar.ivBack.setOnClickListener(this)
        binding.privacyPolicyToolbar.ivHome.visibility = View.GONE
        binding.privacyPolicyToolbar.ivSync.visibility = View.GONE
        binding.privacyPolicyToolbar.ivMaintenance.visibility = View.GONE
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        // The content stays hidden behind the dialog until the client reports that the first page
        // is visible.
        progressDialog.start()
        binding.webView.hide()
        setDesktopMode(binding.webView)

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.webView.hide()
                progressDialog.start()
                Log.i(TAG, "onPageStarted URL: $url")
            }

            // This runs before onPageFinished, so the page is shown as soon as it can be drawn;
            // both callbacks stop the dialog.
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                Log.i(TAG, "onPageCommitVisible: ")
                binding.webView.show()
                progressDialog.stop()
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                // Recomputed on every finished page, so the back behaviour follows the URL that is
                // currently shown.
                isDocumentEditorPage = url.contains(EDIT_DOCUMENT_ENDPOINT_URL)
                // Built-in zoom is turned on only for pages that are neither the editor nor the
                // read-only shared link.
                binding.webView.settings.builtInZoomControls = !url.contains(EDIT_DOCUMENT_ENDPOINT_URL) && !url.contains(PREVIEW_DOCUMENT_IN_READ_ONLY_MODE)
                binding.webView.show()
                progressDialog.stop()
                Log.i(TAG, "onPageFinished URL: $url")

                // The create flow ends when a loaded URL contains isDocCreated=true, and the
                // caller then receives RESULT_OK.
                if (isForDocumentCreate && url.contains("isDocCreated=true")){
                    toast(view.context.getString(R.string.document_created))
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                // PDF links, except those to the hosted viewer named in the condition, go to an
                // external app. Returning true stops the WebView from loading them, while false
                // lets it load every other URL.
                if (url.endsWith(".pdf") && !url.contains("https://drive.google.com/viewerng/viewer")){
                    Log.i(TAG, "shouldOverrideUrlLoading: open pdf: url:$url")
                    val i = Intent(Intent.ACTION_VIEW)
                    i.setDataAndType(Uri.parse(url), "application/pdf")
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    try {
                        startActivity(i)
                    }catch (e: ActivityNotFoundException){
                        toast("No PDF viewer apps installed")
                    }

                    return true
                }
                return false
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Load errors are only logged here.
                Log.i(TAG, "onReceivedError request:${request?.url}, isRedirect: ${request?.isRedirect}" + "  error: ${error?.description}, errorCode:${error?.errorCode}")

            }
        }
        var url = ""
        if (isForDocumentCreate){
            Log.i(TAG, "initView: isForDocumentCreate")
            // The user and project ids come from the application object; a null value appears as
            // the text "null" in the query.
            url = "https://dashboard.example/$CREATE_DOCUMENT_ENDPOINT_URL?user_id=${CamiApplication.camiApplication?.userDetails?.data?.userId}&project_id=${CamiApplication.camiApplication?.selectedProjectId}"

        } else {
            Log.i(TAG, "initView: EDIT_DOCUMENT_ENDPOINT_URL")
            url = "https://dashboard.example/$EDIT_DOCUMENT_ENDPOINT_URL$documentId"
        }
        Log.i(TAG, "initView: Doc URL: $url")
        // Outside create mode, read-only document permission loads the preview URL from the intent
        // instead of the edit URL.
        binding.webView.loadUrl(if (!isForDocumentCreate) {
            if (GlobalMethods.isFeatureReadOnly(rolePer.documents)) documentPreviewURL else url

        }else url)
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                // The toolbar back icon follows the same back rule as the system button.
                R.id.ivBack -> onBackPressed()
            }
        }
    }

    // Swaps the platform part of the user agent for a desktop Linux one so pages render in desktop layout
    @SuppressLint("SetJavaScriptEnabled")
    private fun setDesktopMode(webView: WebView, enabled: Boolean = true) {
        // Starts as the current agent, so if parsing fails below the agent stays unchanged.
        var newUserAgent: String? = webView.settings.userAgentString
        if (enabled) {
            try {
                val ua = webView.settings.userAgentString
                // Takes the first bracketed segment, for example "(Linux; Android 13)" in
                // "Mozilla/5.0 (Linux; Android 13) AppleWebKit/…", which is then replaced. If
                // there is no "(", substring throws and the catch keeps the old agent.
                val androidOSString: String =
                    webView.settings.userAgentString.substring(ua.indexOf("(", 0), ua.indexOf(")", 0) + 1)
                newUserAgent = webView.settings.userAgentString.replace(androidOSString, "(X11; Linux x86_64)")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // A null agent makes WebSettings fall back to the system default.
            newUserAgent = null
        }
        webView.settings.apply {
            userAgentString = newUserAgent
            // Wide viewport and overview mode follow the flag, so pages are laid out at desktop
            // width and zoomed out to fit.
            useWideViewPort = enabled
            loadWithOverviewMode = enabled
            webView.reload()
        }
    }

}
