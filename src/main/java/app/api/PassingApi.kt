/*
 * Retrofit endpoint that posts one GPS passing; it returns nothing, and failures arrive as
 * exceptions.
 */
package app.api

import nu.veldezo.event_core.data.model.GpsPassing
import retrofit2.http.Body
import retrofit2.http.POST

interface PassingApi {

    @POST("passings")
    suspend fun postPassing(@Body gpsPassing: GpsPassing)
}
