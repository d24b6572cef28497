package nu.veldezo.event_core.feature.participant_detail

import com.google.android.gms.maps.CameraUpdate

/**
 * One-off events of the participant detail sheet, sent through the view model's camera and bottom
 * sheet event queues: map interaction on/off and camera moves, and sheet messages and fades.
 */
sealed class Event {
    object EnableInteraction : Event()

    object DisableInteraction : Event()

    class ZoomTo(val cameraUpdate: CameraUpdate) : Event()

    /** A message (string resource) with an icon (drawable resource) tinted [iconTint]. */
    class ShowNotification(val message: Int, val icon: Int?, val iconTint: Int?) : Event()

    object FadeOut : Event()

    object FadeIn : Event()
}
