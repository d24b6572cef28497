package app.repository

import event.ActiveEventHolder
import app.profile.ProfileLoaded
import app.settings2.Preconditions
import java.util.LinkedHashMap

// Extension function for ProfileRepository
internal suspend fun ProfileRepository.fetchProfile(params: LinkedHashMap<String, Any?>): ProfileLoaded {
    // With no active event the user's own profile is updated; otherwise an event profile is
    // created for the active event.
    val profile = if (!ActiveEventHolder.hasActiveEvent())  {
        profileApi.updateMyProfile(params)
    } else {
        profileApi.createEventProfile(params, ActiveEventHolder.requireActiveEventId())
    }

    // The stored unique_identifier is removed and settings are cleared before the profile is saved
    // as authenticated.
    Preconditions.shouldBackupPreferences.edit().remove("unique_identifier").apply()
    settingsDao.clearAll()

    saveProfile(
        profile = profile,
        authenticated = true
    )

    return ProfileLoaded(
        profile = profile,
    )
}
