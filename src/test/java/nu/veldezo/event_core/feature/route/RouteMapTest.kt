package nu.veldezo.event_core.feature.route

import android.view.View
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Poi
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
import stubs.maps.ShadowSupportMapFragment

/**
 * The route map of an event with routes and no live tracking (Coastal Night Run), opened from its
 * bottom navigation tab: the map (the renderer stand-in keeps what it was given) shows the picked race's route,
 * its timing loops and its points of interest (GET races/{id}?include=route,timelines and races/{id}/markers of
 * the stand-in); the replay button starts the race's preview, which moves the camera to the course; another race
 * picked in the race list has its own route drawn.
 */
@RunWith(RobolectricTestRunner::class)
class RouteMapTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theRouteMapDrawsTheRaceRouteAndItsPois() {
        val stopServers = AppHost.startServers()
        try {
            // A returning user who has seen the event's welcome, on the first visit of its route map: its
            // intro shows over the map until the user closes it.
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "104").commit()
            val activity = AppHost.launchReturning(104)
            val nav = EventHost.navController(activity)
            TouchHost.tap(activity.findViewById<View>(R.id.bottom_nav)!!.findViewById<View>(R.id.route))
            IntroHost.closeTheIntro(activity, R.id.route)
            assertEquals(R.id.route, nav.currentDestination?.id)
            assertTrue(EventHost.allTexts(activity).containsAll(listOf("Races", "Race info")))
            val route = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<RouteMapFragment>().single()
            val map = ShadowSupportMapFragment.rendererOf(route.binding.mapContainer.getFragment<SupportMapFragment>())
            AppHost.settleUntil { map.polylines().isNotEmpty() && map.markers().any { it.tag() is Poi } }
            // The first race's route and its start and finish loops ...
            val path = map.polylines().single().points()
            assertEquals(listOf(LatLng(-33.8568, 151.2153), LatLng(-33.8612, 151.2291), LatLng(-33.853, 151.2405), LatLng(-33.8568, 151.2153)), path)
            assertTrue(map.markers().map { it.get("title") }.toString(), map.markers().map { it.get("title") }.containsAll(listOf("Start", "Finish")))
            // ... and its point of interest at its place.
            val poi = map.markers().single { it.tag() is Poi }
            assertEquals("Water point Opera House", (poi.tag() as Poi).name)
            assertEquals(LatLng(-33.8572, 151.215), poi.position())
            // The my-location button lies above the map's own bottom bar, not under it.
            val button = android.graphics.Rect().also { route.binding.myLocationButton.getGlobalVisibleRect(it) }
            val bar = android.graphics.Rect().also { route.binding.bottomNavigation.getGlobalVisibleRect(it) }
            assertTrue("$button $bar", route.binding.myLocationButton.isShown && button.height() > 0 && button.bottom <= bar.top)
            // The replay button starts the picked race's preview: the camera flies to the race.
            TouchHost.tap(route.binding.closeButton)
            AppHost.settleUntil { map.cameraMoves().any { it.kind == "newCameraPosition" } }
            val flight = map.cameraMoves().first { it.kind == "newCameraPosition" }.args.single() as com.google.android.gms.maps.model.CameraPosition
            assertEquals(LatLng(-33.8568, 151.2153), flight.target)
            // Picking the 5 km walk in the race list draws the walk's route in place of the run's.
            TouchHost.tap(route.binding.closeButton)
            TouchHost.tap(activity.findViewById<View>(R.id.race_select))
            val walkRow = { AppHost.sheetRows(activity).firstOrNull { row -> AppHost.texts(row).any { it.startsWith("5 km walk") } } }
            AppHost.settleUntil { walkRow() != null }
            TouchHost.scrollTo(walkRow()!!)
            TouchHost.tap(walkRow()!!)
            val walk = listOf(LatLng(-33.8568, 151.2153), LatLng(-33.8601, 151.2212), LatLng(-33.8568, 151.2153))
            AppHost.settleUntil { map.polylines().singleOrNull()?.points() == walk }
            assertEquals(walk, map.polylines().single().points())
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
