package timing

import kotlin.time.DurationUnit
import units.convertDurationUnit

// Raw duration values keep the amount in the upper bits and the unit in the lowest bit:
// 0 for nanoseconds, 1 for milliseconds (see time.Duration2).

private const val MAX_NANOS = 4611686018426999999L
private const val MAX_MILLIS = 4611686018427387903L

/** Raw value of a millisecond amount. */
fun durationOfMillis(normalMillis: Long): Long = (normalMillis shl 1) + 1

/** Raw value of a nanosecond amount. */
fun durationOfNanos(normalNanos: Long): Long = normalNanos shl 1

/**
 * Raw value of an amount in the given unit: kept in nanoseconds while it fits, else in
 * milliseconds clamped to the finite range.
 */
fun toDuration(value: Long, unit: DurationUnit): Long {
    val maxNsInUnit = convertDurationUnit(MAX_NANOS, DurationUnit.NANOSECONDS, unit)
    if (value in -maxNsInUnit..maxNsInUnit) {
        return durationOfNanos(convertDurationUnit(value, unit, DurationUnit.NANOSECONDS))
    }
    return durationOfMillis(convertDurationUnit(value, unit, DurationUnit.MILLISECONDS).coerceIn(-MAX_MILLIS, MAX_MILLIS))
}
