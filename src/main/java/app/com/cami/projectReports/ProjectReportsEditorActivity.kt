/*
 * Hosts the project report editor, a remote web page shown in a WebView, either to create a report
 * for the current project or to view an existing report picked by id from the launching intent.
 * onCreate reads the intent extras before calling setToolbar and initView, because both of them
 * branch on isForReportCreate. The WebViewClient keeps the page hidden behind a progress dialog
 * until it is visible, injects script that wires page buttons to WebAppInterface, hands PDF links
 * to outside apps, and switches report pages to a desktop user agent through setDesktopMode. In
 * create mode, a finished load whose URL carries isReportCreated=true returns RESULT_OK and closes
 * the screen.
 */
package app.com.cami.projectReports

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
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

class ProjectReportsEditorActivity: AppCompatActivity() {
    private val TAG = this::class.java.simpleName
    private var isForReportCreate = false
    /**
     * Path fragments matched by substring in shouldOverrideUrlLoading; the first two also build
     * the start URL in initView.
     */
    private val CREATE_REPORT_URL = "webview_select_template"
    private val VIEW_REPORT_URL = "webview_view_generate_report"
    private val GENERATE_REPORT_URL = "webview_generate_report"
    private lateinit var progressDialog: CustomProgressDialog
    private var rolePer: RolePermission? = null
    lateinit var binding: ActivityWebviewBinding

    /**
     * Report key for view mode; it stays 0 when the intent has no CaMI_ReportId or when create
     * mode is requested.
     */
    private var selectedReportId = 0

    /**
     * Resolved lazily on first use while building the URL; falls back to 0 when the application,
     * user details or data is null, just as projectId falls back to 0 with no selected project.
     */
    @get:JvmName("reportUserId") // Activity has a hidden getUserId()
    private val userId: Int by lazy { CamiApplication.camiApplication?.userDetails?.data?.userId ?: 0 }
    private val projectId: Int by lazy { CamiApplication.camiApplication?.selectedProjectId ?: 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        rolePer = GlobalMethods.getRolePermissions(this)
        progressDialog = CustomProgressDialog(this@ProjectReportsEditorActivity)

        // The create flag wins over a report id, so if both extras are present the id is ignored.
        if (intent.hasExtra("CaMI_IsForCreateProjectReport") && intent.getBooleanExtra("CaMI_IsForCreateProjectReport", false)) {
            isForReportCreate = true
        } else if (intent.hasExtra("CaMI_ReportId")) {
            selectedReportId = intent.getIntExtra("CaMI_ReportId", 0)
        }

        // Must run after the extras are read, since the title and the start URL both depend on
        // isForReportCreate.
        setToolbar()
        initView()
    }

    private fun setToolbar() {
        binding.privacyPolicyToolbar.tvTitle.text = if (isForReportCreate) resources.getString(R.string.create_report) else resources.getString(
            R.string.project_report
        )
        binding.privacyPolicyToolbar.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.privacyPolicyToolbar.ivHome.hide()
        binding.privacyPolicyToolbar.ivSync.hide()
        binding.privacyPolicyToolbar.ivMaintenance.hide()
    }

