package nu.veldezo.event_core.feature.events_overview

import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** J05: a fresh install opens on the events overview, which shows the stand-in server's events. */
@RunWith(RobolectricTestRunner::class)
class EventsOverviewTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theFirstScreenShowsTheServersEvents() {
        val stopServers = AppHost.startServers()
        try {
            // The install identifier (the anonymous bearer) that the app's login routine
            // (StartupViewModel.onSignedIn) writes; nothing in the start hands that routine on yet.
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
