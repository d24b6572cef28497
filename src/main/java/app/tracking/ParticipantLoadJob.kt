/*
 * Reloads the race, syncs tracking for the participant's id, then refreshes the route.
 */
package app.tracking

import nu.veldezo.event_core.data.model.Participant

internal suspend fun MapViewModel.participantLoadJob(participant: Participant) {
    loadRace()
    liveTrackingSyncOther.syncTracking(participant.id)
    refreshRoute()
}
