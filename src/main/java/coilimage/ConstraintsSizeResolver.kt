@file:OptIn(InternalLandscapistApi::class)

package coilimage

import androidx.compose.ui.unit.Constraints
import coil3.size.Dimension
import coil3.size.Size
import coil3.size.SizeResolver
import com.skydoves.landscapist.InternalLandscapistApi
import com.skydoves.landscapist.constraints.Constrainable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

/**
 * Sizes an image request from the layout constraints the image is measured with: [size] waits
 * until the first non-zero constraints are set; an unbounded side stays undefined.
 */
class ConstraintsSizeResolver : SizeResolver, Constrainable {

    private val constraints = MutableStateFlow(Constraints.fixed(0, 0))

    override suspend fun size(): Size = constraints.mapNotNull { it.toSizeOrNull() }.first()

    override fun setConstraints(constraints: Constraints) {
        this.constraints.value = constraints
    }

    private fun Constraints.toSizeOrNull(): Size? = when {
        isZero -> null
        else -> Size(
            width = if (hasBoundedWidth) Dimension(maxWidth) else Dimension.Undefined,
            height = if (hasBoundedHeight) Dimension(maxHeight) else Dimension.Undefined,
        )
    }
}
