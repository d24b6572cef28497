package nu.veldezo.event_core.feature.events_list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
 * J06: the event picker, opened from a returning install's timeline, lists the stand-in's events;
 * tapping one opens its sheet, whose footer opens the timeline for that event and makes it active.
 */
@RunWith(RobolectricTestRunner::class)
class EventsListTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    /** The list row (a direct child of a RecyclerView) holding a text view with [text]. */
    private fun rowWith(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rowWith(view.getChildAt(it), text) }
        else -> null
    }?.let { found -> generateSequence(found) { it.parent as? View }.first { it.parent is RecyclerView } }

    @Test
    fun thePickerListsTheEventsAndATapSelectsOne() {
        val stopServers = AppHost.startServers()
        try {
            // A returning install that has seen the welcome overlay of both events.
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "101;102").commit()
            val activity = AppHost.launchReturning(101)
            EventHost.navigate(activity, R.id.action_timeline_to_eventsListFragment)
            AppHost.settleUntil { EventHost.allTexts(activity).containsAll(listOf("Harbour City Marathon", "Lakeside Triathlon", "Rift Valley Half Marathon")) }
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.containsAll(listOf("Harbour City Marathon", "Lakeside Triathlon", "Rift Valley Half Marathon")))
            // Loaded, the list has no loading row left above its events.
            val picker = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager.fragments.filterIsInstance<EventsListFragment>().single()
            assertEquals(0, picker.loadingAdapter.itemCount)

            rowWith(activity.window.decorView, "Lakeside Triathlon")!!.performClick()
            AppHost.settleUntil { EventHost.allTexts(activity).contains("Swim in the lake, ride along its shore and run through the old town.") }
            val nav = EventHost.navController(activity)
            assertEquals(R.id.eventDetailBottomSheetFragment, nav.currentDestination?.id)
            val sheet = EventHost.allTexts(activity)
            assertTrue(sheet.toString(), sheet.contains("Swim in the lake, ride along its shore and run through the old town."))
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
            val detail = host.childFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment
            detail.dialog!!.findViewById<View>(R.id.footerButton).performClick()
            AppHost.settleUntil { nav.currentDestination?.id == R.id.timeline && event.ActiveEventHolder.getEventId() == 102L }
            // The sheet's footer opens the timeline for the picked event.
            assertEquals(R.id.timeline, nav.currentDestination?.id)
            assertEquals(102L, nav.currentBackStackEntry!!.arguments!!.getLong("event_id"))
            // ... and makes it the active event.
            assertEquals(102L, event.ActiveEventHolder.getEventId())
            // Opened again from the timeline, the picker stays: the earlier tap does not open its sheet a second time.
            EventHost.navigate(activity, R.id.action_timeline_to_eventsListFragment)
            assertEquals(R.id.eventsListFragment, nav.currentDestination?.id)
            activity.finish()
            AppHost.settle(3)
        } finally {
            stopServers()
        }
    }
}
