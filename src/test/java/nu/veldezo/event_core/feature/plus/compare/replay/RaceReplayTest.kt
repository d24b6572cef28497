package nu.veldezo.event_core.feature.plus.compare.replay

import app.settings2.AppPreferences
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.participants.ParticipantsHost
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Job J28: a Plus user (the seeded account, whose participant Sam de Vries the test's own call on the stand-in made
 * Plus) opens Eva Jansen from search, taps compare (J27's paid branch: her time beside her favourites'), and from the
 * compare screen the race replay, which plays over the stand-in's passings.
 */
@RunWith(RobolectricTestRunner::class)
class RaceReplayTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theReplayShowsTheParticipant() {
        val stopServers = AppHost.startServers()
        try {
            val plus = System.getProperty("eventapp.api.baseUrl").removeSuffix("v1/") + "stand-in/plus/10105"
            OkHttpClient().newCall(Request.Builder().url(plus).post(ByteArray(0).toRequestBody()).build()).execute().close()
            // Signed in with the seeded account (its participant in event 101 is Sam de Vries).
            AppPreferences.defaultPreferences.edit()
                .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""").commit()
            val activity = AppHost.launchReturning(101)
            ParticipantsHost.openParticipant(activity, "Eva Jansen")
            fun after() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<ParticipantDetailBottomSheetFragment>().singleOrNull()
                ?.childFragmentManager?.findFragmentById(R.id.content) as? ParticipantDetailAfterFragment
            AppHost.settleUntil { after()?.binding?.compareButton?.hasOnClickListeners() == true && after()?.viewModel?.profileState?.value == true }
            after()!!.binding.compareButton.performClick()
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.compareFragment }
            assertEquals(R.id.compareFragment, activity.navController.currentDestination?.id)
            // J27, paid: the compare screen sets Eva Jansen's time beside those of the runners the user follows.
            AppHost.settleUntil { EventHost.allTexts(activity).containsAll(listOf("Compare with favourites", "02:44:50", "02:36:20")) }
            val compared = EventHost.allTexts(activity)
            assertTrue(compared.toString(), compared.containsAll(listOf("Eva Jansen", "02:44:50", "Fatima El Amrani", "02:36:20")))
            AppHost.clickableWith(activity.window.decorView, "Race replay").performClick()
            val nav = EventHost.navController(activity)
            AppHost.settleUntil { EventHost.allTexts(activity).containsAll(listOf("Play", "1x", "2:44")) }
            assertEquals(R.id.raceReplayFragment, nav.currentDestination?.id)
            // The playback controls, the replay running to Eva Jansen's last passing (9,890 s: 2:44).
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.containsAll(listOf("Play", "1x", "2:44")))
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
