/*
 * Verifies the scanned id and pin through the participant repository, between showLoading and
 * hideLoading. A returned participant goes into participantInput, which participantResult
 * forwards; a failed check leaves it unchanged.
 */
package scanqr

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ProfileQr
import app.result.dataOrNull

internal suspend fun ScanQrViewModel.lookupProfileQr(profileQr: ProfileQr) {
    showLoading()
    participantsRepository.verifyPincode(
        participantId = profileQr.id,
        pincode = profileQr.pin
    ).dataOrNull()?.let { participant ->
        participantInput.value = participant as Participant
    }
    hideLoading()
}
