package navigation

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Follows [actionId] only when the current destination knows it (see NavigationHelper.navigateTo). */
fun safeNavigate(@IdRes actionId: Int, navController: NavController) =
    NavigationHelper.navigateTo(actionId, navController)

/**
 * Follows a navigation target given as an action id or as NavDirections, only when the current
 * destination knows the action; anything else is ignored.
 */
fun safeNavigate(target: Any?, navController: NavController) {
    when (target) {
        is Int -> NavigationHelper.navigateTo(target, navController)
        is NavDirections -> if (navController.currentDestination?.getAction(target.actionId) != null) {
            navController.navigate(target)
        }
    }
}
