package app.profile

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile

/** The signed-in profile (if any) with the participants it follows. */
data class ProfileState(val profile: Profile?, val participants: List<Participant>)
