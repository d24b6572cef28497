package stubs.servers.weather

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import stubs.servers.events.Json
import stubs.servers.events.dbl
import stubs.servers.events.long
import stubs.servers.events.objs
import stubs.servers.events.str
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.Executors
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Local stand-in for the weather service the app reads, which cannot be had here: host D
 * `https://weatherkit.apple.com/api/v1/weather/en/` (the 4 calls of `app/api/WeatherKitApi.kt`:
 * `{latitude}/{longitude}?dataSets=currentWeather | forecastDaily | forecastHourly | weatherAlerts`,
 * with `dailyStart`/`dailyEnd`, `hourlyStart`/`hourlyEnd` and `countryCode`), plus the alert details
 * `GET /api/v1/weatherAlert/{language}/{id}`. It is not a forecast: the weather of an hour is
 * computed from the climate of the nearest place in the seed file `stubs/servers/weather/seed.json`
 * (within its `radius_km`; farther away the answer is 404) and a fixed hash of place and hour, so
 * one request always gets the same answer. Units are metric (deg C, km/h, mm, hPa, m; fractions
 * 0..1). The bearer the app's `WeatherKitAuthInterceptor` sends, if any, is not checked.
 * It runs in-process on 127.0.0.1 on a free port (the JDK's HTTP server).
 *
 * Start with `WeatherServer().start()`, then point the app at it with the system property
 * [PROPERTY_BASE_URL] ([applyToSystemProperties] sets it to [baseUrl], `.../api/v1/weather/en/`).
 *
 * Answers are in the JSON the app's models read (`nu/veldezo/event_core/data/remote/response` and
 * `.../data/model`): `{"currentWeather": {...}}`, `{"forecastDaily": {"days": [...]}}`,
 * `{"forecastHourly": {"hours": [...]}}`, `{"weatherAlerts": {"alerts": [...], "detailsUrl"}}`;
 * several data sets asked at once are answered in one object. Errors are `{"reason": ...}`.
 */
