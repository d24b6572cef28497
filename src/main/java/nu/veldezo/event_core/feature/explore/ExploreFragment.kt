package nu.veldezo.event_core.feature.explore

import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import deeplinks.DeeplinkBus
import app.eventfilter.FunctionObserverAdapter
import events.ExploreEventsAdapter
import explore.AppBarOutlineProvider
import explore.ExploreActionHandler
import explore.ExploreComposeContent
import explore.ExploreDeferredAction
import explore.ExploreInsetsListener
import explore.ExploreLazyProvider
import explore.ExploreStartCoroutine
import explore.ExploreViewModel
import explore.FeaturedAdapter
import explore.NewsAdapter
import explore.WeatherContent
import extensions.viewBinding
import features.showForFeatures
import kotlinx.coroutines.launch
import m1.l0_2
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import nu.veldezo.event_core.databinding.FragmentExploreBinding
import nu.veldezo.event_core.global.Feature
import overlay.ExploreOverlay
import app.timeline.ShortcutAdapter
import app.util.ColorResolver
import analytics.EventProperties

/**
 * Explore dashboard; it combines featured, event, live and news lists with Compose sections, each
 * list fed by its own view model flow.
 */
@AndroidEntryPoint
class ExploreFragment : Hilt_ExploreFragment(), AppBarLayout.OnOffsetChangedListener {

    var overlay: ExploreOverlay? = null
    val binding by viewBinding(FragmentExploreBinding::bind, ExploreActionHandler(this, 11))
    val exploreViewModel by viewModels<ExploreViewModel>()
    val navigator: Lazy<NavController> = lazy { findNavController() }
    val navController by navigator
    /**
     * Adapters are created with the fragment, not the view, so they keep their data when the view
     * is recreated and are reattached in onViewCreated.
     */
    val featuredAdapter = FeaturedAdapter(ExploreActionHandler(this, 12))
    val eventsAdapter = ExploreEventsAdapter(this, ExploreActionHandler(this, 1))
    val liveAdapter = ShortcutAdapter(ExploreActionHandler(this, 2))
    val newsAdapter = NewsAdapter(ExploreActionHandler(this, 3))
    val lazyContent by lazy(ExploreLazyProvider(this, 0))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logged from onViewCreated, so it fires again each time the view is recreated, unlike the
        // overview screen's onCreate log.
        exploreViewModel.analytics.logger.log(AnalyticsEvent("explore_view", EventProperties(null, 3)))

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ExploreInsetsListener(this))

        // Limits layout change animations to this container, so showing or hiding sections does
        // not animate parent layouts.
        binding.content.layoutTransition.setAnimateParentHierarchy(false)

        // The live tracking container is shown only when the LIVE_TRACKING feature is on.
        binding.liveTrackingContainer.showForFeatures(arrayOf(Feature.LIVE_TRACKING), true, ExploreActionHandler(this, 4))

        binding.timetable.setOnClickListener(ExploreDeferredAction(this, 0))

        // Setup icon tint
        binding.runIcon.imageTintList = ColorResolver.tintList()

        // Setup swipe to refresh
        binding.swipeRefreshLayout.setOnRefreshListener(ExploreInsetsListener(this))

        // Clipping to the outline is needed for the outline provider's shape to cut the app bar
        // and cast its drop shadow.
        binding.appbar.apply {
            // Add scroll listener
            addOnOffsetChangedListener(this@ExploreFragment)
            // Add outline provider for drop shadow
            outlineProvider = AppBarOutlineProvider(this, 0)
            // Enable clipping
            clipToOutline = true
        }

        binding.featuredList.adapter = featuredAdapter
        binding.eventsList.adapter = eventsAdapter
        binding.liveEventsList.adapter = liveAdapter
        binding.newsList.adapter = newsAdapter

        binding.settingsCompose.apply {
            setViewCompositionStrategy(l0_2.b)
            setContent { ExploreComposeContent(exploreViewModel) }
        }

        // Weather
        if (Feature.WEATHER.isEnabled) {
            binding.weatherCompose.apply {
                setViewCompositionStrategy(l0_2.b)
                setContent { WeatherContent(exploreViewModel) }
            }
        }

        // Deeplinks come from the shared DeeplinkBus here, not from MainViewModel as on the other
        // screens.
        DeeplinkBus.deeplink.observe(viewLifecycleOwner, FunctionObserverAdapter(ExploreActionHandler(this, 0), 9))
        exploreViewModel.dashboardFlow.observe(viewLifecycleOwner, FunctionObserverAdapter(ExploreActionHandler(this, 5), 9))
        exploreViewModel.filterFlow.observe(viewLifecycleOwner, FunctionObserverAdapter(ExploreActionHandler(this, 6), 9))
        exploreViewModel.featuredEventsFlow.observe(viewLifecycleOwner, FunctionObserverAdapter(ExploreActionHandler(this, 7), 9))
        exploreViewModel.liveEventsFlow.observe(viewLifecycleOwner, FunctionObserverAdapter(ExploreActionHandler(this, 8), 9))
        exploreViewModel.newsFlow.observe(viewLifecycleOwner, FunctionObserverAdapter(ExploreActionHandler(this, 9), 9))
        exploreViewModel.raceListFlow.observe(viewLifecycleOwner, FunctionObserverAdapter(ExploreActionHandler(this, 10), 9))

        lifecycleScope.launch(block = ExploreStartCoroutine(this, null))
    }

    /**
     * Decide whether to enable pull to refresh
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Exact equality means any partial collapse disables refresh; offsets are never positive,
        // so this matches the overview screen's >= 0 check.
        binding.swipeRefreshLayout.isEnabled = verticalOffset == 0
    }
}
