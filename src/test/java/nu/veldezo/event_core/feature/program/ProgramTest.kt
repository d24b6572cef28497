package nu.veldezo.event_core.feature.program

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

/** Job J15: the programme sheet lists the races; a race opens its timetable (GET events/{eventId}/races/{raceId}/program). */
@RunWith(RobolectricTestRunner::class)
class ProgramTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    /** The list row (a direct child of a RecyclerView) holding a text view with [text], in any window. */
    private fun rowWith(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rowWith(view.getChildAt(it), text) }
        else -> null
    }?.let { found -> generateSequence(found) { it.parent as? View }.first { it.parent is RecyclerView } }

    private fun windows(activity: android.app.Activity): List<View> =
        listOf(activity.window.decorView) + (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments + it }
            .mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }

    @Test
    fun theProgrammeListsTheRacesAndTheTimetable() {
        val stopServers = AppHost.startServers()
        try {
            // A returning install on event 103, whose timeline lists its programme shortcut.
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "103").commit()
            val activity = AppHost.launchReturning(103)
            AppHost.settleUntil { rowWith(activity.window.decorView, "Programme") != null }
            rowWith(activity.window.decorView, "Programme")!!.performClick()
            AppHost.settleUntil { EventHost.allTexts(activity).any { "Gran Fondo 160" in it } }
            val nav = EventHost.navController(activity)
            assertEquals(R.id.programBottomSheetFragment, nav.currentDestination?.id)
            val sheet = EventHost.allTexts(activity)
            println("PROGRAM TEXTS: $sheet")
            assertTrue(sheet.toString(), sheet.any { "Gran Fondo 160" in it })
            // A race row opens that race's timetable.
            windows(activity).firstNotNullOf { rowWith(it, "Gran Fondo 160") }.performClick()
            AppHost.settleUntil { EventHost.allTexts(activity).any { "Marienplatz" in it } }
            assertEquals(R.id.timetableFragment, nav.currentDestination?.id)
            val timetable = EventHost.allTexts(activity)
            println("TIMETABLE TEXTS: $timetable")
            assertTrue(timetable.toString(), timetable.any { "Marienplatz" in it })
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
