package units

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/** Converts an amount between duration units, saturating at Long.MIN_VALUE / Long.MAX_VALUE. */
fun convertDurationUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
