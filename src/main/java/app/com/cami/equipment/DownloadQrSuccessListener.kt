/*
 * Once the QR download succeeds, detaches DownloadQRClass's observer so it stops listening.
 */
package app.com.cami.equipment

import app.com.cami.scanOrDownloadQR.DownloadQRClass

class DownloadQrSuccessListener : DownloadQRClass.onSuccess {
    override fun onSuccess() {
        DownloadQRClass.removeObserver()
    }
}
