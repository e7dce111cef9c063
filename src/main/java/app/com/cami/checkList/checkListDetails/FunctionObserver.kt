/*
 * Wraps a lambda as a LiveData Observer that forwards each value to it. Equality and hash code
 * come from the wrapped function, so two wrappers of the same lambda count as the same observer.
 */
package app.com.cami.checkList.checkListDetails

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: ((Any?) -> Unit) ) :
    Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override final fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()
}
