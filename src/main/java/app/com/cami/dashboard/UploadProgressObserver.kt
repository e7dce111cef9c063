/*
 * Logs each upload progress count at error level and does nothing else.
 */
package app.com.cami.dashboard

import android.util.Log

import androidx.lifecycle.Observer

class UploadProgressObserver() : Observer<Int> {
    override fun onChanged(count: Int) {
        Log.e("progressCount", count.toString() )
    }
}
