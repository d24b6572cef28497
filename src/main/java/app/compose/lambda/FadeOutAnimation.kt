package app.compose.lambda

import app.actions.AnimationUtils2
import app.actions.AnimationValueHolder
import app.coroutines.SuspendBlock
import app.dispatch2.CoroutineScope
import app.results.ResultChecks
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Tweens to 0 over 200 ms with the default easing.
 */
class FadeOutAnimation(
    val animatable: AnimationValueHolder,
    completion: Continuation<Unit>?,
) : SuspendBlock(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var step: Int = 0

    override fun create(p1: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FadeOutAnimation(animatable, completion as Continuation<Unit>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (this.create(p1, p2) as FadeOutAnimation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.step
        if (label == 0) {
            ResultChecks.throwOnFailure(result)
            // Null easing leaves the curve to the tween's default.
            val spec = AnimationUtils2.tween(200, 6, null)
            // Must precede the suspending call so resume finds label 1.
            this.step = 1
            if (AnimationValueHolder.animateTo(this.animatable, 0.0f, spec, null, this, 12) === suspended) return suspended
        } else if (label == 1) {
            ResultChecks.throwOnFailure(result)
        } else {
            throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
        }
        return Unit
    }
}
