/*
 * Supplies activity-scoped view model pieces for a dialog fragment, with switch choosing which.
 */
package app.countdown

import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogFragment

class DialogViewModelSource(val holder: CircuitBreakerDialogFragment, val switch: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (switch) {
            // requireActivity throws IllegalStateException when the fragment has no activity;
            // values outside 0 to 2 return the fragment itself.
            0 -> holder.requireActivity().viewModelStore
            1 -> holder.requireActivity().defaultViewModelCreationExtras
            2 -> holder.requireActivity().defaultViewModelProviderFactory
            else -> holder
        }
    }
}
