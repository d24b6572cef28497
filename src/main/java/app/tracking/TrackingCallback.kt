/*
 * Acts as one result handler for the tracking map screen, where the caseIndex chosen at
 * construction decides how the untyped result is cast and applied. Each branch casts result to the
 * type it expects, so a value of another type fails with ClassCastException, and invoke always
 * returns Unit. The branches update TrackingMapFragment views, the map, the bottom sheet and the
 * two view models, and some start navigation or dialogs. State is shared through the fragment: its
 * map, bottomSheet and navigationHandler fields may be null, so most map and sheet calls go
 * through safe calls.
 */
package app.tracking

import android.content.res.ColorStateList
import android.location.Location
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.gms.maps.CameraUpdateFactory
import app.color.alphaComponent
import app.sort.SortComparator
import androidx.core.content.ContextCompat
import app.layouts.EventHomeBinding
import app.ui.AlertDialogBuilder
import app.nav.NewsletterPopupAction
import event.ActiveEventHolder
import datetime.formattedDuration
import app.main.GpsPopupClickListener
import app.feedback.MapUtils
import app.event.model.BaseMarker
import app.event.model.PoiData
import app.mapdata.RaceHighlightStop
import app.event.model.StartRacePreviewAction
import app.navigation.navigateSafe
import app.util.dpToPx
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import nu.veldezo.shared.data.model.NetworkError
import com.google.android.material.color.MaterialColors

