/*
 * Retrofit interface for the user's profile, both the global one and per-event ones: fetching,
 * creating, patching, deleting, avatar upload and unlinking. Create and update calls send a
 * caller-built map, and most calls answer with the resulting Profile.
 */
package app.api

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Profile
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Stops Kotlin from emitting wildcard generics for the Map bodies, so Retrofit's converter sees a
 * plain map type.
 */
@JvmSuppressWildcards
interface ProfileApi {

    @GET("profile/events")
    suspend fun getProfileEvents(): List<Event>

    @GET("profile")
    suspend fun getMyProfile(): Profile

    @GET("events/{id}/profile")
    suspend fun getEventProfile(@Path("id") eventId: Long): Profile

    @GET("events/{id}/profile/activity")
    suspend fun getProfileActivity(@Path("id") eventId: Long): List<ListUpdate>

    @POST("profile")
    suspend fun createProfile(@Body values: Map<String, Any?>): Profile

    @POST("events/{id}/profile")
    suspend fun createEventProfile(
        @Body values: Map<String, Any?>,
        @Path("id") eventId: Long
    ): Profile

    @PATCH("profile")
    suspend fun updateMyProfile(@Body values: Map<String, Any?>): Profile

    @PATCH("events/{id}/profile")
    suspend fun updateEventProfile(
        @Body values: Map<String, Any?>,
        @Path("id") eventId: Long
    ): Profile

    /**
     * Returns Unit; a failed delete shows up only as an exception.
     */
    @DELETE("profile")
    suspend fun deleteProfile()

    /**
     * The part name carries a filename into the header: Retrofit writes form-data; name="avatar";
     * filename="avatar.jpg", so the body is sent as a file part.
     */
    @Multipart
    @POST("profile/avatar")
    suspend fun uploadAvatar(@Part("avatar\"; filename=\"avatar.jpg\"") avatar: RequestBody): Profile

    @Multipart
    @POST("events/{id}/profile/avatar")
    suspend fun uploadEventAvatar(
        @Part("avatar\"; filename=\"avatar.jpg\"") avatar: RequestBody,
        @Path("id") eventId: Long
    ): Profile

    @PUT("events/{id}/profile/unlink")
    suspend fun unlinkEventProfile(@Path("id") eventId: Long): Profile
}
