package app.ranking

import app.settings2.AppPreferences
import java.time.ZonedDateTime
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Positions
import nu.veldezo.eventapp.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * MainActivity's signed-in participant observer (UiStateObserver kind 3): the race-finish dialog opens once per
 * participant ("race_finish_shown", ids joined by ';', a non-number kept as -1) and never for one still racing.
 */
@RunWith(RobolectricTestRunner::class)
class RaceFinishOnceTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    private fun tom(state: ParticipantState) = Participant(
        id = 10102, firstName = "Tom", lastName = "Bakker", chipCode = "HCM0007", startNumber = "7",
        start = ZonedDateTime.now().minusHours(3), rankingStart = null, finishTime = null, raceId = 1011,
        raceDistance = 42195.0, gender = null, state = state, positions = Positions(), speed = 4.0,
        isFollowing = true, isLinkedParticipant = false, profile = null, event = null, race = null,
        lastPassing = null, pausedAt = null, gpsEnabled = null, canBeFollowed = true,
    )

    @Test
    fun finishDialogOpensOncePerParticipantAndNotWhileRacing() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            val nav = activity.navController
            val start = nav.currentDestination?.id
            val observer = UiStateObserver(3, activity)
            val prefs = AppPreferences.defaultPreferences
            prefs.edit().putString("race_finish_shown", "12;x").commit()

            observer.onChanged(tom(ParticipantState.DURING))
            AppHost.settle()
            assertEquals(start, nav.currentDestination?.id)
            assertEquals("12;x", prefs.getString("race_finish_shown", null))

            observer.onChanged(tom(ParticipantState.FINISHED))
            AppHost.settleUntil { nav.currentDestination?.id == R.id.ixlaViaDialogFragment }
            assertEquals(R.id.ixlaViaDialogFragment, nav.currentDestination?.id)
            assertEquals("12;-1;10102", prefs.getString("race_finish_shown", null))

            nav.popBackStack()
            AppHost.settle()
            assertNotEquals(R.id.ixlaViaDialogFragment, nav.currentDestination?.id)
            observer.onChanged(tom(ParticipantState.AFTER))
            AppHost.settle()
            assertNotEquals(R.id.ixlaViaDialogFragment, nav.currentDestination?.id)
            assertEquals("12;-1;10102", prefs.getString("race_finish_shown", null))
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
