/*
 * Models a race participant decoded through Moshi and derives display values from it: position,
 * finish and running times, a pace cell, a navigation target and a tracking status. Most
 * derivations branch first on state.raceState (BEFORE, DURING, AFTER) and then on the exact
 * ParticipantState. getFormattedTime builds on computeDuration, and stats builds on
 * calculateProgress. Both read the clock through DateUtils.now on every call, so the same object
 * gives changing results over time.
 */
package nu.veldezo.event_core.data.model

import com.google.common.util.concurrent.formatDistanceValue
import android.content.Context
import com.squareup.moshi.JsonClass
import datetime.DateUtils
import app.nav.FollowPinCodeAction
import app.nav.ParticipantDetailBottomSheetAction
import androidx.navigation.NavDirections as NavigationAction
import nu.veldezo.shared.data.model.Gender
import status.ParticipantStatus
import app.event.model.DefaultStatus
import app.event.model.GpsStatus
import app.event.model.ParticipantStats
import app.event.model.PausedStatus
import java.time.Duration
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import app.event.model.ParticipantStatsItem
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import event.ActiveEventHolder

@JsonClass(generateAdapter = true)
data class Participant(
    val id: Long,

    val firstName: String,
    val lastName: String,
    val chipCode: String?,
    val startNumber: String?,

    val start: ZonedDateTime,

    val rankingStart: ZonedDateTime?,

    val finishTime: ZonedDateTime?,

    val raceId: Long,
    val raceDistance: Double,

    val currentPosition: Int? = null,

    val gender: Gender?,

    val state: ParticipantState,
    val positions: Positions,

    val speed: Double,

    val isFollowing: Boolean,

    val isLinkedParticipant: Boolean,

    val profile: ParticipantProfile?,
    val event: ParticipantEvent?,
    val race: nu.veldezo.event_core.data.model.Race?,

    val lastPassing: LastPassing?,

    val pausedAt: ZonedDateTime?,

    val order: Int? = null,

    val gpsEnabled: Boolean?,
    val canBeFollowed: Boolean?,
    val tracxPlus: Boolean? = false,
) {

    fun formatPosition(): String {
        // The five listed states show currentPosition, or an empty string when it is null; every
        // other state shows nothing.
        return when (state) {
            ParticipantState.RESUMED,
            ParticipantState.PAUSED,
            ParticipantState.FINISHED,
            ParticipantState.DURING,
            ParticipantState.AFTER,
            -> currentPosition?.toString() ?: ""

            else -> ""
        }
    }

    fun formatFinishTime(): String {
        return finishTime?.let {
            val duration: Duration = Duration.between(start, it)
            // Example: start 10:00 and finish 13:25:10 give 3h25m10s for DateUtils.formatDuration.
            // A finish before the start, a span over 1000 hours, or a null finishTime all show the
            // fixed "00:00:00".
            val formattedTime = if (duration.isNegative || duration.toHours() > 1000) {
                "00:00:00"
            } else {
                DateUtils.formatDuration(duration, true, true, null, 20)
            }
            formattedTime
        } ?: "00:00:00"
    }

    fun computeDuration(
        start: ZonedDateTime,
        now: ZonedDateTime,
    ): Duration {
        // Measures from the start argument, not the start property. Both timed branches floor the
        // result at Duration.ZERO.
        return when (state.raceState) {
            RaceState.BEFORE -> Duration.ZERO
            RaceState.DURING ->
                Duration.between(start, now)
                    .takeIf { d -> !DateUtils.isNegative(d) }
                    ?: Duration.ZERO

            RaceState.AFTER ->
                when (state) {
                    // Participants who did not finish or were disqualified report no duration even
                    // after the race ends.
                    // So do those who did not start (no finish: the span to now would be shown).
                    ParticipantState.DID_NOT_FINISH,
                    ParticipantState.DISQUALIFIED,
                    ParticipantState.DID_NOT_START,
                    -> Duration.ZERO

                    else ->
                        Duration.between(start, finishTime ?: now)
                            .takeIf { d -> !DateUtils.isNegative(d) }
                            ?: Duration.ZERO
                }
        }
    }

    /**
     * The cells of the participant detail stats grid (ParticipantStatsAdapter), labelled with the
     * app context's strings: the pace over the distance covered so far.
     */
    val stats: List<ParticipantStatsItem>
        get() = listOf(
            ParticipantStatsItem(
                0,
                ParticipantStats.formatPace(calculateProgress()),
                ActiveEventHolder.context.getString(R.string.participant_detail_statistics_pace),
            ),
        )

    /**
     * Measures from the start property to DateUtils.now. The third formatDuration argument is true
     * only once the race state is AFTER.
     */
    fun getFormattedTime(): String {
        val status = state
        val now = DateUtils.now()
        val duration = computeDuration(start, now)

        // These states show dashes whatever the computed duration.
        return when (status) {
            ParticipantState.DID_NOT_FINISH,
            ParticipantState.DISQUALIFIED,
            ParticipantState.DID_NOT_START,
            -> "--:--:--"

            else -> {
                // A negative span or one over 1000 hours falls back to "00:00:00", the same bound
                // formatFinishTime uses.
                val includeHours = !duration.isNegative && duration.toHours() <= 1000
                if (includeHours) {
                    DateUtils.formatDuration(
                        duration,
                        false,
                        status.raceState == RaceState.AFTER,
                        null,
                        22
                    )
                } else {
                    "00:00:00"
                }
            }
        }
    }


    fun formatSpeed(context: Context, decimals: Int): String {
        return raceDistance.formatDistanceValue(context, true, decimals)
    }


    // Estimates the distance covered at the current speed since the last passing (or the start).
    fun calculateProgress(start: ZonedDateTime = this.start): ParticipantStats {
        val now = DateUtils.now()
        val elapsedMillis = DateUtils.toEpochMillis(now) -
            DateUtils.toEpochMillis(lastPassing?.passingTime ?: start)
        // Example: passingTime 60 s ago with delayedTime 20 s gives elapsedMillis 60000, delta
        // 40000 and elapsedSeconds 40. A delay longer than the elapsed time clamps delta to 0
        // instead of going negative.
        val delta = (elapsedMillis - (lastPassing?.delayedTime?.toMillis() ?: 0L))
            .coerceAtLeast(0L)
        val elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(delta)

        // Speed acts as distance per second in raceDistance's unit, so 40 s at speed 3.0 adds 120.
        val millis =
            elapsedSeconds * speed

        // During the race the estimate is added to the last passing's distanceFromStart (0 with no
        // passing) and capped at raceDistance, so 10 + 120 on a race of 100 gives 100. Before the
        // race it is 0, and after it the full distance.
        val passedDistance = when (state.raceState) {
            RaceState.BEFORE -> 0.0
            RaceState.DURING ->
                ((lastPassing?.distanceFromStart ?: 0.0) + millis).coerceAtMost(raceDistance)

            RaceState.AFTER -> raceDistance
        }
        // A raceDistance of zero yields NaN or infinity here.
        val currentPositionPercent = (passedDistance / raceDistance).toFloat()
        val remainingDistance: Double = raceDistance - passedDistance
        // Example: 130 covered of 1000 at speed 3.0 leaves 870, or 290 seconds. A speed of zero or
        // below gives 0 and avoids the division.
        val estimatedFinishSeconds =
            if (speed > 0) (remainingDistance / speed).toLong() else 0L

        val estimatedFinishDate = ZonedDateTime
            .now()
            .plusSeconds(estimatedFinishSeconds)

        // elapsedSeconds here is the delay-adjusted time since the last passing or the start, not
        // since the race began.
        return ParticipantStats(
            this,
            currentPositionPercent,
            passedDistance,
            raceDistance,
            estimatedFinishSeconds,
            estimatedFinishDate,
            elapsedSeconds,
        )
    }

    fun getFullName(): String = "$firstName $lastName"

    val initials
        get(): String {
            // Takes the first letter of the trimmed first name and of the first space-separated
            // word of the trimmed last name, then uppercases them: " x" and "ab cd" give "XA". A
            // blank name adds nothing.
            val firstInitial = firstName.trim().firstOrNull()?.toString().orEmpty()
            val lastInitial = lastName.trim().split(" ").firstOrNull()?.firstOrNull()?.toString().orEmpty()

            val initials = (firstInitial + lastInitial).uppercase()
            return initials
        }

    /** The participant's id under the name the screens and observers read it by. */
    val participantId: Long get() = id

    val trackingKey: NavigationAction get() {
        // Only a participant who is not followed and whose profile is marked private goes to the
        // PIN code action. A null profile or a null isPrivate counts as not private. Both actions
        // carry the participant id.
        val isPrivate = !isFollowing && profile?.isPrivate == true

        return if (isPrivate) {
            FollowPinCodeAction(id)
        } else {
            ParticipantDetailBottomSheetAction(id)
        }
    }

    fun getStatus(): ParticipantStatus {
        // Order matters: a null race, or one without GPS timelines, is INACTIVE even while paused.
        // Only after that do race state, pause and gpsEnabled decide.
        if (race?.hasGpsTimelines != true) {
            return DefaultStatus.INACTIVE
        }

        when (this.state.raceState) {
            RaceState.BEFORE -> return DefaultStatus.INACTIVE
            RaceState.AFTER -> return DefaultStatus.INACTIVE
            else -> {}
        }

        if (this.state == ParticipantState.PAUSED) {
            return PausedStatus
        }

        // A null gpsEnabled counts as not enabled.
        return when (gpsEnabled) {
            true -> GpsStatus
            else -> DefaultStatus.ACTIVE
        }
    }
}
