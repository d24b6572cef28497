/*
 * Picks the profile endpoint by whether an event is active, resets a stored preference and the
 * settings table, then saves and returns the profile.
 */
package app.repository

import event.ActiveEventHolder
import app.profile.ProfileLoaded
import app.settings2.AppPreferences
import nu.veldezo.event_core.data.model.Profile

suspend fun ProfileRepository.refreshProfile(): ProfileLoaded {
    val profile: Profile = if (!ActiveEventHolder.hasActiveEvent()) {
        // API call for my profile
        profileApi.getMyProfile()
    } else {
        // Profile API call for the active event
        profileApi.getEventProfile(ActiveEventHolder.activeEventId())
    }

    // The reset runs only after the API call returns, so a thrown network error leaves preferences
    // and settings untouched.
    AppPreferences.shouldBackupPreferences.edit().remove("unique_identifier").apply()
    settingsDao.clear()

    saveProfile(profile, true)

    return ProfileLoaded(profile)
}
