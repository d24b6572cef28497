package nu.veldezo.event_core.feature.events_overview

import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import nu.veldezo.eventapp.TouchHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.servers.events.EventApiServer

/** A fresh install opens on the events overview, which shows the stand-in server's events. */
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
            // A category's header (its arrow, HeaderClickHandler kind 0) opens the filter map with that category's preset.
            scrollTo(controller.get(), "Upcoming")
            TouchHost.tap(controller.get().findViewById(R.id.recycler), "Upcoming")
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

    /** A card's star saves its event at the stand-in and the card shows it starred; a second tap asks first. */
    @Test
    fun aCardsStarSavesItsEvent() {
        val stopServers = AppHost.startServers()
        try {
            val controller = AppHost.launch()
            val activity = controller.get()
            // The user scrolls the overview to the Today row.
            scrollTo(activity, "Lakeside Triathlon")
            val star = { AppHost.clickableWith(activity.window.decorView, "Lakeside Triathlon").findViewById<android.widget.ImageView>(R.id.favorite) }
            assertEquals(R.drawable.ic_star_line, shadowOf(star().drawable).createdFromResId)
            TouchHost.scrollTo(star())
            TouchHost.tap(star())
            AppHost.settleUntil { shadowOf(star().drawable).createdFromResId == R.drawable.ic_star }
            assertTrue(favourites().contains("Lakeside Triathlon"))
            assertEquals(R.drawable.ic_star, shadowOf(star().drawable).createdFromResId)
            // Tapped again, the star asks before it removes the event: the event stays saved meanwhile.
            TouchHost.tap(star())
            AppHost.settle()
            val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            assertTrue(dialog != null && dialog.isShowing)
            assertTrue(AppHost.texts(dialog.window!!.decorView).toString(), AppHost.texts(dialog.window!!.decorView).contains("Do you want to remove this event from your favourites?"))
            assertTrue(favourites().contains("Lakeside Triathlon"))
            controller.pause().stop().destroy()
        } finally {
            stopServers()
        }
    }

    /** The user scrolls the overview's rows until [text] is shown, then brings it whole onto the screen. */
    private fun scrollTo(activity: android.app.Activity, text: String) {
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        AppHost.settleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i); AppHost.settle(3)
            if (AppHost.textView(activity.window.decorView, text) != null) break
        }
        TouchHost.scrollTo(AppHost.textView(activity.window.decorView, text)!!)
    }

    /** The install's saved events at the stand-in (its unique_identifier is the bearer). */
    private fun favourites(): String {
        val identifier = app.settings2.AppPreferences.shouldBackupPreferences.getString("unique_identifier", null)
        val request = okhttp3.Request.Builder().url(System.getProperty("eventapp.api.baseUrl") + "events/favorites")
            .header("Authorization", "Bearer $identifier").build()
        return okhttp3.OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }
}
