/*
 * Groups one GPS tracking session's id, participant id, race, last passing, tracking service type
 * and session state into a single immutable value.
 */
package app.event.model

import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.event_core.gps_tracking.LastGpsPassing

data class GpsLiveTrackingSession(
    val id: Long,
    val participantId: Long,
    val race: Race,
    val lastPassing: LastGpsPassing,
    val serviceType: GpsTrackingService.Type,
    val state: GpsSessionState,
)
