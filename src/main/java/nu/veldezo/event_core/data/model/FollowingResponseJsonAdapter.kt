/*
 * Converts between JSON and FollowingResponse and keeps the Kotlin default values for keys the
 * JSON omits. fromJson records which of the two keys appeared by clearing bits in mask0. When both
 * were seen it calls the primary constructor. Otherwise it passes the mask to Kotlin's
 * default-argument constructor, which it finds by reflection and caches in constructorRef. toJson
 * always writes both keys.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class FollowingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FollowingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "linked_participant", "participants")

    private val participantAdapter: JsonAdapter<Participant?> = moshi.adapter(Participant::class.java,
            emptySet(), "linked_participant")

    private val participantsAdapter: JsonAdapter<List<Participant>> =
            moshi.adapter(newParameterizedType(List::class.java, Participant::class.java),
            emptySet(), "participants")

    @Volatile
    private var constructorRef: Constructor<FollowingResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FollowingResponse)"

    override fun fromJson(reader: JsonReader): FollowingResponse {
        // Bit 0 stands for linked_participant and bit 1 for participants. A bit that is still set
        // means the key was not read, so its default applies.
        var mask0 = -1
        var linkedParticipant: Participant? = null
        var participants: List<Participant>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is accepted here and still clears bit 0, so it counts
                    // as supplied.
                    linkedParticipant = participantAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    participants = participantsAdapter.fromJson(reader) ?: throw unexpectedNull("participants",
                            "participants", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits are cleared when -1 loses bits 0 and 1, which gives 0xfffffffc. The cast holds
        // because bit 1 is cleared only after a non-null list was assigned.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FollowingResponse(
                    linkedParticipant = linkedParticipant,
                    participants = participants as List<Participant>
            )
        }
        val localConstructor = this.constructorRef ?:
                FollowingResponse::class.java.getDeclaredConstructor(Participant::class.java,
                List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // For example, if only participants is present the mask is 0xfffffffd. Bit 0 is still set,
        // so linkedParticipant takes its default. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
                linkedParticipant,
                participants,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: FollowingResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("linked_participant")
        participantAdapter.toJson(writer, value.linkedParticipant)
        writer.name("participants")
        participantsAdapter.toJson(writer, value.participants)
        writer.endObject()
    }
}
