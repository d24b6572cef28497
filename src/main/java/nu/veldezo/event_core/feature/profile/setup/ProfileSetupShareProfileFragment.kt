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
import profilesetup.ShareProfileFragmentArgs
import app.profile.setup.StartNumberViewModelBase
import util.lazySettings

class ProfileSetupShareProfileFragment : Hilt_ProfileSetupShareProfileFragment() {

    val binding by viewBinding(ShareProfileBinding::bind)

    private val viewModel by viewModels<StartNumberViewModelBase>()

    val settings = lazySettings(this)
    private val navArgs by navArgs<ShareProfileFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /* Pad content for system bar insets */
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(bottom = systemBars.bottom)
            insets
        }

        /* Request Ui update */
        binding.caption.setText(
            if (navArgs.openSettings) {
                // openSettings selects the private wording and also shows the private option and
                // its info below; otherwise the public wording is shown and both stay hidden.
                R.string.profile_setup_share_profile_private_description
            } else {
                R.string.profile_setup_share_profile_public_description
            }
        )
        binding.selectPrivate.isVisible = navArgs.openSettings
        binding.infoPrivate.isVisible = navArgs.openSettings

        /* Click listeners */
        binding.readMore.apply {
            // The read-more link is hidden here, so its click handler cannot fire unless something
            // shows the view again.
            isGone = true
            setOnClickListener {
                // settings is a lazy value, so it is only created on the first tap.
                settings.value.openPrivacySettings()
            }
        }
        binding.join.apply {
            setTextColor(ActiveEventHolder.primaryColor())
            setOnClickListener {
                // requireView() is passed so the view model acts on this fragment's current view;
                // it throws if called after the view is destroyed.
                viewModel.joinAction(requireView())
            }
        }

        /* ViewModel interaction */
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.join.setLoading(it)
        }
    }

}
