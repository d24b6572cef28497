package app.flow

import app.chart.ParticipantComparator
import app.event.model.ParticipantPassings
import app.geometry.Offset
import app.image.DefaultInset
import app.image.Insets
import app.image.PixelInset
import app.image.target.TargetDefaultInset
import app.image.target.TargetInsets
import app.image.target.TargetPixelInset
import app.layout.DensityValue
import app.sort.SortComparator
import app.weather.WeatherForecastUiState
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.data.model.TimingLoop

/**
 * Maps each value according to [kind] and passes the result to [downstream].
 */
internal class SportsDataMapper(
    private val downstream: SuspendTransform,
    private val kind: Int,
) : SuspendTransform {

    /**
     * The branch is fixed by kind at construction. Any kind other than 0 to 14 takes the last
     * branch, so the value must then be a DensityValue.
     */
    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Null values are dropped
                if (value != null) {
                    downstream(value)
                }
            }

            1 -> {
                // Race -> visible timing loops
                val race = value as Race?
                val timingLoops: List<TimingLoop> = race?.timingLoops ?: emptyList()
                // A null race yields an empty list. Hidden loops are removed and the original
                // order is kept.
                downstream(timingLoops.filter { !it.hidden }.map { toTimingLoopItem(it) })
            }

            2 -> {
                // Timelines -> Sponsors
                val timeline = value as Timeline?
                val sponsors =
                    timeline?.updates?.filterIsInstance<ListUpdate.Sponsors>() ?: emptyList()
                // Updates of every other kind are dropped.
                downstream(sponsors)
            }

            3 -> {
                // Finished participants, sorted
                val participants = value as List<Participant>
                // Participants without a finish time are removed before sorting, so the comparator
                // never sees them.
                downstream(participants.filter { it.finishTime != null }
                    .sortedWith(ParticipantComparator(1)))
            }

            4 -> {
                // Finished participants, sorted
                val participants = value as List<Participant>
                downstream(participants.filter { it.finishTime != null }
                    .sortedWith(SortComparator(6)))
            }

            5 -> {
                // Finished participants, sorted
                val participants = value as List<Participant>
                downstream(participants.filter { it.finishTime != null }
                    .sortedWith(SortComparator(10)))
            }

            6 -> {
                // Total Elapsed
                val participantPassings = value as List<ParticipantPassings>
                val allPassings = mutableListOf<ReplayPassing>()
                participantPassings.forEach { allPassings.addAll(it.passings) }
                // Each passing's time is rounded up to whole seconds before the maximum is taken,
                // so 12.3 s counts as 13. Without any passings the result is 1, not 0. Only a
                // millisecond part triggers rounding up, so 12.0004 s stays 12.
                downstream(allPassings.maxOfOrNull { passing ->
                    var timeSinceStart = passing.timeSinceStart
                    // Partial seconds are rounded up
                    if (timeSinceStart.toMillisPart() > 0) {
                        timeSinceStart = timeSinceStart.plusSeconds(1L).withNanos(0)
                    }
                    timeSinceStart.toSeconds()
                } ?: 1L)
            }

            7 -> {
                // Non-integral numbers lose their fraction here, so 2.9 becomes 2 seconds.
                downstream(Duration.ofSeconds((value as Number).toLong()))
            }

            8 -> {
                // The value is narrowed to Int first, so the fraction is dropped and anything
                // outside the Int range wraps before it becomes a Duration.
                downstream(Duration.ofSeconds((value as Number).toInt().toLong()))
            }

            9 -> {
                // This emits true for any present Long and false for null.
                downstream((value as Long?) != null)
            }

            10 -> {
                val poiCache = value as PoiCache?
                downstream(poiCache?.pois ?: emptyList())
            }

            11 -> {
                val offset = value as Offset
                val insets = if (offset.packedValue == 9205357640488583168L) {
                    // Both packed halves are NaN
                    Insets.Unspecified
                } else if (offset.x >= 0.5 && offset.y >= 0.5) {
                    val right = if (!offset.x.isInfinite() && !offset.x.isNaN()) {
                        PixelInset(offset.x.roundToInt())
                    } else {
                        DefaultInset
                    }
                    val bottom = if (!offset.y.isInfinite() && !offset.y.isNaN()) {
                        PixelInset(offset.y.roundToInt())
                    } else {
                        DefaultInset
                    }
                    Insets(right, bottom)
                } else {
                    null
                }
                // A null result means the offset was rejected, so no value reaches downstream.
                if (insets != null) {
                    downstream(insets)
                }
            }

            12 -> {
                val density = value as DensityValue
                // An unspecified density emits nothing. An axis without a value uses DefaultInset.
                if (!density.isUnspecified) {
                    val right = if (density.hasX) PixelInset(density.x) else DefaultInset
                    val bottom = if (density.hasY) PixelInset(density.y) else DefaultInset
                    downstream(Insets(right, bottom))
                }
            }

            13 -> {
                val state = value as WeatherForecastUiState
                downstream(state.dayStart)
            }

            14 -> {
                // The string must carry an offset in ISO form or parsing throws. Adding one day
                // keeps the local clock time, and toString may append a zone id.
                val startTime = ZonedDateTime.parse(value as String, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                    .plusDays(1L).toString()
                downstream(startTime)
            }

            else -> {
                val density = value as DensityValue
                // This mirrors kind 12 but builds the target inset types.
                if (!density.isUnspecified) {
                    val right = if (density.hasX) TargetPixelInset(density.x) else TargetDefaultInset
                    val bottom = if (density.hasY) TargetPixelInset(density.y) else TargetDefaultInset
                    downstream(TargetInsets(right, bottom))
                }
            }
        }
    }
}
