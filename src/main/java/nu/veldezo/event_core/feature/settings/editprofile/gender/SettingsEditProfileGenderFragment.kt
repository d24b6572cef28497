/*
 * Lets the user pick a gender for the profile from a dialog and save it through the
 * ProfileEditViewModel shared across the edit-profile graph. Picking an item only calls
 * selectGender. The field's text, the save button's enabled state and the loader then follow the
 * view model's gender, isGenderSaveEnabled and isLoading values. The profile's current gender is
 * posted into inputGender, and a finished save refreshes the shared profile if it carries a
 * result, then pops back.
 */
package nu.veldezo.event_core.feature.settings.editprofile.gender

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePaddingRelative
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import event.ActiveEventHolder
import extensions.observeEvent
import extensions.viewBinding
import nav.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileGenderBinding
import nu.veldezo.shared.data.model.Gender
import app.editprofile.ProfileEditViewModel
import app.main.StartupViewModel

/**
 * Edit profile gender page
 */
@AndroidEntryPoint
class SettingsEditProfileGenderFragment : Hilt_SettingsEditProfileGenderFragment() {

    val binding by viewBinding(FragmentSettingsEditProfileGenderBinding::bind)
    val viewModel by hiltNavGraphViewModels<ProfileEditViewModel>(R.id.edit_profile_graph)
    private val sharedViewModel by activityViewModels<StartupViewModel>()
    val navController by lazyNavController()

    // Every gender except the last one is offered for selection
    val genderOptions = Gender.values().dropLast(1)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Apply window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            binding.content.updatePaddingRelative(
                start = insets.left,
                end = insets.right,
                bottom = insets.bottom,
            )

            // Returning CONSUMED keeps child views from applying these system bar insets a second
            // time.
            WindowInsetsCompat.CONSUMED
        }

        binding.back.setOnClickListener {
            navController.popBackStack()
        }

        binding.saveButton.setOnClickListener {
            viewModel.trySaveGender()
        }

        binding.loader.indeterminateTintList = ActiveEventHolder.tintList()

        binding.gender.iconTint = ActiveEventHolder.iconTintList()
        binding.gender.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext())
                .setItems(genderOptions.map { getString(it.translatedName) }.toTypedArray()) { _, which ->
                    viewModel.selectGender(genderOptions[which])
                }
                .show()
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.loader.isVisible = it
        }
        viewModel.gender.observe(viewLifecycleOwner) {
            // A null gender clears the field's text.
            binding.gender.setText(it?.let { gender -> getString(gender.translatedName) })
        }
        viewModel.isGenderSaveEnabled.observe(viewLifecycleOwner) {
            binding.saveButton.isEnabled = it
        }

        viewModel.saveSucceeded.observeEvent(viewLifecycleOwner) {
            if (it != null) sharedViewModel.refreshProfile()
            navController.popBackStack()
        }

        sharedViewModel.profile.observe(viewLifecycleOwner) {
            // Only a non-null profile gender is posted into inputGender; a null one leaves the
            // current input alone.
            it?.gender?.let(viewModel.inputGender::postValue)
        }
    }
}
