package app.main

import app.result.unwrap
import app.settings2.AppPreferences
import nu.veldezo.event_core.data.model.Participant

/**
 * Sync the given [Participant]. The call depends on whether the user is
 * following the participant:
 *
 *  - **Following:** [ParticipantRepository.unfollow].
 *  - **Not following:** [ParticipantRepository.verifyPincode] with a null pincode.
 *
 * When a `unique_identifier` is stored, the settings are loaded first; if
 * their `firstName` is missing or empty, [StartupViewModel.eventState] signals
 * the name onboarding (the main screen opens it) and nothing is fetched.
 */
internal suspend fun participantSyncCoroutine(
    viewModel: StartupViewModel,
    participant: Participant,
) {
    // Only the presence of the key matters here; its stored value is never read.
    val usesLegacyEncryptedPrefs =
        AppPreferences.shouldBackupPreferences.getString("unique_identifier", null) != null
    if (usesLegacyEncryptedPrefs) {
        val settings = viewModel.settingsRepository.getSettings()
        // A null settings object, null inner settings or empty firstName all count as missing and
        // stop the sync.
        if (settings?.settings?.firstName.isNullOrEmpty()) {
            viewModel.eventState.value = true
            return
        }
    }

    val result = if (participant.isFollowing) {
        viewModel.participantsRepository.unfollow(participant.id)
    } else {
        // Passing null as the pincode is the path used for participants the user does not follow.
        viewModel.participantsRepository
            .verifyPincode(participant.id, null)
    }

    // Push the refreshed participant, if any, onto the state holder.
    val updatedParticipant = result.unwrap()
    // A null result, as from a failed call, keeps the previous signedInState value.
    if (updatedParticipant != null) {
        // Stored as the service answered (followed or not): the following list and the
        // participant sheet's follow button read the stored following state.
        viewModel.participantsRepository.participantDao.saveParticipant(updatedParticipant as Participant)
        viewModel.signedInState.value = updatedParticipant
    }
}
