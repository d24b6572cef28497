/*
 * Serves as one of two source observers for a MediatorLiveData that emits a pair once both sources
 * hold non-null values. Each observer writes its latest value into its own Ref and reads the other
 * source's Ref. A null value clears the mediator. The mode sets which value goes first in the
 * pair.
 */
package app.util

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class SelectedItemObserver(
    private val mediator: MediatorLiveData<Pair<Any, Any>?>,
    private val t1: Ref.ObjectRef<Any?>,
    private val t2: Ref.ObjectRef<Any?>,
    private val mode: Int
) :
    (Any?) -> Unit {
    // Mode 0 pairs the other source's value first, any other mode pairs the new value first
    override fun invoke(v1: Any?) {
        when (mode) {
            0 -> {
                // A null from either source removes the stale pair before the Ref is updated.
                // setValue must run on the main thread.
                if (v1 == null && mediator.value != null) mediator.setValue(null)
                t1.element = v1
                val other = t2.element

                // Example: with t2 holding A and a new value B, mode 0 emits (A, B), while other
                // modes emit (B, A).
                if (other != null && v1 != null) mediator.setValue(Pair(other, v1))
            }
            else -> {
                if (v1 == null && mediator.value != null) mediator.setValue(null)
                t1.element = v1
                if (v1 != null) {
                    val other = t2.element
                    if (other != null) mediator.setValue(Pair(v1, other))
                }
            }
        }
    }
}
