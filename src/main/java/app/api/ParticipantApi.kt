/*
 * Retrofit interface for an event's participants: fetching one with splits and stats, comparing
 * splits, searching, following, and changing tracking state. The start, stop, pause and resume
 * calls and the PATCH update each send a caller-built map as the body and answer with the
 * Participant. Search and page calls return PagedCollection pages, and getParticipantsPage takes a
 * whole URL to fetch a later one.
 */
package app.api

import nu.veldezo.event_core.data.model.CompareParticipantsSplitsResponse
import nu.veldezo.event_core.data.model.FollowingResponse
import nu.veldezo.event_core.data.model.MultiSportStatsItem
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.SportSplits
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Keeps Kotlin from emitting wildcard generics for the Map bodies, so Retrofit's converter sees a
 * plain map type.
 */
@JvmSuppressWildcards
interface ParticipantApi {

    @GET
    suspend fun getParticipantsPage(@Url url: String): PagedCollection<Participant>

    @GET("events/{eventId}/participants/{id}")
    suspend fun getParticipant(
        @Path("id") participantId: Long,
        @Path("eventId") eventId: Long
    ): Participant

    @GET("events/{eventId}/participants/{id}/splits")
    suspend fun getSplits(
        @Path("id") participantId: Long,
        @Path("eventId") eventId: Long
    ): List<SportSplits>

    @GET("events/{eventId}/participants/{id}/stats")
    suspend fun getParticipantStats(
        @Path("id") participantId: Long,
        @Path("eventId") eventId: Long
    ): List<MultiSportStatsItem>

    /**
     * All participant ids go in as one prebuilt string; the caller decides its format.
     */
    @GET("events/{eventId}/participants/compare-splits")
    suspend fun compareSplits(
        @Path("eventId") eventId: Long,
        @Query("participants") participantsIds: String
    ): CompareParticipantsSplitsResponse

    /**
     * Retrofit drops null query values, so with raceId and page null only the query text is sent.
     */
    @GET("events/{eventId}/participants")
    suspend fun searchParticipants(
        @Path("eventId") eventId: Long,
        @Query("query") query: String,
        @Query("race_id") raceId: Long?,
        @Query("page") page: Long? = null
    ): PagedCollection<Participant>

    /**
     * A null includes drops the include parameter from the request.
     */
    @GET("events/{eventId}/following")
    suspend fun getFollowingForEvent(
        @Path("eventId") eventId: Long,
        @Query("include") includes: String?
    ): FollowingResponse

    /**
     * Returns the followed participants across all events.
     */
    @GET("following?include=event")
    suspend fun getFollowingWithEvents(): FollowingResponse

    /**
     * follow takes a body map, while unfollow below sends no body.
     */
    @POST("events/{eventId}/following/{id}/follow")
    suspend fun followParticipant(
        @Path("id") participantId: Long,
        @Path("eventId") eventId: Long,
        @Body body: Map<String, Any?>
    ): Participant

    @POST("events/{eventId}/following/{id}/unfollow")
    suspend fun unfollowParticipant(
        @Path("id") participantId: Long,
        @Path("eventId") eventId: Long,
    ): Participant

    @POST("events/{eventId}/participants/{id}/start")
    suspend fun startParticipant(
        @Path("id") participantId: Long,
        @Path("eventId") eventId: Long,
        @Body body: Map<String, Any?>
    ): Participant

    @POST("events/{eventId}/participants/{id}/stop")
    suspend fun stopParticipant(
        @Path("id") participantId: Long,
        @Path("eventId") eventId: Long,
        @Body body: Map<String, Any?>
    ): Participant

    @POST("events/{eventId}/participants/{id}/pause")
    suspend fun pauseParticipant(
        @Path("id") participantId: Long,
        @Path("eventId") eventId: Long,
        @Body body: Map<String, Any?>
    ): Participant

    @POST("events/{eventId}/participants/{id}/resume")
    suspend fun resumeParticipant(
        @Path("id") participantId: Long,
        @Path("eventId") eventId: Long,
        @Body body: Map<String, Any?>
    ): Participant

    /**
     * PATCH sends only the keys put into the map.
     */
    @PATCH("events/{eventId}/participants/{id}")
    suspend fun updateParticipant(
        @Path("id") participantId: Long,
        @Path("eventId") eventId: Long,
        @Body body: Map<String, Any?>
    ): Participant
}
