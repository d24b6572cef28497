package register

import android.view.View
import android.widget.PopupMenu
import nu.veldezo.sportid.register.MaterialRegisterFragment
import ui.clearFocus

/**
 * Handles click events on the form fields that show dropdown menus.
 * @param action selects the field; every field clears focus and shows its menu.
 */
class RegisterPopupClickListener(
    val self: MaterialRegisterFragment,
    val menu: PopupMenu,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        val fragment = self
        // Both branches do the same thing, so the action value does not change behaviour here.
        when (action) {
            0 -> {
                // Focus is cleared before the menu opens so the soft keyboard and cursor do not
                // stay on another field.
                fragment.clearFocus(clickedView)
                menu.show()
            }

            else -> {
                fragment.clearFocus(clickedView)
                menu.show()
            }
        }
    }
}
