/*
 * Returns, by index, the host activity's view model store, creation extras or factory, or the
 * fragment itself; requireActivity throws when the fragment is not attached.
 */
package app.ui.selfie

import nu.veldezo.event_core.feature.selfie.SelfieFragment

class ViewModelOwnerLookup(val index: Int, val fragment: SelfieFragment) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }


}
