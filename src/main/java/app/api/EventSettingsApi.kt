/*
 * Retrofit interface that writes an event's settings, either by PUT with a full EventSettings or
 * by PATCH with a map of chosen keys; both answer with EventSettings.
 */
package app.api

import nu.veldezo.event_core.data.model.EventSettings
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Stops Kotlin from emitting wildcard generics for the Map body, so Retrofit's converter sees a
 * plain map type.
 */
@JvmSuppressWildcards
interface EventSettingsApi {

    /**
     * Replaces the settings of the event.
     */
    @PUT("events/{id}/settings")
    suspend fun updateEventSettings(
        @Body body: EventSettings,
        @Path("id") eventId: Long
    ): EventSettings

    @PATCH("events/{id}/settings")
    suspend fun patchEventSettings(
        @Body body: Map<String, Any?>,
        @Path("id") eventId: Long
    ): EventSettings
}
