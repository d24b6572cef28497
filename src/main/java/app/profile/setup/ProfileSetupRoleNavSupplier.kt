/*
 * For action 0, supplies the profileSetup back-stack entry, and getBackStackEntry throws if that
 * destination is absent. Any other action supplies the fragment.
 */
package app.profile.setup

import androidx.navigation.fragment.NavHostFragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment

class ProfileSetupRoleNavSupplier(
    private val fragment: ProfileSetupRoleFragment,
    private val action: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        return when (action) {
            0 -> NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.profileSetup)
            else -> fragment
        }
    }
}
