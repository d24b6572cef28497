package layout.lazy

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Lambda

// Shared one-argument lambdas: an empty block, and a rebuild of the state from two saved numbers.
class SizeMapper(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    companion object {
        val NO_OP = SizeMapper(1, 0)
        val LIST_TO_PAIR = SizeMapper(1, 1)
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> Unit
            else -> {
                // Expects a list of at least two numbers; a shorter list or a non-number element
                // throws.
                val list = p1 as List<*>
                LazyListState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
        }
    }
}
