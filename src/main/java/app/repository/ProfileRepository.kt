/*
 * Keeps the user's profile in step between the profile API and local storage. Reads go to the DAO.
 * Refreshes and settings updates call the API inside fetchResource and hand the returned profile
 * to saveProfile, which stores it and processes its participant. ActiveEventHolder decides whether
 * the event-specific endpoints or the own-profile endpoints are called.
 */
package app.repository

import analytics2.Analytics
import analytics.EventProperties
import app.api.ProfileApi
import network.fetchResource
import app.data.dao.EventSettingsDao
import app.data.dao.ParticipantDao
import app.data.dao.SportDao
import app.data.dao.clear
import app.data.dao.getProfile
import app.data.dao.observeProfile
import app.data.dao.upsert
import event.ActiveEventHolder
import app.data.network.Resource
import nu.veldezo.event_core.data.model.Profile
import app.data.dao.processParticipant
import app.settings2.AppPreferences
import analytics.AnalyticsEvent
import app.profile.ProfileLoaded
import app.profile.ProfileUpdated

class ProfileRepository(
    val profileApi: ProfileApi,
    private val profileDao: SportDao,
    private val participantDao: ParticipantDao,
    val settingsDao: EventSettingsDao,
    private val analytics: Analytics,
) {
    fun observeProfile() = profileDao.observeProfile()
    suspend fun getProfile() = profileDao.getProfile()

    /** The profile as a resource: fetched and stored when [refresh] is set, else the stored one. */
    suspend fun observeProfile(refresh: Boolean): Resource =
        if (refresh) refreshProfile() else fetchResource { getProfile() }

    /**
     * Returns the first fetch's resource unless its error status is 403. Only then is storage
     * cleared and a new profile created, so the result wraps either ProfileLoaded or
     * ProfileUpdated.
     */
    suspend fun refreshProfile(): Resource {
        val resource = fetchResource {
            // With an active event, the profile tied to it (its settings and role), as RefreshProfile.kt fetches it.
            val profile = if (ActiveEventHolder.hasActiveEvent()) profileApi.getEventProfile(ActiveEventHolder.activeEventId()) else profileApi.getMyProfile()
            ProfileLoaded(profile.also { saveProfile(it, true) })
        }
        if (resource.error?.status != 403) return resource

        // The stored profile is no longer accessible: drop it and request one for this device
        clearProfile()

        // The unique_identifier comes from the backed-up preferences and is sent as null when none
        // is stored.
        val data = mapOf(
            "unique_identifier" to AppPreferences.shouldBackupPreferences.getString("unique_identifier", null),
        )
        return fetchResource {
            ProfileUpdated(profileApi.createProfile(data).also { saveProfile(it, true) })
        }
    }

    /**
     * Every caller in this class passes true for updateCurrentParticipant, so a profile that has a
     * participant also updates the participant table.
     */
    suspend fun saveProfile(
        profile: Profile,
        updateCurrentParticipant: Boolean,
    ) {
        // A profile carrying a role resets the selected role
        if (profile.eventSettings?.role != null) AppPreferences.setSelectedRole(null)

        profileDao.upsert(profile)

        if (updateCurrentParticipant) profile.participant?.let {
            processParticipant(participantDao, it)
        }
    }

    suspend fun clearProfile() =
        profileDao.clear()

    /**
     * The result always comes from fetchProfileWithSettings. When enabling, the own profile is
     * updated first, and the analytics event is tracked after that call in the same block.
     */
    suspend fun updateNewsletter(value: Boolean): Resource {
        val data = mapOf(
            "event_settings" to mapOf(
                "newsletter" to value,
            )
        )

        // Newsletter enabled, update newsletter on the profile
        if (value) {
            fetchResource {
                profileApi.updateMyProfile(
                    mapOf(
                        "newsletter" to true,
                    )
                )

                analytics.track(AnalyticsEvent("event_newsletter", EventProperties()))
            }
        }

        return fetchProfileWithSettings(data)
    }

    /**
     * For example, value=true and liveTracking=false send general_updates true and
     * live_tracking_updates false.
     */
    suspend fun updateEventSettings(
        value: Boolean,
        liveTracking: Boolean,
    ) = fetchProfileWithSettings(
        mapOf(
            "event_settings" to mapOf(
                "general_updates" to value,
                "live_tracking_updates" to liveTracking,
            )
        )
    )

    /**
     * The returned profile is saved before it becomes the resource data, so the stored profile and
     * the returned profile match.
     */
    suspend fun fetchProfileWithSettings(
        data: Map<String, Any?>
    ) = fetchResource {
        val profile = if (!ActiveEventHolder.isEventActive()) {
            profileApi.updateMyProfile(data)
        } else {
            profileApi.updateEventProfile(data, ActiveEventHolder.getEventId())
        }
        saveProfile(profile, true)
        profile
    }
}
