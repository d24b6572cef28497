/*
 * Shows a comparison screen from a view-binding layout with a map, a floating button, a text
 * control and a Compose section. It is backed by a fragment-scoped RankingViewModel and by an
 * activity-scoped CompareStateHolder that the other compare screens share. The dark status bar set
 * in onCreateView and onResume is swapped for the scrim colour in onPause, so it holds only while
 * this screen is in the foreground.
 */
package nu.veldezo.event_core.feature.plus.compare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.dispatch2.FragmentBindingCleanup
import com.google.android.gms.maps.SupportMapFragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.chart.CompareObserver
import app.chart.CompareClickListener
import app.chart.CompareFragmentArgs
import app.chart.CompareStateHolder
import app.chart.RankingViewModel
import dagger.hilt.android.AndroidEntryPoint
import fragmentlazy.createFragmentLazy
import functions.ObserverFunction
import insets.InsetsListener
import app.layouts.FragmentCompareBinding
import participant.detail2.FunctionObserver
import app.replay.MapLifecycleAttacher
import extensions.viewBinding
import com.google.android.material.color.MaterialColors

@AndroidEntryPoint
class CompareFragment : Hilt_CompareFragment() {

    val binding by viewBinding(FragmentCompareBinding::bind, FragmentBindingCleanup(22))

    val viewModel: RankingViewModel by viewModels()

    /**
     * Scoped to the activity, so it is the same instance that the compare-to-category, event and
     * favourites screens read.
     */
    val activityViewModel: CompareStateHolder by activityViewModels()

    val fragmentLazy = createFragmentLazy(this)

    val args: CompareFragmentArgs by navArgs()

    val mapHelper = MapLifecycleAttacher(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Dark status bar while this screen is shown; reset in onPause
        requireActivity().window.statusBarColor = Color(0xFF172B4D).toArgb()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Reapplies the colour because onPause replaced it, and a return from another screen resumes
     * without calling onCreateView again.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().window.statusBarColor = Color(0xFF172B4D).toArgb()
    }

    override fun onPause() {
        super.onPause()
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.status_bar_color_scrim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListener(24, this))
        with(binding) {
            val mapFragment = mapContainer.getFragment<SupportMapFragment>()
            mapHelper.attachMap(mapFragment, CompareObserver(this@CompareFragment, 1))

            fab.apply {
                setRippleColor(MaterialColors.getColor(this, R.attr.colorSecondary))
                setOnClickListener(CompareClickListener(this@CompareFragment, 0))
            }

            textCompare.setOnClickListener(CompareClickListener(this@CompareFragment, 1))
        }
        // The compare-with-favourites section: the runner's time beside the times of the runners the user follows.
        view.findViewById<ComposeView>(R.id.compareWithFavourites).setContent { CompareWithFavouritesSection(this) }

        // Both observers are tied to viewLifecycleOwner, so they detach when the view is destroyed
        // and are not stacked when it is recreated.
        viewModel.profile.observe(viewLifecycleOwner, FunctionObserver(ObserverFunction(13), 20))

        viewModel.participant.observe(viewLifecycleOwner, FunctionObserver(CompareObserver(this, 0), 20))
    }
}
