package app.event

import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

/**
 * Supplies the activity's view model store, creation extras or factory, the fragment's
 * arguments, or the fragment itself, depending on [type].
 */
class FragmentProviderLambda(
    private val fragment: EventDetailBottomSheetFragment,
    private val type: Int
) : () -> Any {
    /**
     * Types 0 to 2 need the fragment attached to an activity, because requireActivity throws
     * otherwise. Any type other than 0 to 3 returns the fragment itself.
     */
    override fun invoke():  Any = when (this.type) {
        0 -> this.fragment.requireActivity().viewModelStore
        1 -> this.fragment.requireActivity().defaultViewModelCreationExtras
        2 -> this.fragment.requireActivity().defaultViewModelProviderFactory
        // A fragment without arguments fails here with a message that names the fragment.
        3 -> this.fragment.arguments ?: throw IllegalStateException("Fragment ${this.fragment} has null arguments")
        else -> this.fragment
    }

}
