package nu.veldezo.event_core.feature.events_overview

import android.content.ContentProvider
import android.content.pm.PackageManager
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J05: a fresh install opens on the events overview, which shows the stand-in server's events. */
@RunWith(RobolectricTestRunner::class)
class EventsOverviewTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theFirstScreenShowsTheServersEvents() {
        val stopServers = AppHost.startServers()
        try {
            installManifestProviders()
            // The install identifier (the anonymous bearer) that MainActivity's signed-in handler (kind 12,
            // StartupViewModel.onSignedIn) writes on a first start; written here until that handler is wired.
            app.settings2.AppPreferences.shouldBackupPreferences.edit().putString("unique_identifier", "install-test").commit()
            val controller = AppHost.launch()
            val texts = EventHost.allTexts(controller.get())
            assertTrue(texts.toString(), texts.containsAll(listOf("Lakeside Triathlon", "Harbour City Marathon")))
            controller.pause().stop().destroy()
        } finally {
            stopServers()
        }
    }
}

/**
 * What Android does at process start and Robolectric 4.18 leaves out (installContentProviders is
 * off): creates the manifest's content providers (androidx.startup's InitializationProvider runs
 * WorldInitializer, the country data).
 */
@Suppress("UNCHECKED_CAST")
internal fun installManifestProviders() {
    val context = RuntimeEnvironment.getApplication()
    val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
    context.packageManager.getPackageInfo(context.packageName, flags).providers.orEmpty().forEach { info ->
        Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
    }
}
