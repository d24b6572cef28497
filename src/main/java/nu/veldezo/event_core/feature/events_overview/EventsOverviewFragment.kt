/*
 * Shows the events overview screen: a collapsing app bar header with two decorative shapes, a
 * search bar, pull to refresh and a list. Creating the fragment logs one view event. Creating its
 * view wires insets, refresh, scroll and click listeners, attaches the header adapter, and
 * subscribes to the shared and list view models. The fragment listens to the app bar offset
 * itself, and onOffsetChanged uses that offset to gate refreshing, slide the shapes apart and set
 * the status bar colour. The shape fields are looked up before the offset listener is registered,
 * so the first callback already finds either a view or null.
 */
package nu.veldezo.event_core.feature.events_overview

import analytics.AnalyticsEvent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import callbacks.TopViewCallback
import com.google.android.material.color.MaterialColors
import com.google.android.material.appbar.AppBarLayout
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.config.SportFacebookConfig
import dagger.hilt.android.AndroidEntryPoint
import app.eventfilter.FunctionObserverAdapter
import app.eventlist.CollectLifecycleContinuation
import app.eventlist.EventListViewModel
import app.eventlist.EventsOverviewCallbacks
import app.eventlist.EventsOverviewClickListener
import app.eventlist.EventsOverviewAdapter as EventsOverviewHeaderAdapter
import app.eventlist.EventsOverviewInsetsListener
import app.eventlist.EventsOverviewProvider
import app.eventlist.StartedLifecycleCollector
import extensions.viewBinding
import extensions.setupAccessibility
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch
import app.main.StartupViewModel as MainViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import nu.veldezo.event_core.databinding.FragmentEventsOverviewBinding
import app.analytics.event.FallbackEvent

@AndroidEntryPoint
class EventsOverviewFragment : Hilt_EventsOverviewFragment(), AppBarLayout.OnOffsetChangedListener {

    val binding by viewBinding(FragmentEventsOverviewBinding::bind, EventsOverviewCallbacks(this, 2))
    /**
     * Null until onViewCreated looks them up, and still null if the header has no child with that
     * tag; onOffsetChanged then skips that shape.
     */
    var shapeLeft: View? = null
    var shapeRight: View? = null

    /**
     * Scoped to this fragment, while sharedViewModel below is scoped to the activity, so other
     * fragments in the same activity share that instance.
     */
    val eventsViewModel by viewModels<EventListViewModel>()

    val sharedViewModel by activityViewModels<MainViewModel>()

    /**
     * Resolved on the first read of navController rather than at construction, because
     * findNavController needs the fragment attached to a navigation host.
     */
    val navigator: Lazy<NavController> = lazy { findNavController() }
    val navController by navigator

    @Inject
    lateinit var sportFacebookConfig: SportFacebookConfig

    val headerAdapter by lazy(EventsOverviewProvider(this, 0))

    val adapter by lazy(EventsOverviewProvider(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate rather than onViewCreated, so a return from the back stack, which
        // recreates only the view, does not log the screen again.
        eventsViewModel.sessionState.sender.track(AnalyticsEvent("event_overview_view", FallbackEvent.INSTANCE))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, EventsOverviewInsetsListener(this))

        // Get the left and right shape views
        shapeLeft = binding.header.findViewWithTag("shapeLeft")
        shapeRight = binding.header.findViewWithTag("shapeRight")

        binding.swipeRefresh.apply {
            setColorSchemeColors(MaterialColors.getColor(this, com.davemorrissey.labs.subscaleview.R.attr.colorPrimary))
            setOnRefreshListener(EventsOverviewInsetsListener(this@EventsOverviewFragment))
        }

        // Registers this fragment, so onOffsetChanged runs at every step of the app bar's scroll.
        binding.appBarLayout.addOnOffsetChangedListener(this)

        // Add onclick listener for header button
        binding.searchBar.setOnClickListener(EventsOverviewClickListener(this, 1))
        // The bar's field fills the bar and takes the finger itself (an EditText is always clickable): it opens the search too.
        binding.searchBarInput.setOnClickListener(EventsOverviewClickListener(this, 1))

        // The lazy provider's value must be an EventsOverviewHeaderAdapter, or this cast throws
        // ClassCastException.
        binding.recycler.adapter = headerAdapter as EventsOverviewHeaderAdapter

        binding.header.setupAccessibility(TopViewCallback(1, this))

        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        sharedViewModel.deeplink.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(EventsOverviewCallbacks(this, 0), 4)
        )

        // A card's star saves or removes its event (StartupViewModel.toggleFavourite): the overview is fetched
        // again, so the card shows the event as the service now has it.
        sharedViewModel.pushTokenFlow.observe(viewLifecycleOwner) { eventsViewModel.refreshEvents() }

        eventsViewModel.loading.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(EventsOverviewCallbacks(this, 1), 4)
        )

        lifecycleScope.launch(block = CollectLifecycleContinuation(this))
        lifecycleScope.launch { StartedLifecycleCollector(this@EventsOverviewFragment).collect() }
    }

    /**
     * The offset is 0 when the app bar is fully expanded and becomes more negative, down to minus
     * totalScrollRange, as the bar collapses; refreshing is therefore allowed only at 0.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Only enable pull to refresh when the list is fully scrolled to top
        binding.swipeRefresh.isEnabled = verticalOffset >= 0

        // Move the shape views based on the scroll percentage
        val scrollPercentage = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange.toFloat()
        // The right shape starts moving only after 40% collapse. With a totalScrollRange of 200
        // and an offset of -100, scrollPercentage is 0.5 and this is 0.1, so the left shape moves
        // left by half its width and the right shape moves right by a tenth of its width.
        val rightScrollPercentage = (scrollPercentage - 0.4f).coerceAtLeast(0f)

        shapeLeft?.run {
            translationX = scrollPercentage * measuredWidth * -1f
        }

        shapeRight?.run {
            translationX = rightScrollPercentage * measuredWidth
        }

        // Only full collapse, where abs(offset) equals totalScrollRange, gives the scrim colour;
        // every other offset leaves the status bar transparent.
        if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
            // Collapsed
            requireActivity().window.statusBarColor = requireContext().getColor(R.color.status_bar_color_scrim)
        } else if (verticalOffset == 0) {
            // Expanded
            requireActivity().window.statusBarColor = Color.TRANSPARENT
        } else {
            // Somewhere in between
            // -> Make it transparent
            requireActivity().window.statusBarColor = Color.TRANSPARENT
        }
    }
}
