package nu.veldezo.eventapp

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import app.config.SportFacebookConfig
import app.di5.ApplicationComponent
import app.di5.ApplicationInjector
import app.db.helper.AppUtils
import app.dispatch3.DispatchLambda
import app.nav.ImageLoaderProvider
import app.settings2.AppPreferences
import coil.ImageLoader
import com.bugsnag.android.Bugsnag
import coil.ImageLoaderFactory
import com.squareup.moshi.Moshi
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import event.ActiveEventHolder
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

/**
 * The application: a Hilt application whose component is [ApplicationComponent] over the
 * application context, the host of the sign-in module's Koin graph and Coil's image loader.
 */
class EventApplication : Application(), GeneratedComponentManager<Any>, ImageLoaderFactory {

    private val componentManager = ApplicationComponentManager {
        ApplicationComponent(ApplicationContextModule(this))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // The component is built before anything else starts; the application has no injected
        // members.
        generatedComponent() as ApplicationInjector
        super.onCreate()
        context = applicationContext
        // Crash reporting, set up from the manifest's meta-data; the view models add metadata to it.
        Bugsnag.start(this)
        AppUtils.applicationId = packageName
        ActiveEventHolder.init(this)
        // The app's default preferences, as PreferenceManager names them.
        AppPreferences.defaultPreferences = getSharedPreferences(packageName + "_preferences", MODE_PRIVATE)
        AppPreferences.shouldBackupPreferences = getSharedPreferences(packageName + "_private_preferences", MODE_PRIVATE)
        AppPreferences.moshi = (generatedComponent() as ApplicationComponent).provider0.get() as Moshi
        val config = (generatedComponent() as ApplicationComponent).provider1.get() as SportFacebookConfig
        @Suppress("UNCHECKED_CAST")
        startKoin(DispatchLambda(8, this, config) as KoinApplication.() -> Unit)
        AppCompatDelegate.setDefaultNightMode(AppPreferences.appearance.setting)
    }

    override fun newImageLoader(): ImageLoader = ImageLoaderProvider(this).createImageLoader()

    companion object {
        /** The application context, set when the application is created. */
        @JvmStatic
        lateinit var context: Context
    }
}
