package app.mapdata

import app.event.model.PreviewAction

/** Stops the race preview on the tracking map: no highlight is played any more. */
object RaceHighlightStop : PreviewAction()
