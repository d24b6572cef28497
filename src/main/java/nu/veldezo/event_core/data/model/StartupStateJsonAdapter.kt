/*
 * Reads and writes StartupState by the "type" label of each JSON object, passing every call to a
 * delegate built once at construction. "event_app" selects StartupState.EventApp, whose fields go
 * through its own adapter. "events_list" and "events_overview" select the EventsList and
 * EventsOverview objects.
 */
package nu.veldezo.event_core.data.model

import app.event.model.EventsList
import app.event.model.EventsOverview
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dev.zacsweers.moshix.sealed.runtime.internal.ObjectJsonAdapter

@Suppress(
    "DEPRECATION", "unused", "MISSING_DEPENDENCY_CLASS", "UNUSED_PARAMETER",
    "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier",
    "LocalVariableName", "RedundantNullableReturnType", "PropertyName",
)
public class StartupStateJsonAdapter(moshi: Moshi) : JsonAdapter<StartupState>() {
    @Suppress("UNCHECKED_CAST")
    private val delegate: JsonAdapter<StartupState> = run {
        // Object subtypes are serialized through adapters that always yield the same instance
        val innerMoshi = moshi.newBuilder()
            .add(EventsList::class.java, ObjectJsonAdapter(EventsList))
            .add(EventsOverview::class.java, ObjectJsonAdapter(EventsOverview))
            .build()
        // No fallback is set, so a missing or unlisted "type" label makes fromJson throw. When
        // writing, the delegate emits the label for the value's class as "type" before the fields.
        // innerMoshi comes from newBuilder, so the object adapters stay out of the outer Moshi.
        PolymorphicJsonAdapterFactory.of(StartupState::class.java, "type")
            .withSubtype(StartupState.EventApp::class.java, "event_app")
            .withSubtype(EventsList::class.java, "events_list")
            .withSubtype(EventsOverview::class.java, "events_overview")
            .create(StartupState::class.java, emptySet(), innerMoshi) as JsonAdapter<StartupState>
    }

    override fun fromJson(reader: JsonReader): StartupState? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: StartupState?): Unit = delegate.toJson(writer,
        value)
}
