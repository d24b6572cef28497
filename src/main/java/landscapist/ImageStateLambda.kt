/*
 * Content lambda that takes packed constraints and starts LoadImage with the captured request, the
 * display options and a loader obtained from the captured lambda.
 */
package landscapist

import androidx.compose.runtime.Composer
import coil3.ImageLoader
import coil3.request.ImageRequest
import holder.RequestKey
import imagecontent.LoadImage
import imageload.DisplayOptions
import imageload.ValueHolder
import kotlin.jvm.internal.Lambda
import layout.PackedConstraints

class ImageStateLambda(
    val modifier: RequestKey,
    val content: (Composer, Int) -> ImageLoader,
    val imageState: DisplayOptions,
) : Lambda<Unit>(3), (PackedConstraints, Composer, Int) -> Unit {
    override fun invoke(p1: PackedConstraints, p2: Composer, p3: Int) {
        val maxDimension = p1.value
        var packed = p3
        // If the caller left bits 14 empty, the composer's change check fills them. For example,
        // with p3 = 16 and an unchanged value, packed becomes 18, and 18 and 91 gives 18, so a
        // skipping composer skips the load.
        if (p3 and 14 == 0) packed = packed or if (p2.changed(maxDimension)) 4 else 2
        if (packed and 91 != 18 || !p2.skipping) {
            LoadImage(maxDimension, ValueHolder(modifier.value as ImageRequest), imageState, ValueHolder(content.invoke(p2, 0)), p2, packed and 14)
        } else p2.skipToGroupEnd()
    }
}
