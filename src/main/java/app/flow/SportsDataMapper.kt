/*
 * Adapts one flow collector into another: each value passed to emit is converted by the rule that
 * kind selects, and the result goes on to the downstream collector. Because kind is fixed per
 * instance, one mapper applies the same rule to every value it receives. Kinds 1 to 10, 13 and 14
 * forward exactly one value per input unless a cast or parse throws. Kinds 0, 11 and 12 and the
 * fallback branch can drop a value. The casts are unchecked, so a value of the wrong type throws
 * inside emit and reaches whoever called it.
 */
package app.flow

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import com.google.android.gms.maps.model.LatLng
import app.chart.ParticipantComparator
import app.event.model.ParticipantPassings
import app.sort.SortComparator
import app.weather.WeatherForecastUiState
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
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
class SportsDataMapper(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * The branch is fixed by kind at construction. Any kind other than 0 to 14 takes the last
     * branch, so the value must then be Constraints.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Null values are dropped
                if (value != null) {
                    downstream.emit(value)
                }
            }

            1 -> {
                // Race -> visible timing loops
                val race = value as Race?
                val timingLoops: List<TimingLoop> = race?.timelines ?: emptyList()
                // A null race still emits an empty list instead of nothing. Hidden loops are
                // removed, and the order of the loops is kept.
                downstream.emit(timingLoops.filter { !it.isHidden }.map { toTimingLoopItem(it) })
            }

            2 -> {
                // Timelines -> Sponsors
                val timeline = value as Timeline?
                val sponsors =
                    timeline?.updates?.filterIsInstance<ListUpdate.Sponsors>() ?: emptyList()
                // A null timeline or null updates gives an empty list, and updates of other types
                // are filtered out.
                downstream.emit(sponsors)
            }

            3 -> {
                // Finished participants, sorted
                val participants = value as List<Participant>
                // Kinds 3, 4 and 5 differ only in the comparator they sort with. A null value
                // fails the cast, because the list type here is not nullable.
                downstream.emit(participants.filter { it.finishTime != null }
                    .sortedWith(ParticipantComparator(1)))
            }

            4 -> {
                // Finished participants, sorted
                val participants = value as List<Participant>
                downstream.emit(participants.filter { it.finishTime != null }
                    .sortedWith(SortComparator(6)))
            }

            5 -> {
                // Finished participants, sorted
                val participants = value as List<Participant>
                downstream.emit(participants.filter { it.finishTime != null }
                    .sortedWith(SortComparator(10)))
            }

            6 -> {
                // Total Elapsed
                val participantPassings = value as List<ParticipantPassings>
                val allPassings = mutableListOf<ReplayPassing>()
                participantPassings.forEach { allPassings.addAll(it.passings) }
                // The passings are flattened across all participants before the maximum is taken.
                // An empty input emits 1 rather than 0 or null.
                downstream.emit(allPassings.maxOfOrNull { passing ->
                    var timeSinceStart = passing.timeSinceStart
                    // Partial seconds are rounded up
                    if (timeSinceStart.toMillisPart() > 0) {
                        // For example, 12.3 s has a millis part of 300, so it becomes 13.3 s and
                        // then 13 s after the nanos are cleared. A remainder below one millisecond
                        // does not trigger this, and toSeconds then truncates it.
                        timeSinceStart = timeSinceStart.plusSeconds(1L).withNanos(0)
                    }
                    timeSinceStart.toSeconds()
                } ?: 1L)
            }

            7 -> {
                downstream.emit(Duration.ofSeconds((value as Number).toLong()))
            }

            8 -> {
                // Unlike kind 7, this goes through Int first, so it assumes the number fits in the
                // Int range.
                downstream.emit(Duration.ofSeconds((value as Number).toInt().toLong()))
            }

            9 -> {
                // Emits true for any non-null Long and false for null. A non-null value of another
                // type throws.
                downstream.emit((value as Long?) != null)
            }

            10 -> {
                // Both a null cache and a null pois value emit an empty result.
                val poiCache = value as PoiCache?
                downstream.emit(poiCache?.pois.orEmpty())
            }

            11 -> {
                val size = value as Size
                val insets = if (size.packedValue == 9205357640488583168L) {
                    // Both packed halves are NaN: an unspecified size loads the original size
                    coil.size.Size.ORIGINAL
                } else if (size.width >= 0.5 && size.height >= 0.5) {
                    val right = if (!size.width.isInfinite() && !size.width.isNaN()) {
                        // roundToInt turns 99.6 into 100. Because the smallest value that reaches
                        // here is 0.5, each pixel dimension is at least 1.
                        coil.size.Dimension.Pixels(size.width.roundToInt())
                    } else {
                        // An infinite width passes the 0.5 check and ends up here as Undefined.
                        coil.size.Dimension.Undefined
                    }
                    val bottom = if (!size.height.isInfinite() && !size.height.isNaN()) {
                        coil.size.Dimension.Pixels(size.height.roundToInt())
                    } else {
                        coil.size.Dimension.Undefined
                    }
                    coil.size.Size(right, bottom)
                } else {
                    // A size below 0.5 on either axis, or one with NaN on a single axis, fails the
                    // comparison, and nothing is emitted for it.
                    null
                }
                if (insets != null) {
                    downstream.emit(insets)
                }
            }

            12 -> {
                val constraints = value as Constraints
                // Zero constraints emit nothing. An unbounded axis is undefined.
                if (!constraints.isZero) {
                    // For example, a max width of 400 with unbounded height gives
                    // Size(Pixels(400), Undefined).
                    val right = if (constraints.hasBoundedWidth) coil.size.Dimension.Pixels(constraints.maxWidth) else coil.size.Dimension.Undefined
                    val bottom = if (constraints.hasBoundedHeight) coil.size.Dimension.Pixels(constraints.maxHeight) else coil.size.Dimension.Undefined
                    downstream.emit(coil.size.Size(right, bottom))
                }
            }

            13 -> {
                val state = value as WeatherForecastUiState
                // Only the selected day is forwarded, not the rest of the state.
                downstream.emit(state.selectedDay)
            }

            14 -> {
                // The string must carry an offset, or a DateTimeParseException leaves emit.
                // plusDays keeps the local time of day.
                val startTime = ZonedDateTime.parse(value as String, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                    .plusDays(1L).toString()
                // The result is the ISO text of the next day with the parsed offset, not a
                // ZonedDateTime object.
                downstream.emit(startTime)
            }

            else -> {
                // Any kind above 14, and any negative kind, lands here.
                val constraints = value as Constraints
                // This mirrors kind 12 but builds Coil 3 sizes.
                if (!constraints.isZero) {
                    val right = if (constraints.hasBoundedWidth) coil3.size.Dimension.Pixels(constraints.maxWidth) else coil3.size.Dimension.Undefined
                    val bottom = if (constraints.hasBoundedHeight) coil3.size.Dimension.Pixels(constraints.maxHeight) else coil3.size.Dimension.Undefined
                    downstream.emit(coil3.size.Size(right, bottom))
                }
            }
        }
    }
}

/** A timing loop's place on the map. */
private fun toTimingLoopItem(timingLoop: TimingLoop): LatLng = LatLng(timingLoop.latitude, timingLoop.longitude)
