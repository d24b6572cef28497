package app.tracking

/**
 * GPS tracking state of the map screen: eight flags that the screen reads to show or hide its
 * controls. The seventh flag is whether GPS location sharing is on; the states carrying a
 * participant override it.
 */
abstract class GpsState(
    val letFabTrackingFab: Boolean,
    val showBanner: Boolean,
    val showCompetitionDetails: Boolean,
    val showSubtitleIcon: Boolean,
    val showAvatar: Boolean,
    val showCompetitionPhoto: Boolean,
    open val gpsEnabled: Boolean,
    val showLoadingIndicator: Boolean,
)
