package app.repository

import androidx.core.content.edit
import app.logging.Log2
import app.settings2.AppPreferences
import auth2.AuthManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The "yes" of the log-out dialogs (settings and profile): the stored SportID tokens are revoked
 * on the server, then the local profile and the stored token are cleared and the app is marked
 * signed out. Steps in the order of AuthSession.logout.
 */
object LogoutJob : KoinComponent {

    private val authManager: AuthManager by inject()

    suspend fun logout(profileRepository: ProfileRepository) {
        // The stored token is read before any local data is cleared.
        val token = AppPreferences.readToken()
        if (token != null) {
            // A failed remote logout is only logged, so local cleanup still runs.
            try {
                authManager.logout(token.token, token.refreshToken)
                Log2.d("#LOGOUT# - Successful")
            } catch (e: Exception) {
                Log2.e(e)
            }
        }
        profileRepository.clearProfile()
        AppPreferences.defaultPreferences.edit(commit = true) { remove("token") }
        AppPreferences.setSignedIn(false)
    }
}
