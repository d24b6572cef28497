package nu.veldezo.event_core.feature.settings.editprofile.country

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.editprofile.ProfileEditViewModel
import app.layouts.FragmentSettingsEditProfileCountryBinding
import app.main.StartupViewModel
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import countries.CountryFactory
import country.Country
import dagger.hilt.android.AndroidEntryPoint
import extensions.observeEvent
import extensions.viewBinding
import nav.lazyNavController
import settings.country.BindingFunction
import settings.country.CountryClickListener
import settings.country.CountryMenuItemListener
import settings.country.CountryStateObserver

/**
 * Edit profile country page
 */
@AndroidEntryPoint
class SettingsEditProfileCountryFragment : Hilt_SettingsEditProfileCountryFragment() {

    val binding by viewBinding(BindingFunction)
    /**
     * Shared with the other edit profile pages through the edit_profile_graph scope.
     */
    val profileViewModel by hiltNavGraphViewModels<ProfileEditViewModel>(R.id.edit_profile_graph)
    private val sharedViewModel by activityViewModels<StartupViewModel>()
    val navController by lazyNavController()
    private var profileCountryApplied = false

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_PROFILE_COUNTRY_APPLIED, profileCountryApplied)
    }

    /**
     * The countries offered in the picker, sorted by name, without the "xx" placeholder entry.
     */
    val countries: List<Country> by lazy {
        CountryFactory.countries.filter { it.alpha2 != "xx" }.sortedBy { it.name }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        profileCountryApplied = profileCountryApplied ||
            savedInstanceState?.getBoolean(KEY_PROFILE_COUNTRY_APPLIED) == true
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, CountryMenuItemListener(this))

        binding.back.setOnClickListener(CountryClickListener(this, 0))
        binding.saveButton.setOnClickListener(CountryClickListener(this, 1))
        binding.country.setOnClickListener(CountryClickListener(this, 2))

        profileViewModel.loading.observe(viewLifecycleOwner) { CountryStateObserver(this, 0).invoke(it) }
        profileViewModel.country.observe(viewLifecycleOwner) { CountryStateObserver(this, 1).invoke(it) }
        profileViewModel.eventRoleInput.observe(viewLifecycleOwner) { CountryStateObserver(this, 2).invoke(it) }

        // Any save result closes the page; the profile is refreshed only on a non-null result.
        profileViewModel.saveSucceeded.observeEvent(viewLifecycleOwner) {
            if (it != null) sharedViewModel.refreshProfile()
            navController.navigateUp()
        }

        sharedViewModel.profile.observe(viewLifecycleOwner) { profile ->
            if (profile == null || profileCountryApplied) return@observe
            profileCountryApplied = true
            profile.country?.let { CountryFactory.countryFor(it) }?.let { profileViewModel.countryInput.value = it }
        }
    }

    companion object {
        private const val KEY_PROFILE_COUNTRY_APPLIED = "profile_country_applied"
    }
}
