package nu.veldezo.eventapp

import android.app.Activity
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

/** The first visit of an event's map tab (Live tracking, Route), for the tests of those tabs. */
object IntroHost {

    /** An event's first visit shows its welcome image over the timeline: the user closes it by its "Close". */
    fun closeTheWelcome(activity: Activity) {
        AppHost.settleUntil { TouchHost.withWords(activity.window.decorView, "Close") != null }
        TouchHost.tap(activity.window.decorView, "Close")
        AppHost.settleUntil { EventHost.navController(activity).currentDestination?.id == R.id.timeline }
    }

    /**
     * The tab's intro (the event's tracking image) covers it on the first visit; the user closes it by
     * its "Close" button and is back on [tab] with the map's own navigation ("Races") shown, and the intro stays
     * closed.
     */
    fun closeTheIntro(activity: Activity, tab: Int) {
        val nav = EventHost.navController(activity)
        AppHost.settleUntil { nav.currentDestination?.id == R.id.imageOverlayFragment }
        assertEquals(R.id.imageOverlayFragment, nav.currentDestination?.id)
        assertEquals(ImageOverlayType.TRACKING, nav.currentBackStackEntry!!.arguments!!.getSerializable("type"))
        TouchHost.tap(AppHost.clickableWith(activity.window.decorView, "Close"))
        AppHost.settleUntil { nav.currentDestination?.id == tab }
        AppHost.settle()
        assertEquals(tab, nav.currentDestination?.id)
        assertTrue(AppHost.texts(activity.window.decorView).toString(), AppHost.textView(activity.window.decorView, "Races") != null)
    }
}
