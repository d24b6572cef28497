/*
 * Retrofit interface for an event's races, for one race with route, timelines and register_url
 * requested by its template, and for a race's map markers.
 */
package app.api

import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RaceApi {

    @GET("events/{eventId}/races")
    suspend fun getRaces(@Path("eventId") eventId: Long): List<Race>

    /**
     * Same path as getRaces; the caller supplies the include value.
     */
    @GET("events/{eventId}/races")
    suspend fun getRacesIncluding(
        @Path("eventId") eventId: Long,
        @Query("include") include: String
    ): List<Race>

    @GET("events/{eventId}/races/{id}?include=route,timelines,register_url")
    suspend fun getRace(
        @Path("id") raceId: Long,
        @Path("eventId") eventId: Long
    ): Race

    @GET("events/{eventId}/races/{id}/markers")
    suspend fun getRaceMarkers(
        @Path("id") raceId: Long,
        @Path("eventId") eventId: Long
    ): List<Poi>

}
