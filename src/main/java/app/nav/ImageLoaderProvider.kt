package app.nav

import android.content.Context
import app.eventfilter.DispatchCallable
import app.imagebuilder.MarkerStore
import app.imageloader.ConfiguredImageLoader
import app.imagerequest.RequestDefaults
import app.lazyinit.LazyUtils
import app.transition.FadeTransitionFactory
import coil.size.Precision
import nu.veldezo.eventapp.EventApplication

@Suppress("SpellCheckingInspection")
class ImageLoaderProvider(
    val application: EventApplication,
) {

    fun createImageLoader(): ConfiguredImageLoader {
        val context: Context = application
        val applicationContext = context.applicationContext
        // The 27 and the trailing masks passed to copyWith are positional flags whose meaning is
        // not stated here; keep them paired with the argument lists exactly as written.
        val builder = MarkerStore(applicationContext, 27)
        // Overrides the precision and then the transition of the default request options.
        val precision = Precision.AUTOMATIC
        builder.defaults = RequestDefaults.copyWith(builder.defaults as RequestDefaults, null, precision, 32735)
        val transitionFactory = FadeTransitionFactory(100)
        // Each copyWith starts from the current defaults, so the transition step keeps the
        // precision set just before; swapping the order would not drop either.
        builder.defaults = RequestDefaults.copyWith(builder.defaults as RequestDefaults, transitionFactory, null, 32751)
        // The memory cache is built lazily, only when the loader first needs it.
        builder.memoryCache = LazyUtils.lazy(DispatchCallable(12, context))
        return builder.build()
    }
}
