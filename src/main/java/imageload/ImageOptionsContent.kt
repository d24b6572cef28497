@file:OptIn(InternalLandscapistApi::class)

package imageload

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil3.Image
import coil3.asDrawable
import com.skydoves.landscapist.ImageLoadState
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.InternalLandscapistApi
import com.skydoves.landscapist.LandscapistImage
import com.skydoves.landscapist.plugins.ImagePlugin
import com.skydoves.landscapist.rememberDrawablePainter

/**
 * Draws a loaded image with [imageOptions] (alignment, content scale, alpha, colour filter);
 * nothing is drawn while loading, after a failure or for data that is not an image.
 */
@Composable
fun ImageOptionsContent(
    imageState: ImageLoadState,
    imageOptions: ImageOptions,
    modifier: Modifier = Modifier,
    imagePlugins: List<ImagePlugin> = emptyList(),
) {
    if (imageState !is ImageLoadState.Success) return
    val drawable = when (val data = imageState.data) {
        is Drawable -> data
        is Image -> data.asDrawable(LocalContext.current.resources)
        else -> null
    } ?: return
    imageOptions.LandscapistImage(
        modifier = modifier,
        painter = rememberDrawablePainter(drawable, imagePlugins),
    )
}
