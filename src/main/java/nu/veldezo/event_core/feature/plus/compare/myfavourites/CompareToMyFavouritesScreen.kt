package nu.veldezo.event_core.feature.plus.compare.myfavourites

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.plus.compare.CompareSelectionList

/** The compare-with-favourites screen; the back arrow pops it off the back stack. */
@Composable
fun CompareToMyFavouritesScreen(fragment: CompareToMyFavouritesFragment) {
    CompareSelectionList(
        title = stringResource(R.string.compare_with_favourites),
        selectedParticipantId = fragment.args.selectedParticipantId,
        viewModel = fragment.favouritesViewModel,
        onBack = { fragment.fragmentLazy.value.popBackStack() },
    )
}
