/*
 * Suspends while the animatable moves to 0 over 200 ms.
 */
package app.compose.lambda

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FadeOutAnimation(
    val animatable: Animatable<Float, AnimationVector1D>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // No easing given: the curve is the tween's default.
        val spec = tween<Float>(200)
        // The animation starts from the current value, so a shorter distance still takes the full
        // 200 ms.
        animatable.animateTo(0.0f, spec)
    }
}
