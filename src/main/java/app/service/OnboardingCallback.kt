package app.service

import app.chat5.OnboardingService
import auth.CloseChannelSdk
import com.garnoro.close.model.transfer.VerifiedUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A user verified by the onboarding API ([caseIndex] 1: registration by registration id): the
 * server's user and its API token are stored on the app user, the token becomes the SDK's token,
 * and once the user is saved [onUser] gets it.
 */
class OnboardingCallback(
    private val caseIndex: Int,
    private val onboardingService: OnboardingService,
    private val onUser: (Any?) -> Unit
) : (VerifiedUser) -> Unit {
    override fun invoke(verifiedUser: VerifiedUser) {
        GlobalScope.launch(Dispatchers.IO) {
            val appUserService = onboardingService.appUserService
            val appUser = appUserService.getOrCreateAppUser() ?: return@launch
            val transfer = verifiedUser.appUser
            appUser.userId = transfer.id
            appUser.firstName = transfer.nickname
            appUser.birthDate = transfer.dateOfBirth
            appUser.lastName = transfer.countryCode
            appUser.email = transfer.phoneNumberCountryCode
            appUser.phoneNumber = transfer.phoneNumber
            appUser.tags = transfer.preferredLanguages
            appUser.timezone = transfer.publicId
            // The API token is kept in the language field (the app_user apiToken column).
            appUser.language = verifiedUser.apiToken
            CloseChannelSdk.token = verifiedUser.apiToken
            appUserService.syncAppUser(appUser) { onUser(appUser) }
        }
    }
}
