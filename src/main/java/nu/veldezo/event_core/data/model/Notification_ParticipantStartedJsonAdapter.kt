/*
 * Maps Notification.ParticipantStarted to and from a JSON object with keys id, title, participant,
 * created_at and read_at. The constructor sets up a selectable key list and one Moshi adapter per
 * field type, and both fromJson and toJson use these. Reading gathers values into locals in
 * whatever order the keys come, and builds the notification only after the object ends. Writing
 * puts out all five keys in a fixed order. read_at alone may be null or missing; any other absent
 * or null key throws.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

public class Notification_ParticipantStartedJsonAdapter : JsonAdapter<Notification.ParticipantStarted?> {
    /**
     * selectName maps a key to its position here, and fromJson's when branches rely on positions 0
     * to 4 in exactly this order.
     */
    private val options: JsonReader.Options

    private val longAdapter: JsonAdapter<Long>

    private val stringAdapter: JsonAdapter<String>

    private val participantAdapter: JsonAdapter<Participant>

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime>

    /**
     * This adapter targets the same ZonedDateTime class as zonedDateTimeAdapter. Declaring it
     * nullable lets a JSON null for read_at pass through without an error.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?>

    constructor(moshi: Moshi) {
        val options: JsonReader.Options = JsonReader.Options.of(
          "id",
          "title",
          "participant",
          "created_at",
          "read_at",
        )
        this.options = options
        val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
        this.longAdapter = longAdapter
        val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
        this.stringAdapter = stringAdapter
        val participantAdapter: JsonAdapter<Participant> = moshi.adapter(Participant::class.java,
            emptySet(), "participant")
        this.participantAdapter = participantAdapter
        val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "created_at")
        this.zonedDateTimeAdapter = zonedDateTimeAdapter
        val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "read_at")
        this.nullableZonedDateTimeAdapter = nullableZonedDateTimeAdapter
    }

    public override fun toString(): String {
        // The capacity 53 matches the result exactly: 21 prefix characters plus 31 for the class
        // name plus 1 for the parenthesis.
        return buildString(53) { this
            .append("GeneratedJsonAdapter(")
            .append("Notification.ParticipantStarted")
            .append(')')
        }
    }

    public override fun fromJson(reader: JsonReader): Notification.ParticipantStarted {
        // These begin as null. After the loop, null means the key was absent, except for readAt,
        // where null is also a valid value.
        var id: Long? = null
        var title: String? = null
        var participant: Participant? = null
        var createdAt: ZonedDateTime? = null
        var readAt: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unrecognised keys return -1, and the value is skipped whole so reading
                    // continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a required key throws immediately with its name and path.
                // Duplicate keys keep the last value read.
                0 -> id = this.longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)

                1 -> title = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader)

                2 -> participant = this.participantAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("participant", "participant", reader)

                3 -> createdAt = this.zonedDateTimeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("created_at", "created_at", reader)

                // An absent key or a JSON null both leave readAt null, and neither throws.
                4 -> readAt = this.nullableZonedDateTimeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Absence of a required key is reported here, after the full object is consumed. The check
        // order is id, title, participant, created_at, and the first one missing is the one named.
        return Notification.ParticipantStarted(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            participant = participant ?: throw Util.missingProperty("participant", "participant", reader),
            createdAt = createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
            readAt = readAt,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Notification.ParticipantStarted?) {
        // Passing null throws instead of producing JSON null. Wrap the adapter with nullSafe() for
        // nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value_.id)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("participant")
        this.participantAdapter.toJson(writer, value_.participant)
        writer.name("created_at")
        this.zonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("read_at")
        // readAt goes to the nullable adapter unchanged, whether or not it is null.
        this.nullableZonedDateTimeAdapter.toJson(writer, value_.readAt)
        writer.endObject()
    }
}
