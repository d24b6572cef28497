package nu.veldezo.event_core.feature.plus.compare.event

import androidx.compose.runtime.Composable
import nu.veldezo.event_core.feature.plus.compare.CompareSelectionList

/** The compare-to-event screen; the back arrow pops it off the back stack. */
@Composable
fun CompareToEventScreen(fragment: CompareToEventFragment) {
    CompareSelectionList(
        title = "",
        selectedParticipantId = fragment.args.selectedParticipantId,
        viewModel = fragment.eventViewModel,
        onBack = { fragment.fragmentLazy.value.popBackStack() },
    )
}
