/*
 * Pager page that renders EventPage in Compose from the activity-shared EventOverviewViewModel. It
 * forwards results posted under "shareEventOverlay" on the activity's fragment manager to that
 * view model.
 */
package nu.veldezo.event_core.feature.share_result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.shareresult.EventOverviewViewModel

class ScreenSlideShareResultEventFragment : Fragment() {
    val viewModel: EventOverviewViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle, so it follows the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EventPage(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener is bound to viewLifecycleOwner, so it is removed when this view is
        // destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "shareEventOverlay",
            viewLifecycleOwner,
            { key, result -> viewModel.onShareEventOverlayResult(result) }
        )
    }

}
