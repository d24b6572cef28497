/*
 * Retrofit interface that lists an event's widgets as ListShortcut entries and loads one as a full
 * Shortcut by its id within the event.
 */
package app.api

import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Shortcut
import retrofit2.http.GET
import retrofit2.http.Path

interface WidgetApi {

    @GET("events/{id}/widgets")
    suspend fun getWidgets(@Path("id") id: Long): List<ListShortcut>

    @GET("events/{eventId}/widgets/{id}")
    suspend fun getShortcut(
        @Path("id") shortcutId: Long,
        @Path("eventId") eventId: Long
    ): Shortcut
}
