/*
 * Temperature units. Each one exposes, through UnitType, the string resource that names it for
 * display.
 */
package nu.veldezo.event_core.data.model

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.event.model.UnitType

enum class UnitTemperature(override val unitResId: Int) :
    UnitType {
    CELSIUS(R.string.unit_temperature_celsius), FAHRENHEIT(R.string.unit_temperature_fahrenheit);
}
