/*
 * Shows the subscribe flow by returning from onCreateView a ComposeView whose content is
 * SubscribeScreen, disposed once the view tree's lifecycle is destroyed.
 */
package nu.veldezo.event_core.feature.plus.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.subscription.SubscribeScreen
import app.subscription.SubscribeViewModel
import analytics2.Analytics
import nav.lazyNavController as permissionStateFlow
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TracxPlusSubscribeFragment : Hilt_TracxPlusSubscribeFragment() {
    /**
     * Filled in by Hilt when the fragment is attached; being lateinit, reading it before then
     * throws instead of returning null.
     */
    @Inject
    lateinit var analytics: Analytics

    private val plusViewModel by viewModels<SubscribeViewModel>()
    val navController = permissionStateFlow()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { SubscribeScreen() }
    }
}
