/*
 * Hosts the share-result screen: a ViewPager2 of share pages, a Compose header and back, share and
 * customize buttons, all driven by the activity-scoped EventOverviewViewModel. onCreate copies the
 * participantId argument into that view model before the view and its pages are created. Page
 * selection is reported back to the view model, and its event and state LiveData drive navigation
 * and the customize button's label.
 */
package nu.veldezo.event_core.feature.share_result

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import nu.veldezo.event_core.databinding.FragmentShareResultBinding
import extensions.observeEvent
import extensions.viewBinding
import nav.lazyNavController
import app.shareresult.EventOverviewViewModel
import app.shareresult.ShareResultFragmentArgs
import app.shareresult.ShareResultClickListener
import app.shareresult.ShareResultNavObserver
import app.shareresult.ShareResultPagerAdapter
import theme.getButtonTextColor
import theme.getTextColor

class ShareResultFragment : Hilt_ShareResultFragment() {

    val binding by viewBinding(FragmentShareResultBinding::bind)
    val viewModel: EventOverviewViewModel by activityViewModels()
    val navController by lazyNavController()
    private val navArgs by navArgs<ShareResultFragmentArgs>()
    lateinit var viewPager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Written in onCreate rather than onViewCreated, so this happens once per fragment
        // instance and not on every view recreation.
        viewModel.participantId.value =
            navArgs.participantId

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // InsetHandlers
        ViewCompat.setOnApplyWindowInsetsListener(binding.layout) { v, insets ->
            insets
        }

        // Initialize the ViewPager2
        viewPager = binding.pager

        // Setup adapter for the ViewPager2
        val fragmentActivity = requireActivity()
        // The pages go with this screen's view (a later share screen's pages take its requests); they reach the
        // activity and share its view model and result listeners.
        viewPager.adapter = ShareResultPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)

        viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Each newly selected position is passed to the view model.
                    viewModel.onPageSelected(position)
                }
            }
        )

        binding.back.setOnClickListener {
            navController.navigateUp()
        }

        // Share button: asks the current page to share itself.
        binding.shareButton.setOnClickListener(ShareResultClickListener(this, 1))

        // Customize button
        binding.selfieButton.apply {
            iconTint = getTextColor()
            setTextColor(getButtonTextColor())

            setOnClickListener {
                viewModel.onCustomizeClicked()
            }
        }

        binding.tabLayout.apply {
            // The header composition is disposed with the view tree, not with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CollapsingPage(viewModel)
            }
        }

        viewModel.event.observe(viewLifecycleOwner) {
            // Leaves the screen once an event is present that has no externalLink; a null event
            // keeps the screen open.
            if (it != null && it.externalLink == null) {
                navController.navigateUp()
            }
        }

        // Each state source gets its own observer instance, told apart by the second argument.
        viewModel.raceStateSource.observe(viewLifecycleOwner, ShareResultNavObserver(this, 0))
        viewModel.participantsStateSource.observe(viewLifecycleOwner, ShareResultNavObserver(this, 1))

        // The customize button's label is replaced whenever customizeText delivers a value.
        viewModel.customizeText.observeEvent(viewLifecycleOwner) {
            binding.selfieButton.setText(it)
        }
    }

}
