/*
 * Builds the full-screen replay view binding from an inflated root by looking up required child
 * views by id in a fixed order: close, controls bottom sheet, controls button, map, participant
 * indicator, participant pager and pager container. Each lookup result is checked for null in
 * nested ifs, and the first missing view ends the chain with a NullPointerException naming that
 * id's resource. The root itself must be a CoordinatorLayout.
 */
package app.replay2

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewpager2.widget.ViewPager2
import app.binding3.ItemLoaderBinding
import app.binding3.PlaybackControlsBinding
import app.layouts.FragmentRaceReplayFullScreenBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import nu.veldezo.event_core.components.EventActionButton

object RaceReplayFullScreenBinder : Function1<View, FragmentRaceReplayFullScreenBinding> {
    override fun invoke(p0: View): FragmentRaceReplayFullScreenBinding {
        // Id of the view that was looked up last, reported when it is missing
        var id = R.id.close
        val close = (b_2.o(R.id.close, p0) as EventActionButton?)
        if (close != null) {
            // Each id is stored before its lookup, so the fall-through throw at the end reports
            // exactly the view that was missing; a missing map, for example, leaves id at
            // R.id.map.
            id = R.id.controlsBottomSheet
            val controlsBottomSheet = (b_2.o(R.id.controlsBottomSheet, p0) as View?)
            if (controlsBottomSheet != null) {
                // The controls view is searched inside the bottom sheet rather than the root. It
                // gets its own throw because the shared id still holds controlsBottomSheet at this
                // point.
                val controls = (b_2.o(R.id.controls, controlsBottomSheet) as View?)
                if (controls == null) {
                    val resourceName = controlsBottomSheet.resources.getResourceName(R.id.controls)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                val b3 = PlaybackControlsBinding.bind(controls)
                // The bottom sheet must be a LinearLayout; it is wrapped together with the
                // playback controls binding in one ItemLoaderBinding.
                val binding = ItemLoaderBinding(14, controlsBottomSheet as LinearLayout, b3)
                id = R.id.controlsButton
                val controlsButton = (b_2.o(R.id.controlsButton, p0) as FloatingActionButton?)
                if (controlsButton != null) {
                    id = R.id.map
                    val map = (b_2.o(R.id.map, p0) as FragmentContainerView?)
                    if (map != null) {
                        id = R.id.participant_indicator
                        val participantIndicator = (b_2.o(R.id.participant_indicator, p0) as IndefinitePagerIndicator?)
                        if (participantIndicator != null) {
                            id = R.id.participant_pager
                            val participantPager = (b_2.o(R.id.participant_pager, p0) as ViewPager2?)
                            if (participantPager != null) {
                                id = R.id.participant_pager_container
                                val participantPagerContainer = (b_2.o(R.id.participant_pager_container, p0) as FrameLayout?)
                                if (participantPagerContainer != null) {
                                    val compactPagerBinding = FragmentRaceReplayFullScreenBinding(
                                        p0 as CoordinatorLayout,
                                        close,
                                        binding,
                                        controlsButton,
                                        map,
                                        participantIndicator,
                                        participantPager,
                                        participantPagerContainer)
                                    return compactPagerBinding
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested null checks fails. getResourceName turns the stored
        // id into its resource name for the message, such as the participant_pager name when the
        // pager is absent.
        val resourceName = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
