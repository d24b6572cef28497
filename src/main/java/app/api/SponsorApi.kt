/*
 * Retrofit endpoint returning an event's sponsors grouped as SponsorCategory entries.
 */
package app.api

import nu.veldezo.event_core.data.model.SponsorCategory
import retrofit2.http.GET
import retrofit2.http.Path

interface SponsorApi {

    @GET("events/{id}/sponsors")
    suspend fun getSponsors(@Path("id") id: Long): List<SponsorCategory>

}
