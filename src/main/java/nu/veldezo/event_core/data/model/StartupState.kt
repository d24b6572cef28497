package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * Base of the startup variants; the concrete type is chosen by the "type" field in JSON.
 */
@JsonClass(generateAdapter = true)
abstract class StartupState {

	@JsonClass(generateAdapter = true)
	data class EventApp(val event: Event) : StartupState()
}
