package auth

import nu.veldezo.shared.data.network.Enveloped
import nu.veldezo.sportid.data.model.Location
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Location API endpoints
 */
interface LocationApi {
    /**
     * Upload location image
     * @param locationId Location ID
     * @param image Image part
     * @return Updated location
     */
    @Multipart
    @POST("v1/locations/{id}/update")
    @Enveloped
    suspend fun updateLocationImage(
        @Path("id") locationId: Long,
        @Part("image\"; filename=\"image.jpg\"") image: RequestBody
    ): Location?
}
