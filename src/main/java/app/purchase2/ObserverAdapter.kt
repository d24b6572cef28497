/*
 * Bridges LiveData observation to plain Kotlin function objects: the constructor's kind chooses
 * which listener type target is cast to, both when a value arrives and when the delegate is
 * reported for equality. The same kind-to-type mapping appears in onChanged and
 * getFunctionDelegate, so the two must change together, or a target of the wrong type fails with
 * ClassCastException.
 */
package app.purchase2

import androidx.lifecycle.Observer
import app.channel.ChannelListener
import app.chat5.ActionAdapter
import app.countrylist.CountryListCallback
import profile.ProfileSetupCallback
import app.program.ProgramListener
import app.program.ProgramSheetObserver
import app.ranking2.LiveDataUpdater
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to one of several listener functions, chosen by kind.
class ObserverAdapter(private val target: Function1<*, *>, private val kind: Int) :
    Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as ChannelListener).invoke(value)
            1 -> (target as ProgramListener).invoke(value)
            2, 3, 4, 5, 8 -> (target as ProfileSetupCallback).invoke(value)
            // Kind 6 asserts the value is non-null, so a null emission throws NullPointerException
            // here.
            6 -> (target as CountryListCallback).invoke(value!!)
            7 -> (target as ProgramSheetObserver).invoke(value)
            9 -> (target as ActionAdapter).invoke(value)
            else -> (target as LiveDataUpdater).invoke(value)
        }
    }

    /**
     * Equality and hash both go through the delegate, so an adapter built again around the same
     * function matches one already registered.
     */
    override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter) {
        getFunctionDelegate() == other.getFunctionDelegate()
    } else {
        false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> target as ChannelListener
        1 -> target as ProgramListener
        2, 3, 4, 5, 8 -> target as ProfileSetupCallback
        6 -> target as CountryListCallback
        7 -> target as ProgramSheetObserver
        9 -> target as ActionAdapter
        else -> target as LiveDataUpdater
    }
}
