/*
 * Timer state with timer text and stats, set apart from Started only by type.
 */
package app.tracking

import app.event.model.ParticipantStats

internal data class Finished(
    val timerText: String,
    val stats: ParticipantStats,
) : TimerState
