package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Delegates to a polymorphic adapter keyed on "type": "image" and "map".
 */
class ExploreHeaderComponentJsonAdapter(moshi: Moshi) : JsonAdapter<ExploreHeaderComponent>() {

    @Suppress("UNCHECKED_CAST")
    private val delegate: JsonAdapter<ExploreHeaderComponent> =
        PolymorphicJsonAdapterFactory.of(ExploreHeaderComponent::class.java, "type")
            .withSubtype(ExploreHeaderComponent.Image::class.java, "image")
            .withSubtype(ExploreHeaderComponent.Map::class.java, "map")
            .create(ExploreHeaderComponent::class.java, emptySet(), moshi) as JsonAdapter<ExploreHeaderComponent>

    override fun fromJson(reader: JsonReader): ExploreHeaderComponent? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: ExploreHeaderComponent?) = delegate.toJson(writer, value)

    override fun toString(): String = "GeneratedJsonAdapter(ExploreHeaderComponent)"
}
