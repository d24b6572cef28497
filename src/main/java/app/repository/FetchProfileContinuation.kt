/*
 * Submits profile parameters, clears local settings, saves the returned profile as the current
 * participant and returns it wrapped in ProfileLoaded.
 */
package app.repository

import event.ActiveEventHolder
import app.profile.ProfileLoaded
import app.settings2.AppPreferences
import java.util.LinkedHashMap

// Extension function for ProfileRepository
internal suspend fun ProfileRepository.fetchProfile(params: LinkedHashMap<String, Any?>): ProfileLoaded {
    // With no active event the general profile is updated; with one, a profile is created for that
    // event.
    val profile = if (!ActiveEventHolder.hasActiveEvent())  {
        profileApi.updateMyProfile(params)
    } else {
        profileApi.createEventProfile(params, ActiveEventHolder.requireActiveEventId())
    }

    AppPreferences.shouldBackupPreferences.edit().remove("unique_identifier").apply()
    settingsDao.clearAll()

    saveProfile(
        profile = profile,
        updateCurrentParticipant = true
    )

    return ProfileLoaded(
        loadedProfile = profile,
    )
}
