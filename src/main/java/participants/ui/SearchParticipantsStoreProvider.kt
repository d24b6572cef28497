/*
 * Returns the activity's ViewModelStore for 0, its default creation extras for 1, its default
 * factory for 2, or the fragment itself otherwise. The result is untyped, so callers must cast it.
 */
package participants.ui

import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment

class SearchParticipantsStoreProvider(private val fragment: SearchParticipantsFragment, private val type: Int) :
    Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }

}
