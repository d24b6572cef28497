/*
 * Reads profile activity for the active event's id through the profile API.
 */
package app.repository

import event.ActiveEventHolder

suspend fun ProfileRepository.fetchPushSettings() =
    profileApi.getProfileActivity(ActiveEventHolder.activeEventId())
