@file:OptIn(InternalLandscapistApi::class)

package coilimage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import coil3.ImageLoader
import coil3.request.ImageRequest
import com.skydoves.landscapist.ImageLoadState
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.InternalLandscapistApi
import com.skydoves.landscapist.components.ComposeFailureStatePlugins
import com.skydoves.landscapist.components.ComposeLoadingStatePlugins
import com.skydoves.landscapist.components.ImageComponent
import com.skydoves.landscapist.components.imagePlugins
import imageload.ImageOptionsContent

/**
 * The content of one image request state: reports each new state to [onImageStateChanged], lets
 * the [component]'s plugins draw the loading and failure states, and draws the loaded image with
 * the component's plugins applied.
 */
@Composable
fun ImageStateContent(
    imageState: ImageLoadState,
    component: ImageComponent,
    imageOptions: ImageOptions,
    imageRequest: () -> ImageRequest,
    onImageStateChanged: (ImageLoadState) -> Unit,
    imageLoader: @Composable () -> ImageLoader,
) {
    LaunchedEffect(imageState) { onImageStateChanged(imageState) }
    when (imageState) {
        is ImageLoadState.Loading ->
            component.ComposeLoadingStatePlugins(Modifier, imageOptions) { }
        is ImageLoadState.Failure ->
            component.ComposeFailureStatePlugins(Modifier, imageOptions, imageState.reason)
        is ImageLoadState.Success ->
            ImageOptionsContent(imageState, imageOptions, imagePlugins = component.imagePlugins)
        else -> Unit
    }
}
