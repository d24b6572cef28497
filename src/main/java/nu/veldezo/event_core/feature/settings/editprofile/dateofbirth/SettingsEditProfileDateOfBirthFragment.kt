package nu.veldezo.event_core.feature.settings.editprofile.dateofbirth

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePaddingRelative
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.map
import app.editprofile.ProfileEditViewModel
import app.factory.DateOfBirthClickListener
import app.factory.DateOfBirthFocusListener
import app.factory.DateOfBirthObserver
import app.layouts.FragmentSettingsEditProfileDateOfBirthBinding
import app.main.StartupViewModel
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import dagger.hilt.android.AndroidEntryPoint
import extensions.observeEvent
import extensions.viewBinding
import nav.lazyNavController

/**
 * Edit profile date of birth page
 */
@AndroidEntryPoint
class SettingsEditProfileDateOfBirthFragment : Hilt_SettingsEditProfileDateOfBirthFragment() {

    val binding by viewBinding(FragmentSettingsEditProfileDateOfBirthBinding::bind)
    /**
     * Shared with the other edit profile pages through the edit_profile_graph scope.
     */
    val profileViewModel by hiltNavGraphViewModels<ProfileEditViewModel>(R.id.edit_profile_graph)
    private val sharedViewModel by activityViewModels<StartupViewModel>()
    val navController by lazyNavController()
    private var profileDateApplied = false

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_PROFILE_DATE_APPLIED, profileDateApplied)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        profileDateApplied = profileDateApplied ||
            savedInstanceState?.getBoolean(KEY_PROFILE_DATE_APPLIED) == true
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.content.updatePaddingRelative(
                start = insets.left,
                end = insets.right,
                bottom = insets.bottom,
            )
            WindowInsetsCompat.CONSUMED
        }

        binding.back.setOnClickListener(DateOfBirthClickListener(0, this))
        binding.saveButton.setOnClickListener(DateOfBirthClickListener(1, this))
        binding.dateOfBirth.setOnClickListener(DateOfBirthClickListener(2, this))
        binding.dateOfBirth.setOnFocusChangeListener(DateOfBirthFocusListener(0, this))

        profileViewModel.loading.observe(viewLifecycleOwner) { DateOfBirthObserver(0, this).invoke(it) }
        profileViewModel.dateOfBirthText.observe(viewLifecycleOwner) { DateOfBirthObserver(1, this).invoke(it) }
        profileViewModel.dateOfBirthState
            .map { valid -> if (valid) null else R.string.register_date_of_birth_error_required }
            .observe(viewLifecycleOwner) { DateOfBirthObserver(2, this).invoke(it) }

        // Any save result closes the page; the profile is refreshed only on a non-null result.
        profileViewModel.saveSucceeded.observeEvent(viewLifecycleOwner) {
            if (it != null) sharedViewModel.refreshProfile()
            navController.navigateUp()
        }

        sharedViewModel.profile.observe(viewLifecycleOwner) {
            if (it == null || profileDateApplied) return@observe
            profileDateApplied = true
            profileViewModel.dateOfBirthLive.value = it.dateOfBirth
        }
    }

    companion object {
        private const val KEY_PROFILE_DATE_APPLIED = "profile_date_applied"
    }
}
