package app.tracking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant

/**
 * Runs once a timeline GPS session has been saved: syncs the participant's live tracking with the
 * new session, then calls onDone.
 */
class TimelineCallback(
    private val viewModel: MapViewModel,
    private val participant: Participant,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.liveTrackingSyncHelper.syncTracking(participant.id)
            onDone()
        }
    }
}
