package app.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import app.data.network.Resource
import app.ranking.SenderHolder
import app.repository.ProfileRepository
import app.repository.SettingsRepository
import app.viewmodel.BaseViewModel
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status

/**
 * The settings screen's view model: the setting switches are sent through the profile and
 * settings repositories while [label] shows the loading state.
 */
class AuthInterceptor(
    val profileRepository: ProfileRepository,
    val settingsRepository: SettingsRepository,
    val sender: SenderHolder,
) : BaseViewModel() {

    /** The analytics holder under the name the switch callback reads. */
    val analytics get() = sender

    // Set while a settings request runs
    val label = MutableLiveData(false)

    // The onboarding part to continue with after the profile was refreshed; null when none
    val onboardingPart = MutableLiveData<OnboardingPart?>()

    // The error of the last failed settings request
    val error = MutableLiveData<NetworkError?>()

    // The stored profile, null while no one is logged in
    val profile = profileRepository.observeProfile().asLiveData()

    /** Sends a toggled settings switch through the job that belongs to it. */
    fun onToggleSettingsItem(action: SettingsSwitchAction, enabled: Boolean) {
        viewModelScope.launch {
            when (action) {
                SettingsSwitchAction.NEWSLETTER -> booleanUpdateJob(this@AuthInterceptor, enabled)
                SettingsSwitchAction.GENERAL_UPDATES -> generalUpdatesSyncJob(this@AuthInterceptor, enabled)
                SettingsSwitchAction.LIVE_TRACKING_UPDATES -> liveTrackingSyncJob(this@AuthInterceptor, enabled)
                SettingsSwitchAction.PRIVATE_ACCOUNT -> privacySyncJob(this@AuthInterceptor)
            }
        }
    }

    companion object {
        /**
         * A successful update has already been stored by the repository; a failed one leaves its
         * error in [error].
         */
        fun applyResult(viewModel: AuthInterceptor, resource: Resource) {
            if (resource.status == Status.ERROR) {
                viewModel.error.value = resource.error
            }
        }
    }
}
