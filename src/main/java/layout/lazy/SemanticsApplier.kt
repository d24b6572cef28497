package layout.lazy

import androidx.compose.ui.layout.Q_2
import app.actions.LambdaDispatcher
import kotlin.jvm.internal.Lambda
import runtime.ValueState

// Runs the dispatcher with the scope's flag raised, then reads the state.
class SemanticsApplier(
    val valueState: ValueState,
    val items: ArrayList<Any?>,
    val values: List<Any?>,
    val isReversed: Boolean
) : Lambda<Unit>(1), Function1<Q_2, Unit> {
    override fun invoke(p1: Q_2) {
        val newDispatcher = LambdaDispatcher(items, values, isReversed)
        // The flag stays raised only while the dispatcher runs; an exception from the dispatcher
        // leaves it set.
        p1.a = true
        newDispatcher(p1)
        p1.a = false
        // The state is read only after the flag is lowered; the result is discarded.
        valueState.value
    }
}
