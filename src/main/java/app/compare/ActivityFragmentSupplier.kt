/*
 * Returns one of five values from its fragment, chosen by field. Values 0 to 2 come from the host
 * activity, so requireActivity throws if the fragment is detached. Value 3 returns the arguments,
 * or throws when they are null. Any other value returns the fragment itself.
 */
package app.compare

import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.feature.plus.compare.myfavourites.CompareToMyFavouritesFragment

class ActivityFragmentSupplier(
    @JvmField val fragment: CompareToMyFavouritesFragment,
    private val field: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (field) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.arguments ?: throw IllegalStateException(
                "Fragment $fragment has null arguments"
            )
            else -> fragment
        }
    }
}
