package nu.veldezo.event_core.feature.country_list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.TouchHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The overview's country entry opens the country list, grouped by continent; its close button goes back. */
@RunWith(RobolectricTestRunner::class)
class CountryListTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theCountryListShowsTheContinents() {
        var launched: ActivityController<*>? = null
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launch().also { launched = it }.get() as MainActivity
            // The overview's "all countries" button (its FocusPropertiesHost kind 0) opens the country list.
            val overview = activity.findViewById<RecyclerView>(R.id.recycler)!!
            AppHost.settleUntil { (overview.adapter?.itemCount ?: 0) > 0 }
            var button: View? = null
            for (position in 0 until overview.adapter!!.itemCount) {
                overview.scrollToPosition(position)
                AppHost.settle()
                button = AppHost.textView(activity.window.decorView, "All countries")
                if (button != null) break
            }
            TouchHost.scrollTo(button!!)
            TouchHost.tap(button!!)
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).containsAll(listOf("Europe", "Africa", "Oceania")) }
            val texts = AppHost.texts(activity.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("Europe", "Africa", "Oceania")))
            // The close button at the top (its words are read out: "Close") leads back to the overview.
            val close = activity.findViewById<View>(R.id.close)!!
            assertEquals("Close", close.contentDescription)
            assertTrue("the close button is 0 px", close.width > 0 && close.height > 0)
            TouchHost.tap(close)
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.events_overview }
            assertEquals(R.id.events_overview, activity.navController.currentDestination?.id)
        } finally {
            // The activity goes, so the next test's activity can observe the app's shared live data.
            try { launched?.pause()?.stop()?.destroy() } finally { stopServers() }
        }
    }
}
