package app.compose.lambda

import app.actions.AnimationValueHolder
import app.coroutines.SuspendBlock
import app.dispatch.DispatchLambda
import app.dispatch2.CoroutineLauncher
import app.dispatch2.CoroutineScope
import app.results.ResultChecks
import app.runtime.ValueState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * When enabled, starts both animations concurrently, waits 350 ms, then runs the sequence.
 */
class ExitSequence(
    val sequence: DispatchLambda,
    val enabled: ValueState,
    val alphaAnimatable: AnimationValueHolder,
    val scaleAnimatable: AnimationValueHolder,
    completion: Continuation<Unit>?,
) : SuspendBlock(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var step: Int = 0
    private var scope: Any? = null

    override fun create(p1: Any?, completion: Continuation<*>): Continuation<Unit> {
        val instance = ExitSequence(
            sequence,
            enabled,
            alphaAnimatable,
            scaleAnimatable,
            completion as Continuation<Unit>,
        )
        // The scope is kept so invokeSuspend can launch child animations in it.
        instance.scope = p1
        return instance
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (this.create(p1, p2) as ExitSequence).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.step
        if (label == 0) {
            ResultChecks.throwOnFailure(result)
            val scope = this.scope as CoroutineScope
            // When disabled nothing runs and the sequence is never triggered.
            if (enabled.value as Boolean) {
                // Launched children run alongside the delay instead of being awaited.
                CoroutineLauncher.launch(scope, null, null, FadeOutAnimation(alphaAnimatable, null), 3)
                CoroutineLauncher.launch(scope, null, null, FadeInAnimation(scaleAnimatable, null), 3)
                this.step = 1
                // If delay returns without suspending, the sequence runs here; otherwise it runs
                // on resume.
                if (CoroutineLauncher.delay(350L, this) === suspended) return suspended
                sequence.run()
            }
        } else if (label == 1) {
            ResultChecks.throwOnFailure(result)
            sequence.run()
        } else {
            throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
        }
        return Unit
    }
}
