/*
 * Registers a user from the view model's form fields and reverses the order of the date-of-birth
 * parts before sending. When user token data comes back, it saves the newsletter choice and sets
 * Registered if an auth token is present, or VerificationRequired if not. A failed call only sends
 * an analytics event, and loading is hidden either way.
 */
package app.registration

import androidx.core.content.edit
import analytics.AnalyticsEvent
import app.extensions.putPair
import app.result.dataOrNull
import app.settings2.AppPreferences
import app.registration.state.Registered
import app.registration.state.VerificationRequired
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.data.model.UserToken

private suspend fun RegistrationViewModel.registerUser() {
    showLoading()

    val genderValue = gender.value
    val country = countryCode.value?.alpha2

    // Reverse the order of the three date parts
    val dateOfBirth = dateOfBirthSource.value!!
    val parts = dateOfBirth.split("-", limit = 3)
    // For example "31-12-1990" becomes "1990-12-31"; a value without three parts is sent
    // unchanged.
    val dob = if (parts.size == 3) "${parts[2]}-${parts[1]}-${parts[0]}" else dateOfBirth

    val response =
        repository.register(
            email = email,
            password = password,
            dateOfBirth = dob,
            gender = genderValue,
            country = country,
            firstName = firstName,
            lastName = lastName,
        )

    val userToken = response.dataOrNull as UserToken?
    if (userToken != null) {
        // If the newsletter flag was never saved, it is stored as false.
        val newsletter = savedStateHandle.get<Boolean>("newsletter") ?: false
        AppPreferences.defaultPreferences.edit {
            putPair("newsletter" to newsletter)
        }

        passwordInputSource.setValue(
            when (val token = userToken.authToken) {
                null -> VerificationRequired(email)
                else -> {
                    AppPreferences.defaultPreferences.edit {
                        // The token is stored only when present, so a VerificationRequired result
                        // leaves any existing "token" untouched.
                        putPair("token" to AppPreferences.moshi.adapter(AuthToken::class.java).nullSafe().toJson(token))
                    }
                    Registered
                }
            }
        )
    } else {
        analytics.track(AnalyticsEvent("registration_failed_backend"))
    }

    hideLoading()
}
