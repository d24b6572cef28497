package app.ranking2

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import app.dispatch2.FragmentBindingCleanup
import app.listeners.DateOfBirthTransform
import app.race.DelegatingCallback
import app.ranking.SenderHolder
import app.repository.RankingRepository
import app.viewmodel.BaseViewModel

import livedata.FlowUtils

import nu.veldezo.event_core.data.model.FilterOption
import androidx.lifecycle.switchMap
import androidx.lifecycle.map

class FilterViewModel(
    val repository: RankingRepository,
    val stateHolder: SenderHolder
) : BaseViewModel() {

    val filterChanges = MutableLiveData<FilterOption>()
    val queryInput = MutableLiveData<String>()
    val resultsMediator: MediatorLiveData<Unit>

    init {
        // Each new query passes through DateOfBirthTransform to produce a derived LiveData.
        val queryResults = queryInput.switchMap(DateOfBirthTransform(4, this))
        val mediator = MediatorLiveData<Unit>()
        // Passes every query result on to the mediator
        val forwarder = ValueForwarder(mediator, 0)
        mediator.addSource(queryResults, DelegatingCallback(forwarder, 3))
        resultsMediator = mediator
    }

    /**
     * Changes to a single filter and query results both feed into resultLiveData, so either one
     * triggers a new result.
     */
    val resultLiveData = (FlowUtils.merge(filterChanges, resultsMediator)).map(FragmentBindingCleanup(11))
}
