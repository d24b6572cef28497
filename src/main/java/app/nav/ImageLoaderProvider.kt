package app.nav

import android.content.Context
import app.eventfilter.DispatchCallable
import coil.ImageLoader
import coil.disk.DiskCache
import coil.size.Precision
import coil.transition.CrossfadeTransition
import nu.veldezo.eventapp.EventApplication

@Suppress("SpellCheckingInspection")
class ImageLoaderProvider(
    val application: EventApplication,
) {

    fun createImageLoader(): ImageLoader {
        val context: Context = application
        val applicationContext = context.applicationContext
        val builder = ImageLoader.Builder(applicationContext)
        // Overrides the precision and then the transition of the default request options.
        // Each step starts from the current defaults, so the transition step keeps the precision.
        builder.precision(Precision.AUTOMATIC)
        builder.transitionFactory(CrossfadeTransition.Factory(100))
        // The disk cache is built lazily, only when the loader first needs it.
        builder.diskCache { DispatchCallable(12, context).invoke() as DiskCache }
        return builder.build()
    }
}
