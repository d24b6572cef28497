package app.event.model

import nu.veldezo.event_core.data.model.Split

/**
 * Wrapper class for the splits of a participant that also contains the participant ID
 *
 * @param participantId ID of the participant
 * @param splits List of splits
 */
data class ParticipantSplits(val participantId: Long, val splits: List<Split>)
