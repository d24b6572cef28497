package nu.veldezo.event_core.feature.profile.setup

import androidx.core.os.bundleOf
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.layouts.ProfileSetupRoleLayoutBinding
import extensions.viewBinding
import nu.veldezo.event_core.components.RoleToggle
import app.profile.setup.ProfileSetupRoleViewModel
import app.profile.setup.ProfileSetupViewModel

class ProfileSetupRoleFragment : Hilt_ProfileSetupRoleFragment() {

    companion object {
        /** A page of the profile setup (ProfileSetupPageAdapter); [isLastPage] goes in as "extra_is_last_page". */
        fun newInstance(isLastPage: Boolean): ProfileSetupRoleFragment =
            ProfileSetupRoleFragment().apply { arguments = bundleOf("extra_is_last_page" to isLastPage) }
    }

    private val binding by viewBinding(ProfileSetupRoleLayoutBinding::bind)

    val roleViewModel by viewModels<ProfileSetupRoleViewModel>()

    val profileViewModel by navGraphViewModels<ProfileSetupViewModel>(R.id.nav_graph_profile_setup)

    /**
     * The callback is created and registered only on first access of lazyHandler.value, which
     * happens in the isLoading observer, so back handling starts once loading state is first
     * emitted.
     */
    val lazyHandler = lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back skips the role screen and returns to the information step with "-1" as the
                // client id, since no role has been confirmed.
                findNavController().navigate(
                    ProfileSetupRoleFragmentDirections.actionProfileRoleSetupToProfileInformationSetup(
                        profileViewModel.name, profileViewModel.crew, profileViewModel.country, "-1"
                    )
                )
            }
        }.also { requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /* Pad content for system bar insets */
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom inset is applied, and the insets are returned unconsumed so child
            // views still receive them.
            root.updatePadding(bottom = systemBars.bottom)
            insets
        }

        /* Click listeners */
        binding.roles.selectRole.setOnClickListener {
            selectToggle(binding.roles.selectRole)
        }
        binding.roles.selectSpectator.setOnClickListener {
            selectToggle(binding.roles.selectSpectator)
        }
        binding.roles.selectCameraman.setOnClickListener {
            selectToggle(binding.roles.selectCameraman)
        }
        binding.nextButton.setOnClickListener {
            roleViewModel.validate()
        }

        /* ViewModel interaction */
        roleViewModel.clientId.observe(viewLifecycleOwner) { id ->
            if (id == null) return@observe
            // A null id means validation has not produced a client yet, so nothing navigates until
            // a real id arrives.
            findNavController().navigate(
                ProfileSetupRoleFragmentDirections.actionProfileRoleSetupToProfileInformationSetup(
                    profileViewModel.name, profileViewModel.crew, profileViewModel.country, id
                )
            )
        }
        roleViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            lazyHandler.value.isEnabled = !isLoading
            binding.nextButton.setLoading(isLoading)
        }
    }

    /* Unchecks every role toggle in the container, then checks the given one */
    fun selectToggle(toggle: RoleToggle) {
        // Toggles act as a single choice: every RoleToggle in the container is cleared first, and
        // children that are not RoleToggle are skipped.
        binding.roles.rolesContainer.children.forEach { (it as? RoleToggle)?.setChecked(false) }
        toggle.setChecked(true)
    }

}
