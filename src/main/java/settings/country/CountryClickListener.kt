package settings.country

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment

/**
 * Type 0 navigates back, type 1 saves, and any other value opens the country popup.
 */
class CountryClickListener(val fragment : SettingsEditProfileCountryFragment, val type : Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                fragment.navController.popBackStack()
            }
            1 -> {
                fragment.profileViewModel.apply {
                    // A country must be chosen before saving; otherwise the required-country
                    // message is set in eventRoleInput.
                    when (country.value) {
                        null -> {
                            eventRoleInput.value =
                                R.string.settings_edit_profile_country_required
                        }
                        else -> {
                            // Clears the earlier error before starting the save in the view model
                            // scope.
                            eventRoleInput.value = null
                            viewModelScope.launch { saveCountry() }
                        }
                    }
                }
            }
            else -> {
                PopupMenu(fragment.requireContext(), view).apply {
                    // Each item id and order equal the country's index, which the menu listener
                    // relies on.
                    fragment.countries.forEachIndexed { index, country ->
                        menu.add(
                            0,
                            index,
                            index,
                            country.countryName
                        )
                    }
                    show()
                    setOnMenuItemClickListener(CountryMenuItemListener(fragment))
                }
            }
        }
    }
}
