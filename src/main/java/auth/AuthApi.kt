package auth

import nu.veldezo.shared.data.network.Enveloped
import nu.veldezo.sportid.data.model.User
import nu.veldezo.sportid.data.model.UserToken
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * SportID API endpoints
 */
@JvmSuppressWildcards
interface AuthApi {
    /**
     * Verify input and create a new user
     * @param request Registration request
     * @return New user tokens
     */
    @POST("v2/auth/register")
    suspend fun register(@Body request: Map<String, Any?>): UserToken

    /**
     * Login and retrieve user tokens
     * @param request Login credentials
     * @return User tokens
     */
    @POST("v2/auth/login")
    suspend fun login(@Body request: Map<String, Any?>): UserToken

    /**
     * Refresh user auth token using a refresh token, must be a blocking (synchronous) call
     * @param request Request body
     * @return User auth token
     */
    @POST("v1/token/refresh")
    fun refreshToken(@Body request: Map<String, Any?>): Call<UserToken>

    /**
     * Logout user
     * @param request Request body
     */
    @POST("v2/auth/logout")
    suspend fun logout(@Body request: Map<String, Any?>)

    /**
     * Resend account verification email
     * @param request Request body
     */
    @POST("v2/auth/email/resend")
    @Enveloped
    suspend fun resendVerificationEmail(@Body request: Map<String, Any?>): User

    /**
     * Exchange the e-mail address of the validation screen for the account, once it is confirmed
     * @param request Request body
     * @return The confirmed user
     */
    @POST("v2/auth/token/exchange")
    @Enveloped
    suspend fun exchangeToken(@Body request: Map<String, Any?>): User

    /**
     * Request password reset email
     * @param request Request body
     */
    @POST("v1/forgot-password/request")
    suspend fun requestPasswordReset(@Body request: Map<String, Any?>)

    /**
     * Update user profile
     * @param request Request body
     * @return Updated user
     */
    @POST("v1/user/update")
    @Enveloped
    suspend fun updateProfile(@Body request: Map<String, Any?>): Response<User?>

    /**
     * Update user details
     * @param request Request body
     * @return Updated user
     */
    @POST("v1/user/update")
    @Enveloped
    suspend fun updateUserDetails(@Body request: Map<String, Any?>): User

    /**
     * Upload user avatar
     * @param avatar Avatar image part
     * @return Updated user
     */
    @Multipart
    @POST("v1/user/update")
    @Enveloped
    suspend fun uploadAvatar(
        @Part("avatar\"; filename=\"avatar.jpg\"") avatar: RequestBody
    ): Response<User?>
}
