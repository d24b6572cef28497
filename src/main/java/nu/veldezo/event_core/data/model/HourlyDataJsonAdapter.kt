/*
 * Converts between JSON objects and HourlyData without reflection. The constructor asks Moshi once
 * for one adapter per value type, and every field of that type reuses it in both directions.
 * Reading matches each key against a fixed name table, stores each value in a nullable local, and
 * builds the record only after the whole object is consumed, so a missing key is detected only at
 * the end. Writing emits all eighteen keys in the table's order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * The Moshi instance must be able to supply adapters for WeatherCondition and ZonedDateTime as
 * well as the primitive types; the lookups run in the property initializers, so if an adapter is
 * missing, construction fails rather than the first parse.
 */
class HourlyDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HourlyData>() {

    /**
     * A name's position in this list is the index that selectName returns, and the branches in
     * fromJson are keyed on it: cloudCover is 0, uvIndex 13, windSpeed 17. Inserting or reordering
     * a name here requires renumbering those branches, or values land in the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("cloudCover", "conditionCode", "daylight", "forecastStart", "humidity", "precipitationAmount",
            "precipitationChance", "precipitationIntensity", "precipitationType", "pressure", "pressureTrend",
            "temperature", "temperatureApparent", "uvIndex", "visibility", "windDirection", "windGust", "windSpeed")

    /**
     * Shared by all eleven Double fields, not only cloudCover.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "cloudCover")

    private val weatherConditionAdapter: JsonAdapter<WeatherCondition> = moshi.adapter(WeatherCondition::class.java,
        emptySet(), "conditionCode")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "daylight")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
        emptySet(), "forecastStart")

    /**
     * Serves both precipitationType and pressureTrend; neither value is checked against any set of
     * allowed strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "precipitationType")

    /**
     * Serves both uvIndex and windDirection.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "uvIndex")

    /**
     * Every local starts null so that a key not yet seen can be told apart from one already read;
     * the loop fills the locals and the constructor call after it checks them.
     */
    override fun fromJson(reader: JsonReader): HourlyData {
        reader.beginObject()
        var cloudCover: Double? = null
        var conditionCode: WeatherCondition? = null
        var daylight: Boolean? = null
        var forecastStart: ZonedDateTime? = null
        var humidity: Double? = null
        var precipitationAmount: Double? = null
        var precipitationChance: Double? = null
        var precipitationIntensity: Double? = null
        var precipitationType: String? = null
        var pressure: Double? = null
        var pressureTrend: String? = null
        var temperature: Double? = null
        var temperatureApparent: Double? = null
        var uvIndex: Int? = null
        var visibility: Double? = null
        var windDirection: Int? = null
        var windGust: Double? = null
        var windSpeed: Double? = null
        // A key that appears twice is read twice, and the later value overwrites the earlier one.
        while (reader.hasNext()) {
            // For example, the key uvIndex yields 13, and an unrecognized key such as dewPoint
            // yields -1.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: skipName alone would leave the unknown key's value to
                    // be read as the next name.
                    reader.skipValue()
                }

                // An explicit JSON null is rejected immediately rather than being treated as
                // absent, and the thrown error names the field.
                0 -> {
                    cloudCover = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cloudCover",
                        "cloudCover", reader)
                }

