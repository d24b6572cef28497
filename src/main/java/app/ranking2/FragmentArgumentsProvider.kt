/*
 * Zero-argument function whose type code picks the result: 0 returns the fragment's arguments,
 * throwing if null; any other code returns the fragment.
 */
package app.ranking2

import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment

class FragmentArgumentsProvider(
    val fragment: RankingFilterFragment,
    val type: Int,
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
