/*
 * Profile setup page for the live tracking choice: the root is padded for the status area and the
 * content for the navigation bar, and the continue button writes the stored visibility choice into
 * the setup view model before moving to the next step. That view model is scoped to the
 * profileSetup navigation graph, so every page of the graph reads and writes one instance.
 */
package nu.veldezo.event_core.feature.profile.setup

import androidx.core.os.bundleOf
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import extensions.viewBinding
import nu.veldezo.event_core.databinding.FragmentProfileSetupLiveTrackingBinding
import app.profile.setup.ProfileSetupViewModel

class ProfileSetupLiveTrackingFragment : Hilt_ProfileSetupLiveTrackingFragment() {
    val binding by viewBinding(FragmentProfileSetupLiveTrackingBinding::bind)
    private val sharedViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profileSetup)

    /**
     * Read once, on the first click, and kept from then on; a null liveTrackingVisible counts as
     * true.
     */
    private val trackingEnabled by lazy { sharedViewModel.liveTrackingVisible.value ?: true }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Apply the system bar insets as padding
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top inset is applied here; the bottom inset is applied to the content
            // below, using the navigation bar inset alone.
            binding.root.updatePadding(top = systemBars.top)
            // The insets are returned as received rather than consumed.
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.content) { content, insets ->
            content.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }

        binding.continueButton.setOnClickListener {
            // The choice is stored before nextStep so the next step already sees it.
            sharedViewModel.updateLiveTrackingVisibility(trackingEnabled)
            sharedViewModel.nextStep()
        }
    }

    companion object {
        /** A page of the profile setup (ProfileSetupPageAdapter); [isLastPage] goes in as "extra_is_last_page". */
        fun newInstance(isLastPage: Boolean): ProfileSetupLiveTrackingFragment =
            ProfileSetupLiveTrackingFragment().apply { arguments = bundleOf("extra_is_last_page" to isLastPage) }
    }
}
