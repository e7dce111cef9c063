/*
 * Wraps a lambda as a LiveData observer, passing each value to it unchanged.
 */
package app.com.cami.dashboard

import androidx.lifecycle.Observer

class LiveDataObserver(private val function:(data:Any?)->Unit) : Observer<Any?> {
    override fun onChanged(data: Any?) {
       function(data)
    }
}
