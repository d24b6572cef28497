/*
 * Retrofit interface that pages through an event's followers and removes one by id.
 * getFollowersPage takes a whole URL, so a later page can be fetched by its link.
 */
package app.api

import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface FollowerApi {

    @GET
    suspend fun getFollowersPage(@Url url: String): PagedCollection<Follower>

    @GET("events/{eventId}/followers")
    suspend fun getFollowers(@Path("eventId") eventId: Long): PagedCollection<Follower>

    /**
     * Returns Unit, so a failed request shows up only as an exception from the suspend call.
     */
    @DELETE("events/{eventId}/followers/{followerId}")
    suspend fun removeFollower(
        @Path("eventId") eventId: Long,
        @Path("followerId") followerId: Long
    )
}
