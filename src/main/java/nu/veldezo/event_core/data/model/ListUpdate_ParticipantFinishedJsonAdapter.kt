/*
 * Converts between a JSON object and ListUpdate.ParticipantFinished with the keys title,
 * participant and published_from. Reading accepts the keys in any order, skips unknown ones and,
 * after the object closes, requires all three before it calls the constructor. Moshi's adapter for
 * Participant handles the whole nested participant object in both directions, so that adapter's
 * own rules decide what a valid participant is.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * Moshi adapter for [ListUpdate.ParticipantFinished].
 */
class ListUpdate_ParticipantFinishedJsonAdapter(moshi: Moshi) : JsonAdapter<ListUpdate.ParticipantFinished>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "participant",
        "published_from"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Moshi must be able to supply adapters for Participant and ZonedDateTime, or building this
     * adapter fails.
     */
    private val participantAdapter: JsonAdapter<Participant> = moshi.adapter(Participant::class.java, emptySet(), "participant")
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "published_from")

    override fun fromJson(reader: JsonReader): ListUpdate.ParticipantFinished? {
        reader.beginObject()
        var title: String? = null
        var participant: Participant? = null
        var publishedFrom: ZonedDateTime? = null
        while (reader.hasNext()) {
            // The index returned follows the order in options; -1 means an unknown key, which is
            // skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                // A JSON null for participant throws at once; an absent participant is reported
                // only after endObject.
                1 -> participant = participantAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("participant", "participant", reader)
                2 -> publishedFrom = zonedDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("published_from", "published_from", reader)
            }
        }
        reader.endObject()
        // Missing keys are reported in this order, so an empty object fails on title first.
        if (title == null) throw Util.missingProperty("title", "title", reader)
        if (participant == null) throw Util.missingProperty("participant", "participant", reader)
        if (publishedFrom == null) throw Util.missingProperty("published_from", "published_from", reader)
        return ListUpdate.ParticipantFinished(title, participant, publishedFrom)
    }

    override fun toJson(writer: JsonWriter, value: ListUpdate.ParticipantFinished?) {
        // A null Featured-style value is refused here too; callers that need null must use
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("participant")
        participantAdapter.toJson(writer, value.participant)
        writer.name("published_from")
        zonedDateTimeAdapter.toJson(writer, value.publishedFrom)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ListUpdate.ParticipantFinished)"
}
