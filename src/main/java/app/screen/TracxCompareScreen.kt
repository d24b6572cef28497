package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.compare.CompareToMyFavouritesViewModel
import app.race.args.CompareToTracxFragmentArgs
import nu.veldezo.event_core.feature.plus.compare.CompareSelectionList

/**
 * The compare-to-TracX screen. It takes its hosting fragment from the view tree: the view model is
 * the fragment's own (the one the fragment holds), the selected participant comes from the
 * fragment's arguments, and the back arrow pops the screen.
 */
@Composable
fun TracxCompareScreen() {
    val view = LocalView.current
    val fragment = remember(view) { view.findFragment<Fragment>() }
    val viewModel = remember(fragment) { ViewModelProvider(fragment)[CompareToMyFavouritesViewModel::class.java] }
    val args = remember(fragment) { CompareToTracxFragmentArgs.fromBundle(fragment.requireArguments()) }
    CompareSelectionList(
        title = "",
        selectedParticipantId = args.selectedParticipantId,
        viewModel = viewModel,
        onBack = { fragment.findNavController().popBackStack() },
    )
}
