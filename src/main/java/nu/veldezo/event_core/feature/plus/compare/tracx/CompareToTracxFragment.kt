/*
 * Hosts a Compose screen inside a fragment: onCreateView returns a ComposeView whose only content
 * is TracxCompareScreen, and that composition is kept until the view tree's lifecycle is destroyed
 * rather than disposed on window detach.
 */
package nu.veldezo.event_core.feature.plus.compare.tracx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.compare.CompareToMyFavouritesViewModel as TracxCompareViewModel
import app.chart.CompareStateHolder
import app.race.args.CompareToTracxFragmentArgs
import nav.lazyNavController as permissionStateFlow
import app.screen.TracxCompareScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CompareToTracxFragment : Hilt_CompareToTracxFragment() {
    private val tracxViewModel by viewModels<TracxCompareViewModel>()
    /**
     * Obtained from the activity's store, so every fragment of the same activity that asks for
     * CompareStateHolder gets this same instance.
     */
    private val eventViewModel by activityViewModels<CompareStateHolder>()
    private val locationPermissions = permissionStateFlow()
    /**
     * Delegated through navArgs, so it holds CompareToTracxFragmentArgs parsed from the fragment's
     * arguments bundle on first read, not at construction.
     */
    private val tracxPlusViewModel by navArgs<CompareToTracxFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { TracxCompareScreen() }
    }
}
