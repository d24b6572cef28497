/*
 * Shows the participant detail screen whose map button depends on a feature flag, using the parent
 * fragment's shared ParticipantDetailViewModel. Everything drawn from participant data is handed
 * to ParticipantDetailBeforeObserver.
 */
package nu.veldezo.event_core.feature.participant_detail.before

import extensions.viewBinding
import participant.detail.ParticipantDetailViewModel
import participantdetail.ParticipantDetailBeforeObserver
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.databinding.ParticipantDetailBeforeBinding
import nu.veldezo.event_core.global.Feature
import features.FeatureRegistry

class ParticipantDetailBeforeFragment : Hilt_ParticipantDetailBeforeFragment() {

    val binding by viewBinding(ParticipantDetailBeforeBinding::bind) {}
    val viewModel: ParticipantDetailViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The flag is read once each time the view is created, so a change to the flag shows up
        // only after the view is recreated.
        binding.showOnMapButton.isVisible = FeatureRegistry.isEnabled(
            Feature.LIVE_TRACKING
        )

        viewModel.participantLiveData.observe(viewLifecycleOwner, ParticipantDetailBeforeObserver(this, 1))
    }

    companion object
}
