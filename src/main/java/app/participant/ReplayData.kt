package app.participant

import java.time.Duration
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race

/** What the replay draws at one moment: the race, its participants and the playback time. */
data class ReplayData(
    val race: Race?,
    val participants: List<Participant>,
    val duration: Duration,
)
