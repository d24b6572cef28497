/*
 * Pairs a participant with nullable stats, a waiting flag and a timeline distance from start.
 */
package app.tracking

import app.event.model.ParticipantStats
import nu.veldezo.event_core.data.model.Participant

data class ParticipantPassingInfo(
    val participant: Participant,
    val participantStats: ParticipantStats?,
    val isWaiting: Boolean,
    val timelineDistanceFromStart: Double,
)
