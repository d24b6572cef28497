package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.race.ui.ContextUtils

/**
 * Navigates with [directions] only when the current destination (or one of its parent graphs)
 * knows the action, so a double tap or a stale screen does not crash on an unknown action.
 */
fun NavController.navigateSafe(directions: NavDirections) {
    ContextUtils.navigateSafely(this, directions)
}
