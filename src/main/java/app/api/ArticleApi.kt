/*
 * Retrofit endpoint that loads one article of an event, addressed by both ids.
 */
package app.api

import nu.veldezo.event_core.data.model.Article
import retrofit2.http.GET
import retrofit2.http.Path

interface ArticleApi {

    @GET("events/{eventId}/articles/{id}")
    suspend fun getArticle(
        @Path("id") articleId: Long,
        @Path("eventId") eventId: Long
    ): Article

}
