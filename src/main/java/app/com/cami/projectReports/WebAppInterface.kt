/*
 * Bridges the page's JavaScript to the hosting ProjectReportsEditorActivity under the name
 * Android, printing the WebView's page or zooming it back out. Both entry points cast the context
 * to that activity, so it is the only host they work with. Both also hop to the UI thread, since
 * bridge calls arrive on a WebView background thread.
 */
package app.com.cami.projectReports

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import android.webkit.JavascriptInterface

import app.com.cami.R
import app.com.cami.utility.toast

class WebAppInterface(private val context: Context) {
    /**
     * Uses the same tag as the editor activity, so bridge logs interleave with the activity's own
     * logs.
     */
    private val TAG = "ProjectReportsEditorActivity"

    @JavascriptInterface
    fun printPage() {
        (context as ProjectReportsEditorActivity).runOnUiThread {
            val printManager = (context as ProjectReportsEditorActivity).getSystemService(Context.PRINT_SERVICE) as PrintManager

            // 1. Check if there are any active print jobs
            val activePrintJobs = printManager.printJobs.any {
                // Queued, started and blocked jobs count as in progress.
                it.isQueued || it.isStarted || it.isBlocked
            }

            // A second tap while any job is queued, started or blocked shows a toast instead of
            // printing twice.
            if (activePrintJobs) {
                // 2. Print is already in progress, inform the user
                val message = context.getString(R.string.please_wait_print_job_is_already_in_progress)
                toast(context, message)
            } else {
                // 3. Start the print job
                val printAdapter = (context as ProjectReportsEditorActivity).binding.webView.createPrintDocumentAdapter("WebPagePrint")
                val attributes = PrintAttributes.Builder().build()
                printManager.print("CaMI Report", printAdapter, attributes)
            }
        }
    }

    @JavascriptInterface
    fun resetZoomFromAndroid() {
        Log.i(TAG, "resetZoomFromAndroid: --->")
        (context as ProjectReportsEditorActivity).runOnUiThread {
            (context as ProjectReportsEditorActivity).binding.webView.apply {
                // zoomBy multiplies the current scale by 0.02 and the WebView clamps the result to
                // its minimum, so this zooms out to the widest view.
                zoomBy(0.02f)
            }
        }
    }
}
