package nu.veldezo.event_core.feature.race_list

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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
 * Job J31: on the route map the race list sheet lists the event's races; the picked race's detail
 * sheet lists its points of interest (GET races/{id}/markers of the stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class RaceSheetsTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    private fun sheetList(activity: FragmentActivity): RecyclerView? =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }
            .firstNotNullOfOrNull { find(it) }

    private fun find(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    @Test
    fun theRaceListAndTheRaceDetailShowTheStandInsRacesAndPois() {
        val stopServers = AppHost.startServers()
        try {
            // A returning user who has seen the event's welcome and tracking intro.
            app.settings2.AppPreferences.defaultPreferences.edit()
                .putString("welcome_shown", "101").putString("tracking_intro_shown", "101").commit()
            val activity = AppHost.launchReturning(101)
            EventHost.navigate(activity, R.id.route)
            val nav = EventHost.navController(activity)
            activity.findViewById<View>(R.id.race_select).performClick()
            AppHost.settleUntil { sheetList(activity)?.let { l -> (0 until l.childCount).any { i -> AppHost.texts(l.getChildAt(i)).any { it.startsWith("Marathon") } } } == true }
            assertEquals(R.id.raceListBottomSheetFragment, nav.currentDestination?.id)
            val list = sheetList(activity)!!
            val marathon = (0 until list.childCount).map { list.getChildAt(it) }
                .first { row -> AppHost.texts(row).any { it.startsWith("Marathon") } }
            marathon.performClick()
            AppHost.settle()
            assertEquals(R.id.route, nav.currentDestination?.id)
            activity.findViewById<View>(R.id.race_detail).performClick()
            AppHost.settleUntil { EventHost.allTexts(activity).containsAll(listOf("refreshments", "medical")) }
            assertEquals(R.id.raceDetailBottomSheetFragment, nav.currentDestination?.id)
            assertEquals(1011L, nav.currentBackStackEntry!!.arguments!!.getLong("raceId"))
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.containsAll(listOf("refreshments", "medical")))
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
