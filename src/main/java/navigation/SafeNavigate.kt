package navigation

import androidx.annotation.IdRes
import androidx.navigation.NavController

/** Follows [actionId] only when the current destination knows it (see NavigationHelper.navigateTo). */
fun safeNavigate(@IdRes actionId: Int, navController: NavController) =
    NavigationHelper.navigateTo(actionId, navController)
