/*
 * Picks the ImageLoader a composable uses. It takes the one provided through LocalImageLoader if
 * there is one, and otherwise the process-wide SingletonImageLoader for the current context. On
 * every path each startReplaceGroup is matched by an endReplaceGroup, so the composer's group
 * nesting stays balanced whichever branch runs.
 */
package landscapist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.Uri
import com.skydoves.landscapist.coil3.Platform
import fetcher.UriFetcherFactory
import kotlin.jvm.internal.Lambda
import localcontext.currentContext

class ImageLoaderProvider : Lambda<ImageLoader>(2), (Composer, Int) -> ImageLoader {
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Composer, p2: Int): ImageLoader {
        // The fixed integer keys identify these groups; removing an end call or reordering one
        // breaks the composer's group structure.
        p1.startReplaceGroup(-809384934)
        p1.startReplaceGroup(-1014546290)
        var imageLoader = p1.consume(LocalImageLoader)
        if (imageLoader == null) {
            p1.startReplaceGroup(-453555431)
            // Only non-Android platforms register their own default loader.
            if (Platform.Android == Platform.NonAndroid) {
                val defaultLoader = ImageLoader.Builder(currentContext(p1))
                    .components { add(UriFetcherFactory(), Uri::class) }
                    .build()
                SingletonImageLoader.setSafe(DefaultImageLoaderFactory(defaultLoader))
            }
            p1.endReplaceGroup()
            p1.startReplaceGroup(1961167096)
            val context = currentContext(p1)
            // SingletonImageLoader.get creates the singleton if needed, so this branch still
            // yields a loader when none was provided.
            imageLoader = SingletonImageLoader.get(context)
            p1.endReplaceGroup()
        }
        p1.endReplaceGroup()
        p1.endReplaceGroup()
        return imageLoader
    }

    companion object {
        /**
         * Shared stateless instance, so callers need not allocate a provider.
         */
        val Default: ImageLoaderProvider = ImageLoaderProvider()
    }
}
