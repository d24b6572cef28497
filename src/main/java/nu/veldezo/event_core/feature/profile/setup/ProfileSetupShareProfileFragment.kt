package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.layouts.ShareProfileBinding
import event.ActiveEventHolder
import extensions.viewBinding
import app.profile.setup.StartNumberViewModelBase
import profilesetup.ShareProfileFragmentArgs
import androidx.navigation.fragment.findNavController
import app.profile.setup.ShareProfileClickListener
import coil.load

class ProfileSetupShareProfileFragment : Hilt_ProfileSetupShareProfileFragment() {

    val binding by viewBinding(ShareProfileBinding::bind)

    val baseViewModel by viewModels<StartNumberViewModelBase>()

    /** The navigation controller the finish button closes the setup with (ShareProfileClickListener). */
    val settings = lazy { findNavController() }
    private val navArgs by navArgs<ShareProfileFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /* Pad content for system bar insets */
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(bottom = systemBars.bottom)
            insets
        }

        /* Request Ui update */
        binding.description.setText(
            if (navArgs.openSettings) {
                R.string.profile_setup_share_profile_private_description
            } else {
                R.string.profile_setup_share_profile_public_description
            }
        )

        /* Click listeners: 0 shares the participant link, 1 closes the setup */
        binding.shareButton.setOnClickListener(ShareProfileClickListener(this, 0))
        binding.finishButton.setOnClickListener(ShareProfileClickListener(this, 1))

        /* The profile: avatar or name, initials, and the pin code for participants in the event */
        baseViewModel.profile.observe(viewLifecycleOwner) { profile ->
            if (profile == null) return@observe
            if (profile.avatarUrl != null) binding.image.load(profile.avatarUrl)
            binding.name.text = profile.fullName
            binding.name.isVisible = profile.avatarUrl == null
            binding.initials.text = profile.initials
            // The pin code is split into single characters for four slots; a null pin code leaves all four empty.
            val pin = profile.pincode?.map { it.toString() } ?: emptyList()
            binding.digit1.text = pin.getOrNull(0) ?: ""
            binding.digit2.text = pin.getOrNull(1) ?: ""
            binding.digit3.text = pin.getOrNull(2) ?: ""
            binding.digit4.text = pin.getOrNull(3) ?: ""
            binding.codeHeader.isVisible = profile.isParticipantInEvent
            binding.pinFlow.isVisible = profile.isParticipantInEvent
        }
    }

}
