package nu.veldezo.event_core.feature.race_finish

import app.settings2.AppPreferences
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.participants.ParticipantsHost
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
 * Job J24: the signed-in user finds a participant who has finished (Tom Bakker, 10102, finished in
 * 2:20:20) by search and follows him from his detail sheet; the app first asks for the name the user
 * goes by (the onboarding's anonymous-name step), then, followed again, the race-finish celebration
 * dialog opens with his finish time and race.
 */
@RunWith(RobolectricTestRunner::class)
class RaceFinishTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun followingAFinishedParticipantShowsTheCelebration() {
        val stopServers = AppHost.startServers()
        try {
            // Signed in with the seeded account (it follows Eva Jansen, not Tom Bakker).
            AppPreferences.defaultPreferences.edit()
                .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""").commit()
            val activity = AppHost.launchReturning(101)
            // The app asks for the name the user goes by first, then he is followed.
            ParticipantsHost.follow(activity, "Tom Bakker", "Sam")
            AppHost.settleUntil { "02:20:20" in EventHost.allTexts(activity) }
            assertEquals(R.id.ixlaViaDialogFragment, activity.navController.currentDestination?.id)
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.contains("02:20:20"))
            // The title and text name his race.
            assertTrue(texts.toString(), texts.containsAll(listOf("Marathon", "You finished Marathon!")))
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
