package nu.veldezo.event_core.feature.tracking

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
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
import org.robolectric.annotation.GraphicsMode
import stubs.maps.MapRenderer
import stubs.maps.ShadowSupportMapFragment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The live tracking map, opened from the bottom navigation's "Live tracking" tab; "Races" lists the
 * event's races, and the picked race is drawn on the map (the map renderer stand-in keeps what it was given):
 * its route and its timing loops. On the first visit the tracking intro shows over it until closed (IntroHost).
 */
@RunWith(RobolectricTestRunner::class)
class TrackingMapTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theTrackingMapDrawsThePickedRace() {
        val stopServers = AppHost.startServers()
        try {
            // A returning user who has seen the event's welcome, on the first visit of its live tracking.
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "101").commit()
            val activity = AppHost.launchReturning(101, newsletter = true)
            val (_, renderer) = pickTheRace(activity, "Marathon")
            AppHost.settleUntil { renderer.polylines().isNotEmpty() }
            // The Marathon's route (GET races/1011 of the stand-in) and its five timing loops at their places.
            val route = renderer.polylines().single().points()
            assertEquals(5, route.size)
            assertEquals(LatLng(51.9225, 4.4792), route.first())
            val loops = renderer.markers().associate { it.get("title") to it.position() }
            assertEquals(LatLng(51.9102, 4.4901), loops["10 km"])
            assertTrue(loops.toString(), loops.keys.containsAll(listOf("Start", "10 km", "Half way", "30 km", "Finish")))
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }

    /**
     * Sam (signed in) follows Marco Rossi, racing in the Olympic distance of event 102: once that race is
     * picked, the followed list holds him (with his last passing, GET events/102/following/passings/last of
     * the stand-in), and his runner marker is on the map, also after the race's reload.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFollowedRunnerIsInTheList() {
        val stopServers = AppHost.startServers()
        try {
            app.settings2.AppPreferences.defaultPreferences.edit()
                .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""")
                .putString("welcome_shown", "102").commit()
            val activity = AppHost.launchReturning(102)
            val (map, renderer) = pickTheRace(activity, "Olympic")
            // The followed list's pages (compose rows) are the adapter's items.
            AppHost.settleUntil { map.participantTimelineAdapter.currentList.isNotEmpty() }
            assertEquals(listOf("Marco Rossi"), map.participantTimelineAdapter.currentList.map { it.participant.getFullName() })
            // The map's round buttons show their icons and lie clear of his card (drawn as the phone draws them).
            AppHost.settle()
            val card = Rect().also { map.binding.viewPager.getGlobalVisibleRect(it) }
            for (button in listOf(map.binding.fabFavorite, map.binding.fabEdit, map.binding.fabMain)) {
                val place = Rect().also { button.getGlobalVisibleRect(it) }
                assertTrue("$place", button.isShown && button.drawable != null && place.height() >= 40 * button.resources.displayMetrics.density)
                assertTrue("$place over $card", !Rect.intersects(place, card))
            }
            // His runner marker stays on the map once the screen settles, and after the race is loaded again (every minute).
            val runners = { AppHost.settle(); renderer.markers().map { it.get("title") } }
            assertTrue(runners().toString(), "Marco Rossi" in runners())
            val clears = renderer.clears()
            ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
            AppHost.settleUntil { renderer.clears() > clears }
            assertTrue("the race was not drawn again", renderer.clears() > clears)
            assertTrue(runners().toString(), "Marco Rossi" in runners())
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }

    companion object {
        /**
         * From the timeline, by the user's taps: the "Live tracking" tab, its intro closed (the map's "Races" and
         * "Race info" shown), then, once the map is ready (the app's setup cleared it), "Races" and the race whose
         * name starts with [race] in its sheet. Returns the map screen and its renderer stand-in.
         */
        fun pickTheRace(activity: FragmentActivity, race: String): Pair<TrackingMapFragment, MapRenderer> {
            val nav = EventHost.navController(activity)
            TouchHost.tap(activity.findViewById<View>(R.id.bottom_nav).findViewById<View>(R.id.tracking))
            IntroHost.closeTheIntro(activity, R.id.tracking)
            assertEquals(R.id.tracking, nav.currentDestination?.id)
            assertTrue(EventHost.allTexts(activity).containsAll(listOf("Races", "Race info")))
            val map = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<TrackingMapFragment>().single()
            val renderer = ShadowSupportMapFragment.rendererOf(map.binding.fragmentContainer.getFragment<SupportMapFragment>())
            AppHost.settleUntil { renderer.clears() > 0 }
            TouchHost.tap(activity.findViewById<View>(R.id.race_select))
            val row = { AppHost.sheetRows(activity).firstOrNull { row -> AppHost.texts(row).any { it.startsWith(race) } } }
            AppHost.settleUntil { row() != null }
            assertEquals(R.id.raceListBottomSheetFragment, nav.currentDestination?.id)
            TouchHost.scrollTo(row()!!)
            TouchHost.tap(row()!!)
            return map to renderer
        }
    }
}
