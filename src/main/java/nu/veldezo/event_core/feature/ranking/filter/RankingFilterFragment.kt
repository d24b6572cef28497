/*
 * Builds the ranking filter screen. It records an analytics view event, wires the back, reset and
 * confirm buttons, and hands four filter definitions (sport, gender, age range and favourites) to
 * FilterViewModel. The ranking id from the navigation args is set in onCreate. The filter
 * definitions are built in onViewCreated because their labels come from string resources that need
 * a Context. Loading and applied-filter state come back through LiveData observers bound to the
 * view lifecycle.
 */
package nu.veldezo.event_core.feature.ranking.filter

import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentRankingFilterBinding
import app.eventfilter.FunctionObserverAdapter
import extensions.viewBinding
import app.ranking2.FilterAdapter
import app.ranking2.FilterViewModel
import app.ranking2.RankingFilterClickListener
import app.ranking2.RankingFilterFlowCallback
import app.ranking2.RankingFilterFragmentArgs
import app.ranking2.RankingFilterObserver
import app.ranking2.SpacingDecoration
import nav.lazyNavController
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.FilterType
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TextOption
import nu.veldezo.shared.data.model.Gender
import participant.ParticipantFooterViewBinder
import event.ActiveEventHolder
import analytics.EventProperties
import app.listeners.SwitchCallback

@AndroidEntryPoint
class RankingFilterFragment : Hilt_RankingFilterFragment() {

    /**
     * Removes the adapter from the recycler in the callback passed to viewBinding, so the recycler
     * and the adapter field no longer reference each other.
     */
    val binding: FragmentRankingFilterBinding by viewBinding(FragmentRankingFilterBinding::bind) {
        it.recycler.adapter = null
    }

    val viewModel: FilterViewModel by viewModels()

    val navController by lazyNavController()

    /**
     * Reading this before onViewCreated throws UninitializedPropertyAccessException. A new
     * instance is assigned on each onViewCreated.
     */
    lateinit var adapter: FilterAdapter

    val args: RankingFilterFragmentArgs by navArgs()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // setValue must be called on the main thread. onCreate runs there, and it runs before any
        // view exists.
        viewModel.rankingId.setValue(args.rankingId)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Track that the filter screen was shown
        viewModel.analytics.sender.track(AnalyticsEvent("ranking_filters_view", EventProperties()))
        ViewCompat.setOnApplyWindowInsetsListener(binding.content, ParticipantFooterViewBinder(2, this))
        binding.back.setOnClickListener(RankingFilterClickListener(this, 0))
        binding.loader.setIndeterminateTintList(ActiveEventHolder.primaryColorList())
        binding.reset.setOnClickListener(RankingFilterClickListener(this, 1))
        binding.buttonConfirm.setOnClickListener(RankingFilterClickListener(this, 2))
        // A fresh adapter is created for every new view, because the earlier one was removed from
        // the old recycler.
        adapter =
            FilterAdapter(SwitchCallback(3, this), RankingFilterFlowCallback(0))
        binding.recycler.addItemDecoration(SpacingDecoration(0, this))
        binding.recycler.setAdapter(adapter)
        val context = requireContext()
        // Every sport except UNKNOWN is offered, keyed by its key and labelled with its localized
        // name. For example, an enum with six values gives five options, in declaration order.
        val sportOptions = Sport.values()
            .filter { it != Sport.UNKNOWN }
            .map { TextOption(it.key, context.getString(it.nameRes)) }
        // Only MALE and FEMALE are offered, in that order, each labelled through its
        // translatedName resource.
        val genderOptions = listOf(
            TextOption(Gender.MALE.key, context.getString(Gender.MALE.translatedName)),
            TextOption(Gender.FEMALE.key, context.getString(Gender.FEMALE.translatedName))
        )
        // The list is rebuilt and set again on every onViewCreated, so its labels follow the
        // current locale. The explicit order values 0 to 3 match the list's own order. The age
        // slider has fixed bounds of 7.0 to 110.0, and the favourites toggle carries no options.
        viewModel.filterOptions.setValue(
            listOf(
                FilterOption(
                    "sport_type",
                    context.getString(R.string.ranking_filter_title_sport),
                    context.getString(R.string.ranking_filter_placeholder_select_sport),
                    FilterType.TEXT_PICKER,
                    sportOptions,
                    order = 0
                ),
                FilterOption(
                    "gender",
                    context.getString(R.string.ranking_filter_title_gender),
                    context.getString(R.string.ranking_filter_placeholder_select_gender),
                    FilterType.TEXT_PICKER,
                    genderOptions,
                    order = 1
                ),
                FilterOption(
                    "age",
                    context.getString(R.string.ranking_filter_title_age),
                    inputType = FilterType.RANGE_SLIDER,
                    minValue = 7.0,
                    maxValue = 110.0,
                    order = 2
                ),
                FilterOption(
                    "favourites",
                    context.getString(R.string.ranking_filter_title_favourite_participants),
                    inputType = FilterType.TOGGLE,
                    order = 3
                )
            )
        )
        // Both observers are bound to viewLifecycleOwner, so they stop receiving updates when the
        // view is destroyed and are registered again on the next view.
        viewModel.loading.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(RankingFilterObserver(this, 0), 5)
        )
        viewModel.appliedFilters.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(RankingFilterObserver(this, 1), 5)
        )
    }
}
