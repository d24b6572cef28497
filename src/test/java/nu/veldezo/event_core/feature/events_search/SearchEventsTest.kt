package nu.veldezo.event_core.feature.events_search

import android.widget.EditText
import app.settings2.AppPreferences
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import nu.veldezo.eventapp.TouchHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * A finger on the overview's "Search events" opens the search (the events map's search field, focused);
 * text typed there lists the events the stand-in server finds.
 */
@RunWith(RobolectricTestRunner::class)
class SearchEventsTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun typingANameListsTheMatchingEvent() {
        var launched: ActivityController<*>? = null
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launch().also { launched = it }.get()
            AppHost.settleUntil { AppPreferences.shouldBackupPreferences.getString("unique_identifier", null) != null }
            // The finger lands on the bar's words, "Search events" (the hint of its field).
            val field = activity.findViewById<EditText>(R.id.searchBarInput)!!
            assertEquals("Search events", field.hint.toString())
            TouchHost.tap(field)
            AppHost.settleUntil { EventHost.allTexts(activity).contains("Lakeside Triathlon") }
            assertEquals(R.id.eventsFilterMapFragment, EventHost.navController(activity).currentDestination?.id)
            val search = activity.findViewById<EditText>(R.id.searchInput)!!
            assertTrue("the search field has no focus", search.isFocused)
            search.setText("Alpine")
            AppHost.settleUntil { EventHost.allTexts(activity).let { "Alpine Cycle Classic" in it && "Harbour City Marathon" !in it } }
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.any { "Alpine Cycle Classic" in it })
            assertFalse(texts.toString(), texts.any { "Harbour City Marathon" in it })
        } finally {
            try { launched?.pause()?.stop()?.destroy() } finally { stopServers() }
        }
    }
}
