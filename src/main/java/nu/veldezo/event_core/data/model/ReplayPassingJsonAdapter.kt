/*
 * Converts ReplayPassing values to and from JSON objects with snake_case keys through Moshi.
 * fromJson reads the object's names one at a time and matches each against the options table. It
 * decodes each value with a per-type adapter that was looked up once from moshi at construction,
 * and keeps the results in nullable locals. ReplayPassing is built only after the object closes,
 * so key order in the input does not matter. toJson writes all eight keys in a fixed order with
 * the same adapters, and on read every key except participant_avatar_url must be present and
 * non-null.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.Duration

class ReplayPassingJsonAdapter(moshi: Moshi) : JsonAdapter<ReplayPassing>() {
    public override fun fromJson(reader: JsonReader): ReplayPassing {
        reader.beginObject()
        // Each local stays null until its key is seen, and a repeated key overwrites the earlier
        // value, so the last occurrence wins.
        var participantId: Long? = null
        var participantName: String? = null
        var participantAvatarUrl: String? = null
        var timeSinceStart: Duration? = null
        var timelineId: Long? = null
        var timelinePathIndex: Int? = null
        var timelineType: TimingLoopType? = null
        var speed: Double? = null
        while (reader.hasNext()) {
            // selectName returns the name's index within options, from 0 for participant_id to 7
            // for speed, or -1 for a name that is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped with its value, so extra fields in the input are
                    // ignored instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required key fails here with unexpectedNull. That is a
                // different error from the missingProperty raised after endObject when the key
                // never appeared.
                0 -> participantId = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "participant_id", "participant_id", reader)
                1 -> participantName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "participant_name", "participant_name", reader)
                // The avatar URL is the only field accepted as null or absent, and it is passed to
                // the constructor as read.
                2 -> participantAvatarUrl = nullableStringAdapter.fromJson(reader)
                3 -> timeSinceStart = durationAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "time_since_start", "time_since_start", reader)
                4 -> timelineId = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "timeline_id", "timeline_id", reader)
                5 -> timelinePathIndex = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "timeline_path_index", "timeline_path_index", reader)
                6 -> timelineType = timingLoopTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "timeline_type", "timeline_type", reader)
                7 -> speed = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("speed", "speed",
                        reader)
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor-argument order, so the error names the first
        // absent one. For input lacking both timeline_id and speed, the exception reports
        // timeline_id.
        return ReplayPassing(participantId ?: throw missingProperty("participant_id",
                "participant_id", reader), participantName ?: throw
                missingProperty("participant_name", "participant_name", reader),
                participantAvatarUrl, timeSinceStart ?: throw
                missingProperty("time_since_start", "time_since_start", reader), timelineId ?: throw
                missingProperty("timeline_id", "timeline_id", reader), timelinePathIndex ?: throw
                missingProperty("timeline_path_index", "timeline_path_index", reader),
                timelineType ?: throw missingProperty("timeline_type", "timeline_type", reader),
                speed ?: throw missingProperty("speed", "speed", reader))
    }

    /**
     * Writes every property, including a null avatar URL. Whether that null shows up in the output
     * depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: ReplayPassing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("participant_id")
        longAdapter.toJson(writer, value_.participantId)
        writer.name("participant_name")
        stringAdapter.toJson(writer, value_.participantName)
        writer.name("participant_avatar_url")
        nullableStringAdapter.toJson(writer, value_.participantAvatarUrl)
        writer.name("time_since_start")
        durationAdapter.toJson(writer, value_.timeSinceStart)
        writer.name("timeline_id")
        longAdapter.toJson(writer, value_.timelineId)
        writer.name("timeline_path_index")
        intAdapter.toJson(writer, value_.timelinePathIndex)
        writer.name("timeline_type")
        timingLoopTypeAdapter.toJson(writer, value_.timelineType)
        writer.name("speed")
        doubleAdapter.toJson(writer, value_.speed)
        writer.endObject()
    }

    /**
     * The capacity of 35 is exactly the length of GeneratedJsonAdapter(ReplayPassing): 20 + 1 + 13
     * + 1.
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ReplayPassing")
        append(')')
    }

    /**
     * The order of these names sets the indices matched in fromJson, so inserting or reordering a
     * name means renumbering the when branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("participant_id", "participant_name", "participant_avatar_url",
            "time_since_start", "timeline_id", "timeline_path_index", "timeline_type", "speed")

    /**
     * The third argument is only a label for Moshi's lookup error messages. This same adapter also
     * reads and writes timeline_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "participant_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "participant_name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "participant_avatar_url")

    /**
     * Reading and writing time_since_start is left entirely to whatever Duration adapter moshi
     * supplies.
     */
    private val durationAdapter: JsonAdapter<Duration> = moshi.adapter(Duration::class.java,
            emptySet(), "time_since_start")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "timeline_path_index")

    private val timingLoopTypeAdapter: JsonAdapter<TimingLoopType> =
            moshi.adapter(TimingLoopType::class.java, emptySet(), "timeline_type")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "speed")
}
