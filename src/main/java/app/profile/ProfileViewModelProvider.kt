/*
 * Supplies one of the pieces used to obtain a view model for ProfileFragment, chosen by kind.
 * Kinds 0 to 2 return the host activity's store, creation extras or factory, and any other kind
 * returns the fragment itself. The activity lookups throw IllegalStateException when the fragment
 * is not attached.
 */
package app.profile

import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.feature.profile.ProfileFragment

class ProfileViewModelProvider(private val fragment: ProfileFragment, private val kind: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return fragment.requireActivity().viewModelStore
            }

            1 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }

            2 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }

            else -> {
                return fragment
            }
        }

    }
}
