package nu.veldezo.event_core.feature.program

import android.os.Bundle
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import org.junit.After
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

    @Test
    fun theProgrammeListsTheRacesAndTheTimetable() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            EventHost.navigate(activity, R.id.action_global_programBottomSheetFragment)
            AppHost.settleUntil { EventHost.allTexts(activity).any { "Marathon" in it } }
            val sheet = EventHost.allTexts(activity)
            println("PROGRAM TEXTS: $sheet")
            assertTrue(sheet.toString(), sheet.any { "Marathon" in it })
            EventHost.navigate(activity, R.id.action_programBottomSheetFragment_to_timetableFragment, Bundle().apply { putLong("raceId", 1011L) })
            AppHost.settleUntil { EventHost.allTexts(activity).any { "Bib collection closes" in it } }
            val timetable = EventHost.allTexts(activity)
            println("TIMETABLE TEXTS: $timetable")
            assertTrue(timetable.toString(), timetable.any { "Bib collection closes" in it })
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
