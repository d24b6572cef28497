/*
 * Converts CurrentWeatherData to and from JSON through Moshi, with each of its fifteen properties
 * read and written under a key of the same name. fromJson walks the object once and matches keys
 * by index against a fixed options table. It holds each value in a nullable local and builds the
 * data class only after the closing brace, so every key must appear with a non-null value. toJson
 * writes the same fifteen keys in the table's order. The delegate adapter for each type is
 * resolved once, at construction, and is shared by every property of that type.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import nu.veldezo.event_core.data.model.WeatherCondition

/**
 * The Moshi instance is used only to resolve the delegate adapters below and is not kept as a
 * field.
 */
class CurrentWeatherDataJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentWeatherData>() {
    /**
     * The positions here are what selectName returns and must match the branch numbers in
     * fromJson: conditionCode is 0 and windSpeed is 14. Inserting a key mid-list without
     * renumbering would send values into the wrong locals.
     */
    private val options = JsonReader.Options.of(
        "conditionCode", "daylight", "humidity", "name", "precipitationIntensity",
        "pressure", "pressureTrend", "temperature", "temperatureApparent",
        "temperatureDewPoint", "uvIndex", "visibility", "windDirection",
        "windGust", "windSpeed"
    )

    /**
     * Whatever adapter Moshi supplies for WeatherCondition decides which JSON values are accepted
     * for conditionCode.
     */
    private val conditionCodeAdapter: JsonAdapter<WeatherCondition> =
        moshi.adapter(WeatherCondition::class.java, emptySet(), "conditionCode")
    /**
     * javaPrimitiveType is non-null for Boolean, Double and Int, so the !! on these lookups cannot
     * fail.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "daylight")
    /**
     * Although it is looked up under humidity, this one adapter reads and writes every Double
     * property, from pressure to windSpeed.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "humidity")
    /**
     * Shared by name and pressureTrend.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Shared by uvIndex and windDirection.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "uvIndex")

    /**
     * Keys may come in any order and unknown keys are skipped. A repeated key keeps its last
     * value. An explicit null throws at once, while an absent key throws only after the whole
     * object has been read.
     */
    override fun fromJson(reader: JsonReader): CurrentWeatherData {
        reader.beginObject()

        // Null here means the key has not been seen yet. Every branch below rejects a JSON null,
        // so a local that is still null after the loop can only mean the key was missing.
        var conditionCode: WeatherCondition? = null
        var daylight: Boolean? = null
        var humidity: Double? = null
        var name: String? = null
        var precipitationIntensity: Double? = null
        var pressure: Double? = null
        var pressureTrend: String? = null
        var temperature: Double? = null
        var temperatureApparent: Double? = null
        var temperatureDewPoint: Double? = null
        var uvIndex: Int? = null
        var visibility: Double? = null
        var windDirection: Int? = null
        var windGust: Double? = null
        var windSpeed: Double? = null

        while (reader.hasNext()) {
            // For input {"uvIndex": 3, "source": "x"}, this returns 10 for uvIndex, which stores
            // 3, and -1 for source.
            when (reader.selectName(options)) {
                0 -> conditionCode = conditionCodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("conditionCode", "conditionCode", reader)

                1 -> daylight = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("daylight", "daylight", reader)

                2 -> humidity = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("humidity", "humidity", reader)

                3 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                4 -> precipitationIntensity = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("precipitationIntensity", "precipitationIntensity", reader)

                5 -> pressure = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pressure", "pressure", reader)

                6 -> pressureTrend = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pressureTrend", "pressureTrend", reader)

                7 -> temperature = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("temperature", "temperature", reader)

                8 -> temperatureApparent = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("temperatureApparent", "temperatureApparent", reader)

                9 -> temperatureDewPoint = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("temperatureDewPoint", "temperatureDewPoint", reader)

                10 -> uvIndex = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uvIndex", "uvIndex", reader)

                11 -> visibility = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("visibility", "visibility", reader)

                12 -> windDirection = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("windDirection", "windDirection", reader)

                13 -> windGust = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("windGust", "windGust", reader)

                14 -> windSpeed = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("windSpeed", "windSpeed", reader)

                -1 -> {
                    // selectName consumes no name when it returns -1, so the unknown name and its
                    // value must both be skipped here, or the reader would be left sitting on that
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the missing-property checks run, so a missing key is
        // reported only once the whole object has been consumed.
        reader.endObject()

        // Each ?: turns a local that is still null into a missing-property exception. The first
        // absent key in constructor order is the one reported: if both name and uvIndex are
        // absent, name is reported.
        return CurrentWeatherData(
            conditionCode = conditionCode ?: throw Util.missingProperty("conditionCode", "conditionCode", reader),
            daylight = daylight ?: throw Util.missingProperty("daylight", "daylight", reader),
            humidity = humidity ?: throw Util.missingProperty("humidity", "humidity", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            precipitationIntensity = precipitationIntensity ?: throw Util.missingProperty("precipitationIntensity", "precipitationIntensity", reader),
            pressure = pressure ?: throw Util.missingProperty("pressure", "pressure", reader),
            pressureTrend = pressureTrend ?: throw Util.missingProperty("pressureTrend", "pressureTrend", reader),
            temperature = temperature ?: throw Util.missingProperty("temperature", "temperature", reader),
            temperatureApparent = temperatureApparent ?: throw Util.missingProperty("temperatureApparent", "temperatureApparent", reader),
            temperatureDewPoint = temperatureDewPoint ?: throw Util.missingProperty("temperatureDewPoint", "temperatureDewPoint", reader),
            uvIndex = uvIndex ?: throw Util.missingProperty("uvIndex", "uvIndex", reader),
            visibility = visibility ?: throw Util.missingProperty("visibility", "visibility", reader),
            windDirection = windDirection ?: throw Util.missingProperty("windDirection", "windDirection", reader),
            windGust = windGust ?: throw Util.missingProperty("windGust", "windGust", reader),
            windSpeed = windSpeed ?: throw Util.missingProperty("windSpeed", "windSpeed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CurrentWeatherData?) {
        // A null value is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All fifteen properties are always written, in the same order as the options table, and
        // none is ever omitted.
        writer.beginObject()
        writer.name("conditionCode")
        conditionCodeAdapter.toJson(writer, value_.conditionCode)
        writer.name("daylight")
        booleanAdapter.toJson(writer, value_.daylight)
        writer.name("humidity")
        doubleAdapter.toJson(writer, value_.humidity)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("precipitationIntensity")
        doubleAdapter.toJson(writer, value_.precipitationIntensity)
        writer.name("pressure")
        doubleAdapter.toJson(writer, value_.pressure)
        writer.name("pressureTrend")
        stringAdapter.toJson(writer, value_.pressureTrend)
        writer.name("temperature")
        doubleAdapter.toJson(writer, value_.temperature)
        writer.name("temperatureApparent")
        doubleAdapter.toJson(writer, value_.temperatureApparent)
        writer.name("temperatureDewPoint")
        doubleAdapter.toJson(writer, value_.temperatureDewPoint)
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
     * The result is GeneratedJsonAdapter(CurrentWeatherData): 20 + 1 + 18 + 1 = 40 characters,
     * which matches the capacity given to buildString.
     */
    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter")
            append('(')
            append("CurrentWeatherData")
            append(')')
        }
    }
}
