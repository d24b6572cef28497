/*
 * Holds, for the unit settings screen, a fixed list of three sections (speed, distance and
 * temperature). Each section has a key string, a title resource and two unit choices, each paired
 * with its label resource.
 */
package settings

import androidx.lifecycle.MutableLiveData
import app.event.model.EventUnit
import app.event.model.UnitSection
import app.viewmodel.BaseViewModel
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature

class Compressor : BaseViewModel() {
    /**
     * The list is built once and never changed here, so the sections and their choices keep this
     * order.
     */
    val units = MutableLiveData(
        listOf(
            UnitSection(
                "unit_speed",
                R.string.settings_units_speed,
                listOf(EventUnit(UnitSpeed.KILOMETERS_PER_HOUR, R.string.unit_speed_km), EventUnit(UnitSpeed.MILES_PER_HOUR, R.string.unit_speed_miles))
            ),
            UnitSection(
                "unit_distance",
                R.string.settings_unit_distance,
                listOf(
                    EventUnit(UnitDistance.KILOMETERS, R.string.settings_unit_distance_kilometers),
                    EventUnit(UnitDistance.MILES, R.string.settings_unit_distance_miles)
                )
            ),
            UnitSection(
                "unit_temperature",
                R.string.settings_unit_temperature,
                listOf(EventUnit(UnitTemperature.CELSIUS, R.string.settings_unit_celsius), EventUnit(UnitTemperature.FAHRENHEIT, R.string.settings_unit_fahrenheit))
            )
        )
    )
}
