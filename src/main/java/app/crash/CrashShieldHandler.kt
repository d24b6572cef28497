package app.crash

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object CrashShieldHandler {

    var enabled: Boolean = false
    /**
     * Weak keys: a recorded object is not kept alive by this set, and its entry disappears once it
     * is collected.
     */
    val shieldedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    /** Remembers the object and, when crash reporting is enabled, reports the exception. */
    fun recordCrash(t: Throwable?, o: Any) {
        // While disabled, nothing is recorded, so isShielded returns false for objects passed in
        // during that time.
        if (!enabled) {
            return
        }
        shieldedObjects.add(o)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(t)
            InstrumentData.Builder.build(t,
                InstrumentData.Type.CrashShield
            ).save()
        }
    }

    /** Returns whether the object has been recorded by [recordCrash]. */
    fun isShielded(o: Any): Boolean {
        return shieldedObjects.contains(o)
    }
}
