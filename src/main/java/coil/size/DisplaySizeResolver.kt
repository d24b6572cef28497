package coil.size

import android.content.Context
import kotlin.math.max

/**
 * A [SizeResolver] that returns a square whose sides equal the longest side of the device's display.
 */
data class DisplaySizeResolver(private val context: Context) : SizeResolver {

    override suspend fun size(): Size {
        val displayMetrics = context.resources.displayMetrics
        // The longer side keeps the result unchanged on rotation; 1080x2400 gives 2400x2400.
        val maxSide = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val dimension = Dimension.Pixels(maxSide)
        return Size(dimension, dimension)
    }
}
