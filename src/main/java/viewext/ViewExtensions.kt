package viewext

import android.view.View
import androidx.core.view.doOnLayout

/** View helpers of the overview lists. */
object ViewExtensions {

    /**
     * Runs [callback] with [view] as its first argument once the view is laid out (at once when it
     * already is), so a flow whose referenced ids changed is laid out again.
     */
    @JvmStatic
    fun applyFlowCallback(view: View, callback: (Any?, Any?, Any?) -> Unit) {
        view.doOnLayout { callback(it, null, null) }
    }

    /** Runs [action] with the view on every click of [view]. */
    @JvmStatic
    fun setClickAction(view: View, action: (View) -> Unit) {
        view.setOnClickListener { action(it) }
    }
}
