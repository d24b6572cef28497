package app.profile.setup

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment

/**
 * Lazy provider for the GPS fragment; the back stack entry scopes view models to the whole setup
 * graph.
 */
class GpsNavControllerLazy(val fragment: ProfileSetupGpsFragment, val mode: Int) : () -> Any {
    // mode 0: back stack entry of the profile setup graph, otherwise the fragment itself
    override fun invoke(): Any {
        return when (mode) {
            // Throws if profileSetup is not on the current back stack.
            0 -> NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.profileSetup)
            else -> fragment
        }
    }
}
