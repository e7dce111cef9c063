package app.com.cami.utility

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater

import app.com.cami.databinding.SimpleLoaderBinding

/**
 * A loader: a dialog that shows the simple_loader progress bar and cannot be cancelled by the
 * user, from start() until stop(). Either may be called from a background thread (FileUpload
 * does): the dialog is then shown on the main thread, as Dialog.dismiss already does for itself.
 */
class CustomProgressDialog(context: Context) {
    val dialog: Dialog = Dialog(context)
    private val mainHandler = Handler(Looper.getMainLooper())
    private val showLoader = Runnable { dialog.show() }

    init {
        dialog.setContentView(SimpleLoaderBinding.inflate(LayoutInflater.from(context)).root)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun start() {
        if (Looper.myLooper() == Looper.getMainLooper()) dialog.show()
        else mainHandler.post(showLoader)
    }

    fun stop() {
        mainHandler.removeCallbacks(showLoader)
        dialog.dismiss()
    }
}
