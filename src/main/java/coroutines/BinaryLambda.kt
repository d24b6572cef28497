/*
 * Base for restricted suspend lambdas of two arguments, with arity fixed at 2.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class BinaryLambda(completion: Continuation<Any?>?): RestrictedContinuationImpl(completion), FunctionBase<Any?> {
    override final val arity: Int
        get() = 2

    /**
     * An unbound lambda, one with no completion, is rendered through Reflection; a bound one uses
     * the continuation's own text.
     */
    override final fun toString(): String =
            if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
