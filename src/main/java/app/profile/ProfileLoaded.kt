/*
 * Carries an already loaded Profile and returns it unchanged from getProfile.
 */
package app.profile

import nu.veldezo.event_core.data.model.Profile

class ProfileLoaded(private val loadedProfile: Profile) :
    ProfileProvider() {
    override fun getProfile(): Profile = loadedProfile
}
