/*
 * Runs as a suspend block with two arguments: the first is the CoroutineScope to collect in, and
 * the second is the continuation. invoke makes a fresh copy through create that holds the same
 * source and state plus that scope. It then runs invokeSuspend, which collects source.a into a
 * kind 0 MergedFlowCollector bound to state and the scope.
 */
package app.ripple

import kotlinx.coroutines.CoroutineScope

import B0.a_2

import Dd.N_2

import kotlin.coroutines.intrinsics.CoroutineSingletons

class InteractionSourceCollectLambda(
    val source: n0.i_2,
    val state: a_2,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    var label: Int = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        val lambda = InteractionSourceCollectLambda(source, state, completion as kotlin.coroutines.Continuation<Any?>)
        lambda.scope = value
        return lambda
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as CoroutineScope, completion as kotlin.coroutines.Continuation<*>) as InteractionSourceCollectLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // label is 0 on the first run and 1 after N_2.k has suspended and resumed; any other value
        // throws.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            x8.b_2.E(result)
        } else {
            x8.b_2.E(result)
            val scope = this.scope as CoroutineScope
            val interactions = source.a
            val collector = MergedFlowCollector(0, state, scope)
            label = 1
            // When collection suspends, the marker is returned unchanged so the caller resumes
            // this instance later with label 1.
            if (N_2.k(interactions, collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
