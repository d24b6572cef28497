/*
 * Sets up the map, starts race loading in the view model's own scope, then collects debounced
 * passings only while the view is resumed, restarting collection each time it resumes.
 */
package participant.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import participant.detail.ParticipantDetailObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

class ParticipantDetailLifecycleCollector(
    private val fragment: ParticipantDetailBottomSheetFragment
) {
    suspend operator fun CoroutineScope.invoke() {
        fragment.setupMap()
        // Returns before any loading starts if the calling scope was cancelled during map setup.
        ensureActive()

        val viewModel = fragment.detailViewModel
        viewModel.viewModelScope.launch(block = RaceLoader(viewModel))

        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.detailViewModel.debouncedPassings.collect(ParticipantDetailObserver(4, fragment))
        }
    }
}
