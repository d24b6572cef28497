/*
 * Implements a suspend block as an explicit state machine that animates `animatable` to
 * `spec.style.targetValue` with a 500 ms tween. Execution passes through `step`: 0 starts the
 * animation, and 1 resumes once it has finished.
 */
package app.compose.lambda

import app.actions.AnimationUtils2
import app.actions.AnimationValueHolder
import app.actions.EasingCurves
import app.coroutines.SuspendBlock
import app.dispatch2.CoroutineScope
import app.results.ResultChecks
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ResetAnimation(
    val animatable: AnimationValueHolder,
    val spec: EventDao,
    completion: Continuation<Unit>?,
) : SuspendBlock(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * `step` is 0 before the first run and 1 once `animateTo` has been started; any other value
     * throws.
     */
    private var step: Int = 0

    override fun create(p1: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ResetAnimation(animatable, spec, completion as Continuation<Unit>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Each call builds a fresh instance through `create`, so every launch has its own `step`
        // and does not share progress with this one.
        return (this.create(p1, p2) as ResetAnimation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.step
        if (label == 0) {
            ResultChecks.throwOnFailure(result)
            val style = spec.style
            val target = style.targetValue
            val tween = AnimationUtils2.tween(500, 2, EasingCurves.standard)
            // `step` is set before `animateTo` is called, so that resuming after a suspension
            // takes the label-1 branch rather than starting the animation again.
            this.step = 1
            // When `animateTo` suspends, `COROUTINE_SUSPENDED` is returned. The continuation,
            // which is this object, later re-enters `invokeSuspend` with the result.
            if (AnimationValueHolder.animateTo(this.animatable, target, tween, null, this, 12) === suspended) return suspended
        } else if (label == 1) {
            // On resumption only a failure in `result` matters: it is rethrown here, and otherwise
            // the block completes with `Unit`.
            ResultChecks.throwOnFailure(result)
        } else {
            throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
        }
        return Unit
    }
}
