package app.profile.setup

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment

/**
 * Lazy provider for the start-number fragment; the back stack entry shares view models across the
 * setup graph.
 */
class StartNumberNavControllerLazy(val fragment: ProfileSetupStartNumberFragment, val mode: Int) : () -> Any {
    // mode 0: back stack entry of the profile setup graph, otherwise the fragment itself
    override fun invoke(): Any {
        return when (mode) {
            // Throws if profileSetup is not on the back stack.
            0 -> NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.profileSetup)
            else -> fragment
        }
    }
}
