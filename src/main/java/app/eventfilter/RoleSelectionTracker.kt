package app.eventfilter

import app.analytics.event.Analytics
import app.analytics.event.AnalyticsEvent
import app.analytics.event.AnalyticsParams
import nu.veldezo.event_core.data.model.ProfileRole

class RoleSelectionTracker(
    val sender: Analytics
) {
    /**
     * The volunteer role is reported under the organizer event name.
     */
    fun trackRoleSelection(selectedRole: ProfileRole) {
        val roleName = when (selectedRole) {
            ProfileRole.PARTICIPANT -> "role_selection_click_role_participant"
			ProfileRole.SUPPORTER -> "role_selection_click_role_supporter"
			ProfileRole.VOLUNTEER -> "role_selection_click_role_organizer"
        }
        sender.track(event = AnalyticsEvent(name = roleName, requestBody = AnalyticsParams()))
    }
}
