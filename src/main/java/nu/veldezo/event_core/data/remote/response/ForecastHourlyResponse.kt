/*
 * Top-level hourly forecast response, holding the object found under "forecastHourly".
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForecastHourlyResponse(
    @Json(name = "forecastHourly") val forecastHourly: ForecastHourlyData
)
