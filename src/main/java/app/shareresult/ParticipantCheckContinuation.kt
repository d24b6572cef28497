/*
 * Signals exactly one of two sources.
 */
package app.shareresult

suspend fun EventOverviewViewModel.checkParticipant() {
    val id = profileRepository.getProfile()?.participant?.participantId
    if (id == null) {
        raceStateSource.value = true
    } else {
        // Compares the profile's participant with the one currently loaded.
        val participant = reloadState.value
        // participantsStateSource is set only when a participant is loaded and its id equals the
        // profile's. A missing profile id, no loaded participant or any mismatch sets
        // raceStateSource.
        if (participant != null && id == participant.participantId)
            participantsStateSource.value = true
        else
            raceStateSource.value = true
    }
}
