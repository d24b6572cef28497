package app.timeline

import app.result.dataOrNull
import app.settings2.AppPreferences
import kotlinx.coroutines.delay
import nu.veldezo.event_core.global.Feature

class LiveTrackingPoller(
    private val viewModel: EventViewModel,
) {
    suspend operator fun invoke() {
        // The profile refresh runs whenever the user is logged in, independent of the live tracking feature
        // check below.
        if (AppPreferences.isLoggedIn()) {
            viewModel.profileRepository.refreshProfile().dataOrNull
        }

        if (!Feature.LIVE_TRACKING.isEnabled()) return

        // Waits half a second before syncing participants.
        delay(500)

        viewModel.participantsRepository.syncParticipants()
            .dataOrNull
    }
}
