package nu.veldezo.event_core.feature.participant_detail

import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment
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
import java.time.Duration
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit

/**
 * A participant's detail sheet shows the participant, and below it the child screen of the participant's
 * race state (before / during / after) with the stand-in's data.
 */
@RunWith(RobolectricTestRunner::class)
class ParticipantDetailTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    /**
     * Opens the sheet of event [eventId]'s participant [name], found by the user's search; [check] gets the sheet's texts
     * and its child screen's, then [then] the sheet.
     */
    private fun openSheet(eventId: Long, name: String, then: (ParticipantDetailBottomSheetFragment) -> Unit = {}, check: (List<String>, androidx.fragment.app.Fragment?) -> Unit) {
        standInDay = LocalDate.now(ZoneOffset.UTC)
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(eventId)
            // The start's timeline refresh (its participant sync waits 500 ms of the main clock) ends first,
            // as it does before a user taps through; it replaces the stored participants.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            AppHost.settle()
            ParticipantsHost.openParticipant(activity, name)
            fun shownChild() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<ParticipantDetailBottomSheetFragment>().singleOrNull()?.childFragmentManager?.findFragmentById(R.id.content)
            AppHost.settleUntil { runCatching { check(EventHost.allTexts(activity), shownChild()) }.isSuccess }
            assertEquals(R.id.participantDetailBottomSheetFragment, activity.navController.currentDestination?.id)
            val sheet = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<ParticipantDetailBottomSheetFragment>().single()
            val child = sheet.childFragmentManager.findFragmentById(R.id.content)
            check(EventHost.allTexts(activity), child)
            then(sheet)
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }

    /** The day (UTC) the stand-in lays its event dates out from: the day it started, not the day a check runs. */
    private lateinit var standInDay: LocalDate

    @Test
    fun afterTheRaceTheSheetShowsTheResult() = openSheet(101, "Tom Bakker") { texts, child ->
        assertTrue(texts.toString(), texts.any { "Tom Bakker" in it })
        assertTrue(child.toString(), child is ParticipantDetailAfterFragment)
        val shown = AppHost.texts(child!!.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Tom Bakker", "1")))
        // His finish and start times, and the share and compare buttons (the after screen's participant observer).
        val after = child as ParticipantDetailAfterFragment
        assertTrue(after.binding.finishTimeText.text.toString(), "2:20:20" in after.binding.finishTimeText.text)
        assertTrue(after.binding.startTimeText.text.toString(), after.binding.startTimeText.text.startsWith("Start time: "))
        assertTrue(after.binding.compareButton.hasOnClickListeners() && after.binding.shareResultButton.hasOnClickListeners())
        // The sheet's rank out of the race's participants (the race comes with the participant).
        assertTrue(texts.toString(), texts.any { Regex("\\d+ / 7").matches(it) })
    }

    @Test
    fun duringTheRaceTheSheetShowsTheLiveScreen() = openSheet(102, "Lena Keller") { texts, child ->
        assertTrue(texts.toString(), texts.any { "Lena Keller" in it })
        assertTrue(child.toString(), child is ParticipantDetailDuringFragment)
        val shown = AppHost.texts(child!!.requireView())
        // The live status line of the participant's progress (racing, from the stand-in's passings).
        assertTrue(shown.toString(), shown.contains("Racing"))
        // Her live place in the header (second of five, behind Marco Rossi), not DNF.
        assertTrue(texts.toString(), "2 / 5" in texts && "DNF" !in texts)
    }

    /** The user leaves the app while the sheet is open: its live passings poll stops, and starts again when they come back. */
    @Test
    fun theSheetPollsAgainWhenTheUserComesBack() = openSheet(102, "Lena Keller", then = { sheet ->
        AppHost.mainController.pause()
        assertTrue(sheet.viewModel.updateJob == null)
        AppHost.mainController.resume()
        assertTrue(sheet.viewModel.updateJob?.isActive == true)
    }) { _, child -> assertTrue(child.toString(), child is ParticipantDetailDuringFragment) }

    /** Mila Jansen's 10K is a gun-time race: she crossed the start line 20 s after the gun and the finish 43:00 later. */
    @Test
    fun aGunTimeRaceShowsTheTimeFromTheGun() = openSheet(101, "Mila Jansen") { texts, child ->
        assertTrue(child.toString(), child is ParticipantDetailAfterFragment)
        val shown = AppHost.texts(child!!.requireView())
        assertTrue(shown.toString(), "All times are gun times" in shown)
        assertTrue(shown.toString(), shown.any { "43:20" in it } && shown.none { "43:00" in it })
        assertTrue(texts.toString(), "2 / 3" in texts)
    }

    @Test
    fun beforeTheRaceTheSheetShowsTheCountdown() = openSheet(103, "Felix Huber") { texts, child ->
        assertTrue(texts.toString(), texts.any { "Felix Huber" in it })
        assertTrue(child.toString(), child is ParticipantDetailBeforeFragment)
        val shown = AppHost.texts(child!!.requireView())
        // The stand-in starts the race 25 days after its own start day (UTC), at 07:00 +01:00: the whole days left,
        // as counted when the sheet was shown (up to a minute ago: at 06:00 UTC the count drops by one meanwhile).
        val start = standInDay.plusDays(25).atTime(7, 0).atOffset(ZoneOffset.ofHours(1))
        val now = OffsetDateTime.now()
        assertTrue(shown.toString(), listOf(now.minusMinutes(1), now).any { shown.contains(Duration.between(it, start).toDays().toString()) })
    }

    /** Eva Wagner's Medio 90 has not started: the sheet's header shows no rank, not "DNF". */
    @Test
    fun beforeHerRaceTheSheetShowsNoDnf() = openSheet(103, "Eva Wagner") { texts, child ->
        assertTrue(child.toString(), child is ParticipantDetailBeforeFragment && AppHost.texts(child.requireView()).isNotEmpty())
        assertTrue(texts.toString(), texts.any { "Eva Wagner" in it } && "DNF" !in texts)
    }
}
