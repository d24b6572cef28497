/*
 * Retrofit interface that uploads selfies as multipart parts, lists the event's selfie overlays
 * and deletes a selfie by id.
 */
package app.api

import nu.veldezo.event_core.data.model.SelfieOverlay
import okhttp3.MultipartBody
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface SelfieApi {

    /**
     * Each MultipartBody.Part in the list is sent as its own part, so callers set each part's name
     * and headers.
     */
    @Multipart
    @POST("events/{eventId}/selfies")
    suspend fun uploadSelfies(
        @Part body: List<MultipartBody.Part>,
        @Path("eventId") eventId: Long
    )

    @GET("events/{eventId}/selfies/overlays")
    suspend fun getSelfieOverlays(@Path("eventId") eventId: Long): List<SelfieOverlay>

    @DELETE("events/{eventId}/selfies/{id}")
    suspend fun deleteSelfie(
        @Path("id") selfieId: Long,
        @Path("eventId") eventId: Long
    )
}
