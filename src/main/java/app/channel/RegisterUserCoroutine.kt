/*
 * Registers through the onboarding API unless the app user already has a user id and a language
 * value. In that case the language value is passed straight to onSuccess and no call is made.
 */
package app.channel

import kotlinx.coroutines.CoroutineScope
import app.model2.AppUser
import app.race.ui.ContextUtils
import app.service.OnboardingCallback
import java.util.UUID

class RegisterUserCoroutine(val appUser: AppUser?,
                            val mapper: ChannelMapper,
                            val registrationId: String?,
                            val publisherId: String?,
                            val onFailure: (Any?) -> Unit,
                            val onSuccess: (Any?) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Registration runs when the user is null, has no userId, or its language fails
        // ContextUtils.hasValue.
        if (!(appUser?.userId != null && ContextUtils.hasValue(appUser.language))) {
            var id = registrationId
            // A null or empty registration id is replaced by a random UUID, so the API always
            // receives an id.
            if (id.isNullOrEmpty()) {
                id = UUID.randomUUID().toString()
            }
            val registerDeviceCallback = AccessInfoCallback(mapper, onSuccess, onFailure, 1)
            val onFailureCallback = ChatsLoadCallback(mapper, onFailure, 2)
            val onboardingService = mapper.onboardingService
            onboardingService.onboardingApiFacade.addVerifiedUserByRegistrationId(
                id,
                publisherId,
                OnboardingCallback(1, onboardingService, registerDeviceCallback),
                onFailureCallback
            )
        } else {
            // Reports only a non-null language; if it is null, neither callback runs.
            appUser?.language?.let {
                onSuccess(it)
            }
        }
    }
}
