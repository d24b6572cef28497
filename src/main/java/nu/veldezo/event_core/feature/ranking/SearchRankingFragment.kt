package nu.veldezo.event_core.feature.ranking

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentSearchRankingsBinding
import app.eventfilter.FunctionObserverAdapter
import extensions.observeEvent
import extensions.onTextChanged
import extensions.viewBinding
import app.main.StartupViewModel
import nav.lazyNavController
import app.ranking.ParticipantRankingAdapter
import ranking.RankingScrollListener
import app.ranking.RankingViewModel2
import ranking.SearchRankingArgs
import app.ranking.SearchRankingBinder
import app.ranking.SearchRankingCallback
import app.ranking.SearchRankingClickListener
import ranking.SearchRankingEventObserver
import app.ranking.SearchRankingInsetsListener
import ranking.SearchRankingItemCallback
import event.ActiveEventHolder

@AndroidEntryPoint
class SearchRankingFragment : Hilt_SearchRankingFragment() {

    /**
     * The teardown block clears the recycler's adapter so the adapter, which is a fragment field,
     * does not keep the destroyed view hierarchy alive.
     */
    val binding: FragmentSearchRankingsBinding by viewBinding(FragmentSearchRankingsBinding::bind) {
        it.recycler.adapter = null
    }

    val viewModel: RankingViewModel2 by viewModels()

    val eventViewModel: StartupViewModel by activityViewModels()

    val navController by lazyNavController()

    val args: SearchRankingArgs by navArgs()

    /**
     * Built once per fragment instance, so it survives view recreation; the viewBinding teardown
     * detaches it from the old recycler.
     */
    val adapter = ParticipantRankingAdapter(
        this,
        SearchRankingCallback(this, 0),
        SearchRankingItemCallback(this, 0),
        SearchRankingItemCallback(this, 1),
        SearchRankingItemCallback(this, 2)
    )

    /**
     * The ranking id and filters come from navigation arguments and are pushed into the view model
     * before any view exists, so the first search already sees them.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        viewModel.rankingId.k(args.rankingId)
        viewModel.filters = args.filters
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.container, SearchRankingInsetsListener(this))
        binding.backButton.setOnClickListener(SearchRankingClickListener(this, 0))
        binding.searchInput.onTextChanged(SearchRankingCallback(this, 1))
        // The same listener class handles insets and swipe-to-refresh; the integer-free
        // constructor form here differs from the click listeners, which select behaviour by index.
        binding.swipeRefresh.setOnRefreshListener(SearchRankingInsetsListener(this))
        binding.filterIcon.setImageTintList(ActiveEventHolder.primaryColorList())
        binding.filterButton.setOnClickListener(SearchRankingClickListener(this, 1))
        binding.recycler.setOnScrollChangeListener(
            RankingScrollListener(this, 1)
        )
        binding.recycler.setAdapter(adapter)
        // Runs an initial search with whatever text the input holds; after a view recreation that
        // may be restored text rather than an empty string.
        viewModel
            .search(
                binding.searchInput.text.toString(), true
            )
        viewModel.rankings.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(SearchRankingCallback(this, 2), 3))
        viewModel.state.observe(
            viewLifecycleOwner,
            SearchRankingBinder(0, this)
        )
        viewModel.isRefreshing.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(SearchRankingCallback(this, 3), 3))
        // Observed with the view lifecycle so event updates stop being delivered once the view is
        // destroyed.
        observeEvent(
            eventViewModel.eventUpdates,
            viewLifecycleOwner,
            SearchRankingEventObserver(0, this)
        )
    }
}
