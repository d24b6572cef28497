package nu.veldezo.event_core.feature.ranking

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The Rankings tab shows the race's rankings and the seeded results in order, its info sheet
 * explains the screen, and its race picker switches the race.
 */
@RunWith(RobolectricTestRunner::class)
class RankingListTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    /** The window of the sheet (dialog) shown over the rankings screen, if any. */
    private fun sheet(activity: FragmentActivity): View? =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .lastOrNull { it is DialogFragment }?.let { (it as DialogFragment).dialog?.window?.decorView }

    /** Taps the race whose name starts with [race] in the race list sheet, scrolled into view first. */
    private fun pickRace(activity: FragmentActivity, race: String) {
        fun rows() = AppHost.raceSheetList(activity)?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.orEmpty()
        AppHost.settleUntil { rows().any { row -> AppHost.texts(row).any { it.startsWith(race) } } }
        assertTrue(rows().flatMap { AppHost.texts(it) }.toString(), rows().any { row -> AppHost.texts(row).any { it.startsWith(race) } })
        val row = rows().first { row -> AppHost.texts(row).any { it.startsWith(race) } }
        TouchHost.scrollTo(row)
        TouchHost.tap(row)
    }

    @Test
    fun theRankingsTabShowsTheResults() {
        val stopServers = AppHost.startServers()
        try {
            val activity = openRankings(101)
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).containsAll(listOf("Marathon", "Overall", "Women", "Tom Bakker", "2:20:20", "Fatima El Amrani")) }
            val nav = EventHost.navController(activity)
            assertEquals(R.id.ranking_list, nav.currentDestination?.id)
            val texts = AppHost.texts(activity.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("Marathon", "Overall", "Women", "Tom Bakker", "2:20:20")))
            assertTrue(texts.toString(), texts.indexOf("Tom Bakker") < texts.indexOf("Fatima El Amrani"))
            // The ranking chips stand apart, each with room around its name.
            // (The drawn chip is the button's inner view; its bounds on screen.)
            val chips = activity.findViewById<RecyclerView>(R.id.rankingRecycler).let { l -> (0 until l.childCount).map { l.getChildAt(it) as ViewGroup } }
                .map { android.graphics.Rect().also { r -> it.getChildAt(0).getGlobalVisibleRect(r) } }
            assertTrue(chips.toString(), chips.size == 3 && chips.zipWithNext().all { (a, b) -> b.left - a.right >= 8 })
            assertTrue(chips.toString(), chips.all { it.height() >= 32 })

            // The gun-time ranking times each runner from the race's start: Fatima El Amrani, who crossed the start
            // line 12 s after it, 2:36:32 (2:36:20 on her chip).
            assertTrue(texts.toString(), "2:36:20" in texts)
            TouchHost.tap(AppHost.clickableWith(activity.window.decorView, "Gun time"))
            AppHost.settleUntil { "2:36:32" in AppHost.texts(activity.window.decorView) }
            val gunTimes = AppHost.texts(activity.window.decorView)
            assertTrue(gunTimes.toString(), "2:36:32" in gunTimes && "2:36:20" !in gunTimes)

            // The info button opens the sheet that names what the screen shows; its button closes it.
            TouchHost.tap(activity.window.decorView, "Info")
            AppHost.settle()
            AppHost.settleUntil { sheet(activity)?.let { AppHost.texts(it) }.orEmpty().contains("Close") }
            assertEquals(R.id.rankingInfoBottomSheetFragment, nav.currentDestination?.id)
            val legend = AppHost.texts(sheet(activity)!!)
            assertEquals(listOf("Official results", "Unofficial results", "Start list", "Live ranking", "Results", "Close"), legend)
            TouchHost.tap(sheet(activity)!!.findViewById<View>(R.id.closeButton))
            AppHost.settle()
            assertEquals(R.id.ranking_list, nav.currentDestination?.id)
        } finally {
            stopServers()
        }
    }

    /** Before a race its ranking is the start list of its entrants; a race with no ranking says so. */
    @Test
    fun aRaceNotStartedListsItsEntrants() {
        val stopServers = AppHost.startServers()
        try {
            val activity = openRankings(104)
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).containsAll(listOf("10 km run", "Start list", "Olivia Brown")) }
            val texts = AppHost.texts(activity.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("10 km run", "Start list", "Olivia Brown")))

            // The 5 km walk, picked in the race list, has no ranking: the screen says so.
            TouchHost.tap(activity.findViewById<View>(R.id.raceName))
            pickRace(activity, "5 km walk")
            AppHost.settleUntil { "This race has no ranking." in AppHost.texts(activity.window.decorView) }
            val walk = AppHost.texts(activity.window.decorView)
            assertTrue(walk.toString(), walk.containsAll(listOf("5 km walk", "This race has no ranking.")) && "Olivia Brown" !in walk)
        } finally {
            stopServers()
        }
    }

    /** The race last picked in the race list (10K) is shown again when the tab opens; its name opens the race list, where a tap on the other race shows its rankings. */
    @Test
    fun theRankingsTabKeepsThePickedRace() {
        val stopServers = AppHost.startServers()
        try {
            app.settings2.AppPreferences.defaultPreferences.edit().putLong("last_viewed_ranking_race", 1012L).commit()
            val activity = openRankings(101)
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).containsAll(listOf("10K", "Bram Visser")) }
            val texts = AppHost.texts(activity.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("10K", "Bram Visser")) && "Tom Bakker" !in texts)

            // The race name opens the race list (the race picker).
            TouchHost.tap(activity.findViewById<View>(R.id.raceName))
            AppHost.settleUntil { EventHost.navController(activity).currentDestination?.id == R.id.raceListBottomSheetFragment }
            assertEquals(R.id.raceListBottomSheetFragment, EventHost.navController(activity).currentDestination?.id)

            // The sheet lists the event's races; tapping the other race shows its rankings and results.
            pickRace(activity, "Marathon")
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).containsAll(listOf("Marathon", "Tom Bakker")) }
            assertEquals(R.id.ranking_list, EventHost.navController(activity).currentDestination?.id)
            val shown = AppHost.texts(activity.window.decorView)
            assertTrue(shown.toString(), shown.containsAll(listOf("Marathon", "Tom Bakker", "2:20:20")) && "Bram Visser" !in shown)
        } finally {
            stopServers()
        }
    }

    /**
     * On an event with no colours of its own (104), the rankings' top bar is the screen's background, so its
     * search and filter icons (the app's blue) show on it, and the info icon shows an "i"; a finger on the
     * search icon opens the rankings search.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the bar is drawn, so what its icons show can be read off its pixels
    fun theTopBarsIconsShowOnTheBar() {
        val stopServers = AppHost.startServers()
        try {
            val activity = openRankings(104)
            val nav = EventHost.navController(activity)
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).containsAll(listOf("10 km run", "Start list", "Olivia Brown")) }
            val root = activity.window.decorView
            val screen = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(screen))
            fun pixel(view: View, dx: Int, dy: Int): Int {
                val at = IntArray(2).also { view.getLocationInWindow(it) }
                return screen.getPixel(at[0] + view.width / 2 + dx, at[1] + view.height / 2 + dy)
            }
            fun distance(a: Int, b: Int) = listOf(16, 8, 0).sumOf { Math.abs((a shr it and 0xff) - (b shr it and 0xff)) }
            // Each icon's drawn pixels stand out from the bar around it (the button's corner).
            for (id in listOf(R.id.searchButton, R.id.filterButton, R.id.infoButton)) {
                val button = activity.findViewById<View>(id)
                val bar = pixel(button, -button.width / 2 + 1, -button.height / 2 + 1)
                val half = (8 * button.resources.displayMetrics.density).toInt()
                val strongest = (-half..half).flatMap { x -> (-half..half).map { y -> distance(pixel(button, x, y), bar) } }.max()
                assertTrue("${button.contentDescription}: icon differs from the bar by $strongest", strongest >= 150)
            }
            // The info icon is a disc with an "i": its middle (the i's stem) is the bar's colour, the disc around it is not.
            val info = activity.findViewById<View>(R.id.infoButton)
            val bar = pixel(info, -info.width / 2 + 1, -info.height / 2 + 1)
            val dp = info.resources.displayMetrics.density
            assertTrue("the info icon's middle shows no \"i\"", distance(pixel(info, 0, (2 * dp).toInt()), bar) < 30)
            assertTrue("the info icon shows no disc", distance(pixel(info, (-6 * dp).toInt(), 0), bar) >= 150)

            // A finger on the search icon opens the rankings search.
            TouchHost.tap(activity.findViewById<View>(R.id.searchButton))
            AppHost.settle()
            assertEquals(R.id.searchRankingFragment, nav.currentDestination?.id)
        } finally {
            stopServers()
        }
    }

    /** The rankings filter's gender field, picked twice, keeps its text watchers: a rebound row drops its old one. */
    @Test
    fun aFilterRowPickedTwiceKeepsItsWatchers() {
        val stopServers = AppHost.startServers()
        try {
            val activity = openRankings(101)
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).contains("Tom Bakker") }
            TouchHost.tap(activity.findViewById<View>(R.id.filterButton))
            AppHost.settleUntil { EventHost.navController(activity).currentDestination?.id == R.id.rankingFilterFragment }
            fun gender() = activity.findViewById<RecyclerView>(R.id.recycler).let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
                .first { "Gender" in AppHost.texts(it) }.findViewById<android.widget.EditText>(R.id.editText)
            val before = shadowOf(gender()).watchers.size
            for (pick in 0..1) {
                TouchHost.tap(gender())
                val popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
                shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(pick))
                AppHost.settle()
            }
            assertEquals(before, shadowOf(gender()).watchers.size)
        } finally {
            stopServers()
        }
    }

    companion object {
        /**
         * Starts the app again on [eventId] and taps the Rankings tab; a first visit of the event shows its welcome
         * image over the tabs: the user closes it first.
         */
        fun openRankings(eventId: Long): FragmentActivity {
            val activity = AppHost.launchReturning(eventId)
            val nav = EventHost.navController(activity)
            if (nav.currentDestination?.id == R.id.imageOverlayFragment) {
                TouchHost.tap(activity.findViewById<View>(R.id.button))
                AppHost.settleUntil { nav.currentDestination?.id == R.id.timeline }
            }
            TouchHost.tap(activity.findViewById<View>(R.id.ranking_list))
            return activity
        }
    }
}
