/*
 * Preview action wrapping race highlights, constructible only within this module.
 */
package app.event.model

import app.tracking.RaceWithHighlightPois

data class StartRacePreviewAction internal constructor(internal val raceHighlights: RaceWithHighlightPois) : PreviewAction()
