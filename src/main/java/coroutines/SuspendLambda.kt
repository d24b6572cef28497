/*
 * Base for suspend lambdas whose arity is given at construction. An unbound lambda, one with no
 * completion, is rendered through Reflection.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class SuspendLambda(override val arity: Int, completion: Continuation<Any?>?) : ContinuationImpl(completion), FunctionBase<Any?> {
    override fun toString(): String =
            if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
