/*
 * Keeps a NavigationView's menu checks in step with navigation: on each destination change, it
 * checks every item whose id matches the destination or any graph above it. The view is held
 * weakly, and once it has been collected the listener removes itself from the controller it was
 * built with.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import com.google.android.material.navigation.NavigationView
import java.lang.ref.WeakReference

/**
 * Checks the menu items of the watched `NavigationView` that match
 * the new destination, and unregisters itself once the view is gone.
 */
class MenuNavListener(
    val viewRef: WeakReference<NavigationView>,
    val controller: NavController
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val view = viewRef.get()
        if (view == null) {
            // Removal uses the stored controller, not the one passed in.
            this.controller.removeOnDestinationChangedListener(this)
            return
        }
        // Graph destinations leave the menu unchanged.
        if (destination is NavGraph) {
            return
        }
        val menu = view.menu
        val size = menu.size()
        for (i in 0 until size) {
            val item = menu.getItem(i)
            // `hierarchy` starts at the destination and walks up its parent graphs, so an item
            // whose id is an enclosing graph is checked too; non-matching items are not unchecked
            // here.
            if (destination.hierarchy.any { it.id == item.itemId }) {
                item.isChecked = true
            }
        }
    }
}
