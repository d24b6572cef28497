package nu.veldezo.event_core.feature.ranking

import A1.TrackedEvent
import app.dispatch2.FragmentBindingCleanup
import Ae.RaceResultListener
import participant.detail2.FunctionObserver
import Bf.HorizontalRankingAdapter
import app.ranking.ParticipantRankingAdapter
import app.ranking.RankingClickListener
import app.ranking.RankingInsetsListener
import app.ranking.RankingListBinder
import app.ranking.RankingListObserver
import app.ranking.RankingObserver
import Bf.RankingStateObserver
import app.ranking.RankingUpdateObserver
import app.ranking.RankingViewModel
import app.ranking.ScrollToTopListener
import app.util.ColorResolver
import app.main.StartupViewModel
import Vd.AnalyticsEvent
import W.FragmentResults
import event.ActiveEventHolder
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui2.UiHelpers

class RankingListFragment : Hilt_RankingListFragment() {

    val binding by ColorResolver.viewBinding(this, RankingListBinder.INSTANCE, FragmentBindingCleanup(5))
    val viewModel: RankingViewModel by viewModels()
    val sharedViewModel: StartupViewModel by activityViewModels()
    val permissions by UiHelpers.lazyController(this)

    val listAdapter: HorizontalRankingAdapter = HorizontalRankingAdapter(RankingUpdateObserver(this, 0))
    val rankingAdapter: ParticipantRankingAdapter = ParticipantRankingAdapter(
        this,
        RankingUpdateObserver(this, 1),
        RankingObserver(this, 0),
        RankingObserver(this, 1),
        RankingObserver(this, 2),
    )

    /**
     * The result listener is registered in onCreate, not onViewCreated, so a race selected while
     * the view is gone is still delivered and only one listener exists per fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listen for selected race results
        FragmentResults.setListener(this, "request_selected_race", RaceResultListener(1, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.analytics.tracker.track(TrackedEvent("rankings_view", AnalyticsEvent(null, 3)))

        // Insets are handled on the root layout; the same listener class also serves as the
        // swipe-refresh callback below.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, RankingInsetsListener(this))


        // Stops header layout changes from animating parent views as well.
        binding.header.layoutTransition.setAnimateParentHierarchy(false)

        // Click listeners share one class and are told apart by index 0 to 5; adding a button
        // needs a new unused index.
        binding.raceSelector.setOnClickListener(RankingClickListener(this, 0))

        binding.filterIcon.imageTintList = ActiveEventHolder.primaryColorStateList()
        binding.filterButton.run {
            imageTintList = ActiveEventHolder.primaryColorStateList()
            setOnClickListener(RankingClickListener(this@RankingListFragment, 1))
        }
        binding.subRaceFilterButton.run {
            imageTintList = ActiveEventHolder.primaryColorStateList()
            setOnClickListener(RankingClickListener(this@RankingListFragment, 2))
        }

        binding.infoButton.setOnClickListener(RankingClickListener(this, 3))

        // Refresh
        binding.swipeRefresh.setOnRefreshListener(RankingInsetsListener(this))

        binding.jumpIcon.imageTintList = ActiveEventHolder.primaryColorStateList()
        binding.jumpButton.setOnClickListener(RankingClickListener(this, 4))

        // Adapters are fields of the fragment, so they keep their data across view recreation and
        // are only reattached here.
        binding.raceTabs.adapter = listAdapter
        // Disable layout transitions
        binding.rankingContainer.layoutTransition.setAnimateParentHierarchy(false)
        binding.rankingList.setOnScrollChangeListener(ScrollToTopListener(this, 0))

        binding.rankingList.adapter = rankingAdapter
        binding.myRanking.container.setOnClickListener(RankingClickListener(this, 5))



        // Each observer is wrapped with the same adapter mode 1, and the index selects which
        // update runs; indices must match the view model field they observe.
        viewModel.raceTabs.observe(viewLifecycleOwner, FunctionObserver(RankingUpdateObserver(this, 2), 1))

        viewModel.rankings.observe(viewLifecycleOwner, FunctionObserver(RankingUpdateObserver(this, 4), 1))

        viewModel.loading.observe(viewLifecycleOwner, RankingStateObserver(this, 0))
        viewModel.refreshing.observe(viewLifecycleOwner, RankingStateObserver(this, 1))

        viewModel.sourceFilter.observe(viewLifecycleOwner, FunctionObserver(RankingUpdateObserver(this, 5), 1))

        viewModel.myRanking.observe(viewLifecycleOwner, FunctionObserver(RankingUpdateObserver(this, 6), 1))

        viewModel.myRankingPosition.observe(viewLifecycleOwner, FunctionObserver(RankingUpdateObserver(this, 7), 1))

        viewModel.subRaceFilter.observe(viewLifecycleOwner, FunctionObserver(RankingUpdateObserver(this, 8), 1))

        viewModel.jumpVisible.observe(viewLifecycleOwner, FunctionObserver(RankingUpdateObserver(this, 9), 1))

        // User preferences and the selected tab come from the activity-scoped view model, so they
        // are shared with other screens in the same activity.
        ColorResolver.observeState(sharedViewModel.userPreferences, viewLifecycleOwner, RankingListObserver(this, 0))
        sharedViewModel.selectedTab.observe(viewLifecycleOwner, FunctionObserver(RankingUpdateObserver(this, 10), 1))

        // The scroll event is observed as a one-shot event, so a list scroll is not repeated after
        // the view is recreated.
        ColorResolver.observeEvent(viewModel.scrollEvent, viewLifecycleOwner, RankingListObserver(this, 1))

        // View mode is observed last, after both adapters and every other observer are in place.
        viewModel.viewMode.observe(viewLifecycleOwner, FunctionObserver(RankingUpdateObserver(this, 3), 1))
    }
}
