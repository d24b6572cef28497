/*
 * Reads and writes any Notification by using the "category" field of the JSON object to pick the
 * subtype, then passing the object to the adapter that the given Moshi instance supplies for that
 * subtype.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class NotificationJsonAdapter(moshi: Moshi) : JsonAdapter<Notification>() {
    private val delegate: JsonAdapter<Notification>

    init {
        // No fallback is set, so reading fails when the category label is missing or not listed
        // here. Each label must match the category noted on its subtype.
        val factory = PolymorphicJsonAdapterFactory.of(Notification::class.java, "category")
            .withSubtype(Notification.Article::class.java, "article")
            .withSubtype(Notification.General::class.java, "general")
            .withSubtype(Notification.OfficialResults::class.java, "official_results")
            .withSubtype(Notification.ParticipantFinished::class.java, "participant_finished")
            .withSubtype(Notification.ParticipantPassed::class.java, "participant_passed")
            .withSubtype(Notification.ParticipantStarted::class.java, "participant_started")

        delegate = factory.create(Notification::class.java, setOf(), moshi) as JsonAdapter<Notification>
    }

    /**
     * The whole object, including its category key, reaches the subtype adapter, which skips that
     * key as an unknown name.
     */
    override fun fromJson(reader: JsonReader): Notification? {
        return delegate.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: Notification?) {
        delegate.toJson(writer, value)
    }
}
