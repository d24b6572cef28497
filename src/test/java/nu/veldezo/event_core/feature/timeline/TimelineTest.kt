package nu.veldezo.event_core.feature.timeline

import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job J13: the app opens the chosen event on its timeline, fed by GET events/{id}/timeline. */
@RunWith(RobolectricTestRunner::class)
class TimelineTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val stopServers = AppHost.startServers()
        try {
            // Event 105's timeline has 11 updates: the stand-in's first page holds 10 and a next link.
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "105").commit()
            val activity = AppHost.launchReturning(105)
            AppHost.settleUntil { "Thank you, Eldoret" in EventHost.allTexts(activity) }
            // The user scrolls down the list until its last row, which loads page 2, shows the oldest update.
            val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(nu.veldezo.event_core.R.id.timelineList)
            for (round in 1..30) {
                if ("Registration is open" in EventHost.allTexts(activity)) break
                list.scrollBy(0, 400)
                AppHost.settle(3)
            }
            assertTrue(EventHost.allTexts(activity).toString(), "Registration is open" in EventHost.allTexts(activity))
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }

    @Test
    fun theEventOpensOnItsTimeline() {
        val stopServers = AppHost.startServers()
        try {
            // A returning install that has already seen the event's welcome overlay.
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "101").commit()
            val activity = AppHost.launchReturning(101)
            assertEquals(MainActivity::class.java, activity.javaClass)
            val nav = EventHost.navController(activity)
            AppHost.settleUntil { EventHost.allTexts(activity).let { t -> t.any { "Recover with our partner" in it } && t.any { "Course map" in it } } }
            // The timeline is the start destination.
            assertEquals(nu.veldezo.event_core.R.id.timeline, nav.graph.startDestinationId)
            nav.getBackStackEntry(nu.veldezo.event_core.R.id.timeline)
            val texts = EventHost.allTexts(activity)
            // The newest seeded update of the event (GET events/{id}/timeline) and its first
            // shortcut in the info header (GET events/{id}/widgets).
            assertTrue(texts.toString(), texts.any { "Recover with our partner" in it })
            assertTrue(texts.toString(), texts.any { "Course map" in it })
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