class TrackingCallback(private val fragment: TrackingMapFragment, private val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(result: Any?): Any {
        when (caseIndex) {
            0 -> {
                // False clears both the highlighted participant and the selected POI; true leaves
                // them as they are.
                val show = result as Boolean
                if (!show) {
                    fragment.trackingViewModel.clearParticipantSelection()
                    fragment.trackingViewModel.selectedPoiMutable.value = null
                }
            }
            1 -> {
                // Tears down view-bound state: the keep-screen-on flag is cleared, callbacks are
                // detached while the bottom sheet and pager references still exist, and only then
                // are the sheet, pager adapter and map references dropped.
                result as EventHomeBinding
                // Release keepScreenOn
                fragment.requireActivity().window.clearFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                )
                // Must run before the field is nulled, otherwise the callback could no longer be
                // removed from this behavior.
                fragment.bottomSheet?.removeBottomSheetCallback(fragment.bottomSheetCallback)
                fragment.bottomSheet = null
                result.viewPager.unregisterOnPageChangeCallback(fragment.pageChangeCallback)
                result.viewPager.adapter = null
                fragment.map = null
            }
            2 -> {
                result as Participant
                fragment.navController.navigateSafe(result.trackingKey)
            }
            3 -> {
                /**
                 * Pass the timeline to the view model
                 */
                with(result as List<ParticipantPassingInfo>) {
                    // Forwards the timeline unchanged; the sorted copy for the sheet is produced
                    // in index 4.
                    fragment.trackingViewModel.dispatchParticipantTimelineUpdate(this)
                }
            }
            4 -> {
                /**
                 * Dispatch result to bottom sheet ParticipantTimeline adapter
                 */
                with(result as List<ParticipantPassingInfo>) {
                    // sortedWith returns a new list, so the list passed in is left unchanged and
                    // the adapter receives its own sorted copy.
                    fragment.participantTimelineAdapter.submitList(
                        sortedWith(SortComparator(7))
                    )
                }
            }
            5 -> {
                result as Boolean
                fragment.binding.footerButton.isVisible = result
            }
            6 -> {
                result as Boolean
                fragment.navController.navigateSafe(NewsletterPopupAction(true))
            }
            7 -> {
                result as GpsState
                with(fragment.binding) {
                    // isInvisible keeps the hidden views' layout space, unlike isVisible used for
                    // loadingBar and contentLayout. Banner and logo groups exclude each other:
                    // with showBanner true, showCompetitionDetails picks the banner (true) or the
                    // logo (false); with showBanner false both are hidden.
                    secondaryButton.isInvisible = !result.letFabTrackingFab
                    bannerGroup.isInvisible = !(result.showBanner && result.showCompetitionDetails)
                    logoGroup.isInvisible = !(result.showBanner && !result.showCompetitionDetails)
                    iconGroup.isInvisible = !result.showSubtitleIcon
                    avatarGroup.isInvisible = !result.showAvatar
                    thumbGroup.isInvisible = !result.showCompetitionPhoto
                    loadingBar.isVisible = result.showLoadingIndicator
                    // TrackingFlagsDefault hides the whole content area regardless of the flags above.
                    contentLayout.isVisible = result !is TrackingFlagsDefault
                }

                // Location updates follow gpsEnabled on every state change, so each new GpsState
                // either starts or removes them.
                if (result.gpsEnabled) {
                    // Start the location updates
                    fragment.startLocationUpdates()
                } else {
                    fragment.removeLocationUpdates()
                }
            }
            8 -> {
                result as Boolean
                // Only show if there's no dialog shown
                if (fragment.navigationHandler?.isShowing != true) {
                    val context = fragment.requireContext()
                    val builder = AlertDialogBuilder(context)
                    builder.setIcon(R.drawable.ic_signal, null)
                    builder.setTitle(R.string.you_are_not_sharing_your_location)
                    builder.setMessage(fragment.getString(R.string.enable_gps_location_description))
                    // The enable button reuses GpsDialogClickListener index 1, which stores the
                    // suppression time and then opens location settings or stops tracking.
                    builder.setSecondaryButton(R.string.profile_setup_gps_enable_gps, GpsDialogClickListener(fragment, 1))
                    builder.setNeutralButton(context.getString(R.string.general_cancel), GpsPopupClickListener(1))
                    fragment.navigationHandler = builder.show()
                }
            }
            9 -> {
                // The pair holds the timer marker first and the passing timeline second; a null
                // marker leaves both texts untouched.
                with(result as Pair<*, *>) {
                    this.first?.let { marker ->
                        fragment.binding.timeText.text = when (marker) {
                            is Countdown -> marker.duration.formattedDuration()
                            is Started -> marker.timerText
                            is Finished -> marker.timerText
                            else -> throw NoWhenBranchMatchedException()
                        }

                        // The subtitle depends on the marker type: a countdown gets a fixed
                        // string, a finished marker describes its status with a null state.
                        fragment.binding.subtitleText.text = when (marker) {
                            is Countdown -> fragment.getString(R.string.gps_tracking_countdown_subtitle)
                            is Started -> {
                                // The timeline may be null, which falls through to the default
                                // status just like a participant missing from it.
                                val timeline =
                                    this.second as List<ParticipantPassingInfo>?
                                val timelineParticipant =
                                    timeline?.find { it.participant.participantId == marker.stats.participant.participantId }
                                // Check if the selected participant is in the passing timeline
                                if (timelineParticipant != null) {
                                    // Only a waiting timeline entry adds progress, using that
                                    // entry's distance from start instead of the calculated
                                    // position.
                                    if (timelineParticipant.isWaiting) {
                                        // Show when passing
                                        marker.stats.describeStatusWithProgress(
                                            fragment.requireContext(),
                                            ParticipantState.DURING,
                                            timelineParticipant.timelineDistanceFromStart
                                        )
                                    } else {
                                        marker.stats.describeStatus(
                                            fragment.requireContext(), ParticipantState.DURING
                                        )
                                    }
                                } else {
                                    // Default calculated position
                                    marker.stats.describeStatus(
                                        fragment.requireContext(), ParticipantState.DURING
                                    )
                                }
                            }
                            is Finished -> marker.stats.describeStatus(
                                fragment.requireContext(),
                                null
                            )
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
            10 -> {
                val enabled = result as Boolean
                with(fragment.binding) {
                    // Skips the work when the button already has the requested state, so the tint
                    // is only reset on a real change.
                    if (enabled != secondaryButton.isEnabled) {
                        secondaryButton.isEnabled = enabled
                        // The tint is chosen after isEnabled was assigned, so it follows the new
                        // value.
                        secondaryButton.backgroundTintList = if (secondaryButton.isEnabled) {
                            ContextCompat.getColorStateList(fragment.requireContext(), R.color.gps_disabled)
                        } else {
                            ContextCompat.getColorStateList(fragment.requireContext(), R.color.color_on_background_24)
                        }
                    }
                }
            }
            11 -> {
                result as GpsTrackingData?
                fragment.secondaryViewModel.uploadResult.value = result
                // The upload result is published even when null, but the highlight is only moved
                // for a non-null result.
                if (result != null) {
                    fragment.trackingViewModel.setCurrentHighlightId(result.participantId)
                }
            }
            12 -> {
                // True installs a camera move listener with TrackingMapListener index 5, false
                // removes it, and null throws; with no map nothing happens either way.
                when (result as Boolean?) {
                    true -> fragment.map?.setOnCameraMoveStartedListener(TrackingMapListener(fragment, 5))
                    false -> fragment.map?.setOnCameraMoveStartedListener(null)
                    null -> throw NoWhenBranchMatchedException()
                }

            }
            13 -> {
                /**
                 * Add poi markers to map and show the active poi
                 */
                result as PoiData
                with(fragment.binding) {
                    // A visible POI layer tints the button with the event accent color, otherwise
                    // with the theme's colorOnBackground.
                    fabEdit.imageTintList = if (result.visible) {
                        ActiveEventHolder.accentColorStateList()
                    } else {
                        ColorStateList.valueOf(
                            MaterialColors.getColor(fabEdit, R.attr.colorOnBackground)
                        )
                    }
                }
                fragment.let { f ->
                    // Remove the previous markers
                    f.trackingViewModel.participantMarkers.let { markers ->
                        markers.forEach { it.remove() }
                        markers.clear()
                    }

                    val poi = result.activePoi
                    result.pois.forEach {
                        // Check if this poi is the active poi and override the zIndex if so
                        var zIndex = 600f
                        // Active matching compares coordinates, not identity; with no active POI,
                        // poi?.toLatLng() is null and no marker is active. An active marker gets
                        // Float.MAX_VALUE so it draws above the others at 600.
                        val active = it.toLatLng() == poi?.toLatLng()
                        if (active) zIndex = Float.MAX_VALUE

                        val map = f.map
                        // Without a map no marker is created or tracked, yet the sheet below is
                        // still updated.
                        if (map != null) {
                            // Add the container marker
                            val markerOptions = MarkerOptions().apply {
                                position(it.toLatLng())
                                this.zIndex(zIndex)
                                icon(MapUtils.createPoiMarkerIcon(f.requireContext(), it, active))
                                anchor(0.5f, 1f)
                                // The active POI stays visible even when the layer is hidden, e.g.
                                // visible false with this POI active still shows its marker.
                                visible(result.visible || active)
                            }

                            val marker = map.addMarker(markerOptions)
                            if (marker != null) {
                                // The tag keeps the POI on the marker, and only markers that were
                                // really added are tracked for later removal.
                                marker.tag = it
                                f.trackingViewModel.participantMarkers.add(marker)
                            }
                        }
                    }
                    if (poi == null) {
                        // Hide the sheet
                        f.bottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
                    } else {
                        val listItem = f.binding.expandablePanel
                        val context = f.context
                        // A fragment without a context changes neither the texts nor the sheet
                        // state.
                        if (context != null) {
                            // Set view data
                            listItem.apply {
                                (secondaryView as TextView).text = poi.name

                                // Show the distance from start
                                val distance = poi.formatDistance(context)
                                (tertiaryView as TextView).apply {
                                    text = distance
                                    // Empty distance or address strings hide their rows instead of
                                    // leaving blank lines.
                                    isVisible = distance.isNotEmpty()
                                }

                                // Show address
                                (primaryView as TextView).apply {
                                    text = poi.address
                                    isVisible = poi.address.isNotEmpty()
                                }
                            }

                            // Opening a POI expands the sheet and clears the highlighted
                            // participant, so a POI and a participant are not shown at once.
                            poi.let {
                                // Expand the bottom sheet
                                f.bottomSheet?.state =
                                    BottomSheetBehavior.STATE_EXPANDED
                                // Reset the selected participant
                                f.trackingViewModel.setCurrentHighlightId(null)
                            }
                        }
                    }
                }
            }
            14 -> {
                val marker = result as BaseMarker?

                when (marker) {
                    is StartRacePreviewAction -> {
                        val highlight = marker.raceHighlights
                        val timeline = highlight.race.timelineList

                        var bounds: LatLngBounds? = null
                        // With a timeline the start point is the center of its bounds; with an
                        // empty one it falls back to the first highlight, which needs highlights
                        // to be non-empty or first() throws.
                        if (timeline.isNotEmpty()) {
                            val boundsBuilder = LatLngBounds.Builder()
                            timeline.forEach { boundsBuilder.include(LatLng(it.latitude, it.longitude)) }
                            bounds = boundsBuilder.build()
                        }

                        val highlights = highlight.highlights
                        val startIndex = if (bounds != null) bounds.center else highlights.run {
                            first().toLatLng()
                        }
                        fragment.raceHighlightsHandler?.configure(
                            highlights,
                            startIndex,
                            timeline
                        )

                        // While a preview runs the button shows the stop icon; stop and null
                        // restore the play icon.
                        fragment.binding.fabShare.setImageDrawable(
                            fragment.requireContext().getDrawable(R.drawable.ic_stop_circle_outline)
                        )
                    }
                    RaceHighlightStop -> {
                        // Stopped
                        fragment.raceHighlightsHandler?.cancel()
                        fragment.binding.fabShare.setImageDrawable(
                            fragment.requireContext().getDrawable(R.drawable.ic_play_circle_outline)
                        )
                    }
                    null -> {
                        fragment.binding.fabShare.setImageDrawable(
                            fragment.requireContext().getDrawable(R.drawable.ic_play_circle_outline)
                        )
                    }
                }
            }
            15 -> {
                // The chain ends in also, so update receives the Circle returned by addCircle, or
                // null when there is no center or no map.
                val center = result as LatLng?
                center?.let {
                    // The circle has a 250 m radius, an accent-derived fill and a 1 dp accent
                    // stroke.
                    fragment.map?.addCircle(
                        CircleOptions()
                            .center(it)
                            .radius(250.0)
                            .fillColor(ActiveEventHolder.accentColor().alphaComponent(51))
                            .strokeColor(ActiveEventHolder.accentColor())
                            .strokeWidth(dpToPx(1))
                            .zIndex(300f)
                    )
                }.also {
                    fragment.secondaryViewModel.update(it)
                }
            }
            16 -> {
                result as Boolean
                fragment.binding.frameContainer.isVisible = result
            }
            17 -> {
                val location = result as Location
                fragment.map?.let {
                    // CameraPosition takes target, zoom 19, tilt 45 degrees and bearing 0, so the
                    // camera moves close in on the location with a tilted north-up view; with no
                    // map the location is ignored.
                    val position = CameraPosition(
                        LatLng(
                            location.latitude,
                            location.longitude
                        ),
                        19f, 45f, 0f
                    )
                    it.animateCamera(CameraUpdateFactory.newCameraPosition(position))
                }
            }
            18 -> {
                // Indexes 18, 19 and every other unmatched index all just show the network error
                // dialog after the NetworkError cast.
                result as NetworkError
                fragment.showNetworkErrorDialog()
            }
            19 -> {
                result as NetworkError
                fragment.showNetworkErrorDialog()
            }
            else -> {
                result as NetworkError
                fragment.showNetworkErrorDialog()
            }
        }
        // The return type is Any only to satisfy the function type; callers always get Unit.
        return Unit
    }
}
