/*
 * Converts between JSON and GpsPassing using snake_case keys, and all three values are required.
 * fromJson stores each recognised value in a local and skips unknown keys. After endObject it
 * throws for any key that never appeared. toJson writes the keys in a fixed order. The
 * ZonedDateTime adapter is looked up when this adapter is constructed, so the Moshi instance
 * passed in decides how timestamps are read and written.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.ZonedDateTime

class GpsPassingJsonAdapter(moshi: Moshi) : JsonAdapter<GpsPassing>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "timeline_id", "participant_id", "passing_time")

    /**
     * Shared by timeline_id and participant_id, which are both plain longs without qualifiers.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "timeline_id")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "passing_time")

    override fun toString(): String = "GeneratedJsonAdapter(GpsPassing)"

    override fun fromJson(reader: JsonReader): GpsPassing {
        var timelineId: Long? = null
        var participantId: Long? = null
        var passingTime: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three keys throws unexpectedNull straight away rather
                // than waiting for the missing-key checks.
                0 -> timelineId = longAdapter.fromJson(reader) ?: throw unexpectedNull("timeline_id",
                        "timeline_id", reader)

                1 -> participantId = longAdapter.fromJson(reader) ?: throw unexpectedNull("participant_id",
                        "participant_id", reader)

                2 -> passingTime = zonedDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("passing_time",
                        "passing_time", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"timeline_id":5,"participant_id":7} leaves passingTime null, so
        // construction stops with missingProperty for passing_time. The checks run in parameter
        // order.
        return GpsPassing(
                timelineId = timelineId ?: throw missingProperty("timeline_id", "timeline_id",
                reader),
                participantId = participantId ?: throw missingProperty("participant_id",
                "participant_id", reader),
                passingTime = passingTime ?: throw missingProperty("passing_time", "passing_time",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GpsPassing?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeline_id")
        longAdapter.toJson(writer, value.timelineId)
        writer.name("participant_id")
        longAdapter.toJson(writer, value.participantId)
        writer.name("passing_time")
        zonedDateTimeAdapter.toJson(writer, value.passingTime)
        writer.endObject()
    }
}
