package nu.veldezo.event_core.feature.race_finish

import app.settings2.AppPreferences
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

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
            fun followTom() {
                AppHost.settleUntil { EventHost.allTexts(activity).any { "Tom Bakker" in it } }
                val sheet = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<ParticipantDetailBottomSheetFragment>().single()
                // The follow button is offered: Tom can be followed (his own GPS tracking is off).
                assertEquals(android.view.View.VISIBLE, sheet.binding.speedDialTrackAthlete.visibility)
                sheet.binding.speedDialTrackAthlete.performClick()
            }
            ParticipantsHost.openParticipant(activity, "Tom Bakker")
            followTom()
            // The app first asks for the name the user goes by in the event (the onboarding's anonymous-name step).
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.onboardingAnonymousNameFragment }
            assertEquals(R.id.onboardingAnonymousNameFragment, activity.navController.currentDestination?.id)
            val onboarding = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<OnboardingAnonymousNameFragment>().single()
            onboarding.binding.name.setText("Sam")
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            onboarding.binding.startButton.performClick()
            AppHost.settleUntil { activity.navController.currentDestination?.id != R.id.onboardingAnonymousNameFragment }
            // Named, the user is back on the search results, taps Tom again and follows him.
            assertEquals(R.id.searchParticipantsFragment, activity.navController.currentDestination?.id)
            ParticipantsHost.click(activity, "Tom Bakker")
            followTom()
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
