package nu.veldezo.eventapp

import app.settings2.AppPreferences
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.servers.events.EventApiServer

/**
 * The process starts, the launcher forwards to the main screen, which shows its tabs;
 * the main shell's login routine gives the fresh install its identifier and a device profile; a link to
 * an unknown event leaves the event that was on.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theLauncherForwardsToTheMainScreenWithItsTabs() {
        val stopServers = AppHost.startServers()
        // This test's own event API stand-in (what it received is read below), in place of the shared one.
        val api = EventApiServer().start().applyToSystemProperties()
        try {
            val controller = AppHost.launch()
            AppHost.settleUntil { AppPreferences.shouldBackupPreferences.getString("unique_identifier", null) != null && api.deviceProfileIdentifiers().isNotEmpty() }
            val activity = controller.get()
            assertEquals(MainActivity::class.java, activity.javaClass)
            val texts = AppHost.texts(activity.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("Events", "Saved", "Profile")))
            val identifier = AppPreferences.shouldBackupPreferences.getString("unique_identifier", null)
            assertNotNull(identifier)
            assertEquals(listOf(identifier), api.deviceProfileIdentifiers())
            controller.pause().stop().destroy()

            // A link to an event the service does not know, opened while event 102 is on, shows the
            // overview with the overview's tabs, no longer 102's.
            AppPreferences.defaultPreferences.edit().putString("welcome_shown", "102").commit()
            AppPreferences.setSelectedEventId(102)
            AppHost.markOnboarded(102)
            val onEvent = AppHost.launch()
            AppHost.settleUntil { "Timeline" in AppHost.texts(onEvent.get().window.decorView) }
            assertTrue(AppHost.texts(onEvent.get().window.decorView).toString(), "Timeline" in AppHost.texts(onEvent.get().window.decorView))
            onEvent.pause().stop().destroy()
            val linked = AppHost.launch(android.net.Uri.parse("https://www.events.example/?event_id=999")).get()
            AppHost.settleUntil { AppHost.texts(linked.window.decorView).contains("Events") }
            val tabs = AppHost.texts(linked.window.decorView)
            assertTrue(tabs.toString(), tabs.containsAll(listOf("Events", "Saved", "Profile")) && "Timeline" !in tabs)
        } finally {
            api.stop()
            stopServers()
        }
    }
}
