/*
 * Reads and writes ListUpdate values by a "type" label in the JSON object, delegating all work to
 * one polymorphic adapter built at construction. That adapter comes from a child Moshi that also
 * knows ChatSupport, and it falls back to null for unknown labels.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dev.zacsweers.moshix.sealed.runtime.internal.ObjectJsonAdapter

internal class ListUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<ListUpdate>() {

    /**
     * A child builder registers ChatSupport with ObjectJsonAdapter, so the subtype labelled
     * chat_support resolves to that instance.
     */
    @Suppress("UNCHECKED_CAST")
    private val adapter: JsonAdapter<ListUpdate> = moshi.newBuilder()
        .add(ChatSupport::class.java, ObjectJsonAdapter(ChatSupport))
        .build().let {
            // Each label must match the JSON value exactly. Because of withDefaultValue(null), an
            // unrecognised label decodes as null instead of throwing.
            PolymorphicJsonAdapterFactory.of(ListUpdate::class.java, "type")
                .withSubtype(ChatSupport::class.java, "chat_support")
                .withSubtype(ListUpdate.Featured::class.java, "featured")
                .withSubtype(ListUpdate.General::class.java, "general")
                .withSubtype(ListUpdate.Newsletter::class.java, "newsletter")
                .withSubtype(ListUpdate.ParticipantFinished::class.java, "participant_finished")
                .withSubtype(ListUpdate.ParticipantStarted::class.java, "participant_started")
                .withSubtype(ListUpdate.Partners::class.java, "partners")
                .withSubtype(ListUpdate.Selfie::class.java, "selfie")
                .withSubtype(ListUpdate.Sponsors::class.java, "sponsors")
                .withDefaultValue(null)
                .create(ListUpdate::class.java, emptySet(), it) as JsonAdapter<ListUpdate>
        }

    /**
     * Returns null for an unknown type label, so callers must expect null even from non-null JSON.
     */
    override fun fromJson(reader: JsonReader): ListUpdate? {
        return adapter.fromJson(reader)
    }

    /**
     * Writing uses the label registered for the value's class, and a class not registered above
     * cannot be written.
     */
    override fun toJson(writer: JsonWriter, value: ListUpdate?) {
        adapter.toJson(writer, value)
    }
}
