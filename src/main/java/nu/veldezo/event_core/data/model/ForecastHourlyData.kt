/*
 * Hourly forecast block made of a required list of HourlyData entries and a required name.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForecastHourlyData(
    @Json(name = "hours") val hours: List<HourlyData>,
    @Json(name = "name") val name: String,
)
