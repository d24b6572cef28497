/*
 * Retrofit interface that loads an event's timeline, or a further page of it by its whole URL.
 */
package app.api

import nu.veldezo.event_core.data.model.Timeline
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface TimelineApi {

    @GET
    suspend fun getTimelinePage(@Url url: String): Timeline

    @GET("events/{id}/timeline")
    suspend fun getTimeline(@Path("id") eventId: Long): Timeline
}
