/*
 * Shows rankings for the selected race: a horizontal list of rankings to pick from, a paged list
 * of participant results, and the linked participant's own ranking. RankingViewModel supplies the
 * data as LiveData observed against the view lifecycle, while the profile comes from the
 * activity-scoped StartupViewModel. Clicks, observers and adapter callbacks are small classes
 * built with this fragment and a number that tells their cases apart. The race itself is picked
 * elsewhere and comes back as a fragment result registered in onCreate.
 */
package nu.veldezo.event_core.feature.ranking

import analytics.AnalyticsEvent as TrackedEvent
import app.dispatch2.FragmentBindingCleanup
import participant.detail2.FunctionObserver
import app.ranking.HorizontalRankingAdapter
import app.listeners.SwitchCallback
import app.ranking.ParticipantRankingAdapter
import app.ranking.RankingClickListener
import app.ranking.RankingInsetsListener
import app.ranking.RankingListBinder
import app.ranking.RankingListObserver
import app.ranking.RankingObserver
import app.ranking.RankingUpdateObserver
import app.ranking.RankingViewModel
import app.ranking.ScrollToTopListener
import app.util.ColorResolver
import app.main.StartupViewModel
import app.analytics.event.AnalyticsEvent
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.map
import event.ActiveEventHolder
import android.os.Bundle
import android.view.View
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui2.UiHelpers

class RankingListFragment : Hilt_RankingListFragment() {

    val binding by ColorResolver.viewBinding(this, RankingListBinder, FragmentBindingCleanup(5))
    val viewModel: RankingViewModel by viewModels()
    val sharedViewModel: StartupViewModel by activityViewModels()
    val permissions by UiHelpers.lazyController(this)

    /**
     * The adapters are fields, so the same objects outlive any one view and are reattached in
     * onViewCreated.
     */
    val listAdapter: HorizontalRankingAdapter = HorizontalRankingAdapter(RankingListObserver(this, 0))
    /**
     * Both click callbacks are the same case (1). The last two lambdas ask the view model for the
     * previous and next page, so the adapter drives paging.
     */
    val rankingAdapter: ParticipantRankingAdapter = ParticipantRankingAdapter(
        this,
        RankingListObserver(this, 1),
        RankingListObserver(this, 1),
        { viewModel.loadPreviousPage() },
        { viewModel.loadNextPage() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listen for selected race results
        val onRaceSelected = SwitchCallback(1, this)
        // Registered once per fragment instance in onCreate rather than once per view. Results
        // sent under request_selected_race are passed on to the SwitchCallback built with 1.
        setFragmentResultListener("request_selected_race") { key, result -> onRaceSelected(key, result) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.analytics.tracker.track(TrackedEvent("rankings_view", AnalyticsEvent(null, 3)))

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, RankingInsetsListener(this))


        binding.appBarLayout.layoutTransition.setAnimateParentHierarchy(false)

        binding.raceContainer.setOnClickListener(RankingClickListener(this, 0))

        binding.filterButton.run {
            imageTintList = ActiveEventHolder.primaryColorStateList()
            setOnClickListener(RankingClickListener(this@RankingListFragment, 1))
        }
        binding.searchButton.run {
            imageTintList = ActiveEventHolder.primaryColorStateList()
            setOnClickListener(RankingClickListener(this@RankingListFragment, 2))
        }

        binding.infoButton.setOnClickListener(RankingClickListener(this, 3))

        // Refresh
        binding.swipeRefresh.setOnRefreshListener(RankingInsetsListener(this))

        binding.arrow.imageTintList = ActiveEventHolder.primaryColorStateList()
        binding.scrollToTopButton.setOnClickListener(RankingClickListener(this, 4))

        binding.rankingRecycler.adapter = listAdapter
        // Disable layout transitions
        binding.recyclerContainer.layoutTransition.setAnimateParentHierarchy(false)
        binding.resultsRecycler.setOnScrollChangeListener(ScrollToTopListener(this, 0))

        binding.resultsRecycler.adapter = rankingAdapter
        binding.linkedParticipant.root.setOnClickListener(RankingClickListener(this, 5))



        viewModel.selectedRankingLive.observe(viewLifecycleOwner, RankingObserver(this, 0))

        viewModel.rankingSelectionLive.observe(viewLifecycleOwner, RankingObserver(this, 1))

        // selectableRankings has two observers: this one forwards the list to RankingListObserver
        // 5, and the next one switches the empty state.
        viewModel.selectableRankings.observe(viewLifecycleOwner, FunctionObserver(RankingListObserver(this, 5), 1))
        // A race without a ranking says so instead of showing an empty list.
        viewModel.selectableRankings.observe(viewLifecycleOwner) {
            // An empty list shows noRankingText and hides timingType, and a list with any entry
            // does the reverse, so exactly one of the two is visible.
            view.findViewById<View>(R.id.noRankingText).visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            binding.timingType.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }

        viewModel.rankingList.observe(viewLifecycleOwner, FunctionObserver(RankingListObserver(this, 9), 1))

        viewModel.refreshing.observe(viewLifecycleOwner, FunctionObserver(RankingListObserver(this, 2), 1))

        viewModel.myRanking.observe(viewLifecycleOwner, FunctionObserver(RankingListObserver(this, 6), 1))

        // Derived from myRanking: true when a ranking exists and false for null, so
        // RankingListObserver 7 only learns whether there is one.
        viewModel.myRanking.map { it != null }.observe(viewLifecycleOwner, FunctionObserver(RankingListObserver(this, 7), 1))

        // A filter saved on the filter screen reloads the shown ranking with it.
        viewModel.rankingFilter.observe(viewLifecycleOwner) { viewModel.applyFilter(it as nu.veldezo.event_core.data.model.RankingFilter?) }

        // The profile comes from the activity-scoped view model, so it is shared with other
        // screens in the same activity; a change (not a missing profile) reloads the ranking.
        ColorResolver.observeEvent(sharedViewModel.profile, viewLifecycleOwner, RankingListObserver(this, 10))
    }
}
