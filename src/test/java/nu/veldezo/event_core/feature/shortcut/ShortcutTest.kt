package nu.veldezo.event_core.feature.shortcut

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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

/** The shortcut list shows the event's widgets, a tapped one opens its screen: a "custom" one the detail sheet (GET events/{id}/widgets[/{id}]). */
@RunWith(RobolectricTestRunner::class)
class ShortcutTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()


    @Test
    fun theShortcutsShowTheSeededWidgets() {
        val stopServers = AppHost.startServers()
        try {
            // A returning install that has already seen the event's welcome overlay.
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "101").commit()
            val activity = AppHost.launchReturning(101)
            // The timeline's info header: "See all" opens the shortcut list.
            val seeAll = activity.getString(R.string.timeline_header_see_all)
            AppHost.settleUntil { AppHost.textView(activity.window.decorView, seeAll) != null }
            TouchHost.scrollTo(activity.window.decorView, seeAll)
            TouchHost.tap(activity.window.decorView, seeAll)
            AppHost.settleUntil { EventHost.navController(activity).currentDestination?.id == R.id.shortcutListFragment && AppHost.rowWith(activity.window.decorView, "Runner's guide") != null }
            assertEquals(R.id.shortcutListFragment, EventHost.navController(activity).currentDestination?.id)
            val list = EventHost.allTexts(activity)
            println("SHORTCUT LIST TEXTS: $list")
            assertTrue(list.toString(), list.containsAll(listOf("Course map", "Runner's guide")))
            // A tapped "custom" shortcut opens its detail sheet.
            val guide = AppHost.rowWith(activity.window.decorView, "Runner's guide")!!
            TouchHost.scrollTo(guide)
            TouchHost.tap(guide)
            AppHost.settleUntil { EventHost.allTexts(activity).any { "Bib collection, bag drop" in it } }
            assertEquals(R.id.shortcutDetailBottomSheetFragment, EventHost.navController(activity).currentDestination?.id)
            val detail = EventHost.allTexts(activity)
            println("SHORTCUT DETAIL TEXTS: $detail")
            assertTrue(detail.toString(), detail.any { "Bib collection, bag drop" in it })
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
