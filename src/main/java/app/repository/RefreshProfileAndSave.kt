/*
 * Calls the unlink endpoint for the active event, saves the returned profile with flag true, and
 * returns it.
 */
package app.repository

import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.Profile

suspend fun ProfileRepository.refreshProfileAndSave(): Profile {
    val response = profileApi.unlinkEventProfile(ActiveEventHolder.activeEventId())
    val profile = response

    saveProfile(profile, true)
    return profile
}
