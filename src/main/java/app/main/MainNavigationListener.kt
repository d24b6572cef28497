/*
 * Serves MainActivity as window-insets listener, bottom navigation item listener and activity
 * result callback at once. Insets become margins on the root layout. Results are split by the type
 * code: code 2 takes a Boolean that refreshes the main view model, and any other code handles the
 * update flow's ActivityResult. Item selection navigates and then pops the back stack to the
 * chosen item's destination, or to its graph's start.
 */
package app.main

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavGraph
import androidx.navigation.ui.NavigationUI
import app.nav.TrackingAction
import com.google.android.material.navigation.NavigationBarView
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.logging.Log2
import nu.veldezo.event_core.feature.main.MainActivity
import app.race.ui.ContextUtils
import androidx.navigation.NavGraph.Companion.findStartDestination

/**
 * Listener for [MainActivity] events, dispatched by [type].
 */
public class MainNavigationListener(
    private val type: Int,
    private val activity: MainActivity,
) : OnApplyWindowInsetsListener,
    NavigationBarView.OnItemSelectedListener,
    ActivityResultCallback<Any?> {
    override fun onApplyWindowInsets(view: View, a1: WindowInsetsCompat): WindowInsetsCompat {
        // The left, right and top insets of the requested types become root-layout margins while
        // the bottom is left alone. The insets are returned unconsumed, so child views still
        // receive them.
        val d = a1.getInsets(519)
        val f = activity.binding.rootLayout
        val marginLayoutParams = f.getLayoutParams() as ViewGroup.MarginLayoutParams
        marginLayoutParams.leftMargin = d.left
        marginLayoutParams.rightMargin = d.right
        marginLayoutParams.topMargin = d.top
        // Setting the params again is what makes the view apply the new margins.
        f.setLayoutParams(marginLayoutParams)
        return a1
    }

    override fun onActivityResult(value: Any?) {
        val b = activity
        when (type) {
            2 -> {
                val booleanValue = value as Boolean
                if (booleanValue) {
                    b.mainViewModel.refresh()
                }
            }

            else -> {
                // Result code -1 is RESULT_OK and 0 is RESULT_CANCELED. Any other code is logged
                // as a failure.
                val a = value as ActivityResult
                val a1 = a.resultCode
                if (a1 != -1) {
                    if (a1 != 0) {
                        Log2.log("MyActivity", "Update flow failed with resultCode:$a1")
                    } else {
                        Log2.log("MyActivity", "User cancelled Update flow!")
                        val i2 = b.updateMode
                        // A cancelled update closes the activity only when updateMode is 1, and
                        // any other mode lets the user continue.
                        if (i2 == 1) {
                            b.finish()
                        }
                    }
                } else {
                    Log2.log("MyActivity", "Update flow completed!")
                }
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val b = activity
        val itemId = item.itemId
        if (itemId == `R`.id.tracking) {
            // The tracking item opens tracking with -1 ids and false, and is not routed through
            // NavigationUI.
            ContextUtils.navigateSafely(b.navController, TrackingAction(-1L, -1L, false))
        } else {
            try {
                NavigationUI.onNavDestinationSelected(item, b.navController)
            } catch (e: Exception) {
                // Navigation failures are logged rather than thrown, so the back-stack pop below
                // still runs.
                Log2.logException(e)
            }
        }
        val itemId2 = item.itemId
        val navController2 = b.navController
        val d = navController2.findDestination(itemId2)
        // For a nested graph, it pops to the graph's start destination; otherwise it pops to the
        // item's own destination. With inclusive false, the target itself stays on the stack.
        if (d is NavGraph) {
            val navController3 = b.navController
            navController3.popBackStack(d.findStartDestination().id, false)
        } else {
            val navController4 = b.navController
            navController4.popBackStack(itemId2, false)
        }
        // Always returns true, so the bar marks the item selected even when navigation failed.
        return true
    }
}
