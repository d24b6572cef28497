/*
 * Forwards the stored `config`, `size`, `radius` and `onAlpha` to a composable drawing function
 * together with the composer. The incoming `p2` flags are ignored in favour of `changedFlags(9)`.
 */
package app.compose.lambda

import app.geometry.FloatRect
import app.runtime.ComposeUtils
import app.runtime.Composer

class RippleDrawLambda(
    val config: EventDao,
    val size: FloatRect,
    val radius: Float,
    val onAlpha: Function1<Any?, Any?>,
    flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        androidx.camera.core.impl.utils.executor.g_2.e(config, size, radius, onAlpha, p1, ComposeUtils.changedFlags(9))
    }
}
