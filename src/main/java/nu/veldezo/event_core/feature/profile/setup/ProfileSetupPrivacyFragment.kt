/*
 * Profile setup page where the profile is made private or public. Each button starts a coroutine
 * in the view's lifecycle scope that runs ProfileSetupPrivacyCoroutine with this page's share view
 * model, passing a callback that advances the setup pages. The pager state lives in
 * ProfileSetupViewModel3, which is stored in a NavBackStackEntry supplied by
 * ProfileSetupPrivacySupplier and built by a Hilt factory for that same entry. As a result, all
 * pages using that entry share the page index.
 */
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
import app.profile.setup.ProfileSetupShareViewModel
import app.profile.setup.ProfileSetupViewModel3
import app.profile.setup.ProfileSetupPrivacySupplier
import app.profile.setup.ProfileSetupPrivacyCoroutine
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import event.ActiveEventHolder as ColorHelper
import kotlinx.coroutines.launch
import viewmodel.createHiltViewModelFactory

class ProfileSetupPrivacyFragment : Hilt_ProfileSetupPrivacyFragment() {
    val binding by viewBinding(FragmentProfileSetupPrivacyBinding::bind)
    private val viewModel: ProfileSetupShareViewModel by viewModels()
    private val sharedViewModel: ProfileSetupViewModel3 by run {
        // The back stack entry is looked up only when the shared view model is first used, and
        // that one entry serves as both the store owner and the factory's owner.
        val storeOwner = lazy { ProfileSetupPrivacySupplier(this, 0).invoke() as NavBackStackEntry }
        viewModels<ProfileSetupViewModel3>({ storeOwner.value }) { createHiltViewModelFactory(requireActivity(), storeOwner.value) }
    }
    /**
     * requireArguments throws when no arguments are set; newInstance always sets them.
     */
    private val isLastPage by lazy { requireArguments().getBoolean("extra_is_last_page") }

    private val dataSharingOptions by lazy { resources.getStringArray(R.array.pref_profiling_values).toList() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Apply the system bar insets as padding
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Top inset on the root; the bottom navigation bar inset goes to the content in the
            // next listener.
            binding.root.updatePadding(top = systemBars.top)
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.content) { content, insets ->
            content.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }

        binding.apply {
            // Private: the profile is saved as private through the same call, then the setup goes on
            privateButton.setOnClickListener {
                // The coroutine runs in the view's lifecycle scope, so it is cancelled together
                // with the view.
                viewLifecycleOwner.lifecycleScope.launch {
                    ProfileSetupPrivacyCoroutine(viewModel, true) { sharedViewModel.advancePage(isLastPage) }
                }
            }

            // The captured color is used for the text, while the icon tint calls accentColor
            // again.
            ColorHelper.accentColor().let { color ->
                publicButton.apply {
                    setTextColor(color)
                    // valueOf gives a list with this one color for every state.
                    iconTint = ColorStateList.valueOf(ColorHelper.accentColor())
                    setOnClickListener {
                        // Public: the profile is saved as not private, then the setup goes on
                        viewLifecycleOwner.lifecycleScope.launch {
                            ProfileSetupPrivacyCoroutine(viewModel) { sharedViewModel.advancePage(isLastPage) }
                        }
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