                1 -> {
                    conditionCode = weatherConditionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "conditionCode", "conditionCode", reader)
                }

                2 -> {
                    daylight = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("daylight",
                        "daylight", reader)
                }

                3 -> {
                    forecastStart = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "forecastStart", "forecastStart", reader)
                }

                4 -> {
                    humidity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("humidity",
                        "humidity", reader)
                }

                5 -> {
                    precipitationAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "precipitationAmount", "precipitationAmount", reader)
                }

                6 -> {
                    precipitationChance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "precipitationChance", "precipitationChance", reader)
                }

                7 -> {
                    precipitationIntensity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "precipitationIntensity", "precipitationIntensity", reader)
                }

                8 -> {
                    precipitationType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "precipitationType", "precipitationType", reader)
                }

                9 -> {
                    pressure = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pressure",
                        "pressure", reader)
                }

                10 -> {
                    pressureTrend = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pressureTrend", "pressureTrend", reader)
                }

                11 -> {
                    temperature = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("temperature",
                        "temperature", reader)
                }

                12 -> {
                    temperatureApparent = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "temperatureApparent", "temperatureApparent", reader)
                }

                13 -> {
                    uvIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uvIndex",
                        "uvIndex", reader)
                }

                14 -> {
                    visibility = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visibility",
                        "visibility", reader)
                }

                15 -> {
                    windDirection = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "windDirection", "windDirection", reader)
                }

                16 -> {
                    windGust = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("windGust",
                        "windGust", reader)
                }

                17 -> {
                    windSpeed = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("windSpeed",
                        "windSpeed", reader)
                }
            }
        }
        // Consumes the closing brace so that the reader is left positioned after this object.
        reader.endObject()
        // Any key that never appeared leaves its local null and throws missingProperty here; the
        // checks run in argument order, so when several keys are missing, the first one in this
        // list is the one reported.
        return HourlyData(
            cloudCover = cloudCover ?: throw Util.missingProperty("cloudCover", "cloudCover", reader),
            conditionCode = conditionCode ?: throw Util.missingProperty("conditionCode", "conditionCode",
                reader),
            daylight = daylight ?: throw Util.missingProperty("daylight", "daylight", reader),
            forecastStart = forecastStart ?: throw Util.missingProperty("forecastStart", "forecastStart",
                reader),
            humidity = humidity ?: throw Util.missingProperty("humidity", "humidity", reader),
            precipitationAmount = precipitationAmount ?: throw Util.missingProperty("precipitationAmount",
                "precipitationAmount", reader),
            precipitationChance = precipitationChance ?: throw Util.missingProperty("precipitationChance",
                "precipitationChance", reader),
            precipitationIntensity = precipitationIntensity ?: throw Util.missingProperty(
                "precipitationIntensity", "precipitationIntensity", reader),
            precipitationType = precipitationType ?: throw Util.missingProperty("precipitationType",
                "precipitationType", reader),
            pressure = pressure ?: throw Util.missingProperty("pressure", "pressure", reader),
            pressureTrend = pressureTrend ?: throw Util.missingProperty("pressureTrend", "pressureTrend",
                reader),
            temperature = temperature ?: throw Util.missingProperty("temperature", "temperature", reader),
            temperatureApparent = temperatureApparent ?: throw Util.missingProperty("temperatureApparent",
                "temperatureApparent", reader),
            uvIndex = uvIndex ?: throw Util.missingProperty("uvIndex", "uvIndex", reader),
            visibility = visibility ?: throw Util.missingProperty("visibility", "visibility", reader),
            windDirection = windDirection ?: throw Util.missingProperty("windDirection", "windDirection",
                reader),
            windGust = windGust ?: throw Util.missingProperty("windGust", "windGust", reader),
            windSpeed = windSpeed ?: throw Util.missingProperty("windSpeed", "windSpeed", reader)
        )
    }

    /**
     * Writes every field, skipping none, in the same order as the options table, so the output
     * always has all eighteen keys.
     */
    override fun toJson(writer: JsonWriter, value_: HourlyData?) {
        // A null record is refused rather than written as JSON null; callers that need null output
        // must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Inside the object, each writer.name call must come before its value's adapter call,
        // pairing every key with the value written next.
        writer.beginObject()
        writer.name("cloudCover")
        doubleAdapter.toJson(writer, value_.cloudCover)
        writer.name("conditionCode")
        weatherConditionAdapter.toJson(writer, value_.conditionCode)
        writer.name("daylight")
        booleanAdapter.toJson(writer, value_.daylight)
        writer.name("forecastStart")
        zonedDateTimeAdapter.toJson(writer, value_.forecastStart)
        writer.name("humidity")
        doubleAdapter.toJson(writer, value_.humidity)
        writer.name("precipitationAmount")
        doubleAdapter.toJson(writer, value_.precipitationAmount)
        writer.name("precipitationChance")
        doubleAdapter.toJson(writer, value_.precipitationChance)
        writer.name("precipitationIntensity")
        doubleAdapter.toJson(writer, value_.precipitationIntensity)
        writer.name("precipitationType")
        stringAdapter.toJson(writer, value_.precipitationType)
        writer.name("pressure")
        doubleAdapter.toJson(writer, value_.pressure)
        writer.name("pressureTrend")
        stringAdapter.toJson(writer, value_.pressureTrend)
        writer.name("temperature")
        doubleAdapter.toJson(writer, value_.temperature)
        writer.name("temperatureApparent")
        doubleAdapter.toJson(writer, value_.temperatureApparent)
        writer.name("uvIndex")
        intAdapter.toJson(writer, value_.uvIndex)
        writer.name("visibility")
        doubleAdapter.toJson(writer, value_.visibility)
        writer.name("windDirection")
        intAdapter.toJson(writer, value_.windDirection)
        writer.name("windGust")
        doubleAdapter.toJson(writer, value_.windGust)
        writer.name("windSpeed")
        doubleAdapter.toJson(writer, value_.windSpeed)
        writer.endObject()
    }

    /**
     * The capacity of 32 matches the result exactly: 21 characters for GeneratedJsonAdapter(, 10
     * for HourlyData and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("HourlyData").append(')')
    }
}
