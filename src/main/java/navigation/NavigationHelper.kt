package navigation

import androidx.annotation.IdRes
import androidx.navigation.NavController

/** Navigation by action id from the settings screens. */
object NavigationHelper {

    /**
     * Follows [actionId] only when the current destination (or one of its parent graphs) knows
     * it, so a double tap or a stale screen does not crash on an unknown action.
     */
    @JvmStatic
    fun navigateTo(@IdRes actionId: Int, navController: NavController) {
        val destination = navController.currentDestination ?: return
        if (destination.getAction(actionId) != null) {
            navController.navigate(actionId)
        }
    }
}
