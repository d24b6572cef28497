/*
 * Supplies one of the three inputs a ViewModelProvider takes, read from the fragment's host
 * activity and chosen by option: 0 gives the ViewModelStore, 1 the default creation extras, and
 * any other value the default factory. The result is typed Any, so callers cast it, and
 * requireActivity throws IllegalStateException when the fragment is not attached.
 */
package app.selfie.profile

import nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment

class SelfieProfileViewModelSource(
    val fragment: SelfieCreateProfileBottomSheetFragment,
    val option: Int
) : () -> Any {
    override fun invoke(): Any {
        if (option == 0) {
            val viewModelStore = fragment.requireActivity().viewModelStore
            return@invoke viewModelStore
        } else if (option == 1) {
            val defaultViewModelCreationExtras =
                fragment.requireActivity().defaultViewModelCreationExtras
            return@invoke defaultViewModelCreationExtras
        } else {
            val defaultViewModelProviderFactory =
                fragment.requireActivity().defaultViewModelProviderFactory
            return@invoke defaultViewModelProviderFactory
        }
    }
}
