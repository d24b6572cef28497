// Stand-in for landscapist-transformation (com.github.skydoves:landscapist-transformation; not
// served here, the core landscapist modules are): the image plugin that shows an image blurred.
// The blur is this file's own: a scaled-down copy smoothed by three box-blur passes, drawn back at
// the image's size.
package com.skydoves.landscapist.transformation.blur

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.skydoves.landscapist.plugins.ImagePlugin
import kotlin.math.roundToInt

/** Image plugin that paints the loaded image blurred by about [radius] pixels. */
class BlurTransformationPlugin(private val radius: Int) : ImagePlugin.PainterPlugin {

    /** A painter of [imageBitmap] blurred; [painter], the unblurred one, is replaced. */
    @Composable
    override fun compose(imageBitmap: ImageBitmap, painter: Painter): Painter =
        remember(imageBitmap, radius) { BlurredPainter(imageBitmap, radius) }
}

/** Draws a blurred copy of [source] at [source]'s own size. */
private class BlurredPainter(source: ImageBitmap, radius: Int) : Painter() {

    private val sourceSize = Size(source.width.toFloat(), source.height.toFloat())
    private val blurred: ImageBitmap = blur(source.asAndroidBitmap(), radius).asImageBitmap()
    private var alpha = 1f
    private var colorFilter: ColorFilter? = null

    override val intrinsicSize: Size get() = sourceSize

    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun DrawScope.onDraw() {
        drawImage(
            blurred,
            srcOffset = IntOffset.Zero,
            srcSize = IntSize(blurred.width, blurred.height),
            dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt()),
            alpha = alpha,
            colorFilter = colorFilter,
        )
    }
}

/**
 * A blurred copy of [source]. Large radii are blurred on a copy scaled down so that about four
 * pixels remain of the radius, which keeps the work small; the copy is scaled up again when drawn.
 */
private fun blur(source: Bitmap, radius: Int): Bitmap {
    // Pixels of a hardware bitmap cannot be read: take a software copy first.
    val readable = if (source.config == Bitmap.Config.HARDWARE) source.copy(Bitmap.Config.ARGB_8888, false) else source
    if (radius <= 0) return readable
    val factor = maxOf(1, radius / 4)
    val width = maxOf(1, readable.width / factor)
    val height = maxOf(1, readable.height / factor)
    val small = Bitmap.createScaledBitmap(readable, width, height, true)
    val smallRadius = maxOf(1, (radius.toFloat() / factor).roundToInt())

    val pixels = IntArray(width * height)
    small.getPixels(pixels, 0, width, 0, 0, width, height)
    val scratch = IntArray(width * height)
    // Three box blurs in a row come close to a Gaussian blur.
    repeat(3) {
        boxBlurPass(pixels, scratch, width, height, smallRadius, horizontal = true)
        boxBlurPass(scratch, pixels, width, height, smallRadius, horizontal = false)
    }
    val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    result.setPixels(pixels, 0, width, 0, 0, width, height)
    return result
}

/**
 * One box-blur pass along the rows ([horizontal]) or the columns: each pixel of [dst] becomes the
 * mean of the 2 * [radius] + 1 pixels of [src] around it on its line, the edge pixel standing in
 * for those past the edge.
 */
private fun boxBlurPass(src: IntArray, dst: IntArray, width: Int, height: Int, radius: Int, horizontal: Boolean) {
    val length = if (horizontal) width else height
    val lines = if (horizontal) height else width
    val step = if (horizontal) 1 else width
    val window = 2 * radius + 1
    for (line in 0 until lines) {
        val start = if (horizontal) line * width else line
        fun at(i: Int): Int = src[start + i.coerceIn(0, length - 1) * step]
        var a = 0
        var r = 0
        var g = 0
        var b = 0
        for (i in -radius..radius) {
            val p = at(i)
            a += p ushr 24
            r += (p shr 16) and 0xFF
            g += (p shr 8) and 0xFF
            b += p and 0xFF
        }
        for (i in 0 until length) {
            dst[start + i * step] = ((a / window) shl 24) or ((r / window) shl 16) or ((g / window) shl 8) or (b / window)
            val out = at(i - radius)
            val next = at(i + radius + 1)
            a += (next ushr 24) - (out ushr 24)
            r += ((next shr 16) and 0xFF) - ((out shr 16) and 0xFF)
            g += ((next shr 8) and 0xFF) - ((out shr 8) and 0xFF)
            b += (next and 0xFF) - (out and 0xFF)
        }
    }
}
