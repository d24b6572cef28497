package app.navigation

import D2.ActivityScope
import D2.DestinationChangedListener
import D2.NavGraph
import D2.NavigationArgs
import androidx.camera.core.c_2
import j8.NavigationView
import java.lang.ref.WeakReference

/**
 * Checks the menu items of the watched `NavigationView` that match
 * the new destination, and unregisters itself once the view is gone.
 */
class MenuNavListener(
    val viewRef: WeakReference<NavigationView>,
    val controller: ActivityScope
) : DestinationChangedListener {
    override fun onDestinationChanged(
        controller: ActivityScope,
        destination: NavigationArgs
    ) {
        // The view is weakly held, so the listener removes itself once it is collected instead of
        // keeping the view alive.
        val view = viewRef.get()
        if (view == null) {
            this.controller.destinationListeners.remove(this)
            return
        }
        // A graph destination is skipped and leaves the checked items as they are.
        if (destination is NavGraph) {
            return
        }
        val menu = view.menu
        val size = menu.size()
        // Every matching item is checked; items that stop matching are not unchecked here.
        for (i in 0 until size) {
            val item = menu.getItem(i)
            if (c_2.n(destination, item.itemId)) {
                item.isChecked = true
            }
        }
    }
}
