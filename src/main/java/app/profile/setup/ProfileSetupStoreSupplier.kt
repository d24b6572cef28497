/*
 * Supplies the host activity's view model store, creation extras or factory for actions 0 to 2, or
 * otherwise the profileSetup back-stack entry. requireActivity throws if the fragment is detached.
 */
package app.profile.setup

import androidx.navigation.fragment.NavHostFragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment

class ProfileSetupStoreSupplier(
    private val fragment: ProfileSetupFragment,
    private val action: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        return when (action) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.profileSetup)
        }
    }
}
