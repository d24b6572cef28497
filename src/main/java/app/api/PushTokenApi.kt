/*
 * Retrofit interface that registers a push token with a string map body and removes it with the
 * same kind of map sent as query parameters.
 */
package app.api

import nu.veldezo.shared.data.network.Enveloped
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface PushTokenApi {

    /**
     * Registers a push token
     */
    @POST("push-tokens")
    @Enveloped
    suspend fun registerPushToken(@Body body: Map<String, String>): Any

    @DELETE("push-tokens")
    suspend fun unregisterPushToken(@QueryMap map: Map<String, String>)

}
