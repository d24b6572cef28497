package nu.veldezo.event_core.feature.main

import android.view.View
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

/** The bar's round centre button, live tracking's shortcut, on an event with an odd number of tabs. */
@RunWith(RobolectricTestRunner::class)
class CentreButtonTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    /**
     * A start of an install that has seen event 101 before (its welcome image closed on the first start) opens
     * on the timeline with the centre button shown at once, whole above the bar; a finger on it opens live tracking.
     */
    @Test
    fun aReturningStartShowsTheCentreButtonAndItOpensLiveTracking() {
        var launched: android.app.Activity? = null
        val stopServers = AppHost.startServers()
        try {
            // The first start: the event's welcome image, closed by the user's finger.
            val first = AppHost.launchReturning(101L).also { launched = it }
            IntroHost.closeTheWelcome(first)
            first.finish()
            AppHost.settle()
            // The next start opens on the timeline with the event's bar.
            val activity = AppHost.launchReturning(101L, newsletter = true).also { launched = it }
            assertEquals(R.id.timeline, EventHost.navController(activity).currentDestination?.id)
            val centre = activity.findViewById<View>(R.id.centerButton)
            val bar = activity.findViewById<View>(R.id.bottom_nav)
            assertTrue("the centre button is hidden", centre.isShown)
            assertTrue("${centre.width}x${centre.height}", centre.width > 0 && centre.height > 0)
            // Drawn (and touched) above the bar, not under it.
            assertTrue("centre z ${centre.z}, bar z ${bar.z}", centre.z > bar.z)
            TouchHost.tap(centre)
            IntroHost.closeTheIntro(activity, R.id.tracking)
        } finally {
            try { launched?.finish(); AppHost.settle() } finally { stopServers() }
        }
    }
}
