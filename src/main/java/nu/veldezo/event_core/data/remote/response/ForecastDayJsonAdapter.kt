/*
 * Converts one day of forecast JSON to and from ForecastDay. The constructor resolves one Moshi
 * delegate per value type, and each read and write reuses them. fromJson walks the object's keys
 * once and matches each key to its index in a fixed name list. It keeps each value in a nullable
 * local, and only after the object closes does it check that all fourteen properties arrived
 * before it builds the result. toJson writes the same fourteen keys in that fixed order through
 * the same delegates, and rejects a null ForecastDay.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherCondition

@Suppress("unused")
class ForecastDayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ForecastDay>() {
    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson depend on it. For example, "maxUvIndex" sits fourth, so it selects branch 3.
     * Inserting or reordering a name shifts every later index, so the branches must change to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conditionCode", "forecastEnd", "forecastStart", "maxUvIndex", "precipitationAmount", "precipitationChance", "precipitationType", "sunrise", "temperatureMax", "temperatureMin", "windGustSpeedMax", "windSpeedAvg", "windSpeedMax", "daytimeForecast")
    /**
     * The last argument is only a label that Moshi uses when it reports a failure to find an
     * adapter. It does not tie this delegate to one property.
     */
    private val weatherConditionAdapter: JsonAdapter<WeatherCondition> = moshi.adapter(WeatherCondition::class.java, emptySet(), "conditionCode")
    /**
     * One delegate serves both forecastEnd and forecastStart, even though its label names only the
     * first.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "forecastEnd")
    /**
     * Asking for the primitive int type gets Moshi's built-in int adapter. That adapter throws on
     * JSON null or on a fractional number such as 3.5 instead of returning null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "maxUvIndex")
    /**
     * Seven properties share this primitive double delegate: precipitationAmount,
     * precipitationChance, both temperatures and the three wind values.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "precipitationAmount")
    /**
     * Shared by precipitationType and sunrise, so sunrise stays as raw text and is never parsed
     * into a time.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "precipitationType")
    private val daytimeForecastAdapter: JsonAdapter<DaytimeForecast> = moshi.adapter(DaytimeForecast::class.java, emptySet(), "daytimeForecast")

    /**
     * beginObject makes a JSON array or scalar fail at once. A key that appears twice keeps the
     * value read last, because each branch simply overwrites its local.
     */
    override fun fromJson(reader: JsonReader): ForecastDay {
        reader.beginObject()
        // Null here means "not seen yet". The checks after endObject depend on that, so every
        // local must start as null.
        var conditionCode: WeatherCondition? = null
        var forecastEnd: ZonedDateTime? = null
        var forecastStart: ZonedDateTime? = null
        var maxUvIndex: Int? = null
        var precipitationAmount: Double? = null
        var precipitationChance: Double? = null
        var precipitationType: String? = null
        var sunrise: String? = null
        var temperatureMax: Double? = null
        var temperatureMin: Double? = null
        var windGustSpeedMax: Double? = null
        var windSpeedAvg: Double? = null
        var windSpeedMax: Double? = null
        var daytimeForecast: DaytimeForecast? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    conditionCode = weatherConditionAdapter.fromJson(reader)
                    // A delegate can return null for an explicit JSON null. This check turns that
                    // into an error that names the property and the reader's path, so a
                    // present-but-null value fails here rather than later as a missing property.
                    if (conditionCode == null) {
                        throw Util.unexpectedNull("conditionCode", "conditionCode", reader)
                    }
                }
                1 -> {
                    forecastEnd = zonedDateTimeAdapter.fromJson(reader)
                    if (forecastEnd == null) {
                        throw Util.unexpectedNull("forecastEnd", "forecastEnd", reader)
                    }
                }
                2 -> {
                    forecastStart = zonedDateTimeAdapter.fromJson(reader)
                    if (forecastStart == null) {
                        throw Util.unexpectedNull("forecastStart", "forecastStart", reader)
                    }
                }
                3 -> {
                    maxUvIndex = intAdapter.fromJson(reader)
                    if (maxUvIndex == null) {
                        throw Util.unexpectedNull("maxUvIndex", "maxUvIndex", reader)
                    }
                }
                4 -> {
                    precipitationAmount = doubleAdapter.fromJson(reader)
                    if (precipitationAmount == null) {
                        throw Util.unexpectedNull("precipitationAmount", "precipitationAmount", reader)
                    }
                }
                5 -> {
                    precipitationChance = doubleAdapter.fromJson(reader)
                    if (precipitationChance == null) {
                        throw Util.unexpectedNull("precipitationChance", "precipitationChance", reader)
                    }
                }
                6 -> {
                    precipitationType = stringAdapter.fromJson(reader)
                    if (precipitationType == null) {
                        throw Util.unexpectedNull("precipitationType", "precipitationType", reader)
                    }
                }
                7 -> {
                    sunrise = stringAdapter.fromJson(reader)
                    if (sunrise == null) {
                        throw Util.unexpectedNull("sunrise", "sunrise", reader)
                    }
                }
                8 -> {
                    temperatureMax = doubleAdapter.fromJson(reader)
                    if (temperatureMax == null) {
                        throw Util.unexpectedNull("temperatureMax", "temperatureMax", reader)
                    }
                }
                9 -> {
                    temperatureMin = doubleAdapter.fromJson(reader)
                    if (temperatureMin == null) {
                        throw Util.unexpectedNull("temperatureMin", "temperatureMin", reader)
                    }
                }
                10 -> {
                    windGustSpeedMax = doubleAdapter.fromJson(reader)
                    if (windGustSpeedMax == null) {
                        throw Util.unexpectedNull("windGustSpeedMax", "windGustSpeedMax", reader)
                    }
                }
                11 -> {
                    windSpeedAvg = doubleAdapter.fromJson(reader)
                    if (windSpeedAvg == null) {
                        throw Util.unexpectedNull("windSpeedAvg", "windSpeedAvg", reader)
                    }
                }
                12 -> {
                    windSpeedMax = doubleAdapter.fromJson(reader)
                    if (windSpeedMax == null) {
                        throw Util.unexpectedNull("windSpeedMax", "windSpeedMax", reader)
                    }
                }
                13 -> {
                    daytimeForecast = daytimeForecastAdapter.fromJson(reader)
                    if (daytimeForecast == null) {
                        throw Util.unexpectedNull("daytimeForecast", "daytimeForecast", reader)
                    }
                }
                -1 -> {
                    // selectName does not consume a name it fails to match. Skipping the name and
                    // then its whole value, including nested objects, keeps the reader positioned
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object before checking for missing properties means the reader has consumed
        // the entire object when a missing-property error is raised.
        reader.endObject()
        // The checks run in name-list order, so only the first absent property is reported. If
        // both maxUvIndex and sunrise are absent, the error names maxUvIndex.
        if (conditionCode == null) {
            throw Util.missingProperty("conditionCode", "conditionCode", reader)
        }
        if (forecastEnd == null) {
            throw Util.missingProperty("forecastEnd", "forecastEnd", reader)
        }
        if (forecastStart == null) {
            throw Util.missingProperty("forecastStart", "forecastStart", reader)
        }
        if (maxUvIndex == null) {
            throw Util.missingProperty("maxUvIndex", "maxUvIndex", reader)
        }
        if (precipitationAmount == null) {
            throw Util.missingProperty("precipitationAmount", "precipitationAmount", reader)
        }
        if (precipitationChance == null) {
            throw Util.missingProperty("precipitationChance", "precipitationChance", reader)
        }
        if (precipitationType == null) {
            throw Util.missingProperty("precipitationType", "precipitationType", reader)
        }
        if (sunrise == null) {
            throw Util.missingProperty("sunrise", "sunrise", reader)
        }
        if (temperatureMax == null) {
            throw Util.missingProperty("temperatureMax", "temperatureMax", reader)
        }
        if (temperatureMin == null) {
            throw Util.missingProperty("temperatureMin", "temperatureMin", reader)
        }
        if (windGustSpeedMax == null) {
            throw Util.missingProperty("windGustSpeedMax", "windGustSpeedMax", reader)
        }
        if (windSpeedAvg == null) {
            throw Util.missingProperty("windSpeedAvg", "windSpeedAvg", reader)
        }
        if (windSpeedMax == null) {
            throw Util.missingProperty("windSpeedMax", "windSpeedMax", reader)
        }
        if (daytimeForecast == null) {
            throw Util.missingProperty("daytimeForecast", "daytimeForecast", reader)
        }
        // Smart casts from the checks above make every local non-null here. The values are passed
        // by position in name-list order, so this call must follow the ForecastDay constructor's
        // parameter order.
        return ForecastDay(conditionCode, forecastEnd, forecastStart, maxUvIndex, precipitationAmount, precipitationChance, precipitationType, sunrise, temperatureMax, temperatureMin, windGustSpeedMax, windSpeedAvg, windSpeedMax, daytimeForecast)
    }

    /**
     * A null value is refused with a hint to wrap the adapter in nullSafe(), which is the way to
     * emit JSON null for a ForecastDay.
     */
    override fun toJson(writer: JsonWriter, value_: ForecastDay?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val value = value_
        // Every key is written every time, in the same order as the name list, so the output
        // always holds all fourteen properties.
        writer.beginObject()
        writer.name("conditionCode")
        weatherConditionAdapter.toJson(writer, value.conditionCode)
        writer.name("forecastEnd")
        zonedDateTimeAdapter.toJson(writer, value.forecastEnd)
        writer.name("forecastStart")
        zonedDateTimeAdapter.toJson(writer, value.forecastStart)
        writer.name("maxUvIndex")
        intAdapter.toJson(writer, value.maxUvIndex)
        writer.name("precipitationAmount")
        doubleAdapter.toJson(writer, value.precipitationAmount)
        writer.name("precipitationChance")
        doubleAdapter.toJson(writer, value.precipitationChance)
        writer.name("precipitationType")
        stringAdapter.toJson(writer, value.precipitationType)
        writer.name("sunrise")
        stringAdapter.toJson(writer, value.sunrise)
        writer.name("temperatureMax")
        doubleAdapter.toJson(writer, value.temperatureMax)
        writer.name("temperatureMin")
        doubleAdapter.toJson(writer, value.temperatureMin)
        writer.name("windGustSpeedMax")
        doubleAdapter.toJson(writer, value.windGustSpeedMax)
        writer.name("windSpeedAvg")
        doubleAdapter.toJson(writer, value.windSpeedAvg)
        writer.name("windSpeedMax")
        doubleAdapter.toJson(writer, value.windSpeedMax)
        writer.name("daytimeForecast")
        daytimeForecastAdapter.toJson(writer, value.daytimeForecast)
        writer.endObject()
    }

    /**
     * This label is what shows when the adapter is printed, for example in Moshi's error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ForecastDay)"
}
