/*
 * Lists two speed units, each giving UnitType the string resource id of its label.
 */
package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.event.model.UnitType

enum class UnitSpeed(
    @StringRes
    override val unitResId: Int,
) : UnitType {
    KILOMETERS_PER_HOUR(R.string.unit_speed_km),
    MILES_PER_HOUR(R.string.unit_speed_miles),
}
