package nu.veldezo.event_core.feature.image_overlay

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

/**
 * On the first visit of an event the timeline opens its welcome image full screen (the
 * event's welcome image from the stand-in); the close button returns to the event's timeline.
 */
@RunWith(RobolectricTestRunner::class)
class ImageOverlayTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theWelcomeImageOpensFullScreenAndClosesToTheTimeline() = closeTheWelcomeImage(101, "Harbour City Marathon")

    /** Rift Valley Half Marathon (105) has no live tracking or route: a finger on the welcome image's Close reaches it. */
    @Test
    fun theWelcomeImageOfAnEventWithoutTrackingClosesByAFinger() = closeTheWelcomeImage(105, "Rift Valley Half Marathon")

    /** The first visit of [eventId] opens its welcome image over the timeline; a finger on its Close returns to [event]'s timeline. */
    private fun closeTheWelcomeImage(eventId: Long, event: String) {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(eventId)
            val nav = EventHost.navController(activity)
            AppHost.settleUntil { nav.currentDestination?.id == R.id.imageOverlayFragment }
            assertEquals(R.id.imageOverlayFragment, nav.currentDestination?.id)
            assertEquals(ImageOverlayType.TIMELINE, nav.currentBackStackEntry!!.arguments!!.getSerializable("type"))
            TouchHost.tap(activity.window.decorView, "Close")
            AppHost.settleUntil { nav.currentDestination?.id == R.id.timeline && EventHost.allTexts(activity).contains(event) }
            assertEquals(R.id.timeline, nav.currentDestination?.id)
            assertTrue(EventHost.allTexts(activity).toString(), EventHost.allTexts(activity).contains(event))
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
