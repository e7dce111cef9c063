/*
 * Shows the report template-selection page in a WebView set up for desktop rendering from the
 * start, using a fixed agent string and fixed user and project ids in the URL rather than values
 * taken from the application or an intent.
 */
package app.com.cami.projectReports

import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import app.com.cami.databinding.ActivityTestWebViewBinding

class TestWebViewActivity: AppCompatActivity() {
    private val TAG = this::class.java.simpleName
    lateinit var mBinding: ActivityTestWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityTestWebViewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
    }

    private fun initView() {
        mBinding.webView.apply {
            settings.javaScriptEnabled = true
            // DOM storage lets the page keep state in localStorage and sessionStorage.
            settings.domStorageEnabled = true
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            // Wide viewport with overview mode makes a desktop-width layout fit the screen, zoomed
            // out.
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            // A fixed desktop Linux agent is used for every page, unlike the per-URL switching in
            // the editor activity.
            settings.userAgentString = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36"
            // The plain client keeps link navigation inside this WebView instead of opening an
            // outside browser.
            webViewClient = WebViewClient()
        }
        mBinding.webView.loadUrl("https://dashboard.reports.example/api/webview_select_template?user_id=213&project_id=286")
    }

    private fun setDesktopMode(webView: WebView, enabled: Boolean = true) {
        var newUserAgent: String? = webView.settings.userAgentString
        if (enabled) {
            try {
                val ua = webView.settings.userAgentString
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
            useWideViewPort = enabled
            loadWithOverviewMode = enabled
        }
        webView.reload()
    }
}
