package nu.veldezo.event_core.data.model

import app.event.model.DefaultStatus
import app.event.model.GpsStatus
import app.event.model.PausedStatus
import app.nav.FollowPinCodeAction
import app.nav.ParticipantDetailBottomSheetAction
import java.time.Duration
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The participant rules the ranking, detail and race-finish jobs rest on (plain JVM). */
class ParticipantRulesTest {

    private val start = ZonedDateTime.parse("2026-04-12T09:00:00+02:00")

    private fun participant(
        state: ParticipantState,
        finishTime: ZonedDateTime? = null,
        isFollowing: Boolean = false,
        isPrivate: Boolean? = null,
        gpsRace: Boolean = false,
        gpsEnabled: Boolean? = null,
    ) = Participant(
        id = 10102, firstName = "Tom", lastName = "Bakker", chipCode = null, startNumber = "102",
        start = start, rankingStart = null, finishTime = finishTime, raceId = 1, raceDistance = 42195.0,
        currentPosition = 7, gender = null, state = state, positions = Positions(), speed = 4.0,
        isFollowing = isFollowing, isLinkedParticipant = false,
        profile = isPrivate?.let { ParticipantProfile(null, it) }, event = null,
        race = Race(
            id = 1, name = "Marathon", start = start, distance = 42195.0, state = RaceState.DURING,
            sport = Sport.RUNNING, startType = RaceStartType.CHIPTIME, route = null, hasGpsTimelines = gpsRace,
        ),
        lastPassing = null, pausedAt = null, gpsEnabled = gpsEnabled, canBeFollowed = true,
    )

    /** Slips caught: start/finish swapped, the negative guard dropped, the null finish not defaulted. */
    @Test
    fun finishTimeIsTheSpanFromStartAndZeroWhenMissingOrBeforeStart() {
        val finish = start.plusHours(2).plusMinutes(44).plusSeconds(50)
        assertEquals("02:44:50", participant(ParticipantState.FINISHED, finish).formatFinishTime())
        assertEquals("00:00:00", participant(ParticipantState.FINISHED, start.minusMinutes(5)).formatFinishTime())
        assertEquals("00:00:00", participant(ParticipantState.DURING).formatFinishTime())
    }

    /** Each race state takes its own duration: none before, up to now during, up to the finish after, none for DNF. */
    @Test
    fun durationFollowsTheRaceState() {
        val now = start.plusHours(5)
        val finish = start.plusHours(3)
        assertEquals(Duration.ZERO, participant(ParticipantState.BEFORE).computeDuration(start, now))
        assertEquals(Duration.ofHours(5), participant(ParticipantState.PAUSED).computeDuration(start, now))
        assertEquals(Duration.ofHours(3), participant(ParticipantState.FINISHED, finish).computeDuration(start, now))
        assertEquals(Duration.ZERO, participant(ParticipantState.DID_NOT_FINISH, finish).computeDuration(start, now))
        // Nor for one who did not start (no finish: the span to now, weeks after the race, was shown).
        assertEquals(Duration.ZERO, participant(ParticipantState.DID_NOT_START).computeDuration(start, now))
        assertEquals("--:--:--", participant(ParticipantState.DID_NOT_START).getFormattedTime())
        // A start in the future (clock skew) is clamped, not negative.
        assertEquals(Duration.ZERO, participant(ParticipantState.DURING).computeDuration(now, start))
    }

    /** The position shows only once the participant is racing or done; before the start or DNS it is blank. */
    @Test
    fun positionShowsOnlyForRacingOrFinishedStates() {
        assertEquals("7", participant(ParticipantState.DURING).formatPosition())
        assertEquals("7", participant(ParticipantState.FINISHED).formatPosition())
        assertEquals("", participant(ParticipantState.BEFORE).formatPosition())
        assertEquals("", participant(ParticipantState.DID_NOT_START).formatPosition())
    }

    /** PIN rule: a private profile needs the pin-code screen unless the participant is already followed. */
    @Test
    fun privateUnfollowedParticipantIsOpenedThroughThePinCode() {
        assertEquals(FollowPinCodeAction(10102), participant(ParticipantState.DURING, isPrivate = true).trackingKey)
        assertTrue(participant(ParticipantState.DURING, isPrivate = true, isFollowing = true).trackingKey
            is ParticipantDetailBottomSheetAction)
        assertTrue(participant(ParticipantState.DURING, isPrivate = false).trackingKey is ParticipantDetailBottomSheetAction)
    }

    /** Live status: only a racing participant of a GPS race is active; paused wins over GPS; after the race inactive. */
    @Test
    fun liveStatusNeedsAGpsRaceAndARacingParticipant() {
        assertEquals(GpsStatus, participant(ParticipantState.DURING, gpsRace = true, gpsEnabled = true).getStatus())
        assertEquals(PausedStatus, participant(ParticipantState.PAUSED, gpsRace = true, gpsEnabled = true).getStatus())
        assertEquals(DefaultStatus.ACTIVE, participant(ParticipantState.RESUMED, gpsRace = true).getStatus())
        assertEquals(DefaultStatus.INACTIVE, participant(ParticipantState.FINISHED, gpsRace = true, gpsEnabled = true).getStatus())
        assertEquals(DefaultStatus.INACTIVE, participant(ParticipantState.DURING, gpsEnabled = true).getStatus())
    }
}
