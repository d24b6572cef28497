/*
 * Reads and writes WeatherAlertDetailResponse as a flat JSON object of eighteen keys, each
 * matching a property name. The constructor gets three shared adapters from Moshi, and they do the
 * value work: one for every string field, one for the two ZonedDateTime fields and one for
 * precedence. fromJson accepts the keys in any order and holds each one in a nullable local. It
 * builds the response only after the object closes and fails on any null or missing value. toJson
 * writes every key in the declared order.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class WeatherAlertDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WeatherAlertDetailResponse>() {
    /**
     * The position in this list is the index selectName returns, so it must stay in step with the
     * when branches below. A new key is appended here and gets a branch with the next index: a
     * nineteenth key would be 18.
     */
    private val fieldNamesOptions: JsonReader.Options = JsonReader.Options.of("attributionURL", "certainty", "description", "detailsUrl",
        "effectiveTime", "eventOnsetTime", "eventSource", "expireTime", "id", "importance", "issuedTime", "name",
        "phenomenon", "precedence", "severity", "source", "token", "urgency")

    override fun toString(): String = "GeneratedJsonAdapter(WeatherAlertDetailResponse)"

    /**
     * One string adapter serves all fifteen string properties; the name passed is just the first
     * property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "attributionURL")

    /**
     * Moshi has no built-in java.time support, so the supplied Moshi must have an adapter
     * registered for ZonedDateTime, or building this adapter fails. Both expireTime and issuedTime
     * use it.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
        emptySet(), "expireTime")

    /**
     * The adapter is requested for the primitive int type, to match the non-null Int property
     * precedence.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "precedence")

    override fun fromJson(reader: JsonReader): WeatherAlertDetailResponse {
        reader.beginObject()
        // Each local starts as null to mean the key has not been seen yet. A missing key is found
        // by that same null after the loop, which is why a JSON null is rejected inside the loop
        // instead of being stored.
        var attributionURLValue: String? = null
        var certaintyValue: String? = null
        var descriptionValue: String? = null
        var detailsUrlValue: String? = null
        var effectiveTimeValue: String? = null
        var eventOnsetTimeValue: String? = null
        var eventSourceValue: String? = null
        var expireTimeValue: ZonedDateTime? = null
        var idValue: String? = null
        var importanceValue: String? = null
        var issuedTimeValue: ZonedDateTime? = null
        var nameValue: String? = null
        var phenomenonValue: String? = null
        var precedenceValue: Int? = null
        var severityValue: String? = null
        var sourceValue: String? = null
        var tokenValue: String? = null
        var urgencyValue: String? = null
        // Keys may arrive in any order, and a key that appears twice keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(fieldNamesOptions)) {
                0 -> {
                    // Every branch follows this pattern: decode with the matching adapter and
                    // throw at once if the JSON value is null, naming the property and its JSON
                    // key, which are identical here.
                    attributionURLValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("attributionURL", "attributionURL", reader)
                }
                1 -> {
                    certaintyValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("certainty", "certainty", reader)
                }
                2 -> {
                    descriptionValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                }
                3 -> {
                    detailsUrlValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("detailsUrl", "detailsUrl", reader)
                }
                4 -> {
                    effectiveTimeValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("effectiveTime", "effectiveTime", reader)
                }
                5 -> {
                    eventOnsetTimeValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventOnsetTime", "eventOnsetTime", reader)
                }
                6 -> {
                    eventSourceValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventSource", "eventSource", reader)
                }
                7 -> {
                    // The accepted text format is whatever the registered ZonedDateTime adapter
                    // parses, and its failures propagate from here unchanged.
                    expireTimeValue = zonedDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expireTime", "expireTime", reader)
                }
                8 -> {
                    idValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                9 -> {
                    importanceValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("importance", "importance", reader)
                }
                10 -> {
                    issuedTimeValue = zonedDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("issuedTime", "issuedTime", reader)
                }
                11 -> {
                    nameValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }
                12 -> {
                    phenomenonValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phenomenon", "phenomenon", reader)
                }
                13 -> {
                    // Precedence is the only numeric field; the int adapter decides how JSON
                    // numbers are converted.
                    precedenceValue = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("precedence", "precedence", reader)
                }
                14 -> {
                    severityValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("severity", "severity", reader)
                }
                15 -> {
                    sourceValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("source", "source", reader)
                }
                16 -> {
                    tokenValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("token", "token", reader)
                }
                17 -> {
                    urgencyValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("urgency", "urgency", reader)
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName must come before
                    // skipValue. Together they discard unknown keys, including any nested values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are evaluated top to bottom, so when several keys are absent the error
        // names the first one in this list. For example, an object holding only id reports
        // attributionURL as missing.
        return WeatherAlertDetailResponse(
            attributionURL = attributionURLValue ?: throw Util.missingProperty("attributionURL", "attributionURL", reader),
            certainty = certaintyValue ?: throw Util.missingProperty("certainty", "certainty", reader),
            description = descriptionValue ?: throw Util.missingProperty("description", "description", reader),
            detailsUrl = detailsUrlValue ?: throw Util.missingProperty("detailsUrl", "detailsUrl", reader),
            effectiveTime = effectiveTimeValue ?: throw Util.missingProperty("effectiveTime", "effectiveTime", reader),
            eventOnsetTime = eventOnsetTimeValue ?: throw Util.missingProperty("eventOnsetTime", "eventOnsetTime", reader),
            eventSource = eventSourceValue ?: throw Util.missingProperty("eventSource", "eventSource", reader),
            expireTime = expireTimeValue ?: throw Util.missingProperty("expireTime", "expireTime", reader),
            id = idValue ?: throw Util.missingProperty("id", "id", reader),
            importance = importanceValue ?: throw Util.missingProperty("importance", "importance", reader),
            issuedTime = issuedTimeValue ?: throw Util.missingProperty("issuedTime", "issuedTime", reader),
            name = nameValue ?: throw Util.missingProperty("name", "name", reader),
            phenomenon = phenomenonValue ?: throw Util.missingProperty("phenomenon", "phenomenon", reader),
            precedence = precedenceValue ?: throw Util.missingProperty("precedence", "precedence", reader),
            severity = severityValue ?: throw Util.missingProperty("severity", "severity", reader),
            source = sourceValue ?: throw Util.missingProperty("source", "source", reader),
            token = tokenValue ?: throw Util.missingProperty("token", "token", reader),
            urgency = urgencyValue ?: throw Util.missingProperty("urgency", "urgency", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: WeatherAlertDetailResponse?) {
        // Writing null is refused with a NullPointerException; wrapping the adapter with
        // nullSafe() makes it write a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order that mirrors the options list, and every property is
        // always written, so no key is missing when this output is read back.
        writer.beginObject()
        writer.name("attributionURL")
        stringAdapter.toJson(writer, value_.attributionURL)
        writer.name("certainty")
        stringAdapter.toJson(writer, value_.certainty)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("detailsUrl")
        stringAdapter.toJson(writer, value_.detailsUrl)
        writer.name("effectiveTime")
        stringAdapter.toJson(writer, value_.effectiveTime)
        writer.name("eventOnsetTime")
        stringAdapter.toJson(writer, value_.eventOnsetTime)
        writer.name("eventSource")
        stringAdapter.toJson(writer, value_.eventSource)
        writer.name("expireTime")
        // The text form of expireTime and issuedTime is set by the registered ZonedDateTime
        // adapter, not here.
        zonedDateTimeAdapter.toJson(writer, value_.expireTime)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("importance")
        stringAdapter.toJson(writer, value_.importance)
        writer.name("issuedTime")
        zonedDateTimeAdapter.toJson(writer, value_.issuedTime)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("phenomenon")
        stringAdapter.toJson(writer, value_.phenomenon)
        writer.name("precedence")
        intAdapter.toJson(writer, value_.precedence)
        writer.name("severity")
        stringAdapter.toJson(writer, value_.severity)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("urgency")
        stringAdapter.toJson(writer, value_.urgency)
        writer.endObject()
    }
}
