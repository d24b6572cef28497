/*
 * Wraps the auth and location APIs: each call builds a field map and sends it, and calls that
 * return an account pass that user to saveUser, which tags analytics with the user's id and stores
 * the user through the DAO. Login, register, password change, avatar upload and token exchange all
 * save the returned user this way, so the stored user follows the server's latest answer. Logout,
 * password reset and resend only send. The configured service name is sent with register, reset,
 * resend and exchange.
 */
package auth2

import analytics2.Analytics
import auth.AuthApi
import auth.LocationApi
import config.ConfigBridge
import dao.UserDao
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.data.model.User
import nu.veldezo.sportid.data.model.UserToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeParseException

class AuthManager(
    private val configBridge: ConfigBridge,
    val authService: AuthApi,
    private val locationService: LocationApi,
    val userDao: UserDao,
    val analytics: Analytics,
) {
    /**
     * Email and password are trimmed here just as in register and changePassword; trimming in only
     * some of these places would let a password typed with surrounding spaces stop matching.
     */
    suspend fun login(
        email: String,
        password: String
    ): UserToken {
        val body = mapOf(
            "email" to email.trim(),
            "password" to password.trim(),
        )

        return authService.login(body)
            .also { tokens ->
                saveUser(tokens.user)
            }
    }

    /**
     * Both tokens are sent untrimmed, and nothing stored locally is removed here.
     */
    suspend fun logout(
        accessToken: String,
        refreshToken: String
    ) {
        val body = mapOf(
            "token" to accessToken,
            "refresh_token" to refreshToken
        )

        authService.logout(body)
    }

    /**
     * Gender may be null and goes into the map unchanged; only email and password are trimmed.
     */
    suspend fun register(
        email: String,
        password: String,
        dateOfBirth: String,
        gender: Gender?,
        country: String,
        firstName: String,
        lastName: String,
    ): UserToken {
        val body = mapOf(
            "email" to email.trim(),
            "password" to password.trim(),
            "date_of_birth" to dateOfBirth,
            "gender" to gender,
            "country" to country,
            "first_name" to firstName,
            "last_name" to lastName,
            "app" to configBridge.getServiceName(),
        )

        return authService.register(body)
            .also { tokens ->
                saveUser(tokens.user)
            }
    }

    suspend fun requestPasswordReset(
        email: String
    ) {
        val body = mapOf(
            "email" to email,
            "app" to configBridge.getServiceName(),
        )

        authService.requestPasswordReset(body)
    }

    suspend fun resendVerificationEmail(
        email: String
    ) = authService.resendVerificationEmail(
        mapOf(
            "email" to email,
            "app" to configBridge.getServiceName(),
        )
    )

    /**
     * Exchanges the e-mail address of the validation screen (the one the account was registered
     * with) for the account, once it is confirmed; the user is stored as after a login.
     */
    suspend fun exchangeToken(
        email: String
    ): User = authService.exchangeToken(
        mapOf(
            "email" to email,
            "app" to configBridge.getServiceName(),
        )
    ).also { saveUser(it) }

    /**
     * A null avatar is sent as a profile update with an empty avatar field instead of an image
     * upload. Either way the raw Response is returned so callers can check its status, and the
     * user is saved only when the body is non-null.
     */
    suspend fun uploadAvatar(
        avatar: ByteArray?
    ): Response<User?> {
        val response =
            if (avatar == null) {
                authService.updateProfile(
                    mapOf(
                        "avatar_base64" to ""
                    ),
                )
            } else {
                authService.uploadAvatar(
                    avatar.toRequestBody("image/*".toMediaType())
                )
            }

        response.body()?.let { saveUser(it) }

        return response
    }

    /**
     * Passes straight through to the location service; nothing is saved locally.
     */
    suspend fun uploadLocation(
        timestamp: Long,
        body: RequestBody,
    ) = locationService.updateLocationImage(
        timestamp,
        body,
    )

    suspend fun changePassword(
        oldPassword: String,
        newPassword: String
    ): User {
        val body = mapOf(
            "old_password" to oldPassword.trim(),
            "new_password" to newPassword.trim(),
        )

        val user = authService.updateUserDetails(body)
            .also { saveUser(it) }
        return user
    }

    suspend fun saveUser(user: User) {
        // The analytics id is set before the insert, so a failing insert still leaves it set.
        analytics.setUserId(user.id.toString())

        userDao.insert(user)
    }

    /**
     * Whether an account for someone born on [dateOfBirth] (ISO yyyy-MM-dd) needs a parent's
     * permission: under 16 years old. An empty or unreadable date needs none yet; the form asks
     * for the date first.
     */
    fun requiresAgePermission(dateOfBirth: String): Boolean {
        val born = try {
            LocalDate.parse(dateOfBirth)
        } catch (e: DateTimeParseException) {
            return false
        }
        // Period counts whole years, so someone turning 16 tomorrow gives 15 and still needs
        // permission, while on the birthday itself it gives 16 and needs none.
        return Period.between(born, LocalDate.now()).years < 16
    }
}
