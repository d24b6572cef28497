/*
 * Runs screen-specific side effects for values from several flows, where the integer kind passed
 * with a target object picks the branch. emit casts both the value and the target to the types
 * that branch expects, so a kind paired with the wrong target throws ClassCastException. The
 * branches cover building the events list, moving the route map camera, newsletter snackbars, live
 * tracking markers on two map screens, Compose interaction tracking and forwarding into a LiveData
 * builder. Both tracking branches share state in the view model: lastPassings holds the previous
 * snapshot, and mapHelper.markerJobs keeps one animation job per participant.
 */
package app.eventlist

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import app.calendar.EventCalendarViewModel
import app.event.model.EventOverviewItems
import app.event.model.EventsOverviewItemsKind
import app.logging.Log2
import app.tracking.TrackingData
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garvizo.close.channel.sdk.CloseChannelController
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.route.RouteMapFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.tracking.MapViewMode
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

// Flow collector shared by several screens; [kind] selects what an emitted value is applied to.
internal class EventSideEffectHandler internal constructor(
    private val kind: Int,
    private val target: Any,
) : FlowCollector<Any?> {

    /**
     * Any kind not matched below falls through the when, and the value is dropped.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Either half of the pair may be null.
                val (ids, profile) = value as Pair<EventsOverview?, Profile?>
                // A null eventSettings yields null rather than false, so the marker is added only
                // for a non-private profile whose newsletter setting is explicitly false.
                val markers = if (profile != null && !profile.isPrivate && profile.eventSettings?.newsletter == false) {
                    listOf(EventsOverviewItemsKind)
                } else {
                    emptyList()
                }
                val viewModel = target as EventListViewModel
                // The overview item comes first, then the marker, so an overview with a qualifying
                // profile gives two items, while a null overview with a private profile gives an
                // empty list.
                viewModel.events.value = if (ids != null) listOf(EventOverviewItems(ids)) + markers else markers
            }
            1 -> {
                val mode = value as MapViewMode
                val fragment = target as RouteMapFragment
                when (mode) {
                    MapViewMode.TOP_DOWN -> {
                        // With no race loaded yet, a TOP_DOWN mode change does nothing.
                        val race = fragment.viewModel.raceIdFlow.value
                        if (race != null) {
                            fragment.zoomToRoute(race.routePoints())
                        }
                    }
                    MapViewMode.CHASE -> fragment.startLocationTracking()
                }
            }
            // true sets the message before sliding the snackbar in, and false only slides it out
            // without changing the text.
            2 -> {
                val subscribed = value as Boolean
                val fragment = target as ExploreFragment
                if (subscribed) {
                    fragment.newsletterSnackbar.showMessageRes(R.string.you_are_now_subscribed_to_the_newsletter)
                    fragment.newsletterSnackbar.slideIn()
                } else {
                    fragment.newsletterSnackbar.slideOut()
                }
            }
            // Live tracking for the single participant shown in the detail sheet.
            4 -> {
                val trackingData = value as TrackingData
                val fragment = target as ParticipantDetailBottomSheetFragment
                val map = fragment.map
                val viewModel = fragment.viewModel
                val context = fragment.requireContext()
                val livePassings = trackingData.livePassings
                val mapHelper = viewModel.mapHelper
                // Clearing on an empty list does not stop the rest of the branch, so a route can
                // still be drawn below.
                if (livePassings.isEmpty()) {
                    mapHelper.clearMarkers()
                }
                val path = trackingData.path
                Log2.d("trackingData.path: $path")
                val timelines = trackingData.timelines
                Log2.d("trackingData.timelines: $timelines")
                // When path or timelines is empty, nothing is drawn and lastPassings keeps its old
                // snapshot.
                if (path.isNotEmpty() && timelines.isNotEmpty()) {
                    mapHelper.drawRoute(map, path, timelines)
                    // Only passings that belong to this sheet's participant get markers.
                    val ownPassings = livePassings.filter { it.participant.id == viewModel.participantId }
                    for (passing in ownPassings) {
                        // A passing equal to the stored one is skipped, so an unchanged position
                        // does not restart its animation.
                        if (viewModel.lastPassings[passing.participant.id] != passing) {
                            val jobs = mapHelper.markerJobs
                            val id = passing.participant.id
                            // Any running animation for this participant is cancelled and removed
                            // first, which keeps at most one job per id.
                            val job = jobs[id]
                            job?.cancel()
                            if (job != null) {
                                jobs.remove(id)
                            }
                            val marker = mapHelper.createMarker(context, passing)
                            // The job runs in viewModelScope rather than in the collecting
                            // coroutine, and it is stored so the next changed passing can cancel
                            // it.
                            val newJob = viewModel.viewModelScope.launch { viewModel.animateMarker(marker) }
                            jobs[marker.passing.participant.id] = newJob
                        }
                    }
                    val latestPassings = livePassings.filter { it.participant.id == viewModel.participantId }
                    // The snapshot is replaced as a whole. For example, if participant 7 sends A1
                    // and then A2, A2 differs and is reanimated; if A2 arrives again, it is
                    // skipped.
                    viewModel.lastPassings.clear()
                    for (passing in latestPassings) {
                        viewModel.lastPassings[passing.participant.id] = passing
                    }
                }
                // An id of -1 in the arguments is treated as no selection and passed as null.
                val participantId = fragment.args.participantId
                fragment.viewModel.mapHelper.selectParticipant(if (participantId != -1L) participantId else null)
            }
            // The list holds the interactions that are currently active: a start event adds
            // itself, and an end event removes its matching start.
            5 -> {
                val interaction = value as Interaction
                val interactions = target as SnapshotStateList<Interaction>
                // Release and Cancel both remove their Press, so Press then Release leaves the
                // list empty; other interaction types leave the list unchanged.
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
            }
            // Each value is forwarded unchanged into the LiveData builder scope.
            6 -> {
                (target as LiveDataScope<Any?>).emit(value)
            }
            // This is the same snackbar behaviour as kind 2, for the timeline screen.
            8 -> {
                val subscribed = value as Boolean
                val fragment = target as TimelineFragment
                if (subscribed) {
                    fragment.newsletterSnackbar.showMessageRes(R.string.you_are_now_subscribed_to_the_newsletter)
                    fragment.newsletterSnackbar.slideIn()
                } else {
                    fragment.newsletterSnackbar.slideOut()
                }
            }
            // Tracking on the full map, which animates every participant rather than one.
            10 -> {
                val trackingData = value as TrackingData
                val fragment = target as TrackingMapFragment
                val map = fragment.map
                val viewModel = fragment.viewModel
                val context = fragment.requireContext()
                val livePassings = trackingData.livePassings
                val mapHelper = viewModel.mapHelper
                // Unlike kind 4, an empty list clears the markers and skips drawing entirely.
                if (livePassings.isEmpty()) {
                    mapHelper.clearMarkers()
                } else {
                    val path = trackingData.path
                    if (path.isNotEmpty()) {
                        val timelines = trackingData.timelines
                        if (timelines.isNotEmpty()) {
                            mapHelper.drawRoute(map, path, timelines)
                            // The click handler is reassigned on every emission that gets drawn.
                            mapHelper.onMarkerClick = { viewModel.onParticipantMarkerClick(it) }
                            for (passing in livePassings) {
                                if (viewModel.lastPassings[passing.participant.id] != passing) {
                                    // The first changed passing cancels and clears the polling
                                    // job, so later passings in the same loop find nothing to
                                    // cancel.
                                    viewModel.pollingJob?.let {
                                        it.cancel()
                                        viewModel.pollingJob = null
                                        Log2.d("POLLING: CANCELLED")
                                    }
                                    val jobs = mapHelper.markerJobs
                                    val id = passing.participant.id
                                    val job = jobs[id]
                                    job?.cancel()
                                    if (job != null) {
                                        jobs.remove(id)
                                    }
                                    val marker = mapHelper.createMarker(context, passing)
                                    val newJob = viewModel.viewModelScope.launch { viewModel.animateMarker(marker) }
                                    jobs[marker.passing.participant.id] = newJob
                                }
                            }
                            // Every live passing is recorded here, not only one participant's.
                            viewModel.lastPassings.clear()
                            for (passing in livePassings) {
                                viewModel.lastPassings[passing.participant.id] = passing
                            }
                        }
                    }
                }
                // This runs for every emission, including empty ones, and reapplies the current
                // selection after any redraw.
                fragment.viewModel.selectParticipant(fragment.viewModel.selectedParticipantId.value)
            }
        }
    }
}
