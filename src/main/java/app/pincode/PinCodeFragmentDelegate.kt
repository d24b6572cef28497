/*
 * Supplies activity-scoped view model parts for the PIN settings fragment as a zero-argument
 * function. The `kind` value picks the activity's store, creation extras or factory, and any other
 * kind returns the fragment itself.
 */
package app.pincode

import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment

public class PinCodeFragmentDelegate(
    val fragment: SettingsPinCodeFragment,
    val kind: Int,
) : Lambda<Any>(0), Function0<Any> {
    /**
     * Each call reads the activity anew through `requireActivity`, so it must run while the
     * fragment is attached.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                fragment.requireActivity().viewModelStore
            }
            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
            else -> fragment
        }
    }
}
