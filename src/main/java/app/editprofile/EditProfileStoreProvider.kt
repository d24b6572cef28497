/*
 * Returns a value chosen by `kind`: the hosting activity's viewModelStore (0), its default
 * creation extras (1) or its default factory (2). Any other kind returns the editProfile back
 * stack entry, and getBackStackEntry throws IllegalArgumentException when that destination is not
 * on the back stack.
 */
package app.editprofile

import androidx.navigation.fragment.NavHostFragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

class EditProfileStoreProvider(
    val `fragment`: SettingsEditProfileFragment,
    val `kind`: Int,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (`kind`) {
            0 -> `fragment`.requireActivity().viewModelStore
            1 -> `fragment`.requireActivity().defaultViewModelCreationExtras
            2 -> `fragment`.requireActivity().defaultViewModelProviderFactory
            else -> NavHostFragment.findNavController(`fragment`).getBackStackEntry(R.id.editProfile)
        }
    }
}
