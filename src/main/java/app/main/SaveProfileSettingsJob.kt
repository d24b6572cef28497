/*
 * Brings event notification settings in line with the general and live tracking channels, reading
 * them from the profile, else the settings repository, else a fresh default. Changed values go
 * through the profile repository if a profile exists, otherwise into anonymous settings for the
 * current event; unchanged ones are saved back as they are.
 */
package app.main

import androidx.core.app.NotificationManagerCompat
import app.race.ui.isChannelEnabled
import event.ActiveEventHolder
import app.event.model.AnonymousSettings
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.OnboardingPart

internal suspend fun StartupViewModel.saveProfileSettingsJob(features: NotificationManagerCompat) {
    val profile = profileRepository.getProfile()
    var settings = profile?.eventSettings ?: settingsRepository.getSettings()?.settings
    val generalEnabled = features.isChannelEnabled("general")
    val liveTrackingEnabled = features.isChannelEnabled("live_tracking")
    // Updates stay switched on only while their notification channel is enabled.
    val disabled = settings?.let { s ->
        if (generalEnabled && liveTrackingEnabled) s
        else s.copy(
            generalUpdates = generalEnabled && s.generalUpdates,
            liveTrackingUpdates = liveTrackingEnabled && s.liveTrackingUpdates,
        )
    } ?: EventSettings(
        null,
        null,
        false,
        generalEnabled,
        liveTrackingEnabled,
        OnboardingPart.None,
    )
    // Example: general on, live tracking off and both stored as true gives a copy with live
    // tracking false, so updateEventSettings(true, false) runs; null settings always differ from
    // the default and land here too.
    if (settings != disabled) {
        if (profile != null) {
            profileRepository.updateEventSettings(disabled.generalUpdates, disabled.liveTrackingUpdates)
        } else {
            settingsRepository.anonymousSettingsDao.insertAnonymousSettings(
                AnonymousSettings(ActiveEventHolder.currentEventId(), disabled)
            )
        }
    } else if (profile != null) {
        profileRepository.saveProfile(profile.copy(eventSettings = settings), updateCurrentParticipant = false)
    } else {
        // Here settings equals the non-null derived value, so the non-null assertion below holds.
        val eventId = ActiveEventHolder.currentEventId()
        settingsRepository.anonymousSettingsDao.insertAnonymousSettings(
            AnonymousSettings(eventId, settings!!)
        )
    }
}
