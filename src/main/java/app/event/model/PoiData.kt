/*
 * Points of interest, a visibility flag and the optionally active one.
 */
package app.event.model

import nu.veldezo.event_core.data.model.Poi

data class PoiData(
    val visible: Boolean,
    val pois: List<Poi>,
    val activePoi: Poi?,
)
