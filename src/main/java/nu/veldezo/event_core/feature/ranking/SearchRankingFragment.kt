/*
 * Shows a searchable, paged list for one ranking and connects the screen's controls to
 * RankingViewModel2. The navigation arguments are copied into the view model in onCreate, so they
 * are in place before onViewCreated starts the first search. The adapter asks the view model for
 * the previous or next page when it needs one. New results and the refresh state come back through
 * LiveData observers that are bound to the view lifecycle.
 */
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
import extensions.onTextChanged
import extensions.viewBinding
import app.main.StartupViewModel
import nav.lazyNavController
import app.ranking.ParticipantRankingAdapter
import app.ranking.ScrollToTopListener
import app.ranking.RankingViewModel2
import ranking.SearchRankingArgs
import app.ranking.onCloseClick
import app.ranking.onNewResultList
import app.ranking.onParticipantClick
import app.ranking.onQueryChanged
import app.ranking.onRefreshingChanged
import app.ranking.onScrollToTopClick
import app.ranking.onSearchListener
import app.ranking.setupInsetsHandler
import event.ActiveEventHolder

@AndroidEntryPoint
class SearchRankingFragment : Hilt_SearchRankingFragment() {

    /**
     * The callback passed to viewBinding removes the adapter from the recycler, because the
     * adapter is a fragment field that lives longer than any single view.
     */
    val binding: FragmentSearchRankingsBinding by viewBinding(FragmentSearchRankingsBinding::bind) {
        it.recycler.adapter = null
    }

    val viewModel: RankingViewModel2 by viewModels()

    /**
     * This view model is scoped to the host activity, so the fragment shares one instance with the
     * activity's other fragments.
     */
    val eventViewModel: StartupViewModel by activityViewModels()

    val navController by lazyNavController()

    val args: SearchRankingArgs by navArgs()

    /**
     * The adapter is built when the fragment is constructed, before any view exists. Its paging
     * lambdas read viewModel only when they are called.
     */
    val adapter = ParticipantRankingAdapter(
        this,
        onParticipantClick(),
        onParticipantClick(),
        { viewModel.loadPreviousPage() },
        { viewModel.loadNextPage() }
    )

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // This runs on every onCreate, including after recreation, and writes the same args into
        // the view model each time.
        viewModel.rankingId.value = args.rankingId
        viewModel.raceId = args.raceId
        viewModel.filters = args.filters
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, setupInsetsHandler())
        binding.back.setOnClickListener(onCloseClick())
        binding.searchBar.onTextChanged(onQueryChanged())
        binding.swipeRefresh.setOnRefreshListener(onSearchListener())
        binding.arrow.setImageTintList(ActiveEventHolder.primaryColorList())
        binding.scrollToTopButton.setOnClickListener(onScrollToTopClick())
        binding.recycler.setOnScrollChangeListener(
            ScrollToTopListener(this, 1)
        )
        binding.recycler.setAdapter(adapter)
        // The first search uses whatever text the search bar holds when the view is created, which
        // may be restored text after recreation.
        viewModel
            .search(
                binding.searchBar.text.toString(), true
            )
        // Each handler is created once and then reused on every emission.
        val onList = onNewResultList()
        viewModel.rankings.observe(viewLifecycleOwner) { onList(it) }
        val onRefreshing = onRefreshingChanged()
        viewModel.isRefreshing.observe(viewLifecycleOwner) { onRefreshing(it) }
    }
}
