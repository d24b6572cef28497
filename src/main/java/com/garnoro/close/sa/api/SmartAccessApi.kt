/*
 * Retrofit interface for two POST endpoints that send a JSON request body. Each method returns an
 * unstarted Call, which SmartAccessApiClient enqueues.
 */
package com.garnoro.close.sa.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import com.garnoro.close.sa.api.request.GetStatusRequest
import com.garnoro.close.sa.api.request.RegisterUserRequest
import com.garnoro.close.sa.api.response.GetStatusResponse
import com.garnoro.close.sa.api.response.RegisterUserResponse

interface SmartAccessApi {

    // Register User at SmartAccess Service
    @POST("v1/user/register")
    fun registerUser(
        @Body request: RegisterUserRequest
    ): Call<RegisterUserResponse>

    /**
     * The relative path is resolved against the base URL set in SmartAccessApiCreator.
     */
    @POST("v1/status/get")
    fun getStatus(
        @Body request: GetStatusRequest,
    ): Call<GetStatusResponse>

}
