/*
 * Wraps a lambda as a LiveData Observer whose identity is the lambda itself, so two wrappers of
 * the same function compare equal, for example when passed to removeObserver.
 */
package app.com.cami.attachments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * This matches any Observer that is also a FunctionAdapter by delegate, consistent with
     * hashCode hashing that same delegate.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
