/*
 * Timer state with timer text and stats, set apart from Finished only by type.
 */
package app.tracking

import app.event.model.ParticipantStats

internal data class Started(
    val timerText: String,
    val stats: ParticipantStats,
) : TimerState
