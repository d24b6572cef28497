package app.splash

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import nu.veldezo.event_core.feature.splash.SplashActivity

/**
 * A [ViewGroup.OnHierarchyChangeListener] that waits for our [SplashScreenView] to be added to the window.
 */
class SplashHierarchyListener(val owner: SplashScreenController, val activity: SplashActivity) : ViewGroup.OnHierarchyChangeListener {

        override fun onChildViewAdded(parent: View?, child: View?) {
            // Other children added to the decor view are ignored, and the listener stays installed
            // until a SplashScreenView arrives.
            if (child is SplashScreenView) {
                val insets = WindowInsets.Builder().build()
                val tmpInsets = Rect(
                    Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE
                )

                // The insets are compared by identity below, which checks whether the call
                // returned the very object passed in.
                val platformInsets = child.rootView.computeSystemWindowInsets(insets, tmpInsets)
                if (insets === platformInsets && tmpInsets.isEmpty) {
                    // The outcome of this check is not acted on.
                }

                // Never do this again
                (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
            }
        }

        override fun onChildViewRemoved(parent: View?, child: View?) {
            // No-op
        }
    }
