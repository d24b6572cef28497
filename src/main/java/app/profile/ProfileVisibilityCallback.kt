/*
 * Sets a view's visibility from a fixed profile, with kind choosing both the view type and the
 * rule applied.
 */
package app.profile

import android.view.View
import android.widget.LinearLayout
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.data.model.Profile

class ProfileVisibilityCallback(
    private val profile: Profile,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(view: Any?) {
        when (kind) {
            0 -> {
                val v = view as EventActionButton
                v.visibility = if (profile.participant != null) View.VISIBLE else View.GONE
            }
            else -> {
                val v = view as LinearLayout
                val settings = profile.eventSettings
                // Shown only when event settings exist and carry a role; any kind other than 0
                // takes this branch.
                v.visibility = if (settings?.role != null) View.VISIBLE else View.GONE
            }
        }
    }
}
