/*
 * Sends fixed-name analytics events with empty properties through the given Analytics sender, one
 * method per user action on the role selection and live tracking screens.
 */
package app.eventfilter

import analytics.AnalyticsEvent
import analytics.EventProperties
import analytics2.Analytics
import nu.veldezo.event_core.data.model.ProfileRole

class RoleSelectionTracker(
    val sender: Analytics,
    kind: Int = 0,
) {
    /** The role selection screen was shown. */
    fun trackRoleSelectionView() {
        sender.track(event = AnalyticsEvent(name = "role_selection_view", properties = EventProperties()))
    }

    fun trackRoleSelection(selectedRole: ProfileRole) {
        // With no else branch, this when must cover every ProfileRole constant, so adding one
        // breaks compilation. VOLUNTEER is reported under the organizer event name.
        val roleName = when (selectedRole) {
            ProfileRole.PARTICIPANT -> "role_selection_click_role_participant"
			ProfileRole.SUPPORTER -> "role_selection_click_role_supporter"
			ProfileRole.VOLUNTEER -> "role_selection_click_role_organizer"
        }
        sender.track(event = AnalyticsEvent(name = roleName, properties = EventProperties()))
    }

    /** The tracking map's race selector was tapped. */
    fun logSelectRaceClicked() {
        sender.track(event = AnalyticsEvent(name = "live_tracking_click_select_race", properties = EventProperties()))
    }

    /** The tracking map's race info item was tapped. */
    fun logRaceInfoClicked() {
        sender.track(event = AnalyticsEvent(name = "live_tracking_click_race_info", properties = EventProperties()))
    }
}
