package app.event.model

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.SplitX

/**
 * Holds a participant together with its series color and split data
 */
data class ParticipantData(
    val participant: Participant,
    val seriesColor: Int,
    val splitData: List<SplitX>
)
