/*
 * Formats chart axis labels according to the forecast option stored in the chart model's extras.
 * The option is read on every call from the model's extra store under optionKey, so labels follow
 * whatever option the chart updater last wrote there. Temperature uses the unit fixed at
 * construction, while wind speed reads the unit from AppPreferences each time a label is
 * formatted. Every branch cuts off decimals with toInt rather than rounding.
 */
package app.weather

import app.settings2.AppPreferences
import com.google.common.util.concurrent.b_2
import com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext
import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.feature.weather.WeatherForecastOption

class WeatherAxisValueFormatter(
    private val optionKey: ExtraStore.Key<WeatherForecastOption>,
    private val temperatureUnit: UnitTemperature
) : CartesianValueFormatter {
    override fun format(
        chartContext: CartesianMeasuringContext,
        value: Double,
        verticalAxisPosition: Axis.Position.Vertical?,
    ): String {

        // The option comes from the model rather than from a field, so a single formatter instance
        // serves every option the chart switches between.
        val forecastData = chartContext.model.extraStore[optionKey]
        return when (forecastData) {
            WeatherForecastOption.TEMPERATURE -> {
                when (temperatureUnit) {
                    UnitTemperature.CELSIUS -> "${value.toInt()} \u00ba"
                    UnitTemperature.FAHRENHEIT -> "${
                        b_2.I(value).toInt()
                    } \u00ba"
                }
            }

            WeatherForecastOption.WIND_SPEED -> {
                val speedUnit = AppPreferences.speedUnit
                when (speedUnit) {
                    UnitSpeed.KILOMETERS_PER_HOUR -> value.toInt().toString()
                    // Dividing by 1.60934 turns kilometres per hour into miles per hour: 50
                    // becomes 31.07 and is shown as "31".
                    UnitSpeed.MILES_PER_HOUR -> (value / 1.60934).toInt().toString()
                }
            }

            // Humidity arrives as a fraction: 0.634 becomes 63.4, which prints as "63%".
            WeatherForecastOption.HUMIDITY -> "${(value * 100).toInt()}%"

            else -> {
                // Any other option prints the plain truncated value.
                value.toInt().toString()
            }
        }
    }
}
