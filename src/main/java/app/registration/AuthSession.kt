/*
 * Signs the user out and trades an authorization code for tokens. It gets its AuthManager and a
 * named SharedPreferences from Koin. logout can first revoke the stored token on the server. It
 * then always clears the analytics user id, the stored users and both preference files.
 */
package app.registration

import android.content.SharedPreferences
import auth2.AuthManager
import app.logging.Log2
import app.result.dataOrNull
import app.result.safeApiCall
import app.settings2.AppPreferences
import nu.veldezo.shared.data.network.Status
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

object AuthSession : KoinComponent {

    /**
     * Koin resolves this lazily on first access, so Koin must be started before either method
     * runs.
     */
    private val repository: AuthManager by inject()

    val sportIdPref: SharedPreferences by inject(named("sport_id"))

    suspend fun logout(
        clearRemoteToken: Boolean
    ) {
        if (clearRemoteToken) {
            val token = AppPreferences.readToken()
            // With no saved token the remote call is skipped, but the local wipe below still
            // happens.
            if (token != null) {
                try {
                    val response =
                        safeApiCall { repository.logout(token.token, token.refreshToken) }

                    when (response.status) {

                        Status.SUCCESS ->
                            Log2.d("#LOGOUT# - Successful")

                        Status.ERROR ->
                            Log2.d("#LOGOUT#\n${response.error?.message}")
                    }
                } catch (e: Exception) {
                    // Any exception is logged and swallowed so the local cleanup still runs.
                    Log2.e(e)
                }
            }
        }

        repository.analytics.setUserId(null)
        repository.userDao.deleteAll()

        val preferences = AppPreferences.defaultPreferences
        preferences.edit().clear().apply()
        val privatePreferences = AppPreferences.shouldBackupPreferences
        privatePreferences.edit().clear().apply()
    }

    /**
     * Yields the response data, or null when the call produced none.
     */
    suspend fun exchangeToken(code: String) =
        safeApiCall { repository.exchangeToken(code) }.dataOrNull
}
