/*
 * Wraps a one-argument function as a LiveData Observer that passes each value to the function.
 * Equality and hash code follow the wrapped function, so two adapters around the same function
 * count as the same observer.
 */
package app.com.cami.attachments.checklistMaintenanceAttachment

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter   {
    override fun onChanged(p1: Any?) { function.invoke(p1) }
    /**
     * Only another Observer that is also a FunctionAdapter with an equal delegate counts as equal.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            functionDelegate == other.functionDelegate else false
    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun getFunctionDelegate(): Function<*> = function
}
