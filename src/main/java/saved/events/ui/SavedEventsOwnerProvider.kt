/*
 * Supplies, as zero-argument functions chosen by type code, the host activity's ViewModelStore,
 * its default creation extras or its default factory, and returns the fragment itself for any
 * other code.
 */
package saved.events.ui

import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment

class SavedEventsOwnerProvider(val fragment: SavedEventsFragment, val type: Int) :
    Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            2 -> return fragment.requireActivity().defaultViewModelProviderFactory
            else -> return fragment
        }
    }
}
