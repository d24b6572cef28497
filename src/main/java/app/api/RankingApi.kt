/*
 * Retrofit interface for a race's rankings and their paged results. getRankingResults builds the
 * first page from the ids, an optional text query and a filter map. getRankingsPage takes a whole
 * URL for later pages.
 */
package app.api

import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingPagedCollection
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface RankingApi {

    @GET("events/{eventId}/races/{raceId}/rankings")
    suspend fun getRankings(
        @Path("raceId") raceId: Long,
        @Path("eventId") eventId: Long
    ): List<Ranking>

    @GET
    suspend fun getRankingsPage(@Url url: String): RankingPagedCollection

    /**
     * Each filters entry becomes its own query parameter; a null query is left out.
     */
    @GET("events/{eventId}/races/{raceId}/rankings/{rankingId}/results")
    suspend fun getRankingResults(
        @Path("raceId") raceId: Long,
        @Path("rankingId") rankingId: Long,
        @Path("eventId") eventId: Long,
        @Query("query") query: String?,
        @QueryMap filters: Map<String, String>
    ): RankingPagedCollection

}
