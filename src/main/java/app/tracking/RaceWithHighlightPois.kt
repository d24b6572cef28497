/*
 * Bundles a race with the Poi entries chosen as its highlights.
 */
package app.tracking

import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race

internal data class RaceWithHighlightPois(
    val race: Race,
    val highlights: List<Poi>,
)
