/*
 * Reacts to observed values by type: 0 takes a loading Boolean and swaps the save button for the
 * loader, 1 shows a Country's name, and any other value passes a nullable Int to the country
 * field's setError. Each cast throws if the value has another type.
 */
package settings.country

import androidx.core.view.isVisible
import country.Country
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment

class CountryStateObserver(val fragment : SettingsEditProfileCountryFragment, val type : Int) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val state = value as Boolean
                fragment.binding.saveButton.isVisible = !state
                fragment.binding.loader.isVisible = state
            }

            1 -> {
                val selectedCountry = value as Country
                fragment.binding.country.setText(selectedCountry.countryName)
            }

            else -> {
                val error = value as Int?
                fragment.binding.country.setError(error)
            }
        }
    }
}
