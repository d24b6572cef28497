package nu.veldezo.event_core.feature.profile.setup

import androidx.core.os.bundleOf
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import extensions.viewBinding
import nu.veldezo.event_core.databinding.FragmentProfileSetupPrivacyBinding
import profilesetup.ProfileSetupPrivacyViewModel
import app.profile.setup.ProfileSetupViewModel
import theming.ColorHelper

/**
 * Privacy step: one option changes profile visibility, and save records a data sharing choice and
 * advances.
 */
class ProfileSetupPrivacyFragment : Hilt_ProfileSetupPrivacyFragment() {
    val binding by viewBinding(FragmentProfileSetupPrivacyBinding::bind)
    private val viewModel: ProfileSetupPrivacyViewModel by viewModels()
    private val sharedViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profile_setup_navigation)

    /**
     * Saving always uses the first entry of this array, so the array must not be empty and its
     * order decides the value stored.
     */
    private val dataSharingOptions by lazy { resources.getStringArray(R.array.pref_profiling_values).toList() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Apply the system bar insets as padding
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.updatePadding(top = systemBars.top)
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.content) { content, insets ->
            content.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }

        binding.apply {
            privacyOption.setOnClickListener { viewModel.selectProfileVisibility() }

            ColorHelper.resolve().let { color ->
                saveButton.apply {
                    setTextColor(color)
                    iconTint = ColorStateList.valueOf(ColorHelper.resolve())
                    setOnClickListener {
                        // Recorded before nextStep so the choice is stored before leaving the
                        // step.
                        viewModel.selectDataSharing(dataSharingOptions[0])
                        sharedViewModel.nextStep()
                    }
                }
            }
        }
    }

    companion object {
        /** A page of the profile setup (ProfileSetupPageAdapter); [isLastPage] goes in as "extra_is_last_page". */
        fun newInstance(isLastPage: Boolean): ProfileSetupPrivacyFragment =
            ProfileSetupPrivacyFragment().apply { arguments = bundleOf("extra_is_last_page" to isLastPage) }
    }
}
