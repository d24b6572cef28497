/*
 * Supplies, by type, what a view model lookup needs: 0 the activity's ViewModelStore, 1 its
 * default creation extras, 2 its default factory, and any other value the editProfile back stack
 * entry, which throws if that destination is not on the back stack.
 */
package settings.country

import androidx.navigation.fragment.findNavController
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment

class ViewModelSourceFunction(val fragment : SettingsEditProfileCountryFragment, val type : Int) :
    () -> Any {

    override fun invoke(): Any {
        return when (type) {
            0 -> {
                fragment.requireActivity().viewModelStore
            }

            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }

            2 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }

            else -> {
                fragment.findNavController().getBackStackEntry(R.id.editProfile)
            }
        }
    }
}
