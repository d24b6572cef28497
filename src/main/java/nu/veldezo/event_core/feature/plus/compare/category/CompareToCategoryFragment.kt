/*
 * Shows the compare-to-category screen as a single ComposeView. It hands the whole fragment to
 * CompareToCategoryScreen so the composable can reach its own CompareSelectionViewModel, the
 * activity-wide CompareStateHolder and the navigation arguments.
 */
package nu.veldezo.event_core.feature.plus.compare.category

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
import feature.compare.CompareToCategoryFragmentArgs
import app.compare.CompareToMyFavouritesViewModel as CompareSelectionViewModel
import dagger.hilt.android.AndroidEntryPoint
import fragmentlazy.createFragmentLazy

@AndroidEntryPoint
class CompareToCategoryFragment : Hilt_CompareToCategoryFragment() {

    val categoryViewModel: CompareSelectionViewModel by viewModels()

    val activityViewModel: CompareStateHolder by activityViewModels()

    val fragmentLazy = createFragmentLazy(this)

    /**
     * Read from the fragment's arguments bundle on first access.
     */
    val args: CompareToCategoryFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not on
            // window detach, so it survives brief detaches during transitions.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CompareToCategoryScreen(this@CompareToCategoryFragment)
            }
        }
    }
}
