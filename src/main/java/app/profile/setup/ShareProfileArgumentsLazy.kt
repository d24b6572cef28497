/*
 * Returns, by mode, either the share fragment's arguments bundle or the fragment itself, typed Any
 * for the caller to cast.
 */
package app.profile.setup

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareProfileFragment

class ShareProfileArgumentsLazy(val fragment: ProfileSetupShareProfileFragment, val mode: Int) : () -> Any {
    // mode 0: the fragment's arguments, otherwise the fragment itself
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                val args = fragment.arguments
                // Null arguments throw IllegalStateException with a message naming the fragment.
                check(args != null) { StringBuilder("Fragment ").append(fragment).append(" has null arguments") }
                args
            }

            else -> fragment
        }
    }
}
