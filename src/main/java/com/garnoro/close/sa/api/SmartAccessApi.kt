package com.garnoro.close.sa.api

import Bi.e_2
import Di.a_2
import Di.o_2
import com.garnoro.close.sa.api.request.GetStatusRequest
import com.garnoro.close.sa.api.request.RegisterUserRequest
import com.garnoro.close.sa.api.response.GetStatusResponse
import com.garnoro.close.sa.api.response.RegisterUserResponse

/**
 * Both paths are relative to the base URL set in SmartAccessApiCreator, which ends with a slash.
 */
interface SmartAccessApi {

    // Register User at SmartAccess Service
    @o_2("v1/user/register")
    fun registerUser(
        @a_2 request: RegisterUserRequest
    ): e_2<RegisterUserResponse>

    /**
     * Status lookup takes its request as the body, in the same way as registration.
     */
    @o_2("v1/status/get")
    fun getStatus(
        @a_2 request: GetStatusRequest,
    ): e_2<GetStatusResponse>

}
