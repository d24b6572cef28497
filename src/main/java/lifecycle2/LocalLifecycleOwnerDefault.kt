/*
 * Default for the fallback lifecycle-owner local: reading it with no provider throws
 * IllegalStateException through error().
 */
package lifecycle2

import kotlin.jvm.internal.Lambda

class LocalLifecycleOwnerDefault : Lambda<Nothing>(0), () -> Nothing {
    override fun invoke(): Nothing {
        error("CompositionLocal LocalLifecycleOwner not present")
    }

    companion object {
        val Default: LocalLifecycleOwnerDefault = LocalLifecycleOwnerDefault()
    }
}
