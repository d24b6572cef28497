/*
 * When the `enabled` state holds true, two animations are started at once: alpha goes to 0 over
 * 200 ms and scale goes to 0.6 over 350 ms. After waiting, `sequence` runs; when `enabled` is
 * false, nothing happens.
 */
package app.compose.lambda

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExitSequence(
    val sequence: Runnable,
    val enabled: State<*>,
    val alphaAnimatable: Animatable<Float, AnimationVector1D>,
    val scaleAnimatable: Animatable<Float, AnimationVector1D>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        if (enabled.value as Boolean) {
            p1.launch(block = FadeOutAnimation(alphaAnimatable, null))
            p1.launch(block = FadeInAnimation(scaleAnimatable, null))
            // The 350 ms wait matches the longer of the two launched tweens, the scale one, so
            // `sequence` runs only after both have had their full duration.
            delay(350L)
            sequence.run()
        }
    }
}
