/*
 * Lets the user change the profile's email address on one page of the edit-profile navigation
 * graph. The address comes from the activity-wide StartupViewModel's profile and is posted into
 * ProfileEditViewModel.inputEmail. That value also takes whatever the user types and writes it
 * back into the field. Save calls trySaveEmail, and the view model's loading, error and
 * save-succeeded values then drive the loader, the field error and leaving the page.
 */
package nu.veldezo.event_core.feature.settings.editprofile.email

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePaddingRelative
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import event.ActiveEventHolder
import extensions.observeEvent
import extensions.onImeActionDone
import extensions.onTextChanged
import extensions.viewBinding
import nav.lazyNavController
import nu.veldezo.event_core.R
import app.layouts.FragmentSettingsEditProfileEmailBinding
import app.editprofile.ProfileEditViewModel
import app.main.StartupViewModel

/**
 * Edit profile email page
 */
@AndroidEntryPoint
class SettingsEditProfileEmailFragment : Hilt_SettingsEditProfileEmailFragment() {

    val binding by viewBinding(FragmentSettingsEditProfileEmailBinding::bind)
    val viewModel by hiltNavGraphViewModels<ProfileEditViewModel>(R.id.edit_profile_graph)
    private val sharedViewModel by activityViewModels<StartupViewModel>()
    val navController by lazyNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Apply window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            binding.content.updatePaddingRelative(
                start = insets.left,
                end = insets.right,
                bottom = insets.bottom,
            )

            WindowInsetsCompat.CONSUMED
        }

        binding.back.setOnClickListener {
            navController.popBackStack()
        }

        binding.email.editText.onImeActionDone {
            binding.saveButton.performClick()
        }

        // What is typed goes to the view model and clears the shown error, as on the password page.
        binding.email.editText.onTextChanged {
            binding.email.error = null
            viewModel.inputEmail.value = it
        }
        // The profile's address, posted below, fills the field.
        viewModel.inputEmail.observe(viewLifecycleOwner) {
            // The comparison skips setText when the field already holds the value, as it does
            // right after typing. This keeps the cursor in place and keeps the text listener above
            // from firing again.
            if (binding.email.editText.text.toString() != it) binding.email.editText.setText(it)
        }

        binding.saveButton.setOnClickListener {
            // Every keystroke clears the field's error, so this branch runs only when emailError
            // has set one and nothing has been typed since; the save is then refused with a
            // Snackbar.
            if (binding.email.error.isNullOrEmpty()) {
                viewModel.trySaveEmail()
            } else {
                Snackbar.make(
                    binding.root,
                    getString(R.string.profile_error_messages),
                    Snackbar.LENGTH_SHORT,
                ).show()
            }
        }

        binding.loader.indeterminateTintList = ActiveEventHolder.tintList()

        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.loader.isVisible = it
        }
        viewModel.emailError.observe(viewLifecycleOwner) {
            binding.email.error = it
        }

        viewModel.saveSucceeded.observeEvent(viewLifecycleOwner) {
            // A non-null payload refreshes the activity's profile before leaving; a null payload
            // still pops back but skips the refresh.
            if (it != null) sharedViewModel.refreshProfile()
            navController.popBackStack()
        }

        sharedViewModel.profile.observe(viewLifecycleOwner) {
            // A null profile or null email leaves the field unchanged; a posted value reaches the
            // field through the inputEmail observer above.
            it?.email?.let(viewModel.inputEmail::postValue)
        }
    }
}
