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
import app.profile.setup.ProfileSetupViewModel3
import app.profile.setup.ProfileSetupRoleClickListener
import app.profile.setup.ProfileSetupRoleNavSupplier
import androidx.navigation.NavBackStackEntry
import nu.veldezo.event_core.data.model.ProfileRole
import viewmodel.createHiltViewModelFactory

class ProfileSetupRoleFragment : Hilt_ProfileSetupRoleFragment() {

    companion object {
        /** A page of the profile setup (ProfileSetupPageAdapter); [isLastPage] goes in as "extra_is_last_page". */
        fun newInstance(isLastPage: Boolean): ProfileSetupRoleFragment =
            ProfileSetupRoleFragment().apply { arguments = bundleOf("extra_is_last_page" to isLastPage) }
    }

    val binding by viewBinding(ProfileSetupRoleLayoutBinding::bind)

    val roleViewModel by viewModels<ProfileSetupRoleViewModel>()

    /** The setup's view model, shared through the profileSetup graph entry (ProfileSetupRoleNavSupplier 0) with Hilt's factory. */
    val profileViewModel: ProfileSetupViewModel3 by run {
        val storeOwner = lazy { ProfileSetupRoleNavSupplier(this, 0).invoke() as NavBackStackEntry }
        viewModels<ProfileSetupViewModel3>({ storeOwner.value }) { createHiltViewModelFactory(requireActivity(), storeOwner.value) }
    }

    /** Whether this is the setup's last page ("extra_is_last_page"): a participant then reads "finish" too. */
    val lazyHandler = lazy { requireArguments().getBoolean("extra_is_last_page") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /* Pad content for system bar insets */
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom inset is applied, and the insets are returned unconsumed so child
            // views still receive them.
            root.updatePadding(bottom = systemBars.bottom)
            insets
        }

        /* Click listeners: the three roles (0 participant, 1 supporter, 2 volunteer), then next */
        val roles = binding.bindRoles
        roles.primaryView.setOnClickListener(ProfileSetupRoleClickListener(this, 0))
        roles.secondaryView.setOnClickListener(ProfileSetupRoleClickListener(this, 1))
        roles.tertiaryView.setOnClickListener(ProfileSetupRoleClickListener(this, 2))
        binding.nextButton.setOnClickListener(ProfileSetupRoleClickListener(this, 3))

        /* The chosen role checks its toggle and names the button */
        roleViewModel.role.observe(viewLifecycleOwner) { role ->
            val toggle = when (role) {
                ProfileRole.PARTICIPANT -> roles.primaryView
                ProfileRole.SUPPORTER -> roles.secondaryView
                else -> roles.tertiaryView
            }
            selectToggle(toggle as RoleToggle)
            binding.nextButton.setText(
                if (role == ProfileRole.PARTICIPANT && !lazyHandler.value) R.string.general_next else R.string.general_finish
            )
        }
    }

    /* Unchecks every role toggle in the container, then checks the given one */
    fun selectToggle(toggle: RoleToggle) {
        // Toggles act as a single choice: every RoleToggle in the container is cleared first, and
        // children that are not RoleToggle are skipped.
        (binding.bindRoles.root as android.view.ViewGroup).children.forEach { (it as? RoleToggle)?.setChecked(false) }
        toggle.setChecked(true)
    }

}
