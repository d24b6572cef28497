/*
 * Observes selfie-page data, with the branch picked by index. Index 0 takes a Race and draws its
 * timeline overlays on the fragment's map. Any other index takes a Participant and renders that
 * participant's overlay into the overlay image.
 */
package app.shareresult

import android.view.View
import androidx.lifecycle.Observer
import app.event.ui.captureViewBitmap
import app.feedback.MapUtils
import event.ActiveEventHolder
import explore.ExploreAsyncAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultSelfieFragment

class SelfieResultObserver(
    private val fragment: ScreenSlideShareResultSelfieFragment,
    private val index: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                // Null values are ignored in both branches, so the loader stays visible until a
                // non-null race arrives.
                if (value != null) {
                    val race = value as Race
                    val checkpoints = race.routePoints()
                    val context = fragment.requireContext()
                    val googleMap = fragment.selfieMap
                    // The action is built from the route points before the overlays are added, and
                    // runs only when MapUtils calls onReady.
                    val callback = ExploreAsyncAction(3, checkpoints, fragment)
                    MapUtils.addTimelineOverlays(context, googleMap, race.timelineList, checkpoints, onReady = { callback() })
                    // Hidden right after the overlays are requested, without waiting for onReady.
                    fragment.binding.raceLoader.visibility = View.GONE
                }
            }
            else -> {
                if (value != null) {
                    val participant = value as Participant
                    // The overlay comes from the active event's dynamic overlay data, so its
                    // content depends on which event is active.
                    val data = ActiveEventHolder.dynamicOverlayData
                    val context = fragment.requireContext()
                    val bitmap = data.getOverlayView(context, participant).captureViewBitmap()
                    fragment.binding.overlayImage.setImageBitmap(bitmap)
                }
            }
        }
    }
}
