package app.api

import nu.veldezo.event_core.data.model.CurrentWeatherResponse
import nu.veldezo.event_core.data.remote.response.ForecastDailyResponse
import nu.veldezo.event_core.data.remote.response.ForecastHourlyResponse
import nu.veldezo.event_core.data.remote.response.WeatherAlertResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * WeatherKit REST API (base URL .../api/v1/weather/en/): one data set per call for a location.
 */
interface WeatherKitApi {

    @GET("{latitude}/{longitude}?dataSets=currentWeather")
    suspend fun getCurrentWeather(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double,
    ): CurrentWeatherResponse

    @GET("{latitude}/{longitude}?dataSets=forecastDaily")
    suspend fun getDailyForecast(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double,
        @Query("dailyStart") dailyStart: String,
        @Query("dailyEnd") dailyEnd: String?,
    ): ForecastDailyResponse

    @GET("{latitude}/{longitude}?dataSets=forecastHourly")
    suspend fun getForecastHourly(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double,
        @Query("hourlyStart") startDate: String,
        @Query("hourlyEnd") endDate: String,
    ): ForecastHourlyResponse

    @GET("{latitude}/{longitude}?dataSets=weatherAlerts")
    suspend fun getAlerts(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double,
        @Query("countryCode") countryCode: String,
    ): WeatherAlertResponse
}
