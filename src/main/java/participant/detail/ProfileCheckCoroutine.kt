/*
 * Loads the profile once and signals the camera event when none exists, otherwise the bottom-sheet
 * event.
 */
package participant.detail

import nu.veldezo.event_core.data.model.Profile

internal suspend fun profileCheckCoroutine(viewModel: ParticipantDetailViewModel) {
    val profile: Profile? = viewModel.profileRepository.getProfile()
    if (profile == null) {
        viewModel.cameraEvents.value = true
    } else {
        viewModel.bottomSheetEvents.value = true
    }
}
