/*
 * Lets the user enter a current and a new password and submit them through a ProfileEditViewModel
 * shared across the edit_profile_graph navigation graph. Text typed into each field is written
 * into the view model's password or passwordRepeat value, and the matching error is cleared first.
 * The save button hands validation and the request to updateUserPassword. Loading, field errors,
 * save success and error events then come back through observers bound to the view lifecycle, so
 * they stop when the view is destroyed.
 */
package nu.veldezo.event_core.feature.settings.editprofile.password

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import nu.veldezo.event_core.R
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import extensions.observeEvent
import extensions.onTextChanged
import extensions.viewBinding
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfilePasswordBinding
import app.editprofile.ProfileEditViewModel
import app.ranking.ForwardingObserver
import event.ActiveEventHolder
import nav.lazyNavController

@AndroidEntryPoint
class SettingsEditProfilePasswordFragment : Hilt_SettingsEditProfilePasswordFragment() {

    /**
     * UI binding
     */
    val binding by viewBinding(FragmentSettingsEditProfilePasswordBinding::bind)

    /**
     * View model
     */
    val viewModel: ProfileEditViewModel by hiltNavGraphViewModels(R.id.edit_profile_graph)

    /**
     * Navigation controller
     */
    val navController by lazyNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top and bottom system bar insets become padding; the left and right padding
            // stay as they are.
            root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }

        // Back button
        binding.back.setOnClickListener { navController.navigateUp() }

        // Password
        binding.currentPassword.setIconTint(ActiveEventHolder.getColor())
        binding.currentPassword.editText.onTextChanged {
            // Clearing the error before storing the text removes the field's error as soon as the
            // user edits it, through the passwordError observer below.
            viewModel.passwordError.value = null
            viewModel.password.value = it
        }

        // Repeat password
        binding.newPassword.setIconTint(ActiveEventHolder.getColor())

        binding.newPassword.editText.onTextChanged {
            viewModel.passwordRepeatError.value = null
            // The new-password field feeds passwordRepeat, and its error comes from
            // passwordRepeatError.
            viewModel.passwordRepeat.value = it
        }

        // Edit password button
        binding.saveButton.setOnClickListener {
            // No value is passed here, because the view model already holds both fields from the
            // text listeners above.
            viewModel.updateUserPassword()
        }

        // Progress bar
        binding.loader.indeterminateTintList = ActiveEventHolder.getColorStateList()

        // Observe loading
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.loader.isVisible = it
            // Save is disabled while loading, so a second tap cannot start another update during a
            // request.
            binding.saveButton.isEnabled = !it
        }

        // Observe password error
        viewModel.passwordError.observe(viewLifecycleOwner) {
            // A null value clears the error shown on the field.
            binding.currentPassword.error = it
        }

        // Observe repeat password error
        viewModel.passwordRepeatError.observe(viewLifecycleOwner) {
            binding.newPassword.error = it
        }

        // A saved password closes the page (ForwardingObserver kind 10).
        viewModel.saveSucceeded.observe(viewLifecycleOwner, ForwardingObserver(10, this))

        viewModel.errorEvent.observeEvent(viewLifecycleOwner) {
            // The error resolves its own text from the fragment's context, and the text is shown
            // in a long Snackbar over the root view.
            val message = it.getMessage(requireContext())

            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
        }
    }
}
