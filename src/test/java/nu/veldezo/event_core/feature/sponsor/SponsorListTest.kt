package nu.veldezo.event_core.feature.sponsor

import android.content.Intent
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import nu.veldezo.eventapp.IntroHost
import nu.veldezo.eventapp.TouchHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sponsors sheet shows the event's sponsor categories (GET events/{id}/sponsors); a partner opens its link. */
@RunWith(RobolectricTestRunner::class)
class SponsorListTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    /** Event 101's partners sheet, from the timeline's Partners "See all", shows its categories and tiles; a finger on the main partner's tile opens its site. */
    @Test
    fun theSponsorSheetShowsThePartnersAndOpensOne() {
        var launched: android.app.Activity? = null
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101).also { launched = it }
            // The event's first visit shows its welcome image over the timeline: the user closes it.
            IntroHost.closeTheWelcome(activity)
            // The user scrolls the timeline to its Partners header and taps its See all.
            val partners = activity.getString(R.string.timeline_header_partners)
            val seeAll = activity.getString(R.string.timeline_header_see_all)
            AppHost.settleUntil { AppHost.textView(activity.window.decorView, seeAll) != null }
            for (round in 1..30) {
                if (AppHost.rowWith(activity.window.decorView, partners) != null) break
                activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.timelineList).scrollBy(0, 400)
                AppHost.settle(3)
            }
            TouchHost.scrollTo(AppHost.rowWith(activity.window.decorView, partners)!!, seeAll)
            TouchHost.tap(AppHost.rowWith(activity.window.decorView, partners)!!, seeAll)
            AppHost.settleUntil { EventHost.navController(activity).currentDestination?.id == R.id.sponsorListBottomSheetFragment }
            assertEquals(R.id.sponsorListBottomSheetFragment, EventHost.navController(activity).currentDestination?.id)
            fun sheet() = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager.fragments
                .filterIsInstance<SponsorListBottomSheetFragment>().singleOrNull()?.dialog?.window?.decorView
            fun tile() = sheet()?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSponsors)?.getChildAt(0)
                ?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)?.getChildAt(0)
            AppHost.settleUntil { (tile()?.width ?: 0) > 0 }
            // The categories' titles show, and the main partner's tile (Harbour Bank) is shown across the sheet.
            val texts = AppHost.texts(sheet()!!)
            assertTrue(texts.toString(), texts.containsAll(listOf("Main partner", "Suppliers")))
            assertTrue("${tile()!!.width} of ${sheet()!!.width} px", tile()!!.width > sheet()!!.width / 2)
            val started = shadowOf(activity.application)
            while (started.nextStartedActivity != null) Unit
            TouchHost.tap(tile()!!)
            val opened = started.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened?.action)
            assertEquals("https://bank.example", opened?.dataString)
        } finally {
            try { launched?.finish(); AppHost.settle() } finally { stopServers() }
        }
    }
}
