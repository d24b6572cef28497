/*
 * Manages a splash screen on a SplashActivity. G keeps one pre-draw listener on the content view,
 * and z installs a hierarchy listener on the window's decor view.
 */
package app.splash

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.conditions.KeepCondition
import app.drawing.PreDrawListener
import com.google.android.gms.measurement.internal.w1_2
import nu.veldezo.event_core.feature.splash.SplashActivity

class SplashScreenController(activity: SplashActivity) : w1_2(activity) {

    val hierarchyListener = SplashHierarchyListener(this, activity)

    var preDrawListener: PreDrawListener? = null

    override fun G(condition: KeepCondition) {
        this.c = condition
        val content = (b as SplashActivity).findViewById<View>(android.R.id.content)
        val observer: ViewTreeObserver = content.viewTreeObserver
        val oldListener: PreDrawListener? = this.preDrawListener
        // Removes any earlier listener before adding the new one, so repeated calls leave at most
        // one PreDrawListener from this controller. The old listener is removed only while the
        // observer is still alive.
        if (oldListener != null && observer.isAlive) {
            observer.removeOnPreDrawListener(oldListener)
        }
        val newListener = PreDrawListener(this, content, 2)
        this.preDrawListener = newListener
        observer.addOnPreDrawListener(newListener)
    }

    /**
     * The installed hierarchyListener removes itself from the decor view once a SplashScreenView
     * is added.
     */
    override fun z() {
        val activity = (b as SplashActivity)
        H(activity.theme, TypedValue())

        (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(hierarchyListener)
    }
}
