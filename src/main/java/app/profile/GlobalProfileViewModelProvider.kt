/*
 * Supplies the host activity's view model store for kind 0, its default creation extras for kind 1
 * and its default factory for any other kind. requireActivity throws IllegalStateException when
 * the fragment is detached.
 */
package app.profile

import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment

class GlobalProfileViewModelProvider (private val fragment: GlobalProfileFragment,   private val kind: Int) :
    Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                fragment.requireActivity().viewModelStore
            }

            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }

            else -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
