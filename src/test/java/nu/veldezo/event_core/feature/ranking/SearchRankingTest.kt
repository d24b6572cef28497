package nu.veldezo.event_core.feature.ranking

import android.widget.EditText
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * On the Rankings tab the user filters the marathon's Overall ranking by gender (the stand-in
 * filters the results by the parameters the app sends) and searches the ranking by name.
 */
@RunWith(RobolectricTestRunner::class)
class SearchRankingTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theRankingIsFilteredAndSearched() {
        val stopServers = AppHost.startServers()
        try {
            val activity = RankingListTest.openRankings(101)
            val nav = EventHost.navController(activity)
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).containsAll(listOf("Overall", "Tom Bakker", "Eva Jansen")) }

            // The filter: its rows (sport, gender, age ...); Gender picked as Female, then confirmed.
            TouchHost.tap(activity.window.decorView, "Filter")
            AppHost.settle()
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).containsAll(listOf("Sport", "Gender", "Age")) }
            assertEquals(R.id.rankingFilterFragment, nav.currentDestination?.id)
            val filterTexts = AppHost.texts(activity.window.decorView)
            assertTrue(filterTexts.toString(), filterTexts.containsAll(listOf("Sport", "Gender", "Age", "Confirm")))
            val list = activity.findViewById<RecyclerView>(R.id.recycler)
            val genderRow = (0 until list.childCount).map { list.getChildAt(it) }.first { "Gender" in AppHost.texts(it) }
            // One finger tap on the gender field opens its list.
            TouchHost.scrollTo(genderRow)
            TouchHost.tap(genderRow.findViewById<EditText>(R.id.editText))
            AppHost.settle()
            TouchHost.tap(shadowOf(activity.application).latestPopupWindow.contentView, "Female")
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // A finger on Confirm's middle reaches Confirm (not the bottom bar's round button over it).
            TouchHost.tap(AppHost.clickableWith(activity.window.decorView, "Confirm"))
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).let { "Eva Jansen" in it && "Tom Bakker" !in it } }
            assertEquals(R.id.ranking_list, nav.currentDestination?.id)
            val filtered = AppHost.texts(activity.window.decorView) + activity.findViewById<RecyclerView>(R.id.resultsRecycler).let { it.scrollToPosition(it.adapter!!.itemCount - 1); AppHost.settle(); AppHost.texts(activity.window.decorView) }
            assertTrue(filtered.toString(), filtered.containsAll(listOf("Eva Jansen", "Fatima El Amrani", "Noor Hendriks")))
            assertTrue(filtered.toString(), listOf("Tom Bakker", "Lucas Meijer").none { it in filtered })

            // The filter again: its title, Female kept; Reset (and OK) empties the gender field; its back arrow leaves it.
            val root = activity.window.decorView
            TouchHost.tap(root, "Filter")
            AppHost.settleUntil { AppHost.texts(root).containsAll(listOf("Filter", "Reset filters", "Female")) }
            TouchHost.tap(root, "Reset filters")
            TouchHost.tap(AppHost.clickableWith(ShadowDialog.getLatestDialog().window!!.decorView, "OK"))
            AppHost.settle()
            assertTrue(AppHost.texts(root).toString(), "Gender" in AppHost.texts(root) && "Female" !in AppHost.texts(root))
            TouchHost.tap(root, "Back")
            AppHost.settle()
            assertEquals(R.id.ranking_list, nav.currentDestination?.id)

            // The search in the ranking: the typed name lists that participant's result.
            TouchHost.tap(activity.window.decorView, "Search")
            AppHost.settle()
            AppHost.settleUntil { nav.currentDestination?.id == R.id.searchRankingFragment && "Tom Bakker" in AppHost.texts(activity.window.decorView) }
            assertEquals(R.id.searchRankingFragment, nav.currentDestination?.id)
            assertEquals("Search participants", activity.findViewById<EditText>(R.id.searchBar).hint?.toString())
            activity.findViewById<EditText>(R.id.searchBar).setText("Bakker")
            // The search waits for the typing to pause (half a second of the main clock).
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).let { "Tom Bakker" in it && "Eva Jansen" !in it } }
            val found = AppHost.texts(activity.window.decorView)
            assertTrue(found.toString(), "Tom Bakker" in found && "Eva Jansen" !in found)
            // A found runner keeps his place in the ranking: Lucas Meijer is 4th.
            activity.findViewById<EditText>(R.id.searchBar).setText("Meijer")
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).let { "Lucas Meijer" in it && "Tom Bakker" !in it } }
            val lucas = AppHost.texts(AppHost.rowWith(activity.window.decorView, "Lucas Meijer")!!)
            assertTrue(lucas.toString(), "4" in lucas)
            // The search's back arrow leaves it.
            TouchHost.tap(root, "Back")
            AppHost.settle()
            assertEquals(R.id.ranking_list, nav.currentDestination?.id)
        } finally {
            stopServers()
        }
    }
}
