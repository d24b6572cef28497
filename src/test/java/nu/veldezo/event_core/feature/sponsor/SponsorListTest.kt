package nu.veldezo.event_core.feature.sponsor

import android.os.Bundle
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

/** Job J17: the sponsors sheet shows the event's sponsor categories (GET events/{id}/sponsors). */
@RunWith(RobolectricTestRunner::class)
class SponsorListTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theSponsorSheetShowsTheCategories() {
        val stopServers = AppHost.startServers()
        try {
            // A returning install that has already seen the event's welcome overlay.
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "101").commit()
            val activity = AppHost.launchReturning(101)
            // The user scrolls the timeline to its Partners header and taps its See all.
            val partners = activity.getString(R.string.timeline_header_partners)
            AppHost.settleUntil { AppHost.textView(activity.window.decorView, activity.getString(R.string.timeline_header_see_all)) != null }
            for (round in 1..30) {
                if (AppHost.rowWith(activity.window.decorView, partners) != null) break
                activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.timelineList).scrollBy(0, 400)
                AppHost.settle(3)
            }
            AppHost.textView(AppHost.rowWith(activity.window.decorView, partners)!!, activity.getString(R.string.timeline_header_see_all))!!.performClick()
            AppHost.settleUntil { EventHost.navController(activity).currentDestination?.id == R.id.sponsorListBottomSheetFragment }
            assertEquals(R.id.sponsorListBottomSheetFragment, EventHost.navController(activity).currentDestination?.id)
            AppHost.settleUntil { EventHost.allTexts(activity).let { t -> t.any { "Main partner" in it } && t.any { "Suppliers" in it } } }
            val texts = EventHost.allTexts(activity)
            println("SPONSOR TEXTS: $texts")
            assertTrue(texts.toString(), texts.any { "Main partner" in it })
            assertTrue(texts.toString(), texts.any { "Suppliers" in it })
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
