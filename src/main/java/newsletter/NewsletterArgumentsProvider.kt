/*
 * Returns the newsletter fragment's arguments Bundle for kind 0, throwing IllegalStateException if
 * it is null, and returns the fragment itself for any other kind.
 */
package newsletter

import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.feature.newsletter.NewsletterBottomSheetFragment

class NewsletterArgumentsProvider(
    val fragment: NewsletterBottomSheetFragment,
    val kind: Int,
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
}
