package app.compose.lambda

import app.actions.AnimationUtils2
import app.actions.AnimationValueHolder
import app.actions.EasingCurves
import app.coroutines.SuspendBlock
import app.dispatch2.CoroutineScope
import app.results.ResultChecks
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Snaps to 0.6, then tweens to 1.0 over 500 ms.
 */
class PulseAnimation(
    val animatable: AnimationValueHolder,
    completion: Continuation<Unit>?,
) : SuspendBlock(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Resume label: 0 starts, 1 follows the snap, 2 follows the tween.
     */
    private var step: Int = 0

    override fun create(p1: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PulseAnimation(animatable, completion as Continuation<Unit>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // A fresh instance per invocation keeps the state machine of each run separate.
        return (this.create(p1, p2) as PulseAnimation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.step
        if (label == 0) {
            ResultChecks.throwOnFailure(result)
            // Label is set before suspending so resumption continues at the tween.
            this.step = 1
            if (this.animatable.snapTo(this, 0.6f) === suspended) return suspended
        } else if (label == 1) {
            ResultChecks.throwOnFailure(result)
        } else if (label == 2) {
            ResultChecks.throwOnFailure(result)
            return Unit
        } else {
            // Any other label means resume without a prior invoke.
            throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
        }

        val spec = AnimationUtils2.tween(500, 2, EasingCurves.standard)
        this.step = 2
        if (AnimationValueHolder.animateTo(this.animatable, 1.0f, spec, null, this, 12) === suspended) return suspended
        return Unit
    }
}
