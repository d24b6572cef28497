package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData whose value is cleared again once it has been delivered.
 *
 * `null` values are never passed to observers and Boolean values only when `true`.
 * With `retainsNull` set, the value is cleared right after it is set; otherwise it is
 * cleared as soon as an observer received a non-null value.
 */
abstract class ConsumableLiveData<T>(retainsNull: Boolean) :
    MutableLiveData<T?>(null) {
    val retainsNull: Boolean

    /**
     * Only bit 2 of the flags is read, turning it into retainsNull; other bits are ignored.
     */
    constructor(flags: Int) : this((flags and 2) != 0)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        // Each observer is wrapped, so removeObserver with the original observer will not find
        // this wrapper.
        super.observe(owner) { t -> deliver(observer, t) }
    }

    /** Passes [t] on to [observer] as the wrapper installed by [observe] does. */
    internal fun deliver(observer: Observer<in T?>, t: T?) {
        if (t is Boolean) {
            // Support boolean as a special case "go" signal:
            if (t == true) {
                observer.onChanged(t)
            }
        } else if (t != null) {
            observer.onChanged(t)
        }
        // Clearing here happens after the first observer that sees the value, so later
        // observers of the same value receive null and skip it.
        if (!retainsNull && t != null) {
            // Clean the live data of any value once it has been delivered
            superSetValue(null)
        }
    }

    override fun setValue(value: T?) {
        super.setValue(value)
        // Observers are notified inside super.setValue before this reset, so active observers
        // still get the value while inactive ones never will.
        if (value != null && retainsNull) {
            // Clean the live data of any value when notifying its observers
            superSetValue(null)
        }
    }

    private fun superSetValue(value: T?) {
        super.setValue(value)
    }

    init {
        // The property is assigned in init because it is declared without an initializer.
        this.retainsNull = retainsNull
    }

    companion object {
        /** The observe wrapper's step for one value: [liveData] hands [value] to [observer]. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun dispatchValue(observer: Observer<Any?>, liveData: ConsumableLiveData<*>, value: Any?) {
            (liveData as ConsumableLiveData<Any?>).deliver(observer, value)
        }
    }
}
