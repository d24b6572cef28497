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
 * Tweens to 0.6 over 350 ms with the standard curve.
 */
class FadeInAnimation(
    val animatable: AnimationValueHolder,
    completion: Continuation<Unit>?,
) : SuspendBlock(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var step: Int = 0

    override fun create(p1: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FadeInAnimation(animatable, completion as Continuation<Unit>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (this.create(p1, p2) as FadeInAnimation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.step
        if (label == 0) {
            ResultChecks.throwOnFailure(result)
            // 350 ms matches the delay ExitSequence waits before running its sequence.
            val spec = AnimationUtils2.tween(350, 2, EasingCurves.standard)
            // Set first so resumption skips to completion.
            this.step = 1
            if (AnimationValueHolder.animateTo(this.animatable, 0.6f, spec, null, this, 12) === suspended) return suspended
        } else if (label == 1) {
            ResultChecks.throwOnFailure(result)
        } else {
            throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
        }
        return Unit
    }
}
