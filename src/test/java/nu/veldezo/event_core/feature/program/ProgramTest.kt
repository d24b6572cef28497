package nu.veldezo.event_core.feature.program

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

/** The programme sheet lists the races; a race opens its timetable (GET events/{eventId}/races/{raceId}/program). */
@RunWith(RobolectricTestRunner::class)
class ProgramTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    private fun windows(activity: android.app.Activity): List<View> =
        listOf(activity.window.decorView) + (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments + it }
            .mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }

    @Test
    fun theProgrammeListsTheRacesAndTheTimetable() {
        val stopServers = AppHost.startServers()
        try {
            // A returning install on event 101, whose timeline lists its programme shortcut ("Course map").
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "101").commit()
            val activity = AppHost.launchReturning(101)
            AppHost.settleUntil { AppHost.rowWith(activity.window.decorView, "Course map") != null }
            val shortcut = AppHost.rowWith(activity.window.decorView, "Course map")!!
            TouchHost.scrollTo(shortcut)
            TouchHost.tap(shortcut)
            AppHost.settleUntil { EventHost.allTexts(activity).any { "Marathon" == it } }
            val nav = EventHost.navController(activity)
            assertEquals(R.id.programBottomSheetFragment, nav.currentDestination?.id)
            val sheet = EventHost.allTexts(activity)
            assertTrue(sheet.toString(), sheet.any { "10K" in it })
            // A race row opens that race's timetable, with its route on the map card.
            val race = windows(activity).firstNotNullOf { AppHost.rowWith(it, "Marathon") }
            TouchHost.scrollTo(race)
            TouchHost.tap(race)
            AppHost.settleUntil { EventHost.allTexts(activity).any { "Erasmus bridge" in it } && activity.findViewById<View>(R.id.mapCard)?.isShown == true }
            assertEquals(R.id.timetableFragment, nav.currentDestination?.id)
            val timetable = EventHost.allTexts(activity)
            assertTrue(timetable.toString(), timetable.any { "Erasmus bridge" in it })
            assertTrue(activity.findViewById<View>(R.id.mapCard).isShown)
            assertTrue(stubs.maps.MapRenderer.all().any { it.polylines().isNotEmpty() })
            // The rows' titles and subtitles stand beside their times, readable; the map card is shown across the screen.
            for (text in listOf("Start Marathon", "Erasmus bridge")) {
                val view = AppHost.textView(activity.window.decorView, text)!!
                assertTrue("$text ${view.width}x${view.height}", view.width > 100 && view.height > 0)
            }
            val card = activity.findViewById<View>(R.id.mapCard)
            assertTrue("${card.width}x${card.height}", card.width > 200 && card.height > 100)
            // "Share" offers the race's link to the apps that take text.
            TouchHost.scrollTo(activity.window.decorView, "Share")
            TouchHost.tap(AppHost.clickableWith(activity.window.decorView, "Share"))
            val chooser = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
            assertEquals(android.content.Intent.ACTION_CHOOSER, chooser?.action)
            val shared = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!.getCharSequenceExtra(android.content.Intent.EXTRA_TEXT).toString()
            assertTrue(shared, shared.contains("race_id=1011"))
            // "Show on map" opens the race on the tracking map.
            TouchHost.scrollTo(activity.window.decorView, "Show on map")
            TouchHost.tap(AppHost.clickableWith(activity.window.decorView, "Show on map"))
            fun tracking() = runCatching { nav.getBackStackEntry(R.id.tracking) }.isSuccess
            AppHost.settleUntil { tracking() }
            assertTrue(tracking())
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
