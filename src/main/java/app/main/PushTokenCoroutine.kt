package app.main

import androidx.core.content.edit
import app.result.safeApiCall
import app.result.unwrap
import app.logging.Log2
import app.repository.pushTokenSaveCoroutine
import app.settings2.AppPreferences
import app.util.ColorResolver
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

/**
 * Fetch the Firebase Cloud Messaging token for this install and hand it to
 * [PushTokenSaveCoroutine].
 *
 * The token is cached in [AppPreferences.defaultPreferences] under
 * `push_token`, so Firebase is only asked when no token is stored yet.
 *
 * This is side-effect only: there's no consumer of the "result".
 */
internal suspend fun pushTokenCoroutine(viewModel: StartupViewModel) {
    try {
        // Reuse the cached token if we have one. Otherwise, ask Firebase.
        var token = AppPreferences.defaultPreferences.getString("push_token", null) ?: ""
        // A stored empty string is treated like no token, so Firebase is asked again.
        if (token.isEmpty()) {
            token = FirebaseMessaging.getInstance().token.await()
            // The fetched token is written back so later runs skip the Firebase call.
            AppPreferences.defaultPreferences.edit {
                ColorResolver.put(this, "push_token" to token)
            }
        }
        // The token is logged in full each time this runs.
        Log2.d("PUSH_TOKEN: %s", token)

        safeApiCall {
            viewModel.pushTokenRepository.pushTokenSaveCoroutine(token)
        }.unwrap()
    } catch (e: Exception) {
        // Re-throw cancellation so structured concurrency unwinds normally;
        // log and absorb anything else.
        if (e is CancellationException) throw e
        // Any other exception, including a Firebase failure, is logged and swallowed, so callers
        // never see it.
        Log2.e(e)
    }
}
