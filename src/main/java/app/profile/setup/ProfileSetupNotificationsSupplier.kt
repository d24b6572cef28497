/*
 * Serves as the notifications step's no-argument supplier: kind 0 gives the profileSetup back
 * stack entry, every other kind the fragment.
 */
package app.profile.setup

import androidx.navigation.fragment.findNavController
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment

class ProfileSetupNotificationsSupplier(
    val fragment: ProfileSetupNotificationsFragment,
    val kind: Int
) : Function0<Any> {

    override fun invoke(): Any =
        when (kind) {
            // Throws IllegalArgumentException if profileSetup is not currently on the fragment's
            // back stack.
            0 -> fragment.findNavController().getBackStackEntry(R.id.profileSetup)
            else -> fragment
        }
}
