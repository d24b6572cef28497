/*
 * Edits the profile's first and last names in two fields that mirror inputFirstName and
 * inputLastName in the ProfileEditViewModel shared by the edit-profile graph. Typing writes into
 * those values and clears the matching error resource. The names from the activity's
 * StartupViewModel profile are posted into them so the fields start filled. The keyboard's done
 * action moves from the first name to the last name, then presses nameConfirm. Loading state,
 * per-field errors and the save result come back through observers.
 */
package nu.veldezo.event_core.feature.settings.editprofile.name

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
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileNameBinding
import app.editprofile.ProfileEditViewModel
import app.main.StartupViewModel

/**
 * Edit profile name page
 */
@AndroidEntryPoint
class SettingsEditProfileNameFragment : Hilt_SettingsEditProfileNameFragment() {

    val binding by viewBinding(FragmentSettingsEditProfileNameBinding::bind)
    /**
     * Scoped to the edit_profile_graph navigation graph, so this page shares one
     * ProfileEditViewModel with the other edit-profile pages. sharedViewModel, by contrast, lives
     * as long as the activity.
     */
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

        binding.firstNameInput.editText.onImeActionDone {
            binding.lastNameInput.editText?.requestFocus()
        }

        binding.lastNameInput.editText.onImeActionDone {
            binding.nameConfirm.performClick()
        }

        // What is typed goes to the view model, clearing the field's last error, as on the password page.
        binding.firstNameInput.editText.onTextChanged {
            // Only the view model's error resource is reset here; the text under the field changes
            // when firstNameError emits, and that text is what the confirm check below reads.
            viewModel.firstNameErrorRes.value = null
            viewModel.inputFirstName.value = it
        }
        binding.lastNameInput.editText.onTextChanged {
            viewModel.lastNameErrorRes.value = null
            viewModel.inputLastName.value = it
        }
        // The profile's names, posted below, fill the fields.
        viewModel.inputFirstName.observe(viewLifecycleOwner) {
            // The comparison skips setText when the field already holds the value, so the cursor
            // stays put and the text listener above does not fire again.
            if (binding.firstNameInput.editText.text.toString() != it) binding.firstNameInput.editText.setText(it)
        }
        viewModel.inputLastName.observe(viewLifecycleOwner) {
            if (binding.lastNameInput.editText.text.toString() != it) binding.lastNameInput.editText.setText(it)
        }

        binding.nameConfirm.setOnClickListener {
            // Both shown errors must be null or empty; an error under either field alone blocks
            // trySaveName and shows the Snackbar instead.
            if (binding.firstNameInput.error.isNullOrEmpty() && binding.lastNameInput.error.isNullOrEmpty()) {
                viewModel.trySaveName()
            } else {
                Snackbar.make(
                    binding.root,
                    getString(R.string.profile_error_messages),
                    Snackbar.LENGTH_SHORT,
                ).show()
            }
        }

        binding.progress.indeterminateTintList = ActiveEventHolder.tintList()

        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.progress.isVisible = it
        }
        viewModel.firstNameError.observe(viewLifecycleOwner) {
            binding.firstNameInput.error = it
        }
        viewModel.lastNameError.observe(viewLifecycleOwner) {
            binding.lastNameInput.error = it
        }

        viewModel.saveSucceeded.observeEvent(viewLifecycleOwner) {
            if (it != null) sharedViewModel.refreshProfile()
            navController.popBackStack()
        }

        sharedViewModel.profile.observe(viewLifecycleOwner) {
            // Each name is posted separately, so a profile with a first name but a null last name
            // fills only the first field.
            it?.firstName?.let(viewModel.inputFirstName::postValue)
            it?.lastName?.let(viewModel.inputLastName::postValue)
        }
    }

    companion object {
        /** The fragment's delegated properties, as the compiled click listener reads them (binding first). */
        @JvmField
        val bindingProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(SettingsEditProfileNameFragment::binding)
    }
}
