package nu.veldezo.event_core.feature.shortcut

import android.os.Bundle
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

/** Job J16: the shortcut list shows the event's widgets, the detail sheet one of them (GET events/{id}/widgets[/{id}]). */
@RunWith(RobolectricTestRunner::class)
class ShortcutTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theShortcutsShowTheSeededWidgets() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            EventHost.navigate(activity, R.id.shortcutListFragment)
            AppHost.settleUntil { EventHost.allTexts(activity).any { "Course map" in it } }
            val list = EventHost.allTexts(activity)
            println("SHORTCUT LIST TEXTS: $list")
            assertTrue(list.toString(), list.any { "Course map" in it })
            // A tapped shortcut opens the screen of its type (a "program" one: the programme sheet).
            activity.supportFragmentManager.fragments.filterIsInstance<androidx.navigation.fragment.NavHostFragment>().first()
                .childFragmentManager.fragments.filterIsInstance<ShortcutListFragment>().first().adapter
                .onShortcutClick(nu.veldezo.event_core.data.model.ListShortcut(41, null, "program", "T", null, null))
            AppHost.settle()
            assertEquals(R.id.programBottomSheetFragment, EventHost.navController(activity).currentDestination?.id)
            EventHost.navigate(activity, R.id.action_global_shortcutDetailBottomSheetFragment, Bundle().apply { putLong("id", 4002L) })
            AppHost.settleUntil { EventHost.allTexts(activity).any { "Bib collection, bag drop" in it } }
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
