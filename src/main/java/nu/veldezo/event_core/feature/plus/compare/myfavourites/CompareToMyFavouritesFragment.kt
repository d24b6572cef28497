/*
 * Renders the compare-to-my-favourites screen in one ComposeView created in onCreateView. It
 * passes the fragment to CompareToMyFavouritesScreen, which thereby reaches favouritesViewModel,
 * the activity-level CompareStateHolder and args.
 */
package nu.veldezo.event_core.feature.plus.compare.myfavourites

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
import app.compare.CompareToMyFavouritesViewModel as CompareSelectionViewModel
import app.compare.CompareToMyFavouritesFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import fragmentlazy.createFragmentLazy

@AndroidEntryPoint
class CompareToMyFavouritesFragment : Hilt_CompareToMyFavouritesFragment() {

    val favouritesViewModel: CompareSelectionViewModel by viewModels()

    /**
     * Activity scope makes this the same CompareStateHolder instance that CompareFragment holds.
     */
    val activityViewModel: CompareStateHolder by activityViewModels()

    val fragmentLazy = createFragmentLazy(this)

    val args: CompareToMyFavouritesFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Keeps the composition until the fragment's view lifecycle is destroyed, instead of
            // disposing it whenever the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CompareToMyFavouritesScreen(this@CompareToMyFavouritesFragment)
            }
        }
    }
}
