/*
 * Turns one snapshot of a participant's race into display values and localized text. The snapshot
 * holds the participant, a progress fraction, the tracked and total distance, estimates of
 * remaining time and finish time, and the seconds since the last passing. Most methods branch on
 * participant.state.raceState or on participant.state to choose which stored value or string
 * resource to use. getDistance feeds formatDistance, describeStatus and the companion's
 * formatPace. Text comes from Android string resources through a Context, and the distance unit is
 * read from AppPreferences; nothing is mutated, so calls can run in any order.
 */
package app.event.model

import android.content.Context
import app.settings2.AppPreferences
import app.util.estimatedTickerTime
import app.util.format
import app.util.formatDuration
import com.google.common.util.concurrent.formatDistanceValue
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import java.time.ZonedDateTime
import kotlin.time.Duration.Companion.hours
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.UnitDistance

data class ParticipantStats(
    val participant: Participant,
    val progress: Float,
    val distance: Double,
    val totalDistance: Double,
    val estimatedSecondsRemaining: Long,
    val estimatedFinishTime: ZonedDateTime,
    val secondsSincePassing: Long,
) {
    /**
     * Get the distance to display depending on the [participant]'s state
     *
     * @param participantState The current state of the [Participant]
     * @return The distance to display to the user
     */
    fun getDistance(participantState: ParticipantState): Double =
        when (participantState.raceState) {
            // Before the start no distance has been covered, so this ignores the stored distance.
            RaceState.BEFORE -> 0.0
            RaceState.DURING -> distance
            // After the race the participant's own raceDistance is shown in place of the tracked
            // distance.
            RaceState.AFTER -> participant.raceDistance
        }

    /**
     * Same three-way split as getDistance, but it always reads the participant's state and pins
     * the fraction to 0 before the race and 1 after it.
     */
    fun getProgressFraction(): Float =
        when (participant.state.raceState) {
            RaceState.BEFORE -> 0f
            RaceState.DURING -> progress
            RaceState.AFTER -> 1f
        }

    /**
     * A null distance falls back to getDistance for the current state, and the value is formatted
     * with two decimals.
     */
    fun formatDistance(
        context: Context,
        distance: Double? = null,
    ) = (distance ?: getDistance(participant.state)).formatDistanceValue(context, true, decimals = 2)

    /**
     * Shows nothing before the start and the estimated finish while running; after the race it
     * shows the real finishTime, or the estimate when finishTime is null.
     */
    fun getElapsedText() = when (participant.state.raceState) {
        RaceState.BEFORE -> ""
        RaceState.DURING -> estimatedFinishTime.format()
        RaceState.AFTER -> {
            when (participant.state) {
                // DNF and DSQ show a placeholder even when a finishTime exists.
                ParticipantState.DID_NOT_FINISH, ParticipantState.DISQUALIFIED -> "--:--"
                else -> (participant.finishTime ?: estimatedFinishTime).format()
            }
        }
    }

    fun getLastUpdatedText(
        context: Context,
        short: Boolean,
    ): String {
        // Integer division truncates, so 119 seconds gives 1 minute; a negative value is clamped
        // to 0.
        val minutesSinceLastPassing = (secondsSincePassing / 60).coerceAtLeast(0)
        val metric = context.getString(AppPreferences.distanceUnit.unitResId)
        // With no last passing the distance text is built from 0.0.
        val distanceText = (participant.lastPassing?.distanceFromStart ?: 0.0).formatDistanceValue(
            context,
            false,
            decimals = 2
        )

        // Equals 60, which sets the bucket limits below.
        val minutesInHour = 1.hours.inWholeMinutes

        // Buckets by elapsed minutes and divides down to the bucket's unit with integer division;
        // for example 150 minutes lands in the hour branch as 150 / 60 = 2.
        val string = when {
            minutesSinceLastPassing < 1 -> { // < 1 min
                context.getString(
                    R.string.gps_last_updated_just_now,
                    distanceText,
                    metric
                )
            }

            minutesSinceLastPassing < minutesInHour -> { // < 1h
                context.getString(
                    R.string.gps_last_updated_min_ago,
                    minutesSinceLastPassing,
                    distanceText,
                    metric
                )
            }

            // The limit is 60 * 24 = 1440 minutes.
            minutesSinceLastPassing < (minutesInHour * 24) -> { // < 1 day
                context.getString(
                    R.string.gps_last_updated_hour_ago,
                    (minutesSinceLastPassing / minutesInHour),
                    distanceText,
                    metric
                )
            }

            else -> { // >= 1 day
                // For example 3000 minutes gives 3000 / 1440 = 2 days.
                context.getString(
                    R.string.gps_last_updated_days_ago,
                    (minutesSinceLastPassing / (minutesInHour * 24)),
                    distanceText,
                    metric
                )
            }
        }

        // The short form inserts a line break before each "• @" sequence, so the text after it
        // wraps; a string without that sequence is returned unchanged.
        return if (short) {
            string.replace("\u2022 @", "\n\u2022 @")
        } else {
            string
        }
    }

    /**
     * Works like describeStatus, except the in-race distance comes from the caller's progressInM
     * and the speed uses two decimals.
     */
    fun describeStatusWithProgress(context: Context, overrideState: ParticipantState? = null, progressInM: Double): String =
        when (overrideState ?: participant.state) {
            ParticipantState.BEFORE -> {
                context.getString(
                    R.string.general_participant_status_before,
                    participant.formatSpeed(context, decimals = 1)
                )
            }

            // Running, resumed and paused participants all share one text.
            ParticipantState.DURING, ParticipantState.RESUMED, ParticipantState.PAUSED -> {
                context.getString(
                    R.string.general_participant_status_during,
                    progressInM.formatDistanceValue(context, false, decimals = 2),
                    participant.formatSpeed(context, decimals = 2)
                )
            }

            ParticipantState.FINISHED, ParticipantState.AFTER -> {
                context.getString(
                    R.string.general_participant_status_after_finished,
                    participant.formatSpeed(context, decimals = 1)
                )
            }

            ParticipantState.DID_NOT_START -> {
                context.getString(R.string.general_participant_status_dns)
            }

            ParticipantState.DID_NOT_FINISH -> {
                context.getString(R.string.general_participant_status_dnf)
            }

            ParticipantState.DISQUALIFIED -> {
                context.getString(R.string.general_participant_status_dsq)
            }
        }

    /**
     * Describe the current status of the participant
     */
    fun describeStatus(context: Context, overrideState: ParticipantState? = null): String =
        when (overrideState ?: participant.state) {
            ParticipantState.BEFORE -> {
                context.getString(
                    R.string.general_participant_status_before,
                    participant.formatSpeed(context, decimals = 1)
                )
            }

            // The distance uses participant.state even when overrideState is given, so the
            // override changes only which text is chosen.
            ParticipantState.DURING, ParticipantState.RESUMED, ParticipantState.PAUSED -> {
                context.getString(
                    R.string.general_participant_status_during,
                    getDistance(participant.state).formatDistanceValue(context, false, decimals = 2),
                    participant.formatSpeed(context, decimals = 1)
                )
            }

            ParticipantState.FINISHED, ParticipantState.AFTER -> {
                context.getString(
                    R.string.general_participant_status_after_finished,
                    participant.formatSpeed(context, decimals = 1)
                )
            }

            ParticipantState.DID_NOT_START -> {
                context.getString(R.string.general_participant_status_dns)
            }

            ParticipantState.DID_NOT_FINISH -> {
                context.getString(R.string.general_participant_status_dnf)
            }

            ParticipantState.DISQUALIFIED -> {
                context.getString(R.string.general_participant_status_dsq)
            }
        }

    companion object {
        /**
         * Computes elapsed time per kilometre for the given stats, then rescales it by the chosen
         * unit's paceFactor.
         */
        internal fun formatPace(participantStats: ParticipantStats): String {
            val unit = AppPreferences.distanceUnit
            val t1 = estimatedTickerTime()
            val p = participantStats.participant
            val distance = participantStats.getDistance(p.state)
            val start = p.start

            // A distance of zero or less skips the duration calculation, so the division below
            // never divides by zero.
            val duration = if (distance <= 0) java.time.Duration.ZERO else p.computeDuration(start, t1)
            // Returns "--:--" when the duration is zero, from no distance or no elapsed time.
            return if (duration == java.time.Duration.ZERO) {
                "--:--"
            } else {
                // For example, 3,600,000 ms over a distance of ten KILOMETERS.length units gives
                // 360,000 ms per unit.
                val pace = duration.toMillis() / (distance / UnitDistance.KILOMETERS.length)
                // The scaled pace is truncated to whole milliseconds before formatting.
                java.time.Duration.ofMillis((pace * unit.paceFactor).toLong()).formatDuration(true)
            }
        }
    }
}
