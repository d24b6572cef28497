package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.event.model.UnitType

/**
 * length is in metres for one unit. paceFactor is kilometres per unit. For example, 1 mile =
 * 1609.344 m, so its factor is 1.609344.
 */
enum class UnitDistance(
    @StringRes override val unitResId: Int,
    val length: Double,
    /** Factor used to calculate pace, eg. the number of kilometers that represent the unit. */
    val paceFactor: Double,
) : UnitType {
    KILOMETERS(
        unitResId = R.string.unit_distance_km,
        length = 1000.0,
        paceFactor = 1.0,
    ),
    MILES(
        unitResId = R.string.unit_distance_miles,
        length = 1609.344,
        paceFactor = 1.609344,
    ),
}
