package nu.veldezo.event_core.feature.events_list

import android.view.View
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

/**
 * The event picker, opened by the timeline's event switch, lists the stand-in's events;
 * tapping one opens its sheet, whose footer opens the timeline for that event, makes it active
 * and shows its timeline (not the one cached for the event before).
 */
@RunWith(RobolectricTestRunner::class)
class EventsListTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun thePickerListsTheEventsAndATapSelectsOne() {
        val stopServers = AppHost.startServers()
        try {
            // A returning install on event 101 that has seen the welcome overlay of 101 and 102.
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "101;102").commit()
            val activity = AppHost.launchReturning(101)
            AppHost.settleUntil { EventHost.allTexts(activity).any { "Recover with our partner" in it } }
            // The timeline's event switch opens the picker.
            TouchHost.scrollTo(activity.findViewById<View>(R.id.button))
            TouchHost.tap(activity.findViewById<View>(R.id.button))
            AppHost.settleUntil { EventHost.allTexts(activity).containsAll(listOf("Harbour City Marathon", "Lakeside Triathlon", "Rift Valley Half Marathon")) }
            val nav = EventHost.navController(activity)
            assertEquals(R.id.eventsListFragment, nav.currentDestination?.id)
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.containsAll(listOf("Harbour City Marathon", "Lakeside Triathlon", "Rift Valley Half Marathon")))
            // Loaded, the list has no loading row left above its events.
            val picker = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager.fragments.filterIsInstance<EventsListFragment>().single()
            assertEquals(0, picker.loadingAdapter.itemCount)

            TouchHost.scrollTo(AppHost.rowWith(activity.window.decorView, "Lakeside Triathlon")!!)
            TouchHost.tap(AppHost.rowWith(activity.window.decorView, "Lakeside Triathlon")!!)
            AppHost.settleUntil { nav.currentDestination?.id == R.id.eventDetailBottomSheetFragment }
            assertEquals(R.id.eventDetailBottomSheetFragment, nav.currentDestination?.id)
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
            val detail = host.childFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment
            // The sheet opens half way, its footer below the screen: the user drags it up by its title.
            TouchHost.dragUp(AppHost.textView(detail.dialog!!.window!!.decorView, "Lakeside Triathlon")!!, 300)
            TouchHost.tap(detail.dialog!!.findViewById<View>(R.id.footerButton))
            AppHost.settleUntil { nav.currentDestination?.id == R.id.timeline && EventHost.allTexts(activity).let { t -> t.any { "Perfect conditions on the lake" in it } && t.none { "Recover with our partner" in it } } }
            // The sheet's footer opens the timeline for the picked event and makes it the active event ...
            assertEquals(R.id.timeline, nav.currentDestination?.id)
            assertEquals(102L, nav.currentBackStackEntry!!.arguments!!.getLong("event_id"))
            assertEquals(102L, event.ActiveEventHolder.getEventId())
            // ... whose timeline shows that event's header, not the one of the event picked before.
            val timeline = EventHost.allTexts(activity)
            assertTrue(timeline.toString(), timeline.containsAll(listOf("Lakeside Triathlon", "Perfect conditions on the lake")))
            assertTrue(timeline.toString(), timeline.none { "Harbour City Marathon" in it || "Recover with our partner" in it })
            activity.finish()
            AppHost.settle(3)
        } finally {
            stopServers()
        }
    }

    /**
     * Opened by a finger on the timeline's "Switch event" of Rift Valley Half Marathon (105, no live tracking or
     * route), the picker shows its title at the top and no bare round control over its list.
     */
    @Test
    fun thePickerShowsItsTitle() {
        val stopServers = AppHost.startServers()
        try {
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "105").commit()
            val activity = AppHost.launchReturning(105)
            AppHost.settleUntil { TouchHost.withWords(activity.window.decorView, "Switch event") != null }
            TouchHost.tap(activity.window.decorView, "Switch event")
            AppHost.settleUntil { EventHost.allTexts(activity).contains("Coastal Night Run") }
            assertEquals(R.id.eventsListFragment, EventHost.navController(activity).currentDestination?.id)
            val title = AppHost.textView(activity.window.decorView, "Switch event") ?: throw AssertionError("no title in ${AppHost.texts(activity.window.decorView)}")
            val at = IntArray(2).also { title.getLocationInWindow(it) }
            assertTrue("the title is ${title.width}x${title.height} px at ${at[1]}", title.width > 0 && title.height > 0 && at[1] < 200)
            val first = AppHost.textView(activity.window.decorView, "Rift Valley Half Marathon")!!
            assertTrue("the title is not above the list", at[1] + title.height <= IntArray(2).also { first.getLocationInWindow(it) }[1])
            // The round centre button (the live tracking / route shortcut) is not over the picker.
            assertTrue(!activity.findViewById<View>(R.id.centerButton).isShown)
            activity.finish()
            AppHost.settle(3)
        } finally {
            stopServers()
        }
    }
}
