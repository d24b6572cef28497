/*
 * Returns the fragment's arguments for kind 0, throwing IllegalStateException when they are null,
 * and returns the fragment itself for any other kind.
 */
package app.tracking

import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

internal class FragmentArgumentsProvider(private val fragment: TrackingMapFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> { val b = fragment; b.arguments ?: throw IllegalStateException("Fragment ${b} has null arguments") }
        1 -> fragment
        else -> fragment
    }
}
