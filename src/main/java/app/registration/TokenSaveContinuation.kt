/*
 * Logs in with the view model's email and password. On success it stores the returned auth token
 * as JSON under "token". It then publishes LoggedIn, EmailNotVerified or LoginError to the email
 * input and hides loading.
 */
package app.registration

import androidx.core.content.edit
import app.extensions.putPair
import app.settings2.AppPreferences
import app.registration.state.EmailNotVerified
import app.registration.state.LoggedIn
import app.registration.state.LoginError
import nu.veldezo.shared.data.network.Status
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.data.model.UserToken

private suspend fun RegistrationViewModel.saveToken() {
    showLoading()

    val response =
        repository.login(email, password)

    val state = when (response.status) {
        Status.SUCCESS -> {
            val authToken = (response.data as UserToken?)?.authToken
            AppPreferences.defaultPreferences.edit {
                // nullSafe lets a missing authToken be written as JSON null instead of throwing.
                putPair("token" to AppPreferences.moshi.adapter(AuthToken::class.java).nullSafe().toJson(authToken))
            }
            LoggedIn
        }

        Status.ERROR ->
            if (response.error?.status == 403) {
                EmailNotVerified(email)
            } else {
                LoginError(response.error)
            }
    }

    emailInputSource.setValue(state)
    hideLoading()
}
