package nu.veldezo.event_core.feature.events_overview

import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.servers.events.EventApiServer

/** J05: a fresh install opens on the events overview, which shows the stand-in server's events. */
@RunWith(RobolectricTestRunner::class)
class EventsOverviewTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theFirstScreenShowsTheServersEvents() {
        val stopServers = AppHost.startServers()
        // This test's own event API stand-in (what it received is read below), in place of the shared one.
        val api = EventApiServer().start().applyToSystemProperties()
        try {
            val controller = AppHost.launch()
            // The overview is longer than the screen: scroll through its rows, as a user would, and read each.
            val texts = mutableSetOf<String>()
            AppHost.settleUntil {
                val list = controller.get().findViewById<RecyclerView>(R.id.recycler)
                for (i in 0 until (list?.adapter?.itemCount ?: 0)) { list.scrollToPosition(i); AppHost.settle(1); texts += EventHost.allTexts(controller.get()) }
                texts.containsAll(listOf("Lakeside Triathlon", "Harbour City Marathon")) && api.deviceProfileIdentifiers().isNotEmpty()
            }
            assertTrue(texts.toString(), texts.containsAll(listOf("Lakeside Triathlon", "Harbour City Marathon")))
            // The overview was fetched with the identifier the login routine stored, which made the device profile.
            val identifier = app.settings2.AppPreferences.shouldBackupPreferences.getString("unique_identifier", null)
            assertEquals(listOf(identifier), api.deviceProfileIdentifiers())
            // A category's "show all" tile (HeaderClickHandler kind 2) opens the filter map with that category's preset.
            val adapter = controller.get().findViewById<RecyclerView>(R.id.recycler).adapter as app.eventlist.EventsOverviewAdapter
            app.eventlist.HeaderClickHandler(adapter, 2)(ui.showall.ShowAllItem(nu.veldezo.event_core.data.model.EventCategory.UPCOMING, 12))
            AppHost.settle()
            val nav = EventHost.navController(controller.get())
            assertEquals(R.id.eventsFilterMapFragment, nav.currentDestination?.id)
            assertTrue(nav.currentBackStackEntry!!.arguments!!.get("filterPreset") is nu.veldezo.event_core.data.model.UpcomingFilterPreset)
            controller.pause().stop().destroy()
        } finally {
            api.stop()
            stopServers()
        }
    }
}
