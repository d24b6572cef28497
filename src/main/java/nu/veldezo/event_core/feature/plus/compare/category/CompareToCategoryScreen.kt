package nu.veldezo.event_core.feature.plus.compare.category

import androidx.compose.runtime.Composable
import nu.veldezo.event_core.feature.plus.compare.CompareSelectionList

/** The compare-to-category screen; the back arrow pops it off the back stack. */
@Composable
fun CompareToCategoryScreen(fragment: CompareToCategoryFragment) {
    CompareSelectionList(
        title = "",
        selectedParticipantId = fragment.args.selectedParticipantId,
        viewModel = fragment.categoryViewModel,
        onBack = { fragment.fragmentLazy.value.popBackStack() },
    )
}
