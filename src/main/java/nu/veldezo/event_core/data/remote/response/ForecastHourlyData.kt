/*
 * Holds the list of hourly readings found under the JSON key "hours".
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nu.veldezo.event_core.data.model.HourlyData

@JsonClass(generateAdapter = true)
data class ForecastHourlyData(
    @Json(name = "hours") val hours: List<HourlyData>
)
