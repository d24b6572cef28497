/*
 * Listens for taps on the nationality field (index 0) and the gender field (other indices). It
 * logs the matching event, hides the keyboard and shows its popup menu.
 */
package register

import android.widget.PopupMenu
import analytics.AnalyticsEvent
import extensions.hideKeyboard
import nu.veldezo.sportid.register.VeldezoRegisterFragment

class RegisterPopupClickListener2(
    val fragment: VeldezoRegisterFragment,
    val menu: PopupMenu,
    val index: Int,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (index) {
            0 -> {
                fragment.tracker.track(AnalyticsEvent("registration_click_nationality"))
                fragment.hideKeyboard(view)
                // The menu comes from the constructor, so this class shows whichever list it was
                // built with.
                menu.show()
            }
            else -> {
                fragment.tracker.track(AnalyticsEvent("registration_click_gender"))
                fragment.hideKeyboard(view)
                menu.show()
            }
        }
    }
}
