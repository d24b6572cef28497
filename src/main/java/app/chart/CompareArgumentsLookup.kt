/*
 * Returns the fragment's arguments for operation index 0, throwing if they are null, and the
 * fragment itself for any other index.
 */
package app.chart

import nu.veldezo.event_core.feature.plus.compare.CompareFragment

class CompareArgumentsLookup(
    private val field: CompareFragment,
    private val operationIndex: Int,
) : () -> Any {

    override fun invoke(): Any = when (operationIndex) {
        0 -> field.arguments ?: throw IllegalStateException("Fragment ${field} has null arguments")
        else -> field
    }
}