class WeatherServer(
    private val clock: () -> OffsetDateTime = { OffsetDateTime.now(ZoneOffset.UTC) },
    seedResource: String = "/stubs/servers/weather/seed.json",
) {
    private class Place(
        val name: String, val country: String, val latitude: Double, val longitude: Double, val offset: ZoneOffset,
        val monthlyMean: List<Double>, val dailyRange: Double, val wetChance: List<Double>,
        val wind: Double, val humidity: Double, val pressure: Double,
    )

    private class Hour(
        val start: Instant, val temperature: Double, val apparent: Double, val dewPoint: Double, val humidity: Double,
        val cloudCover: Double, val precipitation: Double, val precipitationChance: Double, val precipitationType: String,
        val pressure: Double, val pressureTrend: String, val windSpeed: Double, val windGust: Double, val windDirection: Int,
        val visibility: Double, val uvIndex: Int, val daylight: Boolean, val condition: String,
    )

    private val seed = Json.parseObject(WeatherServer::class.java.getResourceAsStream(seedResource)!!.use { String(it.readBytes(), Charsets.UTF_8) })
    private val radiusKm = seed.dbl("radius_km") ?: 75.0
    private val detailsUrl = seed.str("details_url") ?: ""
    private val places = seed.objs("places").map { p ->
        Place(p.str("name")!!, p.str("country")!!.uppercase(), p.dbl("latitude")!!, p.dbl("longitude")!!, ZoneOffset.of(p.str("utc_offset") ?: "Z"),
            numbers(p["monthly_mean_c"]), p.dbl("daily_range_c") ?: 8.0, numbers(p["wet_day_chance"]),
            p.dbl("wind_kmh") ?: 12.0, p.dbl("humidity") ?: 0.75, p.dbl("pressure_hpa") ?: 1015.0)
    }
    private val startDay = clock().toLocalDate()
    private var server: HttpServer? = null

    val port: Int get() = server!!.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/api/v1/weather/en/"

    fun start(): WeatherServer {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/") { ex -> handle(ex) }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "weather-stub").apply { isDaemon = true } }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Sets [PROPERTY_BASE_URL] to this server. */
    fun applyToSystemProperties(): WeatherServer {
        System.setProperty(PROPERTY_BASE_URL, baseUrl)
        return this
    }

    // ------------------------------------------------------------------------------------------

    private class HttpError(val status: Int, val reason: String) : Exception(reason)

    private fun handle(ex: HttpExchange) {
        val (status, body) = try {
            val segments = ex.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, Charsets.UTF_8) }
            val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
                val i = it.indexOf('=')
                if (i < 0) URLDecoder.decode(it, Charsets.UTF_8) to ""
                else URLDecoder.decode(it.substring(0, i), Charsets.UTF_8) to URLDecoder.decode(it.substring(i + 1), Charsets.UTF_8)
            }
            if (ex.requestMethod.uppercase() != "GET" || segments.size < 4 || segments[0] != "api" || segments[1] != "v1") throw HttpError(404, "NOT_FOUND")
            when {
                segments[2] == "weather" && segments.size == 6 ->
                    200 to weather(segments[4].toDouble(), segments[5].toDouble(), query)
                segments[2] == "weatherAlert" && segments.size == 5 -> 200 to alertDetail(segments[4])
                else -> throw HttpError(404, "NOT_FOUND")
            }
        } catch (e: HttpError) {
            e.status to linkedMapOf("reason" to e.reason)
        } catch (e: Exception) {
            400 to linkedMapOf("reason" to "BAD_REQUEST")
        }
        val bytes = Json.write(body).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun weather(latitude: Double, longitude: Double, query: Map<String, String>): Map<String, Any?> {
        if (abs(latitude) > 90 || abs(longitude) > 180) throw HttpError(400, "BAD_REQUEST")
        val place = places.minByOrNull { distanceKm(latitude, longitude, it.latitude, it.longitude) }
            ?.takeIf { distanceKm(latitude, longitude, it.latitude, it.longitude) <= radiusKm } ?: throw HttpError(404, "NOT_FOUND")
        val dataSets = query["dataSets"]?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
        if (dataSets.isEmpty()) throw HttpError(400, "BAD_REQUEST")
        val now = clock().toInstant()
        val out = linkedMapOf<String, Any?>()
        for (set in dataSets) {
            when (set) {
                "currentWeather" -> out["currentWeather"] = current(place, now)
                "forecastDaily" -> {
                    val start = query["dailyStart"]?.let { instant(it) } ?: now
                    val end = query["dailyEnd"]?.let { instant(it) } ?: start.plus(10, ChronoUnit.DAYS)
                    out["forecastDaily"] = linkedMapOf("name" to "DailyForecast", "days" to daily(place, start, end))
                }
                "forecastHourly" -> {
                    val start = (query["hourlyStart"]?.let { instant(it) } ?: now).truncatedTo(ChronoUnit.HOURS)
                    val end = query["hourlyEnd"]?.let { instant(it) } ?: start.plus(24, ChronoUnit.HOURS)
                    if (!end.isAfter(start) || ChronoUnit.DAYS.between(start, end) > 20) throw HttpError(400, "BAD_REQUEST")
                    out["forecastHourly"] = linkedMapOf("name" to "HourlyForecast",
                        "hours" to generateSequence(start) { it.plus(1, ChronoUnit.HOURS) }.takeWhile { it.isBefore(end) }.map { hourJson(hour(place, it)) }.toList())
                }
                "weatherAlerts" -> {
                    val country = query["countryCode"]?.uppercase()
                    val alerts = if (country != null && country != place.country) emptyList()
                        else alerts().filter { it.first == place.name && !(it.second["expireTime"] as OffsetDateTime).toInstant().isBefore(now) }.map { it.second }
                    out["weatherAlerts"] = linkedMapOf("name" to "WeatherAlertCollection", "alerts" to alerts, "detailsUrl" to detailsUrl)
                }
                else -> throw HttpError(400, "BAD_REQUEST")
            }
        }
        return out
    }

    private fun current(place: Place, now: Instant): Map<String, Any?> {
        val h = hour(place, now.truncatedTo(ChronoUnit.HOURS))
        return linkedMapOf(
            "name" to "CurrentWeather", "asOf" to utc(now.truncatedTo(ChronoUnit.SECONDS)),
            "cloudCover" to h.cloudCover, "cloudCoverLowAltPct" to r2(h.cloudCover * 0.6), "cloudCoverMidAltPct" to r2(h.cloudCover * 0.3),
            "cloudCoverHighAltPct" to r2(h.cloudCover * 0.1), "conditionCode" to h.condition, "daylight" to h.daylight,
            "humidity" to h.humidity, "precipitationIntensity" to h.precipitation, "pressure" to h.pressure, "pressureTrend" to h.pressureTrend,
            "temperature" to h.temperature, "temperatureApparent" to h.apparent, "temperatureDewPoint" to h.dewPoint, "uvIndex" to h.uvIndex,
            "visibility" to h.visibility, "windDirection" to h.windDirection, "windGust" to h.windGust, "windSpeed" to h.windSpeed,
        )
    }

    private fun hourJson(h: Hour) = linkedMapOf(
        "forecastStart" to utc(h.start), "cloudCover" to h.cloudCover, "conditionCode" to h.condition, "daylight" to h.daylight,
        "humidity" to h.humidity, "precipitationAmount" to h.precipitation, "precipitationChance" to h.precipitationChance,
        "precipitationIntensity" to h.precipitation, "precipitationType" to h.precipitationType, "pressure" to h.pressure,
        "pressureTrend" to h.pressureTrend, "temperature" to h.temperature, "temperatureApparent" to h.apparent,
        "temperatureDewPoint" to h.dewPoint, "uvIndex" to h.uvIndex, "visibility" to h.visibility,
        "windDirection" to h.windDirection, "windGust" to h.windGust, "windSpeed" to h.windSpeed,
    )

    /**
     * The local days of [place] from the date of [start] up to the date of [end], [end] exclusive
     * (at most 30). The dates are read as written: the app writes the wall-clock time of its dates
     * followed by a literal `Z` (`app/repository/FetchDailyForecastLambda.kt`).
     */
    private fun daily(place: Place, start: Instant, end: Instant): List<Map<String, Any?>> {
        val first = start.atOffset(ZoneOffset.UTC).toLocalDate()
        val last = end.minusSeconds(1).atOffset(ZoneOffset.UTC).toLocalDate()
        if (last.isBefore(first) || ChronoUnit.DAYS.between(first, last) > 30) throw HttpError(400, "BAD_REQUEST")
        return generateSequence(first) { it.plusDays(1) }.takeWhile { !it.isAfter(last) }.map { day(place, it) }.toList()
    }

    private fun day(place: Place, date: LocalDate): Map<String, Any?> {
        val dayStart = date.atStartOfDay().toInstant(place.offset)
        val hours = (0 until 24).map { hour(place, dayStart.plus(it.toLong(), ChronoUnit.HOURS)) }
        val daytime = hours.subList(7, 19)
        val (sunrise, _) = sun(place, date)
        return linkedMapOf(
            "forecastStart" to utc(dayStart), "forecastEnd" to utc(dayStart.plus(1, ChronoUnit.DAYS)),
            "conditionCode" to condition(daytime), "maxUvIndex" to hours.maxOf { it.uvIndex },
            "precipitationAmount" to r2(hours.sumOf { it.precipitation }), "precipitationChance" to hours.maxOf { it.precipitationChance },
            "precipitationType" to precipitationType(hours), "sunrise" to utc(sunrise),
            "temperatureMax" to hours.maxOf { it.temperature }, "temperatureMin" to hours.minOf { it.temperature },
            "windGustSpeedMax" to hours.maxOf { it.windGust }, "windSpeedAvg" to r2(hours.map { it.windSpeed }.average()),
            "windSpeedMax" to hours.maxOf { it.windSpeed },
            "daytimeForecast" to linkedMapOf(
                "forecastStart" to utc(daytime.first().start), "forecastEnd" to utc(daytime.last().start.plus(1, ChronoUnit.HOURS)),
                "cloudCover" to r2(daytime.map { it.cloudCover }.average()), "conditionCode" to condition(daytime),
                "humidity" to r2(daytime.map { it.humidity }.average()), "precipitationAmount" to r2(daytime.sumOf { it.precipitation }),
                "precipitationChance" to daytime.maxOf { it.precipitationChance }, "precipitationType" to precipitationType(daytime),
                "temperatureMax" to daytime.maxOf { it.temperature }, "temperatureMin" to daytime.minOf { it.temperature },
                "windDirection" to daytime[daytime.size / 2].windDirection, "windGustSpeedMax" to daytime.maxOf { it.windGust },
                "windSpeed" to r2(daytime.map { it.windSpeed }.average()), "windSpeedMax" to daytime.maxOf { it.windSpeed },
            ),
        )
    }

    /** The weather of the hour starting at [start] (whole UTC hour) at [place]. */
    private fun hour(place: Place, start: Instant): Hour {
        val local = start.atOffset(place.offset)
        val date = local.toLocalDate()
        val dayKey = "${place.name}/$date"
        val hourKey = "${place.name}/$start"
        val localHour = local.hour + 0.5
        val dailyMean = climateMean(place, date) + (noise(dayKey, "t") - 0.5) * 5.0
        val temperature = dailyMean + place.dailyRange / 2 * cos(2 * PI * (localHour - 15) / 24)
        val wet = noise(dayKey, "wet") < place.wetChance[(date.monthValue - 1) % place.wetChance.size]
        val cloud = if (wet) 0.7 + noise(hourKey, "c") * 0.3 else (noise(dayKey, "c") * 0.6 + noise(hourKey, "c") * 0.15).coerceAtMost(1.0)
        val raining = wet && noise(hourKey, "p") < 0.45
        val precipitation = if (raining) 0.1 + noise(hourKey, "pa") * 2.9 else 0.0
        val type = when { !raining -> "clear"; temperature < 0.5 -> "snow"; else -> "rain" }
        val chance = if (wet) 0.4 + noise(hourKey, "pc") * 0.5 else noise(hourKey, "pc") * 0.15
        val humidity = (place.humidity + (if (wet) 0.1 else -0.03) - 0.12 * cos(2 * PI * (localHour - 15) / 24)).coerceIn(0.15, 1.0)
        val pressure = place.pressure + (noise(dayKey, "pr") - 0.5) * 16 + (if (wet) -6 else 2)
        val previousPressure = place.pressure + (noise("${place.name}/${date.minusDays(1)}", "pr") - 0.5) * 16
        val trend = when { pressure - previousPressure > 3 -> "rising"; previousPressure - pressure > 3 -> "falling"; else -> "steady" }
        val wind = place.wind * (0.4 + noise(dayKey, "w") * 0.9 + noise(hourKey, "w") * 0.3)
        val direction = ((noise(dayKey, "wd") * 360 + (noise(hourKey, "wd") - 0.5) * 40 + 360) % 360).roundToInt() % 360
        val (sunrise, sunset) = sun(place, date)
        val mid = start.plus(30, ChronoUnit.MINUTES)
        val daylight = mid.isAfter(sunrise) && mid.isBefore(sunset)
        val uv = if (!daylight) 0 else {
            val dayLength = (sunset.epochSecond - sunrise.epochSecond).toDouble()
            val elevation = sin(PI * (mid.epochSecond - sunrise.epochSecond) / dayLength)
            val noonHeight = cos(Math.toRadians(abs(place.latitude - declination(date))))
            (11 * noonHeight * elevation * (1 - 0.6 * cloud)).roundToInt().coerceAtLeast(0)
        }
        val condition = when {
            type == "snow" -> "Snow"
            raining && precipitation < 0.6 -> "Drizzle"
            raining && precipitation > 2.6 && temperature > 18 -> "Thunderstorms"
            raining -> "Rain"
            wind > 40 -> "Windy"
            cloud < 0.2 -> "Clear"
            cloud < 0.4 -> "MostlyClear"
            cloud < 0.6 -> "PartlyCloudy"
            cloud < 0.85 -> "MostlyCloudy"
            else -> "Cloudy"
        }
        val apparent = if (temperature < 10 && wind > 5) {
            13.12 + 0.6215 * temperature - 11.37 * Math.pow(wind, 0.16) + 0.3965 * temperature * Math.pow(wind, 0.16)
        } else temperature + (if (temperature > 24) (humidity - 0.5) * 6 else 0.0)
        val gamma = ln(humidity) + 17.62 * temperature / (243.12 + temperature)
        return Hour(
            start, r2(temperature), r2(apparent), r2(243.12 * gamma / (17.62 - gamma)), r2(humidity), r2(cloud), r2(precipitation), r2(chance),
            type, r2(pressure), trend, r2(wind), r2(wind * (1.4 + noise(hourKey, "g") * 0.4)), direction,
            if (raining) r2(4000 + noise(hourKey, "v") * 8000) else r2(20000 + noise(hourKey, "v") * 20000), uv, daylight, condition,
        )
    }

    /** The mean temperature of [date], between the monthly means (each taken at mid-month). */
    private fun climateMean(place: Place, date: LocalDate): Double {
        val position = (date.dayOfYear - 15.0) / 365.25 * 12
        val i = Math.floorMod(Math.floor(position).toInt(), 12)
        val f = position - Math.floor(position)
        return place.monthlyMean[i] * (1 - f) + place.monthlyMean[(i + 1) % 12] * f
    }

    private fun declination(date: LocalDate) = -23.44 * cos(2 * PI * (date.dayOfYear + 10) / 365.0)

    /** Sunrise and sunset (UTC) of the local [date] at [place]; polar day and night are clamped. */
    private fun sun(place: Place, date: LocalDate): Pair<Instant, Instant> {
        val cosOmega = -tan(Math.toRadians(place.latitude)) * tan(Math.toRadians(declination(date)))
        val halfDayHours = Math.toDegrees(acos(cosOmega.coerceIn(-1.0, 1.0))) / 15
        val noonUtcHours = 12 - place.longitude / 15
        val midnight = date.atStartOfDay().toInstant(ZoneOffset.UTC)
        // Local solar noon lies on the same UTC date as the local date for every offset within 12 hours.
        val noon = midnight.plusSeconds((noonUtcHours * 3600).toLong())
        return noon.minusSeconds((halfDayHours * 3600).toLong()) to noon.plusSeconds((halfDayHours * 3600).toLong())
    }

    private fun condition(hours: List<Hour>): String {
        val wet = hours.filter { it.precipitation > 0 }
        if (wet.size >= 3) return wet.groupingBy { it.condition }.eachCount().maxByOrNull { it.value }!!.key
        val cloud = hours.map { it.cloudCover }.average()
        return when { cloud < 0.2 -> "Clear"; cloud < 0.4 -> "MostlyClear"; cloud < 0.6 -> "PartlyCloudy"; cloud < 0.85 -> "MostlyCloudy"; else -> "Cloudy" }
    }

    private fun precipitationType(hours: List<Hour>): String =
        hours.filter { it.precipitationType != "clear" }.groupingBy { it.precipitationType }.eachCount().maxByOrNull { it.value }?.key ?: "clear"

    /** The seeded alerts (place name to alert JSON), their days taken from the day the server started. */
    private fun alerts(): List<Pair<String, Map<String, Any?>>> = seed.objs("alerts").map { a ->
        fun at(day: String, hour: String) = startDay.plusDays(a.long(day) ?: 0).atStartOfDay().atOffset(ZoneOffset.UTC).plusHours(a.long(hour) ?: 0)
        val place = places.first { it.name == a.str("place") }
        val id = a.str("id")!!
        a.str("place")!! to linkedMapOf(
            "id" to id, "name" to a.str("name"), "areaName" to place.name, "countryCode" to place.country,
            "description" to a.str("description"), "certainty" to a.str("certainty"), "severity" to a.str("severity"),
            "urgency" to a.str("urgency"), "importance" to a.str("importance"), "source" to a.str("source"), "eventSource" to place.country,
            "phenomenon" to a.str("phenomenon"), "precedence" to 0, "token" to id,
            "issuedTime" to at("issued_day", "issued_hour"), "effectiveTime" to at("issued_day", "issued_hour"),
            "eventOnsetTime" to at("onset_day", "onset_hour"), "expireTime" to at("expire_day", "expire_hour"),
            "detailsUrl" to "$detailsUrl/$id", "attributionURL" to detailsUrl,
        )
    }

    private fun alertDetail(id: String): Map<String, Any?> = alerts().firstOrNull { it.second["id"] == id }?.second ?: throw HttpError(404, "NOT_FOUND")

    private fun instant(value: String): Instant =
        if (value.length == 10) LocalDate.parse(value).atStartOfDay().toInstant(ZoneOffset.UTC)
        else OffsetDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant()

    private fun utc(instant: Instant): String = DateTimeFormatter.ISO_INSTANT.format(instant.truncatedTo(ChronoUnit.SECONDS))

    private fun r2(value: Double) = Math.round(value * 100) / 100.0

    /** A fixed number in 0..1 for a key (FNV-1a, then mixed). */
    private fun noise(key: String, salt: String): Double {
        var h = -0x340d631b7bdddcdbL
        for (c in "$key#$salt") { h = h xor c.code.toLong(); h *= 0x100000001b3L }
        h = h xor (h ushr 33); h *= -0xae502812aa7333L; h = h xor (h ushr 33)
        return (h ushr 11).toDouble() / (1L shl 53).toDouble()
    }

    private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
        return 6371 * 2 * atan2(sqrt(a), sqrt(1 - a))
    }

    companion object {
        /** System property the app reads for host D's base URL (default `https://weatherkit.apple.com/api/v1/weather/en/`). */
        const val PROPERTY_BASE_URL = "eventapp.weather.baseUrl"

        private fun numbers(value: Any?): List<Double> = (value as? List<*>)?.map { (it as Number).toDouble() } ?: List(12) { 10.0 }

        /** Runs the server until the process ends, printing its base URL (for a manual look). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = WeatherServer().start()
            println("host D: ${server.baseUrl}")
            Thread.currentThread().join()
        }
    }
}
