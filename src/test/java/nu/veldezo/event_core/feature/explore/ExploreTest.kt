package nu.veldezo.event_core.feature.explore

import android.content.Intent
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
import org.robolectric.Shadows.shadowOf
import stubs.maps.MapRenderer

/** With an event selected, the Explore tab shows that event's hub: its races and shortcuts, its route map; a race opens its timetable. */
@RunWith(RobolectricTestRunner::class)
class ExploreTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theExploreTabShowsTheSelectedEvent() {
        var launched: android.app.Activity? = null
        val stopServers = AppHost.startServers()
        try {
            // A returning install with the stand-in's event 103 selected (its races have no route, so the hub header is the event image, not a map).
            val activity = AppHost.launchReturning(103L).also { launched = it }
            IntroHost.closeTheWelcome(activity)
            TouchHost.tap(activity.findViewById<View>(R.id.explore))
            // The hub shows the event, its races (stored by Explore's own race refresh) and its shortcuts.
            val shown = listOf("Gran Fondo 160", "Programme")
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).let { t -> t.any { "Alpine Cycle Classic" in it } && t.containsAll(shown) } }
            val texts = AppHost.texts(activity.window.decorView)
            assertTrue(texts.toString(), texts.any { "Alpine Cycle Classic" in it })
            assertTrue(texts.toString(), texts.containsAll(shown))
            // The header's event image is shown across the screen, not as a dot.
            val image = activity.findViewById<View>(R.id.headerRecycler).findViewById<View>(R.id.image)
            assertTrue("${image.width}x${image.height}", image.isShown && image.width > 200 && image.height > 100)
            // A race row opens the race's timetable.
            TouchHost.scrollTo(activity.window.decorView, "Gran Fondo 160")
            TouchHost.tap(AppHost.rowWith(activity.window.decorView, "Gran Fondo 160")!!)
            AppHost.settleUntil { EventHost.allTexts(activity).any { "Marienplatz" in it } }
            assertEquals(R.id.timetableFragment, EventHost.navController(activity).currentDestination?.id)
            val timetable = EventHost.allTexts(activity)
            assertTrue(timetable.toString(), timetable.any { "Marienplatz" in it })
            // Back to the hub: the timetable's view goes (the host never destroys the finished activity).
            activity.onBackPressedDispatcher.onBackPressed()
            AppHost.settle()
        } finally {
            try { launched?.finish(); AppHost.settle() } finally { stopServers() }
        }
    }

    /** With event 101, whose Marathon has a route, the hub's header is the map (the route and its timing loops) with a live-tracking button. */
    @Test
    fun theExploreMapShowsTheRouteAndOpensLiveTracking() {
        var launched: android.app.Activity? = null
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101L).also { launched = it }
            IntroHost.closeTheWelcome(activity)
            TouchHost.tap(activity.findViewById<View>(R.id.explore))
            AppHost.settleUntil { MapRenderer.all().any { it.polylines().isNotEmpty() } }
            // The map stand-in got the route's five points and a marker for each of its five timing loops.
            val map = MapRenderer.all().single()
            assertEquals(map.toString(), 5, map.polylines().single().points().size)
            assertEquals(map.toString(), 5, map.markers().size)
            // The map is shown across the screen, so the user sees the route.
            val mapView = activity.findViewById<View>(R.id.headerRecycler).findViewById<View>(R.id.mapView)
            assertTrue("${mapView.width}x${mapView.height}", mapView.isShown && mapView.width > 200 && mapView.height > 100)
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.any { "Harbour City Marathon" in it } && texts.none { "Google Play services" in it })
            // The live race's header button opens the tracking map (on a first visit its introduction overlay is shown over it).
            AppHost.settleUntil { AppHost.textView(activity.window.decorView, "Follow Marathon live") != null }
            TouchHost.tap(activity.window.decorView, "Follow Marathon live")
            fun tracking() = runCatching { EventHost.navController(activity).getBackStackEntry(R.id.tracking) }.isSuccess
            AppHost.settleUntil { tracking() }
            assertTrue(tracking())
        } finally {
            try { launched?.finish(); AppHost.settle() } finally { stopServers() }
        }
    }

    /**
     * Explore stores event 101's races without their routes; the 10K's timetable, opened from its row, still
     * shows the 10K's route (its three points) on its map card.
     */
    @Test
    fun aRaceOpenedFromExploreShowsItsRoute() {
        var launched: android.app.Activity? = null
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101L).also { launched = it }
            IntroHost.closeTheWelcome(activity)
            TouchHost.tap(activity.findViewById<View>(R.id.explore))
            AppHost.settleUntil { AppHost.rowWith(activity.window.decorView, "10K") != null }
            TouchHost.scrollTo(activity.window.decorView, "10K")
            TouchHost.tap(AppHost.rowWith(activity.window.decorView, "10K")!!)
            fun routeShown() = activity.findViewById<View>(R.id.mapCard)?.isShown == true &&
                MapRenderer.all().any { m -> m.polylines().any { it.points().size == 3 } }
            AppHost.settleUntil { routeShown() }
            assertEquals(R.id.timetableFragment, EventHost.navController(activity).currentDestination?.id)
            assertTrue(MapRenderer.all().toString(), routeShown())
            val card = activity.findViewById<View>(R.id.mapCard)
            assertTrue("${card.width}x${card.height}", card.width > 200 && card.height > 100)
            activity.onBackPressedDispatcher.onBackPressed()
            AppHost.settle()
        } finally {
            try { launched?.finish(); AppHost.settle() } finally { stopServers() }
        }
    }

    /**
     * Event 101's Explore lists its two social links, one under the other, at its end; scrolled to the end, a finger
     * on the middle of the second (Facebook) opens its page, not the bar's round centre button that stands over it.
     */
    @Test
    fun theSecondSocialLinkOpensItsPage() {
        var launched: android.app.Activity? = null
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101L).also { launched = it }
            IntroHost.closeTheWelcome(activity)
            TouchHost.tap(activity.findViewById<View>(R.id.explore))
            val facebook = "https://facebook.example/harbourcity"
            AppHost.settleUntil { TouchHost.withWords(activity.window.decorView, facebook) != null }
            // The user swipes the hub up to its end.
            val hub = generateSequence(TouchHost.withWords(activity.window.decorView, facebook)) { it.parent as? View }
                .first { it is androidx.core.widget.NestedScrollView }
            while (hub.canScrollVertically(1)) { hub.scrollBy(0, 400); AppHost.settle(2) }
            val started = shadowOf(activity.application)
            while (started.nextStartedActivity != null) Unit
            TouchHost.tap(activity.window.decorView, facebook)
            assertEquals(R.id.explore, EventHost.navController(activity).currentDestination?.id)
            val opened = started.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened?.action)
            assertEquals(facebook, opened?.dataString)
        } finally {
            try { launched?.finish(); AppHost.settle() } finally { stopServers() }
        }
    }
}
