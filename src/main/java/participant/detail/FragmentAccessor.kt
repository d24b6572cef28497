/*
 * Supplies, on each call, one object chosen by kind: the hosting activity's view-model store,
 * creation extras or factory, the fragment's arguments, or the fragment itself.
 */
package participant.detail

import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

class FragmentAccessor(
    private val fragment: ParticipantDetailBottomSheetFragment,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            // Kind 3 fails at once with IllegalStateException if the fragment has no arguments
            // bundle.
            3 -> fragment.arguments
                ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")

            else -> fragment
        }
    }
}
