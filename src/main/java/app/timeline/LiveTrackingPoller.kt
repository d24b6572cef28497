package app.timeline

import kotlinx.coroutines.delay
import nu.veldezo.event_core.global.Feature

class LiveTrackingPoller(
    private val viewModel: EventViewModel,
) {
    suspend operator fun invoke() {
        // The profile refresh runs whenever allowed, independent of the live tracking feature
        // check below.
        if (Preconditions.isLiveTrackingAllowed) {
            viewModel.profileRepository.refreshProfile().resourceData
        }

        if (!Feature.LIVE_TRACKING.isEnabled) return

        // Waits half a second before syncing participants.
        delay(500)

        viewModel.participantsRepository.syncParticipants()
            .resourceData
    }
}
