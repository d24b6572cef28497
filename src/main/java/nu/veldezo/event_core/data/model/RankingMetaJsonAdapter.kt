/*
 * Converts RankingMeta to and from a JSON object with the keys linked_participant and
 * linked_participant_link. Both properties are nullable, so reading performs no null or presence
 * checks: an absent key and an explicit null both give null. Writing always emits both names in a
 * fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RankingMetaJsonAdapter(moshi: Moshi) : JsonAdapter<RankingMeta>() {

    private val options = JsonReader.Options.of("linked_participant", "linked_participant_link")

    /**
     * Typed as nullable so that a JSON null passes straight through to the property.
     */
    private val participantAdapter: JsonAdapter<Participant?> =
        moshi.adapter(Participant::class.java, emptySet(), "linked_participant")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "linked_participant_link")

    override fun fromJson(reader: JsonReader): RankingMeta {
        reader.beginObject()
        var participant: Participant? = null
        var linkedParticipantLink: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> participant = participantAdapter.fromJson(reader)
                1 -> linkedParticipantLink =
                    stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is never seen keeps its initial null, so an empty object yields
        // RankingMeta(null, null).
        return RankingMeta(
            linkedParticipant = participant,
            linkedParticipantLink = linkedParticipantLink
        )
    }

    override fun toJson(writer: JsonWriter, value: RankingMeta?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("linked_participant")
        // Whether a null here appears as JSON null or is dropped depends on the writer's
        // serializeNulls setting.
        participantAdapter.toJson(writer, value.linkedParticipant)
        writer.name("linked_participant_link")
        stringAdapter.toJson(writer, value.linkedParticipantLink)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RankingMeta)"
}
