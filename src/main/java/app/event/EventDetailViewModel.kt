/*
 * Exposes an event, its summary, the followed participants and the routes as LiveData, all keyed
 * off one id posted to queryTrigger.
 */
package app.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.ranking.SenderHolder
import app.repository.EventRepository
import app.repository.ParticipantRepository
import app.repository.RaceRepository
import app.tracking.EventMiscLambda
import app.viewmodel.BaseViewModel

class EventDetailViewModel(
    val eventRepository: EventRepository,
    val participantsRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    val service: SenderHolder?
) : BaseViewModel() {

    /**
     * Setting an id here restarts the three switchMap sources for that id. Nothing loads until a
     * value is set and an observer is active.
     */
    val queryTrigger: MutableLiveData<Long> = MutableLiveData<Long>()

    /**
     * switchMap detaches the previous id's source when a new id arrives. The number passed in
     * selects the query branch in EventQueryFunction.
     */
    val event: LiveData<Any?> = this.queryTrigger.switchMap(
        EventQueryFunction(
            this,
            0
        )
    )

    /**
     * distinctUntilChanged drops a mapped value equal to the previous one, so an equal summary
     * does not reach observers twice.
     */
    val summary =
        event.map(EventMiscLambda(23)).distinctUntilChanged()

    val following: LiveData<Any?> = this.queryTrigger.switchMap(
        EventQueryFunction(
            this,
            1
        )
    )

    val routes: LiveData<Any?> = this.queryTrigger.switchMap(
        EventQueryFunction(
            this,
            2
        )
    )
}
