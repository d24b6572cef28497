/*
 * Lets the user pick one of three profile roles for the active event and save it. Taps on the
 * three RoleToggle views call selectRole on a ProfileEditViewModel scoped to edit_profile_graph,
 * and the role observer then checks the matching toggle and enables saving. The activity-scoped
 * StartupViewModel's stored profile seeds the selection once, and profileRoleApplied, kept in
 * saved instance state, stops later profile emissions from overwriting the user's choice. Saving
 * tracks the selection, runs saveEventRole in the view model's scope, and navigates up when
 * saveSucceeded becomes true.
 */
package nu.veldezo.event_core.feature.settings.editprofile.role

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import androidx.lifecycle.viewModelScope
import app.editprofile.saveEventRole
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ProfileRole
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import extensions.observeEvent
import extensions.viewBinding
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileRoleBinding
import app.editprofile.ProfileEditViewModel
import app.main.StartupViewModel
import event.ActiveEventHolder
import nav.lazyNavController

@AndroidEntryPoint
class SettingsEditProfileRoleFragment : Hilt_SettingsEditProfileRoleFragment() {

    /**
     * UI binding
     */
    val binding by viewBinding(FragmentSettingsEditProfileRoleBinding::bind)

    /**
     * View model
     */
    val viewModel: ProfileEditViewModel by hiltNavGraphViewModels(R.id.edit_profile_graph)

    /**
     * Startup view model
     */
    private val startupViewModel: StartupViewModel by activityViewModels()

    /**
     * Navigation controller
     */
    val navController by lazyNavController()
    /**
     * Becomes true once the profile's role has been pushed into the view model and never goes back
     * to false, so a re-emitted profile cannot replace a role the user picked.
     */
    private var profileRoleApplied = false

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Storing the flag lets a recreated fragment know the profile role was already applied.
        outState.putBoolean(KEY_PROFILE_ROLE_APPLIED, profileRoleApplied)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // OR-ing keeps the flag true when this instance survives with only its view recreated, and
        // otherwise restores it from the bundle; a null bundle gives false.
        profileRoleApplied = profileRoleApplied ||
            savedInstanceState?.getBoolean(KEY_PROFILE_ROLE_APPLIED) == true
        // Track the role selection view
        viewModel.roleSelectionTracker.trackRoleSelectionView()

        // Window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.lRoot) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        // Back button
        binding.backButton.setOnClickListener { navController.navigateUp() }

        // Save role button
        binding.btnSaveRole.setOnClickListener {
            // Tracking happens only when a role is set; with a null role the save below still
            // starts.
            viewModel.role.value?.let { viewModel.roleSelectionTracker.trackRoleSelection(it) }
            // Running in viewModelScope ties the save to the nav-graph view model rather than this
            // view, so it keeps going if the view is destroyed.
            viewModel.viewModelScope.launch { viewModel.saveEventRole() }
        }

        // Progress bar
        binding.progressBar.indeterminateTintList = ActiveEventHolder.getColorStateList()

        (binding.relevantRolesContainers.primaryView as RoleToggle).setOnClickListener { viewModel.selectRole(ProfileRole.PARTICIPANT) }
        (binding.relevantRolesContainers.secondaryView as RoleToggle).setOnClickListener { viewModel.selectRole(ProfileRole.SUPPORTER) }
        (binding.relevantRolesContainers.tertiaryView as RoleToggle).setOnClickListener { viewModel.selectRole(ProfileRole.VOLUNTEER) }

        // The stored profile's role is the starting selection.
        startupViewModel.profile.observe(viewLifecycleOwner) { profile ->
            if (profileRoleApplied) return@observe
            // A profile without event settings or a role leaves the flag false, so a later
            // emission that has a role can still seed the selection.
            profile?.eventSettings?.role?.let { profileRoleApplied = true; viewModel.selectRole(it) }
        }

        // Observe loading
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.progressBar.isVisible = it
            // Save stays disabled while a request is running.
            binding.btnSaveRole.isEnabled = !it
        }

        // Observe ready state
        viewModel.role.observe(viewLifecycleOwner) {
            // A null role disables save. The loading, role and event-ended observers all write
            // btnSaveRole.isEnabled, so the one that emits last decides.
            binding.btnSaveRole.isEnabled = it != null
            // The chosen role's toggle is the one checked.
            checkOnlyToggle(when (it) {
                // Any other value, including null, falls to the else branch and checks the
                // tertiary toggle.
                ProfileRole.PARTICIPANT -> binding.relevantRolesContainers.primaryView
                ProfileRole.SUPPORTER -> binding.relevantRolesContainers.secondaryView
                else -> binding.relevantRolesContainers.tertiaryView
            } as RoleToggle)
        }

        // A saved role leaves the screen.
        viewModel.saveSucceeded.observe(viewLifecycleOwner) { if (it == true) navController.navigateUp() }

        // Save errors are shown as a long Snackbar over the root layout.
        viewModel.errorEvent.observeEvent(viewLifecycleOwner) {
            val message = it.getMessage(requireContext())

            Snackbar.make(binding.lRoot, message, Snackbar.LENGTH_LONG).show()
        }

        // Observe if this event has ended
        viewModel.isEventEnded.observe(viewLifecycleOwner) {
            // When the event has ended, the ended message replaces the main content and saving is
            // disabled.
            binding.eventEndedGroup.isVisible = it
            binding.mainContent.isVisible = !it
            binding.btnSaveRole.isEnabled = !it
        }

        // Observe if there's another ongoing event
        startupViewModel.trackingState.observe(viewLifecycleOwner) {
            // The ongoing-event dialog shows whenever trackingState holds any non-null value.
            binding.ongoingEventDialogRoot.isVisible = it != null
        }
    }

    /**
     * Unchecks every RoleToggle that is a direct child of the container root, then checks the
     * given one. Exactly one toggle ends up checked as long as the given toggle is among those
     * children. The cast throws if the root is not a LinearLayout.
     */
    fun checkOnlyToggle(selectedToggle: RoleToggle) {
        (binding.relevantRolesContainers.root as LinearLayout).children.filterIsInstance<RoleToggle>()
            .forEach { it.setChecked(false) }

        selectedToggle.setChecked(true)
    }

    companion object {
        /**
         * Bundle key under which profileRoleApplied is saved and restored.
         */
        private const val KEY_PROFILE_ROLE_APPLIED = "profile_role_applied"
    }
}
