/*
 * Adapts a function value to the LiveData Observer interface. Implementing FunctionAdapter exposes
 * the wrapped function through getFunctionDelegate, and equals reads that same method on the other
 * object. A match therefore needs the other object to be both an Observer and a FunctionAdapter.
 */
package app.profile.setup

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to [delegate]; equality and hash code
 * follow the delegate.
 */
class ProfileSetupFunctionObserver(
    private val delegate: Function1<Any?, Any?>,
    private val action: Int,
) : Observer<Any?>, FunctionAdapter {

    /**
     * Returns the wrapped function, which is the value another wrapper's equals compares against.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (action) {
            0 -> delegate
            1 -> delegate
            2 -> delegate
            3 -> delegate
            4 -> delegate
            5 -> delegate
            6 -> delegate
            7 -> delegate
            else -> delegate
        }
    }

    /**
     * Each value, null included, is passed on unchanged, and the delegate's return value is
     * discarded.
     */
    override fun onChanged(value: Any?) {
        delegate.invoke(value)
    }

    /**
     * The action number is not compared, so two wrappers with different actions but equal
     * delegates are equal. A plain Observer that is not a FunctionAdapter is never equal.
     */
    override fun equals(other: Any?): Boolean {
        return when (action) {
            0 -> other is Observer<*> && other is FunctionAdapter && delegate ==
                other.getFunctionDelegate()
            1 -> other is Observer<*> && other is FunctionAdapter && delegate ==
                other.getFunctionDelegate()
            2 -> other is Observer<*> && other is FunctionAdapter && delegate ==
                other.getFunctionDelegate()
            3 -> other is Observer<*> && other is FunctionAdapter && delegate ==
                other.getFunctionDelegate()
            4 -> other is Observer<*> && other is FunctionAdapter && delegate ==
                other.getFunctionDelegate()
            5 -> other is Observer<*> && other is FunctionAdapter && delegate ==
                other.getFunctionDelegate()
            6 -> other is Observer<*> && other is FunctionAdapter && delegate ==
                other.getFunctionDelegate()
            7 -> other is Observer<*> && other is FunctionAdapter && delegate ==
                other.getFunctionDelegate()
            else -> other is Observer<*> && other is FunctionAdapter && delegate ==
                other.getFunctionDelegate()
        }
    }

    /**
     * The hash comes from the delegate alone, which matches equals, so equal wrappers always share
     * a hash code.
     */
    override fun hashCode(): Int {
        return when (action) {
            0 -> delegate.hashCode()
            1 -> delegate.hashCode()
            2 -> delegate.hashCode()
            3 -> delegate.hashCode()
            4 -> delegate.hashCode()
            5 -> delegate.hashCode()
            6 -> delegate.hashCode()
            7 -> delegate.hashCode()
            else -> delegate.hashCode()
        }
    }
}
