// Left out of the build (README): cases of EventSideEffectHandler (kinds 3, 7, 9, 11 and the last case) that no
// caller builds and that name classes nothing in the tree holds, under these or other names: app.closechannel.CloseChannelManager,
// app.requests.LoadRequest / app.processing.RequestProcessor (a store read), app.selection.EventSelectionViewModel,
// app.animation.AnimatedValueHolder, nu.veldezo.event_core.data.model.EventListFilter; they cannot compile under these names.
package app.eventlist

import app.animation.AnimatedValueHolder
import app.calendar.EventCalendarViewModel
import app.closechannel.CloseChannelManager
import app.logging.Log2
import app.processing.RequestProcessor
import app.requests.LoadRequest
import app.selection.EventSelectionViewModel
import app.storage.AppPreferences
import com.garvizo.close.channel.sdk.CloseChannelController
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.update
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventListFilter
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.data.model.Profile

// The cases moved out of EventSideEffectHandler.emit, with the member only kind 7 used.
internal class EventSideEffectHandlerLeftOut internal constructor(
    private val kind: Int,
    private val target: Any,
) {

    /**
     * Completes the request's deferred with the store contents, or with the thrown error, so a
     * waiting caller is never left suspended.
     */
    suspend fun completeRequest(request: LoadRequest) {
        val deferred = request.deferred
        try {
            deferred.complete((target as RequestProcessor).source.store.read())
        } catch (e: Throwable) {
            deferred.completeExceptionally(e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun emitLeftOut(value: Any?) {
        when (kind) {
            3 -> {
                val (profile, event) = value as Pair<Profile?, Event?>
                // Nothing happens unless the event has a close channel; the callbacks then tie
                // registration to this event.
                if (event?.closeChannel != null) {
                    val manager = target as CloseChannelManager
                    val controller = CloseChannelController.getInstance(manager.context)
                    // Falls back to the stored unique identifier when there is no profile or id;
                    // that value may itself be null.
                    val userId = profile?.id?.toString()
                        ?: AppPreferences.shouldBackupPreferences.getString("unique_identifier", null)
                    controller.registerUser(
                        userId,
                        profile?.fullName(),
                        { manager.onUserRegistered(event) },
                        {},
                    )
                    // Runs straight after the registration call, without waiting for its success
                    // callback.
                    manager.refreshUnreadCount()
                }
            }
            7 -> {
                completeRequest(value as LoadRequest)
            }
            9 -> {
                (target as EventSelectionViewModel).selectedItem.update { null }
            }
            11 -> {
                // Any numeric emission is narrowed to Float, so a Double or Long may lose
                // precision.
                val floatValue = (value as Number).toFloat()
                (target as AnimatedValueHolder).animatable.updateTarget(floatValue)
            }
            else -> {
                val events = value as List<Event>?
                val viewModel = target as EventCalendarViewModel
                // The automatic scroll happens at most once; once the flag is set, later pages are
                // ignored here.
                if (!viewModel.hasScrolledToDate) {
                    // Only on the default filter and while a next page exists; otherwise the list
                    // is left alone and no more pages are requested.
                    if (viewModel.pagination?.links?.next != null &&
                        viewModel.filter.value == EventListFilter.DEFAULT
                    ) {
                        val now = ZonedDateTime.now()
                        // Requires a non-null list, and the match is on an exact equal instant, so
                        // a start date differing by any time part is not found.
                        val currentIndex = events!!.indexOfFirst { it.startDate == now }
                        if (currentIndex != -1) {
                            Log2.d("Found the event on the current date")
                            viewModel.hasScrolledToDate = true
                            viewModel.scrollPosition.value = currentIndex
                            return
                        }
                        // Every event needs a start date here; a null one throws.
                        val pastIndex = events.indexOfFirst { it.startDate!! < now }
                        val futureIndex = events.indexOfFirst { it.startDate!! > now }
                        // Events on both sides of now mean today lies inside the loaded range, so
                        // the view scrolls to the first past event.
                        if (pastIndex != -1 && futureIndex != -1) {
                            Log2.d("Found events before and after current date")
                            viewModel.hasScrolledToDate = true
                            viewModel.scrollPosition.value = pastIndex
                            return
                        }
                        // Otherwise another page is requested, and this check runs again when the
                        // longer list is emitted.
                        viewModel.loadNextPage()
                    }
                }
            }
        }
    }
}
