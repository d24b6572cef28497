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
            // The row at the end of a paged timeline loads the next page (the stand-in's page 2).
            val timeline = activity.supportFragmentManager.fragments.filterIsInstance<androidx.navigation.fragment.NavHostFragment>().first()
                .childFragmentManager.fragments.filterIsInstance<TimelineFragment>().first()
            val page2 = System.getProperty("eventapp.api.baseUrl") + "events/101/timeline?page=2"
            val paged = nu.veldezo.shared.data.model.Pagination(11, 10, 10, 1, 2, nu.veldezo.shared.data.model.Links(page2, null))
            AppHost.settleUntil {
                // (Again while a refresh of page 1 replaced the paging before the row was bound.)
                if (timeline.timelineViewModel.pagination?.currentPage != 2) {
                    timeline.timelineViewModel.pagination = paged
                    timeline.timelineAdapter.submitList(listOf("load_next")) { timeline.timelineAdapter.notifyDataSetChanged() }
                }
                timeline.timelineViewModel.pagination?.currentPage == 2
            }
            assertEquals(2, timeline.timelineViewModel.pagination?.currentPage)
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
