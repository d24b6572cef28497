/*
 * Shows the explore screen: a collapsing app bar, pull to refresh, and four lists for header
 * items, races, shortcuts and featured items. The adapters are created with the fragment and
 * attached to their recyclers each time the view is created. View creation also logs a view event,
 * wires insets, refresh, the app bar listener and its outline, and binds the favourites button to
 * the live tracking feature. Each list and state from ExploreViewModel, plus the unread
 * notification count, is observed while the view lives; onOffsetChanged only gates refreshing on
 * the app bar position.
 */
package nu.veldezo.event_core.feature.explore

import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import app.notifications.NotificationBadge
import app.eventfilter.FunctionObserverAdapter
import events.ExploreEventsAdapter
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import explore.AppBarOutlineProvider
import explore.ExploreActionHandler
import explore.ExploreDeferredAction
import explore.ExploreInsetsListener
import explore.ExploreHeaderAdapter
import explore.ExploreViewModel
import explore.FeaturedAdapter
import extensions.viewBinding
import features.FeatureViews
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import nu.veldezo.event_core.databinding.FragmentExploreBinding
import nu.veldezo.event_core.global.Feature
import app.timeline.ShortcutAdapter
import analytics.EventProperties

@AndroidEntryPoint
class ExploreFragment : Hilt_ExploreFragment(), AppBarLayout.OnOffsetChangedListener {

    var windowInsets: RecyclerView.ItemDecoration? = null
    val binding by viewBinding(FragmentExploreBinding::bind, ExploreActionHandler(this, 11))
    val exploreViewModel by viewModels<ExploreViewModel>()
    val navigator: Lazy<NavController> = lazy { findNavController() }
    val navController by navigator
    /**
     * These only read through navController and exploreViewModel, so the navigation controller is
     * still resolved lazily on its first read.
     */
    val navArgs: NavController get() = navController
    val viewModel get() = exploreViewModel
    /**
     * Created with the fragment rather than its view, so they survive view recreation and keep
     * their items until the observers deliver new data; onViewCreated attaches them again to the
     * new recyclers.
     */
    val featuredAdapter = ExploreHeaderAdapter(ExploreActionHandler(this, 12))
    val eventsAdapter = ExploreEventsAdapter(this, ExploreActionHandler(this, 1))
    val liveAdapter = ShortcutAdapter(ExploreActionHandler(this, 2))
    val newsAdapter = FeaturedAdapter(ExploreActionHandler(this, 3))
    /**
     * Built by ExploreDeferredAction on the first read of lazyContent or newsletterSnackbar; the
     * cast in newsletterSnackbar throws ClassCastException if the value is not a ShieldController.
     */
    val lazyContent by lazy(ExploreDeferredAction(this, 0))
    // The subscribed message (ExploreDeferredAction kind 0) that EventSideEffectHandler kind 2 slides in and out.
    val newsletterSnackbar get() = lazyContent as app.overlay.ShieldController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logged in onViewCreated, so it fires again every time the view is recreated, for example
        // on return from the back stack.
        exploreViewModel.analytics.sender.track(AnalyticsEvent("explore_view", EventProperties(null, 3)))

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ExploreInsetsListener(this))

        FeatureViews.bindVisibility(binding.favoritesButton, arrayOf(Feature.LIVE_TRACKING), true, ExploreActionHandler(this, 4))

        // Setup swipe to refresh
        binding.swipeRefresh.setOnRefreshListener(ExploreInsetsListener(this))

        // The outline from AppBarOutlineProvider casts the shadow, and clipToOutline makes that
        // same shape bound the bar's content as well.
        binding.appBarLayout.apply {
            // Add scroll listener
            addOnOffsetChangedListener(this@ExploreFragment)
            // Add outline provider for drop shadow
            outlineProvider = AppBarOutlineProvider(this, 0)
            // Enable clipping
            clipToOutline = true
        }

        binding.headerRecycler.adapter = featuredAdapter
        binding.raceRecycler.adapter = eventsAdapter
        binding.widgetRecycler.adapter = liveAdapter
        binding.featuredRecycler.adapter = newsAdapter

        // The count becomes a Boolean before it is observed, so 3 unread gives true and 0 gives
        // false. map emits on every change of the count, so the handler can get the same Boolean
        // twice in a row.
        NotificationBadge.unreadCount.map { it > 0 }.observe(viewLifecycleOwner, FunctionObserverAdapter(ExploreActionHandler(this, 0), 9))
        exploreViewModel.loading.observe(viewLifecycleOwner, FunctionObserverAdapter(ExploreActionHandler(this, 5), 9))
        exploreViewModel.header.observe(viewLifecycleOwner, FunctionObserverAdapter(ExploreActionHandler(this, 6), 9))
        exploreViewModel.raceFlow.observe(viewLifecycleOwner, FunctionObserverAdapter(ExploreActionHandler(this, 7), 9))
        exploreViewModel.shortcuts.observe(viewLifecycleOwner, FunctionObserverAdapter(ExploreActionHandler(this, 8), 9))
        exploreViewModel.highlights.observe(viewLifecycleOwner, FunctionObserverAdapter(ExploreActionHandler(this, 9), 9))
        // asLiveData lets the flow follow the same view lifecycle: collection starts when the
        // observer becomes active and is cancelled after the default timeout once it is inactive.
        exploreViewModel.contactFlow.asLiveData().observe(viewLifecycleOwner, FunctionObserverAdapter(ExploreActionHandler(this, 10), 9))
    }

    /**
     * Decide whether to enable pull to refresh
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The offset is 0 only when the bar is fully expanded; a collapse of even one pixel makes
        // it negative and turns refreshing off.
        binding.swipeRefresh.isEnabled = verticalOffset == 0
    }
}
