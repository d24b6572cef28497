/*
 * Turns an id from queryTrigger into a LiveData for one of three queries, chosen by type. Type 0
 * refreshes and observes the event, 1 loads the followed participants, and any other value loads
 * the routes.
 */
package app.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.repository.loadEvent
import app.repository.loadFollowing
import app.result.unwrap
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.FollowingResponse

/** Maps an event id to the event, the followed participants or the routes, depending on [type]. */
class EventQueryFunction(
    private val viewModel: EventDetailViewModel,
    private val type: Int
) : (Long?) -> LiveData<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Long?): LiveData<Any?> {

        return when (type) {
            0 ->  {
                // A null id posted to queryTrigger throws here, because every branch requires a
                // value.
                val id = p1!!
                // The refresh runs in viewModelScope while the observable is returned right away,
                // so the returned LiveData does not wait for the load. Any update must arrive
                // through observeEvent.
                viewModel.viewModelScope.launch {
                    viewModel.eventRepository.loadEvent(id).unwrap()
                }
                viewModel.eventRepository.observeEvent(p1) as LiveData<Any?>
            }
            1 ->  {
                val id = p1!!
                // The block runs when the LiveData becomes active. A null response emits nothing,
                // which leaves this LiveData without a value.
                liveData(EmptyCoroutineContext) {
                    val response: FollowingResponse? =
                        viewModel.participantsRepository.loadFollowing(id).unwrap() as FollowingResponse?
                    if (response != null) {
                        emit(response.participants)
                    }
                }
            }
            else ->  {
                val id = p1!!
                liveData(EmptyCoroutineContext) {
                    val routes: List<*>? =
                        viewModel.raceRepository.loadRoutes(id, "route", false).unwrap() as List<*>?
                    if (routes != null) {
                        emit(routes)
                    }
                }
            }
        }
    }
}
