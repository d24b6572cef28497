/*
 * Carries an updated Profile and returns it unchanged from getProfile.
 */
package app.profile

import nu.veldezo.event_core.data.model.Profile

class ProfileUpdated(private val updatedProfile: Profile) :
    ProfileProvider() {
    override fun getProfile(): Profile = updatedProfile
}
