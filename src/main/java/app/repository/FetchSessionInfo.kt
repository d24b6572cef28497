/*
 * Asks the profile API for the profile's events, passing no event id.
 */
package app.repository

suspend fun ProfileRepository.fetchSessionInfo() =
    profileApi.getProfileEvents()
