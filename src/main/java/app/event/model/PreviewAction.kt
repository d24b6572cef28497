package app.event.model

/**
 * What the tracking map previews before a race is followed live; [StartRacePreviewAction] shows a
 * race with its highlight points.
 */
abstract class PreviewAction : BaseMarker()
