package nu.veldezo.event_core.feature.events_filter_map

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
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
import stubs.maps.ShadowMapView

/**
 * A finger on the overview's search bar opens the events filter map; its map shows the events' markers and its
 * sheet the filter preset chips and the stand-in's events with their count.
 */
@RunWith(RobolectricTestRunner::class)
class EventsFilterMapTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theMapSheetListsTheEventsAndThePresets() {
        val stopServers = AppHost.startServers()
        try {
            app.settings2.AppPreferences.shouldBackupPreferences.edit().putString("unique_identifier", "install-test").commit()
            val controller = AppHost.launch()
            val activity = controller.get()
            TouchHost.tap(activity.findViewById<View>(R.id.searchBarInput))
            AppHost.settleUntil { EventHost.allTexts(activity).let { t -> t.containsAll(listOf("All", "Upcoming", "5 events", "Lakeside Triathlon")) } }
            assertEquals(R.id.eventsFilterMapFragment, EventHost.navController(activity).currentDestination?.id)
            val texts = EventHost.allTexts(activity)
            // The sheet: the preset chips, the count and one row for each of the stand-in's events.
            assertTrue(texts.toString(), texts.containsAll(listOf("All", "Upcoming", "5 events")))
            assertEquals(texts.toString(), 1, texts.count { it == "Lakeside Triathlon" })
            // The map (the host's renderer stand-in) shows each event's marker, and no notice of missing Play services.
            val map = ShadowMapView.rendererOf(activity.findViewById(R.id.mapView))
            assertEquals(map.toString(), 5, map.markers().size)
            assertTrue(texts.toString(), texts.none { "Google Play services" in it })
            // The last event stands below the sheet's first rows: scroll the list to it, as a user would.
            val list = activity.findViewById<RecyclerView>(R.id.eventsList)
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            AppHost.settleUntil { EventHost.allTexts(activity).contains("Rift Valley Half Marathon") }
            val scrolled = EventHost.allTexts(activity)
            assertEquals(scrolled.toString(), 1, scrolled.count { it == "Rift Valley Half Marathon" })
            // The chips stand apart, and the one a user picks is marked (drawn in the event colour, the others not).
            val chips = activity.findViewById<RecyclerView>(R.id.chipsList)
            val row = (0 until chips.childCount).map { chips.getChildAt(it) }
            for ((left, right) in row.zipWithNext()) assertTrue("the chips run together", right.left > left.right)
            TouchHost.tap(AppHost.rowWith(chips, "Upcoming")!!)
            AppHost.settleUntil { AppHost.rowWith(activity.window.decorView, "Upcoming")!!.backgroundTintList != AppHost.rowWith(activity.window.decorView, "All")!!.backgroundTintList }
            val picked = AppHost.rowWith(activity.window.decorView, "Upcoming")!!
            val other = AppHost.rowWith(activity.window.decorView, "All")!!
            assertTrue(picked.background != null)
            assertTrue(picked.backgroundTintList!!.defaultColor != other.backgroundTintList!!.defaultColor)
            controller.pause().stop().destroy()
        } finally {
            stopServers()
        }
    }
}
