package time

import kotlin.time.DurationUnit
import timing.durationOfMillis
import units.convertDurationUnit

/**
 * Raw duration helpers. A raw value keeps the amount in the upper bits and the unit in the
 * lowest bit: 0 for nanoseconds, 1 for milliseconds.
 */
abstract class Duration2 : Comparable<Any> {

    companion object {
        const val ZERO: Int = 0

        @JvmField
        val POSITIVE_INFINITE: Long = durationOfMillis(4611686018427387903L)

        @JvmField
        val NEGATIVE_INFINITE: Long = durationOfMillis(-4611686018427387903L)

        /**
         * Adds a millisecond amount to a nanosecond amount, both already shifted right. The sum is
         * stored in nanoseconds when its millisecond total fits, else clamped in milliseconds.
         * Example: 3 ms plus 2,500,000 ns gives 5 ms with a 500,000 ns remainder, stored as
         * 5,500,000 ns.
         */
        @JvmStatic
        fun addRaw(rawValue1: Long, rawValue2: Long): Long {
            val nanosInMillis = 1_000_000L
            val millis = rawValue2 / nanosInMillis
            val resultMillis = rawValue1 + millis

            // A millisecond total in this range times 1,000,000 stays within the nanosecond range
            // checked in plus.
            if (resultMillis in -4611686018426L until 4611686018427L) {
                val nanos = rawValue2 - millis * nanosInMillis
                return (resultMillis * nanosInMillis + nanos) shl 1
            }
            return durationOfMillis(resultMillis.coerceIn(-4611686018427387903L, 4611686018427387903L))
        }

        @JvmStatic
        fun isInfinite(rawValue: Long): Boolean =
            rawValue == POSITIVE_INFINITE || rawValue == NEGATIVE_INFINITE

        @JvmStatic
        fun plus(rawValue1: Long, rawValue2: Long): Long {
            if (isInfinite(rawValue1)) {
                // Opposite infinities have different sign bits, so their xor is negative.
                if (isInfinite(rawValue2) && (rawValue2 xor rawValue1) < 0L) {
                    throw IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.")
                }
                return rawValue1
            }
            if (isInfinite(rawValue2)) {
                return rawValue2
            }
            // Both values are finite here.
            val unitBit = rawValue1.toInt() and 0x01
            // Matching unit bits mean the shifted amounts share a unit and add directly.
            if (unitBit == (rawValue2.toInt() and 0x01)) {
                // Both values are either in millis or nanos
                val result = (rawValue1 shr 1) + (rawValue2 shr 1)   // No overflow here
                if (unitBit == 0) {   // Both values are in nanos
                    if (result in -4611686018426999999L until 4611686018427000000L) {
                        return result shl 1
                    }
                    // Too large for nanoseconds, so the sub-millisecond part is dropped and the
                    // sum is kept in milliseconds.
                    return durationOfMillis(result / 1000000)
                }
                // Both values are in millis
                if (result in -4611686018426L until 4611686018427L) {
                    return (result * 1000000) shl 1
                }
                return durationOfMillis(result.coerceIn(-4611686018427387903L, 4611686018427387903L))
            }
            if (unitBit == 1) {
                // the first value is in millis, the second one is in nanos
                return addRaw(rawValue1 shr 1, rawValue2 shr 1)
            }
            // the first value is in nanos, the second one is in millis
            return addRaw(rawValue2 shr 1, rawValue1 shr 1)
        }

        /**
         * Infinite values map to Long.MAX_VALUE or Long.MIN_VALUE instead of being converted.
         */
        @JvmStatic
        fun toLong(rawValue: Long, unit: DurationUnit): Long {
            if (rawValue == POSITIVE_INFINITE) {
                return Long.MAX_VALUE
            }
            if (rawValue == NEGATIVE_INFINITE) {
                return Long.MIN_VALUE
            }
            return convertDurationUnit(
                rawValue shr 1,
                if ((rawValue.toInt() and 1) == 0) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS,
                unit
            )
        }
    }
}
