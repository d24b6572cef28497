/*
 * Builds the compare-to-event screen entirely in Compose: onCreateView returns a ComposeView whose
 * content is CompareToEventScreen. That screen is given this fragment so it can use
 * eventViewModel, the shared CompareStateHolder and args.
 */
package nu.veldezo.event_core.feature.plus.compare.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.chart.CompareStateHolder
import compareevent.CompareToEventFragmentArgs
import app.compare.CompareToMyFavouritesViewModel as CompareSelectionViewModel
import dagger.hilt.android.AndroidEntryPoint
import fragmentlazy.createFragmentLazy

@AndroidEntryPoint
class CompareToEventFragment : Hilt_CompareToEventFragment() {

    /**
     * Uses the favourites view model class under the alias CompareSelectionViewModel, scoped to
     * this fragment alone.
     */
    val eventViewModel: CompareSelectionViewModel by viewModels()

    val activityViewModel: CompareStateHolder by activityViewModels()

    val fragmentLazy = createFragmentLazy(this)

    val args: CompareToEventFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view lifecycle, so a view rebuilt from the
            // back stack gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CompareToEventScreen(this@CompareToEventFragment)
            }
        }
    }
}
