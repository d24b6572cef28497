/*
 * Supplies view-model and navigation owners, chosen by the ID given at construction. IDs 0, 1 and
 * 2 return the host activity's view model store, default creation extras and default factory, and
 * any other ID returns the editProfile back stack entry.
 */
package app.gender

import androidx.navigation.fragment.findNavController
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment

class GenderOwnerProvider(private val fragment: SettingsEditProfileGenderFragment, private val id: Int) : () -> Any {
    public override fun invoke(): Any {
        when (this.id) {
            0 -> {
                return fragment.requireActivity().viewModelStore
            }

            1 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }

            2 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }

            else -> {
                return fragment.findNavController().getBackStackEntry(R.id.editProfile)
            }
        }
    }
}
