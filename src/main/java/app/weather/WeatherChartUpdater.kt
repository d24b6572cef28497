/*
 * Pushes the forecast's data points into the chart model producer as one line series. The same
 * transaction records the selected option in the model's extras, so the axis formatter that reads
 * that extra sees the option stored with these values.
 */
package app.weather

import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import nu.veldezo.event_core.feature.weather.WeatherForecastOption

class WeatherChartUpdater(
    private val forecastData: WeatherForecastUiState,
    private val modelProducer: CartesianChartModelProducer,
    private val optionKey: ExtraStore.Key<WeatherForecastOption>
) {

    suspend fun update() {
        // Both lists are mapped in order from the same list, so they have equal length and stay
        // paired by index.
        val xValues = forecastData.dataPoints.map { it.x }
        val yValues = forecastData.dataPoints.map { it.y }
        modelProducer.runTransaction {
            lineSeries {
                series(
                    x = xValues,
                    y = yValues,
                )
            }
            extras {
                it[optionKey] = forecastData.selectedForecastOption
            }
        }
    }
}
