// Left out of the build (README): members of SwitchCallback that R8 merged in from library internals or that
// are compiled-form Compose; they cannot compile under these names.
package app.listeners

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.screens.ScreenState
import app.widgets.ItemProvider
import com.google.android.gms.internal.measurement.q1_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

object SwitchCallbackLeftOut {
    // Cases of SwitchCallback.invoke(p1, p2) over its selector and target.
    fun invokeLeftOut(selector: Int, target: Any?, p1: Any?, p2: Any?): Any? {
        return when (selector) {
            5 -> {
                // Counts the context elements shared with the collector's context; an emission from another Job is rejected.
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as SafeCollector<*>).collectContext[key]
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var current: Job? = element as Job?
                    var emissionParentJob: Job? = null
                    // Walks up from the emitting Job through scope coroutines until it reaches the
                    // collector's Job or the first Job that is not a ScopeCoroutine; that Job
                    // counts as the emission's parent.
                    while (current != null) {
                        if (current === collectJob || current !is ScopeCoroutine<*>) {
                            emissionParentJob = current
                            break
                        }
                        current = current.parentHandle?.parent
                    }
                    // A null collector Job matches only when the walk also ends on null, so an
                    // emission from any Job is rejected while the collector has none.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParentJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'",
                        )
                    }
                    // The Job key adds to the count only when the collector context has a Job, so
                    // the total can match the collector context's size.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Int.MIN_VALUE pushes the running count negative, so any later increments
                    // cannot bring it back to a matching size.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }

                count
            }

            9 -> {
                val composer = p1 as Composer
                // The changed flags for this composable call are derived from the fixed value 55.
                com.google.common.reflect.d_2.a(target as ItemProvider, composer, updateChangedFlags(55))
                Unit
            }

            14 -> {
                val composer = p1 as Composer
                // The changed flags for this composable call are derived from the fixed value 1.
                q1_2.a(target as ScreenState, composer, updateChangedFlags(1))
                Unit
            }

            else -> null
        }
    }
}
