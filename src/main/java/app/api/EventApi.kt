/*
 * Retrofit interface for event lists, search, the overview, single events and favourites. List
 * calls return PagedCollection pages. getEventsPage takes a whole URL, so a further page can be
 * requested by its link instead of a path template.
 */
package app.api

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface EventApi {

    @GET
    suspend fun getEventsPage(@Url url: String): PagedCollection<Event>

    @GET("events")
    suspend fun getAllEvents(): PagedCollection<Event>

    @GET("events")
    suspend fun getEvents(@Query("itemsPerPage") limit: Int): PagedCollection<Event>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null filter sends only
     * itemsPerPage.
     */
    @GET("events")
    suspend fun getFilteredEvents(
        @Query("filters") filter: String?,
        @Query("itemsPerPage") limit: Int
    ): PagedCollection<Event>

    @GET("events/search")
    suspend fun searchEvents(@Query("q") query: String): PagedCollection<Event>

    @GET("events/favorites")
    suspend fun getFavoriteEvents(): PagedCollection<Event>

    @GET("events/overview")
    suspend fun getEventsOverview(): EventsOverview

    /**
     * Differs from getEvent only by the include query fixed in the template; Retrofit keeps that
     * query and fills in the id.
     */
    @GET("events/{id}?include=application,register_url,website,active_runner_count")
    suspend fun getEventDetails(@Path("id") eventId: Long): Event

    @GET("events/{id}")
    suspend fun getEvent(@Path("id") eventId: Long): Event

    @GET("events/{id}/featured")
    suspend fun getFeaturedUpdates(@Path("id") eventId: Long): List<ListUpdate.Featured>

    @GET("events/{id}/explore")
    suspend fun getExploreHeader(@Path("id") eventId: Long): ExploreHeaderComponent

    /**
     * Both favourite calls send no body and answer with an Event.
     */
    @POST("events/favorites/{id}/add")
    suspend fun addFavorite(@Path("id") eventId: Long): Event

    @POST("events/favorites/{id}/remove")
    suspend fun removeFavorite(@Path("id") eventId: Long): Event
}
