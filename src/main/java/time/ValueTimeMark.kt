/*
 * A time mark that wraps a nanosecond reading and compares by the raw difference between readings.
 * diffRaw subtracts two readings into a raw Duration2 value. It treats Long.MAX_VALUE and
 * Long.MIN_VALUE as infinite readings and falls back to millisecond arithmetic when subtraction
 * overflows. compareTo takes its sign from diffRaw, while equals and hashCode use the reading
 * alone.
 */
package time

import kotlin.time.DurationUnit
import timing.toDuration
import units.convertDurationUnit

class ValueTimeMark(@JvmField val reading: Long) : TimeMark, Comparable<Any> {

    companion object {
        @JvmStatic
        fun diffRaw(start: Long, end: Long): Long {
            val clockUnit = DurationUnit.NANOSECONDS
            // ((r - 1) or 1) equals Long.MAX_VALUE only for r = Long.MAX_VALUE or Long.MIN_VALUE.
            // An infinite end gives 0 when it equals start, and otherwise the infinity of the
            // opposite sign, which keeps the unit bit.
            if (((end - 1L) or 1L) == Long.MAX_VALUE) {
                if (start == end) {
                    return 0L
                }
                val infinite = if (end < 0L) Duration2.NEGATIVE_INFINITE else Duration2.POSITIVE_INFINITE
                // the opposite infinity
                return (-(infinite shr 1) shl 1) + (infinite.toInt() and 1)
            }
            // An infinite start with a finite end gives the infinity of start's sign.
            if (((start - 1L) or 1L) == Long.MAX_VALUE) {
                return if (start < 0L) Duration2.NEGATIVE_INFINITE else Duration2.POSITIVE_INFINITE
            }
            val diff = start - end

            // This catches a diff whose sign matches end but not start. For example, start 4e18
            // and end -6e18 wrap to a negative value.
            if (((diff xor start) and (diff xor end).inv()) < 0L) {
                // diff has different sign than start/end, overflow happened
                val workingUnit = DurationUnit.MILLISECONDS
                if (clockUnit < workingUnit) {
                    // Each reading is split into whole milliseconds and a nanosecond remainder.
                    // For example, start 5e18+7 and end -5e18 give 10^13 ms plus 7 ns, which are
                    // summed by Duration2.plus.
                    val unitsInMillis = convertDurationUnit(1L, workingUnit, clockUnit)
                    val wholeDiff = start / unitsInMillis - end / unitsInMillis
                    val fractionalPart = start % unitsInMillis - end % unitsInMillis
                    return Duration2.plus(toDuration(wholeDiff, workingUnit), toDuration(fractionalPart, clockUnit))
                }
                val infinite = if (diff < 0L) Duration2.NEGATIVE_INFINITE else Duration2.POSITIVE_INFINITE
                return (-(infinite shr 1) shl 1) + (infinite.toInt() and 1)
            }
            // Without overflow, diff is already an exact nanosecond count.
            return toDuration(diff, clockUnit)
        }
    }

    override fun compareTo(other: Any): Int {
        // Any argument that is not a ValueTimeMark throws ClassCastException.
        val otherMark = other as ValueTimeMark
        val diff = diffRaw(this.reading, otherMark.reading)
        if (diff >= 0L) {
            val unitBit = diff.toInt() and 1
            if (unitBit != 0) {
                val bitDiff = unitBit - (0L.toInt() and 1)
                if (diff < 0L) {
                    return -bitDiff
                }
                return bitDiff
            }
        }
        // Shifting the raw value keeps its sign, so comparing it with 0 orders the two marks.
        return diff.compareTo(0L)
    }

    override fun equals(other: Any?): Boolean {
        // Marks are equal only when their readings are identical, which matches hashCode.
        return other is ValueTimeMark && this.reading == other.reading
    }

    override fun hashCode(): Int {
        return reading.hashCode()
    }

    override fun toString(): String {
        return "ValueTimeMark(reading=$reading)"
    }
}
