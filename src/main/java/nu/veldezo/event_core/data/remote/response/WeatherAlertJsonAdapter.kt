/*
 * Reads and writes a WeatherAlert as a JSON object with twelve keys, all required and none
 * nullable. The constructor gets three value adapters from the Moshi instance, one each for
 * strings, ZonedDateTime and WeatherAlertSeverity. fromJson matches each key by its position in
 * options and stores the value in a local. It skips unknown keys and fails on an explicit null or
 * an absent key. toJson writes all twelve keys back in the fixed order of options.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import nu.veldezo.event_core.data.model.WeatherAlertSeverity
import java.time.ZonedDateTime

/**
 * Holds no per-call state, so one instance can serve any number of reads and writes; all mutable
 * values live in locals inside fromJson.
 */
class WeatherAlertJsonAdapter(moshi: Moshi) : JsonAdapter<WeatherAlert>() {
  /**
   * The order of these names fixes the indices matched in fromJson, so "severity" at position 9
   * goes to severityAdapter. Inserting or reordering a name shifts every later branch onto the
   * wrong field.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("attributionURL", "certainty",
      "countryCode", "description", "detailsUrl", "eventSource", "expireTime", "importance",
      "issuedTime", "severity", "source", "urgency")

  /**
   * One adapter serves all ten string properties, not just attributionURL.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "attributionURL")

  /**
   * Moshi has no built-in ZonedDateTime support, so the Moshi passed in must be able to supply
   * this adapter or construction throws. expireTime and issuedTime both use it.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "expireTime")

  private val severityAdapter: JsonAdapter<WeatherAlertSeverity> =
      moshi.adapter(WeatherAlertSeverity::class.java, emptySet(), "severity")

  /**
   * Reads one whole object, consuming it from beginObject to endObject, or throws a
   * JsonDataException from unexpectedNull or missingProperty.
   */
  override fun fromJson(reader: JsonReader): WeatherAlert {
    // Each local stays null until its key is read, so a null left after the loop means the key
    // never appeared. A repeated key simply overwrites the earlier value.
    var attributionUrl: String? = null
    var certainty: String? = null
    var countryCode: String? = null
    var description: String? = null
    var detailsUrl: String? = null
    var eventSource: String? = null
    var expireTime: ZonedDateTime? = null
    var importance: String? = null
    var issuedTime: ZonedDateTime? = null
    var severity: WeatherAlertSeverity? = null
    var source: String? = null
    var urgency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not in the list, which
      // takes the skip branch.
      when (reader.selectName(options)) {
        0 -> {
          // A present key with a JSON null fails here, naming the property and reader path,
          // instead of being treated like an absent key.
          attributionUrl = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("attributionURL", "attributionURL", reader)
        }

        1 -> {
          certainty = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("certainty", "certainty", reader)
        }

        2 -> {
          countryCode = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("countryCode", "countryCode", reader)
        }

        3 -> {
          description = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("description", "description", reader)
        }

        4 -> {
          detailsUrl = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("detailsUrl", "detailsUrl", reader)
        }

        5 -> {
          eventSource = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("eventSource", "eventSource", reader)
        }

        6 -> {
          expireTime = zonedDateTimeAdapter.fromJson(reader) ?: throw
              unexpectedNull("expireTime", "expireTime", reader)
        }

        7 -> {
          importance = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("importance", "importance", reader)
        }

        8 -> {
          issuedTime = zonedDateTimeAdapter.fromJson(reader) ?: throw
              unexpectedNull("issuedTime", "issuedTime", reader)
        }

        9 -> {
          severity = severityAdapter.fromJson(reader) ?: throw
              unexpectedNull("severity", "severity", reader)
        }

        10 -> {
          source = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("source", "source", reader)
        }

        11 -> {
          urgency = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("urgency", "urgency", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, including any nested object or array, so the reader stays on
          // the next key.
          reader.skipValue()
        }
      }
    }
    // Must follow the loop so that the closing brace is consumed before the object is built.
    reader.endObject()
    // The checks run in argument order, so the first absent key reported wins; an object lacking
    // both certainty and urgency fails on certainty.
    return WeatherAlert(
        attributionURL = attributionUrl ?: throw missingProperty("attributionURL", "attributionURL",
            reader),
        certainty = certainty ?: throw missingProperty("certainty", "certainty", reader),
        countryCode = countryCode ?: throw missingProperty("countryCode", "countryCode", reader),
        description = description ?: throw missingProperty("description", "description", reader),
        detailsUrl = detailsUrl ?: throw missingProperty("detailsUrl", "detailsUrl", reader),
        eventSource = eventSource ?: throw missingProperty("eventSource", "eventSource", reader),
        expireTime = expireTime ?: throw missingProperty("expireTime", "expireTime", reader),
        importance = importance ?: throw missingProperty("importance", "importance", reader),
        issuedTime = issuedTime ?: throw missingProperty("issuedTime", "issuedTime", reader),
        severity = severity ?: throw missingProperty("severity", "severity", reader),
        source = source ?: throw missingProperty("source", "source", reader),
        urgency = urgency ?: throw missingProperty("urgency", "urgency", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WeatherAlert?) {
    // A null alert is rejected, because a null root cannot be written here; the message points
    // callers to nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written in the same order as options.
    writer.beginObject()
    writer.name("attributionURL")
    stringAdapter.toJson(writer, value_.attributionURL)
    writer.name("certainty")
    stringAdapter.toJson(writer, value_.certainty)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("detailsUrl")
    stringAdapter.toJson(writer, value_.detailsUrl)
    writer.name("eventSource")
    stringAdapter.toJson(writer, value_.eventSource)
    writer.name("expireTime")
    zonedDateTimeAdapter.toJson(writer, value_.expireTime)
    writer.name("importance")
    stringAdapter.toJson(writer, value_.importance)
    writer.name("issuedTime")
    zonedDateTimeAdapter.toJson(writer, value_.issuedTime)
    writer.name("severity")
    severityAdapter.toJson(writer, value_.severity)
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("urgency")
    stringAdapter.toJson(writer, value_.urgency)
    writer.endObject()
  }

  /**
   * The capacity 34 is the exact length of "GeneratedJsonAdapter(" (21), "WeatherAlert" (12) and
   * ")" (1).
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("WeatherAlert").append(')')
    }
}
