/*
 * Wraps a lambda as a LiveData Observer. Two adapters around the same function instance count as
 * equal and share a hash code.
 */
package app.com.cami.rfi

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class RFIObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun hashCode() = functionDelegate.hashCode()
    override fun onChanged(value: T) = function.invoke(value)
}
