package app.util

import androidx.annotation.IdRes
import androidx.navigation.NavController

/** Follows the navigation action with the given id from the current destination. */
fun navigateToAction(@IdRes actionId: Int, navController: NavController) {
    navController.navigate(actionId)
}
