package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * Base of the startup variants; the concrete type is chosen by the "type" field in JSON.
 */
@JsonClass(generateAdapter = true)
sealed class StartupState {

	@JsonClass(generateAdapter = true)
	data class EventApp(val event: Event) : StartupState()

	/** Startup answer "events_list": the app opens on the list of events. */
	object Loading : StartupState()

	/** Startup answer "events_overview": the app opens on the events overview. */
	object NoEvent : StartupState()
}
