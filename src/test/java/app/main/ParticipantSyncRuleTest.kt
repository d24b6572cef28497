package app.main

import androidx.lifecycle.viewModelScope
import app.settings2.AppPreferences
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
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
 * The participant sync behind the follow/finish prompts (participantSyncCoroutine): an install with a stored
 * unique_identifier but no first name in its settings stops before fetching (even when signed in); without the
 * identifier the followed participant is unfollowed and the answer reaches the signed-in observer (Tom Bakker has finished: the finish dialog).
 */
@RunWith(RobolectricTestRunner::class)
class ParticipantSyncRuleTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun aNamelessIdentifiedInstallDoesNotSync() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            val viewModel = activity.mainViewModel
            val tom = Participant(
                id = 10102, firstName = "Tom", lastName = "Bakker", chipCode = null, startNumber = "7",
                start = ZonedDateTime.now(), rankingStart = null, finishTime = null, raceId = 1011, raceDistance = 0.0,
                gender = null, state = ParticipantState.BEFORE, positions = Positions(), speed = 0.0,
                isFollowing = true, isLinkedParticipant = false, profile = null, event = null, race = null,
                lastPassing = null, pausedAt = null, gpsEnabled = null, canBeFollowed = true,
            )
            val prefs = AppPreferences.defaultPreferences
            // Signed in with the seeded account in both halves, so the requests carry the same bearer.
            prefs.edit().putString("race_finish_shown", "")
                .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""").commit()
            check(AppPreferences.shouldBackupPreferences.getString("unique_identifier", null) != null)

            viewModel.viewModelScope.launch { participantSyncCoroutine(viewModel, tom) }
            AppHost.settle()
            assertNotEquals(R.id.ixlaViaDialogFragment, activity.navController.currentDestination?.id)
            assertEquals("", prefs.getString("race_finish_shown", null))

            AppPreferences.shouldBackupPreferences.edit().remove("unique_identifier").commit()
            viewModel.viewModelScope.launch { participantSyncCoroutine(viewModel, tom) }
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.ixlaViaDialogFragment }
            assertEquals(R.id.ixlaViaDialogFragment, activity.navController.currentDestination?.id)
            assertEquals("10102", prefs.getString("race_finish_shown", null))
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
