package app.event.model

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import status.ParticipantStatus

/**
 * No live position: the race has not started or is over (INACTIVE), or it is running without GPS
 * (ACTIVE).
 */
enum class DefaultStatus : ParticipantStatus {
    INACTIVE,
    ACTIVE;

    /** Without GPS the live dot takes the primary colour, as TimerStateContent draws it. */
    override val type: Int get() = R.color.primary
}
