package nu.veldezo.event_core.feature.tracking

/**
 * Actions the tracking map hands to its helpers, chosen by kind. Kind 0 runs when the race preview
 * starts (MapMarkerManager): the preview takes over the camera, so the highlighted participant is
 * let go.
 */
class TrackingMapProvider(
    private val fragment: TrackingMapFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            else -> fragment.trackingViewModel.clearParticipantSelection()
        }
        return Unit
    }
}
