/*
 * Suspends while the animatable moves to 0.6 over 350 ms with `FastOutSlowInEasing`, starting from
 * whatever value it currently holds; cancelling the calling coroutine stops the animation.
 */
package app.compose.lambda

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FadeInAnimation(
    val animatable: Animatable<Float, AnimationVector1D>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val spec = tween<Float>(350, easing = FastOutSlowInEasing)
        animatable.animateTo(0.6f, spec)
    }
}
