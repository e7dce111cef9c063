/*
 * Requests a project equipment's QR code through QRCodeViewModel and, when the server reports
 * success, hands the returned PDF URL to the system DownloadManager. The singleton keeps the
 * current result LiveData, its observer and a remover for the network-state observer, so each call
 * replaces what the previous call left. A call first attaches the network-state observer, then
 * fetches the result LiveData and observes it on the activity. A network state other than Running
 * or Success detaches the result observer, and a delivered result detaches it after it is handled.
 */
package app.com.cami.scanOrDownloadQR

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.model.DownloadQRCodeModel
import app.com.cami.scanOrDownloadQR.viewModel.QRCodeViewModel
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.GlobalMethods

object DownloadQRClass{
    /**
     * Holds the LiveData of the latest request; it is overwritten on each call and read by
     * removeObserver and by the result observer itself.
     */
    var downloadQRCodeCall: LiveData<DownloadQRCodeModel>? = null
    private var downloadQRCodeObserver: Observer<DownloadQRCodeModel>? = null
    /**
     * Detaches the network observer added by the previous call; null until the first call.
     */
    private var networkStateRemover: (() -> Unit)? = null

    //Request the QR code download for a project equipment
    fun doRequestForDownloadQRCode(
        activity: Activity,
        progressbar: CustomProgressDialog,
        projectEquipmentId: Int,
        downloadQRCodeViewModel: QRCodeViewModel,
        listener: onSuccess
    ){
        // Registering first replaces any network observer left by an earlier call, so one observer
        // shows progress and errors for the current request.
        getNetworkState(
            activity,
            progressbar,
            downloadQRCodeViewModel
        )
        downloadQRCodeCall = downloadQRCodeViewModel.getDownloadQRCode(HTTPMethods.setProjectEquipmentId(projectEquipmentId))


        downloadQRCodeObserver = object : Observer<DownloadQRCodeModel> {
            override fun onChanged(it: DownloadQRCodeModel) {
                // On success the download starts only if storage permission is already granted,
                // but the toast and listener run either way, so the success message also shows
                // when only the permission prompt appears.
                if (it.flag){
                    getPermission(activity, it.downloadQrCodeData.pDFFile)
                    GlobalMethods.showToast(
                        activity,
                        activity.resources.getString(R.string.str_qr_download_success)
                    )
                    listener.onSuccess()
                }else{
                    // Both branches show the server message, so a 410 status is handled the same
                    // as any other failure, and the listener is still called.
                    if (it.statusCode == 410){
                        GlobalMethods.showToast(
                            activity,
                            it.message
                        )
                    }else{
                        GlobalMethods.showToast(
                            activity,
                            it.message
                        )
                    }
                    listener.onSuccess()
                }
                // Detaching after the first delivery makes each request report once; later values
                // posted to the same LiveData are not handled here.
                downloadQRCodeCall!!.removeObserver(this)
            }
        }
        // The activity must also be a LifecycleOwner or this cast throws; LiveData also drops the
        // observer when that lifecycle is destroyed.
        downloadQRCodeCall!!.observe(activity as LifecycleOwner, downloadQRCodeObserver!!)
    }

    fun getPermission(activity : Activity, pDFFile: String){
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            // Request code 1001 identifies this prompt in the activity's permission result; this
            // branch enqueues no download.
            ActivityCompat.requestPermissions(activity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1001)
        } else {
            saveQRCodeOnDevice(activity, pDFFile)
        }
    }
    //Download QR code to device
    fun saveQRCodeOnDevice(activity: Activity, QRCodeUrl: String) {
        // Takes the text after the last slash as the file name, e.g. .../qr/EQ12.pdf gives
        // EQ12.pdf; with no slash, lastIndexOf returns -1, the start becomes 0 and the whole
        // string is kept.
        val newQrFilePath = QRCodeUrl.substring(QRCodeUrl.lastIndexOf('/') + 1, QRCodeUrl.length)
        val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = Uri.parse(QRCodeUrl)
        val request = DownloadManager.Request(uri)
        // Downloads over Wi-Fi or mobile data but not while roaming, saves under that name in the
        // public Downloads folder and leaves a notification when done.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setTitle(newQrFilePath)
            .setAllowedOverRoaming(false)
            .setDescription("Downloading...")
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, newQrFilePath)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // Enqueueing returns at once; DownloadManager runs the transfer, and the returned id is
        // not kept.
        manager.enqueue(request)
    }


    interface onSuccess{
        fun onSuccess()
    }

    /**
     * Copies the fields into locals so the null check and the removal use the same values; does
     * nothing before the first request.
     */
    fun removeObserver(){
        val apiCall = downloadQRCodeCall
        val apiObserver = downloadQRCodeObserver
        if (apiCall != null && apiObserver != null) {
            apiCall.removeObserver(apiObserver)
        }
    }


    //Network Check
    private fun getNetworkState(
        activity: Activity,
        progressbar: CustomProgressDialog,
        viewModel: QRCodeViewModel
    ) {
        replaceNetworkObserver(
                activity as LifecycleOwner,
                viewModel.networkStates,
                Observer { networkStatus ->
                    GlobalMethods.handleApiCall(networkStatus, activity, progressbar, true)
                    when (networkStatus) {
                        is NetworkStatus.Running,
                        is NetworkStatus.Success -> {
                        }
                        else -> {
                            // Any state other than Running or Success detaches the result
                            // observer, so a failed request leaves nothing waiting on its result.
                            removeObserver()
                        }
                    }

                })
    }

    private fun <T> replaceNetworkObserver(owner: LifecycleOwner, states: LiveData<T>, observer: Observer<T>) {
        // Removing the previous observer first keeps repeated requests from stacking observers on
        // the same networkStates LiveData.
        networkStateRemover?.invoke()
        states.observe(owner, observer)
        // The closure captures this LiveData and observer so the next call detaches exactly them.
        networkStateRemover = { states.removeObserver(observer) }
    }
}
