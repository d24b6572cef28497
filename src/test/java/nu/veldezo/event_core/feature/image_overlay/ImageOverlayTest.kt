package nu.veldezo.event_core.feature.image_overlay

import android.view.View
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

/**
 * Job J49: on the first visit of an event the timeline opens its welcome image full screen (the
 * event's welcome image from the stand-in); the close button returns to the event's timeline.
 */
@RunWith(RobolectricTestRunner::class)
class ImageOverlayTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theWelcomeImageOpensFullScreenAndClosesToTheTimeline() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            val nav = EventHost.navController(activity)
            AppHost.settleUntil { nav.currentDestination?.id == R.id.imageOverlayFragment }
            assertEquals(R.id.imageOverlayFragment, nav.currentDestination?.id)
            val overlay = nav.currentBackStackEntry!!.arguments!!.getSerializable("type")
            assertEquals(ImageOverlayType.TIMELINE, overlay)
            AppHost.clickableWith(activity.window.decorView, "Close").performClick()
            AppHost.settleUntil { nav.currentDestination?.id == R.id.timeline && EventHost.allTexts(activity).contains("Harbour City Marathon") }
            assertEquals(R.id.timeline, nav.currentDestination?.id)
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.contains("Harbour City Marathon"))
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }

    /** Rift Valley Half Marathon (105) has no live tracking or route: a finger on the welcome image's Close reaches it. */
    @Test
    fun theWelcomeImageOfAnEventWithoutTrackingClosesByAFinger() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(105)
            val nav = EventHost.navController(activity)
            AppHost.settleUntil { nav.currentDestination?.id == R.id.imageOverlayFragment }
            assertEquals(R.id.imageOverlayFragment, nav.currentDestination?.id)
            nu.veldezo.eventapp.TouchHost.tap(activity.window.decorView, "Close")
            AppHost.settleUntil { nav.currentDestination?.id == R.id.timeline && EventHost.allTexts(activity).contains("Rift Valley Half Marathon") }
            assertEquals(R.id.timeline, nav.currentDestination?.id)
            assertTrue(EventHost.allTexts(activity).toString(), EventHost.allTexts(activity).contains("Rift Valley Half Marathon"))
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
