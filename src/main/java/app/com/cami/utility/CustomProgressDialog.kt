package app.com.cami.utility

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater

import app.com.cami.databinding.SimpleLoaderBinding

/**
 * A loader: a dialog that shows the simple_loader progress bar and cannot be cancelled by the
 * user, from start() until stop().
 */
class CustomProgressDialog(context: Context) {
    val dialog: Dialog = Dialog(context)

    init {
        dialog.setContentView(SimpleLoaderBinding.inflate(LayoutInflater.from(context)).root)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun start() {
        dialog.show()
    }

    fun stop() {
        dialog.dismiss()
    }
}
