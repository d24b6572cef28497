package app.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.event.model.ButtonItem
import app.event.model.EmptyItem
import app.event.model.ImageItem
import app.event.model.ListItem
import app.event.model.SwitchNotification
import app.event.model.SwitchRemote
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.SettingsButtonAction
import app.settings2.AppPreferences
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

    // The stored profile (the signed-in user's, or the install's anonymous device profile)
    val profile = profileRepository.observeProfile().asLiveData()

    /**
     * The rows of the settings list, rebuilt whenever the stored profile changes. Without a
     * profile the event's switches show the settings stored for the event on this device.
     */
    val items = profile.switchMap { profile ->
        liveData {
            val settings = profile?.eventSettings ?: settingsRepository.getSettings()?.settings
            emit(settingsItems(profile as Profile?, settings))
        }
    }

    /** The account rows, the switches, the app settings and the information links, in groups. */
    fun settingsItems(profile: Profile?, settings: EventSettings?): List<ListItem> {
        val items = ArrayList<ListItem>()
        // The account rows follow the sign-in (a stored token), not the stored profile: an install
        // no one signed in to keeps the anonymous device profile the login routine got for it.
        val signedIn = profile != null && AppPreferences.isLoggedIn()
        if (signedIn) {
            items.add(ImageItem(profile!!.avatarUrl, profile.fullName))
            items.add(ButtonItem(R.drawable.ic_profile, SettingsButtonAction.EDIT_PROFILE))
        } else {
            items.add(ButtonItem(R.drawable.ic_profile, SettingsButtonAction.REGISTER))
            items.add(ButtonItem(R.drawable.ic_profile, SettingsButtonAction.LOG_IN))
        }
        items.add(EmptyItem.EMPTY)
        // The private account is a profile setting; the newsletter switch shows the event profile's
        // choice (what a tap on it writes), or the profile's where there is no event profile. The
        // updates belong to the active event and follow its notification channels.
        if (profile != null) {
            items.add(SwitchRemote(null, profile.eventSettings?.newsletter ?: profile.newsletter, SettingsSwitchAction.NEWSLETTER))
            items.add(SwitchRemote(null, profile.isPrivate, SettingsSwitchAction.PRIVATE_ACCOUNT))
        }
        if (ActiveEventHolder.hasEvent()) {
            items.add(SwitchNotification(notificationChannelId = "general", currentValue = settings?.generalUpdates ?: false, action = SettingsSwitchAction.GENERAL_UPDATES))
            items.add(SwitchNotification(notificationChannelId = "live_tracking", currentValue = settings?.liveTrackingUpdates ?: false, action = SettingsSwitchAction.LIVE_TRACKING_UPDATES))
        }
        items.add(EmptyItem.EMPTY)
        items.add(ButtonItem(null, SettingsButtonAction.UNITS))
        items.add(ButtonItem(null, SettingsButtonAction.APPEARANCE))
        items.add(ButtonItem(null, SettingsButtonAction.FEATURES))
        items.add(EmptyItem.EMPTY)
        items.add(ButtonItem(null, SettingsButtonAction.FEEDBACK))
        items.add(ButtonItem(R.drawable.ic_information, SettingsButtonAction.ABOUT))
        items.add(ButtonItem(null, SettingsButtonAction.PRIVACY_POLICY))
        items.add(ButtonItem(null, SettingsButtonAction.TERMS_OF_USE))
        if (signedIn) {
            items.add(EmptyItem.EMPTY)
            items.add(ButtonItem(R.drawable.ic_logout, SettingsButtonAction.LOG_OUT))
        }
        return items
    }

    /** The "yes" of the log-out dialog: logs out while [label] shows the loading state. */
    fun onConfirmed() {
        viewModelScope.launch {
            label.value = true
            app.repository.LogoutJob.logout(profileRepository)
            label.value = false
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
