/*
 * Holds the arguments of one RequestImage call so Compose can run that call again. When invoked
 * with a composer, it passes the stored request key, modifier, loader lambda, component, display
 * options, state callback and state holder straight back to RequestImage.
 */
package landscapist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import coil3.ImageLoader
import component.ImageComponent
import holder.RequestKey
import imagecontent.RequestImage
import imageload.DisplayOptions
import imageload.ImageLoadState
import imagestate.ImageStateHolder
import kotlin.jvm.internal.Lambda

class ImageCompositionWrapper(
    val modifier: RequestKey,
    val state: Modifier,
    val content: (Composer, Int) -> ImageLoader,
    val placeholder: ImageComponent,
    val transform: DisplayOptions,
    val onState: (ImageLoadState) -> Unit,
    val imageState: ImageStateHolder,
    val changed: Int,
    val switchId: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * Each restart supplies a new composer. The saved changed mask gets bit 0x1 set, and
     * updateChangedFlags then adjusts it before it is passed to the re-run.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (switchId) {
            0 -> RequestImage(
                modifier,
                state,
                content,
                placeholder,
                transform,
                onState,
                imageState,
                p1,
                updateChangedFlags(changed or 0x1)
            )
            else -> RequestImage(
                modifier,
                state,
                content,
                placeholder,
                transform,
                onState,
                imageState,
                p1,
                updateChangedFlags(changed or 0x1)
            )
        }
    }
}
