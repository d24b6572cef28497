package app.registration

import app.data.network.Resource
import app.result.safeApiCall
import auth2.AuthManager
import nu.veldezo.shared.data.model.Gender

/**
 * The SportID account calls of [AuthManager] as the registration view model's steps make them:
 * each call comes back as a [Resource] (an ERROR resource instead of a thrown failure).
 */
class RegistrationRepository(private val authManager: AuthManager) {

    /** Signs in; the data is the [nu.veldezo.sportid.data.model.UserToken]. */
    suspend fun login(email: String, password: String): Resource =
        safeApiCall { authManager.login(email, password) }

    /** Creates the account; the data is the [nu.veldezo.sportid.data.model.UserToken]. */
    suspend fun register(
        email: String,
        password: String,
        dateOfBirth: String,
        gender: Gender?,
        country: String?,
        firstName: String,
        lastName: String,
    ): Resource = safeApiCall {
        authManager.register(email, password, dateOfBirth, gender, country.orEmpty(), firstName, lastName)
    }

    /** The account registered with [email], once it is confirmed; the data is the user. */
    suspend fun fetchCurrentUser(email: String): Resource =
        safeApiCall { authManager.exchangeToken(email) }

    /** Changes the password from [currentPassword] to [newPassword]; the data is the user. */
    suspend fun updateProfile(currentPassword: String, newPassword: String): Resource =
        safeApiCall { authManager.changePassword(currentPassword, newPassword) }
}
