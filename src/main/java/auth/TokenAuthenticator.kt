/*
 * Handles responses that failed authentication, which OkHttp passes to authenticate. If the user
 * is logged in, it compares the token the failed request sent with the stored one. When they
 * match, it refreshes the token with a blocking call and stores the result, then retries the
 * request with whatever token is stored now. The method is synchronized, so concurrent failures
 * are handled one at a time. A later thread that sent the old token sees that the stored token has
 * changed, skips the refresh and just retries. Returning null stops OkHttp from retrying.
 */
package auth

import androidx.core.content.edit
import kotlinx.coroutines.runBlocking
import app.logging.Log2
import nu.veldezo.sportid.data.model.AuthToken
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.extensions.putPair
import auth2.AuthManager
import app.settings2.AppPreferences
import kotlin.LazyThreadSafetyMode

/**
 * Attaches a refreshed auth token to requests that failed authentication
 */
class TokenAuthenticator : Authenticator, KoinComponent {
    /**
     * Use this service to refresh the auth token
     */
    private val refreshService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AuthManager>()
    }

    /**
     * Called when a request needs authentication
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        if (AppPreferences.isLoggedIn()) {
            // For example "Bearer abc" becomes " abc" and then "abc"; a header without "Bearer" is
            // kept whole.
            val requestToken = response.request.header("Authorization")
                ?.substringAfter("Bearer")
                ?.trim()
            val tokenStore = AppPreferences.authToken
            val storeToken = tokenStore?.token

            // If the tokens differ, another call has already refreshed, so the request is only
            // retried.
            if (requestToken != null && requestToken == storeToken) {
                Log2.d("AUTHENTICATOR: Tokens match, start refresh")
                refreshStoredToken()
            }

            // newBuilder copies the failed request; if no token is stored, the copy is sent
            // without changes.
            return response.request.newBuilder().apply {
                AppPreferences.authToken?.token?.let { header("Authorization", "Bearer $it") }
            }.build()
        } else {
            Log2.d("AUTHENTICATOR: Not logged in with SportID")
        }

        return null
    }

    /**
     * Refresh the stored auth token.
     * If refresh succeeded we need to update our store
     * If refresh failed we log out
     */
    private fun refreshStoredToken() {
        // Reads the token JSON from default preferences, giving null when the key is missing.
        val tokenStore = AppPreferences.defaultPreferences.getString("token", null)?.let {
            AppPreferences.moshi.adapter(AuthToken::class.java).fromJson(it)
        }

        tokenStore?.let {
            // execute() blocks this OkHttp thread until the refresh answers, because authenticate
            // must return a Request synchronously.
            val authResponse = refreshService.authService.refreshToken(
                mapOf(
                    "token" to it.token,
                    "refresh_token" to it.refreshToken
                )
            ).execute()

            if (authResponse.isSuccessful) {
                Log2.d("AUTHENTICATOR: Refresh succeeded")
                // The body can be null; the nullSafe adapter then writes the JSON literal null.
                val authToken = authResponse.body()?.authToken
                // commit = true writes the preference synchronously instead of in the background.
                AppPreferences.defaultPreferences.edit(commit = true) {
                    putPair(
                        "token" to AppPreferences.moshi.adapter(AuthToken::class.java).nullSafe().toJson(authToken)
                    )
                }
            } else {
                Log2.d("AUTHENTICATOR: Refresh failed, logging out")
                // runBlocking waits on this thread until the suspend refresh call finishes.
                runBlocking { mainActivityRefreshCoroutine() }
            }
        }
    }
}
