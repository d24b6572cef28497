package app.api

import org.robolectric.RuntimeEnvironment
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.HourlyData
import nu.veldezo.event_core.data.model.WeatherAlertSeverity
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import nu.veldezo.event_core.data.remote.response.DaytimeForecast
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.servers.weather.WeatherServer
import java.net.URLEncoder
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * Drives the weather service stand-in (stubs/servers) with the app's own [WeatherKitApi] and
 * [WeatherKitAuthInterceptor], the base URL read from the system property the app reads. The
 * daily and hourly answers are read with plain OkHttp and the app's DaytimeForecast and HourlyData
 * adapters, because the generated adapters of their wrappers do not compile in this build yet.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherStandInTest {

    /** Robolectric makes a new EventApplication for each test, which starts Koin: stop it after the test. */
    @org.junit.After
    fun stopTheApplicationsKoin() = org.koin.core.context.stopKoin()

    companion object {
        private lateinit var server: WeatherServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = WeatherServer().start().applyToSystemProperties()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()

        // Rotterdam and Garmisch-Partenkirchen, two of the seeded places.
        private const val ROTTERDAM_LAT = 51.9225
        private const val ROTTERDAM_LON = 4.4792
        private const val GARMISCH_LAT = 47.4917
        private const val GARMISCH_LON = 11.0955
    }

    // As app/di5 provider 0 sets up the dates the weather models read.
    private val moshi = Moshi.Builder().add(ZonedDateTimeAdapter()).build()

    private val baseUrl = System.getProperty("eventapp.weather.baseUrl", "https://weatherkit.apple.com/api/v1/weather/en/")

    // As app/di5 providers 47 and 48 build the WeatherKit client.
    private val client = OkHttpClient.Builder().addInterceptor(WeatherKitAuthInterceptor(RuntimeEnvironment.getApplication())).build()

    private val api = Retrofit.Builder().baseUrl(baseUrl).client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(WeatherKitApi::class.java)

    // The date form of app/repository/FetchDailyForecastLambda.kt.
    private fun format(date: ZonedDateTime) = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.ss'Z'").format(date)

    @Suppress("UNCHECKED_CAST")
    private fun get(path: String): Map<String, Any?> = client.newCall(Request.Builder().url(baseUrl + path).build()).execute().use {
        assertEquals(200, it.code)
        moshi.adapter(Map::class.java).fromJson(it.body!!.string()) as Map<String, Any?>
    }

    @Test
    fun currentWeatherOfASeededPlaceIsReadAndRepeatable() = runBlocking {
        val now = api.getCurrentWeather(ROTTERDAM_LAT, ROTTERDAM_LON).currentWeather
        assertEquals("CurrentWeather", now.name)
        assertTrue(now.temperature in -25.0..40.0)
        assertTrue(now.humidity in 0.0..1.0)
        assertTrue(now.windDirection in 0..359)
        assertEquals(now.temperature, api.getCurrentWeather(ROTTERDAM_LAT, ROTTERDAM_LON).currentWeather.temperature, 0.0)

        try {
            api.getCurrentWeather(0.0, 0.0)
            fail("no place is seeded near 0,0")
        } catch (e: HttpException) {
            assertEquals(404, e.code())
        }
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun dailyAndHourlyForecastsCoverTheRequestedDates() {
        val start = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.DAYS).plusDays(1)
        val daily = get("$ROTTERDAM_LAT/$ROTTERDAM_LON?dataSets=forecastDaily&dailyStart=${format(start)}&dailyEnd=${format(start.plusDays(3))}")
        val days = (daily["forecastDaily"] as Map<String, Any?>)["days"] as List<Map<String, Any?>>
        assertEquals(3, days.size)
        for (day in days) {
            val daytime = moshi.adapter(DaytimeForecast::class.java).fromJson(moshi.adapter(Any::class.java).toJson(day["daytimeForecast"]))!!
            assertTrue(daytime.temperatureMax >= daytime.temperatureMin)
            assertTrue((day["temperatureMax"] as Double) >= daytime.temperatureMax)
        }

        val hourStart = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.HOURS)
        val hourly = get("$GARMISCH_LAT/$GARMISCH_LON?dataSets=forecastHourly" +
            "&hourlyStart=${URLEncoder.encode(hourStart.toOffsetDateTime().toString(), "UTF-8")}" +
            "&hourlyEnd=${URLEncoder.encode(hourStart.plusHours(24).toOffsetDateTime().toString(), "UTF-8")}")
        val hours = ((hourly["forecastHourly"] as Map<String, Any?>)["hours"] as List<Any?>).map {
            moshi.adapter(HourlyData::class.java).fromJson(moshi.adapter(Any::class.java).toJson(it))!!
        }
        assertEquals(24, hours.size)
        assertEquals(hourStart.toInstant(), hours.first().forecastStart.toInstant())
        assertEquals(hourStart.plusHours(23).toInstant(), hours.last().forecastStart.toInstant())
        assertTrue(hours.any { it.daylight } && hours.any { !it.daylight })
    }

    @Test
    fun alertsOfTheRequestedPlaceAndCountry() = runBlocking {
        val garmisch = api.getAlerts(GARMISCH_LAT, GARMISCH_LON, "DE").weatherAlerts
        assertEquals(1, garmisch.weatherAlerts.size)
        assertEquals(WeatherAlertSeverity.MODERATE, garmisch.weatherAlerts.single().severity)
        assertEquals("DE", garmisch.weatherAlerts.single().countryCode)

        assertEquals(0, api.getAlerts(ROTTERDAM_LAT, ROTTERDAM_LON, "NL").weatherAlerts.weatherAlerts.size)
        assertEquals(0, api.getAlerts(GARMISCH_LAT, GARMISCH_LON, "XX").weatherAlerts.weatherAlerts.size)
    }
}
