package app.event.model

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import status.ParticipantStatus

/**
 * The participant paused their own GPS tracking.
 */
object PausedStatus : ParticipantStatus {
    override val type: Int get() = R.color.warning
}
