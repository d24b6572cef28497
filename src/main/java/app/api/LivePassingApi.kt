/*
 * Retrofit interface for a participant's passings: the full list for replay, the latest single
 * passing, and the latest per followed participant of an event.
 */
package app.api

import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.ReplayPassing
import retrofit2.http.GET
import retrofit2.http.Path

interface LivePassingApi {

    @GET("events/{eventId}/participants/{id}/passings")
    suspend fun getReplayPassings(
        @Path("id") participantId: Long,
        @Path("eventId") eventId: Long
    ): List<ReplayPassing>

    @GET("events/{eventId}/participants/{id}/passings/last")
    suspend fun getLastLivePassing(
        @Path("id") participantId: Long,
        @Path("eventId") eventId: Long
    ): LivePassing

    /**
     * Returns the last passings of all followed participants of the event.
     */
    @GET("events/{eventId}/following/passings/last")
    suspend fun getFollowingLastPassings(
        @Path("eventId") eventId: Long
    ): List<LivePassing>
}
