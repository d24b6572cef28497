package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Delegates to a polymorphic adapter keyed on "type": "counter", "button" and "statistics".
 */
class TimelineHeaderComponentJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineHeaderComponent>() {

    @Suppress("UNCHECKED_CAST")
    private val delegate: JsonAdapter<TimelineHeaderComponent> =
        PolymorphicJsonAdapterFactory.of(TimelineHeaderComponent::class.java, "type")
            .withSubtype(TimelineHeaderComponent.Counter::class.java, "counter")
            .withSubtype(TimelineHeaderComponent.Button::class.java, "button")
            .withSubtype(TimelineHeaderComponent.Statistics::class.java, "statistics")
            .create(TimelineHeaderComponent::class.java, emptySet(), moshi) as JsonAdapter<TimelineHeaderComponent>

    override fun fromJson(reader: JsonReader): TimelineHeaderComponent? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: TimelineHeaderComponent?) = delegate.toJson(writer, value)

    override fun toString(): String = "GeneratedJsonAdapter(TimelineHeaderComponent)"
}
