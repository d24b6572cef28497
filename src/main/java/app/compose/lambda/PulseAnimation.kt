/*
 * Snaps the animatable to 0.6 at once, then suspends while it animates back to 1.0 over 500 ms
 * with `FastOutSlowInEasing`.
 */
package app.compose.lambda

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PulseAnimation(
    val animatable: Animatable<Float, AnimationVector1D>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Snapping first makes every pulse start from 0.6, whatever value an earlier or
        // interrupted pulse left behind.
        animatable.snapTo(0.6f)
        val spec = tween<Float>(500, easing = FastOutSlowInEasing)
        animatable.animateTo(1.0f, spec)
    }
}
