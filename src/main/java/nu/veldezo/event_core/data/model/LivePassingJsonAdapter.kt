/*
 * Maps a snake_case JSON passing record to LivePassing and back. The constructor asks Moshi once
 * for one adapter per value type, and fields of the same type share it, so chip_code and
 * timeline_name both go through stringAdapter. fromJson collects each key into a nullable local,
 * then checks them together after endObject. toJson writes the keys in a fixed order. Only
 * delayed_time may be null or absent; every other key must appear with a non-null value.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.Duration
import java.time.ZonedDateTime

public class LivePassingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LivePassing>() {
  /**
   * Names are matched by position: selectName returns the index in this list, and the when
   * branches in fromJson rely on that order, so inserting a name here shifts every branch after
   * it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("chip_code", "participant",
      "passing_time", "speed", "timeline", "timeline_name", "race_id", "distance_from_start",
      "lap", "delayed_time")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "chip_code")

  private val participantAdapter: JsonAdapter<Participant> =
      moshi.adapter(Participant::class.java, emptySet(), "participant")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "passing_time")

  /**
   * Shared by speed and distance_from_start, as intAdapter is by race_id and lap, so a change to
   * number parsing affects both fields of each pair.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "speed")

  private val timingLoopAdapter: JsonAdapter<TimingLoop> = moshi.adapter(TimingLoop::class.java,
      emptySet(), "timeline")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "race_id")

  /**
   * Declared nullable, unlike the other adapters, because delayed_time is the one optional field.
   */
  private val durationAdapter: JsonAdapter<Duration?> = moshi.adapter(Duration::class.java,
      emptySet(), "delayed_time")

  public override fun fromJson(reader: JsonReader): LivePassing {
    // Locals start as null so that, after the loop, null means the key never appeared; a key seen
    // twice keeps its last value.
    var chipCode: String? = null
    var participant: Participant? = null
    var passingTime: ZonedDateTime? = null
    var speed: Double? = null
    var timeline: TimingLoop? = null
    var timelineName: String? = null
    var raceId: Int? = null
    var distanceFromStart: Double? = null
    var lap: Int? = null
    var delayedTime: Duration? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> chipCode = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("chip_code", "chip_code", reader)

        1 -> participant = participantAdapter.fromJson(reader)
            ?: throw unexpectedNull("participant", "participant", reader)

        2 -> passingTime = zonedDateTimeAdapter.fromJson(reader)
            ?: throw unexpectedNull("passing_time", "passing_time", reader)

        3 -> speed = doubleAdapter.fromJson(reader)
            ?: throw unexpectedNull("speed", "speed", reader)

        4 -> timeline = timingLoopAdapter.fromJson(reader)
            ?: throw unexpectedNull("timeline", "timeline", reader)

        5 -> timelineName = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("timeline_name", "timeline_name", reader)

        6 -> raceId = intAdapter.fromJson(reader)
            ?: throw unexpectedNull("race_id", "race_id", reader)

        7 -> distanceFromStart = doubleAdapter.fromJson(reader)
            ?: throw unexpectedNull("distance_from_start", "distance_from_start", reader)

        8 -> lap = intAdapter.fromJson(reader)
            ?: throw unexpectedNull("lap", "lap", reader)

        // No null check here: an explicit null and an absent key both leave delayedTime null.
        9 -> delayedTime = durationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the required-field checks, so the reader has finished
    // this object even when construction then throws.
    reader.endObject()
    // Required fields are checked in argument order, so when both chip_code and lap are absent the
    // error names chip_code.
    return LivePassing(
        chipCode = chipCode ?: throw missingProperty("chip_code", "chip_code", reader),
        participant = participant ?: throw missingProperty("participant", "participant", reader),
        passingTime = passingTime ?: throw missingProperty("passing_time", "passing_time", reader),
        speed = speed ?: throw missingProperty("speed", "speed", reader),
        timeline = timeline ?: throw missingProperty("timeline", "timeline", reader),
        timelineName = timelineName ?: throw missingProperty("timeline_name", "timeline_name",
            reader),
        raceId = raceId ?: throw missingProperty("race_id", "race_id", reader),
        distanceFromStart = distanceFromStart ?: throw missingProperty("distance_from_start",
            "distance_from_start", reader),
        lap = lap ?: throw missingProperty("lap", "lap", reader),
        delayedTime = delayedTime
    )
  }

  /**
   * Rejects a null value rather than writing JSON null; callers that need null output wrap the
   * adapter with nullSafe(), as the message says.
   */
  public override fun toJson(writer: JsonWriter, `value`: LivePassing?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chip_code")
    stringAdapter.toJson(writer, `value`.chipCode)
    writer.name("participant")
    participantAdapter.toJson(writer, `value`.participant)
    writer.name("passing_time")
    zonedDateTimeAdapter.toJson(writer, `value`.passingTime)
    writer.name("speed")
    doubleAdapter.toJson(writer, `value`.speed)
    writer.name("timeline")
    timingLoopAdapter.toJson(writer, `value`.timeline)
    writer.name("timeline_name")
    stringAdapter.toJson(writer, `value`.timelineName)
    writer.name("race_id")
    intAdapter.toJson(writer, `value`.raceId)
    writer.name("distance_from_start")
    doubleAdapter.toJson(writer, `value`.distanceFromStart)
    writer.name("lap")
    intAdapter.toJson(writer, `value`.lap)
    writer.name("delayed_time")
    durationAdapter.toJson(writer, `value`.delayedTime)
    writer.endObject()
  }

  /**
   * The 33 is only the initial buffer capacity for the label text.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LivePassing").append(')') }
}
