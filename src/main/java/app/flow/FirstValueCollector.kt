@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

// Stores the emitted value in `result` and aborts the collection.
class FirstValueCollector(
    val kind: Int,
    val result: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        result.element = value
        // Throwing with this collector as owner stops the flow after its first value.
        throw AbortFlowException(this)
    }
}
