package app.ranking2

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.dao.RankingFilterDao
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.RankingFilter

import app.dispatch2.FragmentBindingCleanup
import app.ranking.SenderHolder
import app.repository.RankingRepository
import app.viewmodel.BaseViewModel

import app.livedata.combineLatest

import nu.veldezo.event_core.data.model.FilterOption
import androidx.lifecycle.switchMap
import androidx.lifecycle.map

class FilterViewModel(
    val repository: RankingRepository,
    val analytics: SenderHolder
) : BaseViewModel() {

    val filterOptions = MutableLiveData<List<FilterOption>>()
    val rankingId = MutableLiveData<Long>()
    val filterValues: MediatorLiveData<Map<String, String>>

    init {
        // Each new ranking id observes that ranking's stored filter row.
        val queryResults = rankingId.switchMap { repository.observeRankingFilter(it) }
        val mediator = MediatorLiveData<Map<String, String>>()
        // Passes every stored filter's parameters on to the mediator
        val forwarder = LiveDataUpdater(mediator, 0)
        mediator.addSource(queryResults) { forwarder.invoke(it) }
        filterValues = mediator
    }

    /**
     * Changes to a single filter and query results both feed into appliedFilters, so either one
     * triggers a new result.
     */
    val appliedFilters = combineLatest(filterOptions, filterValues).map(FragmentBindingCleanup(11))

    /** The options with their values, as the filter list shows them. */
    @Suppress("UNCHECKED_CAST")
    val filterItems: LiveData<List<FilterItemData>>
        get() = appliedFilters as LiveData<List<FilterItemData>>

    /** Stores [filter] as its ranking's filter; the rankings screen reads it back from there. */
    fun saveFilter(filter: RankingFilter) {
        val dao: RankingFilterDao = repository.rankingFilterDao
        viewModelScope.launch { dao.insert(filter) }
    }
}