    private fun initView() {
        // The page starts hidden and the dialog runs until the first visible commit, so a
        // half-drawn page is never shown.
        progressDialog.start()
        binding.webView.apply {
            hide()
            settings.javaScriptEnabled = true
            // Pinch zoom stays on while the on-screen zoom buttons are hidden.
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            // The name Android is what the injected script calls, so it must match the JavaScript
            // in onPageCommitVisible.
            addJavascriptInterface(WebAppInterface(context), "Android")
            webViewClient = object: WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    Log.i(TAG, "onPageStarted URL: $url")
                    binding.webView.hide()
                    progressDialog.start()
                }

                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    super.onPageCommitVisible(view, url)
                    Log.i(TAG, "onPageCommitVisible: ")
                    // Reveals the page as soon as its first frame is drawn, before every
                    // subresource has finished loading.
                    binding.webView.show()
                    progressDialog.stop()

                    // Inject JavaScript that routes the page's zoom and print buttons to the Android interface
                    view?.evaluateJavascript(
                        """
                        let buttons = document.getElementsByClassName('zoom_in_zoom_out');
                        for (let i = 0; i < buttons.length; i++) {
                            buttons[i].addEventListener('click', function() {
                                Android.resetZoomFromAndroid();
                            });
                        }
                        
                        document.querySelector('button#printBtn').addEventListener('click', function() {
                           Android.printPage();
                        });
                        """
                    ) { result ->
                        result?.let {
                            // The script's completion value is logged, and any result text
                            // containing Error is reported as a failed injection.
                            Log.d(TAG, " EvaluateJS: Result: $it")
                            if (it.contains("Error")) {
                                Log.e(TAG, "EvaluateJS: Injection failed: $it")
                            } else {
                                Log.d(TAG, "EvaluateJS: Injection success: $it")
                            }
                        }
                    }
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    settings.builtInZoomControls = true
                    binding.webView.show()
                    progressDialog.stop()
                    Log.i(TAG, "onPageFinished URL: $url")

                    // The create flow ends when the site navigates to a URL with
                    // isReportCreated=true; the caller then receives RESULT_OK and this screen
                    // closes. In view mode the marker is ignored.
                    if (isForReportCreate && url.contains("isReportCreated=true")) {
                        toast(this@ProjectReportsEditorActivity, context.getString(R.string.document_created))
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val url = request.url.toString()
                    Log.i(TAG, "shouldOverrideUrlLoading: url:$url")
                    // A link ending in .pdf, unless it already goes through the Drive viewer, is
                    // handed to an outside app; returning true stops the WebView from loading it
                    // itself.
                    if (url?.endsWith(".pdf") == true && !url.contains("https://drive.google.com/viewerng/viewer")) {
                        Log.i(TAG, "shouldOverrideUrlLoading: open pdf: url:$url")
                        val openPdfIntent = Intent(Intent.ACTION_VIEW)
                        openPdfIntent.setDataAndType(Uri.parse(url), "application/pdf")
                        openPdfIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        try {
                            startActivity(openPdfIntent)
                        } catch (e: ActivityNotFoundException) {
                            // With no app able to show PDFs, the user only gets a toast and the
                            // current page stays as it was.
                            toast(this@ProjectReportsEditorActivity, context.getString(R.string.no_pdf_viewer_apps_installed))
                        }
                        return true
                    }
                    // Report pages get the desktop agent and a wide viewport before loading, while
                    // any other URL gets the device's default agent back, so only report pages
                    // render as desktop.
                    if (url.contains(CREATE_REPORT_URL) || url.contains(VIEW_REPORT_URL) || url.contains(GENERATE_REPORT_URL)) {
                        progressDialog.start()
                        view.hide()
                        setDesktopMode(view)
                        view.loadUrl(url)
                        Log.i(TAG, "shouldOverrideUrlLoading: hereeeeeee")
                    } else {
                        view.settings.userAgentString = WebSettings.getDefaultUserAgent(context)
                    }
                    // False lets the WebView carry on with the navigation it was asked for.
                    return false
                }
            }
        }

        // Create mode starts on the mobile agent, while view mode switches to desktop first; for
        // example, report 42 for user 7 loads webview_view_generate_report?reportkey=42&user_id=7.
        val url = if (isForReportCreate) {
            Log.i(TAG, "initView: isForDocumentCreate")
            "https://dashboard.reports.example/api/" + CREATE_REPORT_URL +
                    "?user_id=${userId}&project_id=$projectId"
        } else {
            setDesktopMode(binding.webView)
            Log.i(TAG, "initView: EDIT_DOCUMENT_ENDPOINT_URL")
            "https://dashboard.reports.example/api/" + VIEW_REPORT_URL +
                    "?reportkey=${selectedReportId}&user_id=${userId}"
        }
        binding.webView.loadUrl(url)
    }

    /**
     * Swaps the parenthesised platform part of the agent for a desktop Linux one, so Mozilla/5.0
     * (Linux; Android 13) AppleWebKit/... becomes Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/...;
     * disabling sets the agent to null, which WebSettings treats as the default.
     */
    private fun setDesktopMode(webView: WebView, enabled: Boolean = true) {
        var newUserAgent: String? = webView.settings.userAgentString
        if (enabled) {
            try {
                val ua = webView.settings.userAgentString
                // Takes the span from the first ( to the first ); with no parenthesis, indexOf
                // gives -1, substring throws, and the catch leaves the agent unchanged.
                val androidOSString = webView.settings.userAgentString.substring(ua.indexOf("("), ua.indexOf(")") + 1)
                newUserAgent = webView.settings.userAgentString.replace(androidOSString, "(X11; Linux x86_64)")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            newUserAgent = null
        }

        webView.settings.apply {
            userAgentString = newUserAgent
            // Wide viewport and overview mode follow the flag, so a desktop-width layout is scaled
            // to fit the screen.
            useWideViewPort = enabled
            loadWithOverviewMode = enabled
        }
        // The reload applies the new agent and viewport settings to the current page.
        webView.reload()
    }
}
