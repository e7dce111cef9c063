package app.com.cami.equipment

import androidx.lifecycle.Observer

/**
 * Forwards each value to the wrapped function.
 */
internal class FunctionObserver(private val function: (t: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        (function)(t)
    }

    // Observers wrapping the same function compare equal, so removeObserver works with a new wrapper
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    /**
     * Hashes the wrapped function so equal wrappers hash equally.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
