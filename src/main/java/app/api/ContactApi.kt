/*
 * Retrofit endpoint that fetches an event's contact details as ContactInfo.
 */
package app.api

import nu.veldezo.event_core.data.model.ContactInfo
import retrofit2.http.GET
import retrofit2.http.Path

interface ContactApi {

    @GET("events/{eventId}/contact")
    suspend fun getContact(@Path("eventId") eventId: Long): ContactInfo

}
