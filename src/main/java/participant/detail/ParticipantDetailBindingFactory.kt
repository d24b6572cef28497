/*
 * Holds one function that binds an already inflated view to the participant detail sheet's view
 * binding.
 */
package participant.detail

import nu.veldezo.event_core.databinding.FragmentParticipantDetailBottomSheetBinding

object ParticipantDetailBindingFactory {
    val binder: (android.view.View) -> FragmentParticipantDetailBottomSheetBinding = {
        FragmentParticipantDetailBottomSheetBinding.bind(it)
    }
}
